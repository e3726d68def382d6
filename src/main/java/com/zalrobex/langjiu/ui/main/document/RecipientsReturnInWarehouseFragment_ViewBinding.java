/*
 * Attaches the fragment's recyclerView to the view with id R.id.recyclerView after the parent
 * binding runs, and clears it on unbind. findRequiredViewAsType throws if that view is missing or
 * is not a RecyclerView.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class RecipientsReturnInWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
  private RecipientsReturnInWarehouseFragment target;

  @UiThread
  public RecipientsReturnInWarehouseFragment_ViewBinding(RecipientsReturnInWarehouseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipientsReturnInWarehouseFragment target = this.target;
    // target doubles as the bound flag: once unbind has nulled it, a second call throws. This
    // field is cleared before super.unbind clears the inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

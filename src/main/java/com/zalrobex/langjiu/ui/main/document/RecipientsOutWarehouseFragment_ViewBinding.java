/*
 * Attaches the fragment's recyclerView to the view with id R.id.recyclerView and detaches it
 * again. The constructor lets the parent binding handle inherited views first;
 * findRequiredViewAsType throws if the view is absent or of another type.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class RecipientsOutWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
  private RecipientsOutWarehouseFragment target;

  @UiThread
  public RecipientsOutWarehouseFragment_ViewBinding(RecipientsOutWarehouseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipientsOutWarehouseFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; this field is nulled before the parent clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

/*
 * Attaches the fragment's recyclerView to R.id.recyclerView after the parent binding has handled
 * its views, and releases it in unbind. findRequiredViewAsType throws when the id is missing or
 * names a view that is not a RecyclerView.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SaleReturnInWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
  private SaleReturnInWarehouseFragment target;

  @UiThread
  public SaleReturnInWarehouseFragment_ViewBinding(SaleReturnInWarehouseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleReturnInWarehouseFragment target = this.target;
    // Once target is null, a further unbind throws; this field is released before the parent
    // releases its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

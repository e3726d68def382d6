/*
 * Attaches the fragment's recyclerView to R.id.recyclerView after the parent binding has run, and
 * clears it on unbind. findRequiredViewAsType throws if the view is missing or is of another type.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SaleOutWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
  private SaleOutWarehouseFragment target;

  @UiThread
  public SaleOutWarehouseFragment_ViewBinding(SaleOutWarehouseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleOutWarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a later unbind throw; this field is cleared before the parent clears
    // its fields.
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

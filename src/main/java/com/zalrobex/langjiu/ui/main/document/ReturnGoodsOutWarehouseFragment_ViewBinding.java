/*
 * Attaches the fragment's recyclerView to R.id.recyclerView in the given view after the parent
 * binding has bound its views. findRequiredViewAsType throws if the id is missing or names a view
 * that is not a RecyclerView.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ReturnGoodsOutWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
  private ReturnGoodsOutWarehouseFragment target;

  @UiThread
  public ReturnGoodsOutWarehouseFragment_ViewBinding(ReturnGoodsOutWarehouseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsOutWarehouseFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws; this class clears its field
    // first and then lets the parent clear its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

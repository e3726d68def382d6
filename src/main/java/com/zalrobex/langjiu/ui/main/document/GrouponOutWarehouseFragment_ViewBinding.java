/*
 * Adds the out-warehouse tab's recyclerView to the refreshLayout bound by the base binder, and
 * removes both on unbind.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class GrouponOutWarehouseFragment_ViewBinding extends BaseDocumentLookFragment_ViewBinding {
  private GrouponOutWarehouseFragment target;

  @UiThread
  public GrouponOutWarehouseFragment_ViewBinding(GrouponOutWarehouseFragment target, View source) {
    super(target, source);

    // Kept separately from the base binder's target, so each class can clear and check its own
    // binding.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrouponOutWarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Runs after recyclerView is cleared and nulls refreshLayout.
    super.unbind();
  }
}

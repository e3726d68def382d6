/*
 * Wires the operation out-warehouse screen's views for Butter Knife. The constructor looks up the
 * RecyclerView field and puts a debounced click handler on the rl_back view that calls the
 * activity's onViewClicked. unbind reverses both, so the activity stops holding the views.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OperationOutWarehouseActivity_ViewBinding implements Unbinder {
  private OperationOutWarehouseActivity target;

  /**
   * Kept so unbind can detach the click listener from the same rl_back view.
   */
  private View viewRlBack;

  @UiThread
  public OperationOutWarehouseActivity_ViewBinding(final OperationOutWarehouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mOperationRv = Utils.findRequiredViewAsType(source, R.id.operation_out_warehouse_rv, "field 'mOperationRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationOutWarehouseActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOperationRv = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}

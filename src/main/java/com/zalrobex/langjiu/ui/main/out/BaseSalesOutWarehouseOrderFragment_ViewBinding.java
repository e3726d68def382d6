/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views in the source view.
 * Clicks on the scan button go to onViewClicked through a debouncing listener, and the button is
 * kept so unbind can detach that listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSalesOutWarehouseOrderFragment_ViewBinding implements Unbinder {
  private BaseSalesOutWarehouseOrderFragment target;

  private View scanCodeButton;

  @UiThread
  public BaseSalesOutWarehouseOrderFragment_ViewBinding(
      final BaseSalesOutWarehouseOrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup throws if the id is absent, so the layout must contain the scan button.
    view = Utils.findRequiredView(source, R.id.bt_scan_code_out_warehouse, "method 'onViewClicked'");
    scanCodeButton = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSalesOutWarehouseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // path back to the fragment.
    scanCodeButton.setOnClickListener(null);
    scanCodeButton = null;
  }
}

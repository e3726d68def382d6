/*
 * Binds the flow detail activity's list and refresh layout fields to views in an inflated layout
 * and clears them again on unbind. The constructor requires both ids to exist. unbind nulls the
 * stored target first, so a second call throws IllegalStateException. No click listeners are
 * attached, so there is nothing else to release.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WineMoneyAccountFLowDetailActivity_ViewBinding implements Unbinder {
  private WineMoneyAccountFLowDetailActivity target;

  @UiThread
  public WineMoneyAccountFLowDetailActivity_ViewBinding(WineMoneyAccountFLowDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineMoneyAccountFLowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

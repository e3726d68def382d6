/*
 * Finds the refresh layout and list views in the given source view and stores them in the
 * activity's fields. unbind nulls those fields and drops the activity, so the views are no longer
 * held.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

/**
 * Binds the fields of WineMoneyRedemptionActivity, in the shape of the other bindings.
 */
public class WineMoneyRedemptionActivity_ViewBinding implements Unbinder {
  private WineMoneyRedemptionActivity target;

  @UiThread
  public WineMoneyRedemptionActivity_ViewBinding(WineMoneyRedemptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // field name is what its message reports.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineMoneyRedemptionActivity target = this.target;
    // The cleared target is the marker of a finished unbind, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

/*
 * Connects the fragment's ListView and SmartRefreshLayout fields to views found in the given
 * source view, and clears them again on unbind.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseOutWarehouseOrderFragment_ViewBinding implements Unbinder {
  private BaseOutWarehouseOrderFragment target;

  @UiThread
  public BaseOutWarehouseOrderFragment_ViewBinding(BaseOutWarehouseOrderFragment target,
      View source) {
    this.target = target;

    // The required lookups throw if an id is absent or the view has another type, so both fields
    // are non-null once binding succeeds.
    target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOutWarehouseOrderFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOutboundOrder = null;
    target.refreshLayout = null;
  }
}

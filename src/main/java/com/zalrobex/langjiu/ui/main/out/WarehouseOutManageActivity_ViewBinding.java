/*
 * Binds the five view fields of WarehouseOutManageActivity to views in the given source, each
 * required to exist with the expected type. unbind nulls them and clears its own target reference.
 * A second unbind call throws IllegalStateException instead of nulling the fields again.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class WarehouseOutManageActivity_ViewBinding implements Unbinder {
  private WarehouseOutManageActivity target;

  @UiThread
  public WarehouseOutManageActivity_ViewBinding(WarehouseOutManageActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.gvWarehouseManageModule = Utils.findRequiredViewAsType(source, R.id.gv_warehouse_manage_module, "field 'gvWarehouseManageModule'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseOutManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.gvWarehouseManageModule = null;
  }
}

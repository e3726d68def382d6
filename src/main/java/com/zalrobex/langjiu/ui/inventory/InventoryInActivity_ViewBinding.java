/*
 * Looks up all twelve view fields of InventoryInActivity by id and releases them again through
 * ButterKnife's Unbinder. Among them are the six goods-detail text views that fillGoodsInfo writes
 * to, the list and the refresh layout. unbind sets the same fields back to null and forgets the
 * target.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryInActivity_ViewBinding implements Unbinder {
  private InventoryInActivity target;

  /**
   * Each view is required: findRequiredViewAsType throws when an id is absent under source or the
   * view is of another class, so the activity's layout must contain all twelve.
   */
  @UiThread
  public InventoryInActivity_ViewBinding(InventoryInActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvRestCount = Utils.findRequiredViewAsType(source, R.id.tv_rest_count, "field 'tvRestCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvCmrCount = Utils.findRequiredViewAsType(source, R.id.tv_cmr_count, "field 'tvCmrCount'", TextView.class);
    target.tvCmdCount = Utils.findRequiredViewAsType(source, R.id.tv_cmd_count, "field 'tvCmdCount'", TextView.class);
    target.lvInventoryIn = Utils.findRequiredViewAsType(source, R.id.lv_inventory_in, "field 'lvInventoryIn'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryInActivity target = this.target;
    // Guards against a second unbind. After the first call target is null, and the call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.tvRestCount = null;
    target.tvTotalCount = null;
    target.tvCmrCount = null;
    target.tvCmdCount = null;
    // The list and refresh layout are what the activity's load and refresh code touches after
    // startup, so that code must not run after unbind has cleared them.
    target.lvInventoryIn = null;
    target.refreshLayout = null;
  }
}

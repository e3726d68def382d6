/*
 * Looks up the activity's twelve view fields by resource id; this binding sets no click listeners.
 * unbind sets the same twelve fields back to null and forgets the activity.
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

public class InventoryOutActivity_ViewBinding implements Unbinder {
  private InventoryOutActivity target;

  @UiThread
  public InventoryOutActivity_ViewBinding(InventoryOutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the layout or has another type; the
    // description string names the field in that error.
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
    InventoryOutActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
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
    target.lvInventoryIn = null;
    target.refreshLayout = null;
  }
}

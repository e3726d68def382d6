/*
 * Connects the details screen's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each id in source and assigns the typed view to the matching field of
 * target. unbind later sets those same fields to null. Call order matters: bind once, then unbind
 * once.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class PurchaseOrderDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is also how a second unbind is detected.
   */
  private PurchaseOrderDetailsNewActivity target;

  @UiThread
  public PurchaseOrderDetailsNewActivity_ViewBinding(PurchaseOrderDetailsNewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error message built from the quoted field description
    // when the id is missing from source or the view has another type. Every field here is
    // therefore required in the layout.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    target.tv_box_count = Utils.findRequiredViewAsType(source, R.id.tv_box_count, "field 'tv_box_count'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyListView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    target.iv_flag_df = Utils.findRequiredViewAsType(source, R.id.iv_flag_df, "field 'iv_flag_df'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderDetailsNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.lvGoods = null;
    target.tvTotalcount = null;
    target.tv_box_count = null;
    target.tvGoodsPrice = null;
    target.lvHistory = null;
    target.tvOrderId = null;
    target.tvGoodsName = null;
    target.tvShipper = null;
    target.tvAccept = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tvState = null;
    target.tvShipperOrder = null;
    target.iv_flag_df = null;
    target.tv_remark = null;
    target.rl_pic = null;
  }
}

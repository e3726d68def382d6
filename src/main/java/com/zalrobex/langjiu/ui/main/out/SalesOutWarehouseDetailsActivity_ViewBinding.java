/*
 * Binds the view fields of SalesOutWarehouseDetailsActivity to views found by id inside a source
 * view, and clears those fields again later. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which casts the view to the given class and puts the quoted field
 * description in its error if the view is absent. unbind then sets the same fields back to null.
 * The constructor has to run first, and each binding can be unbound only once.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class SalesOutWarehouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings are already cleared, so
   * a second unbind throws.
   */
  private SalesOutWarehouseDetailsActivity target;

  @UiThread
  public SalesOutWarehouseDetailsActivity_ViewBinding(
      SalesOutWarehouseDetailsActivity target, View source) {
    this.target = target;

    // A missing id throws here, so the layout must contain every listed view; lvGoods and
    // lvOutWarehouseRecord are cast to MyListView, the rest to TextView or RelativeLayout.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tvPurchaser'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvGoodsTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_count, "field 'tvGoodsTotalCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOutWarehouseMode = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_mode, "field 'tvOutWarehouseMode'", TextView.class);
    target.lvOutWarehouseRecord = Utils.findRequiredViewAsType(source, R.id.lv_out_warehouse_record, "field 'lvOutWarehouseRecord'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read into a local and the field is nulled before the views are cleared, so
    // this binding cannot unbind the same activity twice.
    SalesOutWarehouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are not reachable
    // through it after unbind.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvOrderId = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvPurchaser = null;
    target.tvMobile = null;
    target.tvStoreName = null;
    target.tvShipper = null;
    target.lvGoods = null;
    target.tvGoodsTotalCount = null;
    target.tvPrice = null;
    target.tvOutWarehouseMode = null;
    target.lvOutWarehouseRecord = null;
  }
}

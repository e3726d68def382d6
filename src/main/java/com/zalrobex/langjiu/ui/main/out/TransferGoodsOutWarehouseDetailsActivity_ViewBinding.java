/*
 * Binds each @BindView field of TransferGoodsOutWarehouseDetailsActivity to its view in the given
 * source, then clears them again in unbind. The constructor looks up every id with
 * Utils.findRequiredViewAsType. That call fails if a view is missing or has another type, and its
 * error message names the field. No listeners are attached, so binding only assigns fields. unbind
 * drops the target reference before clearing anything, so it can run once per binding.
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

public class TransferGoodsOutWarehouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private TransferGoodsOutWarehouseDetailsActivity target;

  @UiThread
  public TransferGoodsOutWarehouseDetailsActivity_ViewBinding(
      TransferGoodsOutWarehouseDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids stops binding with an
    // exception instead of leaving a null field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCreateMan = Utils.findRequiredViewAsType(source, R.id.tv_create_man, "field 'tvCreateMan'", TextView.class);
    target.tvConsignor = Utils.findRequiredViewAsType(source, R.id.tv_consignor, "field 'tvConsignor'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_consignor_name, "field 'tvConsignorName'", TextView.class);
    target.tvConsignorMobile = Utils.findRequiredViewAsType(source, R.id.tv_consignor_mobile, "field 'tvConsignorMobile'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneeMobile = Utils.findRequiredViewAsType(source, R.id.tv_consignee_mobile, "field 'tvConsigneeMobile'", TextView.class);
    target.tvConsigneeDealer = Utils.findRequiredViewAsType(source, R.id.tv_consignee_dealer, "field 'tvConsigneeDealer'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    // Both lists are cast to the project's MyListView, so the layout must declare that class for
    // lv_goods and lv_transfer_record.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvTransferCause = Utils.findRequiredViewAsType(source, R.id.tv_transfer_cause, "field 'tvTransferCause'", TextView.class);
    target.tvTransferWay = Utils.findRequiredViewAsType(source, R.id.tv_transfer_way, "field 'tvTransferWay'", TextView.class);
    target.lvTransferRecord = Utils.findRequiredViewAsType(source, R.id.lv_transfer_record, "field 'lvTransferRecord'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferGoodsOutWarehouseDetailsActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbinding. Any
    // use of them afterwards raises a NullPointerException.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvOrderId = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvCreateMan = null;
    target.tvConsignor = null;
    target.tvConsignee = null;
    target.tvConsignorName = null;
    target.tvConsignorMobile = null;
    target.tvConsigneeName = null;
    target.tvConsigneeMobile = null;
    target.tvConsigneeDealer = null;
    target.tvTotalCount = null;
    target.lvGoods = null;
    target.tvTransferCause = null;
    target.tvTransferWay = null;
    target.lvTransferRecord = null;
  }
}

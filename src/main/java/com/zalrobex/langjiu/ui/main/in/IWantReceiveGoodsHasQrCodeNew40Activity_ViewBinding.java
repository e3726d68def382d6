/*
 * Binds the view fields of IWantReceiveGoodsHasQrCodeNew40Activity to its inflated layout and
 * clears them again in unbind. Unlike bindings that also register clicks, it keeps no view
 * references of its own and adds no listeners, so click handling for any of these views,
 * btnSubmitOrder included, is not set up here. The constructor must run on the UI thread, and
 * unbind may be called only once.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class IWantReceiveGoodsHasQrCodeNew40Activity_ViewBinding implements Unbinder {
  /**
   * This is the only reference the object holds; it is nulled at the start of unbind, so a second
   * call throws.
   */
  private IWantReceiveGoodsHasQrCodeNew40Activity target;

  @UiThread
  public IWantReceiveGoodsHasQrCodeNew40Activity_ViewBinding(
      IWantReceiveGoodsHasQrCodeNew40Activity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // ct_code_type, ct_bill_type and negative_receive_tv must be CustumBgTextView in the layout; a
    // plain TextView there fails the type check and the constructor throws.
    target.ctCodeType = Utils.findRequiredViewAsType(source, R.id.ct_code_type, "field 'ctCodeType'", CustumBgTextView.class);
    target.ctBillType = Utils.findRequiredViewAsType(source, R.id.ct_bill_type, "field 'ctBillType'", CustumBgTextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_nc_po_no = Utils.findRequiredViewAsType(source, R.id.tv_nc_po_no, "field 'tv_nc_po_no'", TextView.class);
    target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.tvOutNum = Utils.findRequiredViewAsType(source, R.id.tv_out_num, "field 'tvOutNum'", TextView.class);
    target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
    target.tvCyNum = Utils.findRequiredViewAsType(source, R.id.tv_cy_num, "field 'tvCyNum'", TextView.class);
    target.tv_qs_qk = Utils.findRequiredViewAsType(source, R.id.tv_qs_qk, "field 'tv_qs_qk'", TextView.class);
    // The list and the scroll container are bound as plain RecyclerView and NestedScrollView; this
    // binding sets no adapter or layout manager on them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // The field name and the id differ here, and the layout must contain the id in this call.
    target.mNegativeReceive = Utils.findRequiredViewAsType(source, R.id.negative_receive_tv, "field 'mNegativeReceive'", CustumBgTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind nulls the same fields the constructor set, after dropping target, so the activity
    // stops holding its views.
    IWantReceiveGoodsHasQrCodeNew40Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvOrderId = null;
    target.ctCodeType = null;
    target.ctBillType = null;
    target.tvShipper = null;
    target.tvDate = null;
    target.tv_nc_po_no = null;
    target.tvShipperOrder = null;
    target.tvAccept = null;
    target.tvEndDate = null;
    target.tvRemark = null;
    target.tv_other = null;
    target.tvOutNum = null;
    target.tvInNum = null;
    target.tvCyNum = null;
    target.tv_qs_qk = null;
    target.recyclerView = null;
    target.btnSubmitOrder = null;
    target.nsv = null;
    target.mNegativeReceive = null;
  }
}

/*
 * Binds the views of an IWantReceiveGoodsHasQrCodeNewActivity and releases them, with the same
 * ids, field names and view classes as the 42 variant in this package. The constructor resolves
 * each id once against the supplied root view and assigns the typed result into the activity's
 * package-visible fields. unbind reverses this by forgetting the activity and nulling each field
 * it set. Calls must go constructor first, then unbind once.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class IWantReceiveGoodsHasQrCodeNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, and that null is the already-cleared
   * marker.
   */
  private IWantReceiveGoodsHasQrCodeNewActivity target;

  /**
   * Call on the UI thread after the layout is inflated into source; no view is looked up later.
   */
  @UiThread
  public IWantReceiveGoodsHasQrCodeNewActivity_ViewBinding(
      IWantReceiveGoodsHasQrCodeNewActivity target, View source) {
    this.target = target;

    // The quoted text only feeds the error message: if the id is missing or the view has the wrong
    // class, the lookup throws IllegalStateException and construction aborts.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ctCodeType = Utils.findRequiredViewAsType(source, R.id.ct_code_type, "field 'ctCodeType'", CustumBgTextView.class);
    target.ctBillType = Utils.findRequiredViewAsType(source, R.id.ct_bill_type, "field 'ctBillType'", CustumBgTextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_nc_po_no = Utils.findRequiredViewAsType(source, R.id.tv_nc_po_no, "field 'tv_nc_po_no'", TextView.class);
    target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOutNum = Utils.findRequiredViewAsType(source, R.id.tv_out_num, "field 'tvOutNum'", TextView.class);
    target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
    target.tvCyNum = Utils.findRequiredViewAsType(source, R.id.tv_cy_num, "field 'tvCyNum'", TextView.class);
    target.tv_qs_qk = Utils.findRequiredViewAsType(source, R.id.tv_qs_qk, "field 'tv_qs_qk'", TextView.class);
    // ll_select is looked up as a LinearLayout, so changing its layout tag to another container
    // type breaks this cast.
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.tv_select_jl = Utils.findRequiredViewAsType(source, R.id.tv_select_jl, "field 'tv_select_jl'", CustumBgTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  /**
   * Overrides must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    IWantReceiveGoodsHasQrCodeNewActivity target = this.target;
    // Repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be collected while the activity object lives on.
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
    target.tvOutNum = null;
    target.tvInNum = null;
    target.tvCyNum = null;
    target.tv_qs_qk = null;
    target.ll_select = null;
    target.tv_select_jl = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.btnSubmitOrder = null;
    target.nsv = null;
  }
}

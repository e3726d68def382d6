/*
 * Connects an activity's view fields to the views of its layout through the Butter Knife Unbinder
 * contract. The constructor looks up each view by resource id under the given source view, checks
 * its type and stores it straight into the activity's matching field. Unbind later sets every one
 * of those fields back to null. The constructor must run before the activity touches these fields,
 * and unbind can succeed only once per binding.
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

public class IWantReceiveGoodsHasQrCodeNewDetail40Activity_ViewBinding implements Unbinder {
    /**
     * Target of the binding; it is non-null from construction until unbind, and null afterwards
     * marks the binding as cleared.
     */
    private IWantReceiveGoodsHasQrCodeNewDetail40Activity activity;

    /**
     * Each lookup is required: Butter Knife throws if the id is absent under source or the view is
     * not of the requested class, and the quoted field text names the field in that error message.
     */
    @UiThread
    public IWantReceiveGoodsHasQrCodeNewDetail40Activity_ViewBinding(IWantReceiveGoodsHasQrCodeNewDetail40Activity activity, View source) {
        // Kept so that unbind can reach the same activity and clear the fields assigned below.
        this.activity = activity;
        activity.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        activity.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        activity.ctCodeType = Utils.findRequiredViewAsType(source, R.id.ct_code_type, "field 'ctCodeType'", CustumBgTextView.class);
        activity.ctBillType = Utils.findRequiredViewAsType(source, R.id.ct_bill_type, "field 'ctBillType'", CustumBgTextView.class);
        activity.ct_look_qz = Utils.findRequiredViewAsType(source, R.id.ct_look_qz, "field 'ct_look_qz'", CustumBgTextView.class);
        activity.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        activity.tv_nc_po_no = Utils.findRequiredViewAsType(source, R.id.tv_nc_po_no, "field 'tv_nc_po_no'", TextView.class);
        activity.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
        activity.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        activity.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        activity.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        activity.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
        activity.tv_other2 = Utils.findRequiredViewAsType(source, R.id.tv_other2, "field 'tv_other2'", TextView.class);
        activity.tvOutNum = Utils.findRequiredViewAsType(source, R.id.tv_out_num, "field 'tvOutNum'", TextView.class);
        activity.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
        activity.tvCyNum = Utils.findRequiredViewAsType(source, R.id.tv_cy_num, "field 'tvCyNum'", TextView.class);
        activity.tv_qs_qk = Utils.findRequiredViewAsType(source, R.id.tv_qs_qk, "field 'tv_qs_qk'", TextView.class);
        // Field and id names differ here: the description string follows the field name, while the
        // lookup itself uses negative_receive_tv.
        activity.mNegativeReceive = Utils.findRequiredViewAsType(source, R.id.negative_receive_tv, "field 'mNegativeReceive'", CustumBgTextView.class);
        activity.tv_hint_product = Utils.findRequiredViewAsType(source, R.id.tv_hint_product, "field 'tv_hint_product'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
        activity.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the binding's own reference be cleared first while the target's
        // fields are still reachable for nulling.
        IWantReceiveGoodsHasQrCodeNewDetail40Activity target = this.activity;
        // A second unbind finds null here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling each view drops the activity's references to the layout. This list must match
        // the fields assigned in the constructor, or a stale view stays held after unbind.
        target.imgStatus = null;
        target.tvOrderId = null;
        target.ctCodeType = null;
        target.ctBillType = null;
        target.ct_look_qz = null;
        target.tvShipper = null;
        target.tvDate = null;
        target.tv_nc_po_no = null;
        target.tvShipperOrder = null;
        target.tvAccept = null;
        target.tvEndDate = null;
        target.tvRemark = null;
        target.tv_other = null;
        target.tv_other2 = null;
        target.tvOutNum = null;
        target.tvInNum = null;
        target.tvCyNum = null;
        target.tv_qs_qk = null;
        target.mNegativeReceive = null;
        target.tv_hint_product = null;
        target.recyclerView = null;
        target.btnSubmitOrder = null;
        target.nsv = null;
    }
}

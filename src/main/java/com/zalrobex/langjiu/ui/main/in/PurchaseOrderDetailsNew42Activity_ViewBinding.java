/*
 * Binds the views of PurchaseOrderDetailsNew42Activity to its annotated fields and releases them
 * again. The constructor looks up each id in the given root view with findRequiredViewAsType. That
 * call fails with an exception naming the field when a view is missing or of another type, so the
 * layout must contain all fifteen ids. unbind drops the stored target and then nulls every field,
 * so the activity holds no view references afterwards.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class PurchaseOrderDetailsNew42Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. This is how unbind tells whether it
     * already ran.
     */
    private PurchaseOrderDetailsNew42Activity target;

    @UiThread
    public PurchaseOrderDetailsNew42Activity_ViewBinding(PurchaseOrderDetailsNew42Activity target, View source) {
        this.target = target;

        // The string argument only names the field in the error raised when the id is absent or
        // has the wrong type.
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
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
        target.tvOutNum = Utils.findRequiredViewAsType(source, R.id.tv_out_num, "field 'tvOutNum'", TextView.class);
        target.tvInNum = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tvInNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseOrderDetailsNew42Activity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the binding stays unusable even if a later
        // step fails.
        this.target = null;

        target.tvGoodsPrice = null;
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
        target.tvOutNum = null;
        target.tvInNum = null;
        target.recyclerView = null;
    }
}

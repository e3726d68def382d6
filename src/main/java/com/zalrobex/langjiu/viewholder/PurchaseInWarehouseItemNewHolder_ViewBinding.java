/*
 * Binds the views of a PurchaseInWarehouseItemNewHolder from an inflated item layout. The
 * constructor finds each view by resource ID in source, checks its type and assigns it to the
 * matching holder field. unbind reverses this by nulling those fields. The constructor runs once
 * per holder and unbind may run only once afterwards, because the target reference doubles as the
 * "still bound" flag.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class PurchaseInWarehouseItemNewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null so that a second call is
     * detected.
     */
    private PurchaseInWarehouseItemNewHolder target;

    @UiThread
    public PurchaseInWarehouseItemNewHolder_ViewBinding(PurchaseInWarehouseItemNewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the ID is absent from source or the view has
        // another type. The quoted field name is used only in that error message.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        // The field name and the view ID differ here: btnStatus is the view with ID btn_accept.
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnStatus'", Button.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
        target.iv_flag_df = Utils.findRequiredViewAsType(source, R.id.iv_flag_df, "field 'iv_flag_df'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseInWarehouseItemNewHolder target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even if clearing is
        // interrupted the binding already counts as unbound.
        this.target = null;

        target.tvDate = null;
        target.tv_end_date = null;
        target.tvShipper = null;
        target.btnStatus = null;
        target.tvOrderId = null;
        target.tvGoodsName = null;
        target.tvAccept = null;
        target.tvState = null;
        target.tvShipperOrder = null;
        target.iv_flag_df = null;
    }
}

/*
 * Implements ButterKnife's Unbinder for BorrowInWarehouseItemHolder. The constructor looks up each
 * of the holder's seven views in the given root and writes them into its package-private fields,
 * and unbind nulls them again. It sits in the holder's package so it can reach those fields.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class BorrowInWarehouseItemHolder_ViewBinding implements Unbinder {
    private BorrowInWarehouseItemHolder target;

    @UiThread
    public BorrowInWarehouseItemHolder_ViewBinding(BorrowInWarehouseItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or its view has the
        // wrong class, so item_new_order must hold all seven ids with these types; the quoted
        // field name only appears in that error.
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowInWarehouseItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views makes any repeated unbind fail the null check above.
        this.target = null;

        target.tvOrderId = null;
        target.tvShipper = null;
        target.tvDeliveryMode = null;
        target.btnStatus = null;
        target.tvGoodsName = null;
        target.tvDate = null;
        target.tvOrderStatus = null;
    }
}

/*
 * Binds the eight view fields of a SaleReturnInWarehouseItemHolder to views under a root, and
 * clears them again in unbind. The constructor and unbind must pair up, and unbind can run only
 * once.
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

public class SaleReturnInWarehouseItemHolder_ViewBinding implements Unbinder {
    private SaleReturnInWarehouseItemHolder target;

    /**
     * Each lookup throws if its id is missing or the view has a different class, so the layout
     * must provide all eight ids.
     */
    @UiThread
    public SaleReturnInWarehouseItemHolder_ViewBinding(SaleReturnInWarehouseItemHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        // The field btnStatus is filled from the view with id btn_accept, not from an id named
        // after the field.
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnStatus'", Button.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second call hit the
        // exception below.
        SaleReturnInWarehouseItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvShipper = null;
        target.btnStatus = null;
        target.tvOrderId = null;
        target.tvGoodsName = null;
        target.tvAccept = null;
        target.tvState = null;
        target.tvShipperOrder = null;
    }
}

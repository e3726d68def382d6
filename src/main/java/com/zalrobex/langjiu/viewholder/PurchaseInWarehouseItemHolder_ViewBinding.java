/*
 * Binds the seven views of PurchaseInWarehouseItemHolder, six TextViews and one Button, by id when
 * constructed, and nulls them all on unbind.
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

public class PurchaseInWarehouseItemHolder_ViewBinding implements Unbinder {
    private PurchaseInWarehouseItemHolder target;

    @UiThread
    public PurchaseInWarehouseItemHolder_ViewBinding(PurchaseInWarehouseItemHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
        // btn_status must be a Button in the layout; any other view type there makes this lookup
        // throw.
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseInWarehouseItemHolder target = this.target;
        // A second unbind throws here, since target is nulled before the views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the holder no longer points at the row's views after
        // unbind.
        target.tvDate = null;
        target.tvShipper = null;
        target.tvDeliveryMode = null;
        target.btnStatus = null;
        target.tvOrderId = null;
        target.tvGoodsName = null;
        target.tvOrderStatus = null;
    }
}

/*
 * Wires each view field of a SaleReturnInWarehouseItemHolderNew to the view with the matching id
 * under a given root, and later drops those references. The constructor does every lookup at once,
 * and unbind clears the same fields. The two calls pair up: a binding can be unbound only once.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SaleReturnInWarehouseItemHolderNew_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. It is set to null by unbind, and that null is
     * how a second unbind is detected.
     */
    private SaleReturnInWarehouseItemHolderNew target;

    /**
     * Every lookup is required. If a view with the id is missing under source, or is not of the
     * stated class, ButterKnife throws an exception whose message carries the quoted field
     * description. So the inflated layout must contain all seventeen ids.
     */
    @UiThread
    public SaleReturnInWarehouseItemHolderNew_ViewBinding(SaleReturnInWarehouseItemHolderNew target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
        target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);

        // These six views make up the product section: a remark line, a summary line, three item
        // rows and the container holding them.
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_product_info = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tv_product_info'", TextView.class);
        target.tv_prodcut_01 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_01, "field 'tv_prodcut_01'", TextView.class);
        target.tv_prodcut_02 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_02, "field 'tv_prodcut_02'", TextView.class);
        target.tv_prodcut_03 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_03, "field 'tv_prodcut_03'", TextView.class);
        target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleReturnInWarehouseItemHolderNew target = this.target;
        // A repeated call finds target already null and fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that this binding can never be unbound
        // twice.
        this.target = null;

        target.tvDate = null;
        target.tv_end_date = null;
        target.tvShipper = null;
        target.btn_update = null;
        target.btn_delete = null;
        target.ll_state = null;
        target.tvOrderId = null;
        target.tvGoodsName = null;
        target.tvAccept = null;
        target.tvState = null;
        target.tvShipperOrder = null;

        target.tv_remark = null;
        target.tv_product_info = null;
        target.tv_prodcut_01 = null;
        target.tv_prodcut_02 = null;
        target.tv_prodcut_03 = null;
        target.ll_product = null;
    }
}

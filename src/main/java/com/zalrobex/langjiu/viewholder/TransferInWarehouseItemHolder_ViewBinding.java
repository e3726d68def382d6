/*
 * Binds the nineteen view fields of a TransferInWarehouseItemHolder to views under a root, and
 * nulls them again in unbind. The constructor runs when ButterKnife.bind is called from the
 * holder's constructor. unbind undoes that exactly once, and a second call throws.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class TransferInWarehouseItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. Set to null by unbind, which marks the binding as spent.
     */
    private TransferInWarehouseItemHolder target;

    /**
     * Each required lookup throws, with the quoted field description in its message, if the id is
     * missing under source or the view is not of the given class. The layout inflated by the
     * holder must therefore contain every id below, including the three CustumBgTextView tag
     * views.
     */
    @UiThread
    public TransferInWarehouseItemHolder_ViewBinding(TransferInWarehouseItemHolder target,
            View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        // As in the other holder, btnStatus comes from id btn_accept.
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnStatus'", Button.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
        target.iv_flag_df = Utils.findRequiredViewAsType(source, R.id.iv_flag_df, "field 'iv_flag_df'", ImageView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_product_info = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tv_product_info'", TextView.class);
        target.tv_prodcut_01 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_01, "field 'tv_prodcut_01'", TextView.class);
        target.tv_prodcut_02 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_02, "field 'tv_prodcut_02'", TextView.class);
        target.tv_prodcut_03 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_03, "field 'tv_prodcut_03'", TextView.class);
        target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
        // The three tag views must really be CustumBgTextView instances in the layout. A plain
        // TextView under these ids would fail the type check.
        target.mSignedTagsTv = Utils.findRequiredViewAsType(source, R.id.order_in_warehouse_signed_seal_tv, "field 'mSignedTagsTv'", CustumBgTextView.class);
        target.mNotYetSignTagsTv = Utils.findRequiredViewAsType(source, R.id.order_in_warehouse_not_yet_get_tv, "field 'mNotYetSignTagsTv'", CustumBgTextView.class);
        target.mInWarehouseTypeTagsTv = Utils.findRequiredViewAsType(source, R.id.order_in_warehouse_type_detail_tv, "field 'mInWarehouseTypeTagsTv'", CustumBgTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferInWarehouseItemHolder target = this.target;
        // A binding that was already unbound has a null target, so a repeated call ends here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes this method a one-time operation.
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
        target.tv_remark = null;
        target.tv_product_info = null;
        target.tv_prodcut_01 = null;
        target.tv_prodcut_02 = null;
        target.tv_prodcut_03 = null;
        target.ll_product = null;
        target.mSignedTagsTv = null;
        target.mNotYetSignTagsTv = null;
        target.mInWarehouseTypeTagsTv = null;
    }
}

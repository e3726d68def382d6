/*
 * Connects the view fields of OtherInWarehouseItemHolder to the views in its item layout and later
 * releases them. The constructor looks up each id in source and assigns the result to the matching
 * holder field. That assignment from another class is why those fields are package-private rather
 * than private. ButterKnife.bind in the holder reaches this class through its name. unbind
 * reverses the work once: it drops the holder reference, then nulls every field.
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

public class OtherInWarehouseItemHolder_ViewBinding implements Unbinder {
    private OtherInWarehouseItemHolder target;

    @UiThread
    public OtherInWarehouseItemHolder_ViewBinding(OtherInWarehouseItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from source or the view has another type. The layout's ids and view types must therefore
        // stay in step with the field types.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
        target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherInWarehouseItemHolder target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of quietly
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, calling a method on any of these holder fields throws NullPointerException
        // until the holder is bound again.
        target.tvDate = null;
        target.tvShipper = null;
        target.btn_update = null;
        target.btn_delete = null;
        target.ll_state = null;
        target.tvOrderId = null;
        target.tvGoodsName = null;
        target.tvAccept = null;
        target.tvState = null;
        target.tvShipperOrder = null;
    }
}

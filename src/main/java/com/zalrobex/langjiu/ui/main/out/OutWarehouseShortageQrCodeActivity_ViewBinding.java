/*
 * Binds the twelve annotated fields of OutWarehouseShortageQrCodeActivity to the views of its
 * layout and clears them again on unbind. The constructor stores each looked-up view directly in
 * the activity, so those fields can be used as soon as it returns. unbind nulls them all and
 * releases the activity, and only one unbind call is allowed.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutWarehouseShortageQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * The only reference to the activity; unbind nulls it and uses that null to reject a second
     * call.
     */
    private OutWarehouseShortageQrCodeActivity target;

    @UiThread
    public OutWarehouseShortageQrCodeActivity_ViewBinding(OutWarehouseShortageQrCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is of another class,
        // naming the quoted field in the message; the layout must supply all twelve ids.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // llErrorMsg must exist in the layout even though the activity only hides it.
        target.llErrorMsg = Utils.findRequiredViewAsType(source, R.id.ll_error_msg, "field 'llErrorMsg'", LinearLayout.class);
        target.lvErrorQrCode = Utils.findRequiredViewAsType(source, R.id.lv_error_qr_code, "field 'lvErrorQrCode'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutWarehouseShortageQrCodeActivity target = this.target;
        // A repeated unbind is rejected here instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be freed even while the activity object stays
        // referenced.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.tvOrderId = null;
        target.tvDate = null;
        target.tvGoodsCount = null;
        target.tvTarget = null;
        target.tvDeliveryMode = null;
        target.tvStatus = null;
        target.llErrorMsg = null;
        target.lvErrorQrCode = null;
    }
}

/*
 * Connects the error QR code screen's fields to the views of its layout. The constructor looks up
 * twelve views by id and stores each one in the matching field of the target activity. unbind
 * later clears those fields and drops the target reference. The constructor needs the layout
 * already in place, and unbind may run only once per instance.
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

public class OutWarehouseErrorQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it becomes null after unbind, which is how a
     * second unbind call is detected.
     */
    private OutWarehouseErrorQrCodeActivity target;

    @UiThread
    public OutWarehouseErrorQrCodeActivity_ViewBinding(OutWarehouseErrorQrCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // from source, and fails if the view is of another class, so the layout must hold all
        // twelve ids with these view classes.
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
        target.lvErrorQrCode = Utils.findRequiredViewAsType(source, R.id.lv_error_qr_code, "field 'lvErrorQrCode'", ListView.class);
        target.llErrorMsg = Utils.findRequiredViewAsType(source, R.id.ll_error_msg, "field 'llErrorMsg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutWarehouseErrorQrCodeActivity target = this.target;
        // A second call finds target already null and fails here instead of repeating the cleanup
        // on an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping its views reachable after unbinding.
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
        target.lvErrorQrCode = null;
        target.llErrorMsg = null;
    }
}

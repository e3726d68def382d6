/*
 * Connects PartOutWarehouseSuccessActivity to its layout. The constructor finds each bound view by
 * id under the given root and stores it in the matching activity field, and unbind sets those
 * fields back to null. A missing id, or a view of the wrong type, makes findRequiredViewAsType
 * throw with the quoted field name in its message. The binding holds the activity only from
 * construction until the first unbind.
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

public class PartOutWarehouseSuccessActivity_ViewBinding implements Unbinder {
    private PartOutWarehouseSuccessActivity activity;

    /**
     * Must be called on the main thread; all twelve view fields are assigned before it returns.
     */
    @UiThread
    public PartOutWarehouseSuccessActivity_ViewBinding(PartOutWarehouseSuccessActivity activity, View view) {
        this.activity = activity;
        activity.rlBack = Utils.findRequiredViewAsType(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvRightText = Utils.findRequiredViewAsType(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        activity.tvBottomDivideLine = Utils.findRequiredViewAsType(view, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        activity.tvOrderId = Utils.findRequiredViewAsType(view, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        activity.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        activity.tvGoodsCount = Utils.findRequiredViewAsType(view, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        activity.tvTarget = Utils.findRequiredViewAsType(view, R.id.tv_target, "field 'tvTarget'", TextView.class);
        activity.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        activity.tvDeliveryMode = Utils.findRequiredViewAsType(view, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
        activity.llErrorMsg = Utils.findRequiredViewAsType(view, R.id.ll_error_msg, "field 'llErrorMsg'", LinearLayout.class);
        activity.lvErrorQrCode = Utils.findRequiredViewAsType(view, R.id.lv_error_qr_code, "field 'lvErrorQrCode'", ListView.class);
    }

    /**
     * Subclasses that override this must call it. The activity reference is cleared before the
     * fields, so a second call finds null and throws instead of running twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        PartOutWarehouseSuccessActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Dropping the view references means the activity no longer keeps its views reachable
        // after unbinding.
        activity.rlBack = null;
        activity.tvTitle = null;
        activity.tvRightText = null;
        activity.tvBottomDivideLine = null;
        activity.tvOrderId = null;
        activity.tvDate = null;
        activity.tvGoodsCount = null;
        activity.tvTarget = null;
        activity.tvStatus = null;
        activity.tvDeliveryMode = null;
        activity.llErrorMsg = null;
        activity.lvErrorQrCode = null;
    }
}

/*
 * Binds InOrderDetailsActivity's view fields to the inflated layout. The constructor looks up each
 * id, casts the view to the field's type and assigns it. It also attaches one debounced click
 * listener, on the error row, which calls the activity's onViewClicked. unbind reverses this once:
 * it nulls every view field of the activity, removes that listener and drops the saved view. It
 * throws if called again.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class InOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the binding as already released.
     */
    private InOrderDetailsActivity target;

    /**
     * The only view given a listener, held so that unbind can clear it.
     */
    private View rlHasErrorView;

    /**
     * Each lookup requires the id to exist in source with the expected class; otherwise an
     * IllegalStateException names the field that could not be bound.
     */
    @UiThread
    public InOrderDetailsActivity_ViewBinding(final InOrderDetailsActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAssociateId = Utils.findRequiredViewAsType(source, R.id.tv_associate_id, "field 'tvAssociateId'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        target.tvOrgan = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tvOrgan'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.lvTotalCount = Utils.findRequiredViewAsType(source, R.id.lv_total_count, "field 'lvTotalCount'", MyListView.class);
        target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
        target.lvReceivedCount = Utils.findRequiredViewAsType(source, R.id.lv_received_count, "field 'lvReceivedCount'", MyListView.class);
        View view;
        // The error row is first looked up as a plain View so that the same object can receive the
        // listener and be cast into the RelativeLayout field.
        view = Utils.findRequiredView(source, R.id.rl_has_error, "field 'rlHasError' and method 'onViewClicked'");
        target.rlHasError = Utils.castView(view, R.id.rl_has_error, "field 'rlHasError'", RelativeLayout.class);
        rlHasErrorView = view;
        // Clicks arriving before the listener re-enables itself on the main thread are dropped, so
        // a quick double tap opens ExceptionCodeActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InOrderDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise work on fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references to its views so they are not held after unbind.
        target.rlBack = null;
        target.rlSearch = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.tvOrderId = null;
        target.tvDate = null;
        target.tvAssociateId = null;
        target.tvShipper = null;
        target.tvStatus = null;
        target.tvType = null;
        target.tvPattern = null;
        target.tvOperator = null;
        target.tvOrgan = null;
        target.tvTotalCount = null;
        target.lvTotalCount = null;
        target.tvReceivedCount = null;
        target.lvReceivedCount = null;
        target.rlHasError = null;

        // The anonymous listener captures the activity, so it has to be removed; otherwise the
        // error row would keep the activity reachable.
        rlHasErrorView.setOnClickListener(null);
        rlHasErrorView = null;
    }
}

/*
 * Binds six layout views to the requisition-return activity's fields and sends debounced clicks on
 * tv_right_text to onViewClicked. Each lookup is required, so a layout missing any of these ids
 * fails at bind time. unbind nulls the fields and removes the click listener. target is cleared on
 * the first call, so calling unbind twice throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecipientsReturnInWarehouseActivity_ViewBinding implements Unbinder {
    private RecipientsReturnInWarehouseActivity target;

    /**
     * The clicked view is held separately from tvRightText so unbind can still remove its listener
     * after the fields are nulled.
     */
    private View rightTextView;

    @UiThread
    public RecipientsReturnInWarehouseActivity_ViewBinding(final RecipientsReturnInWarehouseActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        // The same view instance fills both the tvRightText field and the click binding.
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        rightTextView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // opens the no-order screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipientsReturnInWarehouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}

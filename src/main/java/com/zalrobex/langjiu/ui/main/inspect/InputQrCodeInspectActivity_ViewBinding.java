/*
 * Wires the activity's annotated fields and click handlers to views found in the given source
 * view, and undoes this in unbind. Each field is looked up by id with ButterKnife's required-view
 * helpers, so a missing id fails at bind time with the quoted field description. Both clickable
 * views send their clicks to the activity's onViewClicked, which tells them apart by view id.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InputQrCodeInspectActivity_ViewBinding implements Unbinder {
    private InputQrCodeInspectActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View viewRightText;
    private View viewQuery;

    @UiThread
    public InputQrCodeInspectActivity_ViewBinding(final InputQrCodeInspectActivity target, View source) {
        this.target = target;

        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        viewRightText = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.etInputInspect = Utils.findRequiredViewAsType(source, R.id.et_input_inspect, "field 'etInputInspect'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        viewQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputQrCodeInspectActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.etInputInspect = null;
        target.btnQuery = null;

        // The listeners capture target, so removing them lets the views drop their hold on the
        // activity.
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;
    }
}

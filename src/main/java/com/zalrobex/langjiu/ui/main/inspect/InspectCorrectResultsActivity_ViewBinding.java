/*
 * Binds the five result-screen views from the source view to the activity's fields by id, with
 * ButterKnife's required lookups failing at bind time if an id is missing. No click handlers are
 * attached here. unbind clears the five fields and may run only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InspectCorrectResultsActivity_ViewBinding implements Unbinder {
    private InspectCorrectResultsActivity target;

    @UiThread
    public InspectCorrectResultsActivity_ViewBinding(InspectCorrectResultsActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.rvTraceResult = Utils.findRequiredViewAsType(source, R.id.rv_trace_result, "field 'rvTraceResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectCorrectResultsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields keeps the binding from holding the activity once
        // unbound.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.rvTraceResult = null;
    }
}

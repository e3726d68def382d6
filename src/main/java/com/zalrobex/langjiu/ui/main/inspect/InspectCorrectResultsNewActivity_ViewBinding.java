/*
 * Attaches view references from an inflated layout to fields of InspectCorrectResultsNewActivity
 * and later detaches them. The constructor looks up each id under source and assigns the matching
 * package-visible field on target. unbind() sets every one of those fields back to null. The two
 * calls must pair up: one constructor, then at most one unbind, since a second unbind throws.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InspectCorrectResultsNewActivity_ViewBinding implements Unbinder {

    /**
     * Held only so unbind() can reach the activity; it is null once unbind() has run, which is how
     * a repeated call is detected.
     */
    private InspectCorrectResultsNewActivity target;

    /**
     * Each lookup throws, naming the quoted field, when source lacks the id or the view is not of
     * the given class. The layout must therefore contain all fifteen ids with matching view types.
     */
    @UiThread
    public InspectCorrectResultsNewActivity_ViewBinding(InspectCorrectResultsNewActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nestedScrollView'", NestedScrollView.class);
        target.rvTraceResult = Utils.findRequiredViewAsType(source, R.id.rv_trace_result, "field 'rvTraceResult'", RecyclerView.class);
        target.rv_trace_result_barcode = Utils.findRequiredViewAsType(source, R.id.rv_trace_result_barcode, "field 'rv_trace_result_barcode'", RecyclerView.class);
        target.rv_bar_code = Utils.findRequiredViewAsType(source, R.id.rv_bar_code, "field 'rv_bar_code'", RecyclerView.class);
        target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
        target.tvScx = Utils.findRequiredViewAsType(source, R.id.tv_scx, "field 'tvScx'", TextView.class);
        target.tvBc = Utils.findRequiredViewAsType(source, R.id.tv_bc, "field 'tvBc'", TextView.class);
        target.tvStrScrq = Utils.findRequiredViewAsType(source, R.id.tv_strScrq, "field 'tvStrScrq'", TextView.class);
        target.tvBoxCode = Utils.findRequiredViewAsType(source, R.id.tv_boxCode, "field 'tvBoxCode'", TextView.class);
        target.tvPch = Utils.findRequiredViewAsType(source, R.id.tv_pch, "field 'tvPch'", TextView.class);
        target.tvNoLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_logistics_info, "field 'tvNoLogisticsInfo'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectCorrectResultsNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the first call already marks the binding as
        // released.
        this.target = null;

        // Nulls each view field so the activity stops holding views after unbinding; any later
        // access from the activity sees null.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.nestedScrollView = null;
        target.rvTraceResult = null;
        target.rv_trace_result_barcode = null;
        target.rv_bar_code = null;
        target.tvProductname = null;
        target.tvScx = null;
        target.tvBc = null;
        target.tvStrScrq = null;
        target.tvBoxCode = null;
        target.tvPch = null;
        target.tvNoLogisticsInfo = null;
        target.tv_tel = null;
    }
}

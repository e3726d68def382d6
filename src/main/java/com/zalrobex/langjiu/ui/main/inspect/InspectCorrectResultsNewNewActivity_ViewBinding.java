/*
 * Attaches view references from an inflated layout to fields of
 * InspectCorrectResultsNewNewActivity and detaches them again. The constructor assigns eighteen
 * package-visible fields from views found under source, and unbind() nulls the same eighteen and
 * then refuses a second call. It binds the same ids as the binding for
 * InspectCorrectResultsNewActivity plus tv_hint_code, tv_top and tv_top_box, so a layout used with
 * it must also provide those three as TextViews.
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

public class InspectCorrectResultsNewNewActivity_ViewBinding implements Unbinder {

    /**
     * Reference to the bound activity; the constructor sets it and the first unbind() nulls it,
     * marking the binding as released.
     */
    private InspectCorrectResultsNewNewActivity target;

    /**
     * Every lookup throws, with the quoted field name in its message, if source lacks the id or
     * the view has another class; none of these views is optional.
     */
    @UiThread
    public InspectCorrectResultsNewNewActivity_ViewBinding(InspectCorrectResultsNewNewActivity target, View source) {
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
        // One of the three TextViews bound here beyond the ids shared with
        // InspectCorrectResultsNewActivity_ViewBinding.
        target.tv_hint_code = Utils.findRequiredViewAsType(source, R.id.tv_hint_code, "field 'tv_hint_code'", TextView.class);
        target.tvPch = Utils.findRequiredViewAsType(source, R.id.tv_pch, "field 'tvPch'", TextView.class);
        target.tvNoLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_logistics_info, "field 'tvNoLogisticsInfo'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.tv_top_box = Utils.findRequiredViewAsType(source, R.id.tv_top_box, "field 'tv_top_box'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectCorrectResultsNewNewActivity target = this.target;
        // Guards against unbinding twice: the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field in the same order as it was bound, so the activity drops its view
        // references; activity code that runs afterwards must tolerate null.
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
        target.tv_hint_code = null;
        target.tvPch = null;
        target.tvNoLogisticsInfo = null;
        target.tv_tel = null;
        target.tv_top = null;
        target.tv_top_box = null;
    }
}

/*
 * Wires the activity's twenty @BindView fields to views found under a root view and clears them
 * again on unbind. The constructor sets each field through Utils.findRequiredViewAsType, passing
 * the field's name as text for the error. unbind nulls the same fields, so the binding can be
 * released only once.
 */
package com.zalrobex.langjiu.ui.main.groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

/**
 * One instance serves one target. After unbind it cannot be reused, because the target reference
 * is gone.
 */
public class GrouponCustomerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private GrouponCustomerDetailsActivity target;

    @UiThread
    public GrouponCustomerDetailsActivity_ViewBinding(GrouponCustomerDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking any of these ids fails here, with the
        // quoted field name in the message, rather than later on a null view.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        target.tvBm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
        target.tvCp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tvCp'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvYdid = Utils.findRequiredViewAsType(source, R.id.tv_ydid, "field 'tvYdid'", TextView.class);
        target.tvYdname = Utils.findRequiredViewAsType(source, R.id.tv_ydname, "field 'tvYdname'", TextView.class);
        target.tvJxsId = Utils.findRequiredViewAsType(source, R.id.tv_jxs_id, "field 'tvJxsId'", TextView.class);
        target.tvJxsName = Utils.findRequiredViewAsType(source, R.id.tv_jxs_name, "field 'tvJxsName'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", TextView.class);
        target.tv_zz_ad = Utils.findRequiredViewAsType(source, R.id.tv_zz_ad, "field 'tv_zz_ad'", TextView.class);
        target.tvDa = Utils.findRequiredViewAsType(source, R.id.tv_da, "field 'tvDa'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared before the views are released.
        GrouponCustomerDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must call it only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity stops holding views after unbinding. Per
        // @CallSuper, subclasses that override unbind must call super.
        target.rlBack = null;
        target.rlSearch = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.titleRoot = null;
        target.tvBm = null;
        target.tvCp = null;
        target.tvType = null;
        target.tvYdid = null;
        target.tvYdname = null;
        target.tvJxsId = null;
        target.tvJxsName = null;
        target.tvContactName = null;
        target.tvContactPhone = null;
        target.tvZz = null;
        target.tv_zz_ad = null;
        target.tvDa = null;
        target.tvTime = null;
        target.recyclerView = null;
    }
}

/*
 * Binds InspectLogArrayActivity's seven view fields from an inflated layout and routes clicks on
 * tv_right_text to onViewClicked. unbind() nulls the fields and then detaches that click listener,
 * so it must run at most once after the constructor.
 */
package com.zalrobex.langjiu.ui.main.inspect;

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
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectLogArrayActivity_ViewBinding implements Unbinder {

    private InspectLogArrayActivity target;

    /**
     * Kept apart from the activity's field so unbind() can still remove the listener after
     * tvRightText has been nulled.
     */
    private View rightTextView;

    @UiThread
    public InspectLogArrayActivity_ViewBinding(final InspectLogArrayActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up once and used for both the tvRightText field and the click handler; the cast
        // throws if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        rightTextView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one already handled,
        // so a quick double tap does not start two scans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.lvInspectLog = Utils.findRequiredViewAsType(source, R.id.lv_inspect_log, "field 'lvInspectLog'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectLogArrayActivity target = this.target;
        // A second unbind() finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.lvInspectLog = null;
        target.refreshLayout = null;
        target.etSearchView = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}

/*
 * Binds MineHeXiaoListActivity's tab layout, pager and search row, and routes clicks on the search
 * row to onViewClicked. unbind clears the fields and removes the click listener, and may be called
 * only once.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

/**
 * 我的核销list
 *
 */
public class MineHeXiaoListActivity_ViewBinding implements Unbinder {
    private MineHeXiaoListActivity target;

    /**
     * The search row is kept here so unbind can still detach its listener after the activity's
     * field has been cleared.
     */
    private View searchClickView;

    @UiThread
    public MineHeXiaoListActivity_ViewBinding(final MineHeXiaoListActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        // One lookup serves both the rlSearch field and the click handler, and it throws if the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        searchClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a single tap launches the search
        // screen only once.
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
        MineHeXiaoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.rlSearch = null;

        // Removing the listener stops it from calling a target whose fields are now null.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}

/*
 * Binds the seven annotated fields of OutWarehouseOrderActivity to the views of its layout, and
 * routes clicks on the right-side label and on the search bar to onViewClicked. The constructor
 * finds each view by id, casts it and stores it in the activity. It also keeps the two clickable
 * views in fields of its own so unbind can remove their listeners after nulling the activity's
 * fields. unbind may be called only once.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutWarehouseOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private OutWarehouseOrderActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach these views to detach their
     * listeners after those fields are nulled.
     */
    private View viewRightText;
    private View viewSearch;

    @UiThread
    public OutWarehouseOrderActivity_ViewBinding(final OutWarehouseOrderActivity target, View source) {
        this.target = target;

        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is first found without a type so the same reference can be cast, stored and
        // given a listener; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        viewRightText = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        viewSearch = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by their id.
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
        OutWarehouseOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.rlSearch = null;

        // The saved references are used to remove the listeners after the fields are cleared, so
        // the views no longer hold callbacks into the released activity.
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}

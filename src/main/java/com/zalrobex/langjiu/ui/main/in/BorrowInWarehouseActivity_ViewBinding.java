/*
 * Connects the activity's refreshLayout and recyclerView fields to views looked up by id under the
 * given root view, and routes clicks on the title bar's right text to onViewClicked. unbind clears
 * both fields, removes the click listener and detaches the binding from the activity.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BorrowInWarehouseActivity_ViewBinding implements Unbinder {
    private BorrowInWarehouseActivity target;
    private View clickView;

    @UiThread
    public BorrowInWarehouseActivity_ViewBinding(final BorrowInWarehouseActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The quoted text names the target method in the exception thrown if the view is missing.
        clickView = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
        // ButterKnife's debouncing listener lets a rapid double tap reach onViewClicked only once,
        // instead of starting the screen twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowInWarehouseActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity before the
        // view reference itself is released.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}

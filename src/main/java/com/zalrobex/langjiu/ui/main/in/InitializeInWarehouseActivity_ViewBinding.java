/*
 * Binds the activity's views and click handler. The constructor finds the refresh layout and the
 * list in the source view, stores them in the activity's fields, and wires the scan button to
 * onViewClicked through a debouncing listener. unbind clears those fields and removes the
 * listener, so the views stop referencing the activity.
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

public class InitializeInWarehouseActivity_ViewBinding implements Unbinder {
    private InitializeInWarehouseActivity target;

    /**
     * Kept so unbind can take the click listener off the scan button.
     */
    private View scanCodeInWarehouseView;

    @UiThread
    public InitializeInWarehouseActivity_ViewBinding(final InitializeInWarehouseActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_scan_code_in_warehouse, "method 'onViewClicked'");
        scanCodeInWarehouseView = view;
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
        InitializeInWarehouseActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        scanCodeInWarehouseView.setOnClickListener(null);
        scanCodeInWarehouseView = null;
    }
}

/*
 * Binds the inbound order fragment's list, refresh layout and scan button to their layout ids, and
 * routes taps on the button to onViewClicked. The constructor sets the three fields on the target
 * and keeps the button view so that unbind can later remove its listener. unbind nulls the fields,
 * detaches the listener and drops the kept view. unbind may run only once, since a second call
 * finds target null and throws.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseInWarehouseLocalOrderFragment_ViewBinding implements Unbinder {
    private BaseInWarehouseLocalOrderFragment target;

    /**
     * Kept apart from the target's field so the listener can still be removed after that field has
     * been nulled in unbind.
     */
    private View scanCodeOutWarehouseView;

    @UiThread
    public BaseInWarehouseLocalOrderFragment_ViewBinding(final BaseInWarehouseLocalOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // findRequiredView fails if source has no view with the id, and castView then requires the
        // found view to be a TextView.
        target.bt_scan_code_out_warehouse = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_scan_code_out_warehouse, "field 'bt_scan_code_out_warehouse' and method 'onViewClicked'"), R.id.bt_scan_code_out_warehouse, "field 'bt_scan_code_out_warehouse'", TextView.class);
        scanCodeOutWarehouseView = view;
        // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself
        // after the previous one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInWarehouseLocalOrderFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching the released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.bt_scan_code_out_warehouse = null;

        scanCodeOutWarehouseView.setOnClickListener(null);
        scanCodeOutWarehouseView = null;
    }
}

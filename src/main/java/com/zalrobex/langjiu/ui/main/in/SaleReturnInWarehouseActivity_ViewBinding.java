/*
 * Binds the return activity's list and refresh layout, and sends debounced clicks on tv_right_text
 * to onViewClicked. The right text view is not stored in a field. unbind clears the two fields and
 * the listener, and throws if it is called twice.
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

public class SaleReturnInWarehouseActivity_ViewBinding implements Unbinder {
    private SaleReturnInWarehouseActivity target;

    /**
     * This is the only reference kept to the right text view, so that unbind can remove its click
     * listener.
     */
    private View rightTextView;

    @UiThread
    public SaleReturnInWarehouseActivity_ViewBinding(final SaleReturnInWarehouseActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The view is looked up only for its click handler, so a missing id fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleReturnInWarehouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}

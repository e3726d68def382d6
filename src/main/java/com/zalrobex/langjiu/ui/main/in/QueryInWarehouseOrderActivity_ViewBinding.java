/*
 * Connects the search activity's annotated fields to views in its layout and routes clicks on the
 * cancel text to onViewClicked through a debouncing listener. The constructor looks up each
 * required id and casts it to the field's type. unbind clears those fields and the listener.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryInWarehouseOrderActivity_ViewBinding implements Unbinder {
    private QueryInWarehouseOrderActivity target;

    /**
     * Kept separately so unbind can detach the click listener from the same view after the fields
     * are nulled.
     */
    private View cancelQueryView;

    @UiThread
    public QueryInWarehouseOrderActivity_ViewBinding(final QueryInWarehouseOrderActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout lacks the id or the view has another
        // type, rather than leaving a null field.
        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
        target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
        cancelQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryInWarehouseOrderActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchView = null;
        target.tvCancelQuery = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        cancelQueryView.setOnClickListener(null);
        cancelQueryView = null;
    }
}

/*
 * Connects QueryOperationSellsBillOrderActivity to its layout. The constructor fills the four view
 * fields and sends debounced clicks on the cancel text to onViewClicked, and unbind clears the
 * fields and detaches that listener. A missing or mistyped view makes the lookup throw, with the
 * quoted field description in the message.
 */
package com.zalrobex.langjiu.ui.main.out;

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

public class QueryOperationSellsBillOrderActivity_ViewBinding implements Unbinder {
    private QueryOperationSellsBillOrderActivity activity;
    /**
     * Kept so that unbind can reach the cancel view after the activity's tvCancelQuery field has
     * been nulled.
     */
    private View cancelQueryView;

    @UiThread
    public QueryOperationSellsBillOrderActivity_ViewBinding(QueryOperationSellsBillOrderActivity activity, View view) {
        this.activity = activity;
        activity.etSearchView = Utils.findRequiredViewAsType(view, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
        activity.tvCancelQuery = Utils.castView(view2, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
        this.cancelQueryView = view2;
        // Debouncing drops a click that arrives before the previous one has been handled, so a
        // double tap calls finish only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QueryOperationSellsBillOrderActivity activity = this.activity;
        // A second unbind fails here because the first one set this.activity to null before
        // clearing anything else.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.etSearchView = null;
        activity.tvCancelQuery = null;
        activity.recyclerView = null;
        activity.refreshLayout = null;

        cancelQueryView.setOnClickListener(null);
        cancelQueryView = null;
    }
}

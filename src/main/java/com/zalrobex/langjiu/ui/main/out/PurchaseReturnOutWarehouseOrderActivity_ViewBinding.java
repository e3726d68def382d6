/*
 * Connects PurchaseReturnOutWarehouseOrderActivity to its layout. The constructor assigns six view
 * fields from the root view and routes clicks on the right title text to onViewClicked, and unbind
 * undoes both. Clicks go through a DebouncingOnClickListener, which ignores a click that arrives
 * before the previous one has been handled.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseReturnOutWarehouseOrderActivity_ViewBinding implements Unbinder {
    private PurchaseReturnOutWarehouseOrderActivity activity;
    /**
     * Kept apart from the activity field so that unbind can still detach the click listener after
     * the activity's tvRightText has been set to null.
     */
    private View rightTextView;

    @UiThread
    public PurchaseReturnOutWarehouseOrderActivity_ViewBinding(PurchaseReturnOutWarehouseOrderActivity activity, View view) {
        this.activity = activity;
        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.rlBack = Utils.findRequiredViewAsType(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up first as a plain View because it needs both a field cast and a click listener;
        // castView throws if it is not a TextView.
        View view2 = Utils.findRequiredView(view, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        activity.tvRightText = Utils.castView(view2, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        this.rightTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.tvBottomDivideLine = Utils.findRequiredViewAsType(view, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        activity.lvOutboundOrder = Utils.findRequiredViewAsType(view, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PurchaseReturnOutWarehouseOrderActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.refreshLayout = null;
        activity.rlBack = null;
        activity.tvTitle = null;
        activity.tvRightText = null;
        activity.tvBottomDivideLine = null;
        activity.lvOutboundOrder = null;

        // Detaching the listener removes the view's path back to the activity through the
        // anonymous listener.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}

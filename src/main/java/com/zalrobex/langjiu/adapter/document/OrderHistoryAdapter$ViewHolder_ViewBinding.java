/*
 * Fills the single description field of an order-history row holder from the row view, and clears
 * it on unbind. A missing tv_desc view, or one that is not a TextView, makes the constructor
 * throw. unbind can run only once.
 */
package com.zalrobex.langjiu.adapter.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderHistoryAdapter.ViewHolder target;

    @UiThread
    public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderHistoryAdapter.ViewHolder target = this.target;
        // Guard against a second unbind: by then target is null, so the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
    }
}

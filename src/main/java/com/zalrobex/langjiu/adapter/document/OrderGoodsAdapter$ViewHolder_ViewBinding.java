/*
 * Fills the name, count and more-icon fields of an order-goods row holder from the row view, and
 * clears them on unbind. Each view is looked up by id with a required type. The two text fields
 * must be TextViews, and the icon must be an ImageView. unbind drops the stored holder first, so
 * calling it twice throws.
 */
package com.zalrobex.langjiu.adapter.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderGoodsAdapter.ViewHolder target;

    @UiThread
    public OrderGoodsAdapter$ViewHolder_ViewBinding(OrderGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderGoodsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCount = null;
        target.ivMore = null;
    }
}

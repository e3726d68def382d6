/*
 * Implements ButterKnife's Unbinder for InWarehouseDocumentItemHolder. The constructor writes the
 * holder's five TextViews from the given root, and unbind clears them; ButterKnife.bind in the
 * holder's constructor is what creates it.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InWarehouseDocumentItemHolder_ViewBinding implements Unbinder {
    private InWarehouseDocumentItemHolder target;

    @UiThread
    public InWarehouseDocumentItemHolder_ViewBinding(InWarehouseDocumentItemHolder target, View source) {
        this.target = target;

        // Each id must exist in the holder's layout as a TextView, or the lookup throws while the
        // holder is being built.
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvGoodslist = Utils.findRequiredViewAsType(source, R.id.tv_goodslist, "field 'tvGoodslist'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InWarehouseDocumentItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails the null check above instead of
        // running twice.
        this.target = null;

        target.tvOrderid = null;
        target.tvGoodslist = null;
        target.tvDate = null;
        target.tvShipper = null;
        target.tvStatus = null;
    }
}

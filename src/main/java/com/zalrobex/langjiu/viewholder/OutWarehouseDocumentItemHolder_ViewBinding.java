/*
 * Assigns the five TextView fields of OutWarehouseDocumentItemHolder from its layout and clears
 * them on unbind. Lookup happens once, in the constructor. unbind may succeed only once, after
 * which the holder's fields are null.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutWarehouseDocumentItemHolder_ViewBinding implements Unbinder {
    private OutWarehouseDocumentItemHolder target;

    @UiThread
    public OutWarehouseDocumentItemHolder_ViewBinding(OutWarehouseDocumentItemHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or is not a TextView, and the quoted field
        // name appears in that error.
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvGoodslist = Utils.findRequiredViewAsType(source, R.id.tv_goodslist, "field 'tvGoodslist'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutWarehouseDocumentItemHolder target = this.target;
        // A repeated unbind reaches this check because target is nulled before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderid = null;
        target.tvGoodslist = null;
        target.tvDate = null;
        target.tvShipper = null;
        target.tvStatus = null;
    }
}

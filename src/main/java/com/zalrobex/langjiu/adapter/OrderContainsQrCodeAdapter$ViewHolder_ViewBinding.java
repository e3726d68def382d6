/*
 * Butter Knife binding for the box QR code row holder: the constructor finds the box code text
 * view and the nested list view in the row, and unbind nulls both fields after clearing its
 * target.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class OrderContainsQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderContainsQrCodeAdapter.ViewHolder target;

    @UiThread
    public OrderContainsQrCodeAdapter$ViewHolder_ViewBinding(OrderContainsQrCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvBoxQrCode = Utils.findRequiredViewAsType(source, R.id.tv_box_qr_code, "field 'tvBoxQrCode'", TextView.class);
        // The view must be a MyListView, or the lookup throws with the quoted field name in the
        // message.
        target.mlvBoxQrCode = Utils.findRequiredViewAsType(source, R.id.mlv_box_qr_code, "field 'mlvBoxQrCode'", MyListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderContainsQrCodeAdapter.ViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBoxQrCode = null;
        target.mlvBoxQrCode = null;
    }
}

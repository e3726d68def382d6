/*
 * Butter Knife binding for the child QR code row holder: the constructor looks up the row's single
 * text view and stores it in the holder, and unbind clears both that field and the binding's own
 * target reference.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OrderContainsChildQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderContainsChildQrCodeAdapter.ViewHolder target;

    @UiThread
    public OrderContainsChildQrCodeAdapter$ViewHolder_ViewBinding(OrderContainsChildQrCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a TextView; the quoted field
        // name appears in that error.
        target.tvOrderContainsBottleQrCode = Utils.findRequiredViewAsType(source, R.id.tv_order_contains_bottle_qr_code, "field 'tvOrderContainsBottleQrCode'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderContainsChildQrCodeAdapter.ViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderContainsBottleQrCode = null;
    }
}

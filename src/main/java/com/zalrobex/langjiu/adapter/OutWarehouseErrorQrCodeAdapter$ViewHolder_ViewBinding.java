/*
 * Butter Knife binding for the outbound error row: the constructor finds the reason text view and
 * the nested error-code list in the row, and unbind nulls both after clearing its target.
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

public class OutWarehouseErrorQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OutWarehouseErrorQrCodeAdapter.ViewHolder target;

    @UiThread
    public OutWarehouseErrorQrCodeAdapter$ViewHolder_ViewBinding(OutWarehouseErrorQrCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        // The view must be a MyListView, or the lookup throws naming the field.
        target.lvErrorCode = Utils.findRequiredViewAsType(source, R.id.lv_error_code, "field 'lvErrorCode'", MyListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OutWarehouseErrorQrCodeAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReason = null;
        target.lvErrorCode = null;
    }
}

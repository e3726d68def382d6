/*
 * Connects the two views of a shortage row to its holder and releases them again. The constructor
 * finds tv_reason and lv_error_code inside the row view and stores them on the holder.
 * Utils.findRequiredViewAsType fails if an id is missing or the view has a different type.
 * unbind() sets both fields to null.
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

public class IntoWarehouseShortageQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IntoWarehouseShortageQrCodeAdapter.ViewHolder target;

    @UiThread
    public IntoWarehouseShortageQrCodeAdapter$ViewHolder_ViewBinding(IntoWarehouseShortageQrCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.lvErrorCode = Utils.findRequiredViewAsType(source, R.id.lv_error_code, "field 'lvErrorCode'", MyListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntoWarehouseShortageQrCodeAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvReason = null;
        target.lvErrorCode = null;
    }
}

/*
 * Fills the code text field of a tin-code row holder from the row view, and clears it on unbind.
 * The tv_code view must exist and be a TextView, or the constructor throws. unbind may be called
 * only once.
 */
package com.zalrobex.langjiu.adapter.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SeeCodeChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeeCodeChildAdapter.ViewHolder target;

    @UiThread
    public SeeCodeChildAdapter$ViewHolder_ViewBinding(SeeCodeChildAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SeeCodeChildAdapter.ViewHolder target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
    }
}

/*
 * Connects the name and count TextViews of a goods row to its holder and releases them again. The
 * constructor finds tv_name and tv_count in the row view and fails on a missing id or a
 * non-TextView. unbind() nulls both fields and throws if the binding was already cleared.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class NeedIntoGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NeedIntoGoodsAdapter.ViewHolder target;

    @UiThread
    public NeedIntoGoodsAdapter$ViewHolder_ViewBinding(NeedIntoGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NeedIntoGoodsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.tvCount = null;
    }
}

/*
 * Butter Knife binding for the newer outbound order detail row: the constructor resolves the
 * container, the text views and the arrow image, and unbind nulls all seven fields after clearing
 * its target.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutOrderDetailsNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OutOrderDetailsNewAdapter.ViewHolder target;

    @UiThread
    public OutOrderDetailsNewAdapter$ViewHolder_ViewBinding(OutOrderDetailsNewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.llyGdetail = Utils.findRequiredViewAsType(source, R.id.lly_gdetail, "field 'llyGdetail'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Field name tvNmuber is bound to view id tv_number; the quoted name in the error message
        // matches the field, not the id.
        target.tvNmuber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNmuber'", TextView.class);
        target.tv_box_number = Utils.findRequiredViewAsType(source, R.id.tv_box_number, "field 'tv_box_number'", TextView.class);
        // Each required lookup throws if the id is absent from the row layout or has a different
        // view type.
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OutOrderDetailsNewAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llyGdetail = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvNmuber = null;
        target.tv_box_number = null;
        target.iv_right = null;
    }
}

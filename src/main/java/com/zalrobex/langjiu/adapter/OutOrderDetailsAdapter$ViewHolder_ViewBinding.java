/*
 * Butter Knife binding for the outbound order detail row: the constructor looks up the image,
 * name, spec, count and price views in the row and stores them in the holder, and unbind nulls all
 * five after clearing its target.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OutOrderDetailsAdapter.ViewHolder target;

    @UiThread
    public OutOrderDetailsAdapter$ViewHolder_ViewBinding(OutOrderDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name identifies the failing field.
        target.ivImageUrl = Utils.findRequiredViewAsType(source, R.id.iv_image_url, "field 'ivImageUrl'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OutOrderDetailsAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so calling it twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImageUrl = null;
        target.tvName = null;
        target.tvStandard = null;
        target.tvCount = null;
        target.tvPrice = null;
    }
}

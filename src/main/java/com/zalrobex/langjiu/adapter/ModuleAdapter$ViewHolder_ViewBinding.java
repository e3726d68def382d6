/*
 * Connects the container, icon and label of a module tile to its holder and releases them again.
 * The constructor finds ll_item, iv_item_image and tv_item_text, checking each against its
 * expected widget type. ModuleAdapter's holder later resizes itemLayout, so that field must be set
 * first. unbind() nulls all three fields and throws on a repeated call.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModuleAdapter.ViewHolder target;

    @UiThread
    public ModuleAdapter$ViewHolder_ViewBinding(ModuleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'itemLayout'", LinearLayout.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'itemImage'", ImageView.class);
        target.itemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'itemText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModuleAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemLayout = null;
        target.itemImage = null;
        target.itemText = null;
    }
}

/*
 * ButterKnife binder that looks up the four HomeFragment view fields in the fragment's root view
 * on construction and sets them to null on unbind, so the fragment holds no view references after
 * unbinding.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup fails immediately if the id is missing from the layout or the view has
        // another type.
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerImage'", ImageView.class);
        target.rlInspect = Utils.findRequiredViewAsType(source, R.id.rl_inspect, "field 'rlInspect'", RelativeLayout.class);
        target.ivInspect = Utils.findRequiredViewAsType(source, R.id.iv_inspect, "field 'ivInspect'", ImageView.class);
        target.moduleGridView = Utils.findRequiredViewAsType(source, R.id.gv_module, "field 'moduleGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null only after the guard, so a failed second call changes nothing.
        target.bannerImage = null;
        target.rlInspect = null;
        target.ivInspect = null;
        target.moduleGridView = null;
    }
}

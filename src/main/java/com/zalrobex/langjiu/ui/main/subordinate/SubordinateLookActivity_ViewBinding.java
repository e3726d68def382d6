/*
 * Wires SubordinateLookActivity's tab layout and view pager fields from a root view, throwing if
 * either is missing or of another type, and clears both on unbind.
 */
package com.zalrobex.langjiu.ui.main.subordinate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SubordinateLookActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected and rejected.
     */
    private SubordinateLookActivity target;

    @UiThread
    public SubordinateLookActivity_ViewBinding(SubordinateLookActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubordinateLookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's two fields are null after this until bound again.
        target.tabLayout = null;
        target.viewPager = null;
    }
}

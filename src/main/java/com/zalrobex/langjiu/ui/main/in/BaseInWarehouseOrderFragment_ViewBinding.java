/*
 * Binds and releases BaseInWarehouseOrderFragment's recycler view and refresh layout for Butter
 * Knife. The constructor throws if either id is missing or has another view type, and unbind nulls
 * both fields, throwing IllegalStateException if called a second time.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseInWarehouseOrderFragment_ViewBinding implements Unbinder {
    private BaseInWarehouseOrderFragment target;

    @UiThread
    public BaseInWarehouseOrderFragment_ViewBinding(BaseInWarehouseOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInWarehouseOrderFragment target = this.target;
        // target is nulled on the first unbind, which is what makes a repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}

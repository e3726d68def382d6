/*
 * Connects the fragment's recyclerView, refreshLayout and scan button fields to views looked up by
 * id under the given root view. unbind sets all three back to null and detaches the binding from
 * the fragment.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseInWarehouseOrderNewNewFragment_ViewBinding implements Unbinder {
    private BaseInWarehouseOrderNewNewFragment target;

    @UiThread
    public BaseInWarehouseOrderNewNewFragment_ViewBinding(BaseInWarehouseOrderNewNewFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Like the other lookups, this throws with the quoted field name if the id is missing or
        // the view is not a TextView.
        target.bt_scan_code_out_warehouse = Utils.findRequiredViewAsType(source, R.id.bt_scan_code_out_warehouse, "field 'bt_scan_code_out_warehouse'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInWarehouseOrderNewNewFragment target = this.target;
        // target is set to null by the first unbind, so a repeated unbind fails here instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.bt_scan_code_out_warehouse = null;
    }
}

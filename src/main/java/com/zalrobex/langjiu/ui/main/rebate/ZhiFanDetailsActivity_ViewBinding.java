/*
 * Fills ZhiFanDetailsActivity's four annotated view fields from the inflated layout, and unbind
 * clears them; no listeners are attached. Each lookup fails if the id is missing or the view has a
 * different type, so the layout must provide every one of them.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiFanDetailsActivity_ViewBinding implements Unbinder {
    private ZhiFanDetailsActivity target;

    @UiThread
    public ZhiFanDetailsActivity_ViewBinding(ZhiFanDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_zf_money = Utils.findRequiredViewAsType(source, R.id.tv_zf_money, "field 'tv_zf_money'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhiFanDetailsActivity target = this.target;
        // unbind can succeed only once, because target is set to null on the first call and a
        // repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_zf_money = null;
        target.tv_status = null;
    }
}

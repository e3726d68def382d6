/*
 * Connects the six views of a selectable product row to its holder and releases them again. The
 * constructor finds four TextViews and two CustumBgLayout containers by id, and each lookup fails
 * on a missing id or a wrong type. unbind() nulls every field and throws if the binding was
 * already cleared, so the holder's view references end with a single unbind.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgLayout;

public class JiuQuanAdapter$TraceResultViewHolder_ViewBinding implements Unbinder {
    private JiuQuanAdapter.TraceResultViewHolder target;

    @UiThread
    public JiuQuanAdapter$TraceResultViewHolder_ViewBinding(JiuQuanAdapter.TraceResultViewHolder target, View source) {
        this.target = target;

        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.cl_ck = Utils.findRequiredViewAsType(source, R.id.cl_ck, "field 'cl_ck'", CustumBgLayout.class);
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", CustumBgLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JiuQuanAdapter.TraceResultViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCheck = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvNum = null;
        target.cl_ck = null;
        target.root_view = null;
    }
}

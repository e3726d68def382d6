/*
 * Wires BaseSubordinateLookFragment's view fields to views under a given root and clears them
 * again: the constructor looks each id up with findRequiredViewAsType, which throws if a view is
 * missing or of another type, and unbind sets the same fields back to null.
 */
package com.zalrobex.langjiu.ui.main.subordinate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSubordinateLookFragment_ViewBinding implements Unbinder {
    /**
     * target stays set from construction until unbind, so null here means the bindings were
     * already cleared.
     */
    private BaseSubordinateLookFragment target;

    @UiThread
    public BaseSubordinateLookFragment_ViewBinding(BaseSubordinateLookFragment target, View source) {
        this.target = target;

        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
        target.mlvListView = Utils.findRequiredViewAsType(source, R.id.mlv_list_view, "field 'mlvListView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSubordinateLookFragment target = this.target;
        // A second unbind throws, so each binding is unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null and must not be used until bound again.
        target.etSearchView = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.mlvListView = null;
        target.refreshLayout = null;
    }
}

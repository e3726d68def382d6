/*
 * Binds SelectTargetJC_SXActivity's view fields to views under a source view and clears them on
 * unbind. The constructor must run before any bound field is used. unbind works only once: it
 * nulls target first and throws if called again. The nulled refreshLayout is what that activity's
 * response callbacks test before touching views.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTargetJC_SXActivity_ViewBinding implements Unbinder {
    private SelectTargetJC_SXActivity target;

    @UiThread
    public SelectTargetJC_SXActivity_ViewBinding(SelectTargetJC_SXActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, when the id is missing from the layout or
        // has a different view type.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
        target.lvTarget = Utils.findRequiredViewAsType(source, R.id.lv_target, "field 'lvTarget'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_search_view = Utils.findRequiredViewAsType(source,R.id.ll_search_view,"field 'll_search_view'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTargetJC_SXActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree, and any later
        // response callback sees refreshLayout as null.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.etSearchView = null;
        target.lvTarget = null;
        target.refreshLayout = null;
        target.ll_search_view = null;
    }
}

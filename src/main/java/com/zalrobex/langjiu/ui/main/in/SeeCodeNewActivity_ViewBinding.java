/*
 * Connects SeeCodeNewActivity's five annotated view fields to a view tree. The constructor
 * resolves each id in source and assigns the result, and unbind clears the same fields. The target
 * is set at construction and nulled in unbind, so a second unbind throws.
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

public class SeeCodeNewActivity_ViewBinding implements Unbinder {
  private SeeCodeNewActivity target;

  @UiThread
  public SeeCodeNewActivity_ViewBinding(SeeCodeNewActivity target, View source) {
    this.target = target;

    // Each id must exist in source with the stated type; lv_outbound_order must be a RecyclerView
    // here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeCodeNewActivity target = this.target;
    // Target is cleared before the fields are reset, so any repeated unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOut = null;
    target.tvIn = null;
    target.lvOutboundOrder = null;
    target.refreshLayout = null;
  }
}

/*
 * Connects the fragment's seven view fields to views in the inflated layout and clears them again
 * on unbind. The constructor must run after the layout exists, since each lookup fails when the id
 * is missing or has the wrong type, and unbind may be called only once.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseEndingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private BaseEndingFragment target;

  @UiThread
  public BaseEndingFragment_ViewBinding(BaseEndingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so every field is non-null after
    // construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_boom = Utils.findRequiredViewAsType(source, R.id.rl_boom, "field 'rl_boom'", RelativeLayout.class);
    target.tv_checkbox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tv_checkbox'", TextView.class);
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
    target.btn_02 = Utils.findRequiredViewAsType(source, R.id.btn_02, "field 'btn_02'", TextView.class);
    target.btn_03 = Utils.findRequiredViewAsType(source, R.id.btn_03, "field 'btn_03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEndingFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the fragment outlive its views without holding on to them.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rl_boom = null;
    target.tv_checkbox = null;
    target.tv_pic = null;
    target.btn_02 = null;
    target.btn_03 = null;
  }
}

/*
 * Connects InspectLogFragment's @BindView fields to views found in the source view and sends
 * tv_right_text clicks to onViewClicked. unbind reverses this by nulling every bound field and
 * removing the click listener, and a second call throws. Because the fields become null after
 * unbind, InspectLogFragment checks refreshLayout for null before using it in late callbacks.
 */
package com.zalrobex.langjiu.ui.inspect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectLogFragment_ViewBinding implements Unbinder {
  private InspectLogFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewTvRightText;

  @UiThread
  public InspectLogFragment_ViewBinding(final InspectLogFragment target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up without a type check first, because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    // The debouncing listener forwards each accepted click to onViewClicked on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.lvInspectLog = Utils.findRequiredViewAsType(source, R.id.lv_inspect_log, "field 'lvInspectLog'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectLogFragment target = this.target;
    // Guards against a second unbind, because this.target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the fragment's null checks on refreshLayout take effect
    // after the view is gone.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.lvInspectLog = null;
    target.refreshLayout = null;
    target.etSearchView = null;

    // Removes the listener so the view no longer holds a reference back to the fragment.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
  }
}

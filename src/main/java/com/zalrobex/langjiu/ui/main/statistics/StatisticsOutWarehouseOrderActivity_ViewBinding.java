/*
 * Butter Knife view binding for StatisticsOutWarehouseOrderActivity: the constructor looks up each
 * view in source, stores it in the matching field of the activity, and sends clicks from four
 * views to the activity's single onViewClicked(View) method. The binding keeps the target and
 * those four clickable views, so that unbind can later clear the activity's fields and remove the
 * listeners. It is built once per bound activity, and unbind may run only once.
 */
package com.zalrobex.langjiu.ui.main.statistics;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsOutWarehouseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses it as the guard against a
   * second call.
   */
  private StatisticsOutWarehouseOrderActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners; the search button
   * has no field on the activity, so its own field is the only handle to it.
   */
  private View viewTvRightText;

  private View viewEtStartTime;

  private View viewEtEndTime;

  private View viewBtnSearch;

  @UiThread
  public StatisticsOutWarehouseOrderActivity_ViewBinding(final StatisticsOutWarehouseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field cast and the click listener, which is why the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    // Every listener forwards to the same onViewClicked; the view passed in is the only sign of
    // which control fired. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_start_time, "field 'etStartTime' and method 'onViewClicked'");
    target.etStartTime = Utils.castView(view, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    viewEtStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'etEndTime' and method 'onViewClicked'");
    target.etEndTime = Utils.castView(view, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    viewEtEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search button is bound for its click only, so nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsOutWarehouseOrderActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlSearch = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etStartTime = null;
    target.etEndTime = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewEtStartTime.setOnClickListener(null);
    viewEtStartTime = null;
    viewEtEndTime.setOnClickListener(null);
    viewEtEndTime = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}

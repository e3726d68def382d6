/*
 * Connects the activity's annotated fields and its click handler to the layout. The constructor
 * looks up each required view by id and casts it to the field's type. For clickable views it also
 * attaches a debouncing listener that forwards to onViewClicked, and keeps the view so unbind can
 * detach it. unbind may run only once: it nulls the activity's fields and removes every listener
 * attached here.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InWarehouseOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private InWarehouseOrderNewActivity target;

  /**
   * Each of these holds a view that got a listener, whether or not the activity has a field for
   * it, so unbind can remove that listener.
   */
  private View rlSearchView;
  private View tvRightTextView;
  private View screenBtnView;
  private View startTimeView;
  private View endTimeView;
  private View scanCodeView;
  private View resetView;
  private View confirmView;

  /**
   * source is the root view that is searched for every id. Each lookup is independent, so their
   * order does not matter.
   */
  @UiThread
  public InWarehouseOrderNewActivity_ViewBinding(InWarehouseOrderNewActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the layout lacks the id, so
    // layout ids and fields must stay in step. rlBack gets no listener.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    View view;
    // The view is found once, cast to the field type and given a click listener; the same
    // reference also goes into rlSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.in_warehouse_screen_btn, "field 'mScreenBtn' and method 'onViewClicked'");
    target.mScreenBtn = Utils.castView(view, R.id.in_warehouse_screen_btn, "field 'mScreenBtn'", TextView.class);
    screenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_sx = Utils.findRequiredViewAsType(source, R.id.rl_sx, "field 'rl_sx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onViewClicked'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onViewClicked'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_scan_code_in_warehouse, "field 'bt_scan_code_in_warehouse' and method 'onViewClicked'");
    target.bt_scan_code_in_warehouse = Utils.castView(view, R.id.bt_scan_code_in_warehouse, "field 'bt_scan_code_in_warehouse'", Button.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ct_res and ct_confirm have no fields in the activity. Only their listeners are bound, so
    // unbind only detaches those listeners.
    view = Utils.findRequiredView(source, R.id.ct_res, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InWarehouseOrderNewActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above catches any repeat call.
    this.target = null;

    target.rlBack = null;
    target.rlSearch = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.mScreenBtn = null;
    target.rl_sx = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.bt_scan_code_in_warehouse = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into a released activity.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

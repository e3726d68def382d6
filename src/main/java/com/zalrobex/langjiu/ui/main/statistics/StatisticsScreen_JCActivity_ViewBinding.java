/*
 * Connects the filter screen's fields to views in its layout and routes their clicks. The
 * constructor looks up each required view by id and casts it into the matching field of target.
 * For the clickable views it attaches a listener that forwards to onViewClicked and keeps the view
 * so that unbind can detach it later. unbind may run only once: it clears target's view fields and
 * every stored listener, and after that the bindings cannot be reused.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class StatisticsScreen_JCActivity_ViewBinding implements Unbinder {
  private StatisticsScreen_JCActivity target;

  /**
   * Each stored view below is kept only so unbind can remove its click listener; rightTextView has
   * no matching field in target.
   */
  private View outStartTimeView;

  private View outEndTimeView;

  private View inStartTimeView;

  private View inEndTimeView;

  private View outUnitView;

  private View inUnitView;

  private View orderTypeView;

  private View orderStateView;

  private View productNameView;

  private View rightTextView;

  @UiThread
  public StatisticsScreen_JCActivity_ViewBinding(final StatisticsScreen_JCActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.et_out_statr_time, "field 'etOutStatrTime' and method 'onViewClicked'");
    target.etOutStatrTime = Utils.castView(view, R.id.et_out_statr_time, "field 'etOutStatrTime'", CustumBgTextView.class);
    outStartTimeView = view;
    // Forwards the click to onViewClicked, which switches on the view id, so all ten clickable
    // views share one handler; the debouncing base drops repeat clicks that arrive before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_out_end_time, "field 'etOutEndTime' and method 'onViewClicked'");
    target.etOutEndTime = Utils.castView(view, R.id.et_out_end_time, "field 'etOutEndTime'", CustumBgTextView.class);
    outEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_statr_time, "field 'etInStatrTime' and method 'onViewClicked'");
    target.etInStatrTime = Utils.castView(view, R.id.et_in_statr_time, "field 'etInStatrTime'", CustumBgTextView.class);
    inStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_end_time, "field 'etInEndTime' and method 'onViewClicked'");
    target.etInEndTime = Utils.castView(view, R.id.et_in_end_time, "field 'etInEndTime'", CustumBgTextView.class);
    inEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_out_unit, "field 'etOutUnit' and method 'onViewClicked'");
    target.etOutUnit = Utils.castView(view, R.id.et_out_unit, "field 'etOutUnit'", CustumBgTextView.class);
    outUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_unit, "field 'etInUnit' and method 'onViewClicked'");
    target.etInUnit = Utils.castView(view, R.id.et_in_unit, "field 'etInUnit'", CustumBgTextView.class);
    inUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_type, "field 'etOrderType' and method 'onViewClicked'");
    target.etOrderType = Utils.castView(view, R.id.et_order_type, "field 'etOrderType'", CustumBgTextView.class);
    orderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_state, "field 'etOrderState' and method 'onViewClicked'");
    target.etOrderState = Utils.castView(view, R.id.et_order_state, "field 'etOrderState'", CustumBgTextView.class);
    orderStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_product_name, "field 'etProductName' and method 'onViewClicked'");
    target.etProductName = Utils.castView(view, R.id.et_product_name, "field 'etProductName'", CustumBgTextView.class);
    productNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order id and search button are bound without listeners; the search button gets its
    // listener in the activity's initViews.
    target.etOrderId = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'etOrderId'", EditText.class);
    target.bt_search = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'bt_search'", Button.class);
    // Bound only for clicks; the reset text in the title bar has no field in target.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsScreen_JCActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.etOutStatrTime = null;
    target.etOutEndTime = null;
    target.etInStatrTime = null;
    target.etInEndTime = null;
    target.etOutUnit = null;
    target.etInUnit = null;
    target.etOrderType = null;
    target.etOrderState = null;
    target.etProductName = null;
    target.etOrderId = null;
    target.bt_search = null;

    // Listeners are detached before the views are dropped, so they can no longer call back into
    // target.
    outStartTimeView.setOnClickListener(null);
    outStartTimeView = null;
    outEndTimeView.setOnClickListener(null);
    outEndTimeView = null;
    inStartTimeView.setOnClickListener(null);
    inStartTimeView = null;
    inEndTimeView.setOnClickListener(null);
    inEndTimeView = null;
    outUnitView.setOnClickListener(null);
    outUnitView = null;
    inUnitView.setOnClickListener(null);
    inUnitView = null;
    orderTypeView.setOnClickListener(null);
    orderTypeView = null;
    orderStateView.setOnClickListener(null);
    orderStateView = null;
    productNameView.setOnClickListener(null);
    productNameView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}

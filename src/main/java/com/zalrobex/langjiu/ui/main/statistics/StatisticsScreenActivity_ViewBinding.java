/*
 * Connects StatisticsScreenActivity to its layout. The constructor finds each required view in
 * source by id, casts it and stores it in the activity's field. For ten views (nine filter fields
 * and the title bar's right-hand text) it also installs a debouncing click listener that forwards
 * to onViewClicked. The clickable views are kept in this object so unbind can detach their
 * listeners. unbind clears the activity's fields and listeners, and a second call throws.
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

public class StatisticsScreenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StatisticsScreenActivity target;

  /**
   * Each of these view references is kept only so unbind can remove its click listener.
   */
  private View outStatrTimeView;

  private View outEndTimeView;

  private View inStatrTimeView;

  private View inEndTimeView;

  private View outUnitView;

  private View inUnitView;

  private View orderTypeView;

  private View orderStateView;

  private View productNameView;

  private View rightTextView;

  @UiThread
  public StatisticsScreenActivity_ViewBinding(final StatisticsScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a descriptive error naming this field and method if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_out_statr_time, "field 'etOutStatrTime' and method 'onViewClicked'");
    target.etOutStatrTime = Utils.castView(view, R.id.et_out_statr_time, "field 'etOutStatrTime'", CustumBgTextView.class);
    outStatrTimeView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap cannot trigger the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_out_end_time, "field 'etOutEndTime' and method 'onViewClicked'");
    target.etOutEndTime = Utils.castView(view, R.id.et_out_end_time, "field 'etOutEndTime'", CustumBgTextView.class);
    outEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_statr_time, "field 'etInStatrTime' and method 'onViewClicked'");
    target.etInStatrTime = Utils.castView(view, R.id.et_in_statr_time, "field 'etInStatrTime'", CustumBgTextView.class);
    inStatrTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_end_time, "field 'etInEndTime' and method 'onViewClicked'");
    target.etInEndTime = Utils.castView(view, R.id.et_in_end_time, "field 'etInEndTime'", CustumBgTextView.class);
    inEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_out_unit, "field 'etOutUnit' and method 'onViewClicked'");
    target.etOutUnit = Utils.castView(view, R.id.et_out_unit, "field 'etOutUnit'", CustumBgTextView.class);
    outUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_unit, "field 'etInUnit' and method 'onViewClicked'");
    target.etInUnit = Utils.castView(view, R.id.et_in_unit, "field 'etInUnit'", CustumBgTextView.class);
    inUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_type, "field 'etOrderType' and method 'onViewClicked'");
    target.etOrderType = Utils.castView(view, R.id.et_order_type, "field 'etOrderType'", CustumBgTextView.class);
    orderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_state, "field 'etOrderState' and method 'onViewClicked'");
    target.etOrderState = Utils.castView(view, R.id.et_order_state, "field 'etOrderState'", CustumBgTextView.class);
    orderStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_product_name, "field 'etProductName' and method 'onViewClicked'");
    target.etProductName = Utils.castView(view, R.id.et_product_name, "field 'etProductName'", CustumBgTextView.class);
    productNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No click listeners are bound for these two views; the search button's listener is set in the
    // activity's initViews.
    target.etOrderId = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'etOrderId'", EditText.class);
    target.bt_search = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'bt_search'", Button.class);
    // This view is bound only as a click target and has no field on the activity; the activity
    // treats it as the reset button.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    rightTextView = view;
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
    StatisticsScreenActivity target = this.target;
    // A second unbind is rejected instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after release.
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

    // Listeners are removed before each reference is dropped, so the views no longer call into the
    // activity.
    outStatrTimeView.setOnClickListener(null);
    outStatrTimeView = null;
    outEndTimeView.setOnClickListener(null);
    outEndTimeView = null;
    inStatrTimeView.setOnClickListener(null);
    inStatrTimeView = null;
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

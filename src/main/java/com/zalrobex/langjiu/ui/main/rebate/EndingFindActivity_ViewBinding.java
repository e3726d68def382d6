/*
 * Connects the views of EndingFindActivity's layout to its fields and click handler, and undoes
 * that connection on unbind. The constructor looks up each id in source and casts the view to the
 * field's type. For the five clickable fields it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears the target's fields and
 * those listeners, and it may run only once per binding.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class EndingFindActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  private EndingFindActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach the listener after nulling
   * the target's fields.
   */
  private View viewEtInStatrTime;

  private View viewEtInEndTime;

  private View viewEtZd;

  private View viewEtPx;

  private View viewEtOrderType;

  @UiThread
  public EndingFindActivity_ViewBinding(final EndingFindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the message names the field
    // and the method bound to that id.
    view = Utils.findRequiredView(source, R.id.et_in_statr_time, "field 'etInStatrTime' and method 'onViewClicked'");
    target.etInStatrTime = Utils.castView(view, R.id.et_in_statr_time, "field 'etInStatrTime'", CustumBgTextView.class);
    viewEtInStatrTime = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after a previous one
    // before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_in_end_time, "field 'etInEndTime' and method 'onViewClicked'");
    target.etInEndTime = Utils.castView(view, R.id.et_in_end_time, "field 'etInEndTime'", CustumBgTextView.class);
    viewEtInEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etOrderId has no click handler, so it is found and cast in one step and not stored here.
    target.etOrderId = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'etOrderId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_zd, "field 'etZd' and method 'onViewClicked'");
    target.etZd = Utils.castView(view, R.id.et_zd, "field 'etZd'", CustumBgTextView.class);
    viewEtZd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_px, "field 'etPx' and method 'onViewClicked'");
    target.etPx = Utils.castView(view, R.id.et_px, "field 'etPx'", CustumBgTextView.class);
    viewEtPx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_type, "field 'etOrderType' and method 'onViewClicked'");
    target.etOrderType = Utils.castView(view, R.id.et_order_type, "field 'etOrderType'", CustumBgTextView.class);
    viewEtOrderType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels and rows below get no listeners; ll03 is bound the same way as ll01 and ll02.
    target.tvFlagTime = Utils.findRequiredViewAsType(source, R.id.tv_flag_time, "field 'tvFlagTime'", TextView.class);
    target.tvFlagCode = Utils.findRequiredViewAsType(source, R.id.tv_flag_code, "field 'tvFlagCode'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndingFindActivity target = this.target;
    // A second call to unbind throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInStatrTime = null;
    target.etInEndTime = null;
    target.etOrderId = null;
    target.etZd = null;
    target.etPx = null;
    target.etOrderType = null;
    target.tvFlagTime = null;
    target.tvFlagCode = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;

    // Removes the listeners from the saved views so they no longer point back to the activity
    // through target.
    viewEtInStatrTime.setOnClickListener(null);
    viewEtInStatrTime = null;
    viewEtInEndTime.setOnClickListener(null);
    viewEtInEndTime = null;
    viewEtZd.setOnClickListener(null);
    viewEtZd = null;
    viewEtPx.setOnClickListener(null);
    viewEtPx = null;
    viewEtOrderType.setOnClickListener(null);
    viewEtOrderType = null;
  }
}

/*
 * Connects ScanCodeActivity's six view fields to views found in the source view, and routes clicks
 * on start, pause and the right-hand text to onViewClicked. The three clickable views are kept so
 * that unbind can detach their listeners. unbind clears every field and may run only once.
 */
package com.zalrobex.langjiu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScanCodeActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View viewStartScan;

  private View viewPauseScan;

  private View viewRightText;

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_start_scan, "field 'startScan' and method 'onViewClicked'");
    target.startScan = Utils.castView(view, R.id.iv_start_scan, "field 'startScan'", ImageView.class);
    viewStartScan = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on start
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_scan, "field 'stopScan' and method 'onViewClicked'");
    target.stopScan = Utils.castView(view, R.id.iv_pause_scan, "field 'stopScan'", ImageView.class);
    viewPauseScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlBack and tvTitle receive no click listener here.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second call fails because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startScan = null;
    target.stopScan = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    viewStartScan.setOnClickListener(null);
    viewStartScan = null;
    viewPauseScan.setOnClickListener(null);
    viewPauseScan = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}

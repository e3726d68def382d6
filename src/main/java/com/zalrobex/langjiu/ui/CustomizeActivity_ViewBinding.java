/*
 * Connects CustomizeActivity's view fields to views in its layout and routes clicks on the back
 * area, the right-hand text and the flash icon to onViewClicked. The constructor looks up each
 * view by id and assigns it to the target, and it also keeps the three clickable views so unbind
 * can detach their listeners. unbind clears every field and listener once, and a binding cannot be
 * reused after that.
 */
package com.zalrobex.langjiu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

import me.devilsen.czxing.view.ScanView;

public class CustomizeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private CustomizeActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the target's field is nulled first.
   */
  private View viewCaptureScanBack;

  private View viewRightTv;

  private View viewIvFlash;

  @UiThread
  public CustomizeActivity_ViewBinding(final CustomizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the quoted description, if the layout lacks this id, so a
    // missing bound view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.capture_scan_back, "field 'captureScanBack' and method 'onViewClicked'");
    target.captureScanBack = Utils.castView(view, R.id.capture_scan_back, "field 'captureScanBack'", LinearLayout.class);
    viewCaptureScanBack = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are looked up and cast in one step, with no local copy kept.
    target.captureTopHint = Utils.findRequiredViewAsType(source, R.id.capture_top_hint, "field 'captureTopHint'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.captureGoInput = Utils.findRequiredViewAsType(source, R.id.capture_go_input, "field 'captureGoInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClicked'");
    target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    viewIvFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.captureFrame = Utils.findRequiredViewAsType(source, R.id.capture_frame, "field 'captureFrame'", FrameLayout.class);
    // This throws if the view found at this id is not a ScanView.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.surface_customize_view_scan, "field 'mScanView'", ScanView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_customize_scan_title, "field 'titleLayout'", RelativeLayout.class);
    target.tv_capture_um = Utils.findRequiredViewAsType(source, R.id.tv_capture_um, "field 'tv_capture_um'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureScanBack = null;
    target.captureTopHint = null;
    target.leftTv = null;
    target.captureGoInput = null;
    target.rightTv = null;
    target.ivFlash = null;
    target.line = null;
    target.captureFrame = null;
    target.mScanView = null;
    target.titleLayout = null;
    target.tv_capture_um = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views stop holding it.
    viewCaptureScanBack.setOnClickListener(null);
    viewCaptureScanBack = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewIvFlash.setOnClickListener(null);
    viewIvFlash = null;
  }
}

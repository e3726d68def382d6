/*
 * Binds a CaptureActivity's layout views to the activity's fields and routes clicks on four of
 * them to the activity's onViewClicked. The one-argument constructor passes the window's decor
 * view as the lookup root to the two-argument one, which does every lookup. Each lookup throws if
 * the id is absent or the view has the wrong type, so the layout must be in place before binding.
 * The clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once; a second call
 * throws.
 */
package com.google.zxing;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.zxing.view.ViewfinderView;
import com.zalrobex.langjiu.R;

public final class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;
  
  /**
   * These are separate from the activity's fields because unbind nulls those first but still needs
   * the views to remove listeners; rl_back has no activity field, so this is its only reference.
   */
  private View rightTvClickable;
  private View ivFlashClickable;
  private View selectPicClickable;
  private View rlBackClickable;
  
  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // The decor view is the root of the whole window, so any id inside the activity's content view
    // can be found; if setContentView has not run yet, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;
    
    target.capturePreviewView = Utils.findRequiredViewAsType(source, R.id.capture_preview_view, "field 'capturePreviewView'", SurfaceView.class);
    target.captureViewfinderView = Utils.findRequiredViewAsType(source, R.id.capture_viewfinder_view, "field 'captureViewfinderView'", ViewfinderView.class);
    target.captureTopHint = Utils.findRequiredViewAsType(source, R.id.capture_top_hint, "field 'captureTopHint'", TextView.class);
    
    // The view is fetched once and then cast, rather than fetched with findRequiredViewAsType,
    // because the same instance is both stored in the field and given a click listener. The
    // description string only feeds the error message.
    View rightTvView = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(rightTvView, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvClickable = rightTvView;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous click has
    // been handled on the main thread, so rapid double taps reach onViewClicked once.
    rightTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    
    View ivFlashView = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClicked'");
    target.ivFlash = Utils.castView(ivFlashView, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    ivFlashClickable = ivFlashView;
    ivFlashView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    
    target.captureGoInput = Utils.findRequiredViewAsType(source, R.id.capture_go_input, "field 'captureGoInput'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.captureFrame = Utils.findRequiredViewAsType(source, R.id.capture_frame, "field 'captureFrame'", FrameLayout.class);
    
    View selectPicView = Utils.findRequiredView(source, R.id.select_pic, "field 'mPicBtn' and method 'onViewClicked'");
    target.mPicBtn = Utils.castView(selectPicView, R.id.select_pic, "field 'mPicBtn'", TextView.class);
    selectPicClickable = selectPicView;
    selectPicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    
    target.mLogoImg = Utils.findRequiredViewAsType(source, R.id.cature_logo_img, "field 'mLogoImg'", ImageView.class);
    target.tv_capture_um = Utils.findRequiredViewAsType(source, R.id.tv_capture_um, "field 'tv_capture_um'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    
    // rl_back is only a click target with no field, which is why it is not cast and its message
    // names just the method.
    View rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickable = rlBackView;
    rlBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  
  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // this.target doubles as the "still bound" flag, so a repeated unbind fails here instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.capturePreviewView = null;
    target.captureViewfinderView = null;
    target.captureTopHint = null;
    target.rightTv = null;
    target.ivFlash = null;
    target.captureGoInput = null;
    target.line = null;
    target.captureFrame = null;
    target.mPicBtn = null;
    target.mLogoImg = null;
    target.tv_capture_um = null;
    target.tv_hint = null;
    
    // The anonymous listeners capture the activity through the final target parameter, so leaving
    // them on the views would keep the activity reachable after unbind.
    rightTvClickable.setOnClickListener(null);
    rightTvClickable = null;
    ivFlashClickable.setOnClickListener(null);
    ivFlashClickable = null;
    selectPicClickable.setOnClickListener(null);
    selectPicClickable = null;
    rlBackClickable.setOnClickListener(null);
    rlBackClickable = null;
  }
}

/*
 * Binds NoCodeActivity's two grids and two layouts, and forwards clicks on rl_back to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and removes that
 * listener, and throws IllegalStateException if called a second time.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class NoCodeActivity_ViewBinding implements Unbinder {
  private NoCodeActivity target;

  /**
   * Kept so unbind can detach the click listener from rl_back.
   */
  private View view;

  @UiThread
  public NoCodeActivity_ViewBinding(final NoCodeActivity target, View source) {
    this.target = target;

    target.nocodeRlvIn = Utils.findRequiredViewAsType(source, R.id.nocode_rlv_in, "field 'nocodeRlvIn'", RecyclerView.class);
    target.nocodeRlvOut = Utils.findRequiredViewAsType(source, R.id.nocode_rlv_out, "field 'nocodeRlvOut'", RecyclerView.class);
    target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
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
    NoCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nocodeRlvIn = null;
    target.nocodeRlvOut = null;
    target.ll_in = null;
    target.ll_click = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // reaches the activity.
    view.setOnClickListener(null);
    view = null;
  }
}

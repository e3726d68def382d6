/*
 * Assigns RevisePasswordActivity's seven annotated views from the layout and wires the confirm
 * button to the activity's no-argument onViewClicked. unbind undoes both.
 */
package com.zalrobex.langjiu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class RevisePasswordActivity_ViewBinding implements Unbinder {
  private RevisePasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed in the constructor.
   */
  private View btnConfirmReviseView;

  @UiThread
  public RevisePasswordActivity_ViewBinding(final RevisePasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so binding
    // fails at once instead of leaving a field null.
    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_revise, "field 'btnConfirmRevise' and method 'onViewClicked'");
    target.btnConfirmRevise = Utils.castView(view, R.id.btn_confirm_revise, "field 'btnConfirmRevise'", Button.class);
    btnConfirmReviseView = view;
    // The debouncing listener filters out repeat clicks that arrive too quickly. The clicked view
    // is not passed on, because the handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing target before anything else makes a second call throw. The listener is removed so the
   * button no longer refers back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RevisePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnConfirmRevise = null;

    btnConfirmReviseView.setOnClickListener(null);
    btnConfirmReviseView = null;
  }
}

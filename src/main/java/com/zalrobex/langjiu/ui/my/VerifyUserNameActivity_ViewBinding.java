/*
 * Connects VerifyUserNameActivity's seven bound fields to views in its layout. Clicks on the
 * captcha image and on the confirm button go to the activity's onViewClicked. unbind clears those
 * fields and listeners and may be called only once.
 */
package com.zalrobex.langjiu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class VerifyUserNameActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, and that null makes a second unbind throw.
   */
  private VerifyUserNameActivity target;

  /**
   * The image view gets a listener because tapping it reloads the captcha. This reference lets
   * unbind remove that listener.
   */
  private View ivVerificationCodeView;

  private View btnConfirmValidationView;

  @UiThread
  public VerifyUserNameActivity_ViewBinding(final VerifyUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Missing the id in the layout makes this lookup fail, with a message naming the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onViewClicked'");
    target.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    ivVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_validation, "field 'btnConfirmValidation' and method 'onViewClicked'");
    target.btnConfirmValidation = Utils.castView(view, R.id.btn_confirm_validation, "field 'btnConfirmValidation'", Button.class);
    btnConfirmValidationView = view;
    // This shares the handler with the image listener, and the activity picks the action by view
    // id.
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
    VerifyUserNameActivity target = this.target;
    // Reached on a second unbind, after the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etUsername = null;
    target.etVerificationCode = null;
    target.ivVerificationCode = null;
    target.btnConfirmValidation = null;

    // Removing both listeners releases the captured activity reference held by the anonymous
    // listeners.
    ivVerificationCodeView.setOnClickListener(null);
    ivVerificationCodeView = null;
    btnConfirmValidationView.setOnClickListener(null);
    btnConfirmValidationView = null;
  }
}

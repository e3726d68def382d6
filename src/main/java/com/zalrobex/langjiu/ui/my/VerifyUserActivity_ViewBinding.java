/*
 * Connects VerifyUserActivity's eight bound fields to views in its layout. Clicks on the send-code
 * button and the next button go to the activity's onViewClicked. The constructor runs first and
 * unbind runs once afterwards; a second unbind throws because target has been cleared.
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

public class VerifyUserActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private VerifyUserActivity target;

  /**
   * Named differently from the activity's btnSendSmsVerificationCode field but refers to the same
   * view. It is kept here so the listener can be removed after that field is nulled.
   */
  private View btnSendSmsCodeView;
  private View btnVerifyNextView;

  @UiThread
  public VerifyUserActivity_ViewBinding(final VerifyUserActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Fails if the layout has no view with this id. The message names the field and the handler
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_send_sms_verification_code, "field 'btnSendSmsVerificationCode' and method 'onViewClicked'");
    target.btnSendSmsVerificationCode = Utils.castView(view, R.id.btn_send_sms_verification_code, "field 'btnSendSmsVerificationCode'", Button.class);
    btnSendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'etSmsVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify_next, "field 'btnVerifyNext' and method 'onViewClicked'");
    target.btnVerifyNext = Utils.castView(view, R.id.btn_verify_next, "field 'btnVerifyNext'", Button.class);
    btnVerifyNextView = view;
    // Both listeners call one handler, and the activity's switch on view id picks the action.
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
    VerifyUserActivity target = this.target;
    // A repeated call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.etPhone = null;
    target.btnSendSmsVerificationCode = null;
    target.etSmsVerificationCode = null;
    target.btnVerifyNext = null;

    // The listeners are cleared through this class's own references, so nulling the activity's
    // fields first does not get in the way.
    btnSendSmsCodeView.setOnClickListener(null);
    btnSendSmsCodeView = null;
    btnVerifyNextView.setOnClickListener(null);
    btnVerifyNextView = null;
  }
}

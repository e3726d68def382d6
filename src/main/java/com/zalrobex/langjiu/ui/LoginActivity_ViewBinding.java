/*
 * Connects LoginActivity's view fields to views in the inflated source view, routes five of them
 * to onViewClicked, and undoes both in unbind. The constructor looks up each required view, casts
 * it and assigns it to the target. Views with click handlers are also kept in fields here so
 * unbind can detach their listeners. unbind runs once: it clears its target reference first, then
 * the activity's view fields, then the listeners.
 */
package com.zalrobex.langjiu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the target's own field is nulled
   * separately.
   */
  private View btnLoginView;

  private View cleanUsernameView;

  private View cleanPwdView;

  private View showPwdView;

  private View forgotPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the raw view is needed both for the cast and for the
    // listener. The message names the field and the method for the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // after the previous one, so a fast double tap on login is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fields without click handlers use the typed lookup directly and are not kept in this class.
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_username, "field 'ivCleanUsername' and method 'onViewClicked'");
    target.ivCleanUsername = Utils.castView(view, R.id.iv_clean_username, "field 'ivCleanUsername'", ImageView.class);
    cleanUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_pwd, "field 'ivCleanPwd' and method 'onViewClicked'");
    target.ivCleanPwd = Utils.castView(view, R.id.iv_clean_pwd, "field 'ivCleanPwd'", ImageView.class);
    cleanPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.nsvLogin = Utils.findRequiredViewAsType(source, R.id.nsv_login, "field 'nsvLogin'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onViewClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_xy gets its click listener in LoginActivity.initViews, not here, so unbind does not clear
    // it.
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.ivLoginLogo = null;
    target.etLoginUsername = null;
    target.ivCleanUsername = null;
    target.etLoginPwd = null;
    target.ivCleanPwd = null;
    target.ivShowPwd = null;
    target.llLogin = null;
    target.nsvLogin = null;
    target.tvForgotPassword = null;
    target.tv_xy = null;
    target.checkbox = null;

    // Each kept view has its listener removed so it no longer calls into the activity, and the
    // field holding it is then cleared.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    cleanUsernameView.setOnClickListener(null);
    cleanUsernameView = null;
    cleanPwdView.setOnClickListener(null);
    cleanPwdView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}

/*
 * Binds the views of the UsersFragment layout to the fragment's fields and sends clicks on six of
 * them to the fragment's one onViewClicked handler. The constructor finds each required view by
 * resource id in the source view and casts it to the field's type. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind must run once after the
 * constructor: it clears the fragment's fields and detaches every listener. A second call throws
 * IllegalStateException because target is already null by then.
 */
package com.zalrobex.langjiu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class UsersFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UsersFragment target;

  /**
   * Clickable views are held here as well as in the fragment's fields. unbind nulls the fragment
   * fields first and still needs these to detach the listeners.
   */
  private View rlMyMessageView;
  private View rlAboutView;
  private View rlRevisePasswordView;
  private View btnExitView;
  private View llUserInfoView;
  private View rlModifydataView;

  @UiThread
  public UsersFragment_ViewBinding(final UsersFragment target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and cast. The lookup message names both the field
    // and the handler method, and the cast message names only the field.
    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    // findRequiredView fails if the id is not in the inflated layout. The description string
    // identifies the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage' and method 'onViewClicked'");
    target.rlMyMessage = Utils.castView(view, R.id.rl_my_message, "field 'rlMyMessage'", RelativeLayout.class);
    rlMyMessageView = view;
    // All six listeners forward to the same onViewClicked, so the fragment must tell the views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_revise_password, "field 'rlRevisePassword' and method 'onViewClicked'");
    target.rlRevisePassword = Utils.castView(view, R.id.rl_revise_password, "field 'rlRevisePassword'", RelativeLayout.class);
    rlRevisePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modifydata, "field 'rlModifydata' and method 'onViewClicked'");
    target.rlModifydata = Utils.castView(view, R.id.rl_modifydata, "field 'rlModifydata'", RelativeLayout.class);
    rlModifydataView = view;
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
    // The field is copied to a local and then nulled before any other work. A second unbind
    // therefore reaches the throw instead of nulling things twice.
    UsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvUserPhone = null;
    target.ivIcon1 = null;
    target.rlMyMessage = null;
    target.ivIcon4 = null;
    target.rlAbout = null;
    target.ivIcon5 = null;
    target.rlRevisePassword = null;
    target.btnExit = null;
    target.llUserInfo = null;
    target.rlModifydata = null;

    // Clearing each listener drops the anonymous listener and with it the captured final target.
    // Otherwise the views could keep the fragment reachable after unbind.
    rlMyMessageView.setOnClickListener(null);
    rlMyMessageView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlRevisePasswordView.setOnClickListener(null);
    rlRevisePasswordView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    rlModifydataView.setOnClickListener(null);
    rlModifydataView = null;
  }
}

/*
 * Connects nine view fields of HomesFragment to views under a root view and clears them again. It
 * binds the same ids as HomesFragmentDS_ViewBinding except ll_cy and rl_rwl_info. Each lookup uses
 * Utils.findRequiredViewAsType and throws on a missing or mistyped view, and unbind may run only
 * once.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.youth.banner.Banner;

public class HomesFragment_ViewBinding implements Unbinder {
  private HomesFragment target;

  /**
   * Every lookup must succeed, since a missing id or wrong view type throws before the binding is
   * complete.
   */
  @UiThread
  public HomesFragment_ViewBinding(HomesFragment target, View source) {
    this.target = target;

    target.home_rlv_commonly_used = Utils.findRequiredViewAsType(source, R.id.home_rlv_commonly_used, "field 'home_rlv_commonly_used'", RecyclerView.class);
    target.homeRlvDatalist = Utils.findRequiredViewAsType(source, R.id.home_rlv_datalist, "field 'homeRlvDatalist'", RecyclerView.class);
    target.homeRlvIn = Utils.findRequiredViewAsType(source, R.id.home_rlv_in, "field 'homeRlvIn'", RecyclerView.class);
    target.homeRlvOut = Utils.findRequiredViewAsType(source, R.id.home_rlv_out, "field 'homeRlvOut'", RecyclerView.class);
    target.homeRlvForm = Utils.findRequiredViewAsType(source, R.id.home_rlv_form, "field 'homeRlvForm'", RecyclerView.class);
    target.homeRlvMoney = Utils.findRequiredViewAsType(source, R.id.home_rlv_money, "field 'homeRlvMoney'", RecyclerView.class);
    target.homeRlvOther = Utils.findRequiredViewAsType(source, R.id.home_rlv_other, "field 'homeRlvOther'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'ivBanner'", Banner.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  /**
   * Nulls target first, so a repeated unbind throws IllegalStateException rather than clearing
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_rlv_commonly_used = null;
    target.homeRlvDatalist = null;
    target.homeRlvIn = null;
    target.homeRlvOut = null;
    target.homeRlvForm = null;
    target.homeRlvMoney = null;
    target.homeRlvOther = null;
    target.ivBanner = null;
    target.rlBack = null;
  }
}

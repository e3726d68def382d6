/*
 * Connects HomesFragment43's view fields to views looked up by id in a source view, and later
 * clears them. The constructor fills each bound field with a typed lookup. unbind nulls those same
 * fields and drops the target, so a binding can be released only once.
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

public class HomesFragment43_ViewBinding implements Unbinder {
  private HomesFragment43 target;

  @UiThread
  public HomesFragment43_ViewBinding(HomesFragment43 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when an id is missing or has the
    // wrong type; the quoted field name goes into that failure message.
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

  @Override
  @CallSuper
  public void unbind() {
    HomesFragment43 target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding no longer holds the fragment.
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

/*
 * Connects HomesFragmentDS's eleven @BindView fields to views under a given root view and later
 * clears them. The constructor fetches each id with Utils.findRequiredViewAsType, which throws if
 * a view is missing or has another type. unbind nulls the same fields and clears target, so it can
 * run once; a second call throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.youth.banner.Banner;

public class HomesFragmentDS_ViewBinding implements Unbinder {
  private HomesFragmentDS target;

  /**
   * The fields are filled at once on construction, so the fragment's views are usable as soon as
   * this returns.
   */
  @UiThread
  public HomesFragmentDS_ViewBinding(HomesFragmentDS target, View source) {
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
    target.ll_cy = Utils.findRequiredViewAsType(source, R.id.ll_cy, "field 'll_cy'", LinearLayout.class);
    target.rl_rwl_info = Utils.findRequiredViewAsType(source, R.id.rl_rwl_info, "field 'rl_rwl_info'", RelativeLayout.class);
  }

  /**
   * Clears target before the fields, so any later call sees null and throws instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomesFragmentDS target = this.target;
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
    target.ll_cy = null;
    target.rl_rwl_info = null;
  }
}

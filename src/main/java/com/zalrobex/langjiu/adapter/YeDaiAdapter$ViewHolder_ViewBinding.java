/*
 * Binds and releases the tv_yedai view of a YeDaiAdapter.ViewHolder through ButterKnife's Unbinder
 * contract.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class YeDaiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YeDaiAdapter.ViewHolder target;

  @UiThread
  public YeDaiAdapter$ViewHolder_ViewBinding(YeDaiAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with id tv_yedai, or if that view is
    // not a CustumBgTextView.
    target.tv_yedai = Utils.findRequiredViewAsType(source, R.id.tv_yedai, "field 'tv_yedai'", CustumBgTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeDaiAdapter.ViewHolder target = this.target;
    // Because target is cleared after the first call, a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yedai = null;
  }
}

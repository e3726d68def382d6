/*
 * Finds the name and count TextViews of a StoreGoodsAdapter row and stores them in its ViewHolder.
 * It throws IllegalStateException if either view is missing or has another type.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class StoreGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreGoodsAdapter.ViewHolder target;

  @UiThread
  public StoreGoodsAdapter$ViewHolder_ViewBinding(StoreGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled before the fields are cleared.
    StoreGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
  }
}

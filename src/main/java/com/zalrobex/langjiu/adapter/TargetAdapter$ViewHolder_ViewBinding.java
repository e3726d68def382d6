/*
 * Finds the four views of a TargetAdapter.ViewHolder in its item view by id and stores them in the
 * holder's fields, then sets those fields back to null in unbind. The constructor fills the
 * holder, and unbind may run only once after that.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class TargetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TargetAdapter.ViewHolder holder;

  @UiThread
  public TargetAdapter$ViewHolder_ViewBinding(TargetAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so item_target must contain all four ids.
    holder.tvTarget = Utils.findRequiredViewAsType(view, R.id.tv_target, "field 'tvTarget'", TextView.class);
    holder.tv_target_address = Utils.findRequiredViewAsType(view, R.id.tv_target_address, "field 'tv_target_address'", TextView.class);
    holder.parentDealerNameTv = Utils.findRequiredViewAsType(view, R.id.parent_dealer_name_tv, "field 'parentDealerNameTv'", TextView.class);
    holder.mTargetType = Utils.findRequiredViewAsType(view, R.id.target_type_tv, "field 'mTargetType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference before clearing the fields makes a second unbind call fail at
    // the null check instead of running again.
    this.holder = null;

    holder.tvTarget = null;
    holder.tv_target_address = null;
    holder.parentDealerNameTv = null;
    holder.mTargetType = null;
  }
}

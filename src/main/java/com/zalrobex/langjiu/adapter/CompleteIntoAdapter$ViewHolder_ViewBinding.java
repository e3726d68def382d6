/*
 * Copies the tv_name and tv_count TextViews from an item_goods row into a
 * CompleteIntoAdapter.ViewHolder and nulls them on unbind. Either lookup throws if its view is
 * missing or is not a TextView. Once the holder reference is cleared, a repeated unbind throws.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class CompleteIntoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompleteIntoAdapter.ViewHolder holder;

  @UiThread
  public CompleteIntoAdapter$ViewHolder_ViewBinding(CompleteIntoAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteIntoAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvCount = null;
  }
}

/*
 * Binds the exception-code and description text views of the exception row holder by id in the row
 * layout, and clears both fields again on unbind.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class CompleteOutWarehouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompleteOutWarehouseAdapter.ViewHolder target;

  @UiThread
  public CompleteOutWarehouseAdapter$ViewHolder_ViewBinding(CompleteOutWarehouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the row layout must contain both views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOutWarehouseAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
  }
}

/*
 * Butter Knife binding for a single-code row: the constructor finds the code text view, and unbind
 * nulls it after clearing its target.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutWarehouseOrderIdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutWarehouseOrderIdAdapter.ViewHolder target;

  @UiThread
  public OutWarehouseOrderIdAdapter$ViewHolder_ViewBinding(OutWarehouseOrderIdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_code is missing or not a TextView.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OutWarehouseOrderIdAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
  }
}

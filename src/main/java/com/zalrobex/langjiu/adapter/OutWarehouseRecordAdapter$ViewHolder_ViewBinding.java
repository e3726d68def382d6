/*
 * Wires the row holder's description text view to the row view on construction and clears it on
 * unbind, so the holder stops referring to that view.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class OutWarehouseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutWarehouseRecordAdapter.ViewHolder target;

  @UiThread
  public OutWarehouseRecordAdapter$ViewHolder_ViewBinding(OutWarehouseRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWarehouseRecordAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}

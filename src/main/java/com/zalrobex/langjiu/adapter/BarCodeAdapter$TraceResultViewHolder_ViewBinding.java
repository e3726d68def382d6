/*
 * Looks up tv_barCode in a row view, stores it in a BarCodeAdapter.TraceResultViewHolder, and
 * clears it on unbind. The lookup throws if the row has no TextView with that id.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class BarCodeAdapter$TraceResultViewHolder_ViewBinding implements Unbinder {
  private BarCodeAdapter.TraceResultViewHolder holder;

  @UiThread
  public BarCodeAdapter$TraceResultViewHolder_ViewBinding(BarCodeAdapter.TraceResultViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_barCode = Utils.findRequiredViewAsType(source, R.id.tv_barCode, "field 'tv_barCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeAdapter.TraceResultViewHolder holder = this.holder;
    // The holder reference marks the binding as live; a second unbind throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_barCode = null;
  }
}

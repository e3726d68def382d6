/*
 * Binds the name TextView, the logistics TextView and the nested RecyclerView of a
 * TraceResultAdapter.TraceResultViewHolder from its item view. unbind nulls the three fields and
 * throws if it is called again.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class TraceResultAdapter$TraceResultViewHolder_ViewBinding implements Unbinder {
  private TraceResultAdapter.TraceResultViewHolder holder;

  @UiThread
  public TraceResultAdapter$TraceResultViewHolder_ViewBinding(
      TraceResultAdapter.TraceResultViewHolder holder, View view) {
    this.holder = holder;

    holder.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvLogisticsInfo = Utils.findRequiredViewAsType(view, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    // rv_trace_product is the same id the box and product holders bind from item_trace.
    holder.rvTraceProduct = Utils.findRequiredViewAsType(view, R.id.rv_trace_product, "field 'rvTraceProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceResultAdapter.TraceResultViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before the fields ensures that a repeated unbind fails instead of
    // running twice.
    this.holder = null;

    holder.tvProductName = null;
    holder.tvLogisticsInfo = null;
    holder.rvTraceProduct = null;
  }
}

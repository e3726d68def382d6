/*
 * Binds the name TextView, the logistics TextView and the nested RecyclerView of a
 * TraceProductAdapter.TraceProductViewHolder by id. unbind clears all three fields and may run
 * only once.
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

public class TraceProductAdapter$TraceProductViewHolder_ViewBinding implements Unbinder {
  private TraceProductAdapter.TraceProductViewHolder holder;

  @UiThread
  public TraceProductAdapter$TraceProductViewHolder_ViewBinding(
      TraceProductAdapter.TraceProductViewHolder holder, View view) {
    this.holder = holder;

    holder.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvLogisticsInfo = Utils.findRequiredViewAsType(view, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    // The nested list id is rv_trace_product, shared with the other holders that use item_trace.
    holder.rvTraceBox = Utils.findRequiredViewAsType(view, R.id.rv_trace_product, "field 'rvTraceBox'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceProductAdapter.TraceProductViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder first makes any later unbind call throw at the null check above.
    this.holder = null;

    holder.tvProductName = null;
    holder.tvLogisticsInfo = null;
    holder.rvTraceBox = null;
  }
}

/*
 * Binds the name TextView, the logistics TextView and the nested RecyclerView of a
 * TraceBoxAdapter.TraceBoxViewHolder from its item view. unbind clears the three fields and throws
 * if it is called a second time.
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

public class TraceBoxAdapter$TraceBoxViewHolder_ViewBinding implements Unbinder {
  private TraceBoxAdapter.TraceBoxViewHolder holder;

  @UiThread
  public TraceBoxAdapter$TraceBoxViewHolder_ViewBinding(TraceBoxAdapter.TraceBoxViewHolder holder,
      View view) {
    this.holder = holder;

    holder.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvLogisticsInfo = Utils.findRequiredViewAsType(view, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    // The nested list uses id rv_trace_product, the same id the other item_trace holders bind,
    // even though this field is named rvTraceBar.
    holder.rvTraceBar = Utils.findRequiredViewAsType(view, R.id.rv_trace_product, "field 'rvTraceBar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceBoxAdapter.TraceBoxViewHolder holder = this.holder;
    // The holder is set only in the constructor and nulled only here, so a null holder marks an
    // earlier unbind.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvProductName = null;
    holder.tvLogisticsInfo = null;
    holder.rvTraceBar = null;
  }
}

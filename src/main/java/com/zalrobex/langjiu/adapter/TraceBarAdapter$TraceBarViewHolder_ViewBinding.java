/*
 * Finds the eight TextViews of a TraceBarAdapter.TraceBarViewHolder in its item view and assigns
 * them to the holder's fields. unbind later nulls all eight, so the holder stops referencing the
 * views. The constructor must run before unbind, and unbind may run only once.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class TraceBarAdapter$TraceBarViewHolder_ViewBinding implements Unbinder {
  private TraceBarAdapter.TraceBarViewHolder holder;

  @UiThread
  public TraceBarAdapter$TraceBarViewHolder_ViewBinding(TraceBarAdapter.TraceBarViewHolder holder,
      View view) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // message names the field, for example field 'tvProductId'. item_trace_details must therefore
    // provide all eight ids.
    holder.tvProductId = Utils.findRequiredViewAsType(view, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    holder.tvProductOutType = Utils.findRequiredViewAsType(view, R.id.tv_product_out_type, "field 'tvProductOutType'", TextView.class);
    holder.tvProductDate = Utils.findRequiredViewAsType(view, R.id.tv_product_date, "field 'tvProductDate'", TextView.class);
    holder.tvProductOwner = Utils.findRequiredViewAsType(view, R.id.tv_product_owner, "field 'tvProductOwner'", TextView.class);
    holder.tvProductSource = Utils.findRequiredViewAsType(view, R.id.tv_product_source, "field 'tvProductSource'", TextView.class);
    holder.tvOutboundTarget = Utils.findRequiredViewAsType(view, R.id.tv_outbound_target, "field 'tvOutboundTarget'", TextView.class);
    holder.tvActualOutboundTarget = Utils.findRequiredViewAsType(view, R.id.tv_actual_outbound_target, "field 'tvActualOutboundTarget'", TextView.class);
    holder.tvOperator = Utils.findRequiredViewAsType(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceBarAdapter.TraceBarViewHolder holder = this.holder;
    // The holder is null only after an earlier unbind, so a repeated call throws instead of
    // clearing the fields a second time.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling each field lets the views be released even if the holder object outlives them.
    holder.tvProductId = null;
    holder.tvProductOutType = null;
    holder.tvProductDate = null;
    holder.tvProductOwner = null;
    holder.tvProductSource = null;
    holder.tvOutboundTarget = null;
    holder.tvActualOutboundTarget = null;
    holder.tvOperator = null;
  }
}

/*
 * Butter Knife view binding for TransferGoodsOutWarehouseOrderAdapter.ViewHolder. The constructor
 * finds seven text views and the status button in the row and assigns them to the holder. unbind
 * releases the holder and nulls every field, so a later bind on the same holder must rebind first.
 * Calling unbind twice throws IllegalStateException.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class TransferGoodsOutWarehouseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferGoodsOutWarehouseOrderAdapter.ViewHolder holder;

  @UiThread
  public TransferGoodsOutWarehouseOrderAdapter$ViewHolder_ViewBinding(TransferGoodsOutWarehouseOrderAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Each lookup is required: a missing view or a wrong type throws at bind time, naming the
    // field.
    holder.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    holder.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    holder.tvShipmentTarget = Utils.findRequiredViewAsType(source, R.id.tv_shipment_target, "field 'tvShipmentTarget'", TextView.class);
    holder.tvShipmentParty = Utils.findRequiredViewAsType(source, R.id.tv_shipment_party, "field 'tvShipmentParty'", TextView.class);
    holder.tvReceivingParty = Utils.findRequiredViewAsType(source, R.id.tv_receiving_party, "field 'tvReceivingParty'", TextView.class);
    holder.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TransferGoodsOutWarehouseOrderAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tvOrderId = null;
    holder.tvGoodsName = null;
    holder.tvDate = null;
    holder.tvOrderStatus = null;
    holder.tvShipmentTarget = null;
    holder.tvShipmentParty = null;
    holder.tvReceivingParty = null;
    holder.btnStatus = null;
  }
}

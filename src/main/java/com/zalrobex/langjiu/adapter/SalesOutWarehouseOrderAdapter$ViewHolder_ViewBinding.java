/*
 * Connects the eight fields of SalesOutWarehouseOrderAdapter.ViewHolder to views in an inflated
 * row and releases them again. ButterKnife.bind in the holder's constructor creates this object,
 * and the Unbinder it returns is what clears the fields.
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

public class SalesOutWarehouseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesOutWarehouseOrderAdapter.ViewHolder target;

  @UiThread
  public SalesOutWarehouseOrderAdapter$ViewHolder_ViewBinding(
      SalesOutWarehouseOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type. A layout that drops one of these ids therefore fails at bind time, not later with a
    // null field.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvShipmentTarget = Utils.findRequiredViewAsType(source, R.id.tv_shipment_target, "field 'tvShipmentTarget'", TextView.class);
    target.tvShipmentParty = Utils.findRequiredViewAsType(source, R.id.tv_shipment_party, "field 'tvShipmentParty'", TextView.class);
    target.tvReceivingParty = Utils.findRequiredViewAsType(source, R.id.tv_receiving_party, "field 'tvReceivingParty'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once: target is nulled before the fields are cleared, so a second call
    // throws.
    SalesOutWarehouseOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvGoodsName = null;
    target.tvDate = null;
    target.tvOrderStatus = null;
    target.tvShipmentTarget = null;
    target.tvShipmentParty = null;
    target.tvReceivingParty = null;
    target.btnStatus = null;
  }
}

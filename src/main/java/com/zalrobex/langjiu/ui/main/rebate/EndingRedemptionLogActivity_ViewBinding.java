/*
 * Looks up the log screen's five header text views and its log RecyclerView in the inflated tree,
 * and writes them into the activity's fields. unbind clears them again.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class EndingRedemptionLogActivity_ViewBinding implements Unbinder {
  private EndingRedemptionLogActivity target;

  /**
   * Required lookups fail on the spot, naming the quoted field, when an id is missing or has
   * another view type, so no field is left null once construction returns.
   */
  @UiThread
  public EndingRedemptionLogActivity_ViewBinding(EndingRedemptionLogActivity target, View source) {
    this.target = target;

    target.tvOutWarehouseDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_document_number, "field 'tvOutWarehouseDocumentNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.rvBarCode = Utils.findRequiredViewAsType(source, R.id.rv_bar_code, "field 'rvBarCode'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndingRedemptionLogActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutWarehouseDocumentNumber = null;
    target.tvStatus = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.rvBarCode = null;
  }
}

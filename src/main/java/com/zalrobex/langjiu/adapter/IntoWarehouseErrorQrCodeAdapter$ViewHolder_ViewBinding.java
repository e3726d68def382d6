/*
 * Connects the reason TextView and the nested MyListView of an IntoWarehouseErrorQrCodeAdapter row
 * holder to views found by id, and clears both in unbind. A second unbind throws.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class IntoWarehouseErrorQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind.
   */
  private IntoWarehouseErrorQrCodeAdapter.ViewHolder target;

  @UiThread
  public IntoWarehouseErrorQrCodeAdapter$ViewHolder_ViewBinding(
      IntoWarehouseErrorQrCodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The nested list must be a MyListView with this id, or the lookup fails and names the field.
    target.lvErrorCode = Utils.findRequiredViewAsType(source, R.id.lv_error_code, "field 'lvErrorCode'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntoWarehouseErrorQrCodeAdapter.ViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.lvErrorCode = null;
  }
}

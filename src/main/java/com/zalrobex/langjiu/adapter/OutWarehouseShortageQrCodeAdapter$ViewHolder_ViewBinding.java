/*
 * Looks up the shortage row's reason text and nested error-code list in the row view and assigns
 * them to the holder; unbind nulls both fields and detaches this binder from the holder.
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

public class OutWarehouseShortageQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutWarehouseShortageQrCodeAdapter.ViewHolder target;

  @UiThread
  public OutWarehouseShortageQrCodeAdapter$ViewHolder_ViewBinding(OutWarehouseShortageQrCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.lvErrorCode = Utils.findRequiredViewAsType(source, R.id.lv_error_code, "field 'lvErrorCode'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWarehouseShortageQrCodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.lvErrorCode = null;
  }
}

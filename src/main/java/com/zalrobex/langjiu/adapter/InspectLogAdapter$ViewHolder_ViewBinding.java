/*
 * Connects the three TextView fields of an InspectLogAdapter row holder to the views with matching
 * ids in the row, and clears them again in unbind. A binding can be unbound only once.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InspectLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private InspectLogAdapter.ViewHolder target;

  @UiThread
  public InspectLogAdapter$ViewHolder_ViewBinding(InspectLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no TextView with this id; the quoted field name identifies the field in
    // the error.
    target.tvInspectName = Utils.findRequiredViewAsType(source, R.id.tv_inspect_name, "field 'tvInspectName'", TextView.class);
    target.tvInspectTime = Utils.findRequiredViewAsType(source, R.id.tv_inspect_time, "field 'tvInspectTime'", TextView.class);
    target.tvInspectQrCode = Utils.findRequiredViewAsType(source, R.id.tv_inspect_qr_code, "field 'tvInspectQrCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectLogAdapter.ViewHolder target = this.target;
    // Reaching this line means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInspectName = null;
    target.tvInspectTime = null;
    target.tvInspectQrCode = null;
  }
}

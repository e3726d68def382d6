/*
 * Binds the exception-code and description text views of the exception row holder by id, and
 * clears both again on unbind.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ExceptionQrCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExceptionQrCodeAdapter.ViewHolder target;

  @UiThread
  public ExceptionQrCodeAdapter$ViewHolder_ViewBinding(ExceptionQrCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view is
    // not a TextView.
    target.tvExceptionCode = Utils.findRequiredViewAsType(source, R.id.tv_exception_code, "field 'tvExceptionCode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionQrCodeAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExceptionCode = null;
    target.tvDesc = null;
  }
}

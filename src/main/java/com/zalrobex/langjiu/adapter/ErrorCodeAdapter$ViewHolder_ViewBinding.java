/*
 * Binds the single code text view of the error-code row holder by id and clears it again on
 * unbind.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ErrorCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErrorCodeAdapter.ViewHolder target;

  @UiThread
  public ErrorCodeAdapter$ViewHolder_ViewBinding(ErrorCodeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with a message naming the field if tv_code is absent or is not a TextView.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCodeAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
  }
}

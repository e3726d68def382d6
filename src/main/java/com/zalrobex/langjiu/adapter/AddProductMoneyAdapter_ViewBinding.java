/*
 * Fills the three @BindView fields of an AddProductMoneyAdapter from a given root view and clears
 * them again in unbind. Each lookup throws if the id is missing or has another view type. unbind
 * can run once; the second call throws.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class AddProductMoneyAdapter_ViewBinding implements Unbinder {
  private AddProductMoneyAdapter target;

  @UiThread
  public AddProductMoneyAdapter_ViewBinding(AddProductMoneyAdapter target, View source) {
    this.target = target;

    // The quoted strings are used only in the exception message when a lookup fails.
    target.ctAddProduct = Utils.findRequiredViewAsType(source, R.id.ct_add_product, "field 'ctAddProduct'", CustumBgTextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductMoneyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a later unbind hits the guard above.
    this.target = null;

    target.ctAddProduct = null;
    target.tvDelete = null;
    target.etNum = null;
  }
}

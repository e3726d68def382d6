/*
 * Butter Knife binding for the order ID picker. The constructor finds each bound view by ID under
 * the source view and stores it in the activity's field, and unbind nulls those fields again.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SelectOutWarehouseOrderIdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private SelectOutWarehouseOrderIdActivity target;

  @UiThread
  public SelectOutWarehouseOrderIdActivity_ViewBinding(SelectOutWarehouseOrderIdActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and it names the field
    // in the message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.lvSelectOrderId = Utils.findRequiredViewAsType(source, R.id.lv_select_order_id, "field 'lvSelectOrderId'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOutWarehouseOrderIdActivity target = this.target;
    // A second unbind fails loudly rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.lvSelectOrderId = null;
  }
}

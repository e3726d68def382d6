/*
 * Wires RecipientsOutWarehouseOrderActivity's views from a root view and later releases them. The
 * constructor looks up six required views by id, stores them in the activity's fields, and sends
 * clicks on the right-hand title text to the activity's onViewClicked. unbind nulls those fields
 * and detaches the listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecipientsOutWarehouseOrderActivity_ViewBinding implements Unbinder {
  private RecipientsOutWarehouseOrderActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listener after
   * tvRightText has been nulled.
   */
  private View tvRightTextView;

  @UiThread
  public RecipientsOutWarehouseOrderActivity_ViewBinding(final RecipientsOutWarehouseOrderActivity target,
                                                         View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View once, so one reference serves the typed field, the listener and
    // tvRightTextView.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientsOutWarehouseOrderActivity target = this.target;
    // A second call finds target already null and throws here instead of failing later on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.lvOutboundOrder = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}

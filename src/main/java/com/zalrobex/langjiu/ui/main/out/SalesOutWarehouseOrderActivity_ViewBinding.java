/*
 * Connects the outbound order list screen to its views. The constructor looks up six views by id
 * and assigns them to the activity's fields. Only the right-hand title text is clickable, and its
 * listener calls the activity's no-argument onViewClicked. unbind() clears those fields and that
 * single listener, and it may be called only once.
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

public class SalesOutWarehouseOrderActivity_ViewBinding implements Unbinder {
  private SalesOutWarehouseOrderActivity target;

  /**
   * Kept so unbind() can detach the listener after the activity's tvRightText field is nulled.
   */
  private View tvRightTextView;

  /**
   * Runs after the layout is inflated. A missing or mistyped id throws IllegalStateException
   * naming the quoted field.
   */
  @UiThread
  public SalesOutWarehouseOrderActivity_ViewBinding(SalesOutWarehouseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // The debouncing listener suppresses repeated quick taps, so one tap opens only one new
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOutWarehouseOrderActivity target = this.target;
    // A repeated unbind() throws instead of failing on the already-null listener reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.lvOutboundOrder = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // class.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}

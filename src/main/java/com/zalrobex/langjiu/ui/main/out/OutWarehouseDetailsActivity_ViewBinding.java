/*
 * Binds the bill detail screen for Butter Knife. Fifteen plain view fields are looked up directly.
 * The cancel button and the error area are each looked up once, cast to their field types and
 * given debounced click listeners that both call the activity's onViewClicked. The two clickable
 * views are also kept in their own fields, so unbind can remove their listeners after clearing all
 * seventeen view fields on the activity.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class OutWarehouseDetailsActivity_ViewBinding implements Unbinder {
  private OutWarehouseDetailsActivity target;

  /**
   * Held separately from target.btnCancel because unbind nulls the activity fields before
   * detaching listeners.
   */
  private View viewBtnCancel;

  private View viewRlHasError;

  @UiThread
  public OutWarehouseDetailsActivity_ViewBinding(final OutWarehouseDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, remembered, then given its
    // listener.
    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAssociateId = Utils.findRequiredViewAsType(source, R.id.tv_associate_id, "field 'tvAssociateId'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvOrgan = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tvOrgan'", TextView.class);
    target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
    // Looked up as MyListView, so the layout must declare that class or a subclass at this id.
    target.lvReceivedCount = Utils.findRequiredViewAsType(source, R.id.lv_received_count, "field 'lvReceivedCount'", MyListView.class);
    // findRequiredView checks only that the id exists; castView on the next line throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // The debouncing listener ignores a click that follows an earlier one before the main thread
    // has run its posted re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both clickable views route to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_has_error, "field 'rlHasError' and method 'onViewClicked'");
    target.rlHasError = Utils.castView(view, R.id.rl_has_error, "field 'rlHasError'", RelativeLayout.class);
    viewRlHasError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWarehouseDetailsActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvOrderId = null;
    target.tvDate = null;
    target.tvAssociateId = null;
    target.tvShipper = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvPattern = null;
    target.tvOperator = null;
    target.tvOrgan = null;
    target.tvReceivedCount = null;
    target.lvReceivedCount = null;
    target.btnCancel = null;
    target.rlHasError = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewRlHasError.setOnClickListener(null);
    viewRlHasError = null;
  }
}

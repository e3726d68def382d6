/*
 * Connects the views of InventoryDetailsActivity to its fields from a source view, and sends
 * clicks on the in and out buttons to onViewClicked through debouncing listeners. The constructor
 * fills the fields. unbind clears them and detaches both listeners. unbind works only once: a
 * second call finds the target already null and throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InventoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; the null check there is what detects
   * a repeated unbind.
   */
  private InventoryDetailsActivity target;

  /**
   * The button views are kept here, apart from the target's fields, so unbind can still reach them
   * to remove their listeners after those fields are nulled.
   */
  private View btnInView;

  private View btnOutView;

  @UiThread
  public InventoryDetailsActivity_ViewBinding(final InventoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup takes a view id, a description used in the error when the view is missing or has
    // the wrong type, and the expected class.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvRestCount = Utils.findRequiredViewAsType(source, R.id.tv_rest_count, "field 'tvRestCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvCmrCount = Utils.findRequiredViewAsType(source, R.id.tv_cmr_count, "field 'tvCmrCount'", TextView.class);
    target.tvCmdCount = Utils.findRequiredViewAsType(source, R.id.tv_cmd_count, "field 'tvCmdCount'", TextView.class);
    // This view feeds both a field and a click method, so it is fetched once with
    // findRequiredView; castView then checks its type before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_in, "field 'btnIn' and method 'onViewClicked'");
    target.btnIn = Utils.castView(view, R.id.btn_in, "field 'btnIn'", ImageView.class);
    btnInView = view;
    // The listener hands the clicked view to the activity's handler, which uses its id to choose
    // between the inbound and outbound screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", ImageView.class);
    btnOutView = view;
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
    InventoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.tvRestCount = null;
    target.tvTotalCount = null;
    target.tvCmrCount = null;
    target.tvCmdCount = null;
    target.btnIn = null;
    target.btnOut = null;

    // The anonymous listener holds the final target reference, so clearing it stops the button
    // from keeping the activity reachable.
    btnInView.setOnClickListener(null);
    btnInView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
  }
}

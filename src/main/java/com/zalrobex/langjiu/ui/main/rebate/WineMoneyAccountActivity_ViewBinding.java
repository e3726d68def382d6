/*
 * Connects a WineMoneyAccountActivity instance to the views of an already inflated layout and
 * later detaches it. The constructor looks up each id under source and stores the view in the
 * matching activity field. Clicks on three of those views go to the activity's single
 * onViewClicked handler. unbind may run only once and undoes all of it. The three clickable views
 * are also kept in this object's own fields, so unbind can still remove their listeners after the
 * activity fields are cleared.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class WineMoneyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private WineMoneyAccountActivity target;

  /**
   * Held only so unbind can remove the click listener; the next two fields serve the same purpose
   * for their views.
   */
  private View rebateInstructionsView;

  private View morePaymentDetailsView;

  private View wmrButtonView;

  @UiThread
  public WineMoneyAccountActivity_ViewBinding(final WineMoneyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain every id bound here. The text names both a field and a method because this view is
    // also a click source.
    view = Utils.findRequiredView(source, R.id.tv_wine_money_rebate_instructions, "field 'tvWineMoneyRebateInstructions' and method 'onViewClicked'");
    target.tvWineMoneyRebateInstructions = Utils.castView(view, R.id.tv_wine_money_rebate_instructions, "field 'tvWineMoneyRebateInstructions'", TextView.class);
    rebateInstructionsView = view;
    // The debouncing listener passes the clicked view through, so onViewClicked tells the three
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display values are found and cast in one step, with no listener and no extra
    // reference kept here.
    target.tvWineMoneyAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_available_balance, "field 'tvWineMoneyAvailableBalance'", TextView.class);
    target.tvWineMoneyAccumulatedWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_accumulated_withdrawal_amount, "field 'tvWineMoneyAccumulatedWithdrawalAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_wine_money_more_payment_details, "field 'btnWineMoneyMorePaymentDetails' and method 'onViewClicked'");
    target.btnWineMoneyMorePaymentDetails = Utils.castView(view, R.id.btn_wine_money_more_payment_details, "field 'btnWineMoneyMorePaymentDetails'", Button.class);
    morePaymentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_money_info = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tv_money_info'", TextView.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    target.tv_hx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tv_hx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wmr, "field 'btn_wmr' and method 'onViewClicked'");
    target.btn_wmr = Utils.castView(view, R.id.btn_wmr, "field 'btn_wmr'", Button.class);
    wmrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
    target.tv_06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv_06'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineMoneyAccountActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object is marked unbound; the steps below work on the local copy.
    this.target = null;

    target.tvWineMoneyRebateInstructions = null;
    target.tvWineMoneyAvailableBalance = null;
    target.tvWineMoneyAccumulatedWithdrawalAmount = null;
    target.recyclerView = null;
    target.btnWineMoneyMorePaymentDetails = null;
    target.tv_money_info = null;
    target.tv_frozen = null;
    target.tv_hx = null;
    target.btn_wmr = null;
    target.tv_05 = null;
    target.tv_06 = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured target parameter.
    rebateInstructionsView.setOnClickListener(null);
    rebateInstructionsView = null;
    morePaymentDetailsView.setOnClickListener(null);
    morePaymentDetailsView = null;
    wmrButtonView.setOnClickListener(null);
    wmrButtonView = null;
  }
}

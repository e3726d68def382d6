/*
 * Wires WineMoneyPaymentDetailsActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and attaches click listeners to the two selector rows, both
 * routed to onViewClicked. unbind reverses this once, nulling every field and removing both
 * listeners so the activity's views can be released. The constructor must run after the layout is
 * inflated, because a missing view fails at once.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

/**
 * Binds the fields and clicks of WineMoneyPaymentDetailsActivity, in the shape of the other bindings.
 */
public class WineMoneyPaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; whether it is null tells if the bindings are still live.
   */
  private WineMoneyPaymentDetailsActivity target;

  /**
   * The clickable rows are kept here, apart from the activity fields, so unbind can remove their
   * listeners.
   */
  private View llWineMoneyPayYearMonthView;
  private View llWineMoneyPayTypeView;

  @UiThread
  public WineMoneyPaymentDetailsActivity_ViewBinding(final WineMoneyPaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvWineMoneyPayYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_pay_year_month, "field 'tvWineMoneyPayYearMonth'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // which binding needs it.
    view = Utils.findRequiredView(source, R.id.ll_wine_money_pay_year_month, "field 'llWineMoneyPayYearMonth' and method 'onViewClicked'");
    target.llWineMoneyPayYearMonth = Utils.castView(view, R.id.ll_wine_money_pay_year_month, "field 'llWineMoneyPayYearMonth'", LinearLayout.class);
    llWineMoneyPayYearMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both rows call the same onViewClicked, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.tvWineMoneyMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_income, "field 'tvWineMoneyMonthIncome'", TextView.class);
    target.tvWineMoneyMonthIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_income_value, "field 'tvWineMoneyMonthIncomeValue'", TextView.class);
    target.tvWineMoneyMonthExpend = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_expend, "field 'tvWineMoneyMonthExpend'", TextView.class);
    target.tvWineMoneyMonthExpendValue = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_expend_value, "field 'tvWineMoneyMonthExpendValue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWineMoneyPayType = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_pay_type, "field 'tvWineMoneyPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wine_money_pay_type, "field 'llWineMoneyPayType' and method 'onViewClicked'");
    target.llWineMoneyPayType = Utils.castView(view, R.id.ll_wine_money_pay_type, "field 'llWineMoneyPayType'", LinearLayout.class);
    llWineMoneyPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlWineMoneyPayType = Utils.findRequiredViewAsType(source, R.id.rl_wine_money_pay_type, "field 'rlWineMoneyPayType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineMoneyPaymentDetailsActivity target = this.target;
    // A second unbind throws instead of failing on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWineMoneyPayYearMonth = null;
    target.llWineMoneyPayYearMonth = null;
    target.tvWineMoneyMonthIncome = null;
    target.tvWineMoneyMonthIncomeValue = null;
    target.tvWineMoneyMonthExpend = null;
    target.tvWineMoneyMonthExpendValue = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvWineMoneyPayType = null;
    target.llWineMoneyPayType = null;
    target.rlWineMoneyPayType = null;

    // Listeners come off last, after the fields, through the views saved in the constructor.
    llWineMoneyPayYearMonthView.setOnClickListener(null);
    llWineMoneyPayYearMonthView = null;
    llWineMoneyPayTypeView.setOnClickListener(null);
    llWineMoneyPayTypeView = null;
  }
}

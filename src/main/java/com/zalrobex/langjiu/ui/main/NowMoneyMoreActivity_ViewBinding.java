/*
 * Binds NowMoneyMoreActivity's annotated view fields and click handler to views found by id in the
 * source view. The constructor looks up and casts each required view and sends clicks on the month
 * row, the back control and the type row to target.onViewClicked. It keeps those three views so
 * unbind can remove their listeners. unbind clears the target, nulls every bound field and
 * listener, and throws IllegalStateException if called a second time.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NowMoneyMoreActivity_ViewBinding implements Unbinder {
  private NowMoneyMoreActivity target;

  /**
   * Holds the month row, which is both a field and a click target; backView and selectTypeView are
   * click targets only.
   */
  private View timeView;

  private View backView;

  private View selectTypeView;

  @UiThread
  public NowMoneyMoreActivity_ViewBinding(final NowMoneyMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and castView fails when the view is not a
    // LinearLayout; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.nmm_lly_time, "field 'nmmLlyTime' and method 'onViewClicked'");
    target.nmmLlyTime = Utils.castView(view, R.id.nmm_lly_time, "field 'nmmLlyTime'", LinearLayout.class);
    timeView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nmmTvSr = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_income, "field 'nmmTvSr'", TextView.class);
    target.nmmTvJiu = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_expend, "field 'nmmTvJiu'", TextView.class);
    target.nmmRlySelecttype = Utils.findRequiredViewAsType(source, R.id.nmm_rly_selecttype, "field 'nmmRlySelecttype'", RelativeLayout.class);
    target.nmmTvSelecttype = Utils.findRequiredViewAsType(source, R.id.nmm_tv_selecttype, "field 'nmmTvSelecttype'", TextView.class);
    target.nmmTvTime = Utils.findRequiredViewAsType(source, R.id.nmm_tv_time, "field 'nmmTvTime'", TextView.class);
    target.nmmTvSrnum = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_income_value, "field 'nmmTvSrnum'", TextView.class);
    target.nmmTvJiunum = Utils.findRequiredViewAsType(source, R.id.tv_wine_money_month_expend_value, "field 'nmmTvJiunum'", TextView.class);
    target.nmmRlvList = Utils.findRequiredViewAsType(source, R.id.nmm_rlv_list, "field 'nmmRlvList'", RecyclerView.class);
    target.nmmSrflyRefresh = Utils.findRequiredViewAsType(source, R.id.nmm_srfly_refresh, "field 'nmmSrflyRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id differs from nmm_rly_selecttype bound above as nmmRlySelecttype, so two separate
    // views are looked up.
    view = Utils.findRequiredView(source, R.id.nmm_lly_selecttype, "method 'onViewClicked'");
    selectTypeView = view;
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
    NowMoneyMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind stops at the check above.
    this.target = null;

    target.nmmLlyTime = null;
    target.nmmTvSr = null;
    target.nmmTvJiu = null;
    target.nmmRlySelecttype = null;
    target.nmmTvSelecttype = null;
    target.nmmTvTime = null;
    target.nmmTvSrnum = null;
    target.nmmTvJiunum = null;
    target.nmmRlvList = null;
    target.nmmSrflyRefresh = null;

    // Removing the listeners drops their references to the activity, which the constructor's
    // anonymous classes captured.
    timeView.setOnClickListener(null);
    timeView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
  }
}

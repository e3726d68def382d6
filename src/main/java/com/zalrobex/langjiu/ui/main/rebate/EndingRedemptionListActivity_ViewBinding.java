/*
 * Binds the list screen's tab bar, pager and search row into the activity. Clicks on the search
 * row go to onViewClicked through a debouncing listener. unbind reverses both and may run only
 * once.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class EndingRedemptionListActivity_ViewBinding implements Unbinder {
  private EndingRedemptionListActivity target;

  /**
   * Kept so unbind can still reach the search view and detach its listener after the target
   * reference is cleared.
   */
  private View viewRlSearch;

  @UiThread
  public EndingRedemptionListActivity_ViewBinding(final EndingRedemptionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap is
    // delivered to onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndingRedemptionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rlSearch = null;

    // Detaching the listener releases the anonymous class, which holds the activity captured as
    // final target.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}

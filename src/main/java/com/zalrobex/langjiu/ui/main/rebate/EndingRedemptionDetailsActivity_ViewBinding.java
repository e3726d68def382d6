/*
 * Looks up the details screen's tab bar, pager and eight text views in the inflated view tree and
 * stores them in the activity's fields. unbind clears those fields again. The constructor is
 * marked to run on the UI thread and must finish before the activity touches any of these fields.
 * unbind may be called only once.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class EndingRedemptionDetailsActivity_ViewBinding implements Unbinder {
  private EndingRedemptionDetailsActivity target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong class fails
   * here, naming the quoted field, instead of leaving a null field that crashes later.
   */
  @UiThread
  public EndingRedemptionDetailsActivity_ViewBinding(EndingRedemptionDetailsActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvOutWarehouseDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_document_number, "field 'tvOutWarehouseDocumentNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv06'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndingRedemptionDetailsActivity target = this.target;
    // The first call nulls the target reference, so any second call throws rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvOutWarehouseDocumentNumber = null;
    target.tvStatus = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tv06 = null;
  }
}

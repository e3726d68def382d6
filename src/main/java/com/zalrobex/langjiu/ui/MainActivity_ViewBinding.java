/*
 * Fills MainActivity's bound view fields by id from a source view and clears them again on unbind;
 * each id and field name must match the @BindView annotations in MainActivity.
 */
package com.zalrobex.langjiu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alpha_indicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    target.atv_my_first = Utils.findRequiredViewAsType(source, R.id.atv_my_first, "field 'atv_my_first'", AlphaTabView.class);
    target.todolistNav = Utils.findRequiredViewAsType(source, R.id.todolist_nav, "field 'todolistNav'", AlphaTabView.class);
    target.myInventory = Utils.findRequiredViewAsType(source, R.id.atv_my_inventory, "field 'myInventory'", AlphaTabView.class);
    target.inspectLog = Utils.findRequiredViewAsType(source, R.id.atv_inspect_log, "field 'inspectLog'", AlphaTabView.class);
    target.atv_my_info = Utils.findRequiredViewAsType(source, R.id.atv_my_info, "field 'atv_my_info'", AlphaTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is cleared on the first call; the fields are then
    // nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.alphaIndicator = null;
    target.atv_my_first = null;
    target.todolistNav = null;
    target.myInventory = null;
    target.inspectLog = null;
    target.atv_my_info = null;
  }
}

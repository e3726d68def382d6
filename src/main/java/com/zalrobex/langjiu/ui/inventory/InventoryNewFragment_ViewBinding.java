/*
 * Looks up the fragment's view fields by resource id and connects the warehouse filter button's
 * clicks to onViewClicked. unbind undoes this: it clears every field it set and removes the click
 * listener.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryNewFragment_ViewBinding implements Unbinder {
  private InventoryNewFragment target;

  /**
   * Kept here so unbind can still detach the click listener, since it also sets target.mScreenBtn
   * to null.
   */
  private View viewScreenBtn;

  @UiThread
  public InventoryNewFragment_ViewBinding(final InventoryNewFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws when a required view is missing; the description string names the field
    // in that error.
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", TextView.class);
    target.tvCancelQuery = Utils.findRequiredViewAsType(source, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    target.tvOutOrder = Utils.findRequiredViewAsType(source, R.id.tv_out_order, "field 'tvOutOrder'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.mInventoryScreenLayout = Utils.findRequiredViewAsType(source, R.id.inventory_screen_layout, "field 'mInventoryScreenLayout'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.inventory_scrolview, "field 'mScrollView'", NestedScrollView.class);
    target.mInventoryCountTv = Utils.findRequiredViewAsType(source, R.id.inventory_count_tv, "field 'mInventoryCountTv'", TextView.class);
    // Looked up once and used both for the field cast and for the click listener, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.inventory_warehouse_screen_btn, "field 'mScreenBtn' and method 'onViewClicked'");
    target.mScreenBtn = Utils.castView(view, R.id.inventory_warehouse_screen_btn, "field 'mScreenBtn'", TextView.class);
    viewScreenBtn = view;
    // Butter Knife's debouncing listener ignores a rapid repeated click, so onViewClicked does not
    // run twice for a double tap.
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
    InventoryNewFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.tvCancelQuery = null;
    target.tvOutOrder = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.mInventoryScreenLayout = null;
    target.mScrollView = null;
    target.mInventoryCountTv = null;
    target.mScreenBtn = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls back
    // into the fragment.
    viewScreenBtn.setOnClickListener(null);
    viewScreenBtn = null;
  }
}

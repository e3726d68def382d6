/*
 * Looks up the seven view fields of InventoryJCYFragment by id and clears them again through
 * ButterKnife's Unbinder. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryJCYFragment_ViewBinding implements Unbinder {
  private InventoryJCYFragment target;

  /**
   * Every lookup is required and throws if the id is missing or the view has another class.
   */
  @UiThread
  public InventoryJCYFragment_ViewBinding(InventoryJCYFragment target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    // The id lv_inventory is read here as a RecyclerView, while InventoryFragment_ViewBinding
    // reads the same id as a ListView, so each class's layout must hold the matching view type
    // under that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_inventory, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryJCYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.etSearchView = null;
    // Once these fields are cleared, the null check on refreshLayout in updateDocument is what
    // keeps an event that arrives after unbind from touching the view.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

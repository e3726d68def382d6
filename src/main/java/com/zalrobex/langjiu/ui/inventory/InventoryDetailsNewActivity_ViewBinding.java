/*
 * Connects nine views of InventoryDetailsNewActivity to its fields from a source view, and clears
 * them again in unbind. No click listeners are set here; the activity attaches its own in
 * initViews and setListener. A second unbind finds the target null and throws
 * IllegalStateException.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InventoryDetailsNewActivity_ViewBinding implements Unbinder {
  private InventoryDetailsNewActivity target;

  @UiThread
  public InventoryDetailsNewActivity_ViewBinding(InventoryDetailsNewActivity target,
      View source) {
    this.target = target;

    // etSearchView is looked up as a plain TextView, which matches the activity's field type; the
    // activity uses it as a clickable date label.
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", TextView.class);
    target.tvCancelQuery = Utils.findRequiredViewAsType(source, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    target.tvOutOrder = Utils.findRequiredViewAsType(source, R.id.tv_out_order, "field 'tvOutOrder'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means that any later unbind fails at the check above instead of
    // clearing fields twice.
    this.target = null;

    target.etSearchView = null;
    target.tvCancelQuery = null;
    target.tvOutOrder = null;
    target.recyclerView = null;
    // After this, refreshLayout is null, which the activity's updateDocument checks for before it
    // calls refreshLayout.k().
    target.refreshLayout = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
  }
}

/*
 * Connects QueryOutWarehouseOrderActivity's annotated view fields to views in a given source view
 * and routes taps on the cancel text to onViewClicked. The constructor performs every lookup and
 * wires the click listener; unbind reverses each of these steps once.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryOutWarehouseOrderActivity_ViewBinding implements Unbinder {
  private QueryOutWarehouseOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View cancelQueryView;

  @UiThread
  public QueryOutWarehouseOrderActivity_ViewBinding(final QueryOutWarehouseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    cancelQueryView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryOutWarehouseOrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.tvCancelQuery = null;
    target.lvOutboundOrder = null;
    target.refreshLayout = null;

    cancelQueryView.setOnClickListener(null);
    cancelQueryView = null;
  }
}

/*
 * Connects QueryOutWarehouseOrderNewActivity's annotated view fields to views in a given source
 * view and routes cancel taps to onViewClicked. The constructor does every lookup and wires the
 * listener; unbind nulls each field and detaches the listener.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryOutWarehouseOrderNewActivity_ViewBinding implements Unbinder {
  private QueryOutWarehouseOrderNewActivity target;

  /**
   * Kept so that unbind can clear the listener on the same view it was set on.
   */
  private View cancelQueryView;

  @UiThread
  public QueryOutWarehouseOrderNewActivity_ViewBinding(
      final QueryOutWarehouseOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // quoted field in the error.
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    cancelQueryView = view;
    // The debouncing listener suppresses rapid repeat taps, so finish is not called twice by a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryOutWarehouseOrderNewActivity target = this.target;
    // The first unbind nulls target, so any second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.tvCancelQuery = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    cancelQueryView.setOnClickListener(null);
    cancelQueryView = null;
  }
}

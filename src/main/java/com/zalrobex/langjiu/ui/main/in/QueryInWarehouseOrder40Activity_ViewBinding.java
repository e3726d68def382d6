/*
 * Connects the search screen's view fields to the inflated layout and routes cancel taps to
 * onViewClicked. The constructor assigns the four views and installs the click listener. unbind
 * sets the fields to null and removes that listener.
 */
package com.zalrobex.langjiu.ui.main.in;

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

public class QueryInWarehouseOrder40Activity_ViewBinding implements Unbinder {
  private QueryInWarehouseOrder40Activity target;

  /**
   * Kept so that unbind can remove the listener it installed on this view.
   */
  private View viewCancelQuery;

  @UiThread
  public QueryInWarehouseOrder40Activity_ViewBinding(final QueryInWarehouseOrder40Activity target,
      View source) {
    this.target = target;

    View view;
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    viewCancelQuery = view;
    // DebouncingOnClickListener passes a tap to doClick only when it is not a repeat of a tap
    // handled an instant earlier, so a rapid double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryInWarehouseOrder40Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.tvCancelQuery = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewCancelQuery.setOnClickListener(null);
    viewCancelQuery = null;
  }
}

/*
 * Butter Knife binding for the order search activity. The constructor finds the search box, the
 * cancel text, the list and the refresh layout in the source view and stores them in the target's
 * fields; a view that is missing or of the wrong type makes the lookup fail. The cancel view gets
 * a debouncing click listener that calls onViewClicked. unbind may run only once: it clears those
 * fields and the click listener, and a second call throws IllegalStateException.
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

public class QueryOutWarehouseOrderNewNewActivity_ViewBinding implements Unbinder {
  private QueryOutWarehouseOrderNewNewActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View cancelQueryView;

  @UiThread
  public QueryOutWarehouseOrderNewNewActivity_ViewBinding(final QueryOutWarehouseOrderNewNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    cancelQueryView = view;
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
    QueryOutWarehouseOrderNewNewActivity target = this.target;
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

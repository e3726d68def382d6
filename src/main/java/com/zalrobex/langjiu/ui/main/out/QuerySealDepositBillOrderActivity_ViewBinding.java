/*
 * Wires QuerySealDepositBillOrderActivity's views from a root view and later releases them. The
 * constructor looks up four required views by id, stores them in the activity's fields, and sends
 * clicks on the cancel text view to the activity's onViewClicked. unbind undoes this by nulling
 * those fields and detaching the listener. The constructor must run before unbind, and unbind may
 * run only once per instance.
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

public class QuerySealDepositBillOrderActivity_ViewBinding implements Unbinder {
  private QuerySealDepositBillOrderActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listener after
   * tvCancelQuery has been nulled.
   */
  private View tvCancelQueryView;

  @UiThread
  public QuerySealDepositBillOrderActivity_ViewBinding(final QuerySealDepositBillOrderActivity target,
                                                       View source) {
    this.target = target;

    View view;
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", ClearEditText.class);
    // The view is fetched as a plain View once, so one reference serves the typed field, the
    // listener and tvCancelQueryView.
    view = Utils.findRequiredView(source, R.id.tv_cancel_query, "field 'tvCancelQuery' and method 'onViewClicked'");
    target.tvCancelQuery = Utils.castView(view, R.id.tv_cancel_query, "field 'tvCancelQuery'", TextView.class);
    tvCancelQueryView = view;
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
    QuerySealDepositBillOrderActivity target = this.target;
    // A second call finds target already null and throws here instead of failing later on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.tvCancelQuery = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    tvCancelQueryView.setOnClickListener(null);
    tvCancelQueryView = null;
  }
}

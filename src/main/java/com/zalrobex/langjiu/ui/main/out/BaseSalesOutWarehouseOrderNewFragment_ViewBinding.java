/*
 * Finds the recycler view, refresh layout and new-order button in the inflated layout and assigns
 * them to the fragment's fields. It also routes the button's clicks to onViewClicked through
 * ButterKnife's debouncing listener, which drops clicks that come too close together. unbind
 * clears the fields and the listener.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSalesOutWarehouseOrderNewFragment_ViewBinding implements Unbinder {
  private BaseSalesOutWarehouseOrderNewFragment target;

  /**
   * Holds the button so that unbind can remove its click listener.
   */
  private View view2131296331;

  @UiThread
  public BaseSalesOutWarehouseOrderNewFragment_ViewBinding(final BaseSalesOutWarehouseOrderNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_scan_code_out_warehouse, "field 'mNewBtn' and method 'onViewClicked'");
    target.mNewBtn = Utils.castView(view, R.id.bt_scan_code_out_warehouse, "field 'mNewBtn'", CustumBgTextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSalesOutWarehouseOrderNewFragment target = this.target;
    // Because target is set to null below, calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mNewBtn = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}

/*
 * Butter Knife binding for the transfer order list. It stores the refresh layout and recycler view
 * in the activity and routes clicks on the right title text to the activity's no-argument
 * onViewClicked.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferInWarehouseActivity_ViewBinding implements Unbinder {
  private TransferInWarehouseActivity target;

  /**
   * Kept so that unbind can remove the click listener, since this view has no activity field.
   */
  private View rightTextView;

  @UiThread
  public TransferInWarehouseActivity_ViewBinding(final TransferInWarehouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    rightTextView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferInWarehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous class, which holds the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}

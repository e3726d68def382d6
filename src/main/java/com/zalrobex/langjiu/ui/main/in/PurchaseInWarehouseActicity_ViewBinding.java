/*
 * Binds refreshLayout and recyclerView in PurchaseInWarehouseActicity and routes clicks on
 * tv_right_text to onViewClicked. Unbind clears both fields and detaches the click listener. The
 * clicked view is kept in a field so the listener can be removed later.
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

public class PurchaseInWarehouseActicity_ViewBinding implements Unbinder {
  private PurchaseInWarehouseActicity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View viewRightText;

  @UiThread
  public PurchaseInWarehouseActicity_ViewBinding(final PurchaseInWarehouseActicity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    viewRightText = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseInWarehouseActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}

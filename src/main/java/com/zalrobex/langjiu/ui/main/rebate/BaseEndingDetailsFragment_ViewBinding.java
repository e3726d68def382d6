/*
 * Binds the fragment's recyclerView and refreshLayout fields to the views with matching ids inside
 * the source view, through Utils.findRequiredViewAsType with the field names as labels. unbind
 * nulls both fields and drops the stored target, so a second unbind throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class BaseEndingDetailsFragment_ViewBinding implements Unbinder {
  private BaseEndingDetailsFragment target;

  @UiThread
  public BaseEndingDetailsFragment_ViewBinding(BaseEndingDetailsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEndingDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

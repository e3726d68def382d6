/*
 * Butter Knife binder that fills refreshLayout from the inflated view and clears it again on
 * unbind; subclass binders chain to it.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseDocumentLookFragment_ViewBinding implements Unbinder {
  private BaseDocumentLookFragment target;

  @UiThread
  public BaseDocumentLookFragment_ViewBinding(BaseDocumentLookFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id, so every subclass layout must contain
    // refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDocumentLookFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}

/*
 * Binds the one TextView of a search-result row into a SearchAdapter.ViewHolder and releases it
 * again. The constructor looks up R.id.content under the row view, failing if it is absent or not
 * a TextView, and unbind nulls the field.
 */
package com.zalrobex.langjiu.ui.main.groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class GrouponCustomerActivity$SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrouponCustomerActivity.SearchAdapter.ViewHolder target;

  @UiThread
  public GrouponCustomerActivity$SearchAdapter$ViewHolder_ViewBinding(GrouponCustomerActivity.SearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponCustomerActivity.SearchAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}

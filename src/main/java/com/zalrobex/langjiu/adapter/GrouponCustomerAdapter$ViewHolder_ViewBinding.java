/*
 * Connects the eight TextView fields of a GrouponCustomerAdapter row holder to the views with
 * matching ids inside the row view, and later detaches them. The constructor fills every field
 * once. unbind clears the stored target and then the fields, so each binding can be unbound only
 * once.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class GrouponCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as already cleared.
   */
  private GrouponCustomerAdapter.ViewHolder target;

  @UiThread
  public GrouponCustomerAdapter$ViewHolder_ViewBinding(GrouponCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and type to exist in the row; the quoted field name
    // identifies the field in the failure message if it does not.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tv_jxs = Utils.findRequiredViewAsType(source, R.id.tv_jxs, "field 'tv_jxs'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvYd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tvYd'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvFileStatus = Utils.findRequiredViewAsType(source, R.id.tv_file_status, "field 'tvFileStatus'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponCustomerAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call is caught by the
    // check above.
    this.target = null;

    target.tvCompanyName = null;
    target.tv_jxs = null;
    target.tvContact = null;
    target.tvYd = null;
    target.tvOrganization = null;
    target.tvFileStatus = null;
    target.tvCustomerType = null;
    target.tvCreateTime = null;
  }
}

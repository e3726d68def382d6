package com.zalrobex.langjiu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ToDoListMoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind.
   */
  private ToDoListMoreDetailActivity target;

  @UiThread
  public ToDoListMoreDetailActivity_ViewBinding(ToDoListMoreDetailActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not a TextView, naming the field in the
    // message. A layout missing any of the nine ids therefore fails at binding time rather than
    // when the detail response arrives.
    target.mOaNumTv = Utils.findRequiredViewAsType(source, R.id.todolist_more_detail_oa_num_tv, "field 'mOaNumTv'", TextView.class);
    target.mConsigneeNameTv = Utils.findRequiredViewAsType(source, R.id.the_consignee_name_tv, "field 'mConsigneeNameTv'", TextView.class);
    target.mConsigneePhoneNumTv = Utils.findRequiredViewAsType(source, R.id.the_consignee_phone_num_tv, "field 'mConsigneePhoneNumTv'", TextView.class);
    target.mConsigneeAddressTv = Utils.findRequiredViewAsType(source, R.id.the_consignee_address_num_tv, "field 'mConsigneeAddressTv'", TextView.class);
    target.mInvoiceInfoTv = Utils.findRequiredViewAsType(source, R.id.invoice_info_tv, "field 'mInvoiceInfoTv'", TextView.class);
    target.mInvoiceNameTv = Utils.findRequiredViewAsType(source, R.id.invoice_name_tv, "field 'mInvoiceNameTv'", TextView.class);
    target.mInvoiceEinNumTv = Utils.findRequiredViewAsType(source, R.id.invoice_ein_num_tv, "field 'mInvoiceEinNumTv'", TextView.class);
    target.mInvoiceAddressTv = Utils.findRequiredViewAsType(source, R.id.invoice_address_tv, "field 'mInvoiceAddressTv'", TextView.class);
    target.mInvoiceAccountTv = Utils.findRequiredViewAsType(source, R.id.invoice_account_tv, "field 'mInvoiceAccountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListMoreDetailActivity target = this.target;
    // Rejects a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.mOaNumTv = null;
    target.mConsigneeNameTv = null;
    target.mConsigneePhoneNumTv = null;
    target.mConsigneeAddressTv = null;
    target.mInvoiceInfoTv = null;
    target.mInvoiceNameTv = null;
    target.mInvoiceEinNumTv = null;
    target.mInvoiceAddressTv = null;
    target.mInvoiceAccountTv = null;
  }
}

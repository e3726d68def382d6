/*
 * Connects ModifyDataActivity's annotated fields and its click handler to the inflated layout, and
 * undoes both in unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the activity. Three clickable views get listeners that all call
 * onViewClicked(View), which then branches on the id. The view references kept here exist so that
 * unbind can detach those listeners, and unbind may run only once per instance.
 */
package com.zalrobex.langjiu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ModifyDataActivity_ViewBinding implements Unbinder {
  private ModifyDataActivity target;

  private View rlBackView;

  private View btnYzmView;

  private View btnConfirmReviseView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type. A
   * layout change that drops one of these ids therefore fails here at bind time rather than later.
   */
  @UiThread
  public ModifyDataActivity_ViewBinding(final ModifyDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRpdPhone = Utils.findRequiredViewAsType(source, R.id.et_rpd_phone, "field 'etRpdPhone'", EditText.class);
    target.etRpdYzm = Utils.findRequiredViewAsType(source, R.id.et_rpd_yzm, "field 'etRpdYzm'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etBankCardname = Utils.findRequiredViewAsType(source, R.id.et_bank_cardname, "field 'etBankCardname'", EditText.class);
    // rl_back and btn_yzm are each stored on a field and also wired to the handler, so one lookup
    // serves both uses. The debouncing listener filters out repeat clicks that arrive too quickly.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", Button.class);
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_confirm_revise has no field in the activity, so only the listener is installed and the
    // view is kept in btnConfirmReviseView.
    view = Utils.findRequiredView(source, R.id.btn_confirm_revise, "method 'onViewClicked'");
    btnConfirmReviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of nulling the fields twice.
   * Afterwards the activity's view fields are null, and none of the listeners set here can reach
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRpdPhone = null;
    target.etRpdYzm = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.etOpeningBank = null;
    target.etAccountName = null;
    target.etBankCardname = null;
    target.rlBack = null;
    target.btnYzm = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    btnConfirmReviseView.setOnClickListener(null);
    btnConfirmReviseView = null;
  }
}

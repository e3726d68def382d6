/*
 * Binds the views of an inbound-warehouse activity layout to that activity's fields and routes
 * clicks on nine of them to its onViewClicked method. The constructor looks each view up under a
 * root view, casts it to the field's type and stores it on the target. Clickable views are also
 * kept in this object's own fields. unbind later nulls the target's view fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.zalrobex.langjiu.ui.main.in;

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
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.view.CustumBgLayout;

public class InWarehouseHaveQrCodeNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, so it doubles as the flag that tells unbind
   * whether the bindings were already cleared.
   */
  private InWarehouseHaveQrCodeNewActivity target;

  /**
   * Kept here, apart from the activity's own fields, so that unbind can still reach each clickable
   * view to remove its listener after the activity's references have been nulled.
   */
  private View viewLlScan;

  private View viewTvRightText;

  private View viewBtnSave;

  private View viewBtnAddCode;

  private View viewTvScanDelete;

  private View viewBtnChangeCamera;

  private View viewCbChooseTarget;

  private View viewCbChooseUser;

  private View viewBtnSubmit;

  /**
   * Must run on the UI thread with source as a view whose subtree holds every id below. A missing
   * id or a view of the wrong class makes a lookup throw, so the activity is never left partly
   * bound.
   */
  @UiThread
  public InWarehouseHaveQrCodeNewActivity_ViewBinding(final InWarehouseHaveQrCodeNewActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception message if the lookup fails.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The view is looked up once, then cast to the field type and reused to attach the listener,
    // so the field and the listener point at the same instance.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    // The anonymous listener captures the final target parameter, which is why unbind must remove
    // it. The debouncing base class drops a second click that arrives before it re-enables itself,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this single handler, so the activity has to tell them apart
        // from the View it receives.
        target.onViewClicked(v);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
    target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scan_goods, "field 'lvScanGoods'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_code, "field 'btn_add_code' and method 'onViewClicked'");
    target.btn_add_code = Utils.castView(view, R.id.btn_add_code, "field 'btn_add_code'", TextView.class);
    viewBtnAddCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_delete, "field 'tv_scan_delete' and method 'onViewClicked'");
    target.tv_scan_delete = Utils.castView(view, R.id.tv_scan_delete, "field 'tv_scan_delete'", TextView.class);
    viewTvScanDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_camera, "field 'btn_change_camera' and method 'onViewClicked'");
    target.btn_change_camera = Utils.castView(view, R.id.btn_change_camera, "field 'btn_change_camera'", TextView.class);
    viewBtnChangeCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only bound to a field; no listener is attached, so clicks on it never reach onViewClicked.
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
    // The cast checks the view against the project's custom layout class, and a layout using
    // another class fails here instead of at first use.
    target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
    viewCbChooseTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_user, "field 'cbChooseUser' and method 'onViewClicked'");
    target.cbChooseUser = Utils.castView(view, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
    viewCbChooseUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
    target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor so the activity's views and listeners can be released once the
   * activity is done with them.
   */
  @Override
  @CallSuper
  public void unbind() {
    InWarehouseHaveQrCodeNewActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so that an exception during the later steps still leaves the
    // binding marked as unbound.
    this.target = null;

    target.rlBack = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.llScan = null;
    target.tvScanTotalCount = null;
    target.lvScanGoods = null;
    target.btnSave = null;
    target.btn_add_code = null;
    target.tv_scan_delete = null;
    target.btn_change_camera = null;
    target.rl_camera = null;
    target.cbChooseTarget = null;
    target.cbChooseUser = null;
    target.tvChooseTargetName = null;
    target.tvChooseUserName = null;
    target.et_remark = null;
    target.btn_submit = null;

    // Listeners are removed after the fields are nulled, using the views held here. Without this
    // step each view would keep a listener that still points at the activity.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnAddCode.setOnClickListener(null);
    viewBtnAddCode = null;
    viewTvScanDelete.setOnClickListener(null);
    viewTvScanDelete = null;
    viewBtnChangeCamera.setOnClickListener(null);
    viewBtnChangeCamera = null;
    viewCbChooseTarget.setOnClickListener(null);
    viewCbChooseTarget = null;
    viewCbChooseUser.setOnClickListener(null);
    viewCbChooseUser = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

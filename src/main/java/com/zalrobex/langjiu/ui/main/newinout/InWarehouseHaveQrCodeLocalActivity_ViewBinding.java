/*
 * Connects an InWarehouseHaveQrCodeLocalActivity to its inflated layout with ButterKnife. The
 * constructor finds each required view by id, casts it into the activity's field and, for tappable
 * views, attaches a debouncing listener that forwards to the activity's onViewClicked. Those
 * tappable views are also kept in this class so unbind can remove their listeners. The order is to
 * construct once after the layout exists, then call unbind once; after unbind each field bound
 * here is null in the activity.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgLayout;

/**
 * @Class: InWarehouseHaveQrCodeLocalActivity_ViewBinding
 * @Description: 入库
 */
public class InWarehouseHaveQrCodeLocalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to refuse a second call.
   */
  private InWarehouseHaveQrCodeLocalActivity target;

  /**
   * Each of these holds a view that got a click listener, kept so unbind can detach it; the input
   * and camera-switch views have no activity field, so this is the only reference to them.
   */
  private View rightTextView;
  private View saveButtonView;
  private View scanDeleteView;
  private View submitButtonView;
  private View chooseTargetView;
  private View chooseUserView;
  private View ovalMaxView;
  private View ovalMaxInputView;
  private View delEcodeView;
  private View inputView;
  private View changeCameraView;

  /**
   * Runs on the main thread because it reads and changes views; source is the root searched for
   * every id.
   */
  @UiThread
  public InWarehouseHaveQrCodeLocalActivity_ViewBinding(InWarehouseHaveQrCodeLocalActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, with the quoted description in the message. A layout edit that drops
    // or retypes one of these ids therefore fails at bind time instead of leaving a null field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views take two steps: findRequiredView returns the plain View, kept for unbind,
    // and castView narrows it to the field's type, throwing if it does not match.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    rightTextView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread post. A second tap on any bound view before then is
    // dropped, which guards against a double save or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All listeners call the same onViewClicked with the tapped view, so the activity tells
        // the eleven sources apart only by the view passed in.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views like this get just a typed lookup here and a null assignment in unbind,
    // with no stored view.
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_delete, "field 'tv_scan_delete' and method 'onViewClicked'");
    target.tv_scan_delete = Utils.castView(view, R.id.tv_scan_delete, "field 'tv_scan_delete'", TextView.class);
    scanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
    // The two choice controls are cast to the app's CustumBgLayout, so the layout must declare
    // that class, or a subclass of it, for these ids.
    target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
    chooseTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_user, "field 'cbChooseUser' and method 'onViewClicked'");
    target.cbChooseUser = Utils.castView(view, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
    chooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
    target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
    // etRemark, and the lists and containers below, get fields but no listener, so they need no
    // entry in unbind's listener section.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_oval_max, "field 'cl_oval_max' and method 'onViewClicked'");
    target.cl_oval_max = Utils.castView(view, R.id.cl_oval_max, "field 'cl_oval_max'", TextView.class);
    ovalMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_oval_max_input, "field 'cl_oval_max_input' and method 'onViewClicked'");
    target.cl_oval_max_input = Utils.castView(view, R.id.cl_oval_max_input, "field 'cl_oval_max_input'", TextView.class);
    ovalMaxInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_send_count = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tv_send_count'", TextView.class);
    target.mHintNotes = Utils.findRequiredViewAsType(source, R.id.san_hint_notes, "field 'mHintNotes'", LinearLayout.class);
    // The four RecyclerViews are only looked up; this class sets no adapter or layout manager on
    // them.
    target.rv_target_error = Utils.findRequiredViewAsType(source, R.id.rv_target_error, "field 'rv_target_error'", RecyclerView.class);
    target.rv_scan_error = Utils.findRequiredViewAsType(source, R.id.rv_scan_error, "field 'rv_scan_error'", RecyclerView.class);
    target.rv_scan_wait = Utils.findRequiredViewAsType(source, R.id.rv_scan_wait, "field 'rv_scan_wait'", RecyclerView.class);
    target.rv_scan_send = Utils.findRequiredViewAsType(source, R.id.rv_scan_send, "field 'rv_scan_send'", RecyclerView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", LinearLayout.class);
    target.rlWait = Utils.findRequiredViewAsType(source, R.id.rl_wait, "field 'rlWait'", LinearLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
    target.scode_info = Utils.findRequiredViewAsType(source, R.id.scode_info, "field 'scode_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_del_ecode, "field 'ct_del_ecode' and method 'onViewClicked'");
    target.ct_del_ecode = Utils.castView(view, R.id.ct_del_ecode, "field 'ct_del_ecode'", TextView.class);
    delEcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_input and tv_change_camera are bound for clicks only, so the description names just the
    // method and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_camera, "method 'onViewClicked'");
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InWarehouseHaveQrCodeLocalActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on the binding no longer references the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the old layout's views; activity code
    // that runs after unbind sees null in each of them.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.llScan = null;
    target.tvScanTotalCount = null;
    target.btnSave = null;
    target.tv_scan_delete = null;
    target.mSubmitBtn = null;
    target.rl_camera = null;
    target.cbChooseTarget = null;
    target.cbChooseUser = null;
    target.tvChooseTargetName = null;
    target.tvChooseUserName = null;
    target.etRemark = null;
    target.cl_oval_max = null;
    target.cl_oval_max_input = null;
    target.tv_send_count = null;
    target.mHintNotes = null;
    target.rv_target_error = null;
    target.rv_scan_error = null;
    target.rv_scan_wait = null;
    target.rv_scan_send = null;
    target.rlError = null;
    target.rlWait = null;
    target.rlSend = null;
    target.scode_info = null;
    target.ct_del_ecode = null;

    // Listeners are removed through the stored views, since two of them have no activity field.
    // Each stored view is then nulled, so this binding holds neither the activity nor any view
    // once unbind finishes.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    scanDeleteView.setOnClickListener(null);
    scanDeleteView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    chooseTargetView.setOnClickListener(null);
    chooseTargetView = null;
    chooseUserView.setOnClickListener(null);
    chooseUserView = null;
    ovalMaxView.setOnClickListener(null);
    ovalMaxView = null;
    ovalMaxInputView.setOnClickListener(null);
    ovalMaxInputView = null;
    delEcodeView.setOnClickListener(null);
    delEcodeView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
  }
}

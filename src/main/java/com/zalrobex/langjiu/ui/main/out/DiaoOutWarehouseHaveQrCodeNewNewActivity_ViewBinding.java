/*
 * Connects an activity's view fields and click handling to the views found under a given root, and
 * releases them again on demand. The constructor looks up each required view by resource id, casts
 * it to the field's declared type and stores it on the target. Clickable views also get a
 * debouncing listener that forwards every click to the target's single onViewClicked method, and
 * the binding keeps its own reference to each of those views. unbind reverses both steps exactly
 * once: it nulls the target's fields, then detaches and forgets each listener view, so it may run
 * only after construction and never twice.
 */
package com.zalrobex.langjiu.ui.main.out;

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
 * Implements Unbinder so the owner can release every binding made here through one unbind call.
 */
public class DiaoOutWarehouseHaveQrCodeNewNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null value is what marks this binding as already
   * released.
   */
  private DiaoOutWarehouseHaveQrCodeNewNewActivity target;

  /**
   * Each of these View fields exists only so unbind can remove the click listener set on that
   * view; they are private and never handed to the activity.
   */
  private View tvRightTextView;

  private View btnSaveView;

  private View tvScanDeleteView;

  private View cbChooseTargetView;

  private View cbChooseUserView;

  private View clOvalMaxView;

  private View clOvalMaxInputView;

  private View cbChooseBillCodeView;

  private View productsCheckMoreView;

  private View delEcodeView;

  private View sealDepositLayoutView;

  private View sealDepositSelectBillView;

  private View sealDepositCheckMoreView;

  private View tvInputView;

  private View btnSubmitView;

  private View tvChangeCameraView;

  /**
   * Must run on the main thread like any view work. If a required id is absent or its view has
   * another type, ButterKnife's Utils throws an IllegalStateException whose message includes the
   * quoted description string, and fields assigned before that point stay set on the target.
   */
  @UiThread
  public DiaoOutWarehouseHaveQrCodeNewNewActivity_ViewBinding(
      DiaoOutWarehouseHaveQrCodeNewNewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: it is found once as a plain View so the
    // same reference can be cast into the target field, remembered for unbind and given the
    // listener.
    View view;
    // Lookup and cast in one step, for views that need a field but no listener.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method because this view serves both; the text
    // only appears in the failure message.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // Remembered separately because unbind clears the target's field before it detaches listeners.
    tvRightTextView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all such listeners
    // and re-enables it with a post to the main thread, so a second tap arriving before that post
    // runs, even on another bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor parameter, not this.target, so this listener keeps the
        // activity reachable until unbind removes it from the view. Every click handler in this
        // constructor calls the same method, so onViewClicked has to branch on the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_delete, "field 'tv_scan_delete' and method 'onViewClicked'");
    target.tv_scan_delete = Utils.castView(view, R.id.tv_scan_delete, "field 'tv_scan_delete'", TextView.class);
    tvScanDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_camera needs a field but no listener; the camera switch is handled through
    // tv_change_camera further down.
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
    // Cast to the app's CustumBgLayout, so a layout that puts a different view class under this id
    // fails here rather than at first use.
    target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
    cbChooseTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_user, "field 'cbChooseUser' and method 'onViewClicked'");
    target.cbChooseUser = Utils.castView(view, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
    cbChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two name texts are bound as plain fields with no listener; only their chooser layouts
    // above react to taps.
    target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
    target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_oval_max, "field 'cl_oval_max' and method 'onViewClicked'");
    // cl_oval_max and cl_oval_max_input are separate ids with separate listener fields, both
    // routed to the same onViewClicked.
    target.cl_oval_max = Utils.castView(view, R.id.cl_oval_max, "field 'cl_oval_max'", TextView.class);
    clOvalMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_oval_max_input, "field 'cl_oval_max_input' and method 'onViewClicked'");
    target.cl_oval_max_input = Utils.castView(view, R.id.cl_oval_max_input, "field 'cl_oval_max_input'", TextView.class);
    clOvalMaxInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_send_count = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tv_send_count'", TextView.class);
    // The field name and the id differ here, for example mQrCodeLayout under
    // sales_out_warehouse_qr_code_layout. A layout rename must be matched on the id, since the
    // quoted name only affects error text.
    target.mQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.sales_out_warehouse_qr_code_layout, "field 'mQrCodeLayout'", LinearLayout.class);
    target.mBillDetailLayout = Utils.findRequiredViewAsType(source, R.id.scan_out_bill_detail_layout, "field 'mBillDetailLayout'", RelativeLayout.class);
    // The listener field is named cbChooseBillCodeView while the target field is
    // mChooseBillCodeLayout; unbind clears both under those names.
    view = Utils.findRequiredView(source, R.id.cb_choose_bill_code_layout, "field 'mChooseBillCodeLayout' and method 'onViewClicked'");
    target.mChooseBillCodeLayout = Utils.castView(view, R.id.cb_choose_bill_code_layout, "field 'mChooseBillCodeLayout'", CustumBgLayout.class);
    cbChooseBillCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScanTodolistDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.scan_todolist_detail_bottom_layout, "field 'mScanTodolistDetailBottomLayout'", RelativeLayout.class);
    target.mScanOutProductSimpleLayout = Utils.findRequiredViewAsType(source, R.id.scan_out_product_simple_detail_layout, "field 'mScanOutProductSimpleLayout'", RelativeLayout.class);
    target.mNotYetProductsNameTv = Utils.findRequiredViewAsType(source, R.id.scan_out_not_yet_sent_product_right_tv, "field 'mNotYetProductsNameTv'", TextView.class);
    target.mNotYetComplexDetailRv = Utils.findRequiredViewAsType(source, R.id.scan_out_product_complex_detail_rv, "field 'mNotYetComplexDetailRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_out_products_check_more_btn, "field 'mProductsCheckMoreBtn' and method 'onViewClicked'");
    target.mProductsCheckMoreBtn = Utils.castView(view, R.id.scan_out_products_check_more_btn, "field 'mProductsCheckMoreBtn'", TextView.class);
    productsCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to the tv_choose_bill_code_name id rather than an id derived from its own field name.
    target.mOperationsSellsOrderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_bill_code_name, "field 'mOperationsSellsOrderNumTv'", TextView.class);
    target.mReceiptComany = Utils.findRequiredViewAsType(source, R.id.scan_out_receipt_company_right_tv, "field 'mReceiptComany'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mIncludeNoCodeLayout = Utils.findRequiredView(source, R.id.include_sales_out_warehouse_no_code_layout, "field 'mIncludeNoCodeLayout'");
    // findRequiredView searches all descendants of source, so views inside an included layout are
    // found directly by their own ids.
    target.mDistributionNoCodeRv = Utils.findRequiredViewAsType(source, R.id.incloude_sales_out_warehouse_no_code_rv, "field 'mDistributionNoCodeRv'", RecyclerView.class);
    // These four RecyclerViews and the three LinearLayout containers after them get no click
    // listener here.
    target.rv_target_error = Utils.findRequiredViewAsType(source, R.id.rv_target_error, "field 'rv_target_error'", RecyclerView.class);
    target.rv_scan_error = Utils.findRequiredViewAsType(source, R.id.rv_scan_error, "field 'rv_scan_error'", RecyclerView.class);
    target.rv_scan_wait = Utils.findRequiredViewAsType(source, R.id.rv_scan_wait, "field 'rv_scan_wait'", RecyclerView.class);
    target.rv_scan_send = Utils.findRequiredViewAsType(source, R.id.rv_scan_send, "field 'rv_scan_send'", RecyclerView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", LinearLayout.class);
    target.rlWait = Utils.findRequiredViewAsType(source, R.id.rl_wait, "field 'rlWait'", LinearLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
    target.scode_info = Utils.findRequiredViewAsType(source, R.id.scode_info, "field 'scode_info'", TextView.class);
    // Unlike the plain text fields around it, ct_del_ecode is tappable and gets its own listener
    // field, delEcodeView.
    view = Utils.findRequiredView(source, R.id.ct_del_ecode, "field 'ct_del_ecode' and method 'onViewClicked'");
    target.ct_del_ecode = Utils.castView(view, R.id.ct_del_ecode, "field 'ct_del_ecode'", TextView.class);
    delEcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three seal-deposit views in this block take taps: the select layout, the select-bill layout
    // and the check-more button; the rest are display fields.
    view = Utils.findRequiredView(source, R.id.seal_deposit_select_layout, "field 'mSealDepositLayout' and method 'onViewClicked'");
    target.mSealDepositLayout = Utils.castView(view, R.id.seal_deposit_select_layout, "field 'mSealDepositLayout'", CustumBgLayout.class);
    sealDepositLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSealDepositTargetNameTv = Utils.findRequiredViewAsType(source, R.id.seal_deposit_select_target_name_tv, "field 'mSealDepositTargetNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seal_deposit_select_bill_layout, "field 'mSealDepositSelectBillLayout' and method 'onViewClicked'");
    target.mSealDepositSelectBillLayout = Utils.castView(view, R.id.seal_deposit_select_bill_layout, "field 'mSealDepositSelectBillLayout'", CustumBgLayout.class);
    sealDepositSelectBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seal_deposit_check_more_btn, "field 'mSealDepositCheckMoreBtn' and method 'onViewClicked'");
    target.mSealDepositCheckMoreBtn = Utils.castView(view, R.id.seal_deposit_check_more_btn, "field 'mSealDepositCheckMoreBtn'", TextView.class);
    sealDepositCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining seal-deposit fields and mHintNotes are display-only and are cleared in unbind
    // along with the others.
    target.mSealDepositMoreRv = Utils.findRequiredViewAsType(source, R.id.seal_deposit_child_bill_rv, "field 'mSealDepositMoreRv'", RecyclerView.class);
    target.mSealDepositSimpleLayout = Utils.findRequiredViewAsType(source, R.id.seal_deposit_item_detail_layout, "field 'mSealDepositSimpleLayout'", LinearLayout.class);
    target.mSealDepositProductNameTv = Utils.findRequiredViewAsType(source, R.id.seal_deposit_product_name_tv, "field 'mSealDepositProductNameTv'", TextView.class);
    target.mSealDepositChildlayout = Utils.findRequiredViewAsType(source, R.id.scan_out_bill_child_seal_deposit_layout, "field 'mSealDepositChildlayout'", RelativeLayout.class);
    target.mSealDepositSelectBillNameTv = Utils.findRequiredViewAsType(source, R.id.seal_deposit_select_bill_target_name_tv, "field 'mSealDepositSelectBillNameTv'", TextView.class);
    target.mSealDepositCountTv = Utils.findRequiredViewAsType(source, R.id.seal_deposit_product_count_right_tv, "field 'mSealDepositCountTv'", TextView.class);
    target.mSealDepositSurplus = Utils.findRequiredViewAsType(source, R.id.seal_deposit_product_surplus_right_tv, "field 'mSealDepositSurplus'", TextView.class);
    target.mSealDepositCreateDate = Utils.findRequiredViewAsType(source, R.id.seal_deposit_create_date_right_tv, "field 'mSealDepositCreateDate'", TextView.class);
    target.mHintNotes = Utils.findRequiredViewAsType(source, R.id.san_hint_notes, "field 'mHintNotes'", LinearLayout.class);
    // From here on, three views are bound for clicks only. No target field receives them, so the
    // activity can reach them only through v in onViewClicked, and their description mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; a missing tv_change_camera still aborts the whole constructor even though
    // every field above is already set.
    view = Utils.findRequiredView(source, R.id.tv_change_camera, "method 'onViewClicked'");
    tvChangeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field clearing below can still reach the activity after
    // this.target is nulled.
    DiaoOutWarehouseHaveQrCodeNewNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call fails at the check above instead of clearing
    // the fields again.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order; the three click-only
    // views have no field to clear. Any read of these fields on the activity after this point sees
    // null.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.llScan = null;
    target.tvScanTotalCount = null;
    target.btnSave = null;
    target.tv_scan_delete = null;
    target.rl_camera = null;
    target.cbChooseTarget = null;
    target.cbChooseUser = null;
    target.tvChooseTargetName = null;
    target.tvChooseUserName = null;
    target.etRemark = null;
    target.cl_oval_max = null;
    target.cl_oval_max_input = null;
    target.tv_send_count = null;
    target.mQrCodeLayout = null;
    target.mBillDetailLayout = null;
    target.mChooseBillCodeLayout = null;
    target.mScanTodolistDetailBottomLayout = null;
    target.mScanOutProductSimpleLayout = null;
    target.mNotYetProductsNameTv = null;
    target.mNotYetComplexDetailRv = null;
    target.mProductsCheckMoreBtn = null;
    target.mOperationsSellsOrderNumTv = null;
    target.mReceiptComany = null;
    target.mIncludeNoCodeLayout = null;
    target.mDistributionNoCodeRv = null;
    target.rv_target_error = null;
    target.rv_scan_error = null;
    target.rv_scan_wait = null;
    target.rv_scan_send = null;
    target.rlError = null;
    target.rlWait = null;
    target.rlSend = null;
    target.scode_info = null;
    target.ct_del_ecode = null;
    target.mSealDepositLayout = null;
    target.mSealDepositTargetNameTv = null;
    target.mSealDepositSelectBillLayout = null;
    target.mSealDepositCheckMoreBtn = null;
    target.mSealDepositMoreRv = null;
    target.mSealDepositSimpleLayout = null;
    target.mSealDepositProductNameTv = null;
    target.mSealDepositChildlayout = null;
    target.mSealDepositSelectBillNameTv = null;
    target.mSealDepositCountTv = null;
    target.mSealDepositSurplus = null;
    target.mSealDepositCreateDate = null;
    target.mHintNotes = null;

    // Each anonymous listener holds the activity and each view holds its listener, so detaching
    // them is what lets the view tree stop referencing the activity. Every listener view field is
    // then nulled so this binding keeps no view either.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvScanDeleteView.setOnClickListener(null);
    tvScanDeleteView = null;
    cbChooseTargetView.setOnClickListener(null);
    cbChooseTargetView = null;
    cbChooseUserView.setOnClickListener(null);
    cbChooseUserView = null;
    clOvalMaxView.setOnClickListener(null);
    clOvalMaxView = null;
    clOvalMaxInputView.setOnClickListener(null);
    clOvalMaxInputView = null;
    cbChooseBillCodeView.setOnClickListener(null);
    cbChooseBillCodeView = null;
    productsCheckMoreView.setOnClickListener(null);
    productsCheckMoreView = null;
    delEcodeView.setOnClickListener(null);
    delEcodeView = null;
    sealDepositLayoutView.setOnClickListener(null);
    sealDepositLayoutView = null;
    sealDepositSelectBillView.setOnClickListener(null);
    sealDepositSelectBillView = null;
    sealDepositCheckMoreView.setOnClickListener(null);
    sealDepositCheckMoreView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvChangeCameraView.setOnClickListener(null);
    tvChangeCameraView = null;
  }
}

/*
 * Wires the purchase in-warehouse QR-code screen's views to fields on its activity and routes
 * their clicks to the activity. The constructor looks up every view by id inside the given root
 * view, stores each one on the activity, and attaches one click listener to each of six clickable
 * views. Every listener forwards the clicked view to the activity's single onViewClicked handler.
 * The untyped clickable views are also kept here so that unbind can detach their listeners later.
 * unbind must run at most once, after which the activity's view fields are null.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zalrobex.langjiu.util.MyListView;

public class PurchaseInWarehouseHasQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose click handler is called; null once unbind has run,
   * which is what marks the bindings as cleared.
   */
  private PurchaseInWarehouseHasQrCodeActivity target;

  /**
   * Each of these untyped view fields is held only so unbind can remove the click listener
   * attached in the constructor.
   */
  private View tvRightTextView;

  private View etChooseTargetView;

  private View btnChooseTargetView;

  private View llScanView;

  private View btnAddView;

  private View btnSubmitView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the lookup throw,
   * with the quoted field description in the message.
   */
  @UiThread
  public PurchaseInWarehouseHasQrCodeActivity_ViewBinding(PurchaseInWarehouseHasQrCodeActivity target,
      View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Shared temporary for the six clickable views: it is looked up untyped, cast for the activity
    // field, then kept untyped for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so one double tap submits or scans once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup-only view with no click handling; the same holds for etAdd, the scan count, the goods
    // list and the choose-target row.
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_choose_target, "field 'etChooseTarget' and method 'onViewClicked'");
    target.etChooseTarget = Utils.castView(view, R.id.et_choose_target, "field 'etChooseTarget'", EditText.class);
    etChooseTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_target, "field 'btnChooseTarget' and method 'onViewClicked'");
    target.btnChooseTarget = Utils.castView(view, R.id.btn_choose_target, "field 'btnChooseTarget'", Button.class);
    btnChooseTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
    target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scan_goods, "field 'lvScanGoods'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llChooseTarget = Utils.findRequiredViewAsType(source, R.id.ll_choose_target, "field 'llChooseTarget'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseInWarehouseHasQrCodeActivity target = this.target;
    // A second call throws here rather than failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is copied to a local first, so the activity's fields can still be cleared
    // after this guard field is reset.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.etChooseTarget = null;
    target.btnChooseTarget = null;
    target.llScan = null;
    target.etAdd = null;
    target.btnAdd = null;
    target.tvScanTotalCount = null;
    target.lvScanGoods = null;
    target.btnSubmit = null;
    target.llChooseTarget = null;

    // Each listener captures the activity, so clearing it stops the views from keeping the
    // activity reachable after unbinding.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    etChooseTargetView.setOnClickListener(null);
    etChooseTargetView = null;
    btnChooseTargetView.setOnClickListener(null);
    btnChooseTargetView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

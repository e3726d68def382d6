/*
 * Wires IWantReceiveGoodsHasQrCodeActivity to its layout. The constructor stores typed views in
 * the activity's fields and, for eight of them, adds a click listener that passes the tapped view
 * to the activity's single onViewClicked method. This object keeps references to those clickable
 * views, so unbind can remove their listeners after it has cleared the activity's fields and
 * dropped target. The constructor must run on the UI thread, and unbind may run only once; a
 * second call throws.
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

public class IWantReceiveGoodsHasQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value is how a repeated unbind is detected.
   */
  private IWantReceiveGoodsHasQrCodeActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, because unbind nulls the
   * activity fields first and then needs these references to remove the listeners.
   */
  private View viewTvRightText;

  private View viewBtnSelect;

  private View viewBtnVerify;

  private View viewLlScan;

  private View viewEtAdd;

  private View viewBtnAdd;

  private View viewBtnSubmitNumber;

  private View viewBtnSubmitOrder;

  @UiThread
  public IWantReceiveGoodsHasQrCodeActivity_ViewBinding(IWantReceiveGoodsHasQrCodeActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once without a type, cast for the field, then
    // given its listener.
    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and onViewClicked, so an error for a missing view
    // reports that both depend on it.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click's reset has
    // run on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // branch on that view to know which control was pressed.
        target.onViewClicked(clicked);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvWaitTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_total_count, "field 'tvWaitTotalCount'", TextView.class);
    target.lvWaitGoods = Utils.findRequiredViewAsType(source, R.id.lv_wait_goods, "field 'lvWaitGoods'", MyListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // btn_select is cast to TextView, so the layout may place any TextView subclass there,
    // including a Button.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", TextView.class);
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The whole ll_scan layout is the click target, so a tap anywhere inside it reaches
    // onViewClicked unless a child handles the tap itself.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // et_add is an input field, yet its clicks are also passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_add, "field 'etAdd' and method 'onViewClicked'");
    target.etAdd = Utils.castView(view, R.id.et_add, "field 'etAdd'", EditText.class);
    viewEtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
    target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scan_goods, "field 'lvScanGoods'", MyListView.class);
    // btn_submitNumber and btn_submitOrder have separate listeners, but both end up in the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submitNumber, "field 'btnSubmitNumber' and method 'onViewClicked'");
    target.btnSubmitNumber = Utils.castView(view, R.id.btn_submitNumber, "field 'btnSubmitNumber'", Button.class);
    viewBtnSubmitNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
    viewBtnSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSendorder = Utils.findRequiredViewAsType(source, R.id.tv_sendorder, "field 'tvSendorder'", TextView.class);
    // Where the field name differs from the id, as with mRemarkTv and tv_order_remark, only this
    // line ties them together, so renaming either side means editing it.
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'mRemarkTv'", TextView.class);
    target.mOrderTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_count, "field 'mOrderTotalCount'", TextView.class);
    target.tvReceiptCompany = Utils.findRequiredViewAsType(source, R.id.tv_receipt_company, "field 'tvReceiptCompany'", TextView.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'mOrderDetail'", TextView.class);
    target.mOaOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_oa_order_num, "field 'mOaOrderNum'", TextView.class);
    target.hint_ma = Utils.findRequiredViewAsType(source, R.id.hint_ma, "field 'hint_ma'", TextView.class);
    target.add_layout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'add_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second unbind fails the
    // null check instead of clearing again.
    IWantReceiveGoodsHasQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvOrderId = null;
    target.tvDate = null;
    target.tvSupplier = null;
    target.tvTotalCount = null;
    target.lvGoods = null;
    target.tvWaitTotalCount = null;
    target.lvWaitGoods = null;
    target.etSearch = null;
    target.btnSelect = null;
    target.btnVerify = null;
    target.llSearch = null;
    target.llScan = null;
    target.etAdd = null;
    target.btnAdd = null;
    target.tvScanTotalCount = null;
    target.lvScanGoods = null;
    target.btnSubmitNumber = null;
    target.btnSubmitOrder = null;
    target.tvSendorder = null;
    target.mRemarkTv = null;
    target.mOrderTotalCount = null;
    target.tvReceiptCompany = null;
    target.mOrderDetail = null;
    target.mOaOrderNum = null;
    target.hint_ma = null;
    target.add_layout = null;

    // Each anonymous listener captures the activity, so setting it to null drops that reference;
    // the stored view fields exist because the activity fields are already null by this point.
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewEtAdd.setOnClickListener(null);
    viewEtAdd = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnSubmitNumber.setOnClickListener(null);
    viewBtnSubmitNumber = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
  }
}

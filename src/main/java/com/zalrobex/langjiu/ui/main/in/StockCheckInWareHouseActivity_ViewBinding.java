/*
 * Butter Knife binding for the stock check-in screen. The constructor looks up every bound view
 * under the source view, stores it in the activity, and wires the save, submit and change-camera
 * views to the activity's onViewClicked(View). unbind reverses this by nulling the fields and
 * removing the three click listeners, and it may run only once.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class StockCheckInWareHouseActivity_ViewBinding implements Unbinder {
  private StockCheckInWareHouseActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so that unbind can still remove
   * their listeners after the fields are cleared.
   */
  private View btnSaveView;
  private View btnSubmitView;
  private View changeCameraView;

  @UiThread
  public StockCheckInWareHouseActivity_ViewBinding(final StockCheckInWareHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because this view serves both as a field and as a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share onViewClicked(View), which must tell them apart by the
        // passed view's ID.
        target.onViewClicked(p0);
      }
    });
    // The submit field is named btn_submit, so the error text quotes that name.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are field-only, so the typed lookup finds and casts each of them in one
    // step.
    target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    target.rv_scan_error = Utils.findRequiredViewAsType(source, R.id.rv_scan_error, "field 'rv_scan_error'", RecyclerView.class);
    target.rv_scan_wait = Utils.findRequiredViewAsType(source, R.id.rv_scan_wait, "field 'rv_scan_wait'", RecyclerView.class);
    target.rv_scan_send = Utils.findRequiredViewAsType(source, R.id.rv_scan_send, "field 'rv_scan_send'", RecyclerView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", LinearLayout.class);
    target.rlWait = Utils.findRequiredViewAsType(source, R.id.rl_wait, "field 'rlWait'", LinearLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // These two views are CustumBgTextView, so a plain TextView at these IDs would fail the
    // lookup.
    target.ctCodeType = Utils.findRequiredViewAsType(source, R.id.ct_code_type, "field 'ctCodeType'", CustumBgTextView.class);
    target.ctBillType = Utils.findRequiredViewAsType(source, R.id.ct_bill_type, "field 'ctBillType'", CustumBgTextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_nc_po_no = Utils.findRequiredViewAsType(source, R.id.tv_nc_po_no, "field 'tv_nc_po_no'", TextView.class);
    target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The field name differs from its ID, dont_need_check_listview, and both must stay in step
    // with the layout and the activity.
    target.mDontCheckRv = Utils.findRequiredViewAsType(source, R.id.dont_need_check_listview, "field 'mDontCheckRv'", RecyclerView.class);
    // The change-camera view has a click handler but no field, so only its listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_change_camera, "method 'onViewClicked'");
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCheckInWareHouseActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.btn_submit = null;
    target.rl_camera = null;
    target.rv_scan_error = null;
    target.rv_scan_wait = null;
    target.rv_scan_send = null;
    target.rlError = null;
    target.rlWait = null;
    target.rlSend = null;
    target.tvOrderId = null;
    target.ctCodeType = null;
    target.ctBillType = null;
    target.tvShipper = null;
    target.tvDate = null;
    target.tv_nc_po_no = null;
    target.tvShipperOrder = null;
    target.tvAccept = null;
    target.tvEndDate = null;
    target.tvRemark = null;
    target.mDontCheckRv = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity through the captured target.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
  }
}

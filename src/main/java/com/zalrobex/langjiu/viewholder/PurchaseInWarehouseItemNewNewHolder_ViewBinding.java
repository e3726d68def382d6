/*
 * Generated ButterKnife binding for PurchaseInWarehouseItemNewNewHolder. The constructor fills 21
 * holder fields with typed views found in the row's root view, and unbind() sets the same fields
 * back to null. It binds a smaller set of views than the Holder40 binding above: none of the
 * driver, storage or other sign buttons, and not the accept-modify button. Construction has to
 * happen before unbind(), and unbind() may succeed only once.
 */
package com.zalrobex.langjiu.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class PurchaseInWarehouseItemNewNewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind(); it serves as the "still bound"
   * flag.
   */
  private PurchaseInWarehouseItemNewNewHolder target;

  /**
   * Runs on the UI thread. Any id missing from source, or bound to a view of another class, makes
   * the lookup throw, so the holder's layout must contain all 21 views with these types.
   */
  @UiThread
  public PurchaseInWarehouseItemNewNewHolder_ViewBinding(PurchaseInWarehouseItemNewNewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    // btnStatus comes from R.id.btn_accept, not from an id matching its field name.
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnStatus'", Button.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    target.tv_nc_po_no = Utils.findRequiredViewAsType(source, R.id.tv_nc_po_no, "field 'tv_nc_po_no'", TextView.class);
    // These two ids and the mNotYet…/mAlready… ids below must be CustumBgTextView in the layout
    // for the typed lookup to pass.
    target.ct_code_type = Utils.findRequiredViewAsType(source, R.id.ct_code_type, "field 'ct_code_type'", CustumBgTextView.class);
    target.ct_bill_type = Utils.findRequiredViewAsType(source, R.id.ct_bill_type, "field 'ct_bill_type'", CustumBgTextView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.tv_product_info = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tv_product_info'", TextView.class);
    target.tv_prodcut_01 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_01, "field 'tv_prodcut_01'", TextView.class);
    target.tv_prodcut_02 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_02, "field 'tv_prodcut_02'", TextView.class);
    target.tv_prodcut_03 = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_03, "field 'tv_prodcut_03'", TextView.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.mNotYetGetTv = Utils.findRequiredViewAsType(source, R.id.not_yet_get_tv, "field 'mNotYetGetTv'", CustumBgTextView.class);
    target.mAlreadyGetSigned = Utils.findRequiredViewAsType(source, R.id.already_get_signed_tv, "field 'mAlreadyGetSigned'", CustumBgTextView.class);
    target.mNotYetSignTv = Utils.findRequiredViewAsType(source, R.id.not_yet_sign_tv, "field 'mNotYetSignTv'", CustumBgTextView.class);
    target.mAlreadySignedSealTv = Utils.findRequiredViewAsType(source, R.id.already_signed_seal_tv, "field 'mAlreadySignedSealTv'", CustumBgTextView.class);
  }

  /**
   * Takes the target into a local and nulls this.target before clearing fields, so a second call
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseInWarehouseItemNewNewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, releasing the row's views. Fields set here must stay
    // in step with the constructor list, or a view reference would outlive unbinding.
    target.tvDate = null;
    target.tv_end_date = null;
    target.tvShipper = null;
    target.btnStatus = null;
    target.tvOrderId = null;
    target.tvGoodsName = null;
    target.tvAccept = null;
    target.tvShipperOrder = null;
    target.tv_nc_po_no = null;
    target.ct_code_type = null;
    target.ct_bill_type = null;
    target.img_status = null;
    target.tv_product_info = null;
    target.tv_prodcut_01 = null;
    target.tv_prodcut_02 = null;
    target.tv_prodcut_03 = null;
    target.ll_product = null;
    target.mNotYetGetTv = null;
    target.mAlreadyGetSigned = null;
    target.mNotYetSignTv = null;
    target.mAlreadySignedSealTv = null;
  }
}

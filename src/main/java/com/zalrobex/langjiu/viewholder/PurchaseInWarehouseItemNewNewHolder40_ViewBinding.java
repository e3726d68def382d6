/*
 * Generated ButterKnife view binding for PurchaseInWarehouseItemNewNewHolder40. The constructor
 * looks up each view in the row's root view by its layout id and assigns it to the matching holder
 * field. unbind() clears those same fields again. Construction must come first, because unbind()
 * relies on the stored target. Calling unbind() a second time throws rather than silently doing
 * nothing.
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

public class PurchaseInWarehouseItemNewNewHolder40_ViewBinding implements Unbinder {
  /**
   * Holds the holder only while bindings are live; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private PurchaseInWarehouseItemNewNewHolder40 target;

  /**
   * Must run on the UI thread. Each Utils.findRequiredViewAsType call throws if the id is absent
   * from the source view or the found view is not of the requested class, so every one of the 26
   * ids must exist in the inflated row layout with the listed widget type.
   */
  @UiThread
  public PurchaseInWarehouseItemNewNewHolder40_ViewBinding(PurchaseInWarehouseItemNewNewHolder40 target,
      View source) {
    this.target = target;

    // The quoted "field '…'" text only names the field in the exception message when the lookup
    // fails; it does not affect which view is found.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.tvShipperOrder = Utils.findRequiredViewAsType(source, R.id.tv_shipper_order, "field 'tvShipperOrder'", TextView.class);
    target.tv_nc_po_no = Utils.findRequiredViewAsType(source, R.id.tv_nc_po_no, "field 'tv_nc_po_no'", TextView.class);
    // These ids must resolve to CustumBgTextView instances; a plain TextView under the same id
    // would make the typed lookup fail.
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
    target.mNotNeedSignTv = Utils.findRequiredViewAsType(source, R.id.not_need_sign_tv, "field 'mNotNeedSignTv'", CustumBgTextView.class);
    // The button ids are used exactly as they appear in R.id; renaming one in the layout without
    // regenerating this binding breaks construction at runtime.
    target.mDriverSignBtn = Utils.findRequiredViewAsType(source, R.id.btn__driver_sign, "field 'mDriverSignBtn'", Button.class);
    target.mStorageMSignBtn = Utils.findRequiredViewAsType(source, R.id.btn_storage_manager_sign, "field 'mStorageMSignBtn'", Button.class);
    target.mXxxSignBtn = Utils.findRequiredViewAsType(source, R.id.btn_xxx_sign, "field 'mXxxSignBtn'", Button.class);
    // The field name and the id differ here: btnStatus is wired to R.id.btn_accept, so searching
    // for "btn_status" will not find where this button comes from.
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnStatus'", Button.class);
    target.mAcceptModify = Utils.findRequiredViewAsType(source, R.id.btn_accept_modify, "field 'mAcceptModify'", Button.class);
  }

  /**
   * Reads target into a local first and clears this.target before touching any field, so the bound
   * state is marked cleared even if nulling later fails. A repeat call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseInWarehouseItemNewNewHolder40 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view hierarchy be collected. After this point,
    // any holder code that still reads these fields gets null.
    target.tvDate = null;
    target.tv_end_date = null;
    target.tvShipper = null;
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
    target.mNotNeedSignTv = null;
    target.mDriverSignBtn = null;
    target.mStorageMSignBtn = null;
    target.mXxxSignBtn = null;
    target.btnStatus = null;
    target.mAcceptModify = null;
  }
}

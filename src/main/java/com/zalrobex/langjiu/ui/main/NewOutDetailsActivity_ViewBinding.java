/*
 * Connects NewOutDetailsActivity's annotated fields to the views under a given root view and later
 * releases them. The constructor looks up each id in source and assigns it to the matching field,
 * failing when a view is missing or of another type. unbind clears target and every field so the
 * activity no longer holds the views. A binding can be unbound once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

public class NewOutDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; null after unbind, which also marks the binding as
   * already cleared.
   */
  private NewOutDetailsActivity target;

  @UiThread
  public NewOutDetailsActivity_ViewBinding(NewOutDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field and only appears in the error message when the lookup fails.
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.tv_out_warehouse_document_number = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_document_number, "field 'tv_out_warehouse_document_number'", TextView.class);
    target.ct_status = Utils.findRequiredViewAsType(source, R.id.ct_status, "field 'ct_status'", CustumBgTextView.class);
    target.ct_code_type = Utils.findRequiredViewAsType(source, R.id.ct_code_type, "field 'ct_code_type'", CustumBgTextView.class);
    target.ct_bill_type = Utils.findRequiredViewAsType(source, R.id.ct_bill_type, "field 'ct_bill_type'", CustumBgTextView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
    target.tv_06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'tv_06'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.gtvNum = Utils.findRequiredViewAsType(source, R.id.gtv_num, "field 'gtvNum'", TextView.class);
    target.gtvPic = Utils.findRequiredViewAsType(source, R.id.gtv_pic, "field 'gtvPic'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the clearing below still reaches
    // the activity.
    NewOutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so none keeps a view.
    target.img_status = null;
    target.tv_out_warehouse_document_number = null;
    target.ct_status = null;
    target.ct_code_type = null;
    target.ct_bill_type = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.tv_06 = null;
    target.tvNum = null;
    target.tvPic = null;
    target.gtvNum = null;
    target.gtvPic = null;
    target.recyclerView = null;
  }
}

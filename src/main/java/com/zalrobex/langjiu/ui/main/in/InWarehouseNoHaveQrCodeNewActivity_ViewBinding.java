/*
 * Butter Knife view binding that wires InWarehouseNoHaveQrCodeNewActivity to its inflated layout.
 * The constructor looks up each required view in source by id, casts it and stores it in the
 * activity's fields. Six of those views also get a click listener that forwards to
 * target.onViewClicked. Those six views are kept in this object so that unbind can detach their
 * listeners. unbind must be called exactly once, after construction; a second call throws.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.view.CustumBgLayout;

public class InWarehouseNoHaveQrCodeNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private InWarehouseNoHaveQrCodeNewActivity target;

  /**
   * Each view* field keeps its own reference to a clickable view, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View viewRightText;

  private View viewProductName;

  private View viewAdd;

  private View viewSubmit;

  private View viewChooseTarget;

  private View viewChooseUser;

  /**
   * Must run on the UI thread; any id missing from source makes the findRequired* calls throw,
   * with the quoted description in the message.
   */
  @UiThread
  public InWarehouseNoHaveQrCodeNewActivity_ViewBinding(final InWarehouseNoHaveQrCodeNewActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup and the cast are split so the same View can be stored in the field, kept for
    // unbind and given a listener; the description names both the field and the method for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener instances share an enabled flag, so a second tap before the main
    // thread re-enables it is dropped and onViewClicked is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    // The product-name EditText also gets a click listener, so tapping it reaches onViewClicked as
    // well as focusing the field.
    view = Utils.findRequiredView(source, R.id.et_product_name, "field 'etProductName' and method 'onViewClicked'");
    target.etProductName = Utils.castView(view, R.id.et_product_name, "field 'etProductName'", EditText.class);
    viewProductName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Piece and bottle counts are plain lookups with no listener; the activity reads them itself.
    target.etPieceCount = Utils.findRequiredViewAsType(source, R.id.et_piece_count, "field 'etPieceCount'", EditText.class);
    target.etBottleCount = Utils.findRequiredViewAsType(source, R.id.et_bottle_count, "field 'etBottleCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mlvProductCount = Utils.findRequiredViewAsType(source, R.id.mlv_product_count, "field 'mlvProductCount'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
    // castView throws if the view under this id is not a CustumBgLayout, so a layout change to
    // another type fails here at bind time.
    target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
    viewChooseTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_user, "field 'cbChooseUser' and method 'onViewClicked'");
    target.cbChooseUser = Utils.castView(view, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
    viewChooseUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Remark and the two chosen-name labels are bound last, only as fields.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
    target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is already null.
    InWarehouseNoHaveQrCodeNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.etProductName = null;
    target.etPieceCount = null;
    target.etBottleCount = null;
    target.ivAdd = null;
    target.mlvProductCount = null;
    target.btnSubmit = null;
    target.cbChooseTarget = null;
    target.cbChooseUser = null;
    target.et_remark = null;
    target.tvChooseTargetName = null;
    target.tvChooseUserName = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by views
    // that may outlive it.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewProductName.setOnClickListener(null);
    viewProductName = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewChooseTarget.setOnClickListener(null);
    viewChooseTarget = null;
    viewChooseUser.setOnClickListener(null);
    viewChooseUser = null;
  }
}

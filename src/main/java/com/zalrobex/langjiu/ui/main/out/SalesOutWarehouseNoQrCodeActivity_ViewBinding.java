/*
 * Connects the sales-outbound entry screen to its layout views and routes taps on its seven
 * clickable views to the activity. The constructor looks up each view by resource id and writes it
 * into the activity's fields. For clickable views it also keeps its own reference and attaches a
 * listener that calls target.onViewClicked with the tapped view. unbind() is the reverse: it
 * clears every field and listener, and it may run only once after construction.
 */
package com.zalrobex.langjiu.ui.main.out;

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

/**
 * Holds the binding between one activity and its views. The activity must keep this object and
 * call unbind() when its views are torn down.
 */
public class SalesOutWarehouseNoQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() runs. unbind() checks this to refuse a second call.
   */
  private SalesOutWarehouseNoQrCodeActivity target;

  /**
   * Clickable views are kept separately from the activity's fields so unbind() can still detach
   * their listeners after those fields are nulled.
   */
  private View tvRightTextView;

  private View etProductNameView;

  private View ivAddView;

  private View btnSubmitView;

  private View cbChooseTargetView;

  private View cbChooseUserView;

  private View cbChooseJiuView;

  /**
   * Must run after the layout is inflated into source. If an id is missing or has the wrong type,
   * the lookup throws IllegalStateException naming the quoted field, so construction fails on the
   * first bad view.
   */
  @UiThread
  public SalesOutWarehouseNoQrCodeActivity_ViewBinding(SalesOutWarehouseNoQrCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is found first as a plain View so the same instance can be cast into the
    // field, stored for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // ButterKnife's debouncing listener suppresses a second click that arrives in quick
    // succession, so a double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same method and passes the tapped view, so the activity
        // must tell the cases apart by that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_product_name, "field 'etProductName' and method 'onViewClicked'");
    target.etProductName = Utils.castView(view, R.id.et_product_name, "field 'etProductName'", EditText.class);
    etProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPieceCount = Utils.findRequiredViewAsType(source, R.id.et_piece_count, "field 'etPieceCount'", EditText.class);
    target.etBottleCount = Utils.findRequiredViewAsType(source, R.id.et_bottle_count, "field 'etBottleCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mlvProductCount = Utils.findRequiredViewAsType(source, R.id.mlv_product_count, "field 'mlvProductCount'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three choose rows are bound as CustumBgLayout. A layout that declares a different type
    // for these ids makes castView throw here.
    view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
    target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
    cbChooseTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choose_user, "field 'cbChooseUser' and method 'onViewClicked'");
    target.cbChooseUser = Utils.castView(view, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
    cbChooseUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
    target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
    // Fields with underscore names are bound like the others. The quoted string must match the
    // field name only for the error message.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_choose_jiu, "field 'cb_choose_jiu' and method 'onViewClicked'");
    target.cb_choose_jiu = Utils.castView(view, R.id.cb_choose_jiu, "field 'cb_choose_jiu'", CustumBgLayout.class);
    cbChooseJiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_choose_jiu_name = Utils.findRequiredViewAsType(source, R.id.tv_choose_jiu_name, "field 'tv_choose_jiu_name'", TextView.class);
  }

  /**
   * Call this once, on the UI thread. Subclasses that override it must call super because of
   * CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalesOutWarehouseNoQrCodeActivity target = this.target;
    // A second unbind() fails fast instead of dereferencing the already-cleared view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on.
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
    target.tvChooseTargetName = null;
    target.tvChooseUserName = null;
    target.et_remark = null;
    target.cb_choose_jiu = null;
    target.tv_choose_jiu_name = null;

    // Removing the listeners breaks the view-to-activity reference that each anonymous listener
    // holds through target.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    etProductNameView.setOnClickListener(null);
    etProductNameView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    cbChooseTargetView.setOnClickListener(null);
    cbChooseTargetView = null;
    cbChooseUserView.setOnClickListener(null);
    cbChooseUserView = null;
    cbChooseJiuView.setOnClickListener(null);
    cbChooseJiuView = null;
  }
}

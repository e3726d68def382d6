/*
 * Looks up each required view by resource id under a source view, checks its type and stores it in
 * a field of the target activity, so that the activity's fields point at its laid-out widgets.
 * Four picture buttons also get debounced click listeners, and all four forward to the same
 * target.onClickedView. unbind reverses the work: it nulls every target field and detaches the
 * four listeners. The constructor must run first and unbind may run only once; a second call
 * throws.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class SalesOutWarehouseDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared,
   * which unbind uses as its guard.
   */
  private SalesOutWarehouseDetailsNewActivity target;

  /**
   * The button views are kept apart from the target's fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewPicBtn1;

  private View viewPicBtn2;

  private View viewPicBtn3;

  private View viewPicBtn4;

  /**
   * Runs on the UI thread; source must contain every id below. Any missing id, or a view of the
   * wrong class, throws at once, and the quoted description names the field in that error.
   */
  @UiThread
  public SalesOutWarehouseDetailsNewActivity_ViewBinding(final SalesOutWarehouseDetailsNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.mTvIsEvents = Utils.findRequiredViewAsType(source, R.id.tv_isevents, "field 'mTvIsEvents'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tvPurchaser'", TextView.class);
    target.mHongBaoTv = Utils.findRequiredViewAsType(source, R.id.tv_honebao, "field 'mHongBaoTv'", TextView.class);
    target.mKaiPiaoTv = Utils.findRequiredViewAsType(source, R.id.tv_kaipiao, "field 'mKaiPiaoTv'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.mUploadPicLayout = Utils.findRequiredViewAsType(source, R.id.out_pic_layout, "field 'mUploadPicLayout'", LinearLayout.class);
    // Fetched untyped first because this one view serves both the mPicTv1 field and the click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.detail_upload_pic_btn_1, "field 'mPicTv1' and method 'onClickedView'");
    target.mPicTv1 = Utils.castView(view, R.id.detail_upload_pic_btn_1, "field 'mPicTv1'", TextView.class);
    viewPicBtn1 = view;
    // The ButterKnife debouncing listener drops a click that arrives before the main thread
    // re-enables clicks, shared across all such listeners, so a fast double tap fires doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same handler, so onClickedView must tell them apart by the
        // clicked view's id.
        target.onClickedView(v);
      }
    });
    // Same pattern as button 1; the local view is reused for each button, and viewPicBtn2 keeps
    // its own reference.
    view = Utils.findRequiredView(source, R.id.detail_upload_pic_btn_2, "field 'mPicTv2' and method 'onClickedView'");
    target.mPicTv2 = Utils.castView(view, R.id.detail_upload_pic_btn_2, "field 'mPicTv2'", TextView.class);
    viewPicBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_upload_pic_btn_3, "field 'mPicTv3' and method 'onClickedView'");
    target.mPicTv3 = Utils.castView(view, R.id.detail_upload_pic_btn_3, "field 'mPicTv3'", TextView.class);
    viewPicBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_upload_pic_btn_4, "field 'mPicTv4' and method 'onClickedView'");
    target.mPicTv4 = Utils.castView(view, R.id.detail_upload_pic_btn_4, "field 'mPicTv4'", TextView.class);
    viewPicBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
    // If a lookup here fails, the exception leaves the button listeners above already attached.
    target.iv_flag_df = Utils.findRequiredViewAsType(source, R.id.iv_flag_df, "field 'iv_flag_df'", ImageView.class);
    target.tv_out_warehouse_type = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_type, "field 'tv_out_warehouse_type'", TextView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    target.tv_box_count = Utils.findRequiredViewAsType(source, R.id.tv_box_count, "field 'tv_box_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOutWarehouseDetailsNewActivity target = this.target;
    // Calling unbind twice fails here, so the owner must unbind exactly once after this binding is
    // built.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    // After this, activity code that reads these fields gets null instead of views from the old
    // layout.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvBottomDivideLine = null;
    target.tvOrderId = null;
    target.tvStatus = null;
    target.mTvIsEvents = null;
    target.tvOperator = null;
    target.tvDate = null;
    target.tvPurchaser = null;
    target.mHongBaoTv = null;
    target.mKaiPiaoTv = null;
    target.tvShipper = null;
    target.lvGoods = null;
    target.tvPrice = null;
    target.tv_remark = null;
    target.mUploadPicLayout = null;
    target.mPicTv1 = null;
    target.mPicTv2 = null;
    target.mPicTv3 = null;
    target.mPicTv4 = null;
    target.iv_flag_df = null;
    target.tv_out_warehouse_type = null;
    target.tvTotalcount = null;
    target.tv_box_count = null;

    // Removing each listener drops the anonymous listener, which holds the target, from the view.
    viewPicBtn1.setOnClickListener(null);
    viewPicBtn1 = null;
    viewPicBtn2.setOnClickListener(null);
    viewPicBtn2 = null;
    viewPicBtn3.setOnClickListener(null);
    viewPicBtn3 = null;
    viewPicBtn4.setOnClickListener(null);
    viewPicBtn4 = null;
  }
}

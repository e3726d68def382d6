/*
 * Connects an IWantReceiveGoodsNoQrCodeActivity to its inflated layout with Butter Knife. The
 * constructor finds each view by resource id, casts it and stores it in the activity's fields.
 * Seven of those views also get a debounced click listener that forwards to the activity's single
 * onViewClicked(View) handler. Those seven views are also kept in fields of this object so that
 * unbind can later detach their listeners. unbind may run only once, after construction; it clears
 * the activity's view fields and those listener references so the views and the activity are no
 * longer linked.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class IWantReceiveGoodsNoQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which checks
     * for null to detect a second unbind call.
     */
    private IWantReceiveGoodsNoQrCodeActivity target;

    /**
     * Only views that received a click listener are saved here, so that unbind can remove those
     * listeners; views with nothing attached need no field.
     */
    private View tvRightTextView;
    private View btnSelectView;
    private View btnVerifyView;
    private View btnSubmitNumberView;
    private View btnSubmitOrderView;
    private View etProductNameView;
    private View ivAddView;

    /**
     * Runs on the UI thread. source must contain every id listed below: each required lookup
     * throws an IllegalStateException naming the field when the id is absent or the view has the
     * wrong class.
     */
    @UiThread
    public IWantReceiveGoodsNoQrCodeActivity_ViewBinding(final IWantReceiveGoodsNoQrCodeActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Reused for each clickable view, because the untyped View is needed both for the typed
        // field and for attaching the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        tvRightTextView = view;
        // Butter Knife's debouncing listener drops clicks that arrive before it re-enables itself
        // on the main thread, so a fast double tap on the right text calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view shares this handler, and the clicked view is passed through
                // so the activity can branch on its id.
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
        // Each click-bound view goes through the same four steps: required lookup, typed cast into
        // the activity field, saving the raw view here, then attaching the listener.
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
        btnSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", TextView.class);
        btnVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submitNumber, "field 'btnSubmitNumber' and method 'onViewClicked'");
        target.btnSubmitNumber = Utils.castView(view, R.id.btn_submitNumber, "field 'btnSubmitNumber'", Button.class);
        btnSubmitNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'btnSubmitOrder' and method 'onViewClicked'");
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
        btnSubmitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The product-name EditText is made clickable too, so a tap on that field is also routed
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.et_product_name, "field 'etProductName' and method 'onViewClicked'");
        target.etProductName = Utils.castView(view, R.id.et_product_name, "field 'etProductName'", EditText.class);
        etProductNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The piece and bottle count fields get no listener, so there is no saved view reference
        // for them and unbind only nulls them.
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
        // This is the last lookup. If any earlier lookup throws, the constructor stops at that
        // point and the later fields stay unset.
        target.mlvProductAndCount = Utils.findRequiredViewAsType(source, R.id.mlv_product_and_count, "field 'mlvProductAndCount'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IWantReceiveGoodsNoQrCodeActivity target = this.target;
        // A second call fails fast here instead of reaching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are reset, so any later unbind sees null and throws.
        this.target = null;

        // Nulls every view field on the activity so it no longer holds views after unbind.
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
        target.btnSubmitNumber = null;
        target.btnSubmitOrder = null;
        target.etProductName = null;
        target.etPieceCount = null;
        target.etBottleCount = null;
        target.ivAdd = null;
        target.mlvProductAndCount = null;

        // Each listener is detached before the reference is dropped; otherwise the view would keep
        // the anonymous listener, which captures the activity as target.
        tvRightTextView.setOnClickListener(null);
        tvRightTextView = null;
        btnSelectView.setOnClickListener(null);
        btnSelectView = null;
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
        btnSubmitNumberView.setOnClickListener(null);
        btnSubmitNumberView = null;
        btnSubmitOrderView.setOnClickListener(null);
        btnSubmitOrderView = null;
        etProductNameView.setOnClickListener(null);
        etProductNameView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}

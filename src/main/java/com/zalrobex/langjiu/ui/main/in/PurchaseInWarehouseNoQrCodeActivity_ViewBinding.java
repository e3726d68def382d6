/*
 * Wires the views of a purchase inbound screen into the fields of
 * PurchaseInWarehouseNoQrCodeActivity and forwards taps on some of them to it. The constructor
 * looks up each view by id in the inflated source, casts it to the field's declared type and
 * stores it on the activity. Five of these views (right title text, product name, add icon, submit
 * button and choose-target layout) also get a debouncing click listener that calls the activity's
 * single onViewClicked. The binding keeps those five views so that unbind can detach their
 * listeners. unbind may run only once; a second call throws.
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

public class PurchaseInWarehouseNoQrCodeActivity_ViewBinding implements Unbinder {
    private PurchaseInWarehouseNoQrCodeActivity target;

    /**
     * The five clickable views are kept here because unbind clears the activity's fields before
     * removing listeners, so these references are the only way left to reach the views.
     */
    private View rightTextView;
    private View productNameView;
    private View addView;
    private View submitView;
    private View chooseTargetView;

    @UiThread
    public PurchaseInWarehouseNoQrCodeActivity_ViewBinding(final PurchaseInWarehouseNoQrCodeActivity target, View source) {
        this.target = target;

        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // becomes that error message; the cast on the next line checks the type separately.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        rightTextView = view;
        // ButterKnife's debouncing listener drops taps that arrive before its re-enable runs, so a
        // double tap does not submit or add twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener here calls the same handler with the tapped view, so
                // onViewClicked must branch on the view's id to tell the five sources apart.
                target.onViewClicked(clicked);
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_product_name, "field 'etProductName' and method 'onViewClicked'");
        target.etProductName = Utils.castView(view, R.id.et_product_name, "field 'etProductName'", EditText.class);
        productNameView = view;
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
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mlvProductCount = Utils.findRequiredViewAsType(source, R.id.mlv_product_count, "field 'mlvProductCount'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
        target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
        chooseTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // cbChooseUser is only bound; unlike cbChooseTarget it gets no click listener here.
        target.cbChooseUser = Utils.findRequiredViewAsType(source, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
        target.et_remark=Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);

        target.tvChooseTargetName=Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
        target.tvChooseUserName=Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PurchaseInWarehouseNoQrCodeActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of
        // dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind hit the guard above.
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
        target.et_remark=null;

        target.tvChooseTargetName=null;
        target.tvChooseUserName=null;
        // Listeners are removed through the saved views because the matching activity fields were
        // nulled just above.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        productNameView.setOnClickListener(null);
        productNameView = null;
        addView.setOnClickListener(null);
        addView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        chooseTargetView.setOnClickListener(null);
        chooseTargetView = null;
    }
}

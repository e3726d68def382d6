/*
 * Binds the views of the sales-out QR-code screen to fields of a
 * SalesOutWarehouseHaveQrCodeActivity and routes their clicks to it, in the Butterknife style. The
 * constructor looks up each view by id in the given source view, stores it in the activity's
 * matching field and, for the nine clickable views, attaches a debouncing listener that calls
 * target.onViewClicked. The clickable views are also kept in this object so that unbind can detach
 * their listeners after it nulls the activity's fields. Call unbind once, after the view hierarchy
 * is no longer used; a second call throws.
 */
package com.zalrobex.langjiu.ui.main.out;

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

public class SalesOutWarehouseHaveQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is null after unbind, and that null is how a repeated
     * unbind is detected.
     */
    private SalesOutWarehouseHaveQrCodeActivity target;

    /**
     * Each of these holds one view that got a click listener, so unbind can remove it; every
     * listener captures the activity, and the views would otherwise keep it reachable.
     */
    private View viewRightText;
    private View viewChooseTarget;
    private View viewScan;
    private View viewAdd;
    private View viewSubmit;
    private View viewChooseTargetLayout;
    private View viewAddCode;
    private View viewScanDelete;
    private View viewChangeCamera;

    /**
     * Must run on the UI thread, once the layout holding all these ids has been inflated into
     * source; a missing id or a view of the wrong class makes Butterknife's Utils throw instead of
     * leaving a null field.
     */
    @UiThread
    public SalesOutWarehouseHaveQrCodeActivity_ViewBinding(final SalesOutWarehouseHaveQrCodeActivity target, View source) {
        this.target = target;

        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The same looked-up view serves both the field and the click binding, so the id is only
        // searched once; the description string only appears in the exception message.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        viewRightText = view;
        // Butterknife's debouncing listener drops clicks that arrive while an earlier one is still
        // pending, so a fast double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here calls the same handler with the clicked view, and that
                // view is the only way the handler can tell the nine sources apart.
                target.onViewClicked(v);
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_choose_target, "field 'etChooseTarget' and method 'onViewClicked'");
        target.etChooseTarget = Utils.castView(view, R.id.et_choose_target, "field 'etChooseTarget'", EditText.class);
        viewChooseTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to RelativeLayout, so the layout must declare ll_scan as one despite its prefix, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
        // Must be a MyListView in the layout; a plain ListView with this id fails the type check.
        target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scan_goods, "field 'lvScanGoods'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_target, "field 'llChooseTarget' and method 'onViewClicked'");
        target.llChooseTarget = Utils.castView(view, R.id.ll_choose_target, "field 'llChooseTarget'", LinearLayout.class);
        viewChooseTargetLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up only as a field with no listener, like rlBack, tvTitle and rl_camera; clicks
        // on it reach nothing through this binding.
        target.add_layout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'add_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_code, "field 'btn_add_code' and method 'onViewClicked'");
        target.btn_add_code = Utils.castView(view, R.id.btn_add_code, "field 'btn_add_code'", TextView.class);
        viewAddCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan_delete, "field 'tv_scan_delete' and method 'onViewClicked'");
        target.tv_scan_delete = Utils.castView(view, R.id.tv_scan_delete, "field 'tv_scan_delete'", TextView.class);
        viewScanDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_camera, "field 'btn_change_camera' and method 'onViewClicked'");
        target.btn_change_camera = Utils.castView(view, R.id.btn_change_camera, "field 'btn_change_camera'", TextView.class);
        viewChangeCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesOutWarehouseHaveQrCodeActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing the listeners
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the instance counts as unbound even before the field clearing below
        // finishes.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.etChooseTarget = null;
        target.llScan = null;
        target.etAdd = null;
        target.btnAdd = null;
        target.tvScanTotalCount = null;
        target.lvScanGoods = null;
        target.btnSubmit = null;
        target.llChooseTarget = null;
        target.add_layout = null;
        target.btn_add_code = null;
        target.tv_scan_delete = null;
        target.btn_change_camera = null;
        target.rl_camera = null;

        // The stored views are still non-null here because only the constructor sets them and only
        // this method clears them.
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewChooseTarget.setOnClickListener(null);
        viewChooseTarget = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewChooseTargetLayout.setOnClickListener(null);
        viewChooseTargetLayout = null;
        viewAddCode.setOnClickListener(null);
        viewAddCode = null;
        viewScanDelete.setOnClickListener(null);
        viewScanDelete = null;
        viewChangeCamera.setOnClickListener(null);
        viewChangeCamera = null;
    }
}

/*
 * Connects the layout's views to the activity's fields and routes six of them to onViewClicked.
 * The constructor looks up each required view in source, assigns it to the target field and, for
 * clickable views, attaches a debouncing listener. It keeps a reference to each of those views.
 * unbind reverses this: it nulls the target's fields, detaches each listener and clears the stored
 * references. It must be called only once per binding.
 */
package com.zalrobex.langjiu.ui.main.in;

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

public class InitializeInWarehouseScanCodeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind, where it also acts as the already-unbound flag checked on the next call.
     */
    private InitializeInWarehouseScanCodeActivity target;

    /**
     * These views get click listeners; they are kept so unbind can remove the listeners.
     */
    private View viewTvRightText;
    private View viewEtChooseTarget;
    private View viewBtnChooseTarget;
    private View viewLlScan;
    private View viewBtnAdd;
    private View viewBtnSubmit;

    @UiThread
    public InitializeInWarehouseScanCodeActivity_ViewBinding(InitializeInWarehouseScanCodeActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is looked up once and then cast, so the same View instance becomes both the
        // field and the listener owner.
        View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        viewTvRightText = view;
        // Butter Knife's debouncing listener ignores a second click on any bound view until the
        // first has been handled, so a double tap cannot, for example, open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.llChooseTarget = Utils.findRequiredViewAsType(source, R.id.ll_choose_target, "field 'llChooseTarget'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_choose_target, "field 'etChooseTarget' and method 'onViewClicked'");
        target.etChooseTarget = Utils.castView(view, R.id.et_choose_target, "field 'etChooseTarget'", EditText.class);
        viewEtChooseTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose_target, "field 'btnChooseTarget' and method 'onViewClicked'");
        target.btnChooseTarget = Utils.castView(view, R.id.btn_choose_target, "field 'btnChooseTarget'", Button.class);
        viewBtnChooseTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        viewLlScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
        target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scan_goods, "field 'lvScanGoods'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitializeInWarehouseScanCodeActivity target = this.target;
        // A second unbind call throws, because the target was nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.llChooseTarget = null;
        target.etChooseTarget = null;
        target.btnChooseTarget = null;
        target.llScan = null;
        target.etAdd = null;
        target.btnAdd = null;
        target.tvScanTotalCount = null;
        target.lvScanGoods = null;
        target.btnSubmit = null;
        // Detaching the listeners drops the anonymous classes' references to the activity, so
        // views outliving it do not keep it reachable.
        viewTvRightText.setOnClickListener(null);
        viewTvRightText = null;
        viewEtChooseTarget.setOnClickListener(null);
        viewEtChooseTarget = null;
        viewBtnChooseTarget.setOnClickListener(null);
        viewBtnChooseTarget = null;
        viewLlScan.setOnClickListener(null);
        viewLlScan = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}

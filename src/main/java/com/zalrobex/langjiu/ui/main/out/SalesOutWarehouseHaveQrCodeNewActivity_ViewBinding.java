/*
 * Binds the views of the newer sales-out QR-code screen to fields of a
 * SalesOutWarehouseHaveQrCodeNewActivity and sends their clicks to it, in the Butterknife style.
 * The constructor finds each view by id in the source view, stores it in the activity field of the
 * same name, and gives twelve clickable views a debouncing listener that calls
 * target.onViewClicked. Each of those twelve views is also kept here so unbind can remove its
 * listener after nulling the activity's fields. The layout must contain every id looked up, with
 * the declared view class, or construction throws. Unbind is allowed only once.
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
import com.zalrobex.langjiu.view.CustumBgLayout;

public class SalesOutWarehouseHaveQrCodeNewActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind, which makes any later unbind call throw.
     */
    private SalesOutWarehouseHaveQrCodeNewActivity target;

    /**
     * One entry per view that received a click listener; unbind uses them to detach listeners that
     * hold the activity, which includes viewSubmit even though its view has no field in the
     * activity.
     */
    private View viewRightText;
    private View viewChooseTarget;
    private View viewScan;
    private View viewAdd;
    private View viewSave;
    private View viewChooseTargetLayout;
    private View viewAddCode;
    private View viewScanDelete;
    private View viewChangeCamera;
    private View viewChooseTargetBox;
    private View viewChooseUser;
    private View viewSubmit;

    /**
     * Runs on the UI thread after the layout is inflated; each lookup below either yields a view
     * of the requested class or throws, so the activity never sees a null field from this
     * constructor.
     */
    @UiThread
    public SalesOutWarehouseHaveQrCodeNewActivity_ViewBinding(final SalesOutWarehouseHaveQrCodeNewActivity target, View source) {
        this.target = target;

        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        viewRightText = view;
        // Debounced, so repeated taps that arrive before the first click is handled call
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same method with the tapped view, so the handler
                // has to tell them apart by that view.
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
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        // Declared as a RelativeLayout here, so changing ll_scan to another layout class in XML
        // breaks the cast.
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
        target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scan_goods, "field 'lvScanGoods'", MyListView.class);
        // Takes the place that btn_submit has in the older binding; btn_submit is still bound
        // further down, but only for clicks.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewSave = view;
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
        // Both choose views must be CustumBgLayout instances in the layout; they take clicks,
        // while the names shown beside them come from the two plain TextViews looked up after
        // them.
        view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
        target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
        viewChooseTargetBox = view;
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
        target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
        target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
        // Looked up without a listener, so clicks on the remark field are not routed to
        // onViewClicked.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Only a click is bound here and no field is set, so viewSubmit is the sole reference this
        // binding keeps to the button, and unbind needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: clears each field it filled and removes each of the twelve
     * listeners; overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        SalesOutWarehouseHaveQrCodeNewActivity target = this.target;
        // Guards against a second call, which would otherwise dereference the view references
        // nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marks the binding as released before the clearing below runs.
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
        target.btnSave = null;
        target.llChooseTarget = null;
        target.add_layout = null;
        target.btn_add_code = null;
        target.tv_scan_delete = null;
        target.btn_change_camera = null;
        target.rl_camera = null;
        // The choose views and remark field are only in this binding, so they are cleared here
        // too; leaving any of them would keep views reachable from the activity.
        target.cbChooseTarget = null;
        target.cbChooseUser = null;
        target.tvChooseTargetName = null;
        target.tvChooseUserName = null;
        target.etRemark = null;

        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewChooseTarget.setOnClickListener(null);
        viewChooseTarget = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewChooseTargetLayout.setOnClickListener(null);
        viewChooseTargetLayout = null;
        viewAddCode.setOnClickListener(null);
        viewAddCode = null;
        viewScanDelete.setOnClickListener(null);
        viewScanDelete = null;
        viewChangeCamera.setOnClickListener(null);
        viewChangeCamera = null;
        // Listeners are detached on the stored views rather than through activity fields, which
        // are already null at this point.
        viewChooseTargetBox.setOnClickListener(null);
        viewChooseTargetBox = null;
        viewChooseUser.setOnClickListener(null);
        viewChooseUser = null;
        // Cleared the same way as the others even though the activity has no btn_submit field,
        // since the listener still captures the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}

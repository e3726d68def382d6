/*
 * Connects an activity to the views of its inflated layout and routes their clicks, using the
 * ButterKnife Unbinder contract. The constructor looks up each view by resource id, casts it to
 * the expected widget class and stores it in a field of the activity. For nineteen of those views
 * it also attaches a debouncing click listener that forwards to the activity's single
 * onViewClicked(View) handler, and it keeps its own reference to each of them. unbind() uses those
 * references to detach the listeners after nulling every activity field it set. The constructor
 * runs once and unbind() once; a second unbind() throws because the first one clears target.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgLayout;

public class SalesOutWarehouseHaveQrCodeNewNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind(), which treats null
     * here as its "already unbound" marker and sets it to null on the first call.
     */
    private SalesOutWarehouseHaveQrCodeNewNewActivity target;

    /**
     * The fields below hold only the views that received a click listener, so unbind() can remove
     * each listener later. Views bound purely as activity fields are not kept here, because the
     * activity's own field is cleared directly.
     */
    private View clOvalMaxView;
    private View ctDelEcodeView;
    private View clOvalMaxInputView;
    private View btnSubmitView;
    private View tvChangeCameraView;
    private View btnSaveView;
    private View cbChooseUserView;
    private View uploadPic1View;
    private View delPicBtn1View;
    private View uploadPic2View;
    private View delPicBtn2View;
    private View uploadPic3View;
    private View delPicBtn3View;
    private View uploadPic4View;
    private View delPicBtn4View;
    private View tvScanDeleteView;
    private View cbChooseJiuView;
    private View cbChooseTargetView;
    private View tvInputView;

    /**
     * Every lookup searches source, the root of the inflated layout. findRequiredView and
     * findRequiredViewAsType throw an IllegalStateException quoting the description string when an
     * id is absent. Every id used below must therefore exist in that layout, including the three
     * views that are only clicked and never stored in the activity. castView and
     * findRequiredViewAsType also fail when the view found is not of the stated class.
     */
    @UiThread
    public SalesOutWarehouseHaveQrCodeNewNewActivity_ViewBinding(final SalesOutWarehouseHaveQrCodeNewNewActivity target, View source) {
        this.target = target;

        // Reused scratch variable. Each click-bound view is looked up into it, cast into the
        // activity field, copied into this class's field, and given its listener, all before the
        // next lookup overwrites it.
        View view;
        // rlBack and the title views are stored without a listener, so any click handling for them
        // has to be set up by the activity itself.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
        target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_total_count, "field 'tvScanTotalCount'", TextView.class);
        // The description names both the field and onViewClicked, so a failed lookup points at
        // whichever binding needs this id.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // DebouncingOnClickListener drops further clicks, on this view or any other debounced
        // view, until a runnable it posts to the view's message queue re-enables clicking. A quick
        // double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same handler with the clicked View.
                // Which control was pressed can only be told from that view's id, so any new click
                // binding needs its id handled in onViewClicked.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan_delete, "field 'tv_scan_delete' and method 'onViewClicked'");
        target.tv_scan_delete = Utils.castView(view, R.id.tv_scan_delete, "field 'tv_scan_delete'", TextView.class);
        tvScanDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored only; no listener is attached to rl_camera here, unlike tv_change_camera further
        // down.
        target.rl_camera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rl_camera'", RelativeLayout.class);
        // cb_choose_target, cb_choose_user and cb_choose_jiu are cast to CustumBgLayout rather
        // than CheckBox, so castView fails if the layout declares another class for these ids.
        view = Utils.findRequiredView(source, R.id.cb_choose_target, "field 'cbChooseTarget' and method 'onViewClicked'");
        target.cbChooseTarget = Utils.castView(view, R.id.cb_choose_target, "field 'cbChooseTarget'", CustumBgLayout.class);
        cbChooseTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_choose_user, "field 'cbChooseUser' and method 'onViewClicked'");
        target.cbChooseUser = Utils.castView(view, R.id.cb_choose_user, "field 'cbChooseUser'", CustumBgLayout.class);
        cbChooseUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name TextViews next to each chooser are stored only. Updating their text after a
        // choice is left to the activity.
        target.tvChooseTargetName = Utils.findRequiredViewAsType(source, R.id.tv_choose_target_name, "field 'tvChooseTargetName'", TextView.class);
        target.tvChooseUserName = Utils.findRequiredViewAsType(source, R.id.tv_choose_user_name, "field 'tvChooseUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_choose_jiu, "field 'cb_choose_jiu' and method 'onViewClicked'");
        target.cb_choose_jiu = Utils.castView(view, R.id.cb_choose_jiu, "field 'cb_choose_jiu'", CustumBgLayout.class);
        cbChooseJiuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_choose_jiu_name = Utils.findRequiredViewAsType(source, R.id.tv_choose_jiu_name, "field 'tv_choose_jiu_name'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // cl_oval_max and cl_oval_max_input are TextViews that also act as buttons. Each gets both
        // an activity field and a click listener, so both are cleared separately in unbind().
        view = Utils.findRequiredView(source, R.id.cl_oval_max, "field 'cl_oval_max' and method 'onViewClicked'");
        target.cl_oval_max = Utils.castView(view, R.id.cl_oval_max, "field 'cl_oval_max'", TextView.class);
        clOvalMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_oval_max_input, "field 'cl_oval_max_input' and method 'onViewClicked'");
        target.cl_oval_max_input = Utils.castView(view, R.id.cl_oval_max_input, "field 'cl_oval_max_input'", TextView.class);
        clOvalMaxInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here through mHongbaoEventsLayout, the checkboxes and their wrapping layouts are
        // stored only. No listener is attached to them in this class, so any exclusive toggling
        // between paired boxes is left to the activity.
        target.tv_send_count = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tv_send_count'", TextView.class);
        target.mIsJoinCateringEventsCb = Utils.findRequiredViewAsType(source, R.id.is_join_catering_events_checkbox, "field 'mIsJoinCateringEventsCb'", CheckBox.class);
        target.mIsJoinLogisticsEventsCb = Utils.findRequiredViewAsType(source, R.id.is_join_logistics_events_checkbox, "field 'mIsJoinLogisticsEventsCb'", CheckBox.class);
        target.mIsJoinTesteEventsCb = Utils.findRequiredViewAsType(source, R.id.is_join_teste_events_checkbox, "field 'mIsJoinTesteEventsCb'", CheckBox.class);
        target.mDoNotJoinEventsCb = Utils.findRequiredViewAsType(source, R.id.do_not_join__events_checkbox, "field 'mDoNotJoinEventsCb'", CheckBox.class);
        target.mIsJoinEventsLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_is_events_layout, "field 'mIsJoinEventsLayout'", LinearLayout.class);
        target.mIsJoinCateringLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_catering_events_layout, "field 'mIsJoinCateringLayout'", LinearLayout.class);
        target.mIsJoinLogisticsLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_logistics_events_layout, "field 'mIsJoinLogisticsLayout'", LinearLayout.class);
        target.mDoNotJoinEventsLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_do_not_join_events_layout, "field 'mDoNotJoinEventsLayout'", LinearLayout.class);
        target.mTesteEventsLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_teste_events_layout, "field 'mTesteEventsLayout'", LinearLayout.class);
        target.mJoinYesHongbaoCb = Utils.findRequiredViewAsType(source, R.id.is_join_yes_hongbao_checkbox, "field 'mJoinYesHongbaoCb'", CheckBox.class);
        target.mJoinNoHongbaoCb = Utils.findRequiredViewAsType(source, R.id.do_not_join_hongbao_checkbox, "field 'mJoinNoHongbaoCb'", CheckBox.class);
        target.mJoinYesHongbaoLayout = Utils.findRequiredViewAsType(source, R.id.join_yes_hongbao_layout, "field 'mJoinYesHongbaoLayout'", LinearLayout.class);
        target.mJoinNoHongbaoLayout = Utils.findRequiredViewAsType(source, R.id.do_not_join_hongbao_layout, "field 'mJoinNoHongbaoLayout'", LinearLayout.class);
        target.mHongbaoEventsLayout = Utils.findRequiredViewAsType(source, R.id.sell_join_yesno_hongbao_layout, "field 'mHongbaoEventsLayout'", LinearLayout.class);
        // Four upload/delete pairs, numbered 1 to 4, are bound the same way, each with its own
        // listener and its own retained field. A fifth slot would need an activity field, a field
        // here, a binding in this constructor and the matching lines in unbind().
        view = Utils.findRequiredView(source, R.id.upload_pic_btn_1, "field 'mUploadPic1' and method 'onViewClicked'");
        target.mUploadPic1 = Utils.castView(view, R.id.upload_pic_btn_1, "field 'mUploadPic1'", TextView.class);
        uploadPic1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic_btn_1, "field 'mDelPicBtn1' and method 'onViewClicked'");
        target.mDelPicBtn1 = Utils.castView(view, R.id.del_pic_btn_1, "field 'mDelPicBtn1'", TextView.class);
        delPicBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_pic_btn_2, "field 'mUploadPic2' and method 'onViewClicked'");
        target.mUploadPic2 = Utils.castView(view, R.id.upload_pic_btn_2, "field 'mUploadPic2'", TextView.class);
        uploadPic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic_btn_2, "field 'mDelPicBtn2' and method 'onViewClicked'");
        target.mDelPicBtn2 = Utils.castView(view, R.id.del_pic_btn_2, "field 'mDelPicBtn2'", TextView.class);
        delPicBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_pic_btn_3, "field 'mUploadPic3' and method 'onViewClicked'");
        target.mUploadPic3 = Utils.castView(view, R.id.upload_pic_btn_3, "field 'mUploadPic3'", TextView.class);
        uploadPic3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic_btn_3, "field 'mDelPicBtn3' and method 'onViewClicked'");
        target.mDelPicBtn3 = Utils.castView(view, R.id.del_pic_btn_3, "field 'mDelPicBtn3'", TextView.class);
        delPicBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_pic_btn_4, "field 'mUploadPic4' and method 'onViewClicked'");
        target.mUploadPic4 = Utils.castView(view, R.id.upload_pic_btn_4, "field 'mUploadPic4'", TextView.class);
        uploadPic4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic_btn_4, "field 'mDelPicBtn4' and method 'onViewClicked'");
        target.mDelPicBtn4 = Utils.castView(view, R.id.del_pic_btn_4, "field 'mDelPicBtn4'", TextView.class);
        delPicBtn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The picture-slot container and the four RecyclerViews that follow are only looked up. No
        // adapter or layout manager is set here, so the activity must configure them before they
        // show anything.
        target.mUploadPicLayout = Utils.findRequiredViewAsType(source, R.id.sales_upload_pic_layout, "field 'mUploadPicLayout'", RelativeLayout.class);
        target.rv_target_error = Utils.findRequiredViewAsType(source, R.id.rv_target_error, "field 'rv_target_error'", RecyclerView.class);
        target.rv_scan_error = Utils.findRequiredViewAsType(source, R.id.rv_scan_error, "field 'rv_scan_error'", RecyclerView.class);
        target.rv_scan_wait = Utils.findRequiredViewAsType(source, R.id.rv_scan_wait, "field 'rv_scan_wait'", RecyclerView.class);
        target.rv_scan_send = Utils.findRequiredViewAsType(source, R.id.rv_scan_send, "field 'rv_scan_send'", RecyclerView.class);
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", LinearLayout.class);
        target.rlWait = Utils.findRequiredViewAsType(source, R.id.rl_wait, "field 'rlWait'", LinearLayout.class);
        target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
        target.scode_info = Utils.findRequiredViewAsType(source, R.id.scode_info, "field 'scode_info'", TextView.class);
        // ct_del_ecode is the last view bound both as an activity field and as a click target.
        view = Utils.findRequiredView(source, R.id.ct_del_ecode, "field 'ct_del_ecode' and method 'onViewClicked'");
        target.ct_del_ecode = Utils.castView(view, R.id.ct_del_ecode, "field 'ct_del_ecode'", TextView.class);
        ctDelEcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The make-bill layouts and checkboxes are stored only, like the event checkboxes above,
        // with no listener attached in this class.
        target.mHintNotes = Utils.findRequiredViewAsType(source, R.id.san_hint_notes, "field 'mHintNotes'", LinearLayout.class);
        target.makeBillLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_make_bill_layout, "field 'makeBillLayout'", LinearLayout.class);
        target.makeBillCbLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_make_bill_cb_layout, "field 'makeBillCbLayout'", LinearLayout.class);
        target.makeBillCb = Utils.findRequiredViewAsType(source, R.id.is_join_make_bill_checkbox, "field 'makeBillCb'", CheckBox.class);
        target.doNotMakeBillCbLayout = Utils.findRequiredViewAsType(source, R.id.sell_out_do_not_make_bill_layout, "field 'doNotMakeBillCbLayout'", LinearLayout.class);
        target.doNotMakeBillCb = Utils.findRequiredViewAsType(source, R.id.do_not_make_bill_checkbox, "field 'doNotMakeBillCb'", CheckBox.class);
        // The last three click targets have no field in the activity, so the description mentions
        // only the method. This class's field is the only reference to each of them and is what
        // unbind() uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
        tvInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_camera, "method 'onViewClicked'");
        tvChangeCameraView = view;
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
        // target is copied to a local before this.target is cleared, so the nulling below can
        // still reach the activity. A second call finds null and throws, which makes each binding
        // single-use.
        SalesOutWarehouseHaveQrCodeNewNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field assigned in the constructor, so the activity stops holding
        // the views. tv_input, btn_submit and tv_change_camera never had activity fields and do
        // not appear here.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.llScan = null;
        target.tvScanTotalCount = null;
        target.btnSave = null;
        target.tv_scan_delete = null;
        target.rl_camera = null;
        target.cbChooseTarget = null;
        target.cbChooseUser = null;
        target.tvChooseTargetName = null;
        target.tvChooseUserName = null;
        target.cb_choose_jiu = null;
        target.tv_choose_jiu_name = null;
        target.etRemark = null;
        target.cl_oval_max = null;
        target.cl_oval_max_input = null;
        target.tv_send_count = null;
        target.mIsJoinCateringEventsCb = null;
        target.mIsJoinLogisticsEventsCb = null;
        target.mIsJoinTesteEventsCb = null;
        target.mDoNotJoinEventsCb = null;
        target.mIsJoinEventsLayout = null;
        target.mIsJoinCateringLayout = null;
        target.mIsJoinLogisticsLayout = null;
        target.mDoNotJoinEventsLayout = null;
        target.mTesteEventsLayout = null;
        target.mJoinYesHongbaoCb = null;
        target.mJoinNoHongbaoCb = null;
        target.mJoinYesHongbaoLayout = null;
        target.mJoinNoHongbaoLayout = null;
        target.mHongbaoEventsLayout = null;
        target.mUploadPic1 = null;
        target.mDelPicBtn1 = null;
        target.mUploadPic2 = null;
        target.mDelPicBtn2 = null;
        target.mUploadPic3 = null;
        target.mDelPicBtn3 = null;
        target.mUploadPic4 = null;
        target.mDelPicBtn4 = null;
        target.mUploadPicLayout = null;
        target.rv_target_error = null;
        target.rv_scan_error = null;
        target.rv_scan_wait = null;
        target.rv_scan_send = null;
        target.rlError = null;
        target.rlWait = null;
        target.rlSend = null;
        target.scode_info = null;
        target.ct_del_ecode = null;
        target.mHintNotes = null;
        target.makeBillLayout = null;
        target.makeBillCbLayout = null;
        target.makeBillCb = null;
        target.doNotMakeBillCbLayout = null;
        target.doNotMakeBillCb = null;

        // Each anonymous listener captured target, so a view that keeps its listener also keeps
        // the activity reachable. Setting the listener to null breaks that link, and nulling the
        // field makes this object drop the view too. The nineteen pairs here match the nineteen
        // listeners set in the constructor.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        tvScanDeleteView.setOnClickListener(null);
        tvScanDeleteView = null;
        cbChooseTargetView.setOnClickListener(null);
        cbChooseTargetView = null;
        cbChooseUserView.setOnClickListener(null);
        cbChooseUserView = null;
        cbChooseJiuView.setOnClickListener(null);
        cbChooseJiuView = null;
        clOvalMaxView.setOnClickListener(null);
        clOvalMaxView = null;
        clOvalMaxInputView.setOnClickListener(null);
        clOvalMaxInputView = null;
        uploadPic1View.setOnClickListener(null);
        uploadPic1View = null;
        delPicBtn1View.setOnClickListener(null);
        delPicBtn1View = null;
        uploadPic2View.setOnClickListener(null);
        uploadPic2View = null;
        delPicBtn2View.setOnClickListener(null);
        delPicBtn2View = null;
        uploadPic3View.setOnClickListener(null);
        uploadPic3View = null;
        delPicBtn3View.setOnClickListener(null);
        delPicBtn3View = null;
        uploadPic4View.setOnClickListener(null);
        uploadPic4View = null;
        delPicBtn4View.setOnClickListener(null);
        delPicBtn4View = null;
        ctDelEcodeView.setOnClickListener(null);
        ctDelEcodeView = null;
        tvInputView.setOnClickListener(null);
        tvInputView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvChangeCameraView.setOnClickListener(null);
        tvChangeCameraView = null;
    }
}

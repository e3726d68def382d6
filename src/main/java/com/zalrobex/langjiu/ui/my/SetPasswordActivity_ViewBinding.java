/*
 * Connects SetPasswordActivity's @BindView fields and its click handler to the inflated layout,
 * and undoes that connection in unbind. The constructor finds each required view by id and stores
 * it in the activity. The two buttons also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and each button is kept in a field of this class. unbind clears target first, so
 * a second call throws IllegalStateException. It then sets every activity view field to null and
 * removes both listeners.
 */
package com.zalrobex.langjiu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; null means the bindings were already cleared.
     */
    private SetPasswordActivity target;

    /**
     * Kept here so that unbind can remove the listeners after the activity's own button fields are
     * set to null.
     */
    private View sendSmsVerificationCodeView;
    private View sureView;

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The view is found once and then cast, so the same View becomes both the activity field
        // and the host of the listener; the text names the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.btn_send_sms_verification_code, "field 'btnSendSmsVerificationCode' and method 'onViewClicked'");
        target.btnSendSmsVerificationCode = Utils.castView(view, R.id.btn_send_sms_verification_code, "field 'btnSendSmsVerificationCode'", Button.class);
        sendSmsVerificationCodeView = view;
        // Both buttons go to the one onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'etSmsVerificationCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'etConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        sureView = view;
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
        SetPasswordActivity target = this.target;
        // Guards against a second unbind, which would otherwise set fields to null on a target
        // that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.rlSearch = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.etPhone = null;
        target.btnSendSmsVerificationCode = null;
        target.etSmsVerificationCode = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btnSure = null;

        // This works after the fields above are set to null because these separate references were
        // kept.
        sendSmsVerificationCodeView.setOnClickListener(null);
        sendSmsVerificationCodeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}

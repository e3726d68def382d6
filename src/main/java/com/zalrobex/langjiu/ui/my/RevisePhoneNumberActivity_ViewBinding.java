/*
 * Fills the annotated view fields of RevisePhoneNumberActivity and wires its clicks, then undoes
 * both in unbind. The constructor looks up each id in source and casts it into the matching field.
 * For the four clickable ids it also keeps the view here and installs a DebouncingOnClickListener
 * that forwards to onViewClicked(View). unbind clears target first, nulls every field, then
 * detaches the listeners through the kept references, and a second call throws.
 */
package com.zalrobex.langjiu.ui.my;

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

public class RevisePhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here marks the bindings as already cleared.
     */
    private RevisePhoneNumberActivity target;

    /**
     * Kept separately so unbind can still reach these views and remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View ivGraphicCodeView;
    private View btnOldSmsCodeView;
    private View btnNewSmsCodeView;
    private View btnConfirmReviseView;

    @UiThread
    public RevisePhoneNumberActivity_ViewBinding(final RevisePhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, and ButterKnife puts it into the error it raises
        // when the id is missing from source or the view has another type.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
        target.etGraphicVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_graphic_verification_code, "field 'etGraphicVerificationCode'", EditText.class);
        // Clickable views are found as a plain View first and then cast, so the same instance
        // serves the field, the kept reference and the listener.
        view = Utils.findRequiredView(source, R.id.iv_graphic_verification_code, "field 'ivGraphicVerificationCode' and method 'onViewClicked'");
        target.ivGraphicVerificationCode = Utils.castView(view, R.id.iv_graphic_verification_code, "field 'ivGraphicVerificationCode'", ImageView.class);
        ivGraphicCodeView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another,
        // and passing v on lets the switch in onViewClicked tell the four ids apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_old_sms_verification_code, "field 'btnOldSmsVerificationCode' and method 'onViewClicked'");
        target.btnOldSmsVerificationCode = Utils.castView(view, R.id.btn_old_sms_verification_code, "field 'btnOldSmsVerificationCode'", Button.class);
        btnOldSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etOldSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_old_sms_verification_code, "field 'etOldSmsVerificationCode'", EditText.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_new_sms_verification_code, "field 'btnNewSmsVerificationCode' and method 'onViewClicked'");
        target.btnNewSmsVerificationCode = Utils.castView(view, R.id.btn_new_sms_verification_code, "field 'btnNewSmsVerificationCode'", Button.class);
        btnNewSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etNewSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_new_sms_verification_code, "field 'etNewSmsVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_revise, "field 'btnConfirmRevise' and method 'onViewClicked'");
        target.btnConfirmRevise = Utils.castView(view, R.id.btn_confirm_revise, "field 'btnConfirmRevise'", Button.class);
        btnConfirmReviseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared through it after this.target is
        // set to null.
        RevisePhoneNumberActivity target = this.target;
        // Calling unbind twice fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvBottomDivideLine = null;
        target.etGraphicVerificationCode = null;
        target.ivGraphicVerificationCode = null;
        target.etOldPhone = null;
        target.btnOldSmsVerificationCode = null;
        target.etOldSmsVerificationCode = null;
        target.etNewPhone = null;
        target.btnNewSmsVerificationCode = null;
        target.etNewSmsVerificationCode = null;
        target.btnConfirmRevise = null;

        // Listeners are removed through the kept views, since the target's fields pointing at them
        // were nulled just above.
        ivGraphicCodeView.setOnClickListener(null);
        ivGraphicCodeView = null;
        btnOldSmsCodeView.setOnClickListener(null);
        btnOldSmsCodeView = null;
        btnNewSmsCodeView.setOnClickListener(null);
        btnNewSmsCodeView = null;
        btnConfirmReviseView.setOnClickListener(null);
        btnConfirmReviseView = null;
    }
}

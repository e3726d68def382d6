/*
 * Takes a user name, a phone number and token1 from VerifyUserNameActivity, sends an SMS code on
 * request, then submits the code the user types and moves on to SetNewPasswordActivity. Both
 * requests send the stored "token" preference value as a cookie header, plus the user name and
 * token1 as parameters. The code check also sends the captcha text. When the check response's d()
 * is true, the next screen gets the user name, token1 and the token2 read from the response bean.
 * Otherwise either request shows response.f() in a toast.
 */
package com.zalrobex.langjiu.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.VerifyUserPhoneBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.CodeCountDownTimer;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.yanzhenjie.kalle.i;
import com.yanzhenjie.kalle.k;

public class VerifyUserActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_send_sms_verification_code)
    Button btnSendSmsVerificationCode;
    @BindView(R.id.et_sms_verification_code)
    EditText etSmsVerificationCode;
    @BindView(R.id.btn_verify_next)
    Button btnVerifyNext;
    /**
     * Only used to prefill the phone field in initViews.
     */
    private String phoneNum;
    private String username;
    /**
     * Holds the intent's "token1" extra. The request methods declare a local named token for the
     * cookie value, so they must write this.token to reach this field.
     */
    private String token;
    private String phone;
    private String captchaCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_user;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.verify_user);
        // These extras are put by VerifyUserNameActivity under the same keys. A key that is absent
        // leaves its field null.
        phoneNum = getIntent().getStringExtra("phoneNum");
        username = getIntent().getStringExtra("username");
        token = getIntent().getStringExtra("token1");
        etPhone.setText(phoneNum);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_send_sms_verification_code, R.id.btn_verify_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms_verification_code:
                // 发送验证短信
                phone = EditTextUtils.getTrimmedText(etPhone);
                // An empty phone field stops here with a toast, so no countdown starts and no
                // request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请填写绑定的手机号");
                } else {
                    // The countdown of 60000 ms in 1000 ms ticks starts before the request is sent
                    // and is handed the send button. It therefore runs whatever the request's
                    // outcome.
                    new CodeCountDownTimer(60000, 1000, btnSendSmsVerificationCode).start();
                    sendSmsCode();
                }

                break;
            case R.id.btn_verify_next:
                // The trimmed code is required. An empty value shows a toast and validateCaptcha
                // is not called.
                captchaCode = EditTextUtils.getTrimmedText(etSmsVerificationCode);
                if (TextUtils.isEmpty(captchaCode)) {
                    ToastUtils.showShort("请输入短信验证码");
                } else {
                    validateCaptcha();
                }
                break;
        }
    }

    private void validateCaptcha() {
        i headers = new i();
        // This local shadows the token field. It is the saved "token" preference, sent as the
        // cookie header, while this.token (token1) goes out as a request parameter.
        String token = SPUtils.getInstance().getString("token");
        headers.a("cookie", token);
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://m.vendor.example/precision/appforgetpwd/ValidCaptcha")
                .a(headers)
                .a("userName", username)
                .a("token1", this.token)
                .a("captcha", captchaCode))
                .a(new ResponseCallback<VerifyUserPhoneBean>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<VerifyUserPhoneBean, String> response) {
                        if (response.d()) {
                            Intent intent = new Intent(VerifyUserActivity.this, SetNewPasswordActivity.class);
                            intent.putExtra("username", username);
                            intent.putExtra("token1", VerifyUserActivity.this.token);
                            // token2 comes from the response bean. The next screen receives it
                            // alongside token1 and the user name.
                            intent.putExtra("token2", response.e().getToken2());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    private void sendSmsCode() {
        i headers = new i();
        String token = SPUtils.getInstance().getString("token");
        headers.a("cookie", token);
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://m.vendor.example/precision/appforgetpwd/sendCode")
                .a(headers)
                .a("userName", username)
                .a("token1", this.token))
                .a(new ResponseCallback<String>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        // On d() true the user only sees a confirmation toast; on false the toast
                        // shows response.f().
                        if (response.d()) {
                            String result = response.e();
                            ToastUtils.showShort("验证码已发送，请注意查收");
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }
}

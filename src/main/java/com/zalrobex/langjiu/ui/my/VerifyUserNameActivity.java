/*
 * Loads an image captcha on a background thread and submits the entered user name and captcha text
 * for validation. fetchCaptchaBitmap gets the bitmap through NetworkBitmapUtils and posts it to
 * captchaHandler, which sets it on the image view. Tapping the image loads a new one. Validation
 * first passes checkInput, which also stores the trimmed inputs in fields. When the response's d()
 * is true, VerifyUserActivity opens with the phone number and token1 from the response bean plus
 * the user name. Otherwise response.f() is shown in a toast and a fresh captcha is loaded.
 */
package com.zalrobex.langjiu.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.VerifyUserNameBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.NetworkBitmapUtils;
import com.yanzhenjie.kalle.i;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

public class VerifyUserNameActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.btn_confirm_validation)
    Button btnConfirmValidation;

    @SuppressLint("HandlerLeak")
    Handler captchaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A wrong obj type or a view error is caught and printed, so a failed captcha update
            // does not end the activity.
            try {
                super.handleMessage(msg);
                Bitmap resultBitmap = ((Bitmap) msg.obj);
                ivVerificationCode.setImageBitmap(resultBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private String username;
    private String imgCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_username;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.verify_user_name);
        loadCaptcha();
    }

    @Override
    protected void initData() {

    }

    private void loadCaptcha() {
        // Each call starts a new thread so the fetch stays off the UI thread. Overlapping calls
        // deliver their bitmaps in whatever order they finish.
        new Thread(() -> fetchCaptchaBitmap()).start();
    }

    private void fetchCaptchaBitmap() {
        Bitmap bitmap = NetworkBitmapUtils.fetchBitmapAndSaveToken("https://m.vendor.example/precision/generateImg");
        // The bitmap goes back through the handler and not straight to the view, because this runs
        // on the worker thread.
        Message msg = captchaHandler.obtainMessage();
        msg.obj = bitmap;
        captchaHandler.sendMessage(msg);
    }

    @OnClick({R.id.iv_verification_code, R.id.btn_confirm_validation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_verification_code:
                loadCaptcha();
                break;
            case R.id.btn_confirm_validation:
                if (checkInput()) {
                    validateAccount();
                }
                break;
        }
    }

    private void validateAccount() {
        // The name and the captcha text are joined with "=" on both sides. For example, name amy
        // and code x7k2 give "=amy=x7k2=", which is hashed with encryptMD5ToString and sent as the
        // token parameter.
        String token = EncryptUtils.encryptMD5ToString("=" + username + "=" + imgCode + "=", "UTF-8");
        i headers = new i();
        String tokenStr = SPUtils.getInstance().getString("token");
        // The stored "token" preference value goes in the cookie header, the same way as on the
        // VerifyUserActivity requests.
        headers.a("cookie", tokenStr);
        ((g.a) k.b("https://m.vendor.example/precision/appforgetpwd/validateaccount")
                .a(headers)
                .a("token", token)
                .a("userName", username)
                .a("imgCode", imgCode))
                .a(new ResponseCallback<VerifyUserNameBean>(this, false) {

            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<VerifyUserNameBean, String> response) {
                if (response.d()) {
                    Intent intent = new Intent(VerifyUserNameActivity.this, VerifyUserActivity.class);
                    intent.putExtra("phoneNum", response.e().getPhoneNum());
                    intent.putExtra("username", username);
                    intent.putExtra("token1", response.e().getToken1());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(response.f());
                    // After a failed validation a new captcha is fetched, so the user enters the
                    // code from the new image.
                    loadCaptcha();
                }
            }
        });
    }

    private boolean checkInput() {
        // These assignments are the only place username and imgCode get set, so validateAccount
        // depends on checkInput running first.
        username = EditTextUtils.getTrimmedText(etUsername);
        imgCode = EditTextUtils.getTrimmedText(etVerificationCode);

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        return true;
    }

}

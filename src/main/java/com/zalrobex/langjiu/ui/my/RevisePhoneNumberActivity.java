/*
 * Runs a screen for changing the account's bound phone number in three requests: a code for the
 * old number, a code for the new number, then the change itself, all gated by a captcha image. The
 * captcha is fetched on a worker thread and passed to the UI thread through imageHandler, and
 * tapping the image fetches a new one. All four clickable views route to onViewClicked. It copies
 * the trimmed inputs into the shared String fields before calling a request method, and those
 * methods read the fields rather than the EditTexts. Each request sends the stored "token"
 * preference under the key "cookie" and shows a toast with the outcome.
 */
package com.zalrobex.langjiu.ui.my;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.CodeCountDownTimer;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.NetworkBitmapUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.i;
import com.yanzhenjie.kalle.k;

public class RevisePhoneNumberActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.et_graphic_verification_code)
    EditText etGraphicVerificationCode;
    @BindView(R.id.iv_graphic_verification_code)
    ImageView ivGraphicVerificationCode;
    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.btn_old_sms_verification_code)
    Button btnOldSmsVerificationCode;
    @BindView(R.id.et_old_sms_verification_code)
    EditText etOldSmsVerificationCode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.btn_new_sms_verification_code)
    Button btnNewSmsVerificationCode;
    @BindView(R.id.et_new_sms_verification_code)
    EditText etNewSmsVerificationCode;
    @BindView(R.id.btn_confirm_revise)
    Button btnConfirmRevise;

    /**
     * Input captured by onViewClicked just before a request is made; the request methods read only
     * these, so they hold whatever the last click stored and must be assigned before the call.
     */
    private String graphicCode;
    private String oldPhone;
    private String oldSmsCode;
    private String newPhone;
    private String newSmsCode;

    /**
     * Built with no Looper argument, so it binds to the thread that constructs the activity, the
     * main thread; this lets the worker thread in fetchCaptchaBitmap hand over the Bitmap so it is
     * set on the ImageView from the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Bitmap bitmap = (Bitmap) msg.obj;
            ivGraphicVerificationCode.setImageBitmap(bitmap);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_phone_number;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.revise_phone_number);
        // Prefills the old number from stored user info, but the field stays editable and is
        // re-read on every click, so the value sent is what the box holds at that moment.
        etOldPhone.setText(UserInfoStore.loadUserInfo().getPhone());
        // Loads the captcha as soon as the views exist, since every later button checks that its
        // answer is filled in.
        loadCaptchaImage();
    }

    @Override
    protected void initData() {
    }

    /**
     * 加载图形验证码
     */
    private void loadCaptchaImage() {
        // A new thread is started on each call, including each tap on the image, so the blocking
        // fetch never runs on the UI thread.
        new Thread(this::fetchCaptchaBitmap).start();
    }

    /**
     * 网络请求获取图形验证码
     */
    private void fetchCaptchaBitmap() {
        // Blocks until the image arrives, then posts it as msg.obj instead of touching the
        // ImageView, because views may only be changed on the UI thread.
        final Bitmap bitmap = NetworkBitmapUtils.fetchBitmapAndSaveToken("https://m.app-service.example/precision/generateImg");
        Message message = imageHandler.obtainMessage();
        message.obj = bitmap;
        imageHandler.sendMessage(message);
    }

    /**
     * One handler serves all four ids; the switch picks the action, and each branch checks its
     * fields in order, so only the first empty or invalid one is reported.
     */
    @OnClick({R.id.iv_graphic_verification_code, R.id.btn_old_sms_verification_code, R.id.btn_new_sms_verification_code, R.id.btn_confirm_revise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_graphic_verification_code:
                loadCaptchaImage();
                break;
            case R.id.btn_old_sms_verification_code:
                // Requesting the old-number code needs only the captcha answer and the old phone,
                // which must also pass RegexUtils.isMobileSimple.
                graphicCode = EditTextUtils.getTrimmedText(etGraphicVerificationCode);
                oldPhone = EditTextUtils.getTrimmedText(etOldPhone);
                if (TextUtils.isEmpty(graphicCode)) {
                    ToastUtils.showShort("请填写图形验证码结果");
                } else if (TextUtils.isEmpty(oldPhone)) {
                    ToastUtils.showShort("请填写绑定的手机号码");
                } else if (!RegexUtils.isMobileSimple(oldPhone)) {
                    ToastUtils.showShort("请填写正确的手机号码");
                } else {
                    // The timer gets a 60 000 ms span (1000 * 60), a 1000 ms step and the button,
                    // and is started before the request goes out, so it runs even if the request
                    // then fails.
                    new CodeCountDownTimer(1000 * 60, 1000, btnOldSmsVerificationCode).start();
                    sendOldSmsCode();
                }
                break;
            case R.id.btn_new_sms_verification_code:
                // All four values are captured here because sendNewSmsCode sends oldSmsCode and
                // newPhone; only the new number is format-checked in this branch.
                graphicCode = EditTextUtils.getTrimmedText(etGraphicVerificationCode);
                oldPhone = EditTextUtils.getTrimmedText(etOldPhone);
                oldSmsCode = EditTextUtils.getTrimmedText(etOldSmsVerificationCode);
                newPhone = EditTextUtils.getTrimmedText(etNewPhone);
                if (TextUtils.isEmpty(graphicCode)) {
                    ToastUtils.showShort("请填写图形验证码结果");
                } else if (TextUtils.isEmpty(oldPhone)) {
                    ToastUtils.showShort("请填写绑定的手机号码");
                } else if (TextUtils.isEmpty(oldSmsCode)) {
                    ToastUtils.showShort("请填写短信验证码");
                } else if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showShort("请填写新的手机号码");
                } else if (!RegexUtils.isMobileSimple(newPhone)) {
                    ToastUtils.showShort("请填写正确的手机号码");
                } else {
                    new CodeCountDownTimer(1000 * 60, 1000, btnNewSmsVerificationCode).start();
                    sendNewSmsCode();
                }
                break;
            case R.id.btn_confirm_revise:
                // Confirming checks only that all five fields are non-empty, then stores them so
                // revisePhone sends the current newSmsCode and newPhone.
                graphicCode = EditTextUtils.getTrimmedText(etGraphicVerificationCode);
                oldPhone = EditTextUtils.getTrimmedText(etOldPhone);
                oldSmsCode = EditTextUtils.getTrimmedText(etOldSmsVerificationCode);
                newPhone = EditTextUtils.getTrimmedText(etNewPhone);
                newSmsCode = EditTextUtils.getTrimmedText(etNewSmsVerificationCode);
                if (TextUtils.isEmpty(graphicCode)) {
                    ToastUtils.showShort("请填写图形验证码结果");
                } else if (TextUtils.isEmpty(oldPhone)) {
                    ToastUtils.showShort("请填写绑定的手机号码");
                } else if (TextUtils.isEmpty(oldSmsCode)) {
                    ToastUtils.showShort("请填写短信验证码");
                } else if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showShort("请填写新的手机号码");
                } else if (TextUtils.isEmpty(newSmsCode)) {
                    ToastUtils.showShort("请填写新的短信验证码");
                } else {
                    revisePhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送旧手机的短信验证码
     */
    private void sendOldSmsCode() {
        // Pairs the stored "token" preference with the key "cookie"; the same step is repeated in
        // each request method.
        i headers = new i();
        headers.a("cookie", SPUtils.getInstance().getString("token"));
        // Sends only graphicCode, under "imgVCode"; the callback shows a fixed toast when
        // response.d() is true and the text of response.f() otherwise.
        k.b("https://m.app-service.example/precision/app/sendCodeToOld")
                .a(headers)
                .a("imgVCode", graphicCode)
                .a(new ListResponseCallback<String>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            ToastUtils.showShort("发送成功，请注意查收");
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * 发送新手机的短信验证码
     */
    private void sendNewSmsCode() {
        i headers = new i();
        headers.a("cookie", SPUtils.getInstance().getString("token"));
        // Sends the old number's code as "captcha1" with newPhone as "newPhoneNum"; the captcha
        // answer is not part of this request.
        k.b("https://m.app-service.example/precision/app/sendCodeToNew")
                .a(headers)
                .a("captcha1", oldSmsCode)
                .a("newPhoneNum", newPhone)
                .a(new ListResponseCallback<String>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            ToastUtils.showShort("发送成功，请注意查收");
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    private void revisePhone() {
        i headers = new i();
        headers.a("cookie", SPUtils.getInstance().getString("token"));
        // Sends newSmsCode as "captcha2" with newPhone; when response.d() is true the activity
        // finishes after the toast, otherwise it stays open with the response.f() text shown.
        k.b("https://m.app-service.example/precision/app/revisePhone")
                .a(headers)
                .a("captcha2", newSmsCode)
                .a("newPhoneNum", newPhone)
                .a(new ListResponseCallback<String>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            ToastUtils.showShort("修改成功");
                            RevisePhoneNumberActivity.this.finish();
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

}

/*
 * Lets the user set a new password once a phone number is confirmed with an SMS code. initData
 * calls loadUserPhone, which looks up the saved username and, on a reply whose d() is true with a
 * non-null bean, fills userId and the phone field. The send button starts a 60-second countdown on
 * itself and calls sendSmsCode. The confirm button checks the four fields in order and, if all
 * pass, calls changePassword. The fields phone, smsCode, newPassword, confirmPassword and userId
 * carry values from onViewClicked into the request methods. After a reported success the saved
 * password is removed, LoginActivity opens and this screen finishes.
 */
package com.zalrobex.langjiu.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.GetPhoneBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.LoginActivity;
import com.zalrobex.langjiu.util.CodeCountDownTimer;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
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
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * These hold the trimmed values from the last click, not live input; each click reads them
     * again from the EditTexts.
     */
    private String phone;
    private String smsCode;
    private String newPassword;
    private String confirmPassword;
    /**
     * Set only when loadUserPhone gets a non-null bean; until then it keeps the long default 0,
     * and changePassword sends that value.
     */
    private long userId;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        initTitleBar("设置个人密码", "");
    }

    @Override
    protected void initData() {
        // Fills the phone field before the user acts, so a user who already has a phone number
        // does not need to type it.
        loadUserPhone();
    }

    /**
     * 获取用户绑定手机号
     */
    private void loadUserPhone() {
        k.b("https://m.app.example/precision/mbLogin/getUserByUserName")
                .a("userName", SPUtils.getInstance().getString("username"))
                .a(SetPasswordActivity.this)
                .a(new ResponseCallback<GetPhoneBean>(SetPasswordActivity.this, false) {
                    @Override
                    public void onResponse(i<GetPhoneBean, String> response) {
                        // unbind in SetPasswordActivity_ViewBinding sets etPhone to null, so a
                        // reply that arrives after the views are released returns here instead of
                        // throwing NullPointerException.
                        if (etPhone == null) {
                            return;
                        }
                        if (response.d()) {
                            GetPhoneBean bean = response.e();
                            // If the bean is null, userId, phone and the field stay unchanged and
                            // no toast is shown.
                            if (null != bean) {
                                userId = response.e().getId();
                                phone = response.e().getPhone();
                                etPhone.setText(phone);
                            }
                        }else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @OnClick({R.id.btn_send_sms_verification_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms_verification_code: // 发送验证码
                // Reads the field again, so an edit made after the prefill is the number that gets
                // the code.
                phone = EditTextUtils.getTrimmedText(etPhone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                } else {
                    // 60000 ms in 1000 ms steps gives 60 ticks; the timer starts before the
                    // request, so the button changes even if the request fails.
                    new CodeCountDownTimer(60000, 1000, btnSendSmsVerificationCode).start();
                    sendSmsCode();
                }
                break;
            case R.id.btn_sure: // 确定
                phone = EditTextUtils.getTrimmedText(etPhone);
                smsCode = EditTextUtils.getTrimmedText(etSmsVerificationCode);
                newPassword = EditTextUtils.getTrimmedText(etNewPassword);
                confirmPassword = EditTextUtils.getTrimmedText(etConfirmPassword);
                // The first empty field wins: with the phone filled and the code empty, only the
                // code message shows. Equality is checked last, on trimmed text, so "abc " and
                // "abc" count as the same password.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                } else if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort("请填写有效的短信验证码");
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showShort("请填写新密码");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showShort("请再次填写新密码");
                } else if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showShort("两次密码不一致，请重新填写并确认两次填写的密码一致");
                } else {
                    changePassword();
                }
                break;
        }
    }

    /**
     * 修改新密码
     */
    private void changePassword() {
        // Sends both password fields along with userId, the phone and the code, so the server
        // receives the confirmation as well.
        k.b("https://m.app.example/precision/mbLogin/changePassword")
                .a("userId", userId)
                .a("phone", phone)
                .a("code", smsCode)
                .a("password", newPassword)
                .a("passwordRe", confirmPassword)
                .a(new ResponseCallback<String>(SetPasswordActivity.this) {
                    @Override
                    public void onResponse(i<String, String> response) {
                        if (response.d()) {
                            try{
                                ToastUtils.showShort("新密码设置成功");
                                SPUtils.getInstance().remove("password");
                                // Blocks the thread running this callback for 500 ms before
                                // LoginActivity opens; an interrupt skips the navigation and
                                // finish and shows the exception message instead.
                                Thread.sleep(500);
                                ActivityUtils.startActivity(LoginActivity.class);
                                finish();
                            }catch (InterruptedException e){
                                ToastUtils.showShort(e.getMessage());
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // Uses the saved username, not userId, together with the phone just read from the field; a
        // failed reply shows response.f() as a toast.
        k.b("https://m.app.example/precision/mbLogin/sendCodeChangePsw")
                .a("userName", SPUtils.getInstance().getString("username"))
                .a("phone", phone)
                .a(new ListResponseCallback<String>(SetPasswordActivity.this){
                    @Override
                    public void onResponse(i<String, String> response) {
                        if (response.d()){
                            String result = response.e();
                            ToastUtils.showShort("验证码已发送，请注意查收");
                        }else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseActivity inflates for this screen.
        return R.layout.activity_set_password;
    }

}

/*
 * Final step of a password reset: username and two tokens arrive as Intent extras, the user types
 * the new password twice, and the confirmed value is sent with them and the stored "token" value
 * under "cookie". When response.d() is true it shows a toast, removes the "password" preference,
 * waits 500 ms and starts LoginActivity; otherwise it shows the text of response.f().
 */
package com.zalrobex.langjiu.ui.my;

import android.text.TextUtils;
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
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.LoginActivity;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.yanzhenjie.kalle.i;
import com.yanzhenjie.kalle.k;

public class SetNewPasswordActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Read once in initViews; getStringExtra returns null for a missing extra, and that value is
     * sent unchanged.
     */
    private String username;
    private String token1;
    private String token2;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.set_new_password);
        username = getIntent().getStringExtra("username");
        token1 = getIntent().getStringExtra("token1");
        token2 = getIntent().getStringExtra("token2");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // Both entries are trimmed, so leading and trailing spaces never count toward the match.
        String newPassword = EditTextUtils.getTrimmedText(etNewPassword);
        password = EditTextUtils.getTrimmedText(etConfirmPassword);
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort("请设置新密码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请确认新密码");
        } else if (!password.equals(newPassword)) {
            ToastUtils.showShort("两次输入的密码必须一致");
        } else {
            submitNewPassword();
        }
    }

    private void submitNewPassword() {
        i headers = new i();
        headers.a("cookie", SPUtils.getInstance().getString("token"));
        k.b("https://m.app-service.example/precision/appforgetpwd/inputPwd")
                .a(headers)
                .a("userName", username)
                .a("token1", token1)
                .a("token2", token2)
                .a("psw", password)
                .a(new ResponseCallback<String>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            try {
                                ToastUtils.showShort("新密码设置成功");
                                SPUtils.getInstance().remove("password");
                                // The 500 ms wait runs before LoginActivity is started; if the
                                // sleep is interrupted, the catch shows the message and
                                // LoginActivity is not started.
                                Thread.sleep(500L);
                                ActivityUtils.startActivity(LoginActivity.class);
                            } catch (InterruptedException e) {
                                ToastUtils.showShort(e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }
}

/*
 * Changes the user's password after local checks. The confirm button runs the checks in a fixed
 * order and, when all pass, sends the old and new password. On success the inputs are cleared and
 * the screen closes after a short pause. The old and confirmed passwords are kept in fields
 * because submitPasswordChange reads them instead of taking arguments, so it must run only after
 * onViewClicked has set them.
 */
package com.zalrobex.langjiu.ui.my;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

public class RevisePasswordActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_confirm_revise)
    Button btnConfirmRevise;

    private String oldPassword;
    private String confirmPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_password;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.revise_password);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_confirm_revise)
    public void onViewClicked() {

        oldPassword = EditTextUtils.getTrimmedText(etOldPassword);
        String newPassword = EditTextUtils.getTrimmedText(etNewPassword);
        confirmPassword = EditTextUtils.getTrimmedText(etConfirmPassword);
        // The checks run in order and stop at the first failure: empty old, empty new, empty
        // confirm, confirm differing from new, then new equal to old. Example: old "a1" with new
        // and confirm "b2" is submitted, while old, new and confirm all "a1" passes every check
        // but the last.
        if (TextUtils.isEmpty(oldPassword)){
            ToastUtils.showShort("请输入原密码");
        }else if (TextUtils.isEmpty(newPassword)){
            ToastUtils.showShort("请输入新密码");
        }else if (TextUtils.isEmpty(confirmPassword)){
            ToastUtils.showShort("请再次输入新密码");
        }else if (!confirmPassword.equals(newPassword)){
            ToastUtils.showShort("两次输入的新密码必须一致");
        }else if (confirmPassword.equals(oldPassword)){
            ToastUtils.showShort("新密码不得与旧密码相同");
        }else {
            submitPasswordChange();
        }
    }

    private void submitPasswordChange() {
        // newPsw takes confirmPassword, which equals the new password once the checks have passed.
        k.b("https://m.app.example/precision/app/changePassword").a("psw", oldPassword).a("newPsw", confirmPassword).
                a(new ResponseCallback<String>(this, false) {
                    @Override
                    public void onResponse(i<String, String> response) {
                        if (response.d()){
                            try {
                                ToastUtils.showShort("修改成功，下次登录请使用新密码");
                                etOldPassword.setText("");
                                etNewPassword.setText("");
                                etConfirmPassword.setText("");
                                // If the 500 ms pause is interrupted, finish is skipped and the
                                // exception message is shown, leaving the cleared form open.
                                Thread.sleep(500);
                                finish();
                            } catch (InterruptedException e) {
                                ToastUtils.showShort(e.getMessage());
                                e.printStackTrace();
                            }

                        }else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

}

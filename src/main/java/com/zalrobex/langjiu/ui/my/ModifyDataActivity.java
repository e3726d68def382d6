/*
 * Edits the user's stored bank details and, in page type 1, also shows password inputs, with a
 * captcha code required before anything is submitted. initViews reads the page type from the
 * intent and adjusts the form. initData loads the stored phone and bank values into the inputs. A
 * single click handler then closes the screen, requests a code, or validates the form and submits
 * it. The page type decides both which inputs are visible and which checks run before
 * submitRevision builds the update request from the encoded bank values.
 */
package com.zalrobex.langjiu.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ModifyBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.CodeCountDownTimer;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ModifyDataActivity extends BaseActivity {

    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_rpd_yzm)
    EditText etRpdYzm;
    @BindView(R.id.et_rpd_phone)
    EditText etRpdPhone;
    @BindView(R.id.btn_yzm)
    Button btnYzm;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_bank_cardname)
    EditText etBankCardname;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set once in initViews from the intent. 1 shows the password inputs and requires them. 2
     * requires the three bank inputs. Any other value hides the password inputs and runs neither
     * set of checks.
     */
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_data;
    }

    @Override
    protected void initViews() {
        // A launch without the "goType" extra falls back to 1, so it shows the password form.
        pageType = getIntent().getIntExtra("goType",1);  //1显示密码输入框，其他值隐藏密码输入框

        if (pageType == 1){
            initTitleBar(R.string.modifydata);
        }else {
            initTitleBar(R.string.modifydata2);
            etNewPassword.setVisibility(View.GONE);
            etConfirmPassword.setVisibility(View.GONE);
            // In the non-password mode the bank inputs stay visible and only their hints change.
            etOpeningBank.setHint(R.string.input_opening_back_hint2);
            etAccountName.setHint(R.string.input_account_name2);
            etBankCardname.setHint(R.string.input_bank_cardname2);
        }

        //监听确认新密码 EditText的输入
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-checks only when the confirm input changes, so editing the new-password input
            // afterwards keeps the old background until the confirm input is touched again.
            // Example: with new password "abc", typing "ab" gives the nocode background, and
            // adding "c" switches it to the code background.
            @Override
            public void afterTextChanged(Editable s) {
                String etNewPword = etNewPassword.getText().toString().trim(); //新密码
                String etAgainNPword = s.toString().trim();//确认新密码
                // While the new password is empty, the background is left as it was rather than
                // being marked as a mismatch.
                if (ObjectUtils.isEmpty(etNewPword))
                    return;

                if (etNewPword.equals(etAgainNPword)){ //输入一样
                    etConfirmPassword.setBackgroundResource(R.drawable.edt_bg_verification_code);
                }else {
                    etConfirmPassword.setBackgroundResource(R.drawable.edt_bg_verification_nocode);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Runs once at start. When the callback takes the d() branch, the e() value goes to
        // fillBankInfo, which overwrites whatever is already in the phone and bank inputs.
        // Otherwise the f() text is logged and shown.
        k.b("https://m.app.example/precision/app/selectBankDataByUserId")
                .a(new ListResponseCallback<ModifyBean>(this) {
                    @Override
                    public void onResponse(i<ModifyBean, String> response) {
                        if (response.d()) {
                            ModifyBean listResponse = response.e();
                            fillBankInfo(listResponse);
                        } else {
                            AppLogger.logError(response.f());
                            Toast.makeText(ModifyDataActivity.this, response.f(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the form for every page type, since the phone and bank inputs are visible in both
     * modes.
     */
    private void fillBankInfo(ModifyBean myBankBean) {
        etRpdPhone.setText(myBankBean.getPhone()); //手机号
        etOpeningBank.setText(myBankBean.getUserBankAccout().getBankName());  //开户银行
        etAccountName.setText(myBankBean.getUserBankAccout().getAcountName()); //账号名称
        etBankCardname.setText(myBankBean.getUserBankAccout().getBankCardNo()); //银行账号
    }

    /**
     * Hold the UTF-8 URL-encoded bank name, account name and card number between the encoding step
     * in submitRevision and the request built right after it. For example, "Bank A" becomes
     * "Bank+A".
     */
    private String bankNameEncoded;
    private String accountNameEncoded;
    private String bankCardNoEncoded;
    /**
     * All three ids route to this one handler and are told apart by view id. rl_back simply closes
     * the screen.
     */
    @OnClick({R.id.btn_confirm_revise,R.id.btn_yzm,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_yzm:  //获取验证码
                String phone = etRpdPhone.getText().toString().trim();
                // The countdown tied to btnYzm is started before the request is sent, and nothing
                // in the callback stops it, so it runs whatever the outcome.
                new CodeCountDownTimer(60000, 1000, btnYzm).start();
                sendCaptcha( phone);
                break;
            case R.id.btn_confirm_revise:  //确认修改
                String newPhone = etRpdPhone.getText().toString().trim();
                String YzmPhone = etRpdYzm.getText().toString().trim();
                String etNewPwd = etNewPassword.getText().toString().trim();
                String etAginPwd = etConfirmPassword.getText().toString().trim();
                String openingBank = etOpeningBank.getText().toString().trim(); //开户行
                String accountName = etAccountName.getText().toString().trim();//账号名称
                String bankCardName = etBankCardname.getText().toString().trim();//银行账号

                // Phone and code are checked first for every page type, then the page-specific
                // checks run. The first failing check shows its toast and nothing is sent.
                // Example: with pageType 1, phone and code filled, and passwords "a" and "b", the
                // mismatch toast is shown and the handler returns.
                if ( TextUtils.isEmpty(newPhone)){
                    ToastUtils.showShort("请输入手机号");
                }else if (TextUtils.isEmpty(YzmPhone)){
                    ToastUtils.showShort("请输入验证码");
                }else {
                    if (pageType ==1)
                    {
                        if (TextUtils.isEmpty(etNewPwd)){
                            ToastUtils.showShort("请输入密码");
                            return;
                        }else if (TextUtils.isEmpty(etAginPwd)){
                            ToastUtils.showShort("请输入密码");
                            return;
                        }else if (!etNewPwd.equals(etAginPwd)){
                            ToastUtils.showShort("两次密码不一样");
                            return;
                        }
                    }
                    if (pageType == 2){
                        if (TextUtils.isEmpty(openingBank)){
                            ToastUtils.showShort("请输入开户行");
                            return;
                        }
                        if (TextUtils.isEmpty(accountName)){
                            ToastUtils.showShort("请输入姓名/机构全称");
                            return;
                        }
                        if (TextUtils.isEmpty(bankCardName)){
                            ToastUtils.showShort("请输入银行卡号");
                            return;
                        }
                    }
                    // Passes the code and the three bank values; the phone and passwords take part
                    // only in the checks above.
                    submitRevision(YzmPhone, openingBank,bankCardName,accountName);
                }
                break;
        }
    }

    //提交修改
    private void submitRevision( String YzmPhone, String openingBank, String bankCardName, String accountName) {
        try {
            bankNameEncoded = URLEncoder.encode(openingBank,"UTF-8");
            bankCardNoEncoded = URLEncoder.encode(bankCardName,"UTF-8");
            accountNameEncoded = URLEncoder.encode(accountName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When the callback takes the d() branch, a success toast is shown and the screen closes.
        // Otherwise the f() text is shown and the form stays open so it can be corrected.
        k.b("https://m.app.example/precision/app/updateBankData").a("captcha",YzmPhone)
                .a("bankName",
                        bankNameEncoded)
        .a("bankCardNo",bankCardNoEncoded).a("acountName", accountNameEncoded).a(new ListResponseCallback<String>(this){
            @Override
            public void onResponse(i<String, String> response) {
                if (response.d()){
                    ToastUtils.showShort("提交成功");
                    finish();
                }else {
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    //发送验证码
    private void sendCaptcha( String phone) {
        k.b("https://m.app.example/precision/mbLogin/sendCodeChangeInfo").a(new ListResponseCallback<String>(this) {
            @Override
            public void onResponse(i<String, String> response) {
                if (response.d()){
                    String body = response.e();
                    ToastUtils.showShort("验证码已发送，请注意查收");
                }else {
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

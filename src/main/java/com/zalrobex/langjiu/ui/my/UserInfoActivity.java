/*
 * Shows the user's profile from UserInfoStore and lets the user edit the contact person, gender,
 * QQ and email through MaterialDialog prompts; the phone row opens RevisePhoneNumberActivity
 * instead. A row click calls showEditDialog with the row id. That builds either a two-item gender
 * list or a text input whose hint, prefill and input type depend on the id. A chosen gender or a
 * confirmed input is written into the matching TextView, and then updateLinkman is called.
 * updateLinkman sends only the URL-encoded contact text and, when the reply's d() is true, saves
 * that text back into the stored UserBean.
 */
package com.zalrobex.langjiu.ui.my;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.UserBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_dealer_name)
    TextView tvDealerName;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    String currentValue = "";
    /**
     * Written by showEditDialog just before it is passed to the builder; as a field it keeps the
     * text of the last dialog.
     */
    private String hintText;

    @Override
    protected void initViews() {
        initTitleBar(R.string.user_info);
        // Each line calls UserInfoStore.loadUserInfo() again. Only name, address, linkman and
        // phone are filled, so gender, QQ and email start with whatever the layout holds.
        tvDealerName.setText(UserInfoStore.loadUserInfo().getName());
        tvDealerAddress.setText(UserInfoStore.loadUserInfo().getAddress());
        tvLinkman.setText(UserInfoStore.loadUserInfo().getLinkman());
        tvPhone.setText(UserInfoStore.loadUserInfo().getPhone());
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_linkman, R.id.rl_phone, R.id.rl_gender, R.id.rl_qq, R.id.rl_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_linkman: // 联系人
                showEditDialog(view.getId());
                break;
            case R.id.rl_phone: // 手机号
                // The phone row never reaches showEditDialog, which is why that method's switch
                // has no phone case.
                ActivityUtils.startActivity(UserInfoActivity.this, RevisePhoneNumberActivity.class);
                break;
            case R.id.rl_gender: // 性别
                showEditDialog(view.getId());
                break;
            case R.id.rl_qq: // QQ
                showEditDialog(view.getId());
                break;
            case R.id.rl_email: // 邮箱
                showEditDialog(view.getId());
                break;
            default:
                break;
        }
    }

    private void showEditDialog(final int id) {
        MaterialDialog.a builder = new MaterialDialog.a(this)
                .b(false)
                .b(R.color.ljj)
                .d(R.color.grey)
                .a(false)
                .e(R.color.ljj)
                .f(R.color.ljj)
                .h(R.color.white);

        // Picks the title hint per row. The four ids here are the only ones onViewClicked passes
        // in.
        switch (id) {
            case R.id.rl_linkman: // 联系人
                hintText = "请输入联系人";
                break;
            case R.id.rl_gender: // 性别
                hintText = "请选择性别";
                break;
            case R.id.rl_qq: // QQ
                hintText = "请输入QQ";
                break;
            case R.id.rl_email: // 邮箱
                hintText = "请输入邮箱";
                break;
        }

        builder.a(hintText);
        // The gender list preselects index 0 only when the text is exactly "男", so an empty gender
        // preselects "女". Text rows use a numeric input type for QQ, a text type with the email
        // variation for email, and plain text for the contact person.
        if (id == R.id.rl_gender) {
            /**性别选择**/
            builder.a(new CharSequence[]{"男", "女"})
                    .b(GravityEnum.CENTER)
                    .a("男".contentEquals(tvGender.getText()) ? 0 : 1,
                            (dialog, view, which, text) -> onGenderSelected(dialog, view, which, text));
        } else {
            /**联系人, QQ/邮箱输入**/
            builder.i(id == R.id.rl_qq ? InputType.TYPE_CLASS_NUMBER : id == R.id.rl_email ?
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_TEXT)
                    .a(getPlaceholder(id), getHintText(id), (dialog, input) -> onInputConfirmed(id, dialog, input));
        }
        // Both buttons only dismiss. Entered text reaches onInputConfirmed through the input
        // callback, not through the positive action.
        builder.c("确定")
                .d("取消")
                .a((dialog, action) -> onPositiveAction(dialog, action))
                .b((dialog, action) -> onNegativeAction(dialog, action))
                .b().show();
    }

    /**性别选择**/
    private boolean onGenderSelected(MaterialDialog dialog, View view, int i, CharSequence text) {
        // Writes the chosen label, then calls updateLinkman, which sends the contact text, not the
        // gender.
        tvGender.setText(text.toString());
        updateLinkman();
        return true;
    }

    /**提交输入内容**/
    private void onInputConfirmed(int id, MaterialDialog dialog, CharSequence input) {
        // Contact person and QQ accept any text, including empty text. Email text must pass
        // RegexUtils.isEmail; otherwise the TextView stays unchanged, no request is sent and a
        // toast is shown.
        switch (id) {
            case R.id.rl_linkman: // 联系人
                tvLinkman.setText(input.toString());
                updateLinkman();
                break;
            case R.id.rl_qq: // QQ
                tvQq.setText(input.toString());
                updateLinkman();
                break;
            case R.id.rl_email: // 邮箱
                if (RegexUtils.isEmail(input.toString())) {
                    tvEmail.setText(input.toString());
                    updateLinkman();
                } else {
                    ToastUtils.showShort("请输入正确的邮箱地址");
                }
                break;
        }
    }

    /**确定按钮点击监听**/
    private static void onPositiveAction(MaterialDialog dialog, DialogAction which) {
        // Static because it touches no activity state; the same holds for onNegativeAction.
        dialog.dismiss();
    }

    /**取消按钮点击监听**/
    private static void onNegativeAction(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }


    /**
     * 获取 EditText 输入提示内容
     */
    private String getPlaceholder(int id) {
        // Returns null for ids not listed; gender never asks, because it uses the list branch.
        switch (id) {
            case R.id.rl_linkman: // 联系人
                return "请填写联系人";
            case R.id.rl_qq: // QQ
                return "请填写常用QQ";
            case R.id.rl_email: // 邮箱
                return "请填写常用邮箱";
        }
        return null;
    }

    /**
     * 获取 EditText 初始化时显示的内容
     */
    private String getHintText(int id) {
        // Prefills the input with the current TextView text, so the user edits the existing value.
        switch (id) {
            case R.id.rl_linkman: // 联系人
                return tvLinkman.getText().toString();
            case R.id.rl_qq: // QQ
                return tvQq.getText().toString();
            case R.id.rl_email: // 邮箱
                return tvEmail.getText().toString();
        }
        return null;
    }

    /**
     * 更新联系人信息
     */
    private void updateLinkman() {
        // Stays null only if encoding throws, which UTF-8, a charset every Java platform must
        // support, does not do. For example, "a b" is sent as "a+b".
        String linkman = null;
        try {
            linkman = URLEncoder.encode(tvLinkman.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        k.b("https://m.app.example/precision/app/changeInfo")
                .a("linkman", linkman)
                .a(UserInfoActivity.this)
                .a(new ResponseCallback<String>(UserInfoActivity.this){
                    @Override
                    public void onResponse(i<String, String> response) {
                        if (response.d()){
                            // Saves the TextView's plain text, not the encoded form, reading it
                            // again at reply time, so the stored UserBean keeps the local linkman
                            // value.
                            UserBean userBean = UserInfoStore.loadUserInfo();
                            userBean.setLinkman(tvLinkman.getText().toString());
                            UserInfoStore.saveUserInfo(userBean);
                        }else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseActivity inflates for this screen.
        return R.layout.activity_user_info;
    }
}

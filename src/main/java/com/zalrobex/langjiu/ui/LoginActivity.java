/*
 * Login screen. It prefills the username and password that SPUtils saved from the last attempt,
 * requires the agreement checkbox and non-empty fields, then sends userName, passWord and sotype
 * in a request whose callback routes on the reply. A first-login value of "1" opens
 * SetPasswordActivity; otherwise the cookie list, access token and user info are stored and
 * MainActivity replaces this screen. A layout-change listener treats a change in the scroll view's
 * bottom larger than a third of the screen height as the keyboard opening or closing, and slides
 * the form and logo to match. username and password are shared state: validateInput fills them and
 * login reads them, so login must only follow a true validateInput.
 */
package com.zalrobex.langjiu.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.UserBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.my.SetPasswordActivity;
import com.zalrobex.langjiu.ui.my.VerifyUserNameActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.CodeCountDownTimer;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.util.ViewAnimUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.iv_clean_username)
    ImageView ivCleanUsername;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.iv_clean_pwd)
    ImageView ivCleanPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.nsv_login)
    NestedScrollView nsvLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * These are the six permissions passed to both permission calls. onPermissionsDenied compares
     * the denied list's size with this length, so adding or removing an entry changes when the
     * screen closes.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Set by validateInput and read by login, which also saves them. They stay null until
     * validateInput gets past the checkbox test.
     */
    private String username;
    private String password;

    /**
     * 阈值，用于判断是键盘弹出还是收起
     */
    private int keyboardHeightThreshold;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {

        // Prefill from values saved by an earlier login(). When nothing is stored, the empty check
        // leaves the fields as inflated.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("username"))){
            etLoginUsername.setText(SPUtils.getInstance().getString("username"));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("password"))){
            etLoginPwd.setText(SPUtils.getInstance().getString("password"));
        }

        // Puts the cursor after any prefilled text; for an empty field the length is 0.
        etLoginUsername.setSelection(etLoginUsername.getText().length());
        etLoginPwd.setSelection(etLoginPwd.getText().length());

        //阈值设置为屏幕高度的1/3
        keyboardHeightThreshold = getResources().getDisplayMetrics().heightPixels / 3;
        // Every touch that reaches the scroll view is consumed before its own touch handling runs,
        // so dragging does not scroll it. Only the keyboard animations below move the form.
        nsvLogin.setOnTouchListener((view, event) -> consumeTouch(view, event));
        //监听键盘的收起和弹起
        nsvLogin.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // On the first layout the old bounds are 0, so no real size change can be measured and
            // the pass is skipped.
            if (oldBottom != 0 && bottom != 0) {
                // A bottom that shrinks by more than the threshold counts as the keyboard opening,
                // and one that grows by more counts as it closing. For example, on a 1920 px
                // screen the threshold is 640: a change from 1800 to 1000 gives 800 and matches,
                // while a 300 px change matches neither branch.
                int distanceChanged;
                //键盘弹起
                if ((distanceChanged = oldBottom - bottom) > keyboardHeightThreshold) {
                    Log.e("TAG", "up------>" + distanceChanged);
                    //计算需要移动的距离
                    int moveDistance = llLogin.getBottom() - bottom;
                    // moveDistance is how far the form's bottom sits below the shrunken scroll
                    // view. For example, a form bottom of 1400 with a new bottom of 1000 lifts the
                    // form by 400 px; a form already above that edge gives 0 or less and stays
                    // put.
                    if (moveDistance > 0) {
                        //执行移动动画
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llLogin, "translationY", 0, -moveDistance);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        ViewAnimUtils.playShowAnimation(ivLoginLogo, 0.5f, moveDistance);
                    }
                    // 键盘回收
                } else if ((distanceChanged = bottom - oldBottom) > keyboardHeightThreshold) {
                    Log.e("TAG", "down------>" + distanceChanged);
                    // This is measured against oldBottom, which here is the smaller keyboard-open
                    // height, so it is positive exactly when the opening branch moved the form up.
                    int moveDistance = llLogin.getBottom() - oldBottom;
                    if (moveDistance > 0) {
                        // The animation starts from the current translationY rather than
                        // -moveDistance, so the form returns smoothly even if the opening
                        // animation is still running.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(llLogin, "translationY", llLogin.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        ViewAnimUtils.playHideAnimation(ivLoginLogo, 0.5f);
                    }
                }
            }
        });

        // Html.fromHtml renders the font and underline tags, so the agreement title shows in blue
        // and underlined. The checkbox starts ticked, so validateInput passes its first test
        // unless the user clears it.
        tv_xy.setText(Html.fromHtml("同意<font color=blue>《<u>安泉隐私服务协议</u>》</font>"));
        checkbox.setChecked(true);
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in WebViewUtilActivity with the same title the link
                // text shows.
                WebViewUtilActivity.start(LoginActivity.this,"https://m.shop-portal.example/precision/mobile/protocol/privacyPolicy","安泉隐私服务协议");
            }
        });

    }



    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from another screen repeats the check.
        if (!hasPermissions()) {
            requestPermissions();
        }
    }


    /**
     * 不做任何操作，只为消耗touch事件
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }


    @Override
    protected void initData() {

        new CodeCountDownTimer(60000L, 1000L, null);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_login;
    }

    /**
     * 是否存在权限
     */
    private boolean hasPermissions() {
        return pub.devrel.easypermissions.c.a(this, permissions);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        pub.devrel.easypermissions.c.a(this,
                "此应用需要以下权限，请允许",
                0, permissions);
    }

    /**
     * 允许权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        AppLogger.logInfo("-----权限允许----onPermissionsGranted--------");
    }

    /**
     * 拒绝权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        AppLogger.logInfo("-----权限拒接----onPermissionsDenied--------");
        //如果完全拒绝后，提示开启
        if (perms.size() == permissions.length) {
            // A denied list as long as the whole array means all six were refused in this
            // callback, so the screen shows a toast and closes. A partial denial keeps it open.
            ToastUtils.showLong("此应用需要权限，请允许");
            finish();
        } else {
            //判断是否选择了不再提醒
            if (pub.devrel.easypermissions.c.a(this, perms)) {
                // One branch hands the list to the base class with request code 0. The other asks
                // again for the whole array, not only the denied entries.
                super.onPermissionsDenied(0, perms);
            } else {
                requestPermissions();
            }

        }
    }

    @Override
    protected void setListener() {

        // Shows the clear icon once text appears and hides it when the field is emptied. The GONE
        // check avoids redundant visibility calls while typing.
        etLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && ivCleanUsername.getVisibility() == View.GONE) {
                    ivCleanUsername.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanUsername.setVisibility(View.GONE);
                }
            }
        });

        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same clear-icon rule as the username field, applied before the character filter
                // below.
                if (!TextUtils.isEmpty(s) && ivCleanPwd.getVisibility() == View.GONE) {
                    ivCleanPwd.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPwd.setVisibility(View.GONE);
                }

                // An empty field stops here, because the pattern below needs at least one
                // character and would otherwise treat it as invalid and show a toast.
                if (s.toString().isEmpty()) {
                    return;
                }

                // Any character outside ASCII letters and digits shows a toast and is stripped;
                // for example, "ab c1!" becomes "abc1". The replace re-enters afterTextChanged,
                // but the cleaned text then matches (or is empty) and the call returns without
                // another change.
                if (!s.toString().matches("[A-Za-z0-9]+")) {
                    String temp = s.toString();
                    ToastUtils.showShort("请输入数字或字母");
                    s.replace(0, s.length(), temp.replaceAll("[^A-Za-z0-9]", ""));
                    etLoginPwd.setSelection(s.length());
                }
            }
        });

    }

    /**
     * One handler serves the five bound click targets, each reaching it through the binding
     * class's debounced listener.
     */
    @OnClick({R.id.iv_clean_username, R.id.iv_clean_pwd, R.id.iv_show_pwd, R.id.btn_login, R.id.tv_forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_username:
                etLoginUsername.setText("");
                break;
            case R.id.iv_clean_pwd:
                etLoginPwd.setText("");
                break;
            // The toggle compares against the bare visible-password variation. The first click
            // sets exactly that value and the next restores text class plus password variation, so
            // any other input type, including the initial one, counts as hidden.
            case R.id.iv_show_pwd:
                //显示或隐藏密码
                if (etLoginPwd.getInputType() != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) { //密文
                    etLoginPwd.setInputType((InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                    ivShowPwd.setImageResource(R.drawable.pass_visuable);
                } else {
                    etLoginPwd.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    ivShowPwd.setImageResource(R.drawable.pass_gone);
                }
                //光标移动到末尾
                String pwd = etLoginPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd)) {
                    etLoginPwd.setSelection(pwd.length());
                }
                break;
            case R.id.btn_login:
                if (!checkbox.isChecked()){
                    ToastUtils.showLong("请同意安泉隐私服务协议");
                }
                //关闭软键盘
                KeyboardUtils.hideSoftInput(this);
                // validateInput repeats the checkbox test and returns false there. When input
                // passes but hasPermissions is false, requestPermissions is called instead and
                // this click does not start login.
                if (validateInput()) {
                    if (!hasPermissions()) {
                        requestPermissions();
                    } else {
                        login();
                    }
                }
                break;
            case R.id.tv_forgot_password:
                ActivityUtils.startActivity(this, VerifyUserNameActivity.class);
                break;
        }
    }

    private void login() {
        // The credentials are saved before the request is sent, so the next launch prefills them
        // whatever the reply.
        SPUtils.getInstance().put("username",username);
        SPUtils.getInstance().put("password",password);

        ((g.a) k.b("https://m.shop-portal.example/precision/mbLogin/doLogin")
                .a("userName", username)
                .a("passWord", password)
                .a("sotype", "PDS_ANDROID"))
                .a(new ResponseCallback<UserBean>(this,false) {
                    @Override
                    public void onResponse(i<UserBean, String> response) {
                        // The reply has three outcomes: a first-login value of "1" opens
                        // SetPasswordActivity and keeps this screen open; any other value stores
                        // the session and moves to MainActivity; the remaining branches show a
                        // toast.
                        if (response.d()) {
                            if (response.e() != null) {
                                // "1".equals accepts null, so a missing first-login value takes
                                // the normal path.
                                if ("1".equals(response.e().getFirstLogin())){
                                    //首次登录
                                    ActivityUtils.startActivity(SetPasswordActivity.class);
                                }else {
                                    List<String> cookieContent = response.c().b("Set-Cookie");
                                    // The cookie list is stored as a JSON array string through
                                    // fastjson. A null or empty list leaves any cookie saved
                                    // earlier in place.
                                    if (cookieContent != null && !cookieContent.isEmpty()){
                                        SPUtils.getInstance().put("cookie", JSON.toJSONString(cookieContent));
                                    }
                                    // The token follows the same rule: an empty one leaves the
                                    // stored authorization unchanged.
                                    if (!TextUtils.isEmpty(response.e().getAccess_token())){
                                        SPUtils.getInstance().put("authorization",response.e().getAccess_token());
                                    }
                                    UserInfoStore.saveUserInfo(response.e());
                                    ActivityUtils.startActivity(MainActivity.class);
                                    // Finishing after starting MainActivity takes the login screen
                                    // off the back stack.
                                    LoginActivity.this.finish();
                                }
                            }else {
                                ToastUtils.showShort("服务器异常，请稍后重试");
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * description: 输入验证
     */
    private boolean validateInput() {

        if (!checkbox.isChecked()){
            ToastUtils.showLong("请同意安泉隐私服务协议");
            return false;
        }
        // The checkbox test returns before the fields are read. Both fields are stored even when
        // one is empty, so after a false result username or password may hold an empty string.
        username = EditTextUtils.getTrimmedText(etLoginUsername);
        password = EditTextUtils.getTrimmedText(etLoginPwd);
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入用户名");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        return true;
    }

}

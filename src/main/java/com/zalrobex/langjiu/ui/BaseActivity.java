/*
 * Base screen class. It fixes portrait orientation, inflates the layout id a subclass returns,
 * binds its views with ButterKnife, optionally registers on the default EventBus and styles the
 * status bar. It then calls initViews, setListener and initData in that fixed order, so each step
 * can rely on bound views. Title-bar helpers wire the shared back, title and right-text views by
 * id, and openFragment stacks fragments into content_frame. onDestroy undoes the binding and the
 * EventBus registration.
 */
package com.zalrobex.langjiu.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.e;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.AppLogger;
import com.yanzhenjie.kalle.k;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements pub.devrel.easypermissions.c.a, CustomAdapt {

    /**
     * Set by the initTitleBar helpers; stays null until one of them runs, or when the layout has
     * no rl_back view.
     */
    protected RelativeLayout back;
    protected TextView bottomDivideLine;
    /**
     * 状态栏设置方式，默认 false
     */
    private boolean statusColor = false;
    private Unbinder unbinder;
    public e mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (ActivityUtils.getTopActivity() != null) {
            AppLogger.logInfo("入栈:" + ActivityUtils.getTopActivity().getClass().getSimpleName());
        }
        // The content must be set before binding, because ButterKnife looks up the bound fields in
        // this layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // The status bar is styled after the layout is set and before subclass setup, using the
        // resource from statusBarColor.
        setStatusColor();
        // Views come first, then listeners, then data, so initData can use views that initViews
        // configured.
        initViews();
        setListener();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * 是否注册EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract void initViews();

    protected void setListener() {
    }

    protected abstract void initData();

    private void setStatusColor() {
        mImmersionBar = e.a(this);
        if (statusColor) {
            mImmersionBar.a(true).a(statusBarColor()).b(true).a(true, 0.2f).a();
        } else { //参数为false
            mImmersionBar.a(true).a(statusBarColor()).a(true, 0.2f).a();
        }
    }

    /**
     * This is a color resource id, not a color value; subclasses override it to change the status
     * bar tint.
     */
    protected int statusBarColor() {
        return R.color.white;
    }

    /**
     * 初始化头布局
     */
    protected void initTitleBar(int titleRes) {
        initTitleBar(getString(titleRes), null);
    }

    protected void initTitleBar(String title) {
        initTitleBar(title, null);
    }

    protected void initTitleBar(int titleRes, int rightTextRes) {
        initTitleBar(getString(titleRes), getString(rightTextRes));
    }

    /**
     * Each view is looked up by its shared id and skipped when absent, so layouts without a title
     * bar still work. An empty or null title keeps the layout's own text, and an empty or null
     * rightText hides the right view. For example, initTitleBar("Orders") leaves tv_right_text
     * GONE.
     */
    protected void initTitleBar(String title, String rightText) {
        back = findViewById(R.id.rl_back);
        if (back != null) {
            // The back click goes through onBackPressed, so a subclass override of it also governs
            // the title back button.
            back.setOnClickListener(v -> BaseActivity.this.onBackPressed());
        }
        TextView titleTextView = findViewById(R.id.tv_title);
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        TextView tvRight = findViewById(R.id.tv_right_text);
        if (tvRight != null) {
            if (!TextUtils.isEmpty(rightText)) {
                tvRight.setText(rightText);
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
        }
        bottomDivideLine = findViewById(R.id.tv_bottom_divide_line);
    }

    /**
     * 初始化头布局，右侧显示图片
     */
    protected void initTitleBar_rightImg(String title, @DrawableRes int rightImageRes) {
        back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(v -> BaseActivity.this.onBackPressed());
        }
        TextView titleTextView = findViewById(R.id.tv_title);
        if (titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        TextView tvRight = findViewById(R.id.tv_right_text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(rightImageRes);
        int dp25 = getResources().getDimensionPixelSize(R.dimen.dp25);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvRight.getLayoutParams();
        layoutParams.width = dp25;
        layoutParams.height = dp25;
    }

    /**
     * 打开Fragment
     */
    public void openFragment(Fragment fragment) {
        openFragment(null, fragment);
    }

    /**
     * 打开Fragment
     */
    public void openFragment(Bundle bundle, Fragment fragment) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        transaction.add(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        // Allowing state loss lets this commit run after the activity state is saved, without the
        // IllegalStateException a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 关闭Fragment
     */
    public void finishFragment() {
        // Pops the top back stack entry asynchronously, whichever fragment that entry holds.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 把自己弹出去，显示底下一个
        fragmentManager.popBackStack();
    }

    /**
     * Returns a configured builder without showing it; the caller adds callbacks and shows the
     * dialog.
     */
    public MaterialDialog.a showBaseDlg(String title, String content, String ok_text, String cancle_text) {
        MaterialDialog.a builder = new MaterialDialog.a(BaseActivity.this)
                .b(false)
                .a(false)
                .h(R.color.white)
                .a(title)
                .b(R.color.ljj)
                .b(content)
                .a(GravityEnum.CENTER)
                .c(ok_text)
                .d(cancle_text);
        return builder;
    }


    /* *****************************************
     * Function:            动态申请权限                  *
     * *****************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        pub.devrel.easypermissions.c.a(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been granted

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Joins the denied permission names with newlines and then trims the trailing one, e.g.
        // [CAMERA, RECORD_AUDIO] gives "CAMERA\nRECORD_AUDIO". The list must be non-empty: with no
        // entries the replace start index is -1 and the call throws.
        StringBuilder sb = new StringBuilder();
        for (String perm : perms) {
            sb.append(perm);
            sb.append("\n");
        }
        sb.replace(sb.length() - 1, sb.length(), "");
        // Some permissions have been denied
        if (pub.devrel.easypermissions.c.a(this, perms)) {
            Toast.makeText(this, "已拒绝权限" + sb + "并不再询问", Toast.LENGTH_SHORT).show();
            new pub.devrel.easypermissions.b.a(this)
                    .a("此功能需要" + sb + "权限，否则无法正常使用，是否打开设置")
                    .b("是")
                    .c("否")
                    .a()
                    .a();
        }
    }

    /* *****************************************
     * Function:            动态申请权限结束                  *
     * *****************************************/

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy so the fields stop referencing the destroyed
        // layout.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        k.a(this);
        super.onDestroy();
        // The exit is logged only once ActivityUtils no longer lists this activity in its stack.
        if (!ActivityUtils.isActivityExistsInStack(this)) {
            AppLogger.logInfo("出栈:" + this.getClass().getSimpleName());
        }
    }

    /* ********************************************
     * Function:            动态适配布局                  *
     * *******************************************/
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

}

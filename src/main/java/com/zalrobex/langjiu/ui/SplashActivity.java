/*
 * Shows a splash screen that fades the icon in from 0.2 to full alpha over 2000 ms. When the
 * animation ends, it opens the main screen if the saved cookie and password are both non-empty,
 * and the login screen otherwise. onCreate first finishes the activity if it is not the task root.
 * initViews applies fonts, sets the version label and starts the animation, whose end callback
 * does the navigation.
 */
package com.zalrobex.langjiu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.langjiu.R;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash_icon)
    ImageView ivSplashIcon;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_splash_desc)
    TextView tvSplashDesc;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.layout_splash)
    RelativeLayout layoutSplash;
    /**
     * Its listener, not a timer, decides when the splash screen leaves.
     */
    private AlphaAnimation fadeAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 如果当前Activity不是任务的根Activity，则直接结束当前Activity
        if (!isTaskRoot()) {
            // finish does not return early, so super.onCreate still runs and the views are still
            // set up.
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // createFromAsset throws if the named font file is not in assets.
        Typeface typeface = Typeface.createFromAsset(MyApplication.getMyApplication().getAssets(), "fonts/STXingkai.ttf");// 华文行楷
        Typeface typeface1 = Typeface.createFromAsset(MyApplication.getMyApplication().getAssets(), "fonts/STKaiti.ttf");// 华文楷体

        tvAppName.setTypeface(typeface1);
        tvSplashDesc.setTypeface(typeface1);

        tvVersionName.setText("版本：" + AppUtils.getAppVersionName());

        fadeAnimation = new AlphaAnimation(0.2f, 1.0f);
        fadeAnimation.setDuration(2000);
        // Keeps the 0.2 starting alpha applied from the moment the animation is set.
        fadeAnimation.setFillBefore(true);

        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 已保存登录信息则进入主页，否则进入登录页
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("cookie")) &&
                        !TextUtils.isEmpty(SPUtils.getInstance().getString("password"))) {
                    navigateTo(MainActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        ivSplashIcon.startAnimation(fadeAnimation);
    }

    @Override
    protected void initData() {
    }

    /**
     * Finishing after starting the next screen means Back from that screen does not return to the
     * splash.
     */
    private void navigateTo(Class<?> targetClass) {
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
        finish();
    }
}

/*
 * Tinker delegate for MyApplication that installs MultiDex and Tinker when the base context is
 * attached and starts Bugly in onCreate, passing whether the app is debuggable.
 */
package com.zalrobex.langjiu.ui;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * Tinker 的 ApplicationLike，由 MyApplication 按类名加载。
 */
public class SampleApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";
    /**
     * True when the application's FLAG_DEBUGGABLE bit is set; any error reading the flags leaves
     * it false.
     */
    boolean isdebug = false;


    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        try {
            // 获取是否是debug模式
            if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                isdebug = true;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Bugly receives isdebug as its debug flag, so debuggable builds start it in debug mode.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化 Bugly
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", isdebug);

    }

    /**
     * MultiDex is installed before Beta.installTinker so classes in secondary dex files can be
     * loaded when Tinker starts.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // 安装 MultiDex 与 tinker
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * Forwards to the wrapped Application, so code holding this delegate can register activity
     * lifecycle callbacks.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

}

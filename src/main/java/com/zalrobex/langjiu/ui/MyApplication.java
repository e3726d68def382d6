/*
 * Application class started through Tinker that sets SmartRefreshLayout defaults, then on creation
 * sets up utility libraries, directories, the shared network client with common parameters, and
 * crash logging. initialize holds the directory and network setup and is called again by
 * MainActivity, so it must stay safe to repeat.
 */
package com.zalrobex.langjiu.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ContextInterceptor;
import com.zalrobex.langjiu.network.LoggingInterceptor;
import com.zalrobex.langjiu.network.ResponseParser;
import com.zalrobex.langjiu.storage.AppDirectories;
import com.zalrobex.langjiu.util.SpUtils;
import com.zalrobex.langjiu.view.MyClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.l;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends TinkerApplication {

    static {
        // Runs once when the class loads, before onCreate, so each SmartRefreshLayout created
        // later gets this initializer, header and footer.
        SmartRefreshLayout.setDefaultRefreshInitializer(
                (context, layout) -> {
                    layout.u(true);
                    layout.o(true);
                    layout.n(true);
                    layout.q(false);
                    layout.t(true);
                    layout.r(false);
                    layout.s(true);
                    layout.p(true);
                });

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> {
                    ClassicsHeader classicsHeader = new ClassicsHeader(context);
                    classicsHeader.a(SpinnerStyle.Translate);
                    classicsHeader.d(R.color.grey);
                    classicsHeader.e(R.color.white);
                    return classicsHeader;
                });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> {
                    MyClassicsFooter myClassicsFooter = new MyClassicsFooter(context);
                    myClassicsFooter.setPrimaryColors(ContextCompat.getColor(context, R.color.white));
                    return myClassicsFooter;
                });
    }

    /**
     * SampleApplicationLike is named as a string, so renaming or moving that class requires
     * changing this string too.
     */
    public MyApplication() {
        super(15, "com.zalrobex.langjiu.ui.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    /**
     * Set in onCreate; getMyApplication returns null before that.
     */
    private static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // Utils.init comes before initialize because initialize reads SPUtils, which depends on
        // that setup.
        com.blankj.utilcode.util.Utils.init(this);
        AutoSizeConfig.getInstance().setCustomFragment(true);

        initialize();
        SpUtils.init(this);

        // Crash logs go under appdata/log in external storage only when write permission is
        // already granted; without it the method returns and no crash log folder is set.
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            CrashUtils.init(Environment.getExternalStorageDirectory() + "/appdata/log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialize() {

        // Directories are created first because the cache location passed to the client comes from
        // AppDirectories.
        AppDirectories.getInstance().createDirectories();


        // Configures the global client with cookie store, cache, ResponseParser, logging and
        // context interceptors, and limits of 30 and 600 seconds.
        k.a(l.a().a(com.yanzhenjie.kalle.cookie.c.a(this).a())
                .a(com.yanzhenjie.kalle.simple.cache.b.b(AppDirectories.getInstance().cache).a())
                .a(new ResponseParser()).a(new LoggingInterceptor("AppKalle", false))
                .a(new ContextInterceptor(this)).a(30, TimeUnit.SECONDS)
                .b(10 * 60, TimeUnit.SECONDS).a()); // 访问网络超时，缓存配置。

        // Falls back to 0 if the package lookup fails, so version is sent as 0.
        int versionCode = 0;
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //公共参数
        k.a().e().b("version",versionCode + "");
        k.a().e().b("type","2");

        // Saved cookie and authorization become common parameters only when non-empty, so a fresh
        // install sends neither.
        String cookie = SPUtils.getInstance().getString("cookie");
        if (!TextUtils.isEmpty(cookie)){
            k.a().e().b("cookie",cookie);
        }
        String authorization = SPUtils.getInstance().getString("authorization");
        if (!TextUtils.isEmpty(authorization)){
            k.a().e().b("authorization",authorization);
        }
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Sign state is kept through SpUtils under have_sign, set up by SpUtils.init in onCreate.
     */
    public boolean isHaveSign() {
        return SpUtils.getInstance().getBoolean("have_sign");
    }

    public void setHaveSign(boolean haveSign) {
        SpUtils.getInstance().putBoolean("have_sign", haveSign);
    }
}

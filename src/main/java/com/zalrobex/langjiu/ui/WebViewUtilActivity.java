/*
 * Displays either a web page or a local PDF, chosen by the title extra. When the title equals the
 * e-signature label, url is read as a file path and rendered in pdfView; otherwise url loads in
 * the bridge web view, and the title bar offers a right-hand button that hands url to an external
 * viewer. start packs url and title into the intent, initViews reads them and sets the title bar,
 * and then initWebView configures and loads the content. Page-load progress drives the horizontal
 * bar through ProgressChromeClient, and onDestroy clears all WebView cookies.
 */
package com.zalrobex.langjiu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalrobex.langjiu.R;

import java.io.File;

/**
 * 描述：网页与PDF文件查看
 */
public class WebViewUtilActivity extends BaseActivity {
    @BindView(R.id.progressBarHorizontal)
    ProgressBar progressBarHorizontal;
    @BindView(R.id.bdwebview)
    BridgeWebView bdwebview;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private String TAG = "WebViewUtilActivity";
    String url = "",title;

    /**
     * Left empty so onBackPressed does not finish; the user leaves through the title back button
     * or onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }

    public static void openInBrowser(Context context, String url,String title) {
        // When offline this only shows a toast; the view intent is still sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("请检查网络是否通畅!");
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void start(Context context, String url,String title) {
        Intent starter = new Intent(context, WebViewUtilActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        // Both extras are null when the activity is launched without the extras that start() adds.
        url = getIntent().getStringExtra("url");
        title =getIntent().getStringExtra("title");
        // The e-signature title gets no right-hand text, so initTitleBar hides tv_right_text;
        // every other title shows the browser button.
        if ("查看电子签章".equals(title)){
            initTitleBar(title);
        }else {
            initTitleBar(title,"浏览器打开");
        }

        // Replaces the onBackPressed listener that initTitleBar set, since onBackPressed is empty
        // here. The layout must contain rl_back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView();
        // Must run after initWebView, which installs a plain WebChromeClient; if set earlier, this
        // progress client would be overwritten.
        bdwebview.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It finishes only when isNavigationBarShown finds a
        // navigation bar view; otherwise pressing it does nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                boolean navigationBarShown = isNavigationBarShown(WebViewUtilActivity.this);
                if (navigationBarShown) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Scans only the decor view's direct children for one whose resource entry name is
     * navigationBarBackground.
     */
    public static boolean isNavigationBarShown(Activity activity) {
        boolean result = false;
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The id check skips views with View.NO_ID (-1), for which getResourceEntryName
                // would throw.
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        // Hands url to whatever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createInstance is required before using CookieManager on older API levels. The two calls
        // then drop session and persistent cookies, so the next visit starts without them.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_util;
    }

    public void initWebView() {
        bdwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bdwebview.getSettings().setAllowFileAccess(true);
        bdwebview.getSettings().setBuiltInZoomControls(true);
        bdwebview.getSettings().setSupportZoom(true);
        // File URLs may not read other files or cross origins, while setAllowFileAccess above
        // still permits loading files themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bdwebview.getSettings().setAllowFileAccessFromFileURLs(false);
            bdwebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }// 是否允许File使用协议

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;

        Log.d("maomao", "densityDpi = " + mDensity);
        // Maps screen density to a default zoom: 240, XHIGH (320) and TV give FAR, 120 gives
        // CLOSE, and 160 or any other value gives MEDIUM. For example, a 480 dpi screen falls
        // through to MEDIUM.
        if (mDensity == 240) {
            bdwebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            bdwebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            bdwebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            bdwebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            bdwebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            bdwebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        bdwebview.getSettings().setJavaScriptEnabled(true);
        bdwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        bdwebview.getSettings().setAppCacheEnabled(true);
        bdwebview.getSettings().setDomStorageEnabled(true);
        bdwebview.getSettings().supportMultipleWindows();
        //允许访问文件
        bdwebview.getSettings().setAllowContentAccess(true);
        //使得密码服务表格有用
        bdwebview.getSettings().setSavePassword(true);
        bdwebview.getSettings().setSaveFormData(true);
        bdwebview.getSettings().setLoadsImagesAutomatically(true);

        //较差的拟合度，缩放至屏幕的大小
        bdwebview.getSettings().setUseWideViewPort(true);
        bdwebview.getSettings().setLoadWithOverviewMode(true);
        // Overrides the SINGLE_COLUMN set at the top of this method; the last call wins.
        bdwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        bdwebview.setWebChromeClient(new WebChromeClient());
        bdwebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation in this same view and returns true, so links never leave
                // the activity.
                view.loadUrl(url);
                Log.v("webview", "url:" + url);

                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        try {
            // The same title check as in initViews picks the mode; here url is opened as a local
            // file. Any exception just prints a trace and leaves whichever view was already made
            // visible.
            if ("查看电子签章".equals(title)){
                bdwebview.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                pdfView.a(new File(url))
                        .a(1)
                        .a(true)
                        .a(new com.github.barteksc.pdfviewer.c.a(WebViewUtilActivity.this))
                        .b(10)
                        .a();
            }else {
                pdfView.setVisibility(View.GONE);
                bdwebview.loadUrl(url);
                bdwebview.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // At 100 the bar hides. Below 100 the bar is shown if hidden and set to the value,
                // so a new navigation shows it again.
                if (newProgress == 100) {
                    progressBarHorizontal.setVisibility(View.GONE);
                } else {
                    if (progressBarHorizontal.getVisibility() != View.VISIBLE) {
                        progressBarHorizontal.setVisibility(View.VISIBLE);
                    }
                    progressBarHorizontal.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

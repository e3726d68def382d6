package com.zalrobex.langjiu.network;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.Callback;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.view.LoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * The app's Kalle callback: subclasses override only onResponse (either response name). A request
 * that fails before a reply is parsed (no network, timeout, unreadable reply) also ends in
 * onResponse, as a failed response whose message says why, so every screen handles errors, stops
 * its refresh and shows the message in one place. Network failures carry "网络" in the message.
 *
 * <p>Used for first loads and submits: while the request runs, a screen's callback shows a
 * LoadingDialog with the loading text (加载中... when none is given); the flag says whether a person
 * may dismiss it with back (first loads may, the screens pass false for submits).
 *
 * @param <T> type the reply's data is parsed into
 */
public abstract class ResponseCallback<T> extends Callback<T, String> {
    private final Context context;
    private final String loadingText;
    private final boolean cancelable;
    private LoadingDialog loadingDialog;

    public ResponseCallback(Context context) {
        this(context, true);
    }

    public ResponseCallback(Context context, boolean cancelable) {
        this(context, "加载中...", cancelable);
    }

    public ResponseCallback(Context context, String loadingText, boolean cancelable) {
        this.context = context;
        this.loadingText = loadingText;
        this.cancelable = cancelable;
    }

    @Override
    public void onStart() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog((Activity) context, loadingText);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        }
    }

    @Override
    public void onException(Exception e) {
        AppLogger.logException(e);
        onResponse(SimpleResponse.<T, String>newBuilder().code(-1).failed(messageOf(e)).build());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private static String messageOf(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof IOException) {
            String message = e.getMessage();
            return message != null && message.contains("网络") ? message : "网络连接失败，请检查网络后重试";
        }
        return "服务器数据异常，请稍后重试";
    }
}

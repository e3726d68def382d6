package com.zalrobex.langjiu.network;

import android.content.Context;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.Callback;
import com.zalrobex.langjiu.util.AppLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * The app's Kalle callback: subclasses override only onResponse (either response name). A request
 * that fails before a reply is parsed (no network, timeout, unreadable reply) also ends in
 * onResponse, as a failed response whose message says why, so every screen handles errors, stops
 * its refresh and shows the message in one place. Network failures carry "网络" in the message.
 *
 * <p>Used for first loads and submits; the loading text and the flag of the longer constructors
 * belong to the screen's loading indicator, which is not shown here.
 *
 * @param <T> type the reply's data is parsed into
 */
public abstract class ResponseCallback<T> extends Callback<T, String> {

    public ResponseCallback(Context context) {
    }

    public ResponseCallback(Context context, boolean cancelable) {
    }

    public ResponseCallback(Context context, String loadingText, boolean cancelable) {
    }

    @Override
    public void onStart() {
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

package com.zalrobex.langjiu.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Chain;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;

/**
 * Uses the application context to check the device's network before each request: with no
 * connected network the request fails at once with a "网络" message instead of waiting for the
 * connect timeout. The callbacks hand that message to the screens, which treat a failure text
 * containing "网络" as "server unreachable".
 */
public class ContextInterceptor implements Interceptor {

    private final Context context;

    public ContextInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isNetworkConnected()) {
            throw new IOException("网络不可用，请检查网络连接");
        }
        return chain.proceed(chain.request());
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the state can't be read; let the request try.
            return true;
        }
    }
}

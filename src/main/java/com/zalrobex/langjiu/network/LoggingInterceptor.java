/*
 * An interceptor in the request chain that, when enabled, writes two info entries per call, one
 * before the request is sent and one after the reply, plus an error entry with the stack trace if
 * the call throws.
 */
package com.zalrobex.langjiu.network;

import android.util.Log;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Chain;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;

/**
 * Writes each request (method, URL, headers, params or JSON body) and its reply (status, headers,
 * body) to logcat under the given tag, when enabled. Disabled, it only passes the request on.
 */
public class LoggingInterceptor implements Interceptor {

    private final String tag;
    private final boolean enabled;

    public LoggingInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Disabled, nothing is built or logged.
        if (!enabled) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder();
        log.append(request.method()).append(' ').append(request.url())
                .append("\nheaders: ").append(request.headers().toMap());
        // A request body is logged instead of the params, never both; params print as name=value
        // pairs separated by spaces, e.g. page=1 pageSize=10.
        if (request.body() != null) {
            log.append("\nbody: ").append(request.body());
        } else if (!request.params().isEmpty()) {
            log.append("\nparams: ");
            for (String[] param : request.params()) {
                log.append(param[0]).append('=').append(param[1]).append(' ');
            }
        }
        Log.i(tag, log.toString());
        try {
            Response response = chain.proceed(request);
            Log.i(tag, request.url() + "\nstatus: " + response.code()
                    + "\nheaders: " + response.headers().toMap()
                    + "\nbody: " + response.body());
            return response;
        } catch (IOException e) {
            // Logged and rethrown, so the failure still reaches the rest of the chain and the
            // callback.
            Log.e(tag, request.url() + " failed", e);
            throw e;
        }
    }
}

// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Chain;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs one request: the configured interceptors in order, then the HTTP exchange through
 * HttpURLConnection (HTTPS with the JVM's default SSL factory), cookies from and into the
 * configured store, and the configured converter. Async calls run on a background executor and
 * report on the main thread; running calls can be cancelled by their tag.
 */
public final class Call {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private int mCount;

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Kalle-" + (++mCount));
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final List<Call> RUNNING = new ArrayList<>();

    private final Request mRequest;
    private volatile boolean mCanceled;
    private volatile HttpURLConnection mConnection;

    private Call(Request request) {
        this.mRequest = request;
    }

    static <S, F> void enqueue(Request request, final d<S, F> callback) {
        final Call call = new Call(request);
        call.register();
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SimpleResponse<S, F> response = null;
                Exception error = null;
                try {
                    response = call.run(callback.getSucceed(), callback.getFailed());
                } catch (Exception e) {
                    error = e;
                } finally {
                    call.unregister();
                }
                final SimpleResponse<S, F> finalResponse = response;
                final Exception finalError = error;
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (call.mCanceled) {
                                callback.onCancel();
                            } else if (finalError != null) {
                                callback.onException(finalError);
                            } else {
                                callback.onResponse(finalResponse);
                            }
                        } finally {
                            callback.onEnd();
                        }
                    }
                });
            }
        });
    }

    static <S, F> SimpleResponse<S, F> execute(Request request, Type succeed, Type failed) throws Exception {
        Call call = new Call(request);
        call.register();
        try {
            return call.run(succeed, failed);
        } finally {
            call.unregister();
        }
    }

    /** Cancels the running calls whose tag is {@code tag}; they end with onCancel. */
    public static void cancel(Object tag) {
        List<Call> matches = new ArrayList<>();
        synchronized (RUNNING) {
            for (Call call : RUNNING) {
                if (tag != null && tag.equals(call.mRequest.tag())) {
                    matches.add(call);
                }
            }
        }
        for (Call call : matches) {
            call.mCanceled = true;
            HttpURLConnection connection = call.mConnection;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void register() {
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
    }

    private void unregister() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    private <S, F> SimpleResponse<S, F> run(Type succeed, Type failed) throws Exception {
        l config = Kalle.a();
        Converter converter = config.getConverter();
        if (converter == null) {
            throw new IllegalStateException("No converter in the Kalle config");
        }
        Response response = new LinkedChain(config, 0, mRequest).proceed(mRequest);
        checkCanceled();
        return converter.convert(succeed, failed, response);
    }

    private void checkCanceled() {
        if (mCanceled) {
            throw new CancellationException("Canceled: " + mRequest.url());
        }
    }

    /** The chain position {@code index}: the next interceptor, or the network after the last. */
    private final class LinkedChain implements Chain {

        private final l mConfig;
        private final int mIndex;
        private final Request mChainRequest;

        LinkedChain(l config, int index, Request request) {
            this.mConfig = config;
            this.mIndex = index;
            this.mChainRequest = request;
        }

        @Override
        public Request request() {
            return mChainRequest;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            List<Interceptor> interceptors = mConfig.getInterceptors();
            if (mIndex < interceptors.size()) {
                return interceptors.get(mIndex).intercept(new LinkedChain(mConfig, mIndex + 1, request));
            }
            return connect(mConfig, request);
        }
    }

    private Response connect(l config, Request request) throws IOException {
        checkCanceled();
        URL url = new URL(request.url());
        URI uri;
        try {
            uri = url.toURI();
        } catch (URISyntaxException e) {
            throw new IOException("Bad URL: " + request.url(), e);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        mConnection = connection;
        checkCanceled();
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setRequestMethod(request.method());
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        for (Map.Entry<String, List<String>> header : request.headers().toMap().entrySet()) {
            for (String value : header.getValue()) {
                connection.addRequestProperty(header.getKey(), value);
            }
        }
        com.yanzhenjie.kalle.cookie.c cookieStore = config.getCookieStore();
        if (cookieStore != null) {
            String cookie = cookieStore.get(uri);
            if (cookie != null) {
                connection.addRequestProperty("Cookie", cookie);
            }
        }

        if ("POST".equals(request.method())) {
            byte[] body;
            if (request.body() != null) {
                connection.setRequestProperty("Content-Type", request.body().contentType());
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                request.body().writeTo(buffer);
                body = buffer.toByteArray();
            } else {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                body = RequestApi.encode(request.params()).getBytes(Charset.forName("UTF-8"));
            }
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }

        int code = connection.getResponseCode();
        Map<String, List<String>> fields = connection.getHeaderFields();
        if (cookieStore != null) {
            cookieStore.add(uri, fields);
        }
        com.yanzhenjie.kalle.i headers = new com.yanzhenjie.kalle.i();
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() == null) {
                continue; // the status line
            }
            for (String value : field.getValue()) {
                headers.a(field.getKey(), value);
            }
        }
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] bytes = new byte[0];
        if (in != null) {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int count;
                while ((count = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, count);
                }
                bytes = buffer.toByteArray();
            } finally {
                in.close();
            }
        }
        return new Response(code, headers, new String(bytes, charsetOf(connection.getContentType())));
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String trimmed = part.trim();
                if (trimmed.toLowerCase(Locale.ENGLISH).startsWith("charset=")) {
                    try {
                        return Charset.forName(trimmed.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        break;
                    }
                }
            }
        }
        return Charset.forName("UTF-8");
    }
}

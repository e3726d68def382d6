// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Request;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * What the GET builder {@link j.a} and the POST builder {@link g.a} share: params, headers, tag and
 * the two ways to run the request (async with a callback, or sync on the calling thread).
 * Every setter returns the builder itself.
 */
public abstract class RequestApi<T extends RequestApi<T>> {

    private final String mMethod;
    private final String mUrl;
    private final List<String[]> mParams = new ArrayList<>();
    private final com.yanzhenjie.kalle.i mHeaders = new com.yanzhenjie.kalle.i();
    private Object mTag;
    JsonBody mBody;

    RequestApi(String method, String url) {
        this.mMethod = method;
        this.mUrl = url;
    }

    @SuppressWarnings("unchecked")
    final T self() {
        return (T) this;
    }

    /** param; a null value is sent empty. */
    public T a(String key, String value) {
        mParams.add(new String[]{key, value == null ? "" : value});
        return self();
    }

    public T a(String key, int value) {
        return a(key, Integer.toString(value));
    }

    public T a(String key, long value) {
        return a(key, Long.toString(value));
    }

    public T param(String key, String value) {
        return a(key, value);
    }

    public T param(String key, int value) {
        return a(key, value);
    }

    public T param(String key, long value) {
        return a(key, value);
    }

    /** setHeaders: each name given replaces the global header of that name for this request. */
    public T a(com.yanzhenjie.kalle.i headers) {
        mHeaders.set(headers);
        return self();
    }

    /** tag, for {@link Kalle#a(Object)} (cancel). */
    public T a(Object tag) {
        mTag = tag;
        return self();
    }

    public T tag(Object tag) {
        return a(tag);
    }

    /** perform async: callbacks arrive on the main thread. */
    public <S, F> void a(d<S, F> callback) {
        Call.enqueue(build(), callback);
    }

    public <S, F> void perform(d<S, F> callback) {
        a(callback);
    }

    /** perform sync on the calling thread (not the main thread); throws on network failure. */
    public <S, F> SimpleResponse<S, F> a(Type succeed, Type failed) throws Exception {
        return Call.execute(build(), succeed, failed);
    }

    public <S, F> SimpleResponse<S, F> perform(Type succeed, Type failed) throws Exception {
        return a(succeed, failed);
    }

    private Request build() {
        com.yanzhenjie.kalle.i headers = new com.yanzhenjie.kalle.i();
        headers.set(Kalle.a().e());
        headers.set(mHeaders);
        String url = mUrl;
        List<String[]> formParams = new ArrayList<>();
        if ("POST".equals(mMethod) && mBody == null) {
            formParams.addAll(mParams);
        } else if (!mParams.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + encode(mParams);
        }
        return new Request(mMethod, url, headers, formParams, mBody, mTag);
    }

    /** application/x-www-form-urlencoded text of the params, in UTF-8. */
    static String encode(List<String[]> params) {
        StringBuilder text = new StringBuilder();
        try {
            for (String[] param : params) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(param[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }
}

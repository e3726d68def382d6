// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

import java.util.List;

/**
 * One request as built by a request builder: method, URL (GET params already in its query),
 * headers (global ones overlaid by the request's own), form params and optional JSON body.
 */
public final class Request {

    private final String mMethod;
    private final String mUrl;
    private final i mHeaders;
    private final List<String[]> mParams;
    private final JsonBody mBody;
    private final Object mTag;

    public Request(String method, String url, i headers, List<String[]> params, JsonBody body, Object tag) {
        this.mMethod = method;
        this.mUrl = url;
        this.mHeaders = headers;
        this.mParams = params;
        this.mBody = body;
        this.mTag = tag;
    }

    /** "GET" or "POST". */
    public String method() {
        return mMethod;
    }

    public String url() {
        return mUrl;
    }

    public i headers() {
        return mHeaders;
    }

    /** Form params (name, value) sent as the POST body when there is no JSON body. */
    public List<String[]> params() {
        return mParams;
    }

    /** May be null. */
    public JsonBody body() {
        return mBody;
    }

    /** May be null. */
    public Object tag() {
        return mTag;
    }
}

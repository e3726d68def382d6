// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

/** A raw HTTP reply: status code, headers and the body text, already read. */
public final class Response {

    private final int mCode;
    private final i mHeaders;
    private final String mBody;

    public Response(int code, i headers, String body) {
        this.mCode = code;
        this.mHeaders = headers;
        this.mBody = body;
    }

    /** HTTP status code. */
    public int code() {
        return mCode;
    }

    public i headers() {
        return mHeaders;
    }

    /** Body decoded with the charset of its Content-Type (UTF-8 if none); "" if empty. */
    public String body() {
        return mBody;
    }
}

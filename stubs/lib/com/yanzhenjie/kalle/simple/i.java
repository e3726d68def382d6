// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

/**
 * SimpleResponse under its obfuscated name, holding every member under both name sets. Instances
 * are always {@link SimpleResponse}, its thin subclass, so either declared type can be used.
 *
 * @param <S> type of the parsed payload
 * @param <F> type of the failure message
 */
public class i<S, F> {

    private final int mCode;
    private final com.yanzhenjie.kalle.i mHeaders;
    private final S mSucceed;
    private final F mFailed;

    i(int code, com.yanzhenjie.kalle.i headers, S succeed, F failed) {
        this.mCode = code;
        this.mHeaders = headers != null ? headers : new com.yanzhenjie.kalle.i();
        this.mSucceed = succeed;
        this.mFailed = failed;
    }

    /** code: the status the converter chose (the backend's business code for a parsed reply). */
    public int b() {
        return mCode;
    }

    /** headers of the HTTP reply (empty if there was none). */
    public com.yanzhenjie.kalle.i c() {
        return mHeaders;
    }

    /** isSucceed: a payload came back, or nothing failed. */
    public boolean d() {
        return mSucceed != null || mFailed == null;
    }

    /** succeed: the parsed payload, may be null. */
    public S e() {
        return mSucceed;
    }

    /** failed: the failure message, may be null. */
    public F f() {
        return mFailed;
    }

    public boolean isSucceed() {
        return d();
    }

    public S succeed() {
        return e();
    }

    public F failed() {
        return f();
    }
}

// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.simple.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * KalleConfig (obfuscated name): global headers, cookie store, converter, interceptors
 * (run in the order added) and the connect/read timeouts.
 */
public final class l {

    private final i mHeaders = new i();
    private final com.yanzhenjie.kalle.cookie.c mCookieStore;
    private final Converter mConverter;
    private final List<Interceptor> mInterceptors;
    private final int mConnectTimeout;
    private final int mReadTimeout;

    private l(Builder builder) {
        mCookieStore = builder.mCookieStore;
        mConverter = builder.mConverter;
        mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.mInterceptors));
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
    }

    /** newBuilder. */
    public static Builder a() {
        return new Builder();
    }

    /** getHeaders: sent with every request; mutable. */
    public i e() {
        return mHeaders;
    }

    /** May be null: then no cookies are kept. */
    public com.yanzhenjie.kalle.cookie.c getCookieStore() {
        return mCookieStore;
    }

    public Converter getConverter() {
        return mConverter;
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    /** Milliseconds. */
    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    /** Milliseconds. */
    public int getReadTimeout() {
        return mReadTimeout;
    }

    public static final class Builder {

        private com.yanzhenjie.kalle.cookie.c mCookieStore;
        private Converter mConverter;
        private final List<Interceptor> mInterceptors = new ArrayList<>();
        private int mConnectTimeout = 10 * 1000;
        private int mReadTimeout = 10 * 1000;

        private Builder() {
        }

        /** cookieStore. */
        public Builder a(com.yanzhenjie.kalle.cookie.c cookieStore) {
            mCookieStore = cookieStore;
            return this;
        }

        /**
         * cacheStore. Accepted for the call in MyApplication; no request of this app asks for a
         * cache mode, so every request goes to the network and the store is not consulted.
         */
        public Builder a(com.yanzhenjie.kalle.simple.cache.b cacheStore) {
            return this;
        }

        /** converter. */
        public Builder a(Converter converter) {
            mConverter = converter;
            return this;
        }

        /** addInterceptor. */
        public Builder a(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        /** connectionTimeout. */
        public Builder a(int timeout, TimeUnit unit) {
            mConnectTimeout = (int) Math.min(unit.toMillis(timeout), Integer.MAX_VALUE);
            return this;
        }

        /** readTimeout. */
        public Builder b(int timeout, TimeUnit unit) {
            mReadTimeout = (int) Math.min(unit.toMillis(timeout), Integer.MAX_VALUE);
            return this;
        }

        /** build. */
        public l a() {
            return new l(this);
        }
    }
}

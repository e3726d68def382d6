// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

/**
 * The response a {@link Converter} builds and a {@link Callback} receives. All members live on
 * {@link i} (its obfuscated name), so code that declares either type works on the same object.
 */
public class SimpleResponse<S, F> extends i<S, F> {

    private SimpleResponse(Builder<S, F> builder) {
        super(builder.mCode, builder.mHeaders, builder.mSucceed, builder.mFailed);
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    public static final class Builder<S, F> {

        private int mCode;
        private com.yanzhenjie.kalle.i mHeaders;
        private S mSucceed;
        private F mFailed;

        private Builder() {
        }

        public Builder<S, F> code(int code) {
            mCode = code;
            return this;
        }

        public Builder<S, F> headers(com.yanzhenjie.kalle.i headers) {
            mHeaders = headers;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            mSucceed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            mFailed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}

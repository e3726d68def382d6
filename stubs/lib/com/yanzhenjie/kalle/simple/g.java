// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.JsonBody;

/** SimpleBodyRequest (obfuscated name): a POST; its builder is {@link g.a}. */
public final class g {

    private g() {
    }

    /**
     * POST builder. Params go in a form-encoded body; with a JSON body set, the JSON is the body
     * and params go in the query string.
     */
    public static final class a extends RequestApi<a> {

        public a(String url) {
            super("POST", url);
        }

        /** body. */
        public a a(JsonBody body) {
            mBody = body;
            return this;
        }

        public a body(JsonBody body) {
            return a(body);
        }
    }
}

// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

/** SimpleUrlRequest (obfuscated name): a GET; its builder is {@link j.a}. */
public final class j {

    private j() {
    }

    /** GET builder: params go in the query string. */
    public static final class a extends RequestApi<a> {

        public a(String url) {
            super("GET", url);
        }
    }
}

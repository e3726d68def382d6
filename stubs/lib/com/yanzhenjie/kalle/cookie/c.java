// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.cookie;

import android.content.Context;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cookie store (obfuscated name of Kalle's DBCookieStore), kept in memory. Cookies set by a reply
 * (Set-Cookie, with domain, path, expiry and secure rules) are sent back on later requests to the
 * same host. There is one store per application: MyApplication rebuilds the config more than once
 * (MainActivity.onCreate calls initialize() again), and the cookies must outlive that rebuild.
 */
public final class c {

    private static final Map<Context, c> STORES = new WeakHashMap<>();

    private final CookieManager mManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);

    private c() {
    }

    /** newBuilder(context). */
    public static Builder a(Context context) {
        return new Builder(context);
    }

    /** Keeps the cookies of a reply from {@code uri}; {@code headers} are the reply's headers. */
    public void add(URI uri, Map<String, List<String>> headers) {
        try {
            mManager.put(uri, headers);
        } catch (IOException ignored) {
            // CookieManager.put declares IOException but never throws it for an in-memory store.
        }
    }

    /** The Cookie header value ("a=1; b=2") for a request to {@code uri}, or null if none. */
    public String get(URI uri) {
        Map<String, List<String>> cookies;
        try {
            cookies = mManager.get(uri, Collections.<String, List<String>>emptyMap());
        } catch (IOException e) {
            return null;
        }
        List<String> values = cookies.get("Cookie");
        if (values == null || values.isEmpty()) {
            return null;
        }
        StringBuilder header = new StringBuilder();
        for (String value : values) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(value);
        }
        return header.toString();
    }

    public static final class Builder {

        private final Context mContext;

        private Builder(Context context) {
            this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** build: the store of this application. */
        public c a() {
            synchronized (STORES) {
                c store = STORES.get(mContext);
                if (store == null) {
                    store = new c();
                    STORES.put(mContext, store);
                }
                return store;
            }
        }
    }
}

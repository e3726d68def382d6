// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.Call;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.j;

/**
 * Entry point: the global configuration, request builders and cancel by tag. The obfuscated name
 * {@link k} is a thin subclass, so {@code k.b(url)} and {@code Kalle.b(url)} are the same call.
 */
public class Kalle {

    private static volatile l sConfig;

    protected Kalle() {
    }

    /** setConfig. */
    public static void a(l config) {
        sConfig = config;
    }

    /** getConfig; a default (no converter, no interceptors) until {@link #a(l)} was called. */
    public static l a() {
        if (sConfig == null) {
            synchronized (Kalle.class) {
                if (sConfig == null) {
                    sConfig = l.a().a();
                }
            }
        }
        return sConfig;
    }

    /** GET request builder. */
    public static j.a a(String url) {
        return new j.a(url);
    }

    public static j.a get(String url) {
        return a(url);
    }

    /** POST request builder. */
    public static g.a b(String url) {
        return new g.a(url);
    }

    public static g.a post(String url) {
        return b(url);
    }

    /** Cancels every running request that was tagged with this object. */
    public static void a(Object tag) {
        Call.cancel(tag);
    }
}

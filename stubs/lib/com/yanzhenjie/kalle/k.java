// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

/** Obfuscated name of {@link Kalle}; all members are inherited. */
public final class k extends Kalle {

    private k() {
    }
}

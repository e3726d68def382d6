// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle;

/** Obfuscated name of {@link JsonBody}. */
public final class j extends JsonBody {

    public j(String json) {
        super(json);
    }
}

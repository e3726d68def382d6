// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple;

/**
 * Kalle's Callback under its real name; every member is on {@link d} (the obfuscated name).
 * A Callback is a d, so it can go wherever the app declares a d.
 */
public abstract class Callback<S, F> extends d<S, F> {
}

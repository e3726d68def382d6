// Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served by Maven Central): only the members this app overrides.
package com.baidu.location;

/**
 * Receives location results. Subclasses override {@code a(BDLocation)} (obfuscated
 * {@code onReceiveLocation}) or, under the obfuscated class name {@link b_2}, {@code a(c_2)};
 * the client calls {@code a(BDLocation)}, which by default hands a {@link c_2} on to
 * {@code a(c_2)}.
 */
public abstract class BDAbstractLocationListener {

    /** Obfuscated {@code onReceiveLocation(BDLocation)}. */
    public void a(BDLocation location) {
        if (location instanceof c_2) {
            a((c_2) location);
        }
    }

    /** Obfuscated {@code onReceiveLocation} as seen under the obfuscated type names. */
    public void a(c_2 location) {
    }
}

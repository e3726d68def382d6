// Stand-in for the Baidu location SDK's BDAbstractLocationListener under its obfuscated name b_2: only the members this app overrides.
package com.baidu.location;

/** Obfuscated name of {@link BDAbstractLocationListener}. */
public abstract class b_2 extends BDAbstractLocationListener {
}

// Stand-in for the Baidu location SDK's Poi under its obfuscated name i: only the members this app calls.
package com.baidu.location;

/** Obfuscated name of {@link Poi}. */
public class i extends Poi {

    public i(String name) {
        super(name);
    }
}

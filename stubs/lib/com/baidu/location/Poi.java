// Stand-in for the Baidu location SDK's Poi (not served by Maven Central): only the members this app calls.
package com.baidu.location;

/** A point of interest near the location. The obfuscated name {@link i} is a thin subclass. */
public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    /** Obfuscated {@code getName()}. */
    public String c() {
        return name;
    }
}

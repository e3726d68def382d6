// Stand-in for Glide 4 under its obfuscated name c_2 (= Glide): only the members this app calls.
package com.bumptech.glide;

/** Obfuscated name of {@link Glide}; the static {@code b(Context)} is inherited. */
public class c_2 extends Glide {

    protected c_2() {
    }
}

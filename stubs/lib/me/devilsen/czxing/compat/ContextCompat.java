// Stand-in for CZXing's ContextCompat (not served by Maven Central): only the members this app calls.
package me.devilsen.czxing.compat;

import android.content.Context;

/** Colour lookup that works on every API level. */
public class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return android.support.v4.content.ContextCompat.getColor(context, colorRes);
    }
}

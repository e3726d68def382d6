// Stand-in for MagicIndicator's UIUtil under its obfuscated name b: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Obfuscated {@code UIUtil}. */
public class b {

    private b() {
    }

    /** Obfuscated {@code dip2px(Context, double)}. */
    public static int a(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}

// Stand-in for MagicIndicator's CommonNavigatorAdapter under its obfuscated name a.a: only the members this app overrides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

/** Obfuscated {@code CommonNavigatorAdapter}: supplies the tab count, title views and indicator. */
public abstract class a {

    /** Obfuscated {@code getCount()}. */
    public abstract int a();

    /** Obfuscated {@code getTitleView(Context, int)}; the result must be a View. */
    public abstract d a(Context context, int index);

    /** Obfuscated {@code getIndicator(Context)}; the result must be a View (or null for none). */
    public abstract c a(Context context);
}

// Stand-in for ImmersionBar under its obfuscated name e (not served by Maven Central): only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar settings for one activity, applied by {@link #a()} (init): the status bar colour,
 * dark status bar icons, and fitsSystemWindows on the content view.
 */
public class e {

    private final Activity activity;
    private boolean fitsSystemWindows;
    private int statusBarColorRes;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean optionB;

    private e(Activity activity) {
        this.activity = activity;
    }

    /** Obfuscated {@code with(Activity)}. */
    public static e a(Activity activity) {
        return new e(activity);
    }

    /** Obfuscated {@code fitsSystemWindows(boolean)}. */
    public e a(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Obfuscated {@code statusBarColor(int colorRes)}. */
    public e a(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    /**
     * Obfuscated boolean option, asked for only by screens that set their own status colour; which
     * option it is is not recoverable from the call site. Kept as a flag.
     */
    public e b(boolean value) {
        optionB = value;
        return this;
    }

    /** Obfuscated {@code statusBarDarkFont(boolean, float)}. */
    public e a(boolean dark, float alpha) {
        darkFont = dark;
        darkFontAlpha = alpha;
        return this;
    }

    /** Obfuscated {@code init()}: applies the settings to the activity's window. */
    public void a() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (statusBarColorRes != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (fitsSystemWindows) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }
}

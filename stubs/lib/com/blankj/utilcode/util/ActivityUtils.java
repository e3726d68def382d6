// Stand-in for utilcode (only an AndroidX build is served): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities and reads the activity stack kept by {@link Utils}.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts the activity from the top activity, or from the application as a new task. */
    public static void startActivity(Class<? extends Activity> clz) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
        }
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }

    /** The most recently created/started/resumed live activity, or null. */
    public static Activity getTopActivity() {
        synchronized (Utils.ACTIVITY_LIST) {
            for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
                Activity activity = Utils.ACTIVITY_LIST.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static boolean isActivityExistsInStack(Activity activity) {
        synchronized (Utils.ACTIVITY_LIST) {
            for (Activity a : Utils.ACTIVITY_LIST) {
                if (a == activity) {
                    return true;
                }
            }
        }
        return false;
    }
}

// Stand-in for Tencent Bugly (its crash-report and upgrade servers can't be reached): only the members this app calls.
package com.tencent.bugly;

import android.content.Context;

/** Crash reporting and upgrade entry point; here it only records that it was set up. */
public class Bugly {

    private static String appId;
    private static boolean debug;

    private Bugly() {
    }

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }
}

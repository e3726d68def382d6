/*
 * Sends debug, info, error and exception messages to android.util.Log, tagging each with the
 * calling class's simple name, method and line, prefixed by APP_TAG and a colon. Each public
 * method first checks the static enabled flag and then calls buildCallerTag, which reads the
 * current stack trace.
 */
package com.zalrobex.langjiu.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

public class AppLogger {
    private static final String APP_TAG = "Acme";
    /**
     * Gates all four logging methods: while it is false, nothing is logged and no stack trace is
     * built.
     */
    private static boolean enabled = true;

    /**
     * 获取当前打印定位信息是谁打印出来的，然后获取到类名 方法名 行号。
     * @return 返回打印出来的tag
     */
    @SuppressLint("DefaultLocale")
    private static String buildCallerTag() {
        // Frame 0 is buildCallerTag itself and frame 1 is the public logging method, so index 2 is
        // the code that called the logger; calling buildCallerTag from any other depth would name
        // the wrong frame.
        final int stackIndex = 2;
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String className = stackTrace[stackIndex].getClassName();
        String simpleClassName = className.substring(className.lastIndexOf(".") + 1);
        String formatTag = String.format("%s.%s(L:%d)", simpleClassName, stackTrace[stackIndex].getMethodName(), stackTrace[stackIndex].getLineNumber());

        if (TextUtils.isEmpty(APP_TAG)) {
            return formatTag;
        } else {
            formatTag = APP_TAG + ":" + formatTag;
        }
        return formatTag;
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(buildCallerTag(), message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(buildCallerTag(), message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i(buildCallerTag(), message);
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled) {
            Log.e(buildCallerTag(), "", throwable);
        }
    }

}

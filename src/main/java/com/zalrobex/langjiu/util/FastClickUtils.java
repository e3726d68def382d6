/*
 * Throttles clicks app-wide with one static timestamp, reporting a click as fast when it comes
 * within 500 ms of the last accepted one.
 */
package com.zalrobex.langjiu.util;

public class FastClickUtils {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();

        // Only accepted clicks update the time: clicks at 0, 300 and 600 ms give false, true,
        // false, because 600 is measured from 0.
        if (nowTime - lastClickTime < 500) {
            return true;
        }

        lastClickTime = nowTime;
        return false;
    }

}

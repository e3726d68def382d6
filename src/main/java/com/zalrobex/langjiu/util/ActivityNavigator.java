package com.zalrobex.langjiu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity by class, optionally with a Bundle of extras that the target reads back from
 * its intent.
 */
public class ActivityNavigator {

    public static void startActivity(Context context, Class<? extends Activity> target) {
        startActivity(context, target, null);
    }

    public static void startActivity(Context context, Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A context that is not an Activity has no task of its own to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithExtras(Context context, Class<? extends Activity> target, Bundle extras) {
        startActivity(context, target, extras);
    }
}

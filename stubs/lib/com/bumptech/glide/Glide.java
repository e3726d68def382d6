// Stand-in for Glide 4 (the served AAR lacks the obfuscated names this app calls): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

/**
 * Entry point: {@code with(...)} gives a request manager for a context. The obfuscated name
 * {@code c_2.b(Context)} is the same call.
 */
public class Glide {

    protected Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }

    /** Obfuscated {@code with(Context)}. */
    public static RequestManager b(Context context) {
        return with(context);
    }
}

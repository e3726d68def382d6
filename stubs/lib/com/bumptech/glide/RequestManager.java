// Stand-in for Glide 4's RequestManager (the served AAR lacks the obfuscated names this app calls): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

/** Starts a request for one model: a URL or file path (String), a File, a Uri or a resource id. */
public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }

    /** Obfuscated {@code load(Object)}. */
    public RequestBuilder a(Object model) {
        return load(model);
    }
}

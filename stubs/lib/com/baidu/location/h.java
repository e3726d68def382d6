// Stand-in for the Baidu location SDK's LocationClient under its obfuscated name h: only the members this app calls.
package com.baidu.location;

import android.content.Context;

/** Obfuscated name of {@link LocationClient}. */
public class h extends LocationClient {

    public h(Context context) {
        super(context);
    }
}

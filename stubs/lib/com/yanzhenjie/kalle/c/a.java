// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.c;

import java.io.File;

/** Kalle's IO utilities (obfuscated name). */
public final class a {

    private a() {
    }

    /** createFolder: makes the folder and its parents; true if it exists afterwards. */
    public static boolean a(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}

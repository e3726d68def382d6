// Stand-in for Tencent Bugly's Beta (its upgrade servers can't be reached): only the members this app calls.
package com.tencent.bugly.beta;

/** Upgrade and hot-patch module; with no patch server there is nothing to install. */
public class Beta {

    private Beta() {
    }

    /** Installs Bugly's Tinker patch handling for the given ApplicationLike; no patches come here. */
    public static void installTinker(Object applicationLike) {
    }
}

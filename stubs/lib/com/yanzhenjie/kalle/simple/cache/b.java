// Stand-in for the Kalle HTTP client (not served by Maven Central): only the members this app calls.
package com.yanzhenjie.kalle.simple.cache;

/**
 * DiskCacheStore (obfuscated name). Only built and handed to the config: no request of this app
 * asks for a cache mode, so nothing is ever read from or written to it.
 */
public final class b {

    private final String mDirectory;

    private b(String directory) {
        this.mDirectory = directory;
    }

    /** newBuilder(directory). */
    public static Builder b(String directory) {
        return new Builder(directory);
    }

    public static final class Builder {

        private final String mDirectory;

        private Builder(String directory) {
            this.mDirectory = directory;
        }

        /** build. */
        public b a() {
            return new b(mDirectory);
        }
    }
}

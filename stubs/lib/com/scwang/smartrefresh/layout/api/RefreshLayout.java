// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh/load-more listener and the default initializer get handed. Obfuscated names as the
 * app calls them; {@code com.scwang.smartrefresh.layout.a.i} is the same interface under its
 * obfuscated name.
 */
public interface RefreshLayout {

    /** finishLoadMore(): ends a running load-more. */
    RefreshLayout l();

    /** finishRefresh(): ends a running refresh. */
    RefreshLayout m();

    // Drag/scroll-animation options set by the app's default initializer (which real option each
    // letter stands for is not recoverable from the callers). This stand-in has no drag gestures or
    // spinner animation, so they change nothing here.
    RefreshLayout n(boolean enabled);

    RefreshLayout o(boolean enabled);

    RefreshLayout p(boolean enabled);

    RefreshLayout q(boolean enabled);

    RefreshLayout r(boolean enabled);

    RefreshLayout s(boolean enabled);

    RefreshLayout t(boolean enabled);

    RefreshLayout u(boolean enabled);
}

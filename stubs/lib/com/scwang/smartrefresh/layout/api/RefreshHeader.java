// Stand-in for SmartRefreshLayout's RefreshHeader (not served by Maven Central): what the layout needs of a header.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header view the layout shows while it refreshes. */
public interface RefreshHeader {

    View getView();

    /** Called when a refresh starts ({@code true}) and when it ends ({@code false}). */
    void onRefreshing(RefreshLayout layout, boolean refreshing);
}

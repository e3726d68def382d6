// Stand-in for SmartRefreshLayout's RefreshFooter (not served by Maven Central): what the layout needs of a footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A footer view the layout shows while it loads more. */
public interface RefreshFooter {

    View getView();

    /** Called when a load-more starts ({@code true}) and when it ends ({@code false}). */
    void onLoading(RefreshLayout layout, boolean loading);

    /** Told whether the list has no more data. */
    void setNoMoreData(boolean noMoreData);
}

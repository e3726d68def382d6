// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (not served by Maven Central).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}

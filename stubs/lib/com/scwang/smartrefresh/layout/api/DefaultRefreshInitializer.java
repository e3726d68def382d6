// Stand-in for SmartRefreshLayout's DefaultRefreshInitializer (not served by Maven Central).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {

    void initialize(Context context, RefreshLayout layout);
}

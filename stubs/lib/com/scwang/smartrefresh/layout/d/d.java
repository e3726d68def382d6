// Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name (not served by Maven Central).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.i;

public interface d {

    void onRefresh(i refreshLayout);
}

// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener under its obfuscated name (not served by Maven Central).
package com.scwang.smartrefresh.layout.d;

public interface e extends d, b {
}

// Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name (not served by Maven Central).
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Obfuscated twin of {@link RefreshLayout}: the obfuscated listeners hand this type, the real ones
 * {@link RefreshLayout}; SmartRefreshLayout implements this one and so both.
 */
public interface i extends RefreshLayout {
}

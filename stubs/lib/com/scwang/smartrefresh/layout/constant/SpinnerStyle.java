// Stand-in for SmartRefreshLayout's SpinnerStyle (not served by Maven Central): only the constant this app uses.
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while pulled; this stand-in has no pull animation. */
public enum SpinnerStyle {
    Translate
}

// Stand-in for Banner 1.4.x's OnBannerListener (not served by Maven Central): only the members this app uses.
package com.youth.banner.listener;

/** Told which image (0-based, in the order given to setImages) was clicked. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}

// Stand-in for MagicIndicator's IPagerIndicator under its obfuscated name a.c: only what this stand-in's navigator needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.graphics.Rect;

import java.util.List;

/** Obfuscated {@code IPagerIndicator}: drawn under the titles, follows the pager. */
public interface c {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views' bounds, in the navigator's coordinates, one per tab. */
    void onPositionDataProvide(List<Rect> dataList);
}

// Stand-in for AlphaTabs' AlphaTabsIndicator (not served by Maven Central): only the members this app calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal row of {@link AlphaTabView}s. A click on a tab selects it and turns the bound
 * ViewPager to the page with the same index; paging the ViewPager moves the selection (and fades
 * the two tabs in between while scrolling). Tabs may be added or removed at any time: a tab's
 * index is its current position in the row.
 */
public class AlphaTabsIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private int mCurrentItem;

    private final OnClickListener mTabClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = indexOfChild(v);
            if (index < 0) {
                return;
            }
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index, false);
            }
            select(index);
        }
    };

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AlphaTabView) {
            child.setOnClickListener(mTabClick);
        }
        select(Math.min(mCurrentItem, Math.max(0, getChildCount() - 1)));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        child.setOnClickListener(null);
        if (child instanceof AlphaTabView) {
            ((AlphaTabView) child).setIconAlpha(0f);
        }
        if (getChildCount() > 0) {
            select(Math.min(mCurrentItem, getChildCount() - 1));
        }
    }

    /** Binds the ViewPager: its current page becomes the selected tab. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset > 0 && position + 1 < getChildCount()) {
                    setTabAlpha(position, 1f - positionOffset);
                    setTabAlpha(position + 1, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        mCurrentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            setTabAlpha(i, i == index ? 1f : 0f);
        }
    }

    private void setTabAlpha(int index, float alpha) {
        View child = getChildAt(index);
        if (child instanceof AlphaTabView) {
            ((AlphaTabView) child).setIconAlpha(alpha);
            child.setSelected(alpha >= 1f);
        }
    }
}

/*
 * Feeds a ViewPager a list of fragments and tab titles that are matched by index; both are kept by
 * reference.
 */
package com.zalrobex.langjiu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrobex.langjiu.ui.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private String[] titles; //标题
    private List<BaseFragment> fragments; // ViewPager数据列表

    public TabPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public String getTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}

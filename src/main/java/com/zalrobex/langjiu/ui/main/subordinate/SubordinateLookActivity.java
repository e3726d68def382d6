/*
 * Hosts two tabs over a ViewPager: initViews sets the title and tab mode, and initData creates the
 * two fragments, takes tab titles from the subordinate_look_type string array and joins the tabs
 * to the pager.
 */
package com.zalrobex.langjiu.ui.main.subordinate;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 下级查看
 */
public class SubordinateLookActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subordinate_look;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.subordinate_look);
        bottomDivideLine.setVisibility(View.VISIBLE);
        // MODE_FIXED spreads the tabs across the width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SubordinateLookFirstFragment());
        fragmentList.add(new SubordinateLookSecondFragment());

        String subordinateLookTitles[] = getResources().getStringArray(R.array.subordinate_look_type);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), subordinateLookTitles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both fragments stay
        // created once first shown.
        viewPager.setOffscreenPageLimit(1);

        // The tabs take their labels from the pager adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}

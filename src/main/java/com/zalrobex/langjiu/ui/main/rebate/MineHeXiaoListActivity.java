/*
 * Hosts three BaseHexiaoFragment pages in a tabbed ViewPager, created with the status arguments
 * "0", "99" and an empty string, in that order. The fragment list is filled in initViews and
 * handed to the pager adapter in initData. The search row opens EndingFindActivity with the last
 * filter. A filter arriving over EventBus selects the matching page and passes the filter to that
 * page's fragment.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.bean.EedingFindBean;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的核销list
 *
 */
public class MineHeXiaoListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Page order matters: getSellersOrBuyersInfo addresses the fragments by the indexes 0, 1 and
     * 2.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] stateTitles = new String[]{};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ending_list;
    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.VISIBLE);
        initTitleBar("我的核销");

        BaseHexiaoFragment preConfirmationFragment = new BaseHexiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", "0");
        preConfirmationFragment.setArguments(bundle);

        BaseHexiaoFragment toOrderedFragment = new BaseHexiaoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "99");
        toOrderedFragment.setArguments(bundle2);


        BaseHexiaoFragment allFragment = new BaseHexiaoFragment();
        Bundle bundle3 = new Bundle();
        // The empty status is used for the page chosen when a filter has no order state.
        bundle3.putString("status", "");
        allFragment.setArguments(bundle3);

        fragments.add(preConfirmationFragment);
        fragments.add(toOrderedFragment);
        fragments.add(allFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellersOrBuyersInfo(EedingFindBean findBean) {
        // Kept so that the next search tap reopens the finder with this filter.
        this.findBean = findBean;

        // An empty order state selects page 2, "0" selects page 0 and "1" selects page 1, whose
        // fragment was created with status "99". Any other value stores the filter but changes no
        // page and filters nothing.
        if (TextUtils.isEmpty(findBean.getOrderState())) {
            //全部
            viewPager.setCurrentItem(2);
            ((BaseHexiaoFragment) fragments.get(2)).applyFilter(this.findBean);
        } else if ("0".equals(findBean.getOrderState())) {
            viewPager.setCurrentItem(0);
            ((BaseHexiaoFragment) fragments.get(0)).applyFilter(this.findBean);

        } else if ("1".equals(findBean.getOrderState())) {
            viewPager.setCurrentItem(1);
            ((BaseHexiaoFragment) fragments.get(1)).applyFilter(this.findBean);
        }


    }

    /**
     * Null until the first filter event arrives, so the first search tap passes null to
     * launchSubmit.
     */
    EedingFindBean findBean;

    @OnClick({R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                EndingFindActivity.launchSubmit(this, findBean);
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts into EventBus registration; the @Subscribe method above runs only
        // while the activity is registered.
        return true;
    }

    @Override
    protected void initData() {
        // Tab titles come from the hexiao_state array and are matched to the fragments by
        // position.
        stateTitles = getResources().getStringArray(R.array.hexiao_state);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), stateTitles, fragments));
        // Keeps one page on each side alive, so with three pages the neighbours of the current tab
        // keep their state.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

    }


}

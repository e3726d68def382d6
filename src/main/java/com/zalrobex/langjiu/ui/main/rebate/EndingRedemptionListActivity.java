/*
 * Shows redemption records in four tabs, each backed by a BaseEndingFragment that differs only in
 * its "status" argument. Tab titles come from the ending_state string array, and the tab strip is
 * resized by hand after setup. A search row opens EndingFindActivity with the filter last
 * received. An EventBus subscriber stores each incoming EedingFindBean, switches the pager to the
 * page matching its order state and hands the filter to that page's fragment. The fragments list
 * and findBean are the state shared between these paths.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.bean.EedingFindBean;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndingRedemptionListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Pages are held in tab order; the event handler and the pager adapter both use positions in
     * this list, so the order of the adds in initViews fixes which tab each status appears on.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Starts empty and is replaced in initData; its length sets how many tabs get a custom title
     * view.
     */
    private String[] stateTitles = new String[]{};
    EedingFindBean findBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ending_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The four pages get status "0", "1", "99", and an empty string for the last, unfiltered page.
     */
    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.VISIBLE);
        initTitleBar("终端兑付");
        BaseEndingFragment taitingFragment = new BaseEndingFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "0");
        taitingFragment.setArguments(bundle1);

        BaseEndingFragment endingConfirmFragment = new BaseEndingFragment();
        Bundle bundleConfirm = new Bundle();
        bundleConfirm.putString("status", "1");
        endingConfirmFragment.setArguments(bundleConfirm);

        BaseEndingFragment waitingInventoryFragment = new BaseEndingFragment();
        Bundle bundleInventory = new Bundle();
        bundleInventory.putString("status", "99");
        waitingInventoryFragment.setArguments(bundleInventory);

        BaseEndingFragment allFragment = new BaseEndingFragment();
        Bundle bundleAll = new Bundle();
        bundleAll.putString("status", "");
        allFragment.setArguments(bundleAll);

        fragments.add(taitingFragment);
        fragments.add(endingConfirmFragment);
        fragments.add(waitingInventoryFragment);
        fragments.add(allFragment);
    }

    /**
     * findBean stays null until the first filter event arrives, so the first search opens with no
     * filter.
     */
    @OnClick({R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                EndingFindActivity.launchApply(this, findBean);
                break;
        }
    }

    /**
     * Empty order state goes to index 3, and "0", "1" and "2" go to indexes 0, 1 and 2. Any other
     * value only stores the filter, without switching page or applying it. The cast holds because
     * every entry added in initViews is a BaseEndingFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellersOrBuyersInfo(EedingFindBean obj) {
        findBean = obj;
        if (TextUtils.isEmpty(obj.getOrderState())) {
            viewPager.setCurrentItem(3);
            ((BaseEndingFragment) fragments.get(3)).applyFilter(findBean);
        } else {
            if ("0".equals(obj.getOrderState())) {
                viewPager.setCurrentItem(0);
                ((BaseEndingFragment) fragments.get(0)).applyFilter(findBean);
            } else if ("1".equals(obj.getOrderState())) {
                viewPager.setCurrentItem(1);
                ((BaseEndingFragment) fragments.get(1)).applyFilter(findBean);
            } else if ("2".equals(obj.getOrderState())) {
                viewPager.setCurrentItem(2);
                ((BaseEndingFragment) fragments.get(2)).applyFilter(findBean);
            }
        }
    }

    @Override
    protected void initData() {
        stateTitles = getResources().getStringArray(R.array.ending_state);
        // Adjust TabLayout's private text size and tab paddings via reflection
        try {
            // A missing field throws and is caught below, so the adapter and tab setup still run
            // with default sizes; tabGravity and tabMaxWidth hold the tabPaddingStart and
            // tabPaddingEnd fields.
            Class toBeChanged = Class.forName(tabLayout.getClass().getName());
            Field tabTextMultiLineSize = toBeChanged.getDeclaredField("tabTextMultiLineSize");
            tabTextMultiLineSize.setAccessible(true);
            tabTextMultiLineSize.set(tabLayout, getResources().getDimensionPixelSize(R.dimen.dp15));

            Field tabGravity = toBeChanged.getDeclaredField("tabPaddingStart");
            tabGravity.setAccessible(true);
            tabGravity.set(tabLayout, getResources().getDimensionPixelSize(R.dimen.dp1));


            Field tabMaxWidth = toBeChanged.getDeclaredField("tabPaddingEnd");
            tabMaxWidth.setAccessible(true);
            tabMaxWidth.set(tabLayout, getResources().getDimensionPixelSize(R.dimen.dp1));
            tabLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), stateTitles, fragments));
        // With four pages, a limit of 4 keeps every fragment retained when the user swipes away,
        // rather than destroyed.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < stateTitles.length; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View inflate = this.getLayoutInflater().inflate(R.layout.custom_tablayout, null, false);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText(stateTitles[i]);
            tabAt.setCustomView(inflate);
        }
        // The tab strip is the TabLayout's first child, and its children are the per-tab views
        // resized below.
        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // Widths shift around a quarter of the screen. On a 1080 px screen, tabWidth is 270 and
        // dp20 is 54, giving 216, 378, 216 and 162 px for tabs 0 to 3.
        int tabWidth = ScreenUtils.getScreenWidth() / 4;
        int dp20 = tabWidth / 5;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabStrip.getChildAt(i).getLayoutParams();
            if (i == 0) {
                params.width = tabWidth - dp20;
            } else if (i == 1) {
                params.width = tabWidth + dp20 + dp20;
            } else if (i == 2) {
                params.width = tabWidth - dp20;
            } else if (i == 3) {
                params.width = tabWidth - dp20 - dp20;
            }
            params.weight = tabWidth;
        }
        tabLayout.invalidate();
    }
}

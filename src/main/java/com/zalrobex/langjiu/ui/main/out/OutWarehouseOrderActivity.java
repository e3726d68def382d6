/*
 * Shows a tabbed list of outbound warehouse orders whose layout, title, tab fragments and tab
 * labels all depend on the integer orderType from the launching intent. getLayoutId reads
 * orderType and picks one of two layouts. initViews sets the title and fills orderFragments with
 * fragments whose arguments carry an outWarehouseType code and an orderStatus filter. initData
 * loads the matching tab label array and hands labels and fragments to the ViewPager. Both click
 * targets open another screen and pass orderType along under the key outWarehouseType.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class OutWarehouseOrderActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Filled in initViews and read in initData; initViews only appends and never clears, so it
     * relies on running once per activity.
     */
    private List<BaseFragment> orderFragments = new ArrayList<>();
    /**
     * Empty until initData replaces it with a string array resource chosen by orderType.
     */
    private String[] tabTitles = new String[0];
    /**
     * Set in getLayoutId from the intent extra, defaulting to -1 when the extra is missing; every
     * later method branches on it.
     */
    private int orderType;

    @Override
    protected int getLayoutId() {
        // orderType is assigned here rather than in initViews, so this method has to run before
        // initViews and initData, or both would see the field's default of 0.
        orderType = getIntent().getIntExtra("orderType", -1);
        // Codes 1, 2, 3, 6, 240, 270 and 800 use the sales layout. Any other value, including the
        // -1 default and the codes 4 and 5 handled in initViews, uses the generic document layout.
        // Both layouts must contain every id bound by the view binding, because a missing one
        // makes binding throw.
        if (orderType == 1 || orderType == 2 || orderType == 3 || orderType == 6 || orderType == 240 || orderType == 270||orderType==800) {
            return R.layout.activity_sales_document_look;
        } else {
            return R.layout.activity_document_look;
        }
    }

    @Override
    protected void initViews() {
        // The search bar is made visible for every orderType, including values that match no case
        // below.
        rlSearch.setVisibility(View.VISIBLE);
        // Cases that use BaseSalesOutWarehouseOrderNewFragment give each tab its own instance and
        // its own Bundle, because setArguments keeps the Bundle it is given.
        switch (orderType) {
            case 1:
                initTitleBar("销售出库单");
                BaseSalesOutWarehouseOrderNewFragment fragment = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentTwo = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFour = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFive = new BaseSalesOutWarehouseOrderNewFragment();

                Bundle bundle = new Bundle();
                Bundle bundleTwo = new Bundle();
                Bundle bundleFour = new Bundle();
                Bundle bundleFive = new Bundle();

                // For orderType 1 the fragments receive outWarehouseType 300, not 1, whereas
                // onViewClicked passes the raw orderType 1 to the next screen under the same key.
                bundle.putInt("outWarehouseType", 300);
                bundleTwo.putInt("outWarehouseType", 300);
                bundleFour.putInt("outWarehouseType", 300);
                bundleFive.putInt("outWarehouseType", 300);

                // The four tabs differ only in their orderStatus argument: an empty string on the
                // first tab, then "2", "4" and "5".
                bundle.putString("orderStatus", "");
                bundleTwo.putString("orderStatus", "2");
                bundleFour.putString("orderStatus", "4");
                bundleFive.putString("orderStatus", "5");

                fragment.setArguments(bundle);
                fragmentTwo.setArguments(bundleTwo);
                fragmentFour.setArguments(bundleFour);
                fragmentFive.setArguments(bundleFive);

                orderFragments.add(fragment);
                orderFragments.add(fragmentTwo);
                orderFragments.add(fragmentFour);
                orderFragments.add(fragmentFive);
                break;
            case 2:
                // Unlike the other sales codes, orderType 2 uses four separate fragment classes
                // that get no arguments here, and takes its title from a string resource.
                initTitleBar(R.string.sales_return_document2);
                orderFragments.add(new SalesOutWarehouseOrderFragment());
                orderFragments.add(new SalesOutWarehouseOrderTwoFragment());
                orderFragments.add(new SalesOutWarehouseOrderFourFragment());
                orderFragments.add(new SalesOutWarehouseOrderFiveFragment());
                break;
            case 3:
                initTitleBar("调货出库单");

                BaseSalesOutWarehouseOrderNewFragment fragment2 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentTwo2 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFour2 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFive2 = new BaseSalesOutWarehouseOrderNewFragment();

                Bundle bundle2 = new Bundle();
                Bundle bundleTwo2 = new Bundle();
                Bundle bundleFour2 = new Bundle();
                Bundle bundleFive2 = new Bundle();

                // orderType 3 maps to outWarehouseType 200 and otherwise repeats the four-tab
                // pattern of case 1.
                bundle2.putInt("outWarehouseType", 200);
                bundleTwo2.putInt("outWarehouseType", 200);
                bundleFour2.putInt("outWarehouseType", 200);
                bundleFive2.putInt("outWarehouseType", 200);

                bundle2.putString("orderStatus", "");
                bundleTwo2.putString("orderStatus", "2");
                bundleFour2.putString("orderStatus", "4");
                bundleFive2.putString("orderStatus", "5");

                fragment2.setArguments(bundle2);
                fragmentTwo2.setArguments(bundleTwo2);
                fragmentFour2.setArguments(bundleFour2);
                fragmentFive2.setArguments(bundleFive2);

                orderFragments.add(fragment2);
                orderFragments.add(fragmentTwo2);
                orderFragments.add(fragmentFour2);
                orderFragments.add(fragmentFive2);
                break;
            case 4:
                // The literal is compared first, so a null org type takes the else branch instead
                // of throwing; the title and the second label both depend on the stored user's org
                // type.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("借货出库单", "无单借货");
                } else {
                    initTitleBar("还货出库单", "无单还货");
                }
                // Cases 4 and 5 add three fragments each and get the order_state tab labels,
                // because initData has no branch of its own for them.
                orderFragments.add(new OutWarehouseOrderByOrgFragment());
                orderFragments.add(new OutWarehouseOrderByOrgFiveFragment());
                orderFragments.add(new OutWarehouseOrderByOrgFourFragment());
                break;
            case 5:
                // The two-argument initTitleBar used here and in case 4 also supplies a second
                // label; no other case does this.
                initTitleBar("领用出库单", "无单领用");
                orderFragments.add(new OutWarehouseOrderFragment());
                orderFragments.add(new OutWarehouseOrderFiveFragment());
                orderFragments.add(new OutWarehouseOrderFourFragment());
                break;
            case 6:
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar(R.string.recipients_out_warehouse_document);
                } else {
                    initTitleBar("其他出库单");
                }

                // orderType 6 builds three tabs with statuses "", "2" and "5", leaving out the "4"
                // tab, and uses outWarehouseType 600.
                BaseSalesOutWarehouseOrderNewFragment fragment6 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentTwo6 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFive6 = new BaseSalesOutWarehouseOrderNewFragment();

                Bundle bundle6 = new Bundle();
                Bundle bundleTwo6 = new Bundle();
                Bundle bundleFive6 = new Bundle();

                bundle6.putInt("outWarehouseType", 600);
                bundleTwo6.putInt("outWarehouseType", 600);
                bundleFive6.putInt("outWarehouseType", 600);

                bundle6.putString("orderStatus", "");
                bundleTwo6.putString("orderStatus", "2");
                bundleFive6.putString("orderStatus", "5");

                fragment6.setArguments(bundle6);
                fragmentTwo6.setArguments(bundleTwo6);
                fragmentFive6.setArguments(bundleFive6);


                orderFragments.add(fragment6);
                orderFragments.add(fragmentTwo6);
                orderFragments.add(fragmentFive6);
                break;
            case 240:
                initTitleBar("平台分销出库单");

                BaseSalesOutWarehouseOrderNewFragment fragment240 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentTwo240 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFour240 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFive240 = new BaseSalesOutWarehouseOrderNewFragment();

                Bundle bundle240 = new Bundle();
                Bundle bundleTwo240 = new Bundle();
                Bundle bundleFour240 = new Bundle();
                Bundle bundleFive240 = new Bundle();

                // For 240, 270 and 800 the outWarehouseType code passed to the fragments equals
                // orderType itself.
                bundle240.putInt("outWarehouseType", 240);
                bundleTwo240.putInt("outWarehouseType", 240);
                bundleFour240.putInt("outWarehouseType", 240);
                bundleFive240.putInt("outWarehouseType", 240);

                bundle240.putString("orderStatus", "");
                bundleTwo240.putString("orderStatus", "2");
                bundleFour240.putString("orderStatus", "4");
                bundleFive240.putString("orderStatus", "5");

                fragment240.setArguments(bundle240);
                fragmentTwo240.setArguments(bundleTwo240);
                fragmentFour240.setArguments(bundleFour240);
                fragmentFive240.setArguments(bundleFive240);

                orderFragments.add(fragment240);
                orderFragments.add(fragmentTwo240);
                orderFragments.add(fragmentFour240);
                orderFragments.add(fragmentFive240);
                break;
            case 270:
                initTitleBar("运营分销出库单");

                BaseSalesOutWarehouseOrderNewFragment fragment270 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentTwo270 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFour270 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFive270 = new BaseSalesOutWarehouseOrderNewFragment();

                Bundle bundle270 = new Bundle();
                Bundle bundleTwo270 = new Bundle();
                Bundle bundleFour270 = new Bundle();
                Bundle bundleFive270 = new Bundle();

                // This case repeats the four-tab pattern of case 240 and differs only in its code
                // and title.
                bundle270.putInt("outWarehouseType", 270);
                bundleTwo270.putInt("outWarehouseType", 270);
                bundleFour270.putInt("outWarehouseType", 270);
                bundleFive270.putInt("outWarehouseType", 270);

                bundle270.putString("orderStatus", "");
                bundleTwo270.putString("orderStatus", "2");
                bundleFour270.putString("orderStatus", "4");
                bundleFive270.putString("orderStatus", "5");

                fragment270.setArguments(bundle270);
                fragmentTwo270.setArguments(bundleTwo270);
                fragmentFour270.setArguments(bundleFour270);
                fragmentFive270.setArguments(bundleFive270);

                orderFragments.add(fragment270);
                orderFragments.add(fragmentTwo270);
                orderFragments.add(fragmentFour270);
                orderFragments.add(fragmentFive270);
                break;
            case 800:
                initTitleBar("老酒封存收藏");
                // orderType 800 has the same three statuses as case 6, but it gets its own tab
                // label array in initData.
                Bundle bundle800 = new Bundle();
                Bundle bundleTwo800 = new Bundle();
                Bundle bundleFive800 = new Bundle();

                bundle800.putInt("outWarehouseType", 800);
                bundleTwo800.putInt("outWarehouseType", 800);
                bundleFive800.putInt("outWarehouseType", 800);

                bundle800.putString("orderStatus", "");
                bundleTwo800.putString("orderStatus", "2");
                bundleFive800.putString("orderStatus", "5");

                BaseSalesOutWarehouseOrderNewFragment fragment800 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentTwo800 = new BaseSalesOutWarehouseOrderNewFragment();
                BaseSalesOutWarehouseOrderNewFragment fragmentFive800 = new BaseSalesOutWarehouseOrderNewFragment();

                fragment800.setArguments(bundle800);
                fragmentTwo800.setArguments(bundleTwo800);
                fragmentFive800.setArguments(bundleFive800);

                orderFragments.add(fragment800);
                orderFragments.add(fragmentTwo800);
                orderFragments.add(fragmentFive800);
                break;
            // Unknown codes, including -1, add no fragments, so the pager receives an empty
            // fragment list together with the order_state labels.
            default:
        }
    }

    @Override
    protected void initData() {
        // Example: for orderType 3 this branch matches, so its four fragments from initViews get
        // the sales_order_state labels. orderType 2 also lands here, even though its fragments are
        // built from different classes.
        if (orderType == 1 || orderType == 2 || orderType == 3 || orderType == 3 || orderType == 240 || orderType == 270) {
            tabTitles = getResources().getStringArray(R.array.sales_order_state);
        } else if (orderType == 6) {
            tabTitles = getResources().getStringArray(R.array.sale_other_out_str);
        } else if (orderType == 800) {
            tabTitles = getResources().getStringArray(R.array.seal_deposit_tab_array);
        } else {
            // Reached for 4, 5 and any unhandled code.
            tabTitles = getResources().getStringArray(R.array.order_state);
        }
        // The adapter receives the label array and the fragment list separately. When a case's
        // fragment count changes, its label array is the other half to check.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles, orderFragments));
        // Keeps one page on each side of the visible tab alive; pages further away lose their
        // views and are rebuilt when the user reaches them.
        viewPager.setOffscreenPageLimit(1);
        // Fixed mode spreads all tabs across the width of the bar instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // This is called after setAdapter so that the tabs are built from the adapter that is
        // already attached.
        tabLayout.setupWithViewPager(viewPager);
    }


    @OnClick({R.id.rl_search, R.id.tv_right_text})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The right-side label opens SalesOutWarehouseHaveQrCodeActivity and passes orderType,
            // not the fragment-level code, under the key outWarehouseType.
            case R.id.tv_right_text:
                intent = new Intent(this, SalesOutWarehouseHaveQrCodeActivity.class);
                intent.putExtra("outWarehouseType", orderType);
                startActivity(intent);
                break;
            case R.id.rl_search:
                // The search screen depends on orderType. Codes 1, 3, 6, 240, 270 and 800 go to
                // QueryOutWarehouseOrderNewNewActivity, 2 goes to
                // QueryOutWarehouseOrderNewActivity, and 4, 5 or any other value goes to
                // QueryOutWarehouseOrderActivity.
                if (orderType == 1 || orderType == 3 || orderType == 6
                        || orderType == 240 || orderType == 270||orderType==800) {
                    intent = new Intent(this, QueryOutWarehouseOrderNewNewActivity.class);
                } else if (orderType == 2 || orderType == 6) {
                    intent = new Intent(this, QueryOutWarehouseOrderNewActivity.class);
                } else {
                    intent = new Intent(this, QueryOutWarehouseOrderActivity.class);
                }
                intent.putExtra("outWarehouseType", orderType);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * No listeners are added here; the two clickable views reach onViewClicked through the view
     * binding.
     */
    @Override
    protected void setListener() {

    }

}

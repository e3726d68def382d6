/*
 * Screen that shows a dealer's bill records as tabs, choosing the title, the tab set and the tab
 * titles from the logged-in user's org type. initViews sets the title bar. initData builds the
 * fragment list and its matching title array, then wires them to the ViewPager and TabLayout.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class DocumentLookActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_look;
    }


    @Override
    protected void initViews() {
        // Org types other than 40, 42 and 43 get no initTitleBar call here.
        String orgType = UserInfoStore.loadUserInfo().getOrgType();
        if ("40".equals(orgType) || "42".equals(orgType)) {
            //一级、二级
            initTitleBar("经销商单据", "");
        } else if ("43".equals(orgType)) {
            //备用库
            initTitleBar("备用库单据", "");
        }
    }

    @Override
    protected void initData() {
        String orgType = UserInfoStore.loadUserInfo().getOrgType();

        List<BaseFragment> fragments = new ArrayList<>();
        // Stays empty, as does fragments, for any org type outside 40, 42 and 43.
        String[] tabTitles = new String[]{};
        if ("40".equals(orgType) || "42".equals(orgType)) {
            //一级、二级
            fragments.add(new PurchaseInWarehouseFragment());//采购入库记录
            fragments.add(new PurchaseReturnOutWarehouseFragment());//采购退货出库记录
            fragments.add(new TransferInWarehouseFragment());//调拨入库记录
            fragments.add(new TransferOutWarehouseFragment());//调拨出库记录
            fragments.add(new SaleReturnInWarehouseFragment());//销退入库
            fragments.add(new SaleOutWarehouseFragment());//销售出库记录
            // Org type 40 gets eight tabs and 42 gets the first six; each gets its own title array
            // below, which is handed to TabPagerAdapter together with this list.
            if ("40".equals(orgType)){
                fragments.add(new BorrowInWarehouseFragment());//借入记录
                fragments.add(new ReturnGoodsOutWarehouseFragment());//还货记录
            }
            if ("40".equals(orgType)) {
                tabTitles = getResources().getStringArray(R.array.first_dealer_document_tab_title);
            } else if ("42".equals(orgType)) {
                tabTitles = getResources().getStringArray(R.array.second_dealer_document_tab_title);
            }
        } else if ("43".equals(orgType)) {
            // Standby (43) shows four tabs, reusing the borrow-in and return-goods fragments that
            // org type 40 also gets.
            fragments.add(new RecipientsReturnInWarehouseFragment());
            fragments.add(new RecipientsOutWarehouseFragment());
            fragments.add(new BorrowInWarehouseFragment());
            fragments.add(new ReturnGoodsOutWarehouseFragment());
            tabTitles = getResources().getStringArray(R.array.standby_document_tab_title);
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));
        // Keeps one page on each side of the current tab alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        // Tabs take their titles from the pager adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
    }


}

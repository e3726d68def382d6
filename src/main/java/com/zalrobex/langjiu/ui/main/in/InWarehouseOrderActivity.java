/*
 * Activity that lists inbound warehouse orders of one kind in tabs, the kind taken from the
 * "orderType" intent extra. initViews shows the search button, sets the title bar and fills
 * fragments with three pages for that kind; initData then builds the ViewPager from those
 * fragments and the order_state string array and links the TabLayout to it. This requires
 * initViews to run before initData. The search button and the right-hand title text open other
 * activities, passing the same kind under "inWarehouseType".
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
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

public class InWarehouseOrderActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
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

    /**
     * One fragment per tab, in tab order; stays empty when orderType matches no case.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Replaced in initData; the adapter pairs these titles with fragments by position.
     */
    private String[] stateTitles = new String[0];
    /**
     * Defaults to -1 when the extra is absent, in which case no title is set and no fragments are
     * added.
     */
    private int orderType;// 1采购入库 2调货入库 3销售退货 4借货/还货入库 5领用退货

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_look;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        rlSearch.setVisibility(View.VISIBLE);
        orderType = getIntent().getIntExtra("orderType", -1);
        switch (orderType) {
            case 1:
                initTitleBar("采购入库单", "无单采购");
                fragments.add(new InWarehouseOrder300Fragment());
                fragments.add(new InWarehouseOrder300Status4Fragment());
                fragments.add(new InWarehouseOrder300Status5Fragment());
                break;
            case 2:
                initTitleBar("调货入库单", "无单调货");
                fragments.add(new InOrder200Fragment());
                fragments.add(new InOrder200Sub4Fragment());
                fragments.add(new InOrder200Sub5Fragment());
                break;
            case 3:
                initTitleBar("销售退货单", "无单退货");
                fragments.add(new InWarehouseOrder400Fragment());
                fragments.add(new InWarehouseOrder400Status4Fragment());
                fragments.add(new InWarehouseOrder400Status5Fragment());
                break;
            case 4:
                // For kind 4 the title pair depends on the logged-in user's org type; the literal
                // comes first in equals, so a null org type takes the else branch.
                if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
                    initTitleBar("还货入库单", "无单还货");
                }else{
                    initTitleBar("借货入库单", "无单借货");
                }
                // As in every case, three fragments are added, so their positions must line up
                // with the entries of order_state.
                fragments.add(new InAllOrderFragment());
                fragments.add(new InSub4OrderFragment());
                fragments.add(new InSub5OrderFragment());
                break;
            case 5:
                initTitleBar("领用退货单", "无单领用");
                fragments.add(new InWarehouseOrder110Fragment());
                fragments.add(new InWarehouseOrder110Status4Fragment());
                fragments.add(new InWarehouseOrder110Status5Fragment());
                break;
        }
    }

    @Override
    protected void initData() {
        stateTitles = getResources().getStringArray(R.array.order_state);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), stateTitles, fragments));
        // With three pages and a limit of 1, the middle page keeps both neighbours alive, and
        // either end page keeps only the middle one.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tablayout模式为fixed
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.rl_search, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Intent mIntent = new Intent(InWarehouseOrderActivity.this, QueryInWarehouseOrderActivity.class);
                // The receiving screen reads the kind under "inWarehouseType", not "orderType".
                mIntent.putExtra("inWarehouseType", orderType);
                startActivity(mIntent);
                break;
            case R.id.tv_right_text:
                // Every kind opens the same PurchaseInWarehouseHasQrCodeActivity; only the passed
                // kind differs.
                Intent mIntent2 = new Intent(InWarehouseOrderActivity.this, PurchaseInWarehouseHasQrCodeActivity.class);
                mIntent2.putExtra("inWarehouseType" , orderType);
                startActivity(mIntent2);
                break;
        }
    }
}

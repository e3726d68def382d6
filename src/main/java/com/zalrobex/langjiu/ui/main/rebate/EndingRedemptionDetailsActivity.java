/*
 * Shows one redemption record as a header and two tabs of BaseEndingDetailsFragment. The header is
 * filled from a network detail request. The EndingBean intent extra supplies both the tab titles
 * and the request id; its status 99 selects the duifu_state02 titles instead of duifu_state.
 * initViews builds the pager and the tabs, and initData starts loadDetail, whose callback writes
 * the header views when a response arrives.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TabPagerAdapter;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBean;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBeanDetail;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

/**
 * 终端兑付 详情
 */
public class EndingRedemptionDetailsActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_out_warehouse_document_number)
    TextView tvOutWarehouseDocumentNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.tv_06)
    TextView tv06;

    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Starts empty and is replaced in initViews; its length drives the custom tab loop.
     */
    private String[] stateTitles = new String[]{};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ending_details;
    }

    @Override
    protected void initViews() {
        initTitleBar("终端兑付");

        Long id = null;

        if (getIntent().getSerializableExtra("EndingBean") != null) {
            EndingBean bean = (EndingBean) getIntent().getSerializableExtra("EndingBean");

            // Only status 99 changes the title array; any other status, or a missing extra, uses
            // duifu_state.
            if (99 == bean.getStatus()) {
                stateTitles = getResources().getStringArray(R.array.duifu_state02);
            } else {
                stateTitles = getResources().getStringArray(R.array.duifu_state);
            }
            id = bean.getId();
        } else {
            stateTitles = getResources().getStringArray(R.array.duifu_state);
        }

        // Both fragments get the same id and a fixed status string: "2" for the first tab and "3"
        // for the second.
        BaseEndingDetailsFragment baseEndingDetailsFragment = new BaseEndingDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", "2");
        bundle.putLong("id", id);
        baseEndingDetailsFragment.setArguments(bundle);

        BaseEndingDetailsFragment baseEndingDetailsFragment1 = new BaseEndingDetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "3");
        bundle1.putLong("id", id);
        baseEndingDetailsFragment1.setArguments(bundle1);

        fragments.add(baseEndingDetailsFragment);
        fragments.add(baseEndingDetailsFragment1);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), stateTitles, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // Takes the TabLayout's first child as the tab strip; its children are the tab views whose
        // widths are set below.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // Half the screen width per tab, so the two tabs fill the row; on a 1080-pixel-wide screen
        // each tab is 540 pixels.
        int width = ScreenUtils.getScreenWidth() / 2;
        for (int j = 0; j < stateTitles.length; j++) {
            TabLayout.Tab tab = tabLayout.getTabAt(j);
            // Each tab gets an inflated custom_tablayout view whose title is set at 15 dp,
            // replacing the default tab label.
            View view = getLayoutInflater().inflate(R.layout.custom_tablayout, null, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv.setText(stateTitles[j]);
            tab.setCustomView(view);
        }

        // Widths are written straight into each tab view's existing LinearLayout params, and the
        // TabLayout is invalidated after the loop.
        for (int i = 0; i < tabStrip.getChildCount(); i += 1) {
            View child = tabStrip.getChildAt(i);
            ((LinearLayout.LayoutParams) child.getLayoutParams()).width = width;
        }
        tabLayout.invalidate();
    }

    /**
     * Reads the same EndingBean extra as initViews to get the id sent with the request.
     */
    private void loadDetail() {
        EndingBean bean = (EndingBean) getIntent().getSerializableExtra("EndingBean");
        Long id = null;
        try {
            if (bean != null) {
                id = bean.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://m.shop.example/precision/app/hx/duifuDetail";
        // The id goes out as the "id" parameter, and the response is parsed as EndingBeanDetail
        // for the callback below.
        k.a(url).a("id", id.longValue()).a(this).a(new ResponseCallback<EndingBeanDetail>(this) {

            @Override
            public void onResponse(i<EndingBeanDetail, String> response) {
                // When response.d() is true and response.e() is not null, the header is filled.
                // When d() is false, response.f() is shown in a long toast.
                if (response.d()) {
                    if (response.e() != null) {
                        EndingBeanDetail detail = response.e();
                        tvOutWarehouseDocumentNumber.setText(detail.getDFNO());
                        // Status 0 and 1 label DJMONEY as the frozen amount and hide tv06. Status
                        // 99 labels the same DJMONEY as the released amount and shows tv06. Any
                        // other status leaves tvStatus, tv04 and tv06 as they were.
                        if (0 == detail.getSTATUS()) {
                            tvStatus.setText("待确认");
                            tvStatus.setBackgroundColor(Color.parseColor("#FF9933"));
                            tv04.setText("经销商冻结金额：" + NumberFormatUtils.formatWithCommas(detail.getDJMONEY(), false) + "元");
                            tv06.setVisibility(View.GONE);
                        } else if (1 == detail.getSTATUS()) {
                            tvStatus.setText("待郎酒确认");
                            tvStatus.setBackgroundColor(Color.parseColor("#3399FF"));
                            tv04.setText("经销商冻结金额：" + NumberFormatUtils.formatWithCommas(detail.getDJMONEY(), false) + "元");
                            tv06.setVisibility(View.GONE);
                        } else if (99 == detail.getSTATUS()) {
                            tvStatus.setText("兑付完成");
                            tvStatus.setBackgroundColor(Color.parseColor("#33CC66"));
                            tv04.setText("经销商解冻金额：" + NumberFormatUtils.formatWithCommas(detail.getDJMONEY(), false) + "元");
                            tv06.setVisibility(View.VISIBLE);
                        }
                        // Puts the dealer code in brackets before the name, so code "C01" and name
                        // "N" give "[C01]N".
                        tv01.setText("[" + detail.getCRMCODE() + "]" + detail.getDEALERNAME());
                        tv02.setText("品项：" + detail.getPXNAME());
                        tv03.setText("终端兑付金额：" + NumberFormatUtils.formatWithCommas(detail.getDFMONEY(), false) + "元");
                        tv05.setText("申请时间：" + detail.getSQTIME());

                        // tv06 gets its text for every status, but it is visible only when the
                        // status is 99.
                        tv06.setText("兑付时间：" + detail.getDFTIME());
                    }
                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }


    @Override
    protected void initData() {
        loadDetail();
    }

}

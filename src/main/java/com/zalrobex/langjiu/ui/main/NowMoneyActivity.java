/*
 * Shows the cash account summary and a short preview of its income and expense records, and links
 * to the full record list. initData sends two requests: the account response is kept in moneyBean
 * and drawn by showMoney, and the details response goes to showDetails, which shows at most four
 * rows. A failure in either is logged and shown as a toast, and that part of the screen keeps what
 * the layout draws. onViewClicked passes the stored moneyBean to NowMoneyMoreActivity under the
 * key "data", which that screen reads back under the same key.
 */
package com.zalrobex.langjiu.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.NowMoneyAdapter;
import com.zalrobex.langjiu.bean.NowMoneyBean;
import com.zalrobex.langjiu.bean.WineMoneyPaymentDetailsInfo;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ActivityNavigator;
import com.zalrobex.langjiu.util.AppLogger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * 现金账户
 */

public class NowMoneyActivity extends BaseActivity {
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.nm_tv_newmoney)
    TextView nmTvNewmoney;
    @BindView(R.id.nm_tv_yu_e)
    TextView nmTvYuE;
    @BindView(R.id.nm_tv_alltx)
    TextView nmTvAlltx;
    @BindView(R.id.nm_tv_active_yu_e)
    TextView nmTvActiveYuE;
    @BindView(R.id.nm_tv_year_yu_e)
    TextView nmTvYearYuE;
    @BindView(R.id.nm_rlv_list)
    RecyclerView nmRlvList;
    @BindView(R.id.nm_tv_more)
    Button nmTvMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_money;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.home_money_money);
    }

    /**
     * Null until the account request succeeds; the more button forwards whatever this holds at the
     * moment of the tap.
     */
    private NowMoneyBean moneyBean;

    /**
     * Neither callback reads what the other writes, so the order in which the two responses arrive
     * does not matter. The details call asks for page 1 with 10 rows and inOutType "0", the value
     * NowMoneyMoreActivity labels as all income and expense types.
     */
    @Override
    protected void initData() {
        //  现金账户信息
        Kalle.b("https://m.app.example/precision/app/rebate/accountMoney")
                .perform(new ResponseCallback<NowMoneyBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<NowMoneyBean, String> response) {

                        if (response.isSucceed()) {
                            moneyBean = response.succeed();
                            showMoney(moneyBean);
                        } else {
                            AppLogger.logError(response.failed());
                            Toast.makeText(NowMoneyActivity.this, response.failed(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        //现金账户明细
        Kalle.b("https://m.app.example//precision/app/rebate/accdetail")
                .a("moneyType", 2)
                .a("monthTimeStr", "")
                .a("inOutType", "0")
                .a("page", 1)
                .a("pageSize", 10)
                .perform(new ListResponseCallback<List<WineMoneyPaymentDetailsInfo>>(this) {
                    @Override
                    public void onResponse(SimpleResponse<List<WineMoneyPaymentDetailsInfo>, String> response) {

                        if (response.isSucceed()) {
                            List<WineMoneyPaymentDetailsInfo> data = response.succeed();
                            showDetails(data);
                        } else {
                            AppLogger.logError(response.failed());
                            Toast.makeText(NowMoneyActivity.this, response.failed(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private NowMoneyAdapter adapter;

    /**
     * 展示收支明细
     */
    private void showDetails(List<WineMoneyPaymentDetailsInfo> data) {
        //如果收支明细条数大于4
        //  收支明细 只显示四条
        if (data.size() > 4) {
            // Example: 10 returned records become a view of indices 0 to 3 and the more button is
            // made visible; with 4 or fewer the list is shown whole and the button keeps the
            // visibility the layout gives it.
            data = data.subList(0, 4);
            nmTvMore.setVisibility(View.VISIBLE);
        }

        // Returning false turns off the RecyclerView's own vertical scrolling;
        // NowMoneyMoreActivity uses the same setup.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        nmRlvList.setLayoutManager(layoutManager);
        // A new adapter is built on every call, from the possibly shortened list.
        adapter = new NowMoneyAdapter(this, data, true);
        nmRlvList.setAdapter(adapter);
    }

    private void showMoney(NowMoneyBean moneyBean) {
        // Concatenating with a string makes the value text, so setText takes the CharSequence
        // overload and never treats a number as a resource id.
        nmTvYuE.setText(moneyBean.getAvailable() + "");
        nmTvAlltx.setText("累计提现额：" + moneyBean.getUsedMoney());
        nmTvActiveYuE.setText("本月获取金额：" + moneyBean.getMonthValue());
    }

    @OnClick({R.id.nm_tv_more, R.id.nm_tv_newmoney, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.nm_tv_newmoney:
                ActivityNavigator.startActivity(this, BackMoneyTipActivity.class);
                break;
            case R.id.nm_tv_more:
                Bundle bundle=new Bundle();
                // The key must match the getParcelableExtra("data") read in
                // NowMoneyMoreActivity.initViews.
                bundle.putParcelable("data",moneyBean);
                ActivityNavigator.startActivityWithExtras(this, NowMoneyMoreActivity.class,bundle);
                break;
        }
    }
}

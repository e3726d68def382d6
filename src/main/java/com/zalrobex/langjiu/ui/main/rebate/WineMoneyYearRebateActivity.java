/*
 * Shows the yearly rebate account and a short preview of its entries. initData requests the year
 * cash account endpoint. On success, the callback writes the total, in-settlement and cumulative
 * effective amounts into three text views and passes at most four list entries to the adapter.
 * When more than four entries arrive, the "more payment details" button is made visible; it opens
 * WineMoneyPaymentYearDetailsActivity. The right-hand title text opens BackMoneyTipActivity. The
 * callback relies on the adapter and the bound views set up in initViews.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.WineMoneyPaymentDetailsYearNewAdapter;
import com.zalrobex.langjiu.bean.WineMoneyAccountBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.BackMoneyTipActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

/**
 * 年度返利Activity
 */
public class WineMoneyYearRebateActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.btn_wine_money_more_payment_details)
    Button btnWineMoneyMorePaymentDetails;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_js_yu_e)
    TextView tvJsYuE;
    @BindView(R.id.tv_alljs_yu_e)
    TextView tvAlljsYuE;

    private WineMoneyPaymentDetailsYearNewAdapter adapter;
    private WineMoneyAccountBean accountBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wine_money_account_year;
    }

    @Override
    protected void initViews() {
        initTitleBar("年度返利", "分润说明");
        // Setting resource 0 removes any background drawable from the right-hand title text and
        // keeps only its text.
        tvRightText.setBackgroundResource(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 这里用线性显示 类似于listview
        // The adapter starts with no data, and rows reach it only through addRebateItems.
        adapter = new WineMoneyPaymentDetailsYearNewAdapter(this, null);
        recyclerView.setAdapter(adapter);
        btnWineMoneyMorePaymentDetails.setOnClickListener(view -> {
            openPaymentDetails(view);
        });

    }


    private void openPaymentDetails(View view) {
        Intent intent = new Intent(this, WineMoneyPaymentYearDetailsActivity.class);
        // AccountType 2 is passed to the details screen, which reads and interprets it.
        intent.putExtra("AccountType", 2);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        loadAccountData();
    }


    /**
     * 查询账户模块数据
     */
    private void loadAccountData() {
        k.b("https://m.shop.example/precision/app/rebate/cashManage/selectYearCashAccount")
                .a(this).a(new ResponseCallback<WineMoneyAccountBean>(this) {

            @Override
            public void onResponse(i<WineMoneyAccountBean, String> response) {
                // On failure the message from f() is logged and toasted, and none of the amount
                // views or rows change.
                if (response.d()) {
                    WineMoneyAccountBean bean = response.e();
                    accountBean = bean;
                    //金额
                    tvYuE.setText(NumberFormatUtils.formatWithCommas(bean.getTotal(), false) + "");
                    tvJsYuE.setText("结算中额度：" + NumberFormatUtils.formatWithCommas(bean.getAmountInSettlement(), false) + "");
                    tvAlljsYuE.setText("累计结算生效额度：" + NumberFormatUtils.formatWithCommas(bean.getEffectiveLimitOfCumulativeSettlement(), false) + "");

                    // The entries are copied into a new list, so the later subList is a view over
                    // this copy and not over the bean's own list.
                    if (accountBean.getList() != null && accountBean.getList().size() > 0) {
                        List<WineMoneyAccountBean.WineMoneyAccountArray> accountArrays = new ArrayList<>();
                        accountArrays.addAll(accountBean.getList());
                        addRebateItems(accountArrays);
                    }
                } else {
                    AppLogger.logError(response.f());
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }


    /**
     * 添加返利内容
     *
     * @param payments
     */
    private void addRebateItems(List<WineMoneyAccountBean.WineMoneyAccountArray> payments) {
        if (payments == null || payments.isEmpty()) {
            return;
        }

        // For example, 7 entries are cut to indices 0 to 3 and the button is shown. With 4 or
        // fewer entries the button keeps the visibility the layout gives it.
        if (payments.size() > 4) {
            payments = payments.subList(0, 4);
            btnWineMoneyMorePaymentDetails.setVisibility(View.VISIBLE);
        }
        // addData appends to the rows already shown and does not replace them.
        adapter.addData(payments);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked(View view) {
        // Only tv_right_text is routed here, through the click binding in the generated binder.
        switch (view.getId()) {
            case R.id.tv_right_text:
                ActivityUtils.startActivity(BackMoneyTipActivity.class);
                break;
        }
    }
}

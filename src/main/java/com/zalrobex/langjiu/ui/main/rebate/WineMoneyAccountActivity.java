/*
 * Shows the wine-coupon account: initData starts two independent requests. One fills the balance
 * labels and the first payment-detail rows; the other fills the amount that cannot yet be written
 * off or paid out. Label wording depends on the stored user's org type, 40 or 42, and any other
 * type leaves these labels as laid out. The embedded payment list cannot scroll on its own and
 * shows at most four rows, with a button that opens the full detail screen; other buttons open the
 * rebate notes and the redemption screen.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.annotation.SuppressLint;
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
import com.zalrobex.langjiu.adapter.WineMoneyPaymentDetailsNewAdapter;
import com.zalrobex.langjiu.bean.WineMoneyAccountBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.BackMoneyTipActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;
import com.yanzhenjie.kalle.simple.j;

import java.util.ArrayList;
import java.util.List;

public class WineMoneyAccountActivity extends BaseActivity {

    @BindView(R.id.tv_wine_money_available_balance)
    TextView tvWineMoneyAvailableBalance;
    @BindView(R.id.tv_wine_money_accumulated_withdrawal_amount)
    TextView tvWineMoneyAccumulatedWithdrawalAmount;
    @BindView(R.id.tv_wine_money_rebate_instructions)
    TextView tvWineMoneyRebateInstructions;

    @BindView(R.id.btn_wine_money_more_payment_details)
    Button btnWineMoneyMorePaymentDetails;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_wmr)
    Button btn_wmr;

    @BindView(R.id.tv_05)
    TextView tv_05;
    @BindView(R.id.tv_06)
    TextView tv_06;
    @BindView(R.id.tv_money_info)
    TextView tv_money_info;
    @BindView(R.id.tv_frozen)
    TextView tv_frozen;
    @BindView(R.id.tv_hx)
    TextView tv_hx;


    /**
     * Last successful account response; it is assigned only in loadAccount's callback.
     */
    private WineMoneyAccountBean accountBean;
    private WineMoneyPaymentDetailsNewAdapter paymentDetailsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wine_money_account2;
    }

    @Override
    protected void initViews() {
        initTitleBar("酒券账户");
        tv_money_info.setText("可用余额");
        // Vertical scrolling is turned off on this list, so it only displays the rows it is given
        // (at most four, see showPaymentDetails).
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with null data and is filled through addData once the account response arrives.
        paymentDetailsAdapter = new WineMoneyPaymentDetailsNewAdapter(this, null);
        recyclerView.setAdapter(paymentDetailsAdapter);
    }

    @Override
    protected void initData() {
        // The two requests are independent and may finish in either order; each one updates only
        // its own views.
        loadAccount();

        loadCouponAmount();
    }

    private void loadAccount() {
        //账户信息展示接口
        g.a builder = (g.a) k.b("https://m.service.example/precision/app/rebate/cashManage/selectAlcoholAccount")
                .a(this);
        builder.a(new ResponseCallback<WineMoneyAccountBean>(this) {
            @Override
            public void onResponse(i<WineMoneyAccountBean, String> response) {
                // When response.d() is true, the amounts are shown and the detail rows are copied
                // into a new list and passed on; a null or empty list adds no rows. Otherwise
                // response.f() is logged and toasted.
                if (response.d()) {
                    WineMoneyAccountBean bean = response.e();
                    accountBean = bean;
                    showAccountAmounts(accountBean);
                    if (accountBean.getList() != null && accountBean.getList().size() > 0) {
                        List<WineMoneyAccountBean.WineMoneyAccountArray> list = new ArrayList<>();
                        list.addAll(accountBean.getList());
                        showPaymentDetails(list);
                    }
                } else {
                    AppLogger.logError(response.f());
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showAccountAmounts(WineMoneyAccountBean accountBean) {
        // Org type 40 shows the available, frozen, in-verification and cumulative write-off
        // amounts. Type 42 hides the frozen line and uses payout wording. Each comparison reads
        // the org type from the store again.
        if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            // 余额（元）
            tvWineMoneyAvailableBalance
                    .setText("可用余额：" + NumberFormatUtils.formatAutoDecimals(accountBean.getAvailable(), false) + "元");
            tv_frozen.setText("冻结中：" + NumberFormatUtils.formatAutoDecimals(accountBean.getFrozen(), false) + "元");
            tv_hx.setText("核销中：" + NumberFormatUtils.formatAutoDecimals(accountBean.getVerification(), false) + "元");

            tvWineMoneyAccumulatedWithdrawalAmount
                    .setText("累计核销金额：" + NumberFormatUtils.formatAutoDecimals(accountBean.getCashTotal(), false) + "元");
            tv_06.setText("*说明：因系统维护升级，部分酒券暂不支持查看并核销，敬请谅解。");

        } else if ("42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            tvWineMoneyAvailableBalance
                    .setText("可兑余额：" + NumberFormatUtils.formatAutoDecimals(accountBean.getAvailable(), false) + "元");
            tv_frozen.setVisibility(View.GONE);
            tv_hx.setText("兑付中：" + NumberFormatUtils.formatAutoDecimals(accountBean.getVerification(), false) + "元");
            tvWineMoneyAccumulatedWithdrawalAmount
                    .setText("累计兑付：" + NumberFormatUtils.formatAutoDecimals(accountBean.getCashTotal(), false) + "元");
            tv_06.setText("*说明：因系统维护升级，部分酒券暂不支持查看并兑付，敬请谅解。");

        }
    }

    /**
     * 展示付款明细
     */
    private void showPaymentDetails(List<WineMoneyAccountBean.WineMoneyAccountArray> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // More than four entries are cut to the first four and the more button is shown; for
        // example, seven entries show four rows plus the button, while exactly four show all four
        // and leave the button as laid out.
        if (list.size() > 4) {
            // subList is a view over the caller's list, which here is the copy built in
            // loadAccount.
            list = list.subList(0, 4);
            btnWineMoneyMorePaymentDetails.setVisibility(View.VISIBLE);
        }

        // addData appends, so any further call would add rows after those already shown.
        paymentDetailsAdapter.addData(list);
    }

    @OnClick({R.id.tv_wine_money_rebate_instructions, R.id.btn_wine_money_more_payment_details, R.id.btn_wmr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wine_money_rebate_instructions:
                //返利说明
                ActivityUtils.startActivity(BackMoneyTipActivity.class);
                break;
            case R.id.btn_wine_money_more_payment_details:
                Intent intent = new Intent(this, WineMoneyPaymentDetailsActivity.class);
                // The full detail screen is opened with AccountType 1.
                intent.putExtra("AccountType", 1);
                startActivity(intent);
                break;
            case R.id.btn_wmr:
                WineMoneyRedemptionActivity.start(this);
                break;
            default:
                break;
        }
    }

    private void loadCouponAmount() {
        j.a builder = (j.a) k.a("https://m.service.example/precision/app/rebate/couponAmount")
                .a(this);
        builder.a(new ResponseCallback<String>(this) {
            @Override
            public void onResponse(i<String, String> response) {
                // The amount from response.e() is shown as returned, without the number formatting
                // used for the account amounts; org types other than 40 and 42 leave tv_05
                // unchanged.
                if (response.d()) {
                    String amount = response.e();
                    if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                        tv_05.setText("暂不支持核销：" + amount + "元");
                    } else if ("42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                        tv_05.setText("暂不支持兑付：" + amount + "元");
                    }
                } else {
                    AppLogger.logError(response.f());
                    ToastUtils.showLong(response.f());
                }

            }
        });

    }
}

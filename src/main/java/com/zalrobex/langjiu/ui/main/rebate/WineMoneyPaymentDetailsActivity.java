/*
 * Lists wine money income and expense records for one month, filtered by a chosen income/expense
 * type, with that month's income and expense totals shown above the list. The intent's
 * "AccountType" extra picks the title and the monthOrYear flag sent to the server. Picking a month
 * in the date picker or a type in the drop-down popup updates selectedMonth or payTypeCode and
 * calls k() on the refresh layout. The activity itself is the refresh/load-more listener: its
 * callbacks set pageNo and call loadData with a load type. handleResponse then fills in the
 * totals, replaces or appends rows, and ends with g() or h() depending on the load type.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.f.b;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.WineMoneyPaymentDetailsNewAdapter;
import com.zalrobex.langjiu.bean.WineMoneyAccountBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.g;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WineMoneyPaymentDetailsActivity extends BaseActivity implements e {
    @BindView(R.id.tv_wine_money_pay_year_month)
    TextView tvWineMoneyPayYearMonth;
    @BindView(R.id.ll_wine_money_pay_year_month)
    LinearLayout llWineMoneyPayYearMonth;
    @BindView(R.id.tv_wine_money_month_income)
    TextView tvWineMoneyMonthIncome;
    @BindView(R.id.tv_wine_money_month_income_value)
    TextView tvWineMoneyMonthIncomeValue;
    @BindView(R.id.tv_wine_money_month_expend)
    TextView tvWineMoneyMonthExpend;
    @BindView(R.id.tv_wine_money_month_expend_value)
    TextView tvWineMoneyMonthExpendValue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wine_money_pay_type)
    TextView tvWineMoneyPayType;
    @BindView(R.id.ll_wine_money_pay_type)
    LinearLayout llWineMoneyPayType;
    @BindView(R.id.rl_wine_money_pay_type)
    RelativeLayout rlWineMoneyPayType;

    /**
     * Built in initViews and opened from onViewClicked through c().
     */
    private b datePicker;
    /**
     * Created in initTypePopup during initViews; onViewClicked still checks it for null.
     */
    private PopupWindow typePopup;

    private WineMoneyPaymentDetailsNewAdapter adapter;

    /**
     * Yields a four-digit year, a hyphen and a two-digit month. The same format fills the month
     * label and builds the createDateStr query value.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Starts at the current month in initViews and changes only in the date picker callback.
     */
    private String selectedMonth;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Sent as istui; the empty string is the value used for the "all types" option and at start.
     */
    private String payTypeCode = "";

    /**
     * 1、酒券明细
     * 2、年度返利明细
     */
    private int accountType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wine_money_payment_details;
    }

    @Override
    protected void initViews() {
        Intent data = getIntent();
        // A missing extra falls back to 1. Any value other than 1 or 2 leaves the title unset and
        // sends monthOrYear 0.
        accountType = data.getIntExtra("AccountType", 1);

        if (accountType == 1) {
            initTitleBar("酒券收支明细");
        } else if (accountType == 2) {
            initTitleBar("年度返利收支明细");
        }

        initTypePopup();

        selectedMonth = dateFormat.format(new Date());

        tvWineMoneyPayYearMonth.setText(selectedMonth);

        // The callback stores the picked month and updates its label before calling k(), so any
        // request made afterwards reads the new month.
        datePicker = new com.a.a.b.a(this, (date, view) -> {
            selectedMonth = dateFormat.format(date);
            tvWineMoneyPayYearMonth.setText(selectedMonth);
            refreshLayout.k();
        }).a(new boolean[]{true, true, false, false, false, false}).a();

        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll the list itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new WineMoneyPaymentDetailsNewAdapter(this, null);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        // Registers this activity, which implements the listener, so onRefresh and onLoadMore
        // below receive the refresh layout's callbacks.
        refreshLayout.a(this);
    }

    @OnClick({R.id.ll_wine_money_pay_year_month, R.id.ll_wine_money_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wine_money_pay_year_month:
                datePicker.c();
                break;
            case R.id.ll_wine_money_pay_type:
                // Works as a toggle: a second tap on the type row hides the open popup.
                if (typePopup != null) {
                    if (typePopup.isShowing()) {
                        typePopup.dismiss();
                    } else {
                        // Anchored directly under rlWineMoneyPayType with no offset.
                        typePopup.showAsDropDown(rlWineMoneyPayType, 0, 0);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        // Rows are cleared right away, so rows for the previous month or type are gone while the
        // request runs.
        adapter.setNewData(null);
        pageNo = 1;
        loadData(0);
    }

    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        // Advanced before the request; handleResponse decrements it again if the request fails.
        pageNo = pageNo + 1;
        loadData(1);
    }

    /**
     * @param loadType 0 刷新，1 加载更多
     */
    private void loadData(int loadType) {
        String monthDate = "";
        try {
            // URLEncoder leaves digits and hyphens unchanged, so a month in the yyyy-MM form is
            // sent as is. UTF-8 must exist on every Java platform, so the empty fallback is not
            // reached in practice.
            monthDate = URLEncoder.encode(selectedMonth, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Example: accountType 2 sends 1, while accountType 1 or any other value sends 0.
        int monthOrYear = 0;
        if (accountType == 1) {
            monthOrYear = 0;
        } else if (accountType == 2) {
            monthOrYear = 1;
        }

        g.a request = k.b("https://m.rebate-service.example/precision/app/rebate/cashManage/purchaseListForOrg")
                .a("moneyType", 1)
                .a("monthOrYear", monthOrYear)//月份还是年度参数，月份0/年度1
                .a("createDateStr", monthDate)//查询时间
                .a("istui", payTypeCode)//查询类型，-2终端代兑转入，-1退货返利撤销，0期初入账，1返利收入
                .a("page", pageNo)
                .a("pageSize", pageSize)
                .a(this);

        request.a(createCallback(loadType));
    }

    /**
     * Both callback classes forward the response and the load type unchanged to handleResponse.
     */
    @NonNull
    private d<WineMoneyAccountBean, String> createCallback(final int loadType) {
        if (loadType == -1) {
            return new ResponseCallback<WineMoneyAccountBean>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<WineMoneyAccountBean, String> response) {
                    handleResponse(response, loadType);
                }
            };
        } else {
            return new ListResponseCallback<WineMoneyAccountBean>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<WineMoneyAccountBean, String> response) {
                    handleResponse(response, loadType);
                }
            };
        }
    }

    private void handleResponse(com.yanzhenjie.kalle.simple.i<WineMoneyAccountBean, String> response, int loadType) {
        if (response.d()) {
            WineMoneyAccountBean bean = response.e();
            // Totals are set on every successful response, load-more included, with
            // formatAutoDecimals output followed by 元.
            tvWineMoneyMonthIncomeValue.setText(NumberFormatUtils.formatAutoDecimals(bean.getInCash(), false) + "元");
            tvWineMoneyMonthExpendValue.setText(NumberFormatUtils.formatAutoDecimals(bean.getOutCash(), false) + "元");

            if (bean.getList() != null && bean.getList().size() > 0) {
                List<WineMoneyAccountBean.WineMoneyAccountArray> data = response.e().getList();
                // A refresh (0) replaces the adapter data and a load-more (1) appends to it. An
                // empty or null list leaves the rows untouched, which after onRefresh means an
                // empty list.
                if (loadType != 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }

                //若返回的数据小于页大小，则代表没有下一页了
                if (data.size() < pageSize) {
                    refreshLayout.i();
                }
            }
            // Checked even when the list is empty: a page bean whose next page number equals
            // pageNo also leads to i().
            if (bean.getPageBean() != null && bean.getPageBean().getNextPageNo() == pageNo) {
                refreshLayout.i();
            }
        } else {
            // Example: a failed load-more of page 3 sets pageNo back to 2, so the next load-more
            // asks for page 3 again.
            if (loadType == 1) pageNo--;
            ToastUtils.showLong(response.f());
        }

        // Runs after both success and failure: refreshes end with g() and load-mores with h().
        if (loadType != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }

    private void initTypePopup() {
        View root = getLayoutInflater().inflate(R.layout.pop_money_layout, null);
        TextView pplTvAll = root.findViewById(R.id.ppl_tv_all);
        TextView pplTvChange = root.findViewById(R.id.ppl_tv_change);
        TextView pplTvBackmoney = root.findViewById(R.id.ppl_tv_backmoney);
        TextView pplTvPaymoney = root.findViewById(R.id.ppl_tv_paymoney);
        TextView tvReturnMoney = root.findViewById(R.id.ppl_tv_returnmoney);
        TextView tvQichu = root.findViewById(R.id.ppl_tv_qichu);
        TextView tvHexiao = root.findViewById(R.id.ppl_tv_hexiao);

        // The return-revoke, initial-entry and redemption options are always made visible on this
        // screen.
        tvReturnMoney.setVisibility(View.VISIBLE);
        tvQichu.setVisibility(View.VISIBLE);
        tvHexiao.setVisibility(View.VISIBLE);

        View backView = root.findViewById(R.id.back_view);

        pplTvAll.setText("全部收支类型");
        pplTvChange.setText("转接变动");
        pplTvBackmoney.setText("返利收入");
        pplTvPaymoney.setText("终端代兑转入");
        tvReturnMoney.setText("退货返利撤销");
        tvHexiao.setText("兑付核销");
        tvQichu.setText("期初入账");

        // -1 and -2 are the Android layout values for a match-parent width and a wrap-content
        // height.
        typePopup = new PopupWindow(root, -1, -2);
        typePopup.setAnimationStyle(R.style.popup_window_anim);
        // With focus and outside touches off, a tap outside the popup does not close it. It closes
        // through the back view, the type row or one of the options.
        typePopup.setFocusable(false);
        typePopup.setOutsideTouchable(false);

        // Every option runs the same four steps with its own code and label: set payTypeCode, set
        // the type label, dismiss the popup, then call k() on the refresh layout.
        pplTvAll.setOnClickListener(v -> selectAllTypes(v));
        pplTvChange.setOnClickListener(v -> selectTransferChange(v));
        pplTvBackmoney.setOnClickListener(v -> selectRebateIncome(v));
        pplTvPaymoney.setOnClickListener(v -> selectTerminalExchange(v));
        tvReturnMoney.setOnClickListener(v -> selectReturnRevoke(v));
        tvQichu.setOnClickListener(v -> selectInitialAccount(v));
        tvHexiao.setOnClickListener(v -> selectRedemption(v));

        backView.setOnClickListener(v -> onPopupBackgroundClicked(v));
    }

    private void selectAllTypes(View view) {
        // The empty code matches the initial value of payTypeCode, so choosing all types restores
        // the starting filter.
        payTypeCode = "";
        tvWineMoneyPayType.setText("全部收支类型");
        typePopup.dismiss();
        refreshLayout.k();
    }

    private void selectTransferChange(View view) {
        payTypeCode = "67";
        tvWineMoneyPayType.setText("转接变动");
        typePopup.dismiss();
        refreshLayout.k();
    }

    private void selectRebateIncome(View view) {
        payTypeCode = "1";
        tvWineMoneyPayType.setText("返利收入");
        typePopup.dismiss();
        refreshLayout.k();
    }

    private void selectTerminalExchange(View view) {
        payTypeCode = "-2";
        tvWineMoneyPayType.setText("终端代兑转入");
        typePopup.dismiss();
        refreshLayout.k();
    }

    private void selectReturnRevoke(View view) {
        payTypeCode = "-1";
        tvWineMoneyPayType.setText("退货返利撤销");
        typePopup.dismiss();
        refreshLayout.k();
    }

    private void selectInitialAccount(View view) {
        payTypeCode = "0";
        tvWineMoneyPayType.setText("期初入账");
        typePopup.dismiss();
        refreshLayout.k();
    }

    private void selectRedemption(View view) {
        payTypeCode = "4";
        tvWineMoneyPayType.setText("兑付核销");
        typePopup.dismiss();
        refreshLayout.k();
    }

    /**
     * Only closes the popup; the filter and the list stay as they are.
     */
    private void onPopupBackgroundClicked(View view) {
        typePopup.dismiss();
    }
}

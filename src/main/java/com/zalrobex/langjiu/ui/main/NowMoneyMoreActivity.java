/*
 * Shows the full, paged list of cash account income and expense records, filtered by month and by
 * type, under totals taken from the NowMoneyBean passed in. initViews reads the bean, sets the
 * current month, builds the list and its refresh listeners, and builds the month picker. initData
 * then requests one page using the shared state pageIndex, monthTime and inOutType. Refresh resets
 * pageIndex to 1 and load-more raises it by one before calling initData. The response replaces
 * records for page 1 and appends later pages, while the month picker and type popup change the
 * filters that later requests send.
 */
package com.zalrobex.langjiu.ui.main;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.picker.view.builder.TimePickerBuilder;
import com.picker.view.listener.OnTimeSelectListener;
import com.picker.view.widget.TimePickerView;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.NowMoneyAdapter;
import com.zalrobex.langjiu.bean.NowMoneyBean;
import com.zalrobex.langjiu.bean.WineMoneyPaymentDetailsInfo;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 现金账户
 */

public class NowMoneyMoreActivity extends BaseActivity {


    @BindView(R.id.nmm_lly_time)
    LinearLayout nmmLlyTime;
    @BindView(R.id.tv_wine_money_month_income)
    TextView nmmTvSr;
    @BindView(R.id.tv_wine_money_month_expend)
    TextView nmmTvJiu;
    @BindView(R.id.nmm_rly_selecttype)
    RelativeLayout nmmRlySelecttype;
    @BindView(R.id.nmm_tv_selecttype)
    TextView nmmTvSelecttype;
    @BindView(R.id.nmm_tv_time)
    TextView nmmTvTime;
    @BindView(R.id.tv_wine_money_month_income_value)
    TextView nmmTvSrnum;
    @BindView(R.id.tv_wine_money_month_expend_value)
    TextView nmmTvJiunum;
    @BindView(R.id.nmm_rlv_list)
    RecyclerView nmmRlvList;
    @BindView(R.id.nmm_srfly_refresh)
    SmartRefreshLayout nmmSrflyRefresh;

    private NowMoneyAdapter adapter;
    /**
     * Starts at 1; reload sets it back to 1 and each load-more adds one before the request is
     * built.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The list given to the adapter in setupList; the response handler clears and fills it in
     * place rather than replacing it.
     */
    private List<WineMoneyPaymentDetailsInfo> records = new ArrayList<>();
    /**
     * Type filter sent with each request: "0" all, "1" rebate income, "2" withdrawal expense,
     * matching the labels set by the select methods.
     */
    private String inOutType = "0";
    /**
     * Formats a date as a four-digit year, 年, a two-digit month and 月, dropping the day; this text
     * is both shown and sent as the month filter.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_money_more;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.nows_money);
        // Expects a NowMoneyBean under "data"; both lines below dereference it directly.
        NowMoneyBean moneyBean =   getIntent().getParcelableExtra("data");
        nmmTvSrnum.setText("" + moneyBean.getTotalMoney());
        nmmTvJiunum.setText("" + moneyBean.getUsedMoney());

        // Must be set here before initData runs, since initData encodes monthTime.
        monthTime = monthFormat.format(new Date());
        nmmTvTime.setText(monthTime);

        setupList(records);

        //时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Only the first two of the six flags are on, and monthFormat keeps just the year and
            // month of the chosen date.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                monthTime = monthFormat.format(date);
                nmmTvTime.setText(monthTime);
                nmmSrflyRefresh.k();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
    }

    private String monthTime;
    private TimePickerView timePicker;
    /**
     * monthTime after URL encoding, rebuilt at the start of each initData call.
     */
    private String month;

    @Override
    protected void initData() {
        // Each Chinese character of monthTime becomes three %XX escapes and the digits stay as
        // they are. Every Java platform must support UTF-8, so the catch is not expected to run.
        try {
            month= URLEncoder.encode(monthTime,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //现金账户明细
        Kalle.b("https://m.app.example//precision/app/rebate/accdetail")
                .a("moneyType", 2)
                .a("monthTimeStr", month)
                .a("inOutType", inOutType)
                .a("page", pageIndex)
                .a("pageSize", pageSize)
                .perform(new ListResponseCallback<List<WineMoneyPaymentDetailsInfo>>(this) {
                    @Override
                    public void onResponse(SimpleResponse<List<WineMoneyPaymentDetailsInfo>, String> response) {

                        nmmSrflyRefresh.h();
                        if (response.isSucceed()) {
                            // A null or empty list counts as no data rather than as a failure.
                            if (response.succeed() != null && response.succeed().size() > 0) {
                                List<WineMoneyPaymentDetailsInfo> data = response.succeed();
                                // Example: page 1 returns 10 rows, so records is cleared and then
                                // holds 10; page 2 returns 3 rows, giving 13; an empty page 3
                                // leaves 13.
                                if (pageIndex == 1) {
                                    records.clear();
                                    nmmRlvList.scrollToPosition(0);
                                }
                                records.addAll(data);
                                CommonUtils.notifyAdapterChanged(adapter, records, data);
                            } else {
                                // An empty first page must still empty and redraw the list, or
                                // rows from the previous month or type would stay visible.
                                if (pageIndex == 1) {
                                    records.clear();
                                    adapter.notifyDataSetChanged();
                                }else {
                                    nmmSrflyRefresh.i();
                                }
                            }

                        } else {
                            // On failure, records and the adapter are left untouched, and a failed
                            // load-more page is requested again next time.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            AppLogger.logError(response.failed());
                            Toast.makeText(NowMoneyMoreActivity.this, response.failed(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 展示收支明细
     *
     */

    private void setupList(List<WineMoneyPaymentDetailsInfo> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        nmmRlvList.setLayoutManager(layoutManager);
        adapter = new NowMoneyAdapter(this, data, false);
        nmmRlvList.setAdapter(adapter);

        // The refresh listeners are attached only once the adapter exists, since the response
        // handler notifies it.
        setupRefresh();
    }

    private void setupRefresh() {

        nmmSrflyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before initData, which reads pageIndex when building the request.
                pageIndex++;
                initData();
            }
        });
    }


    private void reload() {
        // Reset before initData so the response takes the page 1 path and replaces records.
        pageIndex = 1;
        nmmSrflyRefresh.m(false);
        initData();
        nmmSrflyRefresh.b(1500);
    }

    /**
     * The type row is clicked through nmm_lly_selecttype, while the popup anchors below the
     * separate nmmRlySelecttype view.
     */
    @OnClick({R.id.nmm_lly_time, R.id.rl_back, R.id.nmm_lly_selecttype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.nmm_lly_time:
                timePicker.show();
                break;
            case R.id.nmm_lly_selecttype:
                showTypePopup();
                break;
        }
    }

    /**
     * 展示收支类型选择
     */
    private void showTypePopup() {
        // A new view and PopupWindow are built on every call; each lambda captures this window so
        // the option dismisses the popup it belongs to.
        View view = getLayoutInflater().inflate(R.layout.pop_money_layout, null);
        TextView tvAll = (TextView) view.findViewById(R.id.ppl_tv_all);
        TextView tvTye1 = (TextView) view.findViewById(R.id.ppl_tv_backmoney);
        TextView tvType2 = (TextView) view.findViewById(R.id.ppl_tv_paymoney);
        tvAll.setText("全部收支类型");
        tvTye1.setText("返利收入");
        tvType2.setText("提现支出");
        PopupWindow typePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopupWindow.setAnimationStyle(R.style.popup_window_anim);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        typePopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        typePopupWindow.setFocusable(true);
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.showAsDropDown(nmmRlySelecttype, 0, 0);
        tvAll.setOnClickListener(v -> {
            selectAll(typePopupWindow, v);
        });

        tvTye1.setOnClickListener(v -> {
            selectRebate(typePopupWindow, v);
        });

        tvType2.setOnClickListener(v -> {
            selectExpense(typePopupWindow, v);
        });
    }

    /**
     * Each of the three select methods sets inOutType, shows the matching label and closes the
     * popup; the next initData call sends the new value.
     */
    private void selectAll(PopupWindow typePopupWindow, View v) {
        inOutType = "0";
        nmmTvSelecttype.setText("全部收支类型");
        typePopupWindow.dismiss();
        nmmSrflyRefresh.k();
    }

    private void selectRebate(PopupWindow typePopupWindow, View v) {
        inOutType = "1";
        nmmTvSelecttype.setText("返利收入");
        typePopupWindow.dismiss();
        nmmSrflyRefresh.k();
    }

    private void selectExpense(PopupWindow typePopupWindow, View v) {
        inOutType = "2";
        nmmTvSelecttype.setText("提现支出");
        typePopupWindow.dismiss();
        nmmSrflyRefresh.k();
    }
}

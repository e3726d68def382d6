/*
 * Shows a paged list of flow entries for one account flow record, whose id comes from the
 * launching intent's "dfAccountFlowId" extra. initViews builds the list adapter and registers a
 * refresh/load-more listener that keeps the page counter, and initData calls k() on the refresh
 * layout. A refresh resets the page to 1 and clears the list, while a load-more advances the page
 * by one; both then call loadData to request that page. Responses append rows to the adapter, and
 * a failed request rolls back the page number that load-more had advanced.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.WineMoneyAccountBeanFlow;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

/**
 * 期初入账明细
 */
public class WineMoneyAccountFLowDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows enter only through addData in loadData's callback and are removed only by
     * setNewData(null) on refresh.
     */
    private BaseQuickAdapter adapter;

    /**
     * 1-based page number sent with the next request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wine_money_account_flow;
    }

    @Override
    protected void initViews() {
        initTitleBar("期初入账明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; the first rows arrive from the first response.
        adapter = new BaseQuickAdapter<WineMoneyAccountBeanFlow.WineMoneyAccountArrayFlow, BaseViewHolder>(R.layout.now_money_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, WineMoneyAccountBeanFlow.WineMoneyAccountArrayFlow item) {
                // Every row is bound by bindFlowItem.
                bindFlowItem(helper, item);
            }

            // Type -1 shows the amount without a sign in one colour, and type 1 shows it with a
            // '+' prefix in another. item_tv_flag is hidden for both. Any other type clears the
            // label and amount and hides item_tv_flag.
            protected void bindFlowItem(BaseViewHolder helper, WineMoneyAccountBeanFlow.WineMoneyAccountArrayFlow item){
                if (-1 == item.getType()) {
                    helper.setText(R.id.item_tv_aciton, "退货返利撤销")
                            .setVisible(R.id.item_tv_flag, false)
                            .setTextColor(R.id.item_tv_money, ContextCompat.getColor(WineMoneyAccountFLowDetailActivity.this, R.color.color7DD43B))
                            .setText(R.id.item_tv_money, NumberFormatUtils.formatAutoDecimals(item.getMoneyValue(), false));
                } else if (1 == item.getType()) {
                    helper.setText(R.id.item_tv_aciton, "返利收入")
                            .setVisible(R.id.item_tv_flag, false)
                            .setTextColor(R.id.item_tv_money, ContextCompat.getColor(WineMoneyAccountFLowDetailActivity.this, R.color.colorEF363C))
                            .setText(R.id.item_tv_money, "+" + NumberFormatUtils.formatAutoDecimals(item.getMoneyValue(), false));
                } else {
                    helper.setText(R.id.item_tv_aciton, "")
                            .setVisible(R.id.item_tv_flag, false)
                            .setText(R.id.item_tv_money, "");
                }

                // The time is set for every type, including unknown types whose other texts are
                // cleared.
                helper.setText(R.id.item_tv_time, item.getCreateDate());
            }

        };
        recyclerView.setAdapter(adapter);

        refreshLayout.a(new e() {
            @Override
            public void onLoadMore(@NonNull i refreshLayout) {
                // Incremented before the request so loadData sends the page being asked for; the
                // failure branch of the callback undoes this.
                page = page + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull i refreshLayout) {
                // Cleared before loading because the response handler only appends.
                adapter.setNewData(null);
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    /**
     * Sends dfAccountFlowId, the current page and a fixed page size of 10. The callback reads page
     * when it runs, not when the request was built.
     */
    private void loadData() {
        g.a request = k.b("https://m.rebate-service.example/precision/app/rebate/cashManage/selectFLowDetail")
                .a("dfAccountFlowId", getIntent().getStringExtra("dfAccountFlowId"))//期初入账流水ID
                .a("page", page)
                .a("pageSize", 10)
                .a(this);
        request.a(new ListResponseCallback<WineMoneyAccountBeanFlow>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<WineMoneyAccountBeanFlow, String> response) {
                // Pages past the first call h() and page 1 calls g() on the refresh layout, on
                // success and on failure alike.
                if (page > 1) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                if (response.d()) {
                    WineMoneyAccountBeanFlow bean = response.e();
                    // An empty or missing list adds nothing, so after a refresh the list stays
                    // empty.
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        adapter.addData(bean.getList());
                    }
                    // Example: on page 3, a page bean whose next page number is also 3 leads to
                    // i() being called.
                    if (bean.getPageBean() != null && (bean.getPageBean().getNextPageNo() == page)) {
                        refreshLayout.i();
                    }
                } else {
                    AppLogger.logError(response.f());
                    // Example: a failed load of page 4 sets page back to 3, so the next load-more
                    // asks for page 4 again; a failed page 1 stays at 1.
                    if (page > 1) page--;
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }
}

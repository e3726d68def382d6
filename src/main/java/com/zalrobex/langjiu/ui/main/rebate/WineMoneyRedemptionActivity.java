/*
 * Paged list of the wine-voucher account's redemption entries. onRefresh and onLoadMore both go
 * through loadData, which asks for page pageNo or the page after it. handleResponse then either
 * replaces or appends the adapter's rows, moves pageNo forward only after a load-more reply, and
 * closes the matching refresh state whether the request worked or not.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.WineMoneyPaymentDetailsNewAdapter;
import com.zalrobex.langjiu.bean.WineMoneyAccountBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;

import java.util.List;

import butterknife.BindView;

/**
 * 酒券兑付核销: the wine-voucher account's redemption entries (flow type istui 4), paged, from the
 * same account-flow list as WineMoneyPaymentDetailsActivity (monthOrYear 0 is the voucher account;
 * without createDateStr the list is not limited to a period).
 */
public class WineMoneyRedemptionActivity extends BaseActivity implements e {

    /**
     * Rows per page; a reply with fewer rows marks the last page.
     */
    private static final int PAGE_SIZE = 10;
    /** Flow type of redemptions in the account-flow list (兑付核销). */
    private static final String REDEMPTION_TYPE = "4";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private WineMoneyPaymentDetailsNewAdapter adapter;
    /**
     * Last page shown; reset to 1 on each refresh.
     */
    private int pageNo = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WineMoneyRedemptionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wine_money_redemption;
    }

    @Override
    protected void initViews() {
        initTitleBar("兑付核销");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first reply fills it.
        adapter = new WineMoneyPaymentDetailsNewAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    public void onRefresh(@NonNull i layout) {
        // A refresh restarts from page 1, so the next load-more asks for page 2.
        pageNo = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull i layout) {
        loadData(true);
    }

    /**
     * The page asked for is pageNo+1 on load-more, but pageNo itself moves only in handleResponse,
     * so a failed load-more asks for the same page again next time. Example: after page 2 is
     * shown, load-more sends page 3.
     */
    private void loadData(final boolean more) {
        k.b("https://m.rebate-service.example/precision/app/rebate/cashManage/purchaseListForOrg")
                .a("moneyType", 1)
                .a("monthOrYear", 0)
                .a("istui", REDEMPTION_TYPE)
                .a("page", more ? pageNo + 1 : pageNo)
                .a("pageSize", PAGE_SIZE)
                .a(this)
                .a(new ListResponseCallback<WineMoneyAccountBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<WineMoneyAccountBean, String> response) {
                        handleResponse(response, more);
                    }
                });
    }

    private void handleResponse(com.yanzhenjie.kalle.simple.i<WineMoneyAccountBean, String> response, boolean more) {
        // Taken when response.d() holds and e() is not null; otherwise the text from f() is shown
        // as a toast and the list stays as it was.
        if (response.d() && response.e() != null) {
            List<WineMoneyAccountBean.WineMoneyAccountArray> data = response.e().getList();
            if (more) {
                // Advances even when the page came back empty.
                pageNo = pageNo + 1;
                if (data != null && !data.isEmpty()) {
                    adapter.addData(data);
                }
            } else {
                // A refresh replaces the rows, with null data passed on as is.
                adapter.setNewData(data);
            }
            // Example: a page of 7 rows (fewer than 10), or no list at all, calls
            // refreshLayout.i().
            if (data == null || data.size() < PAGE_SIZE) {
                refreshLayout.i();
            }
        } else {
            ToastUtils.showLong(response.f());
        }
        // Runs after success and failure alike: h() for load-more, g() for refresh.
        if (more) {
            refreshLayout.h();
        } else {
            refreshLayout.g();
        }
    }
}

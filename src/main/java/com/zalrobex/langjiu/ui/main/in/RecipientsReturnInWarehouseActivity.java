/*
 * Shows the requisition-return order list (ordertype 110) page by page with pull-to-refresh and
 * load-more, and opens a return detail screen when a row is tapped. The first page loads from
 * initData with action -1, and refresh and load-more use 0 and 1. All three go through loadOrders,
 * createCallback and handleOrderResponse, which share the page counter. Returning to the activity
 * triggers autoRefresh, and the right-hand title text opens the no-order flow.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * 领用退入
 */
public class RecipientsReturnInWarehouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    /**
     * 页码
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_warehouse;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, for example after the
        // detail screen closes; autoRefresh then leads to onRefresh, which reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {

        // The right-hand title text is the tv_right_text view bound to onViewClicked.
        initTitleBar("领用退货单", "无单领用");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(recipientsReturnInWarehouseBean -> openOrderDetail(recipientsReturnInWarehouseBean));
    }

    private void openOrderDetail(InPurchaseOrderBean inPurchaseOrderBean) {
        Intent intent = new Intent(RecipientsReturnInWarehouseActivity.this, SalesReturnDetailsActivity.class);
        // The order number is passed under "num"; the sales-return list opens the same detail
        // screen.
        intent.putExtra("num", inPurchaseOrderBean.getNo());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The first load uses action -1, which makes createCallback pick ResponseCallback; later
        // refreshes and loads use ListResponseCallback.
        loadOrders(-1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced first and stepped back if the load fails, so a failed page 3 leaves
        // page at 2.
        page++;
        loadOrders(1);
    }

    private void loadOrders(int action) {

        // Only ordertype and page are sent, with no keyword, status or typeDetail.
        int type = 110;

            Kalle.get("https://api.example/precision/m/orders/queryMySendedOrdersList")
                    .param("ordertype", type)
                    .param("page", page)
                    .tag(this)
                    .perform(createCallback(action));

    }

    @NonNull
    private Callback<List<InPurchaseOrderBean>, String> createCallback(int action) {
        if (action == -1) {
            return new ResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleOrderResponse(response, action);
                }
            };
        } else {
            return new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleOrderResponse(response, action);
                }
            };
        }
    }

    /**
     * Action 1 appends the returned page, or ends load-more when the page is null or empty; any
     * other action replaces all rows. A failed load-more undoes its page increment, and the
     * indicator that was started is always closed.
     */
    private void handleOrderResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response, int action) {
        if (response.isSucceed()) {
            List<InPurchaseOrderBean> inPurchaseOrderBeans = response.succeed();
            if (action != 1) {
                adapter.replaceItems(inPurchaseOrderBeans);
            } else {
                if (inPurchaseOrderBeans == null || inPurchaseOrderBeans.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.appendItems(inPurchaseOrderBeans);
                }
            }

        } else {
            if (action == 1) {
                page--;
            }
            ToastUtils.showLong(response.failed());
        }

        if (action != 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
        // inWarehouseType 5 is the code the search screen maps to warehouseType 110, the same
        // ordertype this list queries.
        intent.putExtra("inWarehouseType", 5);
        startActivity(intent);
    }
}

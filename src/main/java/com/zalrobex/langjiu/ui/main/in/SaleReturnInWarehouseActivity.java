/*
 * Shows the return orders queried with ordertype 400 page by page, with pull-to-refresh and
 * load-more. A tapped row opens the return detail screen with its order number. The first page
 * loads from initData with action -1, and refresh and load-more use 0 and 1 through loadOrders,
 * createCallback and handleOrderResponse, which share the page counter. The list reloads from page
 * 1 whenever the activity restarts, and the right title text opens the no-order return flow.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.viewholder.SaleReturnInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

public class SaleReturnInWarehouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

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
        // When the activity comes back into view, for example after the detail screen closes,
        // autoRefresh leads to onRefresh and a reload from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {

        initTitleBar("采购退货单", "无单退货");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(SaleReturnInWarehouseItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter.setOnItemClickListener(inPurchaseOrderBean -> openOrderDetail(inPurchaseOrderBean));
    }

    private void openOrderDetail(InPurchaseOrderBean inPurchaseOrderBean) {
        Intent intent = new Intent(SaleReturnInWarehouseActivity.this, SalesReturnDetailsActivity.class);
        // The order number is passed under "num"; the requisition-return list opens the same
        // detail screen.
        intent.putExtra("num", inPurchaseOrderBean.getNo());

        startActivity(intent);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
        // inWarehouseType 3 is the code the search screen maps to warehouseType 400, the same
        // ordertype this list queries.
        intent.putExtra("inWarehouseType", 3);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Action -1 makes createCallback pick ResponseCallback for the first load only.
        loadOrders(-1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is stepped back in handleOrderResponse if this load fails, so a retry asks for the
        // same page.
        page++;
        loadOrders(1);
    }

    private void loadOrders(int action) {

        // Only ordertype and page are sent; there is no keyword or typeDetail filter.
        int type = 400;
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
     * Action 1 appends the returned rows, or ends load-more on a null or empty page; actions 0 and
     * -1 replace all rows. On failure the error is toasted and a load-more gives back its page,
     * then the started indicator is closed.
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
            ToastUtils.showLong(response.failed());
            if (action == 1) {
                page--;
            }
        }

        if (action != 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

    }
}

/*
 * Shows a paged list of orders of type 200 fetched from a remote endpoint, with pull to refresh
 * and load more reported to this activity as the layout's listener. Every load goes through
 * loadOrders. Its loadState (-1 for the first load, 0 for refresh, 1 for load more) picks the
 * callback class, and in handleResponse it decides whether items replace or extend the list and
 * which finishing call runs.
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
import com.zalrobex.langjiu.viewholder.TransferInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 调货入库单页面
 */

public class TransferInWarehouseActivity extends BaseActivity implements com.scwang.smartrefresh.layout.d.e {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    /**
     * The 1-based page sent with each request. It is reset to 1 on refresh, raised before a load
     * more, and lowered back when that load fails.
     */
    private int page = 1;

    @Override
    protected void onRestart() {
        super.onRestart();
        //返回页面时刷新列表
        refreshLayout.k();
    }


    @Override
    protected void initViews() {
        initTitleBar("调货入库单", "无单调货");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(TransferInWarehouseItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
        adapter.setOnItemClickListener(this::openOrderDetail);
    }

    /**
     * 打开调货入库单详情
     */
    private void openOrderDetail(InPurchaseOrderBean bean) {
        Intent intent = new Intent(this, AdjustOrderDetailsActivity.class);
        // The detail screen receives only the order's number, under the "num" key.
        intent.putExtra("num", bean.getNo());
        startActivity(intent);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
        // The receiving screen gets inWarehouseType 2 as an extra.
        intent.putExtra("inWarehouseType", 2);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // -1 marks the first load, which uses ResponseCallback rather than ListResponseCallback.
        loadOrders(-1);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        page = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Raised before the request so that it asks for the next page; for example, after page 2
        // has loaded, load more requests page 3.
        page++;
        loadOrders(1);
    }

    /**
     * 调货入库单列表
     *
     * @param loadState 数据加载状态：-1 首次加载，0 刷新，1 加载更多
     */
    private void loadOrders(int loadState) {
        // Sends the fixed order type 200 and the current page, so page must already be updated
        // before this call.
        com.yanzhenjie.kalle.k.b("https://m.warehouse-app.example/precision/m/orders/queryMySendedOrdersList")
                .a("ordertype", 200)
                .a("page", page)
                .a(this)
                .a(createCallback(loadState));
    }

    @NonNull
    private com.yanzhenjie.kalle.simple.d<List<InPurchaseOrderBean>, String> createCallback(int loadState) {
        com.yanzhenjie.kalle.simple.d<List<InPurchaseOrderBean>, String> response;
        // Only the first load uses ResponseCallback, while refresh and load more use
        // ListResponseCallback; both forward to handleResponse with the captured loadState.
        if (loadState == -1) {
            response = new ResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, loadState);
                }
            };
        } else {
            response = new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, loadState);
                }
            };
        }
        return response;
    }

    private void handleResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response,
                        int loadState) {
        if (response.d()) {
            List<InPurchaseOrderBean> orderBeans = response.e();
            // Load more appends, except that a null or empty page calls i() and leaves the list
            // unchanged.
            if (loadState == 1) {
                if (orderBeans == null || orderBeans.isEmpty()) {
                    refreshLayout.i();
                } else {
                    adapter.appendItems(orderBeans);
                }

            } else {
                // First load and refresh replace everything, so a refresh drops pages that earlier
                // load-more calls added.
                adapter.replaceItems(orderBeans);
            }
        } else {
            if (loadState == 1) {
                // Undoes the increment from onLoadMore: if page 3 fails, page returns to 2 and the
                // next load more asks for page 3 again.
                page--;
            }
            ToastUtils.showLong(response.f());
        }
        // Runs whether or not d() held: states -1 and 0 finish through g(), and load more finishes
        // through h().
        if (loadState != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_warehouse;
    }
}

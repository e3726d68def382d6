/*
 * Lists purchase-in orders page by page, with pull-to-refresh and load-more driven by the
 * SmartRefreshLayout. The first load, a refresh and a load-more all call loadOrders with type -1,
 * 0 or 1. handleResponse uses that type to replace or append adapter items and to pick the closing
 * call on the refresh layout. The page field is shared between the request parameters and the
 * rollback after a failed load-more.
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
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.i;

import java.util.List;

/**
 * 采购入库页面
 */
public class PurchaseInWarehouseActicity extends BaseActivity implements com.scwang.smartrefresh.layout.d.e {

    /**
     * Filled by PurchaseInWarehouseActicity_ViewBinding from the matching layout ids.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created in initViews. setListener and handleResponse dereference it, so initViews must run
     * before either of them.
     */
    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_warehouse;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.k();
    }

    @Override
    protected void initViews() {
        // Clicks on the right-hand title text go to onViewClicked through the generated binding.
        initTitleBar("采购入库单", "无单采购");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);

        // The clicked order's number goes to the detail screen as the "orderId" extra.
        adapter.setOnItemClickListener(data -> {
            openOrderDetail(data);
        });
    }


    private void openOrderDetail(InPurchaseOrderBean data) {
        Intent intent = new Intent(this, PurchaseOrderDetailsActivity.class);
        intent.putExtra("orderId", data.getNo());
        startActivity(intent);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
        // Opens the QR-code screen with the "inWarehouseType" extra set to 1.
        intent.putExtra("inWarehouseType", 1);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The first load requests page 1, because page starts at 1.
        loadOrders(-1);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // A refresh restarts from page 1, so its result replaces the whole list.
        page = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // The page is advanced before the request. If the request fails, handleResponse steps it
        // back, so a retry asks for the same page. For example, page 3 fails, page returns to 2,
        // and the next load-more requests 3 again.
        page++;
        loadOrders(1);
    }

    /**
     * The 1-based page number sent with each request.
     */
    private int page = 1;

    // type: -1 首次加载, 0 刷新, 1 加载更多
    private void loadOrders(final int type) {
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://m.shop.example/precision/m/orders/queryMySendedOrdersList")
                .a("ordertype", 300)
                .a("page", page)
                .a(PurchaseInWarehouseActicity.this))
                .a(createCallback(type));
    }

    @NonNull
    private d<List<InPurchaseOrderBean>, String> createCallback(final int type) {
        d<List<InPurchaseOrderBean>, String> callback = null;
        // The first load uses ResponseCallback and the later loads use ListResponseCallback. Both
        // forward to handleResponse with the same type.
        if (type == -1) {
            callback = new ResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(i<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, type);
                }
            };
        } else {
            callback = new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(i<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, type);
                }
            };
        }

        return callback;
    }

    private void handleResponse(i<List<InPurchaseOrderBean>, String> response, int type) {
        if (response.d()) {
            List<InPurchaseOrderBean> list = response.e();
            // The first load and a refresh (types -1 and 0) replace the adapter contents. Only a
            // load-more appends.
            if (type != 1) {
                adapter.replaceItems(list);
            } else {
                // A null or empty load-more result leaves the list unchanged and takes the
                // refreshLayout.i() branch instead of appending.
                if (list == null || list.isEmpty()) {
                    refreshLayout.i();
                } else {
                    adapter.appendItems(list);
                }
            }
        } else {
            // On failure the value of response.f() is shown as a long toast. Only a load-more
            // rolls back its page increment.
            ToastUtils.showLong(response.f());
            if (type == 1) {
                page--;
            }
        }

        // This runs on every response, success or failure: g() after types -1 and 0, h() after a
        // load-more.
        if (type != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }

    }


}

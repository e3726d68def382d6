/*
 * Shows a paged list of initial warehouse-entry records in a refreshable RecyclerView, and opens
 * either a scan screen or a detail screen from it. initData, onRefresh and onLoadMore all call
 * loadData with a mode code. The shared pageIndex field decides which page is requested.
 * createCallback picks a callback type from that code and sends every response, with the same
 * code, to handleResult. handleResult replaces or appends adapter rows by mode, and on failure
 * steps pageIndex back. An EventBus event with index 4 makes the activity call k() on the refresh
 * layout.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.in.InitializeInWarehouseAdapter;
import com.zalrobex.langjiu.bean.InitializeInWarehouseInfo;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitializeInWarehouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private InitializeInWarehouseAdapter adapter;
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on pull-down, is raised
     * before each load-more and is lowered again if that load fails.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initialize_in_warehouse;
    }

    @Override
    protected void initViews() {
        initTitleBar("期初入库");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; rows are set later, only by handleResult.
        adapter = new InitializeInWarehouseAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @OnClick({R.id.btn_scan_code_in_warehouse})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_scan_code_in_warehouse){
            Intent intent = new Intent(this,InitializeInWarehouseScanCodeActivity.class);
            intent.putExtra("inWarehouseType",1);
            startActivity(intent);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only InitializeInWarehouseInfo items, which holds
        // because handleResult only gives it lists of that type.
        InitializeInWarehouseInfo orders = (InitializeInWarehouseInfo) adapter.getItem(position);
        Intent intentInstation = new Intent(this,PurchaseOrderDetailsNewActivity.class);
        // The record's number goes to the detail screen as orderId, together with type 222.
        intentInstation.putExtra("orderId", orders.getNo());
        intentInstation.putExtra("type",222);
        startActivity(intentInstation);
    }

    @Override
    protected void initData() {
        // -1: 首次加载
        loadData(-1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // 0: 下拉刷新
        loadData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so loadData asks for the next page; handleResult lowers it
        // again if the request fails.
        pageIndex++;
        // 1: 加载更多
        loadData(1);
    }

    private void loadData(int method) {
        // The request sends ordertype 500 and the current pageIndex, so callers must set pageIndex
        // before calling. This activity is passed along with the callback built for the given
        // mode.
        com.yanzhenjie.kalle.k.b("https://m.shop.example/precision/m/orders/queryMySendedOrdersList")
                .a("ordertype", 500)
                .a("page", pageIndex)
                .a(this)
                .a(createCallback(method));
    }

    @NonNull
    private Callback<List<InitializeInWarehouseInfo>, String> createCallback(final int method) {
        // Only the first load (-1) uses ResponseCallback, while refresh and load-more use
        // ListResponseCallback.
        if (method == -1){
            // 不刷新也不加载更多的情况
            return new ResponseCallback<List<InitializeInWarehouseInfo>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InitializeInWarehouseInfo>, String> response) {
                    handleResult(response, method);
                }
            };
        }else {
            return new ListResponseCallback<List<InitializeInWarehouseInfo>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InitializeInWarehouseInfo>, String> response) {
                    handleResult(response, method);
                }
            };
        }
    }

    /**
     * For modes -1 and 0, a successful result replaces the adapter data even when the list is
     * empty or null. For mode 1, a non-empty list is appended, while an empty or null one leads to
     * refreshLayout.i() instead. Example: a failed load-more while on page 3 sets pageIndex back
     * to 2, so the next load-more asks for page 3 again, and response.f() is shown in a long
     * toast.
     */
    private void handleResult(SimpleResponse<List<InitializeInWarehouseInfo>, String> response, int method) {
        if (response.d()) {
            List<InitializeInWarehouseInfo> list = response.e();
            if (method != 1) {
                adapter.setNewData(list);
            } else if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            } else {
                refreshLayout.i();
            }
        } else {
            if (method == 1) {
                pageIndex--;
            }
            ToastUtils.showLong(response.f());
        }
        // This call depends only on the mode, not on success: g() after the first load or a
        // refresh, h() after a load-more.
        if (method != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }

    /**
     * @param event 收到 index 为 4 的事件时自动刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocumentList(ToDoRequest event) {
        // Events with any other index are ignored.
        if (event.index == 4) {
            refreshLayout.k();
        }
    }

    /**
     * 是否注册事件分发
     * @return true绑定EventBus事件分发
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

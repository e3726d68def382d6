package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseDocumentAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售出库
 */
public class FenXiaoBaseSalesOutWarehouseOrderFragment extends BaseFragment implements com.scwang.smartrefresh.layout.d.e {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * onRefresh and lazyLoad set this to 1, and onLoadMore increments it before loading.
     */
    private int pageNumber;
    /**
     * Copied from orderType in onAttach and passed as the outWarehouseType extra when adding or
     * modifying a document.
     */
    int outWarehouseType;
    protected SalesOutWarehouseDocumentAdapter documentAdapter;
    private int orderType;
    /**
     * Sent unchanged as the status parameter of every list request.
     */
    private String orderStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must be non-null here. A missing "OutType" key gives Bundle's default of 0.
        orderType = getArguments().getInt("OutType");
        orderStatus = getArguments().getString("orderStatus");
        outWarehouseType = orderType;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_out_warehouse_order;
    }

    @Override
    protected void initViews() {

        refreshLayout.i(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with null data. The first list comes from lazyLoad through setNewData.
        documentAdapter = new SalesOutWarehouseDocumentAdapter(null);
        recyclerView.setAdapter(documentAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
        documentAdapter.setOnItemClickListener(this::onItemClick);
        documentAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    // 查看详情
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo order = (SalesOutWarehouseOrderInfo) adapter.getItem(position);

        Intent intent = new Intent(activity, SalesOutWarehouseDetailsNewActivity.class);
        // The order number is sent as "orderId", together with the fragment's own orderType.
        intent.putExtra("orderId", order.getNo());
        intent.putExtra("orderType", orderType);
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo order = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        // Only the delete and modify buttons are handled; any other child id is ignored.
        switch (view.getId()) {
            case R.id.bt_out_warehouse_delete_document:
                DialogUtils.showConfirmDialog(activity, "确定删除此单据", "确定", "取消", (dialog, which) ->
                        onDeleteConfirmed(order, dialog, which));
                break;
            case R.id.bt_out_warehouse_modity_document:
                openModifyDocument(order);
                break;
        }
    }

    private void onDeleteConfirmed(SalesOutWarehouseOrderInfo order, MaterialDialog dialog, DialogAction which) {
        // Only the order number is used; dialog and which are not read.
        deleteOrder(order.getNo());
    }

    private void openModifyDocument(SalesOutWarehouseOrderInfo order) {
        Intent intent = new Intent(activity, SalesOutWarehouseHaveQrCodeNewActivity.class);
        intent.putExtra("outWarehouseType", outWarehouseType);
        // "modify" goes with DOCUMENT_NUMBER, unlike the "add" launch in onViewClicked, which
        // sends no number.
        intent.putExtra("OPERATION_TYPE", "modify");
        intent.putExtra("DOCUMENT_NUMBER", order.getNo());
        startActivity(intent);

    }

    @OnClick(R.id.bt_scan_code_out_warehouse)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan_code_out_warehouse:
                Intent intent = new Intent(activity, SalesOutWarehouseHaveQrCodeNewActivity.class);
                intent.putExtra("outWarehouseType", outWarehouseType);
                intent.putExtra("OPERATION_TYPE", "add");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Mode -1 is the first load. It resets to page 1 and is the only mode that uses
        // ResponseCallback rather than ListResponseCallback.
        pageNumber = 1;
        loadOrders(-1);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        pageNumber = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // The page is advanced before the request, and handleOrderResponse steps it back if the
        // request fails.
        pageNumber++;
        loadOrders(1);
    }

    /**
     * 加载出库订单
     */
    private void loadOrders(int type) {
        int ordertype;
        String typeDetail = "";
        // Type 240 is sent as ordertype 200 with typeDetail "240". Every other type is sent as it
        // is with an empty typeDetail, so orderType 3 gives ordertype 3 and typeDetail "".
        if (orderType == 240) {
            ordertype = 200;
            typeDetail = "240";
        } else {
            ordertype = orderType;
        }
        k.b("https://m.orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", ordertype)
                .a("typeDetail", typeDetail)
                .a("page", pageNumber).a("keyword", "").a("status", orderStatus)
                .a(this).a(
                createOrderCallback(type)
        );
    }

    private void deleteOrder(String no) {
        k.b("https://m.orders.example/precision/app/delivery/delete")
                .a("orderNo", no)
                .a(this)
                .a(new ResponseCallback<OutWarehouseBean>(activity) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<OutWarehouseBean, String> response) {
                        if (response.d()) {
                            ToastUtils.showLong("删除成功");
                            EventBus.getDefault().post(new ToDoRequest(no, "", 5));
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @NonNull
    private com.yanzhenjie.kalle.simple.d<List<SalesOutWarehouseOrderInfo>, String> createOrderCallback(int type) {
        // Mode -1 gets a ResponseCallback and modes 0 and 1 get a ListResponseCallback. Both
        // forward to handleOrderResponse with the same mode.
        return type == -1 ? new ResponseCallback<List<SalesOutWarehouseOrderInfo>>(activity) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response) {
                handleOrderResponse(response, type);
            }
        } : new ListResponseCallback<List<SalesOutWarehouseOrderInfo>>(activity) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response) {
                handleOrderResponse(response, type);
            }
        };
    }

    private void handleOrderResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response, int type) {
        if (response.d()) {
            List<SalesOutWarehouseOrderInfo> orders = response.e();
            // Modes -1 and 0 replace the whole list, even with a null or empty result; only mode 1
            // appends.
            if (type != 1) {
                documentAdapter.setNewData(orders);
            } else if (orders != null && !orders.isEmpty()) {
                documentAdapter.addData(orders);
            } else {
                // A load-more that returns null or an empty list leaves the data untouched and
                // calls refreshLayout.i().
                refreshLayout.i();
            }
        } else {
            // Undoes the increment from onLoadMore so the same page is asked for next time. If
            // page 3 fails, pageNumber returns to 2 and the next onLoadMore requests 3 again.
            if (type == 1) pageNumber--;
            ToastUtils.showLong(response.f());
        }
        // Runs on success and on failure alike, so each request ends with a call on refreshLayout:
        // h() after mode 1, and g() after modes -1 and 0.
        if (type != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }

    // 单据变更后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest toDoRequest) {
        // unbind nulls refreshLayout, so an event that arrives after the bindings are cleared is
        // ignored.
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }
}

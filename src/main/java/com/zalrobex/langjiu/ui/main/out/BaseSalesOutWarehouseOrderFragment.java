/*
 * Lists sales outbound documents in a RecyclerView with pull-to-refresh and load-more. From the
 * list the user can open a document, delete it after confirmation, modify it, or start a new
 * scan-based one. The first load comes from lazyLoad, refresh from onRefresh and paging from
 * onLoadMore. All three call loadData with a type code; it builds the filter from warehouseType
 * and hands the reply to handleOrdersResponse. Refresh resets page to 1, and load-more asks for
 * page + 1.
 */
package com.zalrobex.langjiu.ui.main.out;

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
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseSalesOutWarehouseOrderFragment extends BaseFragment
        implements com.scwang.smartrefresh.layout.d.e {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    protected SalesOutWarehouseDocumentAdapter documentAdapter;
    private int warehouseType;

    private int orderType;
    private String status;
    private int page = 1;

    /**
     * warehouseType is given orderType's value, so the ordertype and typeDetail sent by loadData
     * both follow orderType; outWarehouseType is only forwarded to the add and modify screens.
     */
    public void setOrderParams(int orderType, String status, int outWarehouseType) {
        this.orderType = orderType;
        this.warehouseType = orderType;
        this.status = status;
        this.outWarehouseType = outWarehouseType;
    }

    int outWarehouseType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_out_warehouse_order;
    }

    @Override
    protected void initViews() {
        refreshLayout.i(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        documentAdapter = new SalesOutWarehouseDocumentAdapter(null);
        recyclerView.setAdapter(documentAdapter);
    }

    /**
     * Nothing loads here; the first request comes from lazyLoad.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
        documentAdapter.setOnItemClickListener(this::onItemClick);
        documentAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Besides the document number and orderType, the details screen receives the row's
     * replace-delivery flag.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo item = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        Intent intent = new Intent(activity, SalesOutWarehouseDetailsNewActivity.class);
        intent.putExtra("orderId", item.getNo());
        intent.putExtra("orderType", orderType);
        intent.putExtra("isReplaceDelivery", item.isReplaceDelivery());
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read once and captured by the dialog callback, so a confirmed delete uses the
        // item that was tapped.
        SalesOutWarehouseOrderInfo item = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.bt_out_warehouse_delete_document:
                DialogUtils.showConfirmDialog(activity, "确定删除此单据", "确定", "取消", (dialog, which) -> {
                    onConfirmDelete(item, dialog, which);
                });
                break;
            case R.id.bt_out_warehouse_modity_document:
                openModifyPage(item);
                break;
        }
    }

    /**
     * Deletes by document number; dialog and which are not consulted.
     */
    private void onConfirmDelete(SalesOutWarehouseOrderInfo item, MaterialDialog dialog, DialogAction which) {
        deleteOrder(item.getNo());
    }

    /**
     * Opens the same screen as the scan button, but with operation "modify" and the document
     * number, so it works on an existing document.
     */
    private void openModifyPage(SalesOutWarehouseOrderInfo item) {
        Intent intent = new Intent(activity, SalesOutWarehouseHaveQrCodeNewActivity.class);
        intent.putExtra("outWarehouseType", outWarehouseType);
        intent.putExtra("OPERATION_TYPE", "modify");
        intent.putExtra("DOCUMENT_NUMBER", item.getNo());
        startActivity(intent);
    }

    /**
     * Called by the generated view binding with the button view; the default branch covers any
     * other id.
     */
    @OnClick(R.id.bt_scan_code_out_warehouse)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan_code_out_warehouse:
                Intent intent = new Intent(activity, SalesOutWarehouseHaveQrCodeNewActivity.class);
                intent.putExtra("outWarehouseType", outWarehouseType);
                intent.putExtra("OPERATION_TYPE", "add");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // -1 sends the reply through ResponseCallback and replaces the list; page is not reset
        // here, so it is 1 on a fresh fragment.
        loadData(-1);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Reset before the request is built, so a refresh always asks for page 1 and its reply
        // replaces the list.
        this.page = 1;
        loadData(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // The request carries the next page number; page is raised only once that page arrives.
        loadData(1);

    }

    // type: -1 first load, 0 pull-to-refresh, 1 load more
    private void loadData(int type) {

        // The order type is sent as text; typeDetail narrows it for types 200, 600 and 400 and
        // stays an empty string for any other type.
        String ordertype = warehouseType + "";

        String typeDetail = "";
        if (warehouseType == 200) {
            typeDetail = "230,250";
        } else if (warehouseType == 600) {
            typeDetail = "610";
        } else if (warehouseType == 400) {
            // For example, org type "43" sends typeDetail "420", while any org type other than
            // "40" or "43" sends "410".
            typeDetail = "40".equals(UserInfoStore.loadUserInfo().getOrgType()) || "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? "420" : "410";
        }
        // For load-more the request asks for page + 1 without changing page: with page 2 it
        // requests 3, and page becomes 3 only when that reply succeeds.
        k.b("https://m.orders-service.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", ordertype)
                .a("typeDetail", typeDetail)
                .a("page", type == 1 ? page + 1 : page)
                .a("keyword", "")
                .a("status", status)
                .a(this)
                .a(createCallback(type));
    }

    private void deleteOrder(String orderNo) {
        k.b("https://m.orders-service.example/precision/app/delivery/delete")
                .a("orderNo", orderNo)
                .a(this)
                .a(new ResponseCallback<OutWarehouseBean>(activity) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<OutWarehouseBean, String> response) {
                        if (response.d()){
                            ToastUtils.showLong("删除成功");
                            EventBus.getDefault().post(new ToDoRequest(orderNo,"", 5));
                        }else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @NonNull
    private com.yanzhenjie.kalle.simple.d<List<SalesOutWarehouseOrderInfo>, String> createCallback(int type) {
        // The first load (type -1) uses ResponseCallback, while refresh and load-more use
        // ListResponseCallback; both forward the same type to handleOrdersResponse.
        return type == -1 ? new ResponseCallback<List<SalesOutWarehouseOrderInfo>>(activity) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response) {
                handleOrdersResponse(response, type);
            }
        } : new ListResponseCallback<List<SalesOutWarehouseOrderInfo>>(activity) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response) {
                handleOrdersResponse(response, type);
            }
        };
    }

    private void handleOrdersResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response, int type) {
        if (response.d()) {
            List<SalesOutWarehouseOrderInfo> body = response.e();
            // First load and refresh replace the adapter's data with the body, which may be null
            // or empty; only load-more appends.
            if (type != 1) {
                documentAdapter.setNewData(body);
            } else {
                // Raised on any successful load-more reply, empty or not; a failed reply leaves
                // page unchanged, so the next attempt asks for the same page.
                page += 1;
                if (body != null && !body.isEmpty()) {
                    documentAdapter.addData(body);
                } else {
                    refreshLayout.i();
                }
            }
        } else {
            ToastUtils.showLong(response.f());
        }
        // This step runs whether or not the reply succeeded; types -1 and 0 end with g() and type
        // 1 with h().
        if (type != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }
}

package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.viewholder.BorrowInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.FenXiaoSaleReturnInWarehouseItemHolderNew;
import com.zalrobex.langjiu.viewholder.OtherInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemNewHolder;
import com.zalrobex.langjiu.viewholder.SaleReturnInWarehouseItemHolderNew;
import com.zalrobex.langjiu.viewholder.TransferInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseInWarehouseOrderNewFragment extends BaseFragment implements com.scwang.smartrefresh.layout.d.e {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    private int orderType;
    private String status;
    private int pageNo = 1;

    /**
     * Ensures the first refreshLayout.k() from initData or setUserVisibleHint happens only once.
     */
    private boolean loaded = false;
    /**
     * The type as passed to setFilter, read only by openOrderDetail to choose the "type" extra.
     */
    private int typeCode;

    /**
     * Must run before initViews, since orderType picks the adapter and the request parameters.
     */
    public void setFilter(int orderType, String status) {
        typeCode = orderType;
        if (orderType == 200) {
            this.orderType = orderType;
        } else {
            this.orderType = orderType;
        }
        this.status = status;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_warehouse_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Types 400 and 250 skip this call, so their list keeps its rows across resumes.
        if (orderType != 400 && orderType != 250
                && refreshLayout != null) {
            refreshLayout.k();
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only these eight types get an adapter, and setListener uses it without a check.
        switch (orderType) {
            case 110:
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemHolder.class);
                break;
            case 200:
                adapter = new BaseRecyclerAdapter<>(TransferInWarehouseItemHolder.class);
                break;
            case 210:
                adapter = new BaseRecyclerAdapter<>(BorrowInWarehouseItemHolder.class);
                break;
            case 220:
                adapter = new BaseRecyclerAdapter<>(BorrowInWarehouseItemHolder.class);
                break;
            case 300:
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemNewHolder.class);
                break;
            case 400:
                adapter = new BaseRecyclerAdapter<>(SaleReturnInWarehouseItemHolderNew.class);
                break;
            case 250:
                adapter = new BaseRecyclerAdapter<>(FenXiaoSaleReturnInWarehouseItemHolderNew.class);
                break;
            case 600:
                adapter = new BaseRecyclerAdapter<>(OtherInWarehouseItemHolder.class);
                break;
        }

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
        adapter.setOnItemClickListener(bean -> openOrderDetail(bean));
    }

    /**
     * Types 400, 250, 600 and 200 are passed through as "type"; every other code is sent as 111,
     * for example 110 or 300.
     */
    private void openOrderDetail(InPurchaseOrderBean bean) {
        Intent intent = new Intent(getActivity(), PurchaseOrderDetailsNewActivity.class);
        intent.putExtra("orderId", bean.getNo());
        if (typeCode == 400) {
            intent.putExtra("type", 400);
        } else if (typeCode == 250) {
            intent.putExtra("type", 250);
        } else if (typeCode == 600) {
            intent.putExtra("type", 600);
        } else if (typeCode == 200) {
            intent.putExtra("type", 200);
        } else {
            intent.putExtra("type", 111);
        }
        intent.putExtra("isReplaceDelivery", bean.isReplaceDelivery());
        intent.putExtra("inAble", bean.getInAble());
        intent.putExtra("iscode", bean.getIscode());
        startActivity(intent);
    }

    @Override
    protected void initData() {

        // Here the first load is delegated to refreshLayout.k(); the null check covers the view
        // not being bound yet.
        if (getUserVisibleHint() && !loaded && refreshLayout != null) {
            refreshLayout.k();
            loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null rootView means the view is not created yet, which leaves the first load to
        // initData.
        if (isVisibleToUser && !loaded && rootView != null) {
            if (refreshLayout != null) {
                refreshLayout.k();
            }
            loaded = true;
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i iRefreshLayout) {
        // Restarting at page 1 keeps the page count in step with the full replace done by mode 0.
        pageNo = 1;

        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i iRefreshLayout) {
        // Raised before the request; handleResult lowers it again if the request fails.
        pageNo += 1;
        loadOrders(1);
    }

    // mode: 0 replaces the list, 1 appends the next page
    private void loadOrders(int mode) {
        //判断进销调存 --> 订单类型
        if (orderType == 400 || orderType == 250) {

            // For 400 the request sends ordertype "400" with typeDetail "410,440". For 250 it
            // sends ordertype "200" with typeDetail "250", so the code sent differs from
            // orderType.
            String typeDetail;
            String orderTypeCode;
            if (orderType == 400) {
                typeDetail = "410,440";
                orderTypeCode = "400";
            } else {
                typeDetail = "250";
                orderTypeCode = "200";
            }

            ((com.yanzhenjie.kalle.simple.g.a) ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.orders.example/precision/m/orders/queryXsthOrdersList")
                    .a("ordertype", orderTypeCode)
                    .a("typeDetail", typeDetail)
                    .a("status", status)
                    .a("keyword", "")
                    .a("page", pageNo))
                    .a(this))
                    .a(createCallback(mode));
        } else {
            // Types other than 600 and 200 send an empty typeDetail with their own ordertype; for
            // example, 110 sends "" and 110.
            String typeDetail = "";

            if (orderType == 600) {
                //其他入库

                typeDetail = "660";
            }
            // Type 200 sends four comma-separated detail codes at once.
            if (orderType == 200) {
                //调货
                typeDetail = "230,240,260,270";
            }
            ((com.yanzhenjie.kalle.simple.g.a) ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.orders.example/precision/m/orders/queryMySendedOrdersList")
                    .a("ordertype", orderType)
                    .a("typeDetail", typeDetail)
                    .a("status", status)
                    .a("keyword", "")
                    .a("page", pageNo))
                    .a(this))
                    .a(createCallback(mode));
        }
    }

    /**
     * Loads page 1 with a typeDetail from an event, replacing the rows through mode 0. A code of
     * "0" calls refreshLayout.k() instead, and a null code is sent as a null filter. The filter is
     * not stored, so a later onLoadMore builds its typeDetail from orderType again.
     */
    private void loadByTypeDetail(String typeDetail) {
        if (!"0".equals(typeDetail)) {
            pageNo = 1;
            ((com.yanzhenjie.kalle.simple.g.a) ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.orders.example/precision/m/orders/queryMySendedOrdersList")
                    .a("ordertype", orderType)
                    .a("typeDetail", typeDetail)
                    .a("status", status)
                    .a("keyword", "")
                    .a("page", pageNo))
                    .a(this))
                    .a(createCallback(0));
        } else {
            refreshLayout.k();
        }
    }

    @NonNull
    private com.yanzhenjie.kalle.simple.d<List<InPurchaseOrderBean>, String> createCallback(int mode) {
        // Mode -1 gets a ResponseCallback and any other mode a ListResponseCallback; each forwards
        // its response and mode to handleResult.
        if (mode == -1) {
            return new ResponseCallback<List<InPurchaseOrderBean>>(getActivity()) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response) {
                    handleResult(response, mode);
                }
            };
        } else {
            return new ListResponseCallback<List<InPurchaseOrderBean>>(getActivity()) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response) {
                    handleResult(response, mode);
                }
            };
        }
    }

    /**
     * On d(), mode 1 appends e(), or calls i() for a null or empty page, and other modes replace
     * all rows. On failure f() is toasted, and a mode-1 request gives its page back.
     */
    private void handleResult(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response, int mode) {
        if (response.d()) {
            List<InPurchaseOrderBean> bean = response.e();
            if (mode == 1) {
                if (bean == null || bean.isEmpty()) {
                    refreshLayout.i();
                } else {
                    adapter.appendItems(bean);
                }
            } else {
                adapter.replaceItems(bean);
            }
        } else {
            ToastUtils.showLong(response.f());
            if (mode == 1) {
                pageNo -= 1;
            }
        }

        // Runs after success or failure alike: h() closes a mode-1 request and g() any other. The
        // null check covers views already unbound.
        if (mode == 1) {
            if (refreshLayout != null) {
                refreshLayout.h();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.g();
            }
        }
    }

    /**
     * 消息处理
     *
     * @param request
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest request) {
        String title = request.title;
        if (request.index == 5) {
            refreshLayout.k();
        } else if (request.index == 4) {
            refreshLayout.k();
        } else if (request.index == 6) {
            loadByTypeDetail(request.code);
        }
    }
}

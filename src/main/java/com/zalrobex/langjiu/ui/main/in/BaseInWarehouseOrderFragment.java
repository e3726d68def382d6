/*
 * Shows a pull-to-refresh, paged list of inbound orders filtered by order type and status.
 * setFilter must be called before initViews, because orderType selects the row view holder and is
 * sent as the ordertype parameter. The first page is requested once, by initData or
 * setUserVisibleHint, whichever finds the fragment visible while loaded is false. After that,
 * onRefresh restarts at page 1 and replaces the rows, and onLoadMore moves to the next page and
 * appends. Tapping a row opens PurchaseOrderDetailsActivity with that order's number.
 */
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
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.viewholder.BorrowInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.SaleReturnInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.TransferInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/*
 * 入库记录列表 BaseInWarehouseOrderFragment
 * */
public class BaseInWarehouseOrderFragment extends BaseFragment implements com.scwang.smartrefresh.layout.d.e {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Only the six types in the initViews switch get an adapter, and setListener uses it without a
     * check, so orderType must be one of them.
     */
    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    private int orderType;
    private String status;
    /**
     * One-based page sent as "page"; onLoadMore raises it before the request, and handleResult
     * lowers it again if that request fails.
     */
    private int pageNo = 1;

    /**
     * Guards the first load so it happens once, even though both initData and setUserVisibleHint
     * can trigger it.
     */
    private boolean loaded = false;

    public void setFilter(int orderType, String status) {
        this.orderType = orderType;
        this.status = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_warehouse_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshLayout is null until the views are bound, so k() is only called once the layout
        // exists; it runs on every resume.
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Several types share a holder: 110 and 300 use the purchase row, and 210 and 220 the
        // borrow row.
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
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemHolder.class);
                break;
            case 400:
                adapter = new BaseRecyclerAdapter<>(SaleReturnInWarehouseItemHolder.class);
                break;
        }

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
        adapter.setOnItemClickListener(bean -> openOrderDetail(bean));
    }

    private void openOrderDetail(InPurchaseOrderBean bean) {
        Intent intent = new Intent(getActivity(), PurchaseOrderDetailsActivity.class);
        intent.putExtra("orderId", bean.getNo());
        startActivity(intent);
    }

    @Override
    protected void initData() {

        if (getUserVisibleHint() && !loaded) {
            loadOrders(0);
            loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // rootView is null when the visibility hint arrives before the view exists; initData then
        // does the first load instead.
        if (isVisibleToUser && !loaded && rootView != null) {
            loadOrders(0);
            loaded = true;
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i iRefreshLayout) {
        pageNo = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i iRefreshLayout) {
        // Example: with pages 1 and 2 shown, pageNo goes to 3. A failed response sets it back to
        // 2, so the next pull asks for page 3 again.
        pageNo += 1;
        loadOrders(1);
    }

    // mode: 0 replaces the list, 1 appends the next page
    private void loadOrders(int mode) {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.orders.example/precision/m/orders/queryMySendedOrdersList")
                .a("ordertype", orderType)
                .a("status", status)
                .a("keyword", "")
                .a("page", pageNo)
                .a(this))
                .a(createCallback(mode));
    }

    @NonNull
    private com.yanzhenjie.kalle.simple.d<List<InPurchaseOrderBean>, String> createCallback(int mode) {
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
     * When d() is true, mode 1 appends e(), or calls i() instead for a null or empty page, while
     * other modes replace all rows with e(). Otherwise f() is toasted, and a failed mode-1 request
     * undoes its page increment.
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

        // This closing call runs on success and failure alike: h() after a mode-1 request and g()
        // after any other. The null check covers a response arriving after the views are unbound.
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
}

/*
 * Lists borrow inbound orders, or return inbound orders when the user's org type is "43", in a
 * paged list with pull-to-refresh and load-more. initData loads the first page and onRestart calls
 * k() on the refresh layout. Refresh resets the page to 1, while load-more advances it. Every
 * response goes through createCallback into handleResponse, which replaces or appends the
 * adapter's items. Tapping an order opens its exchange details, and the title bar's right text
 * opens the QR-code inbound screen.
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
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.viewholder.BorrowInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

public class BorrowInWarehouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    /**
     * One-based page sent with each request. onRefresh resets it, onLoadMore increments it, and
     * handleResponse rolls a failed increment back.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_warehouse;
    }

    @Override
    protected void onRestart() {
        // Runs each time the activity returns from the stopped state, so the list is requested
        // again after the user comes back from a detail screen.
        super.onRestart();
        refreshLayout.k();
    }

    @Override
    protected void initViews() {
        // Org type "43" gets the return titles. Every other org type gets the borrow titles,
        // matching the ordertype chosen in loadOrders.
        if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            initTitleBar("还货入库单", "无单还货");
        } else {
            initTitleBar("借货入库单", "无单借货");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseRecyclerAdapter<>(BorrowInWarehouseItemHolder.class);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);

        adapter.setOnItemClickListener(bean -> openDetail(bean));
    }

    private void openDetail(InPurchaseOrderBean bean) {
        Intent intent = new Intent(this, ExchangeGoodsDetailsActivity.class);
        // Only the order number is handed over, as the "num" extra.
        intent.putExtra("num", bean.getNo());

        startActivity(intent);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
        // Opens the QR-code inbound screen with inWarehouseType 4 for the no-order case named in
        // the title.
        intent.putExtra("inWarehouseType", 4);

        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The first load uses mode -1 with pageIndex still at its initial 1.
        loadOrders(-1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadOrders(1);
    }

    private void loadOrders(final int mode) {
        // ordertype is derived on every call from the current org type: 220 for "43", otherwise
        // 210.
        Kalle.b("https://m.service.example/precision/m/orders/queryMySendedOrdersList")
                .a("ordertype", ("43".equals(UserInfoStore.loadUserInfo().getOrgType()))? 220 : 210) // 210:借货入库单  220：还货入库
                .a("page", pageIndex).a(this)
                .a(createCallback(mode));
    }

    @NonNull
    private Callback<List<InPurchaseOrderBean>, String> createCallback(final int mode) {
        if (mode == -1) {
            return new ResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, mode);
                }
            };
        } else {
            return new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, mode);
                }
            };
        }
    }

    /**
     * On success, modes -1 and 0 replace the items, while mode 1 appends a non-empty page or calls
     * i() on an empty one. On failure the message from f() is toasted and a load-more's page
     * increment is undone, so a failed page 3 leaves pageIndex at 2. g() closes refreshes and h()
     * closes load-more.
     */
    private void handleResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response, int mode) {
        if (response.d()) {
            List<InPurchaseOrderBean> data = response.e();
            if (mode != 1) {
                adapter.replaceItems(data);
            } else if (data != null && !data.isEmpty()) {
                adapter.appendItems(data);
            } else {
                refreshLayout.i();
            }
        } else {
            ToastUtils.showLong(response.f());
            if (mode == 1) {
                pageIndex--;
            }
        }

        if (mode != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }
}

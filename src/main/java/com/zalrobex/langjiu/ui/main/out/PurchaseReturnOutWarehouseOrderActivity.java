/*
 * Lists purchase-return outbound orders page by page. loadOrders sends a request for order type
 * 400 and the current page, appends each non-empty result to orderList and advances page.
 * refreshOrders clears the list and restarts from page 1, and loadMoreOrders requests whatever
 * page currently names. Tapping a row opens SalesOutWarehouseDetailsActivity for that order, while
 * the right title text starts SalesOutWarehouseHaveQrCodeActivity. orderList is the list handed to
 * the adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseOrderAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购退货出库的单据列表页面
 */

public class PurchaseReturnOutWarehouseOrderActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;


    private SalesOutWarehouseOrderAdapter orderAdapter;
    /**
     * The next page to ask for. It starts at 1 and only grows after a non-empty page arrives, so
     * an empty or failed reply makes the next load ask for the same page again.
     */
    private int page = 1;
    private List<SalesOutWarehouseOrderBean> orderList = new ArrayList<>();

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.k();
    }

    @Override
    protected void initViews() {

        initTitleBar(R.string.sales_return_document, R.string.no_order_return_goods);

        orderAdapter = new SalesOutWarehouseOrderAdapter(orderList);
        lvOutboundOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::refreshOrders);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::loadMoreOrders);

        lvOutboundOrder.setOnItemClickListener(this::openOrderDetails);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {

        Intent scanIntent = new Intent(this, SalesOutWarehouseHaveQrCodeActivity.class);
        scanIntent.putExtra("outWarehouseType", 2);
        startActivity(scanIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_order;
    }

    private void loadOrders() {

        // Captured so the callback can tell whether page changed while the request was out.
        // Example: page is 3 and a request for 3 is sent, then refreshOrders resets page to 1.
        // When the reply for 3 arrives, 3 != 1, so it is dropped instead of being appended to the
        // fresh list.
        final int requestPage = page;
        com.yanzhenjie.kalle.simple.g.a requestParams = (com.yanzhenjie.kalle.simple.g.a) k.b("https://m.vendor.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", 400)
                .a("page", page);

        requestParams.a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                if (response.d()) {
                    if (response.e() != null && response.e().size() > 0) {
                        if (requestPage != page) {
                            return;
                        }
                        orderList.addAll(response.e());
                        orderAdapter.notifyDataSetChanged();
                        page++;
                    } else {
                        refreshLayout.i();
                    }
                } else {
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    private void refreshOrders(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        // Reset before loadOrders, because loadOrders reads page to build its request.
        page = 1;
        loadOrders();
        refreshLayout.m();
    }

    private void loadMoreOrders(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        loadOrders();
        refreshLayout.l();
    }

    private void openOrderDetails(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SalesOutWarehouseDetailsActivity.class);
        // Order type 400 matches the ordertype that loadOrders sends, so the details screen
        // handles the same kind of order.
        intent.putExtra("orderId", orderList.get(position).getNo());
        intent.putExtra("orderType", 400);
        startActivity(intent);
    }
}

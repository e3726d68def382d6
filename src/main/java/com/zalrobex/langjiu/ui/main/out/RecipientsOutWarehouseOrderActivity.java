/*
 * Shows a paged list of outbound orders requested with order type 110 and opens an order's details
 * when a row is tapped. initViews builds the adapter over the shared orders list, and initData
 * requests the first page. The refresh layout's two listeners either start over from page 1 or
 * fetch the page pageNumber holds. Each non-empty page that arrives for the current pageNumber is
 * appended to orders, and pageNumber then goes up by one. The title bar's right text opens
 * SalesOutWarehouseHaveQrCodeActivity with outWarehouseType 5.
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
import com.zalrobex.langjiu.adapter.TransferGoodsOutWarehouseOrderAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

public class RecipientsOutWarehouseOrderActivity extends BaseActivity {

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

    /**
     * Created in initViews over orders; each change to orders in this class is followed by
     * notifyDataSetChanged on it.
     */
    private TransferGoodsOutWarehouseOrderAdapter orderAdapter;

    /**
     * The next page to request: it starts at 1, goes up by one for each non-empty page kept, and
     * onRefresh resets it to 1.
     */
    private int pageNumber = 1;

    /**
     * Holds the rows of every page loaded since the last refresh, in arrival order; row clicks
     * index into it.
     */
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.k();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_order;
    }

    @Override
    protected void initViews() {
        initTitleBar("领用出库单", "无单领用");
        orderAdapter = new TransferGoodsOutWarehouseOrderAdapter(orders);
        lvOutboundOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    private void loadOrders() {
        // Records the page this request asks for, so the reply can be matched against pageNumber
        // when it arrives. Example: page 2 is requested, then a refresh sets pageNumber to 1; when
        // page 2 arrives, requestPage 2 differs from 1 and its rows are dropped.
        final int requestPage = pageNumber;
        k.b("https://m.orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", 110)
                .a("page", pageNumber)
                .a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                if (requestPage != pageNumber) {
                                    return;
                                }
                                // Only rows that pass the page check are appended; pageNumber then
                                // moves on, e.g. from 2 to 3, so the next load asks for page 3.
                                orders.addAll(response.e());
                                orderAdapter.notifyDataSetChanged();
                                pageNumber++;
                            } else {
                                // A null or empty page leaves orders and pageNumber as they were.
                                refreshLayout.i();
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::onRefresh);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::onLoadMore);
        lvOutboundOrder.setOnItemClickListener(this::onOrderItemClick);
    }

    /**
     * Clears the rows and resets pageNumber to 1 before loading, so page 1 replaces the shown list
     * instead of being added after it. refreshlayout.m() runs as soon as the request is sent, not
     * when the reply arrives.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadOrders();
        refreshlayout.m();
    }

    /**
     * Requests the page pageNumber holds now; pageNumber moves only when a non-empty reply for it
     * lands.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        loadOrders();
        refreshlayout.l();
    }

    private void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, TransferGoodsOutWarehouseDetailsActivity.class);
        // position indexes orders, the list the adapter was given; the tapped order's getNo() goes
        // out under the key orderId.
        intent.putExtra("orderId", orders.get(position).getNo());
        startActivity(intent);
    }

    @OnClick({R.id.tv_right_text})
    public void onViewClicked() {
        Intent intent = new Intent(this, SalesOutWarehouseHaveQrCodeActivity.class);
        intent.putExtra("outWarehouseType", 5);
        startActivity(intent);
    }
}

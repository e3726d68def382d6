/*
 * Lists transfer out orders page by page. loadOrders requests the current page of
 * queryMyRecievedOrdersList with ordertype 200 and appends the results to orders, the list the
 * adapter shares, then advances page. Refresh clears the list and starts again from page 1,
 * load-more asks for the next page, and onRestart calls refreshLayout.k(). A row tap opens the
 * details screen with that order's number, and the title bar's right text opens
 * SalesOutWarehouseHaveQrCodeActivity with outWarehouseType 3.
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
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

//调拨出库单列表
public class TransferGoodsOutWarehouseOrderActivity extends BaseActivity  {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Next page to request, starting at 1. It advances only when a non-empty page is appended and
     * is reset to 1 on refresh.
     */
    private int page =1;
    /**
     * The same list instance the adapter was built with, so it is changed in place and never
     * reassigned.
     */
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();
    private TransferGoodsOutWarehouseOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_order;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back after being stopped, for example when a screen it
        // opened is closed.
        refreshLayout.k();
    }
    @Override
    protected void initViews() {
        initTitleBar(R.string.transfer_out_warehouse_order, R.string.transfer_out_warehouse);

        adapter = new TransferGoodsOutWarehouseOrderAdapter(orders);
        lvOutboundOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    private void loadOrders() {
        // Snapshot of the page this request asks for. If page has moved by the time the response
        // arrives, the rows are dropped. For example, a page-3 response that lands after a refresh
        // reset page to 1 is discarded instead of being appended to the fresh list.
        final int requestPage = page;
        ((com.yanzhenjie.kalle.simple.g.a) Kalle.b("https://m.distribution.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", 200)
                .a("page", page))
                .a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
                    @Override
                    public void onResponse(SimpleResponse<List<SalesOutWarehouseOrderBean>, String> response) {
                        if (response.d()) {
                            // A null or empty result goes to refreshLayout.i() and leaves page
                            // unchanged, so the next load-more asks for the same page again.
                            if(response.e() != null && response.e().size() > 0) {
                                if (requestPage != page) {
                                    return;
                                }
                                orders.addAll(response.e());
                                adapter.notifyDataSetChanged();
                                // Advanced only after appending, so loading page 1 leaves page at
                                // 2 for the next load-more.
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

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshLayout -> onLoadMore(refreshLayout));
        lvOutboundOrder.setOnItemClickListener((parent, view, position, id) -> onOrderItemClick(parent, view, position, id));
    }

    /**
     * Clears and redraws before the request so old rows are gone while page 1 loads.
     * refreshLayout.m() is called as soon as the request is sent, not when its response arrives.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        orders.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadOrders();
        refreshLayout.m();
    }

    /**
     * Nothing stops a second load-more while one is pending. Both would ask for the same page, and
     * the requestPage check drops whichever answer arrives second.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        loadOrders();
        refreshLayout.l();
    }

    private void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, TransferGoodsOutWarehouseDetailsActivity.class);
        // The position indexes orders directly, which matches the rows because the adapter uses
        // the same list.
        intent.putExtra("orderId", orders.get(position).getNo());
        startActivity(intent);
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        Intent intent = new Intent(this, SalesOutWarehouseHaveQrCodeActivity .class);
        intent.putExtra("outWarehouseType", 3);
        startActivity(intent);
    }
}

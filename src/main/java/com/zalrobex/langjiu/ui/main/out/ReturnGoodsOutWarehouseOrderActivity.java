/*
 * Shows a paged list of outbound orders whose request order type and title depend on the logged-in
 * user's org type, and opens an order's details when a row is tapped. Org type "43" gets order
 * type 210 and one title pair; any other org type gets 220 and the other pair. initData loads the
 * first page, and the refresh layout's listeners either restart from page 1 or fetch the page
 * pageNumber holds. Non-empty pages for the current pageNumber are appended to orders, and
 * pageNumber then goes up by one. The right title text opens SalesOutWarehouseHaveQrCodeActivity
 * with outWarehouseType 4.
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
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: ${还货出库}
 */

public class ReturnGoodsOutWarehouseOrderActivity extends BaseActivity {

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
     * Rows of every page loaded since the last refresh, in arrival order; row clicks index into
     * it.
     */
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();
    /**
     * The next page to request; it rises by one per non-empty page kept, and onRefresh resets it
     * to 1.
     */
    private int pageNumber = 1;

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
        // The user info is read again on each call here and in loadOrders, so title and order type
        // follow the stored org type at that moment.
        if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
            initTitleBar("借货出库单", "无单借货");
        }else{
            initTitleBar("还货出库单", "无单还货");
        }
        orderAdapter = new SalesOutWarehouseOrderAdapter(orders);
        lvOutboundOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    private void loadOrders() {
        // Records the page asked for so a reply that arrives after pageNumber has moved on is
        // dropped. Example: page 3 is in flight, a refresh sets pageNumber to 1, and page 3 then
        // arrives; 3 differs from 1, so nothing is added.
        final int requestPage = pageNumber;
        k.b("https://m.orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 210 : 220)
                .a("page",pageNumber)
                .a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                if (requestPage != pageNumber) {
                                    return;
                                }
                                // Appends only pages that passed the check, then moves pageNumber
                                // on, e.g. from 1 to 2.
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
     * Clears the rows and resets pageNumber before loading, so page 1 replaces the list instead of
     * being appended to it. refreshlayout.m() runs once the request is sent, not when its reply
     * arrives.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadOrders();
        refreshlayout.m();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        loadOrders();
        refreshlayout.l();
    }

    private void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,SalesOutWarehouseDetailsActivity.class);
        // position indexes orders, the list the adapter was built over.
        intent.putExtra("orderId",orders.get(position).getNo());
        // 220 is sent whatever the org type. SalesOutWarehouseDetailsActivity checks org type "43"
        // again under case 220 to pick its title.
        intent.putExtra("orderType", 220);
        startActivity(intent);
    }

    @OnClick({R.id.tv_right_text})
    public void onViewClicked() {
        Intent intent = new Intent(this,SalesOutWarehouseHaveQrCodeActivity.class);
        intent.putExtra("outWarehouseType", 4);
        startActivity(intent);
    }
}

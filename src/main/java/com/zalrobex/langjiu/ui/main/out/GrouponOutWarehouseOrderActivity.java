/*
 * Lists group-purchase out-warehouse orders (ordertype 330) for the logged-in user's organisation
 * page by page, in a ListView backed by the orders list. loadOrders requests the current
 * pageNumber and appends any non-empty result. Pull-to-refresh clears the list and starts again
 * from page 1, and load-more requests the next page. Tapping a row opens its details, and the
 * title bar's right text opens the scan-to-ship screen.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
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
 * 团购出库:订单列表
 */
public class GrouponOutWarehouseOrderActivity extends BaseActivity {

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

    private int pageNumber = 1;
    private SalesOutWarehouseOrderAdapter orderAdapter;
    /**
     * The same list instance is given to the adapter, appended to by the callback and read by the
     * item click. Positions in the ListView therefore index this list.
     */
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_order;
    }

    @Override
    protected void initViews() {

        initTitleBar(R.string.groupon_out_warehouse_order, R.string.groupon_out_warehouse);
        orderAdapter = new SalesOutWarehouseOrderAdapter(orders);
        lvOutboundOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    /**
     * 加载团购出库列表
     */
    private void loadOrders() {
        // Records the page this request asks for, and the response is dropped if pageNumber has
        // moved on in the meantime. For example, if two load-mores both send page 2, the first
        // result is appended and pageNumber becomes 3, so the second is discarded instead of
        // duplicating rows. A refresh that resets pageNumber to 1 likewise discards a page-3
        // result still in flight.
        final int requestPage = pageNumber;
        k.b("https://m.orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("sellerOrgId", UserInfoStore.loadUserInfo().getOrgid())
                .a("ordertype", 330)
                .a("page", pageNumber).a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                if (response.d()) {
                    if (response.e() != null && response.e().size() > 0) {
                        if (requestPage != pageNumber) {
                            return;
                        }
                        orders.addAll(response.e());
                        orderAdapter.notifyDataSetChanged();
                        // Advanced only after a non-empty page is stored, so pageNumber names the
                        // next page still to fetch.
                        pageNumber++;
                    } else {
                        refreshLayout.i();//设置了哪一侧没有数据
                    }
                } else {
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) refreshLayout -> {
            //下拉刷新
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadOrders();
            refreshLayout.m();
        });
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshLayout -> {
            //上拉加载
            loadOrders();
            refreshLayout.l();
        });
        lvOutboundOrder.setOnItemClickListener((parent, view, position, id) -> {
            //列表项点击
            Intent intent = new Intent(GrouponOutWarehouseOrderActivity.this, SalesOutWarehouseDetailsActivity.class);
            intent.putExtra("orderId", orders.get(position).getNo());
            intent.putExtra("orderType", 330);
            startActivity(intent);
        });

    }

    @OnClick({R.id.tv_right_text})
    public void onViewClicked() {
        Intent intent = new Intent(GrouponOutWarehouseOrderActivity.this, SalesOutWarehouseHaveQrCodeActivity.class);
        intent.putExtra("outWarehouseType", 5);
        startActivity(intent);
    }
}

/*
 * Shows the current user's received sales-outbound orders as a paged list with pull-to-refresh and
 * load-more. initData issues the first request for page 1, and each successful non-empty reply
 * appends to orders and advances pageNo. A refresh clears the list and restarts at page 1, while
 * load-more requests the current pageNo. Tapping a row opens its details with the order number and
 * type 300, and the title bar's right text opens the QR-code outbound screen.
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

public class SalesOutWarehouseOrderActivity extends BaseActivity{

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
     * The next page to request, starting at 1. It increases only after a non-empty page is
     * appended and returns to 1 on refresh.
     */
    private int pageNo = 1;
    /**
     * The adapter shares this list, so any change must be followed by notifyDataSetChanged before
     * the ListView draws again.
     */
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();
    private SalesOutWarehouseOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_order;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.k();
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.sell_out_warehouse_order,R.string.sell_out_warehouse);
        adapter=new SalesOutWarehouseOrderAdapter(orders);
        lvOutboundOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadOrders();
    }

    private void loadOrders() {
        // Captures the page this request asks for, so the reply can be checked against pageNo when
        // it arrives.
        final int requestPage = pageNo;
        ((com.yanzhenjie.kalle.simple.g.a)k.b("https://m.langjiu.cn/precision/m/orders/queryMyRecievedOrdersList").a("ordertype",300).a("page",pageNo)).a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                if (response.d()){
                    if (response.e()!=null&&response.e().size()>0){
                        // Drops a reply that no longer matches. For example, a page-2 request is
                        // in flight when a refresh resets pageNo to 1; the late page-2 rows are
                        // discarded instead of being appended after the fresh list.
                        if (requestPage != pageNo) {
                            return;
                        }
                        orders.addAll(response.e());
                        adapter.notifyDataSetChanged();
                        // Advancing only here means a failed or empty reply leaves pageNo
                        // unchanged, so the next load-more asks for the same page again.
                        pageNo++;
                    }else {
                        // A null or empty page reaches this call without the stale-page check.
                        refreshLayout.i();
                    }
                }else {
                    // When response.d() is false, response.f() is shown as a short toast and the
                    // list is left as it was.
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // The two lambdas are told apart only by their cast interface types, which pick the
        // refresh registration and the load-more registration.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) layout -> refreshOrders(layout));
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) layout -> loadMoreOrders(layout));
        lvOutboundOrder.setOnItemClickListener((parent, view, position, id) -> openOrderDetails(parent,view,position,id));
    }

    private void refreshOrders(com.scwang.smartrefresh.layout.a.i layout) {
        // Clearing and notifying before the reload keeps old rows from showing beside the new page
        // 1.
        orders.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        loadOrders();
        layout.m();
    }

    private void loadMoreOrders(com.scwang.smartrefresh.layout.a.i layout) {
        loadOrders();
        layout.l();
    }

    private void openOrderDetails(AdapterView parent, View view, int position, long id) {
        Intent intent=new Intent(this,SalesOutWarehouseDetailsActivity.class);
        // The position indexes orders directly, so the adapter's rows must stay in the same order
        // as that list.
        intent.putExtra("orderId",orders.get(position).getNo());
        // Matches the ordertype sent in loadOrders.
        intent.putExtra("orderType",300);
        startActivity(intent);
    }



    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        // Opens the QR-code variant with outWarehouseType 1.
        Intent intent=new Intent(this, SalesOutWarehouseHaveQrCodeActivity.class);
        intent.putExtra("outWarehouseType",1);
        startActivity(intent);
    }
}

/*
 * Shows received outbound orders page by page in a ListView. When orderType is 200 it uses the
 * transfer adapter, otherwise the sales adapter, and both are built over the one shared orders
 * list. The first load runs once, from initData or setUserVisibleHint, whichever first sees the
 * fragment visible. Each load goes through loadIfVisible, whose callback appends rows and advances
 * page. Pull-to-refresh clears the list, restarts at page 1 and bumps loadGeneration so that
 * replies requested before it are dropped.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseOrderAdapter;
import com.zalrobex.langjiu.adapter.TransferGoodsOutWarehouseOrderAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

public class BaseOutWarehouseOrderFragment extends BaseFragment {


    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TransferGoodsOutWarehouseOrderAdapter transferAdapter;
    private SalesOutWarehouseOrderAdapter salesAdapter;

    private int orderType;
    private String status;
    /**
     * Next page to request; it advances only after a non-empty page arrives, so an empty or failed
     * reply leaves it unchanged for the next load-more.
     */
    private int page = 1;
    /**
     * Raised on each pull-to-refresh; a reply whose captured value differs from this was requested
     * before that refresh.
     */
    private int loadGeneration = 0;
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();
    /**
     * Set after the first load so that later visibility changes or initData calls do not append
     * the first page a second time.
     */
    private boolean dataLoaded = false;

    /**
     * Must run before initViews, which chooses the adapter from orderType; every later notify call
     * picks the adapter by the same test, so orderType has to stay fixed afterwards.
     */
    public void setOrderFilter(int orderType, String status) {
        this.orderType = orderType;
        this.status = status;
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshLayout is null until the view binding runs and again after unbind clears it, so
        // the call is skipped in those windows.
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out_warehouse_order;
    }

    @Override
    protected void initViews() {
        // 200 is the transfer order type
        if (200 == orderType) {
            transferAdapter = new TransferGoodsOutWarehouseOrderAdapter(orders);
            lvOutboundOrder.setAdapter(transferAdapter);
        } else {
            salesAdapter = new SalesOutWarehouseOrderAdapter(orders);
            lvOutboundOrder.setAdapter(salesAdapter);
        }
    }

    @Override
    protected void initData() {
        // 只有当Fragment可见且数据未加载时才加载数据
        if (getUserVisibleHint() && !dataLoaded) {
            loadIfVisible();
            dataLoaded = true;
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        
        // 当Fragment变为可见且数据未加载时，加载数据
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            loadIfVisible();
            dataLoaded = true;
        }
    }

    private void loadIfVisible() {
        // Captured when the request is sent. For example, a page-3 request sent at generation 0
        // whose reply arrives after a refresh raised it to 1 is discarded, so its rows never reach
        // the cleared list.
        final int generation = loadGeneration;
        k.b("https://m.orders-service.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", orderType)
                .a("page", page)
                .a("keyword", "")
                .a("status", status)
                .a(this)
                .a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(getActivity()){
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (response.d()){
                            if (response.e()!=null&&response.e().size()>0){
                                orders.addAll(response.e());
                                if (200 == orderType) {
                                    transferAdapter.notifyDataSetChanged();
                                } else {
                                    salesAdapter.notifyDataSetChanged();
                                }
                                page+=1;
                            } else if (refreshLayout != null){
                                refreshLayout.i();//没有更多了
                            }
                        }else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) layout -> {
            // The list is emptied and the adapter notified before the reload, so old rows are not
            // shown while the new first page loads.
            orders.clear();
            if (200 == orderType) {
                transferAdapter.notifyDataSetChanged();
            } else {
                salesAdapter.notifyDataSetChanged();
            }
            page = 1;
            // Bumped before loadIfVisible so the new request captures the new value, while any
            // older request still in flight becomes stale.
            loadGeneration++;
            loadIfVisible();
            layout.m();
        });
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) layout -> {
            // Reuses the current page, which the last non-empty reply already advanced.
            loadIfVisible();
            layout.l();
        });
        lvOutboundOrder.setOnItemClickListener((parent, view, position, id) -> {
            if (200 == orderType) {
                Intent intent = new Intent(getActivity(), TransferGoodsOutWarehouseDetailsActivity.class);
                // position indexes orders directly, because both adapters are constructed over
                // this same list.
                intent.putExtra("orderId", orders.get(position).getNo());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SalesOutWarehouseDetailsActivity.class);
                intent.putExtra("orderId", orders.get(position).getNo());
                intent.putExtra("orderType", orderType);
                startActivity(intent);
            }
        });
    }


}

/*
 * Shows a paged list of purchase inbound orders, with pull-to-refresh and load-more. A refresh
 * first queries whether the dealer has a sign account, stores that flag, and only then requests
 * page 1. A load-more requests the next page directly. Both requests go through createCallback
 * into handleResponse, which replaces or appends the adapter's items. orderType and status come
 * from setOrderType, and dateFilter comes from sticky EventBus events; both shape every order
 * request. Tapping an item either fetches a product list and opens a detail screen, or opens an
 * order detail screen directly, depending on the stored org type.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.DateFilter;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.MyApplication;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemNewNewHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemNewNewHolder40;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购入库单
 */
public class BaseInWarehouseOrderNewNewFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_scan_code_out_warehouse)
    TextView bt_scan_code_out_warehouse;

    /**
     * Created in initViews only when orderType is 300. For org type "40" it uses the 40 holder,
     * otherwise the other holder.
     */
    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    /**
     * Null means no date range, and requestOrders then sends empty strings for both dates.
     */
    DateFilter dateFilter;
    /**
     * One-based page number sent as "page". loadIfVisible resets it to 1, onLoadMore increments
     * it, and handleResponse undoes a failed increment.
     */
    private int pageIndex = 1;
    /**
     * Makes sure only one of initData and setUserVisibleHint issues the first k() call.
     */
    private boolean hasLoaded = false;


    /**
     * Read by onResume, initViews and requestOrders, so setOrderType must run before the
     * fragment's views are created.
     */
    private int orderType;
    /**
     * The value "cloudSign" switches requestOrders to the cloud-sign query; any other value is
     * sent as the "status" parameter unchanged.
     */
    private String status;
    /**
     * Written from the sign-account response in loadIfVisible and copied to MyApplication there.
     */
    private boolean haveSignAccount = false;

    public void setOrderType(int orderType, String status) {
        this.orderType = orderType;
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
        if (orderType != 400 && orderType != 250) { // orderType 为400或250时不在resume里面请求接口数据
            // refreshLayout is null until the view binding has run, hence the check.
            if (refreshLayout != null) {
                refreshLayout.k();
            }
        }
    }

    @Override
    protected void initViews() {

        // Hidden by default. It becomes visible only for orderType 300 when the user's org type is
        // "40".
        bt_scan_code_out_warehouse.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (orderType == 300) {
            if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                bt_scan_code_out_warehouse.setVisibility(View.VISIBLE);
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemNewNewHolder40.class);
            } else {
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemNewNewHolder.class);
                bt_scan_code_out_warehouse.setVisibility(View.GONE);
            }


        }


        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);

        bt_scan_code_out_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The org type is read from UserInfoStore again at click time rather than cached
                // from initViews.
                if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    ScanLauncher.startStorageScan(activity, 4, null, 1, null, null);

                }
            }
        });
        // Registered on the adapter built in initViews.
        adapter.setOnItemClickListener(bean -> onItemClick(bean));
    }

    /**
     * For org type "40", requests the products of the order by its NC order number. On success it
     * opens IWantReceiveGoodsHasQrCodeNewDetail40Activity with the bean and the list. On failure
     * it logs and toasts the message from f(). Other org types open
     * PurchaseOrderDetailsNewActivity straight away, with no request.
     */
    private void onItemClick(InPurchaseOrderBean bean) {
        if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            Kalle.a("https://m.service.example/precision/m/orders/dealerBuyInOrdersProducts")
                    .a("ncNum", bean.getNcOrderNo())
                    .a(getContext())
                    .a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(getContext()) {
                        @Override
                        public void onResponse(SimpleResponse<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                            if (response.d()) {
                                ArrayList<ConfirmIntoStorageBean40.ItemsBean> data = response.e();
                                // The detail screen gets the order bean and the fetched product
                                // list together, so it does not need to request them again.
                                Intent intent = new Intent(activity, IWantReceiveGoodsHasQrCodeNewDetail40Activity.class);
                                intent.putExtra("receiveGoodsType", 1);
                                intent.putExtra("isDetail", true);
                                intent.putExtra("InPurchaseOrderBean", bean);
                                intent.putExtra("ProductList", data);
                                BaseInWarehouseOrderNewNewFragment.this.getContext().startActivity(intent);
                            } else {
                                AppLogger.logError(response.f());
                                Toast.makeText(activity, response.f(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            // Passes the order number, type 111 and the order's delivery, in-able and code flags
            // as extras.
            Intent intent = new Intent(getActivity(), PurchaseOrderDetailsNewActivity.class);
            intent.putExtra("orderId", bean.getNo());
            intent.putExtra("type", 111);
            intent.putExtra("isReplaceDelivery", bean.isReplaceDelivery());
            intent.putExtra("inAble", bean.getInAble());
            intent.putExtra("iscode", bean.getIscode());
            startActivity(intent);

        }


    }

    @Override
    protected void initData() {
        // Skipped while the fragment is hidden, after the first load, or before views exist.
        // setUserVisibleHint covers the case where visibility arrives after the views exist.
        if (!getUserVisibleHint() || hasLoaded || refreshLayout == null) return;
        refreshLayout.k();
        hasLoaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null rootView means the views are not created yet. initData then makes the first call
        // once they are.
        if (!isVisibleToUser || hasLoaded || rootView == null) return;

        if (refreshLayout != null) {
            refreshLayout.k();
        }
        hasLoaded = true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadIfVisible();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; handleResponse decrements it on failure. For example,
        // page 2 becomes 3, and if that request fails it returns to 2, so the next load-more asks
        // for 3 again.
        pageIndex++;
        requestOrders(1);
    }

    private void loadIfVisible() {
        Kalle.b("https://m.service.example/precision/app/check/dealerHaveSignAccount")
                .a(this)
                .a(new Callback<JSONObject, String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(SimpleResponse<JSONObject, String> response) {
                        if (response.d()) {
                            JSONObject jsonObject = response.e();
                            // Stored both on the fragment and application-wide before the order
                            // list is requested.
                            haveSignAccount = jsonObject.getBoolean("dealerHaveSignAccount");
                            MyApplication.getMyApplication().setHaveSign(haveSignAccount);
                            Log.v("LY__是否有云签账号？", haveSignAccount + "");
                            // A refresh always restarts at page 1 and uses mode 0, so the result
                            // replaces the current list.
                            pageIndex = 1;
                            requestOrders(0);
                        } else if (refreshLayout != null) {
                            refreshLayout.g();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        if (refreshLayout != null) {
                            refreshLayout.g();
                        }
                    }


                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onEnd() {

                    }
                });

    }


    /**
     * 采购入库单
     *
     * @param mode -1首次加载， 0刷新， 1加载更多
     */
    private void requestOrders(int mode) {
        // "310" is sent only for orderType 300; every other type sends an empty typeDetail.
        String typeDetail = "";
        if (orderType == 300) {
            typeDetail = "310";
        }
        String dateBegin = "";
        String dateEnd = "";
        if (dateFilter != null) {
            dateBegin = dateFilter.getBeginDate();
            dateEnd = dateFilter.getEndDate();
        }

        String Url = "https://m.service.example/precision/m/orders/queryMySendedOrdersList";
        // Org type "40" queries a different list endpoint with the same parameters.
        if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            Url = "https://m.service.example/precision/m/orders/dealerBuyInOrdersList";
        }


        // The cloud-sign query ignores the status field: it sends "5" as status and adds
        // qianStatus "0". Every other status value is sent unchanged and qianStatus is left out.
        if ("cloudSign".equals(status)) { // 云签流程
            Kalle.b(Url).a("ordertype", orderType)
                    .a("typeDetail", typeDetail)
                    .a("status", "5")
                    .a("keyword", "")
                    .a("page", pageIndex)
                    .a("qianStatus", "0")
                    .a("fhDateBegin", dateBegin)
                    .a("fhDateEnd", dateEnd)
                    .a(this)
                    .a(createCallback(mode));
        } else {
            Kalle.b(Url).a("ordertype", orderType)
                    .a("typeDetail", typeDetail)
                    .a("status", status)
                    .a("keyword", "")
                    .a("page", pageIndex)
                    .a("fhDateBegin", dateBegin)
                    .a("fhDateEnd", dateEnd)
                    .a(this)
                    .a(createCallback(mode));
        }


    }

    @NonNull
    private Callback<List<InPurchaseOrderBean>, String> createCallback(final int mode) {
        if (mode == -1) {
            return new ResponseCallback<List<InPurchaseOrderBean>>(getActivity()) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, mode);
                }
            };
        } else {
            return new ListResponseCallback<List<InPurchaseOrderBean>>(getActivity()) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleResponse(response, mode);
                }
            };
        }
    }

    /**
     * On success, modes other than 1 replace all items, even with an empty or null list. Mode 1
     * appends a non-empty page, or calls i() when the page is empty. On failure the message from
     * f() is toasted and a load-more's page increment is undone. Afterwards g() is called for
     * refreshes and h() for load-more.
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
            if (refreshLayout != null) {
                refreshLayout.g();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.h();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest request) {
        String msg = request.title;
        int index = request.index;
        if (index == 5) {
            refreshLayout.k();
        } else if (index == 4) {
            refreshLayout.k();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateDocument(DateFilter dateFilter) {
        if (dateFilter.isCleared()) {
            this.dateFilter = null;
            refreshLayout.k();
        } else {
            this.dateFilter = dateFilter;
            refreshLayout.k();
        }
    }
}

/*
 * Searches inbound warehouse orders by keyword for one kind of inbound operation and shows them in
 * a paged, pull-to-refresh list. The launching intent's inWarehouseType is turned into a
 * warehouseType code and a matching row holder in initViews. Nothing loads until the user submits
 * a search from the keyboard, which stores the encoded keyword and fetches page 1. Refresh and
 * load-more reuse that keyword and the shared page counter. loadOrders picks one of two endpoints
 * and its filters from warehouseType, handleOrderResponse replaces or appends rows, and tapping a
 * row opens the order detail screen.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.viewholder.BorrowInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.FenXiaoSaleReturnInWarehouseItemHolderNew;
import com.zalrobex.langjiu.viewholder.OtherInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemNewNewHolder;
import com.zalrobex.langjiu.viewholder.SaleReturnInWarehouseItemHolderNew;
import com.zalrobex.langjiu.viewholder.TransferInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.net.URLEncoder;
import java.util.List;

public class QueryInWarehouseOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Its row holder depends on inWarehouseType, so initViews must create it before setListener
     * registers the click listener on it.
     */
    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;

    /**
     * 出入库类型
     */
    private int warehouseType;
    /**
     * 搜索关键字
     */
    private String keyword;
    /**
     * 页码
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_in_warehouse_order;
    }

    @Override
    protected void initViews() {

        etSearchView.setHint("请输入单据号/产品");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The extra defaults to -1 when absent; that value falls to the default branch and leaves
        // warehouseType at its field default of 0.
        int inWarehouseType = getIntent().getIntExtra("inWarehouseType", -1);
        switch (inWarehouseType) {
            // 采购入库（采购入库单）
            case 1:
                warehouseType = 300;
                break;
            // 调拨入库（调拨入库单）
            case 2:
                warehouseType = 200;
                break;
            // 销售退货入库（销售退货单）
            case 3:
                warehouseType = 400;
                break;
            // 借入入库（借入入库单）
            case 4:
                // Borrowing-in users whose org type is "43" query with code 220 and all others
                // with 210; loadOrders sends either code as ordertype with an empty typeDetail.
                if("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    warehouseType = 220;
                }else {
                    warehouseType = 210;
                }
                break;
            // 领用退货入库
            case 5:
                warehouseType = 110;
                break;
            //分销商销售退货入库（销售退货单）
            case 250:
                warehouseType = 250;
                break;
            // 其他入库（其他入库单）
            case 600:
                warehouseType = 600;
                break;
            default:
                break;
        }

        // The holder class decides how each InPurchaseOrderBean row is drawn; it follows the same
        // inWarehouseType cases as the switch above, so a new type has to be added to both
        // switches.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (inWarehouseType) {
            // 采购入库（采购入库单）
            case 1:
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemNewNewHolder.class);
                break;
            // 调拨入库（调拨入库单）
            case 2:
                adapter = new BaseRecyclerAdapter<>(TransferInWarehouseItemHolder.class);
                break;
            // 销售退货入库（销售退货单）
            case 3:
                adapter = new BaseRecyclerAdapter<>(SaleReturnInWarehouseItemHolderNew.class);
                break;
            // 借入入库（借入入库单）
            case 4:
                adapter = new BaseRecyclerAdapter<>(BorrowInWarehouseItemHolder.class);
                break;
            // 领用退货入库
            case 5:
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemHolder.class);
                break;
            //分销商销售退货入库（销售退货单）
            case 250:
                adapter = new BaseRecyclerAdapter<>(FenXiaoSaleReturnInWarehouseItemHolderNew.class);
                break;
            // 其他入库（其他入库单）
            case 600:
                adapter = new BaseRecyclerAdapter<>(OtherInWarehouseItemHolder.class);
                break;
            default:
                break;
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

        adapter.setOnItemClickListener(inPurchaseOrderBean -> openOrderDetail(inPurchaseOrderBean));

        // onSearchAction always returns false, so the editor's default handling of the action
        // still runs after the search.
        etSearchView.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
    }

    /**
     * Empty on purpose: the list stays blank until the first keyboard search.
     */
    @Override
    protected void initData() {

    }

    private void openOrderDetail(InPurchaseOrderBean inPurchaseOrderBean) {

        Intent intent = new Intent(QueryInWarehouseOrderActivity.this, PurchaseOrderDetailsNewActivity.class);
        intent.putExtra("orderId", inPurchaseOrderBean.getNo());
        // Codes 400, 200, 250 and 600 pass through as the detail type, while any other
        // warehouseType (for example 300, 210, 220, 110 or 0) is sent as 111.
        if (warehouseType == 400) {
            intent.putExtra("type", 400);
        } else if (warehouseType == 200) {
            intent.putExtra("type", 200);
        } else if (warehouseType == 250) {
            intent.putExtra("type", 250); // 分销商销售退货单
        } else if (warehouseType == 600) {
            intent.putExtra("type", 600); // 其他入库
        } else {
            intent.putExtra("type", 111); // 其他
        }
        intent.putExtra("isReplaceDelivery", inPurchaseOrderBean.isReplaceDelivery()); // 是否是代送
        intent.putExtra("inAble", inPurchaseOrderBean.getInAble()); // 是否可入库
        intent.putExtra("iscode", inPurchaseOrderBean.getIscode()); // 是否有码
        startActivity(intent);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query; any other editor action is ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                String keyword = EditTextUtils.getTrimmedText(etSearchView);
                // If the trimmed text is empty, a prompt toast is shown and no request is sent,
                // and the previous keyword stays in place for later refreshes.
                if (!TextUtils.isEmpty(keyword)) {
                    // The keyword is stored already URL-encoded as UTF-8 (a space becomes "+"), so
                    // refresh and load-more send the same value; a new search restarts at page 1
                    // with action 0, which replaces the list.
                    this.keyword = URLEncoder.encode(keyword, "UTF-8");
                    page = 1;
                    loadOrders(0);
                } else {
                    ToastUtils.showLong("请输入单据号/产品");
                }
            } catch (Exception e) {
                // An encoding failure is only printed and no search request goes out.
                e.printStackTrace();
            }
        }
        return false;

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with the current keyword and replaces the rows
        // (action 0).
        page = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request; if that load fails, handleOrderResponse steps it
        // back. For example, a failed page 2 returns page to 1, so the next load-more asks for
        // page 2 again.
        page++;
        loadOrders(1);
    }


    @OnClick(R.id.tv_cancel_query)
    public void onViewClicked() {
        finish();
    }

    private void loadOrders(int action) {
        // Both sales-return codes query the sales-return list endpoint. Code 400 sends ordertype
        // "400" with detail types "410,440", and 250 sends ordertype "200" with typeDetail "250".
        // status is always empty, and tag(this) ties the request to this activity.
        if (warehouseType == 400 || warehouseType == 250) {
            final String typeDetail;
            final String orderType;
            if (warehouseType == 400) {
                typeDetail = "410,440";
                orderType = "400";
            } else {
                typeDetail = "250";
                orderType = "200";
            }

            Kalle.get("https://api.example/precision/m/orders/queryXsthOrdersList")
                    .param("ordertype", orderType)
                    .param("typeDetail", typeDetail)
                    .param("status", "")
                    .param("keyword", keyword)
                    .param("page", page)
                    .tag(this)
                    .perform(createCallback(action));
        } else {
            // Every other code queries the second endpoint with ordertype equal to warehouseType.
            // typeDetail becomes "660" for 600, "310" for 300, "230,240,260,270" for 200, and
            // stays empty otherwise (e.g. 210, 220, 110).
            int type = warehouseType;
            String typeDetail = "";
            if(warehouseType == 600){
                typeDetail = "660";
            }
            if (warehouseType == 300) {
                typeDetail = "310";
            } else if(warehouseType == 200){
                typeDetail = "230,240,260,270";
            }
            Kalle.get("https://api.example/precision/m/orders/queryMySendedOrdersList")
                    .param("ordertype", type)
                    .param("typeDetail", typeDetail)
                    .param("status", "")
                    .param("keyword", keyword)
                    .param("page", page)
                    .tag(this)
                    .perform(createCallback(action));
        }
    }

    @NonNull
    private Callback<List<InPurchaseOrderBean>, String> createCallback(int action) {
        if (action == -1) {
            return new ResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleOrderResponse(response, action);
                }
            };
        } else {
            return new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response) {
                    handleOrderResponse(response, action);
                }
            };
        }
    }

    /**
     * On success, action 1 appends the page, or marks the list as having no more data when the
     * page is null or empty; any other action replaces all rows. On failure, a load-more steps
     * page back and the error text is toasted. In every case the matching indicator is closed:
     * finishLoadMore for action 1, finishRefresh otherwise.
     */
    private void handleOrderResponse(SimpleResponse<List<InPurchaseOrderBean>, String> response, int action) {
        if (response.isSucceed()) {
            List<InPurchaseOrderBean> inPurchaseOrderBeans = response.succeed();
            if (action != 1) {
                adapter.replaceItems(inPurchaseOrderBeans);
            } else {
                if (inPurchaseOrderBeans == null || inPurchaseOrderBeans.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.appendItems(inPurchaseOrderBeans);
                }
            }

        } else {
            if (action == 1) {
                page--;
            }
            ToastUtils.showLong(response.failed());
        }

        if (action != 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

    }
}

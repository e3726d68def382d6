/*
 * Searches and pages through a list of inbound orders, and opens the product detail of a tapped
 * order. initViews maps the inWarehouseType extra to an order type and a row holder, setListener
 * wires taps and the keyboard search action, and refresh and load-more reset or advance the page.
 * loadOrders sends the query, and onOrderListResult either replaces or appends the rows and then
 * ends the refresh or load indicator. The shared state is page and keyword, which every request
 * reads.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.viewholder.BorrowInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.FenXiaoSaleReturnInWarehouseItemHolderNew;
import com.zalrobex.langjiu.viewholder.OtherInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemHolder;
import com.zalrobex.langjiu.viewholder.PurchaseInWarehouseItemNewNewHolder40;
import com.zalrobex.langjiu.viewholder.SaleReturnInWarehouseItemHolderNew;
import com.zalrobex.langjiu.viewholder.TransferInWarehouseItemHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class QueryInWarehouseOrder40Activity extends BaseActivity
        implements com.scwang.smartrefresh.layout.d.e {

    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;


    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews, which must run before setListener dereferences it.
     */
    private BaseRecyclerAdapter<InPurchaseOrderBean> adapter;
    /**
     * One-based page number; refresh and search reset it to 1, and load-more advances it.
     */
    private int page = 1;
    /**
     * Holds the URL-encoded search text; it is null until the first non-empty search.
     */
    private String keyword;
    /**
     * Set from inWarehouseType but not read by loadOrders, which sends fixed ordertype and
     * typeDetail values.
     */
    private int orderType;

    @Override
    protected void initData() {


    }

    @Override
    protected void initViews() {
        etSearchView.setHint("请输入单据号/产品");
        refreshLayout.a(this);


        // A value outside the listed cases leaves orderType at 0 and adapter null, and setListener
        // then dereferences adapter, so the launcher has to pass one of these values.
        int inWarehouseType = getIntent().getIntExtra("inWarehouseType", -1);
        switch (inWarehouseType){
            case 1:
                //采购入库
                orderType = 300;
                break;
            case 2:
                //调拨入库
                orderType = 200;
                break;
            case 3:
                //销售退货入库
                orderType = 400;
                break;
            case 4:
                // Case 4 depends on the logged-in org: org type "43" gives 220 and any other gives
                // 210.
                orderType = "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 220 : 210;
                break;
            case 5:
                orderType = 110;
                break;
            case 600:
                //其它入库
                orderType = 600;
                break;
            case 250:
                //分销退货入库
                orderType = 250;
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row holder is chosen with the same inWarehouseType cases as orderType above.
        switch (inWarehouseType){
            case 1:
                //采购入库
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemNewNewHolder40.class);
                break;
            case 2:
                //调拨入库
                adapter = new BaseRecyclerAdapter<>(TransferInWarehouseItemHolder.class);
                break;
            case 3:
                //销售退货入库
                adapter = new BaseRecyclerAdapter<>(SaleReturnInWarehouseItemHolderNew.class);
                break;
            case 4:
                adapter = new BaseRecyclerAdapter<>(BorrowInWarehouseItemHolder.class);
                break;
            case 5:
                adapter = new BaseRecyclerAdapter<>(PurchaseInWarehouseItemHolder.class);
                break;
            case 600:
                //其它入库
                adapter = new BaseRecyclerAdapter<>(OtherInWarehouseItemHolder.class);
                break;
            case 250:
                //分销退货入库
                adapter = new BaseRecyclerAdapter<>(FenXiaoSaleReturnInWarehouseItemHolderNew.class);
                break;
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(bean -> openOrderDetail(bean));
        etSearchView.setOnEditorActionListener(((v, actionId, event) -> onSearchAction(v, actionId, event)));
    }

    private void openOrderDetail(InPurchaseOrderBean order) {
        // Before opening the detail screen, fetches the order's product lines by its NC order
        // number. The detail screen therefore opens only after this request succeeds.
        com.yanzhenjie.kalle.k.a("https://orders.example/precision/m/orders/dealerBuyInOrdersProducts")
                .a("ncNum", order.getNcOrderNo())
                .a(this).a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(QueryInWarehouseOrder40Activity.this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                if (response.d()) {
                    ArrayList<ConfirmIntoStorageBean40.ItemsBean> productList = response.e();
                    Intent intent = new Intent(QueryInWarehouseOrder40Activity.this, IWantReceiveGoodsHasQrCodeNewDetail40Activity.class);
                    // The detail screen is opened in detail mode with receive type 1, and it gets
                    // both the tapped order and the fetched product list.
                    intent.putExtra("receiveGoodsType",1);
                    intent.putExtra("isDetail",true);
                    intent.putExtra("InPurchaseOrderBean",order);
                    intent.putExtra("ProductList",productList);
                    startActivity(intent);

                } else {
                    // On failure the f() text is logged and shown as a short toast, and no screen
                    // is opened.
                    AppLogger.logError(response.f());
                    Toast.makeText(QueryInWarehouseOrder40Activity.this, response.f(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                // Blank input leaves both keyword and page unchanged and only shows a hint toast.
                String keyword = EditTextUtils.getTrimmedText(etSearchView);
                if (!TextUtils.isEmpty(keyword)) {
                    // UTF-8 encoding of the text is what can throw the caught exception; when it
                    // does, no request is sent.
                    this.keyword = URLEncoder.encode(keyword, "UTF-8");
                    page = 1;
                    loadOrders(0);
                } else {
                    ToastUtils.showLong("请输入单据号/产品");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false lets the keyboard's default handling of the action continue.
        return false;
    }


    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        page = 1;
        loadOrders(0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // page is advanced before the request and undone in onOrderListResult when the request
        // fails.
        page++;
        loadOrders(1);
    }

    @OnClick(R.id.tv_cancel_query)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_in_warehouse_order;
    }

    private void loadOrders(int type) {
        // The keyword and page are the only request values that change between calls.
        com.yanzhenjie.kalle.k.b("https://orders.example/precision/m/orders/dealerBuyInOrdersList")
                .a("ordertype", "300")
                .a("typeDetail", "310")
                .a("status", "")
                .a("keyword", keyword)
                .a("page", page)
                .a("fhDateBegin", "")
                .a("fhDateEnd", "")
                .a(this)
                .a(createLoadCallback(type));
    }

    @NonNull
    private com.yanzhenjie.kalle.simple.d<List<InPurchaseOrderBean>, String> createLoadCallback(int type) {
        // Type -1 selects ResponseCallback; every other type selects ListResponseCallback. Both
        // pass the response and type to onOrderListResult.
        if (type == -1) {
            return new ResponseCallback<List<InPurchaseOrderBean>>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response) {
                    onOrderListResult(response, type);
                }
            };
        }
        return new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response) {
                onOrderListResult(response, type);
            }
        };
    }

    private void onOrderListResult(com.yanzhenjie.kalle.simple.i<List<InPurchaseOrderBean>, String> response, int type) {
        if (response.d()) {
            List<InPurchaseOrderBean> list = response.e();
            // Any type other than 1 replaces the rows, even with a null or empty list, so a
            // refresh that finds nothing clears the screen.
            if (type != 1) {
                adapter.replaceItems(list);
            } else {
                // An empty or null load-more page appends nothing and calls refreshLayout.i()
                // instead.
                if (list != null && !list.isEmpty()) {
                    adapter.appendItems(list);
                } else {
                    refreshLayout.i();
                }
            }
        } else {
            // Undoes the load-more increment. For example, page 2 failing brings page back to 1,
            // so the next load-more asks for page 2 again.
            if (type == 1) page--;
            ToastUtils.showLong(response.f());
        }
        // The indicator call mirrors the request kind: g() after a refresh or search, h() after a
        // load-more.
        if (type != 1) refreshLayout.g();
        else refreshLayout.h();
    }
}

/*
 * Shows a searchable, paged list of outbound orders for one of several page kinds chosen by the
 * launching intent. initViews turns the intent's outWarehouseType into a server orderType, and
 * initData installs one of two list adapters over the shared orders list. Search and
 * pull-to-refresh clear orders, set page to 1 and call loadOrders. Load-more calls loadOrders with
 * the current page. Each accepted non-empty response appends to orders, notifies the installed
 * adapter and advances page, so orders, page and keyword are state shared by every handler here.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseOrderAdapter;
import com.zalrobex.langjiu.adapter.TransferGoodsOutWarehouseOrderAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 出库订单查询
 */
public class QueryOutWarehouseOrderActivity extends BaseActivity {

    /**
     * 搜索框
     */
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;

    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;

    /**
     * 出库订单列表
     */
    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 页面类型
     */
    private int outWarehouseType;

    /**
     * Server order-type code sent as the ordertype query parameter; set once in initViews and left
     * at 0 when outWarehouseType matches no case there.
     */
    private int orderType;
    /**
     * 搜索关键字
     */
    private String keyword;
    /**
     * 页码
     */
    private int page;
    /**
     * 销售单适配器
     */
    private SalesOutWarehouseOrderAdapter salesAdapter;
    /**
     * 调货订单适配器
     */
    private TransferGoodsOutWarehouseOrderAdapter transferAdapter;
    /**
     * 数据集合
     */
    private List<SalesOutWarehouseOrderBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_out_warehouse_order;
    }

    @Override
    protected void initViews() {
        etSearchView.setHint("请输入单据号/产品");

        // A missing extra yields -1, which matches no case below, so orderType stays 0.
        outWarehouseType = getIntent().getIntExtra("outWarehouseType", -1);
        switch (outWarehouseType) {
            case 1:
                orderType = 300;
                break;
            case 2:
                orderType = 400;
                break;
            case 3:
                orderType = 200;
                break;
            case 4:
                // Depends on the stored user's org type: "43" gives 210, any other value gives
                // 220. loadUserInfo() must return a non-null object here, or getOrgType() throws.
                orderType = "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 210 : 220;
                break;
            case 5:
                orderType = 110;
                break;
        }
    }

    @Override
    protected void initData() {
        // Every later notify site repeats this same 200 == outWarehouseType test, so each one
        // notifies the adapter installed here and never the null one.
        if (200 == outWarehouseType) {
            transferAdapter = new TransferGoodsOutWarehouseOrderAdapter(orders);
            lvOutboundOrder.setAdapter(transferAdapter);
        } else {
            salesAdapter = new SalesOutWarehouseOrderAdapter(orders);
            lvOutboundOrder.setAdapter(salesAdapter);
        }
    }

    /**
     * 查询订单
     */
    private void loadOrders() {
        // Captures the page this request is for, so the callback can drop a response that arrives
        // after search or refresh has moved page. Example: load-more sends page 3, then a refresh
        // sets page to 1 and its own reply advances page to 2. When page 3's rows arrive, 3 != 2,
        // so they are discarded instead of being appended to the fresh list.
        final int requestPage = page;
        /** 查询参数 */
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://api.orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", orderType)
                .a("page", page)
                .a("keyword", keyword)
                .a("status", ""))
                .a(new ListResponseCallback<List<SalesOutWarehouseOrderBean>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderBean>, String> response) {
                        // When d() is true and e() holds at least one row, the rows are appended
                        // and page advances. A null or empty e() calls refreshLayout.i() instead,
                        // and when d() is false the text from f() is shown as a toast.
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                if (requestPage != page) {
                                    return;
                                }
                                orders.addAll(response.e());
                                if (200 == outWarehouseType) {
                                    transferAdapter.notifyDataSetChanged();
                                } else {
                                    salesAdapter.notifyDataSetChanged();
                                }
                                // page advances only after a non-empty reply, so another load-more
                                // after an empty reply asks for that same page again.
                                page++;// 下一页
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
        //搜索监听
        etSearchView.setOnEditorActionListener(this::onSearchAction);

        //刷新数据
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::onRefresh);

        // Both handlers go through overloads of a(); the casts select which listener interface
        // each method reference implements, the refresh one or the load-more one.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::onLoadMore);

        //输入框监听
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field clears the displayed list but keeps keyword and page, so a
                // later load-more still queries with the previous keyword.
                if (TextUtils.isEmpty(s)) {
                    orders.clear();
                    if (200 == outWarehouseType) {
                        transferAdapter.notifyDataSetChanged();
                    } else {
                        salesAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 搜索监听
     */
    private boolean onSearchAction(TextView c, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String inputText = EditTextUtils.getTrimmedText(etSearchView);
            try {
                if (!TextUtils.isEmpty(inputText)) {
                    // The trimmed text is URL-encoded as UTF-8 (a space becomes "+") before it is
                    // stored and sent as the keyword parameter.
                    this.keyword = URLEncoder.encode(inputText, "UTF-8");
                    orders.clear();
                    if (200 == outWarehouseType) {
                        transferAdapter.notifyDataSetChanged();
                    } else {
                        salesAdapter.notifyDataSetChanged();
                    }
                    // Paging restarts at 1 only after the list is cleared, so the first reply
                    // fills an empty list.
                    page = 1;
                    loadOrders();
                } else {
                    // Blank input only shows a hint; keyword, page and the current list stay as
                    // they were.
                    ToastUtils.showLong("请输入单据号/产品");
                    if (200 == outWarehouseType) {
                        transferAdapter.notifyDataSetChanged();
                    } else {
                        salesAdapter.notifyDataSetChanged();
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Returning false reports the editor action as not consumed, so the default IME handling
        // still runs.
        return false;
    }

    /**
     * 刷新
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        orders.clear();
        if (200 == outWarehouseType) {
            transferAdapter.notifyDataSetChanged();
        } else {
            salesAdapter.notifyDataSetChanged();
        }
        page = 1;
        loadOrders();
        // refreshLayout.m() runs as soon as loadOrders has issued the request, without waiting for
        // its reply.
        refreshLayout.m();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        loadOrders();
        // Unlike refresh, page is not reset, so the request continues from the page after the last
        // non-empty reply.
        refreshLayout.l();
    }

    @OnClick(R.id.tv_cancel_query)
    public void onViewClicked() {
        finish();
    }
}

package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseDocumentAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出库订单查询-新
 */
public class QueryOutWarehouseOrderNewActivity extends BaseActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 页面类型
     */
    private int outWarehouseType;

    /**
     * Server code chosen in initViews. loadOrders derives ordertype and typeDetail from it, and
     * onItemClick forwards it to the details page.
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
    private SalesOutWarehouseDocumentAdapter salesAdapter;
    /**
     * 数据集合
     */
    private List<SalesOutWarehouseOrderInfo> orders = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true. updateDocument below is a @Subscribe handler, and EventBus delivers events
        // only to registered subscribers.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_out_warehouse_order_new;
    }

    @Override
    protected void initViews() {
        etSearchView.setHint("请输入单据号/产品");

        // A missing extra yields -1, which matches no case, so orderType stays 0 and loadOrders
        // sends ordertype "0" with an empty typeDetail.
        outWarehouseType = getIntent().getIntExtra("outWarehouseType", -1);
        switch (outWarehouseType) {
            case 2:
                orderType = 400;
                break;
            case 3:
                orderType = 200;
                break;
            case 4:
                // Org type "43" gives 210; any other value gives 220. This requires loadUserInfo()
                // to return non-null.
                orderType = "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 210 : 220;
                break;
            case 5:
                orderType = 110;
                break;
            case 6:
                orderType = 600;
                break;
            // 240 is kept unchanged here; loadOrders later sends it as ordertype 200 with
            // typeDetail 240.
            case 240:
                orderType = 240;
                break;
        }

        // The adapter is created here rather than in initData so that setListener can attach item
        // handlers to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        salesAdapter = new SalesOutWarehouseDocumentAdapter(orders);
        recyclerView.setAdapter(salesAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        // Row handlers receive the adapter and position; both handlers read the row via
        // getItem(position).
        salesAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        salesAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        //搜索监听
        etSearchView.setOnEditorActionListener(this::onSearchAction);

        //刷新数据
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::onRefresh);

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
                // An empty field clears the list but keeps keyword and page, so a later load-more
                // still uses the last keyword.
                if (TextUtils.isEmpty(s)) {
                    orders.clear();
                    if (salesAdapter != null)
                        salesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 按钮点击事件监听
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo orderInfo = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        // The child view's id selects the action: delete goes through a confirmation dialog first,
        // and modify runs at once. Any other id is ignored.
        switch (view.getId()) {
            case R.id.bt_out_warehouse_delete_document://删除
                // deleteOrder runs only from this dialog callback, so nothing is sent until the
                // user confirms.
                DialogUtils.showConfirmDialog(this, "确定删除此单据", "确定", "取消", (dialog, which) ->
                        confirmDelete(orderInfo, dialog, which));
                break;
            case R.id.bt_out_warehouse_modity_document://修改
                modifyDocument(orderInfo);
                break;

        }
    }

    /**
     * 确认删除记录
     */
    private void confirmDelete(SalesOutWarehouseOrderInfo orderInfo, MaterialDialog dialog, DialogAction which) {
        // A null document number stops the delete here, so no request is sent with a null orderNo.
        // onItemClick and modifyDocument apply the same guard.
        if (orderInfo.getNo() == null) {
            ToastUtils.showShort("单据号为空");
            return;
        }
        deleteOrder(orderInfo.getNo());
    }

    /**
     * item点击事件监听
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo orderInfo = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        //跳转至详情页面
        if (orderInfo.getNo() == null) {
            ToastUtils.showShort("单据号为空");
            return;
        }
        // The details page receives the document number and the derived orderType, not the raw
        // outWarehouseType.
        Intent intent = new Intent(this, SalesOutWarehouseDetailsNewActivity.class);
        intent.putExtra("orderId", orderInfo.getNo());
        intent.putExtra("orderType", orderType);
        startActivity(intent);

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
                    // stored and sent.
                    this.keyword = URLEncoder.encode(inputText, "UTF-8");
                    orders.clear();
                    if (salesAdapter != null)
                        salesAdapter.notifyDataSetChanged();
                    // Paging restarts at 1 after the list is cleared, so the first reply fills an
                    // empty list.
                    page = 1;
                    loadOrders();
                } else {
                    ToastUtils.showLong("请输入单据号/产品");
                    if (salesAdapter != null)
                        salesAdapter.notifyDataSetChanged();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Returning false leaves the editor action unconsumed, so default IME handling still runs.
        return false;
    }

    /**
     * 刷新
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        orders.clear();
        if (salesAdapter != null)
            salesAdapter.notifyDataSetChanged();
        page = 1;
        loadOrders();
        // refreshLayout.m() runs as soon as the request is issued, without waiting for the reply.
        refreshLayout.m();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // page is not reset, so the request continues after the last non-empty reply.
        loadOrders();
        refreshLayout.l();
    }

    @OnClick(R.id.tv_cancel_query)
    public void onViewClicked() {
        finish();
    }

    /**
     * 查询
     */
    private void loadOrders() {
        // By default ordertype is orderType in decimal and typeDetail is empty; for example, 110
        // is sent as "110" with typeDetail "".
        String ordertype = "" + orderType;
        String typeDetail = "";
        if (orderType == 400) {
            // For 400, an org type of "40" or "43" gives typeDetail "420", and any other org type
            // gives "410".
            typeDetail = !"40".equals(UserInfoStore.loadUserInfo().getOrgType()) && !"43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? "410" : "420";
        } else if (orderType == 200) {
            // 200 asks for two detail codes at once as the comma-separated string "230,250".
            typeDetail = "230,250";
        } else if (orderType == 600) {
            typeDetail = "610";
        } else if (orderType == 240) {
            // 240 is rewritten so that the request carries ordertype "200" with typeDetail "240".
            ordertype = "200";
            typeDetail = "240";
        }

        // The page is captured so that a reply arriving after search or refresh has moved page is
        // dropped rather than appended to the new list.
        final int requestPage = page;
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://api.orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", ordertype)
                .a("typeDetail", typeDetail)
                .a("page", page)
                .a("keyword", keyword)
                .a("status", ""))
                .a(new ListResponseCallback<List<SalesOutWarehouseOrderInfo>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response) {
                        // When d() is true and e() has rows, they are appended and page advances.
                        // A null or empty e() calls refreshLayout.i(), and when d() is false the
                        // text from f() is shown as a toast.
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                if (requestPage != page) {
                                    return;
                                }
                                orders.addAll(response.e());
                                if (salesAdapter != null)
                                    salesAdapter.notifyDataSetChanged();
                                // page advances only after a non-empty reply, so a repeated
                                // load-more after an empty one asks for the same page again.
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

    /**
     * 根据销售出库订单号删除出库订单
     *
     * @param orderNo 订单号
     */
    private void deleteOrder(String orderNo) {
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://api.orders.example/precision/app/delivery/delete").a("orderNo", orderNo)
                .a(this)).a(new ResponseCallback<OutWarehouseBean>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<OutWarehouseBean, String> response) {
                if (response.d()) {
                    ToastUtils.showLong("删除成功");
                    EventBus.getDefault().post(new ToDoRequest(orderNo, "", 5));
                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    /**
     * 修改
     */
    private void modifyDocument(SalesOutWarehouseOrderInfo orderInfo) {
        if (orderInfo.getNo() == null) {
            ToastUtils.showShort("单据号为空");
            return;
        }
        // The edit page receives the raw outWarehouseType rather than orderType, plus
        // OPERATION_TYPE "modify" and the document number.
        Intent intent = new Intent(this, SalesOutWarehouseHaveQrCodeNewActivity.class);
        intent.putExtra("outWarehouseType", outWarehouseType);
        intent.putExtra("OPERATION_TYPE", "modify");
        intent.putExtra("DOCUMENT_NUMBER", orderInfo.getNo());
        startActivity(intent);
    }

    /**
     * 处理来自其它页面eventbus中传递过来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest event) {
        String title = event.title;
        // Index 5, as posted by deleteOrder, and index 4 both call refreshLayout.k(); any other
        // index is ignored. ThreadMode.MAIN keeps this view call on the main thread.
        if (event.index == 5) {
            refreshLayout.k();
        } else if (event.index == 4) {
            refreshLayout.k();
        }
    }
}

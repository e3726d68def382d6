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
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SalesOutWarehouseDocumentNewAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryOutWarehouseOrderNewNewActivity extends BaseActivity {
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter when it is created; cleared on a new search and when the
     * search box is emptied.
     */
    private List<SalesOutWarehouseOrderInfo> orderList = new ArrayList<>();
    private SalesOutWarehouseDocumentNewAdapter documentAdapter;
    private int orderType;// derived from outWarehouseType, passed on to the detail and modify pages
    /**
     * Current server page, starting at 1; raised by load-more, put back by one when a later page
     * fails, and reset to 1 by a new search or a reload.
     */
    private int page = 1;
    /**
     * URL-encoded search text; null or empty means no search is active, which blocks load-more and
     * reloads.
     */
    private String keyword;
    private int outWarehouseType;// type passed in by the caller

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_out_warehouse_order_new;
    }

    @Override
    protected void initViews() {
        etSearchView.setHint("请输入产品名称/单号");
        // The extra reads as -1 when it is absent. A value with no case below leaves orderType at
        // 0, which matches no branch in loadOrders or in the draft bill type, so requests go out
        // with empty status and typeDetail and drafts of bill type 2 are read.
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
                // Case 4 depends on the logged-in user's org type: "43" gives 210, and any other
                // value gives 220.
                if ("43".equals(UserInfoStore.getUserInfo().getOrgType()))
                    orderType = 210;
                else
                    orderType = 220;
                break;
            case 5:
                orderType = 110;
                break;
            case 6:
                orderType = 600;
                break;
            // 240 and 270 pass through unchanged; loadOrders and the draft lookup test
            // outWarehouseType rather than orderType for these two.
            case 240:
                orderType = 240;
                break;
            case 270:
                orderType = 270;
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        documentAdapter = new SalesOutWarehouseDocumentNewAdapter(orderList);
        recyclerView.setAdapter(documentAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        // Item clicks open details, child clicks handle the delete and modify buttons, and the
        // keyboard search action starts a search.
        documentAdapter.setOnItemChildClickListener(this::onItemChildClick);
        documentAdapter.setOnItemClickListener(this::onItemClick);
        etSearchView.setOnEditorActionListener(this::onEditorAction);
        refreshLayout.d(false);
        refreshLayout.c(false);
        // onLoadMore is the only refresh callback set here; page 1 loads only from a search or
        // from a reload event.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::onLoadMore);
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box empties the list and the keyword, so load-more and reload
                // events stop requesting until the next search; typing text alone never starts a
                // search.
                if (TextUtils.isEmpty(s)) {
                    orderList.clear();
                    if (documentAdapter != null) {
                        documentAdapter.setNewData(orderList);
                    }
                    keyword = "";
                }
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo item = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.bt_out_warehouse_delete_document://删除单据
                DialogUtils.showConfirmDialog(this, "确定删除此单据", "确定", "取消", (dialog, which) -> deleteDocument(item, adapter, position, dialog, which));
                break;
            case R.id.bt_out_warehouse_modity_document:// 修改带码出库单
                openModifyPage(item);
                break;
        }
    }

    /**
     * Runs after the user confirms. It first removes the cached Documentdetails whose billCode
     * equals the order number, plus every CodeInfo with that bill code; a row with no local copy
     * skips this step. A row with serviceStatus "0" (a draft built in loadOrders) is then only
     * removed from the adapter, and any other row is deleted on the server by deleteDelivery.
     */
    private void deleteDocument(SalesOutWarehouseOrderInfo item, BaseQuickAdapter adapter, int position, MaterialDialog dialog, DialogAction which) {
        if (item.getNo() == null) {
            ToastUtils.showShort("单据号为空");
            return;
        }
        DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
        Documentdetails _unique = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) item.getNo())).c();
        if (_unique != null) {
            documentdetailsDao.d(_unique);
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            List<CodeInfo> codeInfoList = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a((Object) _unique.getBillCode())).b();
            if (codeInfoList != null) {
                codeInfoDao.a(codeInfoList);
            }
        }
        if ("0".equals(item.getServiceStatus())) {
            adapter.remove(position);
        } else {
            deleteDelivery(item.getNo());
        }
        // Posted on both paths. updateDocument answers index 4 by reloading page 1 when a keyword
        // is set, so a server delete can reload twice: once now and again on the index 5 event
        // after the server succeeds.
        EventBus.getDefault().post(new ToDoRequest(4));
    }

    /**
     * Drafts built in loadOrders carry serviceStatus "0" and have no server detail, so only server
     * rows open the detail page, with their number, this page's orderType and the transceiver
     * type.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SalesOutWarehouseOrderInfo item = (SalesOutWarehouseOrderInfo) adapter.getItem(position);
        if (item.getNo() == null) {
            ToastUtils.showShort("单据号为空");
            return;
        }
        if ("0".equals(item.getServiceStatus())) {
            ToastUtils.showShort("该单据还没有详情");
            return;
        }
        Intent intent = new Intent(this, SalesOutWarehouseDetailsNewActivity.class);
        intent.putExtra("orderId", item.getNo());
        intent.putExtra("orderType", orderType);
        intent.putExtra("TransceiverType", item.getTransceiverType());
        startActivity(intent);
    }

    /**
     * On the search key, the trimmed text is URL-encoded as UTF-8 before it is kept (e.g. "A B"
     * becomes "A+B"), and the list is cleared and page reset to 1 before loading. Empty text
     * clears the keyword and shows an empty list. Returning false leaves the action to the default
     * handling as well.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            k.a(this);
            String text = EditTextUtils.getTrimmedText(etSearchView);
            try {
                if (!TextUtils.isEmpty(text)) {
                    keyword = URLEncoder.encode(text, "UTF-8");
                    orderList.clear();
                    page = 1;
                    loadOrders();
                } else {
                    keyword = "";
                    ToastUtils.showLong("请输入产品名称/单号");
                    if (documentAdapter != null) {
                        documentAdapter.setNewData(new ArrayList<>());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Without a keyword no page is requested and refreshLayout.l() is called instead; otherwise
     * the next page is requested, and a failed reply in loadOrders puts page back.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        if (TextUtils.isEmpty(keyword))
            refreshLayout.l();
        else {
            page++;
            loadOrders();
        }
    }

    @OnClick({R.id.tv_cancel_query})
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the filters from orderType, and from outWarehouseType for 240 and 270: 300 sends
     * status 300 with types 310,330; 200 sends types 230,250 and no status; 600 sends type 610;
     * 240 and 270 send status 200 with their own value as the type. Every other type sends both
     * empty. The keyword goes out in its encoded form.
     */
    private void loadOrders() {
        String status = "";
        String typeDetail = "";
        if (orderType == 300) {
            status = "300";
            typeDetail = "310,330";
        } else if (orderType == 200) {
            typeDetail = "230,250";
        } else if (orderType == 600) {
            typeDetail = "610";
        } else if (outWarehouseType == 240) {
            status = String.valueOf(200);
            typeDetail = String.valueOf(240);
        } else if (outWarehouseType == 270) {
            status = String.valueOf(200);
            typeDetail = String.valueOf(270);
        }
        k.b("https://m.service.example/precision/m/orders/queryMyRecievedOrdersList")
                .a("ordertype", status)
                .a("typeDetail", typeDetail)
                .a("page", page)
                .a("keyword", keyword)
                .a(this)
                .a("status","")
                .a(new ResponseCallback<List<SalesOutWarehouseOrderInfo>>(this) {

                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<SalesOutWarehouseOrderInfo>, String> response) {
                        // page is read again when the reply arrives, and that value decides which
                        // refreshLayout call runs and whether the rows replace the list or are
                        // appended.
                        if (page == 1) {
                            refreshLayout.g();
                        } else {
                            refreshLayout.h();
                        }
                        if (response.d()) {
                            if (page == 1) {
                                documentAdapter.setNewData(response.e());
                            } else {
                                // An empty or null later page adds nothing and calls
                                // refreshLayout.i().
                                if (response.e() == null || response.e().isEmpty()) {
                                    refreshLayout.i();
                                } else {
                                    documentAdapter.addData(response.e());
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                            // A failed later page is asked for again next time; a failed page 1
                            // starts empty so the drafts below are not added twice.
                            if (page > 1) {
                                page--;
                                return;
                            }
                            documentAdapter.setNewData(new ArrayList<>());
                        }
                        // Page 1 only, after either a successful or a failed reply: local drafts
                        // are read and placed above the server rows.
                        if (page == 1) {
                            // bill type of the locally cached drafts for the current order type
                            String billType = "2";
                            // Same branch order as the request filters: 300 and the default give
                            // 2, 200 gives 5, 600 gives 10, 240 gives 8 and 270 gives 11.
                            if (orderType == 300) {
                                billType = "2";
                            } else if (orderType == 200) {
                                billType = "5";
                            } else if (orderType == 600) {
                                billType = "10";
                            } else if (outWarehouseType == 240) {
                                billType = "8";
                            } else if (outWarehouseType == 270) {
                                billType = "11";
                            }
                            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                            List<Documentdetails> documentdetailsList;
                            // Drafts are rows with billStatus "0" of that bill type, ordered by
                            // id. With search text, billCode must contain the raw trimmed text,
                            // not the encoded keyword, so "A B" matches codes that contain "A B".
                            if (TextUtils.isEmpty(etSearchView.getText().toString())) {
                                documentdetailsList = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billStatus.a((Object) "0"),
                                        DocumentdetailsDao.Properties.billType.a((Object) billType)).a(DocumentdetailsDao.Properties.id).b();
                            } else {
                                documentdetailsList = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billStatus.a((Object) "0"),
                                        DocumentdetailsDao.Properties.billType.a((Object) billType),
                                        DocumentdetailsDao.Properties.billCode.a("%" + EditTextUtils.getTrimmedText(etSearchView) + "%"))
                                        .a(DocumentdetailsDao.Properties.id).b();
                            }
                            List<SalesOutWarehouseOrderInfo> orderInfoList = new ArrayList<>();
                            for (Documentdetails bean : documentdetailsList) {
                                // Each draft becomes a row with a fixed status "2" and a fixed
                                // status label, and serviceStatus copied from billStatus, which is
                                // "0" here; onItemClick and deleteDocument test that value to
                                // treat the row as a draft.
                                SalesOutWarehouseOrderInfo orderInfo = new SalesOutWarehouseOrderInfo();
                                orderInfo.setNo(bean.getBillCode());
                                orderInfo.setBuyerOrgName(bean.getBuyerOrgName());
                                orderInfo.setBuyerOrgId(bean.getBuyerOrgId());
                                orderInfo.setYdName(bean.getYdName());
                                orderInfo.setSellerOrgName(bean.getSellerOrgName());
                                orderInfo.setSellerCode(bean.getSellerCode());
                                orderInfo.setCreateDateYmdHMS(bean.getOutDate());
                                orderInfo.setStatusStr("待发货");
                                orderInfo.setStatus("2");
                                orderInfo.setRemark(bean.getRemark());
                                orderInfo.setServiceStatus(bean.getBillStatus());
                                orderInfo.setIscode(bean.getIsCode());
                                orderInfo.setOrderType(orderType + "");
                                orderInfo.setTransceiverType(bean.getTransceiverName());
                                // productName holds a JSON array of products; if parsing fails the
                                // error is printed and the draft is still listed, without items.
                                try {
                                    if (!TextUtils.isEmpty(bean.getProductName())) {
                                        orderInfo.setItems(JSONArray.parseArray(bean.getProductName(), ProductBeanOrderList.class));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                orderInfoList.add(orderInfo);
                            }
                            // Inserted at index 0, so the drafts, in id order, come before the
                            // server rows.
                            documentAdapter.addData(0, orderInfoList);
                        }
                    }

                });
    }

    private void deleteDelivery(String orderNo) {
        k.b("https://m.service.example/precision/app/delivery/delete")
                .a("orderNo", orderNo)
                .a(this)
                .a(new ResponseCallback<OutWarehouseBean>(this) {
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
     * orderType 300 opens the sales QR-code page and every other type opens the Diao page.
     * orderType, not outWarehouseType, goes in the extra named outWarehouseType, together with the
     * modify operation, the service status and the document number.
     */
    private void openModifyPage(SalesOutWarehouseOrderInfo item) {
        if (item.getNo() == null) {
            ToastUtils.showShort("单据号为空");
            return;
        }
        Intent intent;
        if (orderType == 300) {
            intent = new Intent(this, SalesOutWarehouseHaveQrCodeNewNewActivity.class);
        } else {
            intent = new Intent(this, DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
        }
        intent.putExtra("outWarehouseType", orderType);
        intent.putExtra("OPERATION_TYPE", "modify");
        intent.putExtra("ServiceStatus", item.getServiceStatus());
        intent.putExtra("DOCUMENT_NUMBER", item.getNo());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest eventBusData) {
        String requestData = eventBusData.title;
        if (eventBusData.index == 5) {
            reloadFirstPage();
        } else if (eventBusData.index == 4) {
            reloadFirstPage();
        }
    }

    private void reloadFirstPage() {
        // Like load-more, nothing is requested without a keyword.
        if (!TextUtils.isEmpty(keyword)) {
            page = 1;
            loadOrders();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

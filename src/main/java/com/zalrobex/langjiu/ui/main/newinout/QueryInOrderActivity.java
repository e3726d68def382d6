/*
 * Screen that searches and pages through inbound documents of one kind, merging server results
 * with local greenDAO records. initViews turns the inWarehouseType extra into a numeric
 * warehouseType. That value then picks the query endpoint and filters, the local bill type, and
 * the extras passed to the detail and editor screens. A keyboard search or a pull to refresh
 * resets pageIndex to 1 and a load-more increments it; each path calls loadOrders, whose callback
 * hands the response to onOrdersLoaded. onOrdersLoaded appends server rows with local edit flags
 * and, on page 1, puts local records with status "0" on top.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeNewDetail40Activity;
import com.zalrobex.langjiu.ui.main.in.PurchaseOrderDetailsNewActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.i;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  入库
 */
public class QueryInOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent as the page parameter; the value 1 also means the list is reset
     * and local records are merged in.
     */
    private int pageIndex = 1;
    private BaseQuickAdapter adapter;
    /**
     * Stays 0 when the extra matches none of the cases in initViews; queries then send ordertype 0
     * with an empty typeDetail, and the detail screen gets type 111.
     */
    private int warehouseType;  // 单据类型
    /**
     * URL-encoded search text; null until the first search, and kept across later refreshes and
     * page loads, since only the search action sets it.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_in_warehouse_order;
    }

    @Override
    protected void initViews() {

        etSearchView.setHint("请输入单据号/产品");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // -1 when the extra is absent, which matches no case below.
        int inWarehouse = getIntent().getIntExtra("inWarehouseType", -1);

        switch (inWarehouse) {
            case 1:
                warehouseType = 300;
                break;
            case 2:
                warehouseType = 200;
                break;
            case 3:
                warehouseType = 400;
                break;
            case 4:
                // Case 4 depends on the stored user's org type: "43" gives 220, any other value
                // gives 210.
                warehouseType = "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 220 : 210;
                break;
            case 5:
                warehouseType = 110;
                break;
            case 250:
                warehouseType = 250;
                break;
            case 600:
                warehouseType = 600;
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (inWarehouse==600) {
            adapter = new InWarehouseDocumentNewAdapter(null);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Both server rows and rows built from local records in onOrdersLoaded are
            // InPurchaseOrderBean, so the cast covers every row.
            InPurchaseOrderBean item = (InPurchaseOrderBean) adapter.getItem(position);
            switch ((view.getId())) {
                case R.id.btn_accept:  // 操作
                    // Always opens the editor in modify mode, so the add branch of openOrderEditor
                    // is not reached from here.
                    openOrderEditor(item, true);
                    break;

                case R.id.btn_delete:  // 删除
                    DialogUtils.showConfirmDialog(QueryInOrderActivity.this, "确定删除此单据", "确定", "取消", (dialog, which) -> {

                        // 删除数据库记录
                        DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                        // Looks up the local record whose BillCode equals the row's number; a row
                        // with no local copy goes straight to the status check.
                        Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a((Object) item.getNo())).c();

                        try {
                            if (details != null) {
                                documentdetailsDao.d(details);

                                // 删除该单据下的条码
                                CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                                // Barcodes are matched by the record's bill code and deleted in
                                // one batch call after the record itself.
                                List<CodeInfo> codeInfoList = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a((Object) details.getBillCode())).b();
                                if (codeInfoList != null) {
                                    codeInfoDao.a(codeInfoList);
                                }
                            }

                            // ServiceStatus "0" rows are only removed from the list; any other
                            // status calls the delete endpoint, and on that path the row stays in
                            // the adapter.
                            if ("0".equals(item.getServiceStatus())) {
                                adapter.remove(position);
                            } else {
                                deleteDelivery(item.getNo());  // 调接口删除
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    });
                    break;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InPurchaseOrderBean item = (InPurchaseOrderBean) adapter.getItem(position);
                // typeDetail "630" first fetches the order's product lines by ncOrderNo, then
                // opens the receive-goods detail screen; any other type opens the purchase order
                // detail screen directly.
                if ("630".equals(item.getTypeDetail())) {
                    k.a("https://m.distributor.example/precision/m/orders/dealerBuyInOrdersProducts")
                            .a("ncNum", item.getNcOrderNo())
                            .a(this).a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(QueryInOrderActivity.this) {
                        @Override
                        public void onResponse(i<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                            // When response.d() is true the product list travels with the order as
                            // an extra; otherwise response.f() is logged and shown as a toast, and
                            // nothing opens.
                            if (response.d()) {
                                ArrayList<ConfirmIntoStorageBean40.ItemsBean> itemBeanList = response.e();
                                Intent intent = new Intent(QueryInOrderActivity.this, IWantReceiveGoodsHasQrCodeNewDetail40Activity.class);
                                intent.putExtra("receiveGoodsType", 600);
                                intent.putExtra("isDetail", true);
                                intent.putExtra("InPurchaseOrderBean", item);
                                intent.putExtra("ProductList", itemBeanList);
                                startActivity(intent);
                            } else {
                                AppLogger.logError(response.f());
                                Toast.makeText(QueryInOrderActivity.this, response.f(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(QueryInOrderActivity.this, PurchaseOrderDetailsNewActivity.class);
                    intent.putExtra("orderId", item.getNo());

                    // Types 400, 200, 250 and 600 pass through unchanged; every other
                    // warehouseType, such as 300, 210, 220 or 110, is sent as 111.
                    if (warehouseType == 400) {
                        intent.putExtra("type", 400);
                    } else if (warehouseType == 200) {
                        intent.putExtra("type", 200);
                    } else if (warehouseType == 250) {
                        intent.putExtra("type", 250);
                    } else if (warehouseType == 600) {
                        intent.putExtra("type", 600);
                    } else {
                        intent.putExtra("type", 111);
                    }

                    intent.putExtra("isReplaceDelivery", item.isReplaceDelivery());
                    intent.putExtra("inAble", item.getInAble());
                    intent.putExtra("iscode", item.getIscode());
                    startActivity(intent);
                }
            }
        });

        // 监听键盘搜索键
        etSearchView.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action triggers a query; empty trimmed text shows the hint as a
            // toast and leaves keyword and pageIndex unchanged.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    String text = EditTextUtils.getTrimmedText(etSearchView);
                    if (!TextUtils.isEmpty(text)) {
                        // Uses form encoding in UTF-8, so "a b" is sent as "a+b".
                        keyword = URLEncoder.encode(text, "UTF-8");
                        pageIndex = 1;
                        loadOrders();
                    } else {
                        ToastUtils.showLong("请输入单据号/产品");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning false leaves the action unconsumed, so default IME handling still runs.
            return false;
        });
    }

    /**
     * 打开编辑单据界面
     *
     * @param item     需要操作的单据
     * @param isModify 是否修改
     */
    private void openOrderEditor(InPurchaseOrderBean item, boolean isModify) {
        Intent intent;
        if (warehouseType == 600) {
            intent = new Intent(this, InWarehouseHaveQrCodeLocalActivity.class);
        } else {
            intent = new Intent(this, InWarehouseHaveQrCodeLocalActivity.class);
        }

        intent.putExtra("outWarehouseType", warehouseType);
        if (isModify) {
            intent.putExtra("OPERATION_TYPE", "modify");
        } else {
            intent.putExtra("OPERATION_TYPE", "add");
        }
        // With a null item only the type and operation are passed, with no document number or
        // service status.
        if (item != null) {
            intent.putExtra("ServiceStatus", item.getServiceStatus());
            intent.putExtra("DOCUMENT_NUMBER", item.getNo());
        }

        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh keeps the last searched keyword; only the page resets.
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is incremented before the request and stepped back if the request
        // fails.
        pageIndex++;
        loadOrders();
    }

    @OnClick(R.id.tv_cancel_query)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取列表
     **/
    private void loadOrders() {

        // Types 400 and 250 share the queryXsthOrdersList endpoint: 400 sends ordertype "400" with
        // typeDetail "410,440", while 250 sends ordertype "200" with typeDetail "250".
        if (warehouseType == 400 || warehouseType == 250) {
            String typeDetail;
            String orderType;
            if (warehouseType == 400) {
                typeDetail = "410,440";
                orderType = "400";
            } else {
                typeDetail = "250";
                orderType = "200";
            }

            k.b("https://m.distributor.example/precision/m/orders/queryXsthOrdersList")
                    .a("ordertype", orderType)
                    .a("typeDetail", typeDetail)
                    .a("status", "")
                    .a("keyword", keyword)
                    .a("page", pageIndex)
                    .a(this)
                    .a(createOrderCallback());
        } else {
            // Other types send warehouseType itself as ordertype, with typeDetail 600 → "660", 300
            // → "310", 200 → "230,240,260", and empty otherwise; for example 210 sends ordertype
            // 210 and typeDetail "".
            int orderType = warehouseType;
            String typeDetail="";
            if(warehouseType==600){
                typeDetail="660";
            }
            if (warehouseType == 300) {
                typeDetail = "310";
            } else if (warehouseType == 200) {
                typeDetail = "230,240,260";
            }
            k.b("https://m.distributor.example/precision/m/orders/queryMySendedOrdersList")
                    .a("ordertype", orderType)
                    .a("typeDetail", typeDetail)
                    .a("status", "")
                    .a("keyword", keyword)
                    .a("page", pageIndex)
                    .a(this)
                    .a(createOrderCallback());
        }

    }

    @NonNull
    private d<List<InPurchaseOrderBean>, String> createOrderCallback() {
        return new ListResponseCallback<List<InPurchaseOrderBean>>(this) {
            @Override
            public void onResponse(i<List<InPurchaseOrderBean>, String> response) {
                try {
                    if (pageIndex == 1) {
                        refreshLayout.g();
                    } else {
                        refreshLayout.h();
                    }

                    onOrdersLoaded(response);
                    // Runs after onOrdersLoaded, so that method still sees the incremented page.
                    // For example, a failed page 3 is handled as page 3, then pageIndex drops to 2
                    // so the next load-more asks for 3 again.
                    if (!response.d() && pageIndex > 1) pageIndex--;
                } catch (Exception e) {
                    // Exceptions from the refresh layout or the list update are printed and
                    // swallowed.
                    e.printStackTrace();
                }
            }
        };
    }

    private void onOrdersLoaded(i<List<InPurchaseOrderBean>, String> response) {
        // Clearing the session's cached entities makes the queries below read current rows from
        // the database.
        DaoManager.getInstance().getDaoSession().clear();

        DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();

        // Bill type for local records: "5" when warehouseType is 200, "9" for every other type.
        String billType = "9";
        if (warehouseType == 600) {
            billType = "9";
        } else if (warehouseType == 200) {
            billType = "5";
        } else if (warehouseType == 600) {
            billType = "9";
        }

        // Page 1 starts from an empty list whether or not the response check passes, so the
        // page-1 block below never adds the local rows twice.
        if (pageIndex == 1) {
            adapter.setNewData(new ArrayList<>());
        }

        if (response.d()) {

            List<InPurchaseOrderBean> orderData = response.e();
            if (orderData != null && !orderData.isEmpty()) {

                //  判断单据是否有修改
                List<Documentdetails> documentdetailsList = documentdetailsDao.d()
                        .a(DocumentdetailsDao.Properties.Status.a((Object) "1"), DocumentdetailsDao.Properties.BillType.a((Object) billType), DocumentdetailsDao.Properties.UserName.a((Object) SPUtils.getInstance().getString("username")))
                        .a(DocumentdetailsDao.Properties.Id).b();

                // Local records with status "1", this bill type and the current username supply
                // the edit flag. A server row with status "2" and a non-empty unique code takes
                // isUpdata from the first record whose bill code equals that code, with null read
                // as false.
                for (InPurchaseOrderBean item : orderData) {

                    if ("2".equals(item.getStatus()) && !TextUtils.isEmpty(item.getUniqueCode())) {
                        for (Documentdetails entity : documentdetailsList) {

                            if (item.getUniqueCode().equals(entity.getBillCode())) {
                                item.setIsUpData(entity.getIsUpdata() == null ? false : entity.getIsUpdata());
                                break;
                            }
                        }
                    }
                }

                // Server rows are appended after whatever the list holds, which on page 1 is empty
                // at this point.
                adapter.addData(orderData);

            } else {
                // A null or empty page calls refreshLayout.i() and appends nothing.
                refreshLayout.i();
            }

        } else {
            ToastUtils.showLong(response.f());
        }

        // Local records are merged only on page 1, even after a failed response. They are read
        // with status "0" and this bill type. When the search field has text, only bill codes
        // matching the LIKE pattern "%text%" are kept, built from the raw trimmed field text
        // rather than the encoded keyword.
        if (pageIndex == 1) {

            // 查询数据
            List<Documentdetails> detailsList = TextUtils.isEmpty(etSearchView.getText().toString()) ?
                    documentdetailsDao.d().a(DocumentdetailsDao.Properties.Status.a((Object) "0"), DocumentdetailsDao.Properties.BillType.a((Object) billType))
                            .a(DocumentdetailsDao.Properties.Id).b()
                    : documentdetailsDao.d().a(DocumentdetailsDao.Properties.Status.a((Object) "0"), DocumentdetailsDao.Properties.BillType.a((Object) billType),
                    DocumentdetailsDao.Properties.BillCode.a("%" + EditTextUtils.getTrimmedText(etSearchView) + "%")).a(DocumentdetailsDao.Properties.Id).b();

            List<InPurchaseOrderBean> list = new ArrayList<>();

            // Each record becomes a row with status "2" and status text "待签收", and orderType is
            // warehouseType as text. ServiceStatus comes from the record's billStatus, which the
            // delete button later compares with "0".
            for (Documentdetails item : detailsList) {
                InPurchaseOrderBean bean = new InPurchaseOrderBean();
                bean.setNo(item.getBillCode());
                bean.setOrderType("" + warehouseType);
                bean.setProductId(item.getProductCode());
                bean.setProductPre(item.getProductName());
                bean.setBuyerOrgName(item.getBuyerOrgName());
                bean.setBuyerCode(item.getBuyerCode());
                bean.setYdName(item.getYdName());
                bean.setSellerOrgName(item.getSellerOrgName());
                bean.setSellerCode(item.getSellerCode());
                bean.setCreateDateYmdHMS(item.getOutDate());
                bean.setStatusStr("待签收");
                bean.setStatus("2");
                bean.setRemark(item.getRemark());
                bean.setServiceStatus(item.getBillStatus());
                bean.setIscode(item.getIsCode());
                try {
                    // productName holds a JSON array of product lines; an empty value or a parse
                    // failure leaves items unset but still adds the row.
                    if (TextUtils.isEmpty(item.getProductName())) {

                    } else {
                        List<ProductBeanOrderList> list1 = JSONArray.parseArray(item.getProductName(), ProductBeanOrderList.class);
                        bean.setItems(list1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(bean);
            }

            // Inserted at index 0, so local rows sit above the server rows of page 1.
            adapter.addData(0, list);


        }
    }

    private void deleteDelivery(final String billCode) {
        k.b("https://m.distributor.example/precision/app/delivery/delete")
                .a("orderNo", billCode)
                .a(this).a(new ResponseCallback<OutWarehouseBean>(this, "正在删除...",false) {
            @Override
            public void onResponse(i<OutWarehouseBean, String> response) {
                if (response.d()) {
                    ToastUtils.showLong("删除成功");
                    EventBus.getDefault().post(new ToDoRequest(billCode, "", 5));
                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }
}

package com.zalrobex.langjiu.ui.main.newinout;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.DialogActivity;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeNewDetail40Activity;
import com.zalrobex.langjiu.ui.main.in.PurchaseOrderDetailsNewActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.i;
import com.yanzhenjie.kalle.simple.j;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入库
 */
public class BaseInWarehouseLocalOrderFragment extends BaseFragment implements e {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its label is replaced with the inbound text in initViews, and taps reach onViewClicked
     * through the generated binding.
     */
    @BindView(R.id.bt_scan_code_out_warehouse)
    TextView bt_scan_code_out_warehouse;

    /**
     * 出库类型
     */
    private int outWarehouseType;
    private String orderStatus; //订单状态

    /**
     * Page to request next; 1 means the list is rebuilt. Load-more raises it, and the callback
     * lowers it again when a later page's response is not d(), so that page is requested again.
     */
    private int pageNum = 1;

    /**
     * Created with no rows in initViews; rows are added only by handleOrderResult and removed by
     * the delete handler.
     */
    protected InWarehouseDocumentNewAdapter adapter;

    @Override
    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read before the views exist, so both values are ready for initViews and every request.
        // If the keys are absent, outWarehouseType is 0 and orderStatus is null; a fragment
        // created without arguments fails here.
        outWarehouseType = getArguments().getInt("outWarehouseType");
        orderStatus = getArguments().getString("orderStatus");
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        refreshLayout.i(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InWarehouseDocumentNewAdapter(null);
        recyclerView.setAdapter(adapter);
        bt_scan_code_out_warehouse.setText("入库");
    }

    @Override
    protected void setListener() {
        // Registers this fragment as the layout's listener, so the onRefresh and onLoadMore
        // overrides below are called from refreshLayout.
        refreshLayout.a(this);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Rows whose serviceStatus is "0" do nothing on tap; local bills become such rows in
     * handleOrderResult. typeDetail "630" first fetches the order's product list by its NC number
     * and then opens the receive screen. Every other row opens the purchase details screen
     * straight away with the order number.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InPurchaseOrderBean orderBean = (InPurchaseOrderBean) adapter.getItem(position);
        // getItem can return null for a position outside the data, in which case nothing opens.
        if (orderBean == null) return;
        if (!"0".equals(orderBean.getServiceStatus())) {
            if ("630".equals(orderBean.getTypeDetail())) {
                ((j.a)k.a("https://m.orders.example/" + "precision/m/orders/dealerBuyInOrdersProducts").a("ncNum",orderBean.getNcOrderNo())
                        .a(getContext())).a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(getContext()) {
                    @Override
                    public void onResponse(i<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                        // Only when response.d() is true is response.e() passed on as the product
                        // list; otherwise response.f() is logged and shown as a toast.
                        if (response.d()) {
                            ArrayList<ConfirmIntoStorageBean40.ItemsBean> beans = response.e();
                            Intent intent = new Intent(activity, IWantReceiveGoodsHasQrCodeNewDetail40Activity.class);
                            // Opens the receive screen in detail mode with type 600 whatever
                            // outWarehouseType is, carrying the tapped order and the fetched
                            // items.
                            intent.putExtra("receiveGoodsType", 600);
                            intent.putExtra("isDetail",true);
                            intent.putExtra("InPurchaseOrderBean",orderBean);
                            intent.putExtra("ProductList",beans);
                            getContext().startActivity(intent);
                        }else {
                            AppLogger.logError(response.f());
                            Toast.makeText(activity, response.f(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                Intent intent = new Intent(getActivity(), PurchaseOrderDetailsNewActivity.class);
                intent.putExtra("orderId", orderBean.getNo());
                // The type extra mirrors outWarehouseType for 600 and 200; every other type, such
                // as 400 or 250, is sent as 111.
                if (outWarehouseType == 600) {
                    intent.putExtra("type", 600);
                }else if (outWarehouseType == 200) {
                    intent.putExtra("type", 200);
                } else {
                    intent.putExtra("type", 111);
                }
                intent.putExtra("isReplaceDelivery", orderBean.isReplaceDelivery());
                intent.putExtra("inAble",orderBean.getInAble());
                intent.putExtra("iscode",orderBean.getIscode());
                startActivity(intent);
            }
        }
    }

    /**
     * Handles buttons inside a row: accept opens the local form in modify mode, and delete asks
     * for confirmation before doing anything.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InPurchaseOrderBean item = (InPurchaseOrderBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_accept: {
                openInWarehouseForm(item, true);
                break;
            }
            case R.id.btn_delete: {
                DialogUtils.showConfirmDialog(activity, "确定删除此单据", "确定", "取消", (dialog, action) -> {
                    DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                    // Finds the local bill whose billCode equals the row's order number; when
                    // unique is null the local cleanup is skipped and only the list or server step
                    // runs.
                    Documentdetails unique = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(item.getNo())).c();
                    try {
                        if (unique != null) {
                            documentdetailsDao.d(unique);
                            //删除条码同时删除单据
                            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                            // Code records are matched by the billCode read back from the stored
                            // bill.
                            List<CodeInfo> list = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(unique.getBillCode())).b();
                            if (list != null) {
                                codeInfoDao.a(list);
                            }
                        }
                        // Rows built from local bills carry serviceStatus "0" and are only removed
                        // from the adapter. Any other row goes through deleteDelivery, whose index
                        // 5 event later makes updateDocument call refreshLayout.k().
                        if ("0".equals(item.getServiceStatus())) {
                            adapter.remove(position);
                        } else {
                            deleteDelivery(item.getNo());
                        }

                    } catch (Throwable e) {
                        // A failure in the database or list step is printed and not reported to
                        // the user.
                        e.printStackTrace();
                    }
                });
                break;
            }
        }
    }

    /**
     * isNeedPrompt only chooses the OPERATION_TYPE extra: true gives "modify" and false gives
     * "add". With a null item, the form opens without ServiceStatus or DOCUMENT_NUMBER.
     */
    private void openInWarehouseForm(InPurchaseOrderBean item, boolean isNeedPrompt) {
        Intent intent;
        if (outWarehouseType == 600){
            intent = new Intent(activity, InWarehouseHaveQrCodeLocalActivity.class);
        }else {
            intent = new Intent(activity, InWarehouseHaveQrCodeLocalActivity.class);
        }
        intent.putExtra("outWarehouseType", outWarehouseType);
        if (isNeedPrompt) {
            intent.putExtra("OPERATION_TYPE", "modify");
        } else {
            intent.putExtra("OPERATION_TYPE", "add");
        }
        if (item != null) {
            intent.putExtra("ServiceStatus", item.getServiceStatus());
            intent.putExtra("DOCUMENT_NUMBER", item.getNo());
        }
        startActivity(intent);
    }

    @OnClick({R.id.bt_scan_code_out_warehouse})
    public void onViewClicked(View view) {
        SpannableStringBuilder  msg = new SpannableStringBuilder();

        SpannableString ss1=new SpannableString("本功能已关闭，如确需其他入库，请联系城市经理在OA上提交YJ015表单，并且表单上选择");
        SpannableString ss2=new SpannableString("。城市经理提交并审批通过后，会在此页面生成一个空单据，您可以在这个空单据上扫码入库。");
        SpannableString ss3=new SpannableString("其他入库（有码）");
        // Only the middle phrase is coloured red, across its whole length; the pieces are appended
        // as ss1, ss3, ss2, so it sits between the two sentences.
        ss3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red)), 0,ss3.length() , 0);
        msg.append(ss1);
        msg.append(ss3);
        msg.append(ss2);

        switch (view.getId()) {
            case R.id.bt_scan_code_out_warehouse: {
                // The button opens DialogActivity with no extras.
                startActivity(new Intent(activity, DialogActivity.class));
                break;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // refreshLayout is null until the views are bound and again after unbind, so the call is
        // guarded.
        if (refreshLayout != null){
            refreshLayout.k();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Clears the rows and resets to page one before loading, so handleOrderResult treats the
        // response as a fresh list and adds the local bills again.
        adapter.replaceData(new ArrayList<>());
        //重新获取数据
        pageNum = 1;
        loadIfVisible();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Advances the page before the request; the callback steps it back if the response is not
        // d().
        pageNum++;
        loadIfVisible();
    }

    private void loadIfVisible() {
        // Types 400 and 250 use queryXsthOrdersList with fixed values. 400 sends ordertype "400"
        // with typeDetail "410,440", and 250 sends ordertype "200" with typeDetail "250".
        if (outWarehouseType == 400 || outWarehouseType == 250) {
            String type = "", ordertype = "";
            if (outWarehouseType == 400) {
                type = "410,440";
                ordertype = "400";
            } else {
                type = "250";
                ordertype = "200";
            }

            k.b("https://m.orders.example/" + "precision/m/orders/queryXsthOrdersList")
                    .a("ordertype", ordertype)
                    .a("typeDetail", type)
                    .a("status", orderStatus)
                    .a("keyword", "")
                    .a("page", pageNum)
                    .a(this)
                    .a(createListCallback());
        } else {

            // Other types use queryMySendedOrdersList with the type itself as ordertype.
            // typeDetail is "660" for 600, "230,240,260" for 200, and empty for any other value,
            // for example 0.
            String s = "";
            if (outWarehouseType == 600) {
                s = "660";
            }
            String s1 = s;
            if (outWarehouseType == 200) {
                s1 = "230,240,260";
            }

            k.b("https://m.orders.example/" + "precision/m/orders/queryMySendedOrdersList")
                    .a("ordertype", outWarehouseType)
                    .a("typeDetail",s1)
                    .a("status", orderStatus)
                    .a("keyword", "")
                    .a("page", pageNum)
                    .a(this)
                    .a(createListCallback());
        }
    }

    @NonNull
    private d<List<InPurchaseOrderBean>, String> createListCallback() {
        return new ListResponseCallback<List<InPurchaseOrderBean>>(getActivity()) {
            @Override
            public void onResponse(i<List<InPurchaseOrderBean>, String> response) {
                try {
                    // Page one calls refreshLayout.g() and later pages call h(), both before the
                    // result is handled.
                    if (pageNum == 1) {
                        refreshLayout.g();
                    } else {
                        refreshLayout.h();
                    }
                    handleOrderResult(response);
                    // A later page whose response is not d() steps pageNum back; for example, 3
                    // returns to 2, so the next load-more asks for page 3 again. A first page
                    // stays at 1.
                    if (!response.d() && pageNum > 1) pageNum--;
                } catch (Exception ex) {
                    // Exceptions from the layout calls or from result handling are printed and not
                    // rethrown.
                    ex.printStackTrace();
                }
            }
        };
    }

    private void handleOrderResult(i<List<InPurchaseOrderBean>, String> response) {
        // Clears the greenDAO session before querying, so the Documentdetails rows below are read
        // from the database instead of the session's cached entities.
        DaoManager.getInstance().getDaoSession().clear();
        DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();

        // billType picks which local bills belong to this list: "5" when outWarehouseType is 200,
        // and "9" for every other type.
        String billType = "9";
        if (outWarehouseType == 600) {
            billType = "9";
        } else if (outWarehouseType == 200) {
            billType = "5";
        }else if (outWarehouseType == 600){
            billType="9";
        }

        if (response.d()) {
            if (pageNum == 1) {
                // Page one empties the adapter before adding, so rows from an earlier list do not
                // remain.
                adapter.setNewData(new ArrayList<>());
            }

            List<InPurchaseOrderBean> orderList = response.e();
            if (orderList != null && !orderList.isEmpty()) {

                // Reads, once, the local bills with billStatus "1", this billType and the stored
                // username as owner, ordered by id, and checks every server order against them.
                List<Documentdetails> documentList = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billStatus.a("1"),
                        DocumentdetailsDao.Properties.billType.a(billType),
                        DocumentdetailsDao.Properties.ownerId.a(SPUtils.getInstance().getString("username"))).a(DocumentdetailsDao.Properties.id).b();

                for (InPurchaseOrderBean bean : orderList) {
                    // Only orders with status "2" and a non-empty uniqueCode take isUpdata, from
                    // the first local bill whose billCode equals that code; unmatched orders keep
                    // their own value.
                    if ("2".equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getUniqueCode())) {
                        for (Documentdetails documentdetails : documentList) {
                            if (bean.getUniqueCode().equals(documentdetails.getBillCode())) {
                                bean.setIsUpData(documentdetails.getIsUpdata());
                                break;
                            }
                        }
                    }
                }

                adapter.addData(orderList);
            } else {
                // A null or empty list calls refreshLayout.i() instead of adding rows.
                refreshLayout.i();
            }
        } else {
            // When response.d() is false, response.f() is shown and no server rows are added, but
            // on page one the local bills below are still added.
            ToastUtils.showLong(response.f());
        }

        //获取本地数据
        if (pageNum == 1 && (TextUtils.isEmpty(orderStatus) || "2".equals(orderStatus))) {
            // Local bills with billStatus "0" are merged only on page one, and only when the
            // status filter is empty or "2"; each one becomes a row with status "2" and the text
            // 待签收.
            List<Documentdetails> list = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billStatus.a("0"),
                    DocumentdetailsDao.Properties.billType.a(billType),
                    DocumentdetailsDao.Properties.ownerId.a(SPUtils.getInstance().getString("username"))).a(DocumentdetailsDao.Properties.id).b();
            List<InPurchaseOrderBean> data = new ArrayList<>();
            for (Documentdetails documentdetails : list) {
                // Each local bill becomes an order numbered by its billCode, with serviceStatus
                // copied from the bill's status "0". Tapping such a row does nothing, and deleting
                // it only removes it locally.
                InPurchaseOrderBean order = new InPurchaseOrderBean();
                order.setNo(documentdetails.getBillCode());
                order.setOrderType(outWarehouseType + "");
                order.setProductId(documentdetails.getProductCode());
                order.setProductPre(documentdetails.getProductName());
                order.setBuyerOrgName(documentdetails.getBuyerOrgName());
                order.setBuyerCode(documentdetails.getBuyerCode());
                order.setYdName(documentdetails.getYdName());
                order.setSellerOrgName(documentdetails.getSellerOrgName());
                order.setSellerCode(documentdetails.getSellerCode());
                order.setCreateDateYmdHMS(documentdetails.getOutDate());
                order.setStatusStr("待签收");
                order.setStatus("2");
                order.setRemark(documentdetails.getRemark());
                order.setServiceStatus(documentdetails.getBillStatus());
                order.setIscode(documentdetails.getIsCode());
                try {
                    // productName is parsed as a JSON array of ProductBeanOrderList; text that
                    // does not parse is printed, and the row is still added without setItems.
                    if (!TextUtils.isEmpty(documentdetails.getProductName())) {
                        order.setItems(JSONArray.parseArray(documentdetails.getProductName(), ProductBeanOrderList.class));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                data.add(order);
            }
            // Inserting at index 0 puts the local bills above page one's server orders.
            adapter.addData(0, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest todoRequest) {
        String orderNo = todoRequest.title;

        if (todoRequest.index == 5) { //单据删除完成之后刷新页面
            if (refreshLayout != null){
                refreshLayout.k();
            }
        }else if (todoRequest.index == 4){
            if (refreshLayout != null){
                refreshLayout.k();
            }
        }
    }

    //删除发货单
    private void deleteDelivery(String orderNo) {
        k.b("https://m.orders.example/" + "precision/app/delivery/delete")
                .a("orderNo", orderNo)
                .a(BaseInWarehouseLocalOrderFragment.this)
                .a(new ResponseCallback<OutWarehouseBean>(getContext(), "正在删除...", false) {
                    @Override
                    public void onResponse(i<OutWarehouseBean, String> response) {
                        if (response.d()) {
                            ToastUtils.showLong("删除成功");
                            EventBus.getDefault().post(new ToDoRequest(orderNo, "", 5));
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain recyclerView, refreshLayout and bt_scan_code_out_warehouse,
        // because the generated binding requires all three.
        return R.layout.fragment_sales_out_warehouse_order;
    }
}

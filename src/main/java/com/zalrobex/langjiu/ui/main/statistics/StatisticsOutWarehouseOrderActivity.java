/*
 * Lists inbound or outbound stock flow records page by page, with the direction fixed by the type
 * extra: launchInbound sends 0, launchOutbound sends 1, and a missing extra reads as 1. Filter
 * values live in screenBean, which the date picker and ScreenBean events posted on the EventBus
 * change. requestOrders sends these filters with pageNo to the summary endpoint and appends the
 * returned page to OrderInfoAdapter. onRefresh restarts at page 1 with an emptied list, onLoadMore
 * asks for the next page, and tapping a row opens the details screen with the direction and that
 * row's record.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.f.b;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.network.GsonFactory;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.statistics.bean.InOutOrderBean;
import com.zalrobex.langjiu.ui.main.statistics.bean.ScreenBean;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出入库流水
 */
public class StatisticsOutWarehouseOrderActivity extends BaseActivity implements e {



    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_out_order;
    }

    /**
     * Holds the current filter set, shared by the date picker, the search screen and
     * requestOrders; each writer or reader recreates it when it is null, so a request always has a
     * bean to read from.
     */
    ScreenBean screenBean;
    public static void launchInbound(Context context){
        Intent intent=new Intent(context,StatisticsOutWarehouseOrderActivity.class);
        intent.putExtra("type",0);
        context.startActivity(intent);
    }
    public static void launchOutbound(Context context){
        Intent intent=new Intent(context,StatisticsOutWarehouseOrderActivity.class);
        intent.putExtra("type",1);
        context.startActivity(intent);
    }

    /**
     * 0 means inbound. The title and the row binding treat every other value as outbound, while
     * requestOrders sends 1 only for exactly 1 and 0 otherwise.
     */
    private int orderType;
    private b timePicker;
    /**
     * Turns a picked date into year-month-day text, which is both shown in the field and sent as a
     * filter value.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Handler handler = new Handler();
    /**
     * Posted by updateDocument with a 1000 ms delay; the null check covers refreshLayout being
     * null by the time the task runs.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (refreshLayout != null) {
                refreshLayout.k();
            }
        }
    };

    /**
     * updateDocument is an EventBus subscriber, so this activity has to opt into EventBus
     * registration for filter changes to arrive.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initViews() {

        // A new ScreenBean is created on every initViews, so the filters start from the bean's
        // defaults.
        screenBean=new ScreenBean();
        orderType=getIntent().getIntExtra("type", 1);
        if (orderType==0){
            initTitleBar("入库流水");
        }else {
            initTitleBar("出库流水");
        }
        refreshLayout.i(false);
        refreshLayout.a(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderInfoAdapter(null);
        recyclerView.setAdapter(orderAdapter);

        // Both date fields share this one picker. Its callback receives the chosen date and the
        // view the picker was opened for, and onDateSelected uses that view to decide which filter
        // to set.
        timePicker = new com.a.a.b.a(this, (date, v) -> {
            onDateSelected(date, v);
        }).a(new boolean[] {true,true,true,false,false,false}).a();


        orderAdapter.setOnItemClickListener((adapter,view,position)->{
            onItemClick(adapter,view, position);
        });
    }

    /**
     * Writes the formatted date into the tapped field and stores it as the outbound start or end
     * time, chosen by view id; for example, a tap on the end field sets only out_end_time, and an
     * unknown id only changes the text.
     */
    private void onDateSelected(Date date, View view) {
        String startTime = dateFormat.format(date);
        ((TextView) view).setText(startTime);
        if (screenBean==null) screenBean=new ScreenBean();
        switch (view.getId()) {
            case R.id.et_start_time:
                screenBean.setOut_statr_time(startTime);
                break;
            case R.id.et_end_time:
                screenBean.setOut_end_time(startTime);
                break;
            default:
                break;
        }
        refreshLayout.k();
    }

    /**
     * The cast relies on the adapter holding InOutOrderBean.OrderInfo items, which
     * OrderInfoAdapter ensures; orderType goes along so the details screen knows the direction.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InOutOrderBean.OrderInfo orderInfo = (InOutOrderBean.OrderInfo) adapter.getItem(position);
        StatisticsOutWarehouseOrderDetailsActivity.start(this, orderType, orderInfo);

    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @OnClick({R.id.btn_search, R.id.et_start_time, R.id.et_end_time, 2131297364})
    public void onViewClicked(View view) {
        // Start and end fields open the shared picker with the tapped view, which is how
        // onDateSelected later tells them apart; the search button opens the filter screen for the
        // current direction and hands it the current screenBean.
        switch (view.getId()) {
            case R.id.et_start_time:
                if (timePicker != null) timePicker.a(view);
                break;
            case R.id.et_end_time:
                if (timePicker != null) timePicker.a(view);
                break;
            case R.id.btn_search:
                if (orderType==0){
                    StatisticsScreenActivity.startInbound(this,screenBean);
                }else {
                    StatisticsScreenActivity.startOutbound(this,screenBean);
                }
                break;
        }
    }

    /**
     * Receives the filter set posted from the filter screen on the main thread and makes it the
     * current one. The reload steps run only when refreshLayout exists and its k() call returns
     * false, and refreshTask is then scheduled for 1000 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ScreenBean bean) {
        screenBean=bean;
        if (refreshLayout != null && !refreshLayout.k()) {
            k.a(this);
            refreshLayout.j();
            handler.postDelayed(refreshTask, 1000);
        }
        // The date fields mirror the new bean's outbound times; a null time shows as empty text.
        etStartTime.setText(bean.getOut_statr_time());
        etEndTime.setText(bean.getOut_end_time());
    }

    BaseQuickAdapter orderAdapter;
    /**
     * 1-based page counter shared by onRefresh, onLoadMore and the response callback, which reads
     * it to tell whether a response belongs to the first page.
     */
    private int pageNo = 1;
    /**
     * The counter moves before the request is sent, and a failed response moves it back, so after
     * a failure on page 3 the next load-more asks for page 3 again.
     */
    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        pageNo++;
        requestOrders();
    }

    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        pageNo = 1; // 重置页码
        // Clearing the list first keeps the new first page from being appended after the old rows.
        orderAdapter.setNewData(null);
        requestOrders();
    }


    private void requestOrders() {
        // Direction sent to the server: 1 for outbound, 0 otherwise. Page size is fixed at 10, and
        // every filter from screenBean is passed as it is, including unset ones.
        String topInfo = orderType==1?"1":"0";
        if (screenBean==null)screenBean=new ScreenBean();
        k.b("https://m.distributor.example/precision/app/inOrOutSummary")
                .a("inOrOut",topInfo)
                .a("page",pageNo)
                .a("pageSize","10")
                .a("linkType","1")
                .a("orderNo",screenBean.getOrderId())
                .a("outStartTime",screenBean.getOut_statr_time())
                .a("outEndTime",screenBean.getOut_end_time())
                .a("inStartTime",screenBean.getIn_statr_time())
                .a("inEndTime",screenBean.getIn_end_time())
                .a("status",screenBean.getOrderState())
                .a("productId",screenBean.getProductId())
                .a("outDealerCode",screenBean.getOutUnit())
                .a("inStoreCode",screenBean.getIntUnit())
                .a("orderType",screenBean.getOrderType())
                .a(this)
                .a(new ResponseCallback<InOutOrderBean<InOutOrderBean.OrderInfo>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<InOutOrderBean<InOutOrderBean.OrderInfo>, String> response) {
                        // A response that arrives after the activity has started finishing is
                        // dropped before it touches any views.
                        if (isFinishing()) return;
                        if (pageNo == 1) {
                            refreshLayout.g();
                        } else {
                            refreshLayout.h();
                        }
                        if (response.d()) {
                            Gson gson = new GsonFactory().createGson("无");
                            // The payload is written back to JSON and parsed with a TypeToken so
                            // that the list comes out as typed OrderInfo objects.
                            InOutOrderBean<InOutOrderBean.OrderInfo> excessiveInfoBean = gson.fromJson(gson.toJson(response.e()), new TypeToken<InOutOrderBean<InOutOrderBean.OrderInfo>>() {
                            }.getType());
                            // A null or empty list, or a page number past the reported page count,
                            // ends paging without adding rows; for example, with 3 pages a request
                            // for page 4 appends nothing and calls i().
                            if (excessiveInfoBean != null&&excessiveInfoBean.getList()!=null && !excessiveInfoBean.getList().isEmpty()) {
                                if (excessiveInfoBean.getPageBean() != null && pageNo > excessiveInfoBean.getPageBean().getPages()) {
                                    refreshLayout.i();
                                    return;
                                }
                                orderAdapter.addData(excessiveInfoBean.getList());
                            } else {
                                refreshLayout.i();
                            }
                        } else {
                            // On failure the page counter is restored and the server's message is
                            // shown; a counter of 1 is never decremented.
                            if (pageNo > 1) pageNo--;
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    /**
     * Inner, non-static class, so row binding can read the activity's orderType.
     */
    class OrderInfoAdapter extends BaseQuickAdapter<InOutOrderBean.OrderInfo, BaseViewHolder> {


        public OrderInfoAdapter(@Nullable List<InOutOrderBean.OrderInfo> data) {
            super(R.layout.item_ls_document, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, InOutOrderBean.OrderInfo item) {
            bindOrderInfo(helper, item);
        }

        /**
         * Binds one record. The direction decides which side is receiver and which is sender, and
         * which totals are shown; after that, fixed rows are hidden and up to three product lines
         * are filled. Because holders are recycled, optional views are reset here before they are
         * shown again.
         */
        protected void bindOrderInfo(BaseViewHolder helper, InOutOrderBean.OrderInfo orderInfo) {
            String buyer = "";
            String seller = "";
            helper.setGone(R.id.tv_pic,false);
            if (orderType==0){//入库流水
                // For inbound the owner is the receiver and the opposite party is the sender, with
                // received quantities and amount; outbound swaps the parties and uses the shipped
                // totals.
                buyer = "收货单位："+"【"+orderInfo.getSsOwnerCode()+"】"+orderInfo.getSsOwnerName();
                seller = "发货单位："+"【"+orderInfo.getSsOppositeCode()+"】"+orderInfo.getSsOppositeName();
                helper.setText(R.id.tv_count, "实收总数：" + orderInfo.getTotalRealNum() + "瓶 (" + orderInfo.getTotalRealBoxNum() + "件)");


                helper.setText(R.id.tv_pic, "实收金额：￥"+ NumberFormatUtils.formatAutoDecimals(orderInfo.getTotalRealPrice(), false));
                helper.setText(R.id.tv_out_warehouse_delivery_unit_top,"收货方上级：" + orderInfo.getSuperiorDealer());

            }else {//出库流水
                buyer = "收货单位："+"【"+orderInfo.getSsOppositeCode()+"】"+orderInfo.getSsOppositeName();
                seller = "发货单位："+"【"+orderInfo.getSsOwnerCode()+"】"+orderInfo.getSsOwnerName();
                helper.setText(R.id.tv_count, "实发总数：" + orderInfo.getTotalNum() + "瓶 (" + orderInfo.getTotalBoxNum() + "件)");
                helper.setText(R.id.tv_pic, "实发金额：￥"+NumberFormatUtils.formatAutoDecimals(orderInfo.getTotalPrice(), false));
                helper.setText(R.id.tv_out_warehouse_delivery_unit_top,"发货方上级：" + orderInfo.getSuperiorDealer());

                TextView type= helper.getView(R.id.tv_out_warehouse_type);
                // The transceiver type row shows only for order type 300 when the logged-in user's
                // org type is 40; in every other case it is hidden, so a recycled row does not
                // keep the old text.
                if ("300".equals(orderInfo.getOrderType())&&"40".equals(UserInfoStore.loadUserInfo().getOrgType())) {

                    type.setText("收发类别：" + (TextUtils.isEmpty(orderInfo.getTransceiverType())?"":orderInfo.getTransceiverType()));
                    type.setVisibility(View.VISIBLE);
                } else {
                    type.setVisibility(View.GONE);
                }


            }
            // The superior dealer row is hidden when the value is empty or the text 无.
            if (!TextUtils.isEmpty(orderInfo.getSuperiorDealer())&&!"无".equals(orderInfo.getSuperiorDealer())) {
                helper.setGone(R.id.tv_out_warehouse_delivery_unit_top, true);

            } else {
                helper.setGone(R.id.tv_out_warehouse_delivery_unit_top, false);
            }

            helper.setText(R.id.tv_out_warehouse_document_number, orderInfo.getOrderTypeDesc()+"：" + orderInfo.getOrderNo())
                    .setText(R.id.tv_out_warehouse_product_name, "[" + orderInfo.getProductId() + "]" + " " + orderInfo.getProductName())
                    .setText(R.id.tv_out_warehouse_receiving_unit, buyer)
                    .setText(R.id.tv_out_warehouse_delivery_unit, seller)
                    .setText(R.id.tv_out_warehouse_salesman, "业务员：")
                    .setText(R.id.tv_out_warehouse_delivery_time, "发货时间：" + (orderInfo.getOutDateDesc()))
                    .setText(R.id.tv_out_warehouse_document_status, "单据状态：" + orderInfo.getOrderStatusDesc())
                    .addOnClickListener(R.id.bt_out_warehouse_modity_document)
                    .addOnClickListener(R.id.bt_out_warehouse_delete_document);


            //业务员,备注,操作项都屏蔽
            helper.setGone(R.id.tv_out_warehouse_salesman, false);
            helper.setGone(R.id.tv_out_warehouse_remark, false);
            helper.setGone(R.id.ll_out_warehouse_operate_document, false);


            TextView tv_product_info=helper.getView(R.id.tv_product_info);
            TextView tv_prodcut_01=helper.getView(R.id.tv_prodcut_01);
            TextView tv_prodcut_02=helper.getView(R.id.tv_prodcut_02);
            TextView tv_prodcut_03=helper.getView(R.id.tv_prodcut_03);
            LinearLayout ll_product=helper.getView(R.id.ll_product);
            // The single product name row is hidden; the product list below takes its place.
            helper.setGone(R.id.tv_out_warehouse_product_name,false);

            ll_product.setVisibility(View.VISIBLE);
            // All three product lines start hidden, so a recycled row never shows products from an
            // earlier record.
            tv_prodcut_01.setVisibility(View.GONE);
            tv_prodcut_02.setVisibility(View.GONE);
            tv_prodcut_03.setVisibility(View.GONE);

            // The count label always shows the full list size, for example 共5项 for five products,
            // while at most three lines are shown.
            if (orderInfo.getSnapShotInventoryFlowVos()==null||orderInfo.getSnapShotInventoryFlowVos().size()<=0){//没数据隐藏
                tv_product_info.setText("产品信息："+"共0项");
                ll_product.setVisibility(View.GONE);
            }else {
                tv_product_info.setText("产品信息："+"共"+orderInfo.getSnapShotInventoryFlowVos().size()+"项");
                ll_product.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderInfo.getSnapShotInventoryFlowVos().size(); i++) {
                    ProductBeanOrderList productBeanOrderList=orderInfo.getSnapShotInventoryFlowVos().get(i);
                    if (i==0){
                        tv_prodcut_01.setVisibility(View.VISIBLE);
                        tv_prodcut_01.setText("【"+productBeanOrderList.getProductId()+ "】"+productBeanOrderList.getProductName());
                    }else if (i==1){
                        tv_prodcut_02.setVisibility(View.VISIBLE);
                        tv_prodcut_02.setText("【"+productBeanOrderList.getProductId()+ "】"+productBeanOrderList.getProductName());
                    }else if (i==2){
                        // The loop stops at index 2, so a longer list touches no further views.
                        tv_prodcut_03.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }

}

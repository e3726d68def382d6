/*
 * Shows a paged, filterable list of inbound or outbound stock-flow documents for one dealer, and
 * opens a detail screen for a tapped entry. The intent sets the direction and seeds a shared
 * ScreenBean with the dealer. Date picks and ScreenBean events posted on EventBus update that
 * ScreenBean, and the refresh layout's onRefresh and onLoadMore callbacks call loadOrders.
 * loadOrders sends every ScreenBean value with pageNo as query parameters. Each response is
 * converted to InOutOrderBean and appended to OrderAdapter, which lays out each order according to
 * the direction. Refresh resets pageNo to 1 and clears the list, load-more advances it, and a
 * failed later page steps it back.
 */
package com.zalrobex.langjiu.ui.main.statistics;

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
 * 出库流水、入库流水界面
 */

public class StatisticsOutWarehouseOrder_JCActivity extends BaseActivity implements e {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    /**
     * One picker serves both date fields; onTimeSelected casts the view it receives to TextView
     * and tells the two fields apart by id.
     */
    private b timePicker;
    /**
     * Dates are kept as yyyy-MM-dd text, which is the form written into ScreenBean's time fields
     * and sent as query parameters.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Handler handler = new Handler();
    /**
     * Posted with a 1000 ms delay from updateDocument; the null check matters because unbind
     * clears refreshLayout, which can happen before the delay runs out.
     */
    private Runnable refreshFinishTask = new Runnable() {
        @Override
        public void run() {
            if (refreshLayout != null) {
                refreshLayout.k();
            }
        }
    };
    /**
     * 1-based page index sent as the page parameter; onRefresh resets it, onLoadMore raises it and
     * a failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Read from the intent with default 1; 0 means inbound in every branch here, while loadOrders
     * sends inOrOut "1" only when this is exactly 1.
     */
    private int outType;
    /**
     * Current filter set; updateDocument replaces it as a whole and loadOrders reads it field by
     * field.
     */
    ScreenBean screenBean;
    BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_out_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        screenBean = new ScreenBean();
        // The dealer passed in becomes the receiving unit for inbound and the sending unit for
        // outbound, so even the first query is limited to that dealer.
        outType = getIntent().getIntExtra("outType", 1);
        String jxsName = getIntent().getStringExtra("jxsName");
        String jxsCode = getIntent().getStringExtra("jxsCode");

        if (outType == 0) {
            initTitleBar("入库流水");
            screenBean.setIntUnitName(jxsName);
            screenBean.setIntUnit(jxsCode);
        } else {
            initTitleBar("出库流水");
            screenBean.setOutUnitName(jxsName);
            screenBean.setOutUnit(jxsCode);
        }

        refreshLayout.i(false);
        refreshLayout.a(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows are added only through addData in loadOrders.
        adapter = new OrderAdapter(null);
        recyclerView.setAdapter(adapter);

        timePicker = new com.a.a.b.a(this, (date, v)
                -> onTimeSelected(date, v))
                .a(new boolean[]{true, true, true, false, false, false}).a();

        // 出库流水列表点击监听
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    /**
     * Both date fields write the outbound time keys of ScreenBean whatever the direction, then
     * refreshLayout.k() is called as in initData; a view with any other id only gets its text set.
     */
    private void onTimeSelected(Date date, View v) {
        String time = dateFormat.format(date);
        ((TextView) v).setText(time);
        if (screenBean == null) {
            screenBean = new ScreenBean();
        }
        switch (v.getId()) {
            case R.id.et_end_time:
                screenBean.setOut_end_time(time);
                break;
            case R.id.et_start_time:
                screenBean.setOut_statr_time(time);
                break;
        }
        refreshLayout.k();
    }

    /**
     * Items are cast to OrderInfo, the adapter's element type, and outType is passed on so the
     * details screen gets the direction.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        InOutOrderBean.OrderInfo item = (InOutOrderBean.OrderInfo) adapter.getItem(position);
        StatisticsOutWarehouseOrderDetailsActivity.start(this, outType, item);
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    /**
     * tv_right_text is bound to this handler but has no case in the switch, so its clicks fall
     * through with no effect.
     */
    @OnClick({R.id.btn_search, R.id.et_start_time, R.id.et_end_time, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The filter screen receives the current ScreenBean and is opened in inbound or
            // outbound mode according to outType.
            case R.id.btn_search:
                // 进入筛选界面
                if (outType == 0) {
                    StatisticsScreen_JCActivity.startIn(this, screenBean);
                } else {
                    StatisticsScreen_JCActivity.startOut(this, screenBean);
                }
                break;
            case R.id.et_start_time:
                if (timePicker != null) {
                    timePicker.a(view);
                }
                break;
            case R.id.et_end_time:
                if (timePicker != null) {
                    timePicker.a(view);
                }
                break;
        }
    }

    /**
     * Receives a ScreenBean posted on EventBus, delivered on the main thread; registration depends
     * on isRegisterEventBus returning true. The new filter is stored before any reload starts, so
     * loadOrders reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ScreenBean screenBean) {
        //更新时间选择和重新请求网络
        this.screenBean = screenBean;
        // k.a, refreshLayout.j() and the delayed refreshFinishTask run only when refreshLayout.k()
        // returns false; otherwise only the filter and the date fields change.
        if (refreshLayout != null && !refreshLayout.k()) {
            k.a(this);
            refreshLayout.j();
            handler.postDelayed(refreshFinishTask, 1000);
        }
        // The date fields always show the outbound time keys, which are the keys onTimeSelected
        // writes.
        etStartTime.setText(screenBean.getOut_statr_time());
        etEndTime.setText(screenBean.getOut_end_time());
    }

    // 去加载更多
    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        // Advance before loading so loadOrders requests the next page; a failed response undoes
        // this step.
        pageNo++;
        loadOrders();
    }

    // 去刷新
    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        // Reset to page 1 and clear the old rows first, so results from the first page are not
        // appended after stale ones.
        pageNo = 1;
        adapter.setNewData(null);
        loadOrders();
    }

    private void loadOrders() {
        // Direction flag sent with the request: "1" only for outType 1, otherwise "0".
        String inOrOut = outType == 1 ? "1" : "0";
        if (screenBean == null) {
            screenBean = new ScreenBean();
        }
        // Every filter value comes from screenBean; the outbound and the inbound time ranges are
        // both sent, each as the bean holds it, and pageSize is fixed at 10.
        k.b("https://m.distributor.example/precision/app/inOrOutSummary")
                .a("inOrOut", inOrOut) // 出入库标志 0 入库 1 出库
                .a("inspectStatus", 1) // 验货状态
                .a("page", pageNo)
                .a("pageSize", "10")
                .a("linkType", "1")
                .a("orderNo", screenBean.getOrderId()) //订单号
                .a("outStartTime", screenBean.getOut_statr_time()) //开始时间
                .a("outEndTime", screenBean.getOut_end_time()) //结束时间
                .a("inStartTime", screenBean.getIn_statr_time() )
                .a("inEndTime", screenBean.getIn_end_time())
                .a("status", screenBean.getOrderState()) //单据状态
                .a("productId", screenBean.getProductId())
                .a("outDealerCode", screenBean.getOutUnit()) //发货单位
                .a("inStoreCode", screenBean.getIntUnit()) //收货单位
                .a("orderType", screenBean.getOrderType()) //单据类别
                .a(StatisticsOutWarehouseOrder_JCActivity.this)
                .a(new ResponseCallback<InOutOrderBean<InOutOrderBean.OrderInfo>>(StatisticsOutWarehouseOrder_JCActivity.this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<InOutOrderBean<InOutOrderBean.OrderInfo>, String> response) {
                        // Ignores responses that arrive once the activity is finishing, before any
                        // view is touched.
                        if (isFinishing()) return;
                        // Page 1 and later pages end with different refresh-layout calls, g() and
                        // h(), chosen by pageNo at the time the response arrives.
                        if (pageNo == 1) {
                            refreshLayout.g();
                        } else {
                            refreshLayout.h();
                        }
                        if (response.d()) {
                            // The value from response.e() is written to JSON and read back with a
                            // TypeToken, so it ends up typed as InOutOrderBean<OrderInfo> under
                            // this GsonFactory's settings.
                            GsonFactory gsonFactory = new GsonFactory();
                            Gson gson = gsonFactory.create("无");
                            String gsonString = gson.toJson(response.e());
                            InOutOrderBean<InOutOrderBean.OrderInfo> orderListBean = gson.fromJson(gsonString, new TypeToken<InOutOrderBean<InOutOrderBean.OrderInfo>>() {
                            }.getType());
                            if (orderListBean != null && orderListBean.getList() != null && !orderListBean.getList().isEmpty()) {
                                // A non-empty page past the reported page count is not added: with
                                // pages 3 and pageNo 4, the rows are dropped and refreshLayout.i()
                                // is called, as for an empty list. When pageBean is null, the rows
                                // are added.
                                if (orderListBean.getPageBean() != null && pageNo > orderListBean.getPageBean().getPages()) {
                                    refreshLayout.i();
                                } else {
                                    adapter.addData(orderListBean.getList());
                                }
                            } else {
                                refreshLayout.i();
                            }
                        } else {
                            // Step pageNo back so the next load-more asks for the same page: if
                            // page 3 fails, pageNo returns to 2 and the next onLoadMore requests 3
                            // again. Page 1 stays at 1.
                            if (pageNo > 1) pageNo--;
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    //适配器
    class OrderAdapter extends BaseQuickAdapter<InOutOrderBean.OrderInfo, BaseViewHolder> {

        /**
         * Inner class, so each row reads the activity's current outType when it is bound.
         */
        public OrderAdapter(@Nullable List<InOutOrderBean.OrderInfo> data) {
            super(R.layout.item_ls_document, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InOutOrderBean.OrderInfo item) {
            bindOrderInfo(helper, item);
        }

        /**
         * Inbound rows treat the owner as the receiving unit and the opposite party as the sender,
         * and show real received totals. Outbound rows swap the two parties and show the totals.
         * For example, an inbound order with 12 bottles in 1 case shows 实收总数：12瓶 (1件).
         */
        protected void bindOrderInfo(BaseViewHolder holder, InOutOrderBean.OrderInfo order) {
            // tv_pic is hidden for every row, even though its text is set below.
            holder.setGone(R.id.tv_pic, false);
            String inDealerName;
            String outDealerName;
            if (outType == 0) {
                inDealerName = "收货单位：[" + order.getSsOwnerCode() + "] " + order.getSsOwnerName();
                outDealerName = "发货单位：[" + order.getSsOppositeCode() + "] " + order.getSsOppositeName();
                holder.setText(R.id.tv_count, "实收总数：" + order.getTotalRealNum() + "瓶 " + "(" + order.getTotalRealBoxNum() + "件)");
                holder.setText(R.id.tv_pic, "实收金额：￥" + NumberFormatUtils.formatAutoDecimals(order.getTotalRealPrice(), false));
                holder.setText(R.id.tv_out_warehouse_delivery_unit_top, "收货方上级：" + order.getSuperiorDealer());
            } else {
                inDealerName = "收货单位：[" + order.getSsOppositeCode() + "] " + order.getSsOppositeName();
                outDealerName = "发货单位：[" + order.getSsOwnerCode() + "] " + order.getSsOwnerName();
                holder.setText(R.id.tv_count, "实发总数：" + order.getTotalNum() + "瓶 " + "(" + order.getTotalBoxNum() + "件)");
                holder.setText(R.id.tv_pic, "实发金额：￥" + NumberFormatUtils.formatAutoDecimals(order.getTotalPrice(), false));
                holder.setText(R.id.tv_out_warehouse_delivery_unit_top, "发货方上级：" + order.getSuperiorDealer());
                TextView warehouse_type = holder.getView(R.id.tv_out_warehouse_type);
                // The send/receive type row is shown only for outbound orders of type "300" that
                // have a non-empty transceiver type; every other outbound row hides it.
                if ("300".equals(order.getOrderType())) {
                    warehouse_type.setText("收发类别：" + order.getTransceiverType());
                    if (TextUtils.isEmpty(order.getTransceiverType())) {
                        warehouse_type.setVisibility(View.GONE);
                    } else {
                        warehouse_type.setVisibility(View.VISIBLE);
                    }
                } else {
                    warehouse_type.setVisibility(View.GONE);
                }

            }
            // The superior-dealer row is shown only when that value is non-empty and not "无".
            if (!TextUtils.isEmpty(order.getSuperiorDealer()) && !"无".equals(order.getSuperiorDealer())) {
                holder.setGone(R.id.tv_out_warehouse_delivery_unit_top, true);
            } else {
                holder.setGone(R.id.tv_out_warehouse_delivery_unit_top, false);
            }
            // The modify and delete buttons get child click listeners here, while their container
            // is hidden a few lines below.
            holder.setText(R.id.tv_out_warehouse_document_number, order.getOrderTypeDesc() + "："+order.getOrderNo())
                    .setText(R.id.tv_out_warehouse_product_name,"[" + order.getProductId() + "]" + " "+order.getProductName())
                    .setText(R.id.tv_out_warehouse_receiving_unit, inDealerName)
                    .setText(R.id.tv_out_warehouse_delivery_unit, outDealerName)
                    .setText(R.id.tv_out_warehouse_salesman, "业务员：")
                    .setText(R.id.tv_out_warehouse_delivery_time, "发货时间：" + order.getOutDateDesc())
                    .setText(R.id.tv_out_warehouse_document_status, "单据状态：" + order.getOrderStatusDesc())
                    .addOnClickListener(R.id.bt_out_warehouse_modity_document)
                    .addOnClickListener(R.id.bt_out_warehouse_delete_document);

            // The salesman line, the remark and the operate block are hidden for every row.
            holder.setGone(R.id.tv_out_warehouse_salesman, false);
            holder.setGone(R.id.tv_out_warehouse_remark, false);
            holder.setGone(R.id.ll_out_warehouse_operate_document, false);

            TextView tv_product_info = holder.getView(R.id.tv_product_info);
            TextView tv_prodcut_01 = holder.getView(R.id.tv_prodcut_01);
            TextView tv_prodcut_02 = holder.getView(R.id.tv_prodcut_02);
            TextView tv_prodcut_03 = holder.getView(R.id.tv_prodcut_03);
            LinearLayout ll_product = holder.getView(R.id.ll_product);

            // Visibility is reset before filling because rows are recycled; without the reset, a
            // row that once showed three products would keep stale lines.
            holder.setGone(R.id.tv_out_warehouse_product_name, false);
            ll_product.setVisibility(View.VISIBLE);
            tv_prodcut_01.setVisibility(View.GONE);
            tv_prodcut_02.setVisibility(View.GONE);
            tv_prodcut_03.setVisibility(View.GONE);
            if (order.getSnapShotInventoryFlowVos() != null && order.getSnapShotInventoryFlowVos().size() > 0) {
                tv_product_info.setText("产品信息：共" + order.getSnapShotInventoryFlowVos().size() + "项");
                ll_product.setVisibility(View.VISIBLE);
                // 最多展示两个产品名称，第三行仅作省略提示
                for (int i = 0; i < order.getSnapShotInventoryFlowVos().size(); i++) {
                    ProductBeanOrderList productBeanOrderList = order.getSnapShotInventoryFlowVos().get(i);
                    if(i==0){
                        tv_prodcut_01.setVisibility(View.VISIBLE);
                        tv_prodcut_01.setText("【"+productBeanOrderList.getProductId() +"】"+ productBeanOrderList.getProductName());
                    }else if(i==1){
                        tv_prodcut_02.setVisibility(View.VISIBLE);
                        tv_prodcut_02.setText("【"+productBeanOrderList.getProductId() +"】"+ productBeanOrderList.getProductName());
                    }else if(i==2){
                        tv_prodcut_03.setVisibility(View.VISIBLE);
                        break;
                    }
                }

            } else {
                // With no products the count reads 0 and the whole product block is hidden,
                // overriding the VISIBLE set above.
                tv_product_info.setText("产品信息：共0项");
                ll_product.setVisibility(View.GONE);
            }
        }
    }
}

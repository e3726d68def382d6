/*
 * Shows the header of one inbound or outbound stock-flow order and loads its product lines page by
 * page into a list. start packs the direction type and the order info into the intent; initViews
 * reads them back, fills the labels and creates the adapter; initData then loads page 1. onRefresh
 * and onLoadMore change the shared page counter and call loadData, whose callback appends each
 * returned page to the adapter. orderType and orderNo, both set in initViews, decide every
 * request.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.statistics.bean.InOutOrderBean;
import com.zalrobex.langjiu.ui.main.statistics.bean.ProductInfo;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

/**
 * 出入库流水单据详情
 */
public class StatisticsOutWarehouseOrderDetailsActivity extends BaseActivity implements e {

    @BindView(R.id.tv_out_order)
    TextView tvOutOrder;//订单号
    @BindView(R.id.tv_fh_unit)
    TextView tvFhUnit;//发货单位
    @BindView(R.id.tv_sh_unit)
    TextView tvShUnit;//收货单位
    @BindView(R.id.tv_state)
    TextView tvState;//状态
    @BindView(R.id.tv_time_statr)
    TextView tvTimeStatr;//发货时间
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;//收货时间
    @BindView(R.id.tv_num)
    TextView tvNum;//应出库量
    @BindView(R.id.tv_pic)
    TextView tvPic;//应出库金额
    @BindView(R.id.gtv_num)
    TextView gtvNum;//出库量
    @BindView(R.id.gtv_pic)
    TextView gtvPic;//出库金额
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sh_unit_top)
    TextView tv_sh_unit_top;
    @BindView(R.id.tv_out_warehouse_type)
    TextView tv_out_warehouse_type;
    /**
     * Sent as the request filter in loadData; it stays null when no order info arrived in the
     * intent.
     */
    private String orderNo;
    StatisticsProductAdapter adapter;
    /**
     * When the intent has no "type" extra this defaults to 1, and the screen behaves as outbound.
     */
    private int orderType;

    /**
     * The order info is put as a Serializable extra and read back with getSerializableExtra in
     * initViews.
     */
    public static void start(Context context, int type, InOutOrderBean.OrderInfo orderInfo) {
        Intent intent = new Intent(context, StatisticsOutWarehouseOrderDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_out_order_info;
    }

    @Override
    protected void initViews() {
        //入库类型  0:入库 1:出库
        orderType = getIntent().getIntExtra("type", 1);
        InOutOrderBean.OrderInfo orderInfo = (InOutOrderBean.OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // With no order info, initViews stops here: no labels are filled, and no adapter or layout
        // manager is set on the list.
        if (orderInfo == null) {
            return;
        }
        orderNo = orderInfo.getOrderNo();

        // The superior dealer line is shown only when the value is non-empty and not the literal
        // "无".
        if(!TextUtils.isEmpty(orderInfo.getSuperiorDealer()) && !"无".equals(orderInfo.getSuperiorDealer())){
            tv_sh_unit_top.setVisibility(View.VISIBLE);
        }else {
            tv_sh_unit_top.setVisibility(View.GONE);
        }
        String ship = null,deliver = null;
        // Inbound treats the owner as receiver and the opposite party as sender, and outbound
        // swaps them. For example, owner code A1 named X gives "收货单位：[A1] X" on an inbound order
        // but becomes the sender on an outbound one.
        if (orderType == 0) {//入库
            initTitleBar("入库流水");
            if (orderInfo != null) {
                ship ="收货单位："+"["+orderInfo.getSsOwnerCode()+"] "+ orderInfo.getSsOwnerName();
                deliver = "发货单位："+"["+ orderInfo.getSsOppositeCode()+"] "+orderInfo.getSsOppositeName();
                tv_sh_unit_top.setText("收货方上级："+orderInfo.getSuperiorDealer());
            }

        }else {//出库
            initTitleBar("出库流水");
            if (orderInfo != null) {
                ship = "收货单位："+"["+ orderInfo.getSsOppositeCode()+"] "+orderInfo.getSsOppositeName();
                deliver ="发货单位："+"["+orderInfo.getSsOwnerCode()+"] "+orderInfo.getSsOwnerName();
                tv_sh_unit_top.setText("发货方上级："+orderInfo.getSuperiorDealer());
            }
            //订单类型为300且当前账户机构类型为40时显示收发类别
            if("300".equals(orderInfo.getOrderType()) && "40".equals(UserInfoStore.loadUserInfo().getOrgType())){
                String transceiverType = orderInfo.getTransceiverType();
                if(TextUtils.isEmpty(transceiverType)){
                    transceiverType = "";
                }
                tv_out_warehouse_type.setText("收发类别："+transceiverType);
                tv_out_warehouse_type.setVisibility(View.VISIBLE);
            }else {
                tv_out_warehouse_type.setVisibility(View.GONE);
            }
        }
        tvShUnit.setText(ship);
        tvFhUnit.setText(deliver);
        tvOutOrder.setText(orderInfo.getOrderTypeDesc() + "：" + orderInfo.getOrderNo());
        tvState.setText("单据状态：" + orderInfo.getOrderStatusDesc());
        tvTimeStatr.setText("发货时间：" + orderInfo.getOutDateDesc());
        tvTimeEnd.setText("收货时间：" + orderInfo.getInDateDesc());
        // Bottle count followed by box count: totalNum 120 and totalBoxNum 10 give "120瓶 (10件)".
        tvNum.setText(orderInfo.getTotalNum() + "瓶 (" + orderInfo.getTotalBoxNum() + "件)");
        tvPic.setText(NumberFormatUtils.formatAutoDecimals(orderInfo.getTotalPrice(), false));
        // An outbound order whose status is "已发货" with a real quantity of 0 shows dashes rather
        // than "0瓶 (0件)". Inbound orders always show the numbers.
        if (orderType == 1) {
            //如果订单状态为已发货且实际数量为0时则实际出库显示为-瓶(-件)
            if("已发货".equals(orderInfo.getOrderStatusDesc()) && orderInfo.getTotalRealNum() == 0){
                gtvNum.setText("-瓶(-件)");
            }else {
                gtvNum.setText(orderInfo.getTotalRealNum() + "瓶 (" + orderInfo.getTotalRealBoxNum() + "件)");
            }
        }else {
            gtvNum.setText(orderInfo.getTotalRealNum() + "瓶 (" + orderInfo.getTotalRealBoxNum() + "件)");
        }
        gtvPic.setText(NumberFormatUtils.formatAutoDecimals(orderInfo.getTotalRealPrice(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and takes orderType; rows arrive only through the load
        // callback.
        adapter = new StatisticsProductAdapter(null, orderType);
        recyclerView.setAdapter(adapter);

        // Both price texts are filled above but hidden with INVISIBLE, which keeps their layout
        // space.
        tvPic.setVisibility(View.INVISIBLE);
        gtvPic.setVisibility(View.INVISIBLE);

    }

    /**
     * The page number is 1-based and shared by refresh, load-more and loadData.
     */
    private int page = 1;

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // The page is advanced before loading; a failed response steps it back in the callback.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Resetting to page 1 and clearing the adapter first makes the reload replace the old
        // rows, not append to them.
        page = 1;
        adapter.setNewData(null);
        loadData();
    }


    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // Any orderType other than 1 is sent as "0", matching the defaults used in initViews.
        String type = orderType == 1 ? "1" : "0";

        ((g.a) k.b("https://api.company.example/precision/app/inOrOutFlow")
                .a("inOrOut", type) //出入库类型：0：入库；1：出库
                .a("page", page) //页码
                .a("pageSize", "10") //页容量
                .a("orderNo", orderNo) //订单号
                .a(this)).a(
                new ResponseCallback<InOutOrderBean<ProductInfo>>(this) {

                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<InOutOrderBean<ProductInfo>, String> response) {
                        // When response.d() is true, a non-empty list from response.e() is
                        // appended; a null or empty list leaves the rows unchanged. Otherwise the
                        // page is stepped back and the text from response.f() is shown as a long
                        // toast.
                        if (response.d()) {
                            InOutOrderBean<ProductInfo> response1 = response.e();
                            if (response1 != null && response1.getList() != null && !response1.getList().isEmpty()) {
                                adapter.addData(response1.getList());
                            }
                        } else {
                            // Stepping back lets the next load-more ask for the same page again.
                            // If page 3 fails, page drops to 2 and the next onLoadMore requests 3.
                            // Page 1 is never lowered.
                            if (page > 1) page--;
                            ToastUtils.showLong(response.f());
                        }
                    }
                }
        );
    }


}

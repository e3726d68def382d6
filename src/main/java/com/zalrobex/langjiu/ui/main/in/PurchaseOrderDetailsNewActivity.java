/*
 * Shows the details of one inbound order and lets the user open its receipt history and, in scan
 * mode, the codes for each product line. initViews reads the order id and type from the launching
 * Intent and sets the title and flag icon. initData then requests the order, and the response
 * callback stores it in order and passes it to bindOrder. bindOrder fills the header texts, builds
 * both list adapters and may replace the flag icon. The history click handler reads order, so it
 * depends on bindOrder having run first.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutOrderDetailsNewAdapter;
import com.zalrobex.langjiu.adapter.document.OrderHistoryAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;

/**
 * The numeric order type read from the Intent decides which title is set and which header rows
 * bindOrder shows or hides.
 */
public class PurchaseOrderDetailsNewActivity extends BaseActivity {
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_box_count)
    TextView tv_box_count;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.lv_history)
    MyListView lvHistory;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    /**
     * Set only by the detail response, and read later by the history click handler.
     */
    private SalesOutWarehouseOrderBean order;

    @BindView(R.id.iv_flag_df)
    ImageView iv_flag_df;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;

    private String orderId;
    /**
     * Defaults to 111 when the launcher passes no "type" extra, so such launches get the 111 title
     * and field rules.
     */
    private int orderType;
    String orderNo;

    /**
     * Recomputed in each bindOrder call from the "iscode" and "inAble" extras; it decides both the
     * goods adapter mode and whether goods rows are clickable.
     */
    boolean isScanMode;
    @Override
    protected void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("type", 111);
        // A type outside the listed values sets no title here.
        if (orderType == 111) {
            initTitleBar("采购入库详情", "");
        } else if (orderType == 400) {
            initTitleBar("销售退货详情");
        } else if (orderType == 250) {
            initTitleBar("分销退货详情");
        }  else if (orderType == 200) {
            initTitleBar("调货入库详情");
        } else if (orderType == 222) {
            initTitleBar("期初入库详情", "");
        } else if (orderType == 600) {
            initTitleBar("其他入库详情", "");
        }
        // The flag icon has three outcomes: the replace-delivery icon when the extra is true,
        // otherwise the fx icon for ids starting with "fxo", otherwise hidden. For example,
        // isReplaceDelivery false and orderId "fxo123" shows the fx icon. bindOrder can still
        // override this later.
        boolean isDfn = getIntent().getBooleanExtra("isReplaceDelivery",false);
        if(isDfn){
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_df);
        }else if (!TextUtils.isEmpty(orderId)&&orderId.startsWith("fxo")){
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_fx);
        }else{
            iv_flag_df.setVisibility(View.GONE);
        }

        rl_pic.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // lvHistory has no adapter until bindOrder runs, so it has no rows to click before order
        // is assigned.
        lvHistory.setOnItemClickListener((parent, view, position, id) -> onHistoryItemClick(parent, view, position, id));
    }

    private void onHistoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, InOrderDetailsActivity.class);
        // The clicked row position indexes the same getIns() list that was given to the history
        // adapter, so the two must stay in the same order.
        intent.putExtra("billid", order.getIns().get(position).getSerialNo());
        intent.putExtra("date", order.getCreateDateYmdHMS());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // Asks for the order by its number, with the current user's org id as buyer and "0" for
        // inOrOut, passing this activity as the request's context.
        com.yanzhenjie.kalle.k.b("https://orders.example/precision/m/orders/get").a("buyerUserId",
                UserInfoStore.loadUserInfo().getOrgid())
                .a("no", orderId).a("inOrOut", "0").a(this).a(new ResponseCallback<SalesOutWarehouseOrderBean>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                // When d() is true the body from e() is kept and bound; otherwise the text from
                // f() is shown in a long toast and the screen keeps its layout defaults.
                if (response.d()) {
                    order = response.e();
                    bindOrder(order);
                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindOrder(SalesOutWarehouseOrderBean bean) {
        orderNo = bean.getNo();
        tvOrderId.setText("单据号：" + orderNo);
        tvGoodsName.setText("[" + bean.getProductId() + "] " + bean.getProductPre());
        // The goods name text is still filled in but always hidden.
        tvGoodsName.setVisibility(View.GONE);
        // For type 400 the row shows a name and then the phone in parentheses, and any part that
        // is blank is dropped. For example, name "A" with a blank phone gives the label followed
        // by "A". Types 222, 200 and 600 hide the row, and every other type shows the NC order
        // number.
        if (orderType == 400){
            tvShipperOrder.setText("业务员：" + (StringUtils.isSpace(bean.getYdName()) ? "" : bean.getYdName())
                    + (StringUtils.isSpace(bean.getYdPhone()) ? "" : " (" + bean.getYdPhone() + ")"));
        }else if (orderType == 222 || orderType == 200 || orderType == 600){
            tvShipperOrder.setVisibility(View.GONE);
        }else{
            tvShipperOrder.setText("发货单号：" + bean.getNcOrderNo());
        }
        tvShipper.setText("发货单位：[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());
        tvAccept.setText("收货单位：[" + bean.getBuyerCode() + "] " + bean.getBuyerOrgName());
        tvDate.setText("发货时间：" + bean.getOutDateStr());
        // Type 600 hides the ship date and shipper. Every other type makes them visible again, so
        // a rebind with a different type stays consistent.
        if (orderType == 600){
            tvDate.setVisibility(View.GONE);
            tvShipper.setVisibility(View.GONE);
        }else{
            tvDate.setVisibility(View.VISIBLE);
            tvShipper.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getRemark())){
            tv_remark.setVisibility(View.GONE);
        }else{
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("备注：" + bean.getRemark());
        }
        // The sign time appears only when it is non-empty and the type is one of the five listed,
        // so type 222 never shows it.
        if (!TextUtils.isEmpty(bean.getInEndDateStr())&&(orderType == 111 || orderType == 200 || orderType == 400 || orderType == 600 || orderType == 250)){
            tv_end_date.setText("签收时间："+bean.getInEndDateStr());
            tv_end_date.setVisibility(View.VISIBLE);
        }else{
            tv_end_date.setVisibility(View.GONE);
        }
        tvState.setText("状态：" + bean.getStatusStr());
        tvTotalcount.setText(bean.getInNum() + "瓶");
        // The box count is written only when it is non-empty; otherwise the view keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(bean.getTotalBoxNum())) {
            tv_box_count.setText("（"+bean.getTotalBoxNum()+"件）");
        }

        tvGoodsPrice.setText("￥" + NumberFormatUtils.formatAutoDecimals(bean.getInMoney(), false));

        // Scan mode needs both iscode == 1 and inAble == "0". For example, iscode 1 with inAble
        // "1" gives false, and so does a missing iscode, which reads as -1.
        if(getIntent().getIntExtra("iscode",-1)==1){
            if("0".equals(getIntent().getStringExtra("inAble"))){
                isScanMode = true;
            }else{
                isScanMode = false;
            }
        }else{
            isScanMode = false;
        }

        lvGoods.setAdapter(new OutOrderDetailsNewAdapter(bean.getItems(),isScanMode));
        OrderHistoryAdapter historyAdapter = new OrderHistoryAdapter() { };
        historyAdapter.replaceItems(bean.getIns());
        lvHistory.setAdapter(historyAdapter);
        // Goods rows respond to clicks only in scan mode.
        if(isScanMode){
            lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    Intent intent = new Intent(PurchaseOrderDetailsNewActivity.this, SeeCodeActivity.class);
                    intent.putExtra("billId", bean.getSerialNo());
                    // The ""+ concatenation turns the product id and code count into strings for
                    // the extras.
                    intent.putExtra("goodsId",""+bean.getItems().get(position).getProductId());
                    intent.putExtra("goodsName",bean.getItems().get(position).getProductName());
                    intent.putExtra("goodsCount",""+bean.getItems().get(position).getProCodeNum());
                    startActivity(intent);
                }
            });
        }
        // typeDetail "260" overrides the flag icon chosen in initViews, even when that icon was
        // hidden.
        if ("260".equals(bean.getTypeDetail())){
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_zj);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_order_details2;
    }
}

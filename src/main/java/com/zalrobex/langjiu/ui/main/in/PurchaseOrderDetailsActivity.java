/*
 * Shows the details of one purchase inbound order and lets the user open the inbound records
 * linked to it. initViews sets the title and reads the order number from the "orderId" intent
 * extra. initData calls loadOrder, which requests that order for the current user's organisation.
 * On success the callback stores the result in order and bindOrder fills the text fields, the
 * goods list and the history list. A tap on a history row reads order again, using the same index
 * used to build that row.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutOrderDetailsAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;

public class PurchaseOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_purchaser)
    TextView tvPurchaser;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.lv_history)
    MyListView lvHistory;

    /**
     * The order number from the launching intent, sent as the "no" parameter; it stays null if the
     * extra is missing.
     */
    private String orderId;
    /**
     * Stays null until the callback's success branch runs; the history click handler reads it.
     */
    private SalesOutWarehouseOrderBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_order_details;
    }


    @Override
    protected void initViews() {
        initTitleBar("采购入库详情", "");

        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void setListener() {
        lvHistory.setOnItemClickListener((parent, view, position, id) -> onHistoryItemClick(parent, view, position, id));
    }

    @Override
    protected void initData() {
        loadOrder();
    }

    /**
     * 根据订单id获取订单信息
     */
    private void loadOrder() {
        // The parameters are the user's organisation id as buyer, the order number and inOrOut
        // "0"; this activity is passed along with the callback.
        com.yanzhenjie.kalle.k.b("https://m.liquor-trade.example/precision/m/orders/get")
                .a("buyerUserId", UserInfoStore.getInstance().getOrgid())
                .a("no", orderId)
                .a("inOrOut", "0")
                .a(this)
                .a(new ResponseCallback<SalesOutWarehouseOrderBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                        // When d() is true the payload from e() is kept and bound; otherwise the
                        // text from f() is shown as a long toast and the fields keep their
                        // previous contents.
                        if (response.d()) {
                            // 处理订单数据
                            order = response.e();
                            bindOrder(order);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    /**
     * 将订单数据绑定到View上
     */
    @SuppressLint("SetTextI18n")
    private void bindOrder(SalesOutWarehouseOrderBean order) {
        String orderid = order.getNo();
        tvOrderid.setText(orderid);

        tvStatus.setText(order.getStatusStr());

        tvDate.setText(order.getCreateDateYmdHMS());
        tvPurchaser.setText(order.getBuyerOrgName());
        tvMobile.setText(order.getMobile());

        // The store name line shows the buyer organisation name, the same value as the purchaser
        // line.
        tvStorename.setText(order.getBuyerOrgName());
        tvShipper.setText(order.getSellerOrgName());

        // Concatenation turns the count into a string; if an int were passed directly, setText
        // would treat it as a string resource id.
        tvTotalcount.setText(order.getTotalProCodeNum() + "");
        tvGoodsPrice.setText(order.getTotalMoney());

        // 商品详情适配器
        OutOrderDetailsAdapter goodsAdapter = new OutOrderDetailsAdapter(order.getItems());
        lvGoods.setAdapter(goodsAdapter);

        // 历史单据适配器，行顺序与 order.getIns() 一致
        List<String> historyNos = new ArrayList<>();
        // A null getIns() leaves the history list empty rather than throwing.
        if (order.getIns() != null) {
            for (int i = 0; i < order.getIns().size(); i++) {
                // Row i shows the serial number of getIns() entry i, and the click handler depends
                // on this index match.
                historyNos.add(String.valueOf(order.getIns().get(i).getSerialNo()));
            }
        }
        lvHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyNos));
    }

    /**
     * 历史单据条目点击
     */
    private void onHistoryItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 查看单据详情
        Intent intent = new Intent(this, InOrderDetailsActivity.class);
        // The list position indexes getIns() directly, relying on the row order built in
        // bindOrder.
        intent.putExtra("billid", order.getIns().get(position).getSerialNo());
        // The date passed on is the parent order's creation time, not a date taken from the
        // selected inbound record.
        intent.putExtra("date", order.getCreateDateYmdHMS());
        startActivity(intent);
    }
}

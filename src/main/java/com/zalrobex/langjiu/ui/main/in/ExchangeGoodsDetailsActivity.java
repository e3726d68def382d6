/*
 * Shows the details of one inbound order, found by the number in the launching intent, and opens
 * related inbound records from a history list. initViews picks the title and reads the order
 * number, and initData then requests the order. A successful reply is stored in the order field
 * and drawn by showOrder, while a failed one shows its message as a toast. History rows are built
 * from the order's ins list in list order, so the click handler can map a row position straight
 * back to that list.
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

public class ExchangeGoodsDetailsActivity extends BaseActivity {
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
     * Read from the "num" intent extra in initViews and sent as the no parameter; it is null if
     * the extra is missing.
     */
    private String orderNo;
    /**
     * Assigned only on a successful reply, before showOrder runs; the history click handler reads
     * it.
     */
    private SalesOutWarehouseOrderBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_order_details;
    }

    @Override
    protected void initViews() {
        // The title depends only on whether the user's org type equals the string "43"; any other
        // value, including null, takes the else branch without a NullPointerException.
        if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            initTitleBar("还货入库详情", "");
        } else {
            initTitleBar("借货入库详情", "");
        }


        orderNo = getIntent().getStringExtra("num");
    }

    @Override
    protected void initData() {
        loadOrder();
    }

    private void loadOrder() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.example/precision/m/orders/get")
                .a("buyerUserId", UserInfoStore.loadUserInfo().getOrgid())
                .a("no", orderNo) //订单号
                .a("inOrOut", "0")
                .a(this))
                .a(
                        new ResponseCallback<SalesOutWarehouseOrderBean>(ExchangeGoodsDetailsActivity.this) {
                            @Override
                            public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                                // On the true branch, response.e() becomes the stored and shown
                                // order; on the false branch, response.f() is shown as a long
                                // toast and order keeps its earlier value.
                                if (response.d()) {
                                    order = response.e();
                                    showOrder(order);
                                } else {
                                    ToastUtils.showLong(response.f());
                                }
                            }
                        });
    }

    @SuppressLint("SetTextI18n")
    private void showOrder(SalesOutWarehouseOrderBean order) {
        String no = order.getNo();
        tvOrderid.setText(no);
        tvStatus.setText(order.getStatusStr());
        tvDate.setText(order.getCreateDateYmdHMS());
        tvPurchaser.setText(order.getBuyerUserName());
        tvMobile.setText(order.getMobile());
        tvStorename.setText(order.getBuyerOrgName());
        tvShipper.setText(order.getSellerOrgName());
        // Appending an empty string turns the count into text, so setText shows it as characters;
        // a null object would appear as the word null.
        tvTotalcount.setText(order.getTotalProCodeNum() + "");
        tvGoodsPrice.setText(order.getTotalMoney());

        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(order.getItems());
        lvGoods.setAdapter(adapter);

        // 历史单据适配器，行顺序与 order.getIns() 一致
        List<String> historyNos = new ArrayList<>();
        // A null ins list leaves historyNos empty, so the history list has no rows to click.
        if (order.getIns() != null) {
            for (int i = 0; i < order.getIns().size(); i++) {
                historyNos.add(String.valueOf(order.getIns().get(i).getSerialNo()));
            }
        }
        lvHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyNos));
    }

    @Override
    protected void setListener() {
        lvHistory.setOnItemClickListener(this::onHistoryItemClick);
    }

    /**
     * 历史入库点击
     */
    private void onHistoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, InOrderDetailsActivity.class);
        // position indexes order.getIns() directly because row i was built from element i; for
        // example, tapping the third row opens the record with the serial number of ins element 2.
        intent.putExtra("billid", order.getIns().get(position).getSerialNo());
        intent.putExtra("date", order.getCreateDateYmdHMS());
        startActivity(intent);
    }

}

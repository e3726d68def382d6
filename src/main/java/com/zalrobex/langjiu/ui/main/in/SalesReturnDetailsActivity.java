/*
 * Shows the details of one return order. initViews reads the order number from the "num" extra and
 * picks a title from the user's org type. initData then requests that order with the user's org id
 * and inOrOut "0". When response.d() is true, the result is kept in order and showOrder fills the
 * header fields, the goods list and a history list of serial numbers; otherwise response.f() is
 * shown as a long toast. Tapping a history row opens InOrderDetailsActivity for the matching entry
 * of order, so it relies on a completed fetch.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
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
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

public class SalesReturnDetailsActivity extends BaseActivity {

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
    ListView lvGoods;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    /**
     * Comes from the launching intent's "num" extra and is sent as the "no" parameter, so
     * initViews must run before loadOrder.
     */
    private String orderNo;
    /**
     * The last order rendered; onHistoryItemClick indexes its getIns() list, which must line up
     * with the rows built in showOrder.
     */
    private SalesOutWarehouseOrderBean order;

    @Override
    protected void initViews() {
        // Org type "43" gets the first title and every other value gets the second; "43".equals
        // also handles a null org type.
        if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            initTitleBar("领用退货详情", "");
        } else {
            initTitleBar("退货入库详情", "");
        }
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("num");
    }

    @Override
    protected void initData() {

        loadOrder();
    }

    private void loadOrder() {
        // Sends the user's org id as buyerUserId, orderNo as no and a fixed inOrOut of "0"; the
        // anonymous ResponseCallback handles the reply.
        k.b("https://m.app.example/precision/m/orders/get")
                .a("buyerUserId", UserInfoStore.loadUserInfo().getOrgid())
                .a("no", orderNo)
                .a("inOrOut", "0")
                .a(this)
                .a(new ResponseCallback<SalesOutWarehouseOrderBean>(this) {
                    @Override
                    public void onResponse(i<SalesOutWarehouseOrderBean, String> response) {
                        if (response.d()) {
                            // The bean is stored before rendering so that later history clicks
                            // read the same data the list was built from.
                            order = response.e();
                            showOrder(order);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }


                });

    }

    @SuppressLint("SetTextI18n")
    private void showOrder(SalesOutWarehouseOrderBean bean) {

        String orderid = bean.getNo();
        tvOrderid.setText(orderid);
        tvStatus.setText(bean.getStatusStr());
        tvDate.setText(bean.getCreateDateYmdHMS());
        tvPurchaser.setText(bean.getBuyerUserName());
        tvMobile.setText(bean.getMobile());
        tvStorename.setText(bean.getBuyerOrgName());
        tvShipper.setText(bean.getSellerOrgName());
        // Concatenating "" makes a String, so the text overload of setText is chosen; a bare int
        // would select the resource-id overload.
        tvTotalcount.setText(bean.getTotalProCodeNum() + "");
        tvGoodsPrice.setText(bean.getTotalMoney());

        // Goods rows come straight from bean.getItems() through OutOrderDetailsAdapter.
        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(bean.getItems());
        lvGoods.setAdapter(adapter);

        // 历史单据适配器，行顺序与 bean.getIns() 一致
        List<String> historyNos = new ArrayList<>();
        // A null ins list leaves the history empty. Otherwise row i holds the serial number of
        // getIns().get(i): ins [A, B] gives two rows, and tapping row 1 opens B.
        if (bean.getIns() != null) {
            for (int i = 0; i < bean.getIns().size(); i++) {
                historyNos.add(String.valueOf(bean.getIns().get(i).getSerialNo()));
            }
        }
        lvHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyNos));

    }

    @Override
    public int getLayoutId() {
        // Every id bound above must exist in this layout or binding fails.
        return R.layout.activity_purchase_order_details;
    }

    @Override
    protected void setListener() {
        this.lvHistory.setOnItemClickListener((parent, view, position, id) -> onHistoryItemClick(parent, view, position, id));
    }

    private void onHistoryItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this,InOrderDetailsActivity.class);
        // position indexes order.getIns() directly because showOrder built the rows in that order.
        // The entry's serial number goes out as "billid" and the order's creation time as "date".
        intent.putExtra("billid",order.getIns().get(position).getSerialNo());
        intent.putExtra("date",order.getCreateDateYmdHMS());
        startActivity(intent);
    }
}

/*
 * Loads one order by number and shows it: the order number arrives as the "num" intent extra,
 * loadOrderDetail posts it with the logged-in user's org id, and the callback hands the parsed
 * SalesOutWarehouseOrderBean to showOrderDetail. showOrderDetail fills the text views, the goods
 * list and a list of linked serial numbers taken from getIns(). The bean is kept in a field
 * because tapping a history row reads getIns() again by row position to open
 * InOrderDetailsActivity.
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

public class AdjustOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_cargo_cause)
    TextView tvCargoCause;
    @BindView(R.id.tv_outway)
    TextView tvOutway;
    @BindView(R.id.lv_history)
    MyListView lvHistory;
    @BindView(R.id.tv_creater)
    TextView tvCreater;
    @BindView(R.id.tv_callout)
    TextView tvCallout;
    @BindView(R.id.tv_callin)
    TextView tvCallin;
    @BindView(R.id.tv_callout_name)
    TextView tvCalloutName;
    @BindView(R.id.tv_callout_mobile)
    TextView tvCalloutMobile;
    @BindView(R.id.tv_callout_dealer)
    TextView tvCalloutDealer;
    @BindView(R.id.tv_callin_name)
    TextView tvCallinName;
    @BindView(R.id.tv_callin_mobile)
    TextView tvCallinMobile;
    @BindView(R.id.tv_callin_dealer)
    TextView tvCallinDealer;

    /**
     * Null until a response takes the d() branch; history rows only exist after showOrderDetail
     * sets their adapter, so the click handler always finds it set.
     */
    private SalesOutWarehouseOrderBean order;
    private String orderNo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_adjust_order_details;
    }

    @Override
    protected void initViews() {
        initTitleBar("调货入库详情", "");

        // Null when the launching intent has no "num" extra, and it is then sent as the "no"
        // parameter unchanged.
        orderNo = getIntent().getStringExtra("num");
    }

    @Override
    protected void initData() {
        loadOrderDetail();
    }

    /**
     * Posts buyerUserId, no and a fixed inOrOut of "0". When response.d() is true the body from
     * e() is stored and rendered; otherwise the text from f() is shown as a long toast and the
     * screen stays empty.
     */
    private void loadOrderDetail() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.orders.example/precision/m/orders/get")
                .a("buyerUserId", UserInfoStore.loadUserInfo().getOrgid())
                .a("no", orderNo)
                .a("inOrOut", "0")
                .a(this))
                .a(new ResponseCallback<SalesOutWarehouseOrderBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                        if (response.d()) {
                            order = response.e();
                            showOrderDetail(order);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showOrderDetail(SalesOutWarehouseOrderBean order) {
        String no = order.getNo();
        tvOrderid.setText(no);
        tvStatus.setText(order.getStatusStr());
        tvDate.setText(order.getCreateDateYmdHMS());
        tvCreater.setText(order.getCreateUserName());
        tvCallout.setText(order.getSellerOrgName());
        tvCallin.setText(order.getBuyerOrgName());

        tvCallinDealer.setText(order.getBuyerOrgName());
        tvCallinName.setText(order.getBuyerUserName());
        tvCallinMobile.setText(order.getMobile());

        // Concatenating with an empty string gives setText text, so a count of 12 becomes "12",
        // instead of a number that would pick the resource-id overload of setText.
        tvTotalcount.setText(order.getTotalProCodeNum() + "");
        tvOutway.setText(order.getOutWayStr());
        tvCargoCause.setText("未知");

        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(order.getItems());
        lvGoods.setAdapter(adapter);

        // 历史单据适配器，行顺序与 order.getIns() 一致
        List<String> historyNos = new ArrayList<>();
        // Without ins the history list gets an empty adapter rather than failing.
        if (order.getIns() != null) {
            for (int i = 0; i < order.getIns().size(); i++) {
                // Row i holds the serial of getIns().get(i), and onHistoryItemClick depends on
                // that one-to-one order.
                historyNos.add(String.valueOf(order.getIns().get(i).getSerialNo()));
            }
        }
        lvHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyNos));
    }


    @Override
    protected void setListener() {
        lvHistory.setOnItemClickListener((parent, view, position, id) -> onHistoryItemClick(parent, view, position, id));
    }

    /**
     * Maps the tapped position straight back to getIns(), passing that entry's serial as "billid"
     * and the parent order's creation time as "date".
     */
    private void onHistoryItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, InOrderDetailsActivity.class);
        intent.putExtra("billid", order.getIns().get(position).getSerialNo());
        intent.putExtra("date", order.getCreateDateYmdHMS());
        startActivity(intent);

    }
}

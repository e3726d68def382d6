/*
 * Shows one outbound order's header fields, its goods lines and its outbound records, and opens a
 * record's details when one is tapped. initViews reads orderId and orderType from the launching
 * intent and picks the title from orderType. initData then requests the order by number, and
 * showOrder fills the views from the reply. The loaded order is kept in a field because the record
 * click handler reads its outs list by position.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutOrderDetailsAdapter;
import com.zalrobex.langjiu.adapter.OutWarehouseRecordAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;

import java.util.List;

/**
 * @说明: ${出库明细}
 */

public class SalesOutWarehouseDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_purchaser)
    TextView tvPurchaser;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_shipper)
    TextView tvShipper;

    @BindView(R.id.tv_goods_total_count)
    TextView tvGoodsTotalCount;

    @BindView(R.id.tv_out_warehouse_mode)
    TextView tvOutWarehouseMode;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.lv_goods)
    MyListView lvGoods;

    @BindView(R.id.lv_out_warehouse_record)
    MyListView lvOutWarehouseRecord;

    /**
     * Set from the orderId intent extra in initViews, before loadOrder sends it as "no".
     */
    private String orderId;
    /**
     * Null until a successful reply arrives; openRecordDetail depends on it being set.
     */
    private SalesOutWarehouseOrderBean order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_details;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra yields -1. That value, like any code other than the five listed, matches
        // no case, so no title is set here.
        int orderType = getIntent().getIntExtra("orderType",-1);
        switch (orderType){
            case 110:
                initTitleBar("领用出库详情","");
                break;
            case 220:
                // The title is set first from the string resource; for org type "43" the second
                // call replaces it.
                initTitleBar(R.string.give_back_out_warehouse_details);
                if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
                    initTitleBar("借货出库详情","");
                }
                break;
            case 300:
                initTitleBar(R.string.sales_out_warehouse_details);
                break;
            case 330:
                initTitleBar(R.string.groupon_out_warehouse_details);
                break;
            case 400:
                initTitleBar("销售退货详情","");
                break;
        }

    }

    @Override
    protected void initData() {
        loadOrder();
    }

    private void loadOrder() {
        k.b("https://m.orders.example/precision/m/orders/get")
                .a("no", orderId)
                .a("inOrOut","1")
                .a(new ResponseCallback<SalesOutWarehouseOrderBean>(this,false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                        if (response.d()) {
                            // Stored so openRecordDetail can reach the same outs list the record
                            // adapter shows.
                            order = response.e();
                            showOrder(order);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showOrder(SalesOutWarehouseOrderBean order) {
        tvOrderId.setText(order.getNo());
        tvStatus.setText(order.getStatusStr());
        tvDate.setText(order.getCreateDateYmdHMS());
        tvPurchaser.setText(order.getBuyerOrgName());
        tvMobile.setText(order.getMobile());
        tvStoreName.setText(order.getBuyerOrgName());
        tvShipper.setText(order.getSellerOrgName());
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used rather than the resource-id one.
        tvGoodsTotalCount.setText(order.getTotalProCodeNum() + "");
        tvOutWarehouseMode.setText(order.getOutWayStr());
        tvPrice.setText(order.getTotalMoney());
        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(order.getItems());
        lvGoods.setAdapter(adapter);
        List<SalesOutWarehouseOrderBean.OutsBean> outs = order.getOuts();
        // With no outs, the record list gets no adapter and is hidden, so it has no rows to tap
        // and openRecordDetail cannot be reached.
        if(outs!=null) {
            OutWarehouseRecordAdapter recordAdapter = new OutWarehouseRecordAdapter(outs);
            lvOutWarehouseRecord.setAdapter(recordAdapter);
        } else {
            lvOutWarehouseRecord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        lvOutWarehouseRecord.setOnItemClickListener(this::openRecordDetail);
    }

    private void openRecordDetail(AdapterView<?> parent, View view, int position, long id) {
        // position indexes order.getOuts(), the list the record adapter was built from. The
        // record's create-date millis are formatted by TimeUtils and passed with its serial number
        // as billid.
        String date=TimeUtils.millis2String((order.getOuts().get(position).getCreateDate()));
        Intent intent=new Intent(SalesOutWarehouseDetailsActivity.this, OutWarehouseDetailsActivity.class);
        intent.putExtra("billid",order.getOuts().get(position).getSerialNo());
        intent.putExtra("date",date);
        startActivity(intent);
    }
}

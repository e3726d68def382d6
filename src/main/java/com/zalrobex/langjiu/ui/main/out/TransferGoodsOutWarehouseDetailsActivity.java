/*
 * Shows one out-warehouse order and its out records. initViews picks the title from the stored org
 * type and reads the order number from the launching Intent. initData then requests that order,
 * and the response callback stores the bean in order and passes it to fillOrder, which fills the
 * header views and both lists. Tapping a record row reads the stored order again and opens
 * OutWarehouseDetailsActivity for that record, so the click path depends on the load having
 * finished.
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
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

public class TransferGoodsOutWarehouseDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_create_man)
    TextView tvCreateMan;
    @BindView(R.id.tv_consignor)
    TextView tvConsignor;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_consignor_name)
    TextView tvConsignorName;
    @BindView(R.id.tv_consignor_mobile)
    TextView tvConsignorMobile;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_mobile)
    TextView tvConsigneeMobile;
    @BindView(R.id.tv_consignee_dealer)
    TextView tvConsigneeDealer;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_transfer_cause)
    TextView tvTransferCause;
    @BindView(R.id.tv_transfer_way)
    TextView tvTransferWay;
    @BindView(R.id.lv_transfer_record)
    MyListView lvTransferRecord;

    /**
     * Read from the "orderId" extra in initViews, which runs before initData sends it as the "no"
     * request parameter.
     */
    private String orderId;
    /**
     * Set only in the load callback on the d() branch and null until then; the record click
     * handler reads it back.
     */
    private SalesOutWarehouseOrderBean order;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_goods_out_warehouse_details;
    }

    @Override
    protected void initViews() {

        // 判断用户类型
        if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
            // A fixed title is used when the stored org type equals "43". Every other value, null
            // included, gets the string resource title because the comparison is made on the
            // literal.
            initTitleBar("领用出库详情", "");
        }else{
            initTitleBar(R.string.transfer_out_warehouse_details);
        }


        // Must be read here, before initData, because loadOrder uses it right away.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        loadOrder();
    }

    /**
     * Requests a single order with "no" set to orderId and "inOrOut" set to "1". When d() holds,
     * the bean from e() is kept in the order field and drawn by fillOrder. Otherwise f() is shown
     * as a short toast and the views keep their layout values.
     */
    private void loadOrder() {
        ((com.yanzhenjie.kalle.simple.g.a) Kalle.b("https://m.distribution.example/precision/m/orders/get")
                .a("no", orderId)
                .a("inOrOut","1"))
                .a(new ResponseCallback<SalesOutWarehouseOrderBean>(this, false) {
                    @Override
                    public void onResponse(SimpleResponse<SalesOutWarehouseOrderBean, String> response) {
                        if (response.d()) {
                            order = response.e();
                            fillOrder(order);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void fillOrder(SalesOutWarehouseOrderBean order) {
        tvOrderId.setText(order.getNo());
        tvStatus.setText(order.getStatusStr());
        tvDate.setText(order.getCreateDateYmdHMS());
        tvCreateMan.setText(order.getCreateUserName());
        tvConsignor.setText(order.getSellerOrgName());
        tvConsignee.setText(order.getBuyerOrgName());
        tvConsigneeDealer.setText(order.getBuyerOrgName());
        tvConsigneeName.setText(order.getBuyerUserName());
        tvConsigneeMobile.setText(order.getMobile());
        tvConsignorMobile.setText(order.getMobile());
        tvConsignorName.setText(order.getSellerOrgId());


        // The int total is turned into text by appending an empty string, so 12 becomes "12".
        tvTotalCount.setText(order.getTotalProCodeNum() + "");
        tvTransferWay.setText(order.getOutWayStr());
        // This label gets a fixed string and not a bean field.
        tvTransferCause.setText("未知");

        // The goods adapter is built straight from getItems().
        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(order.getItems());
        lvGoods.setAdapter(adapter);

        List<SalesOutWarehouseOrderBean.OutsBean> outs = order.getOuts();
        // A null record list hides the record view entirely. An empty, non-null list keeps it
        // visible with no rows.
        if(outs != null) {
            OutWarehouseRecordAdapter outWarehouseRecordAdapter = new OutWarehouseRecordAdapter(outs);
            lvTransferRecord.setAdapter(outWarehouseRecordAdapter);
        } else {
            lvTransferRecord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Taps cannot happen before the order loads, because the record list has no adapter and so
        // no rows until fillOrder sets one.
        lvTransferRecord.setOnItemClickListener(this::onOutsItemClick);
    }

    /**
     * The tapped position indexes order.getOuts(), the same list the record adapter was built
     * from. The intent carries that record's serial number as "billid" and its createDate,
     * formatted by TimeUtils.millis2String, as "date".
     */
    private void onOutsItemClick(AdapterView<?> parent, View view, int position, long id) {
            String date = TimeUtils.millis2String(order.getOuts().get(position).getCreateDate());
            Intent intent = new Intent(this, OutWarehouseDetailsActivity.class);
            intent.putExtra("billid",order.getOuts().get(position).getSerialNo());
            intent.putExtra("date",date);
            startActivity(intent);
    }
}

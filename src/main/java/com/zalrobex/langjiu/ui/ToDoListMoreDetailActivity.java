/*
 * Shows the details of one order, whose number arrives as the qhNo intent extra. initViews reads
 * the number and fills the order-number label, then initData requests the details from the server
 * with it. The response fills the consignee's name, phone and address and four invoice fields.
 * Each field is labelled and shows 无 when its value is null. loadDetail reads orderNo, which only
 * initViews sets.
 */
package com.zalrobex.langjiu.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListMoreDetailBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import com.yanzhenjie.kalle.simple.j;

/**
 * 待办收货更多详情
 */

public class ToDoListMoreDetailActivity extends BaseActivity {

    /**
     * Used only in initViews.
     */
    private Intent intent;

    @BindView(R.id.todolist_more_detail_oa_num_tv)
    TextView mOaNumTv;

    @BindView(R.id.the_consignee_name_tv)
    TextView mConsigneeNameTv;
    @BindView(R.id.the_consignee_phone_num_tv)
    TextView mConsigneePhoneNumTv;
    @BindView(R.id.the_consignee_address_num_tv)
    TextView mConsigneeAddressTv;

    @BindView(R.id.invoice_info_tv)
    TextView mInvoiceInfoTv;
    @BindView(R.id.invoice_name_tv)
    TextView mInvoiceNameTv;
    @BindView(R.id.invoice_ein_num_tv)
    TextView mInvoiceEinNumTv;
    @BindView(R.id.invoice_address_tv)
    TextView mInvoiceAddressTv;
    @BindView(R.id.invoice_account_tv)
    TextView mInvoiceAccountTv;
    /**
     * Null when the extra is absent.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todolist_more_detail;
    }

    @Override
    protected void initViews() {
        initTitleBar("运营分货单据详情");
        intent = this.getIntent();
        orderNo = intent.getStringExtra("qhNo");
        // With no qhNo extra, string concatenation shows the label followed by "null".
        mOaNumTv.setText("OA订单号："+orderNo);
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        ((j.a) k.a("https://m.distributor.example/precision/app/yyfx/getDetailInfo")
                .a("qhNo",orderNo)
                .a(this))
                .a(new ListResponseCallback<ToDoListMoreDetailBean>(ToDoListMoreDetailActivity.this) {
                    @Override
                    public void onResponse(i<ToDoListMoreDetailBean, String> response) {
                        // The views change only when d() is true and e() is non-null. Otherwise
                        // they keep their layout text.
                        if (response.d()) {
                            ToDoListMoreDetailBean bean = response.e();
                            if (bean==null){
                                return;
                            }
                            // Every field follows the same rule: label plus value, or label plus 无
                            // for null. An empty string passes the null check and shows only the
                            // label.
                            if (bean.getShName() != null) {
                                mConsigneeNameTv.setText("收货人姓名：" + bean.getShName());
                            }else {
                                mConsigneeNameTv.setText("收货人姓名：" + "无");
                            }
                            if (bean.getShPhoneNum() != null) {
                                mConsigneePhoneNumTv.setText("收货人联系方式：" + bean.getShPhoneNum());
                            }else {
                                mConsigneePhoneNumTv.setText("收货人联系方式：" + "无");
                            }
                            if (bean.getShAddress() != null) {
                                mConsigneeAddressTv.setText("收货地址：" + bean.getShAddress());
                            }else {
                                mConsigneeAddressTv.setText("收货地址：" + "无");
                            }
                            if (bean.getInvoiceInfo() != null) {
                                mInvoiceInfoTv.setText("开票信息：" + bean.getInvoiceInfo());
                            }else {
                                mInvoiceInfoTv.setText("开票信息：" + "无");
                            }
                            if (bean.getInvoiceTitle() != null) {
                                mInvoiceNameTv.setText("开票客户名称：" + bean.getInvoiceTitle());
                            }else {
                                mInvoiceNameTv.setText("开票客户名称：" + "无");
                            }
                            if (bean.getInvoiceTaxNum() != null) {
                                mInvoiceEinNumTv.setText("开票客户税号：" + bean.getInvoiceTaxNum());
                            }else {
                                mInvoiceEinNumTv.setText("开票客户税号：" + "无");
                            }
                            if (bean.getInvoicePhoneNumAndAddress() != null) {
                                mInvoiceAddressTv.setText("开票地址/电话：" + bean.getInvoicePhoneNumAndAddress());
                            }else {
                                mInvoiceAddressTv.setText("开票地址/电话：" + "无");
                            }
                            if (bean.getInvoiceBankAndAccount() != null) {
                                mInvoiceAccountTv.setText("开票开户行/账号：" + bean.getInvoiceBankAndAccount());
                            }else {
                                mInvoiceAccountTv.setText("开票开户行/账号：" + "无");
                            }
                        }
                    }
                });
    }

}

/*
 * Loads one out-warehouse bill by the id passed in the launching intent. It fills the header
 * fields, a summed item count and a list of delivered goods from the response. The delivered list
 * is kept in deliveredList, so tapping a row can open OrderContainsQrCodeActivity for that goods
 * line. When shown, the error area opens ExceptionQrCodeActivity for the same bill. The cancel
 * button's visibility depends on both the activity's own status field and the status text in the
 * response.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CompleteOutWarehouseAdapter;
import com.zalrobex.langjiu.bean.OutVoucherDetailsBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;

import java.util.List;

/**
 * 出库单详情
 */

public class OutWarehouseDetailsActivity extends BaseActivity {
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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_associate_id)
    TextView tvAssociateId;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_organ)
    TextView tvOrgan;
    @BindView(R.id.tv_received_count)
    TextView tvReceivedCount;
    @BindView(R.id.lv_received_count)
    MyListView lvReceivedCount;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rl_has_error)
    RelativeLayout rlHasError;

    /**
     * Read under the key "billid"; it is both sent with the request and shown as the order id.
     */
    private String billId;
    /**
     * The date shown comes from the intent, not the response.
     */
    private String date;
    private OutVoucherDetailsBean voucherDetails;
    /**
     * Int compared with 3 in showDetails, separate from the status text in the response.
     */
    private int status;
    /**
     * Rows of the adapter built in showDetails. openItemDetail indexes this list by list position,
     * so both must stay the same list.
     */
    private List<OutVoucherDetailsBean.DeliveredListBean> deliveredList;
    /**
     * Reused for each navigation started from this screen.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_warehouse_details;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.out_warehouse_details);

        billId = getIntent().getStringExtra("billid");
        date = getIntent().getStringExtra("date");


    }

    @Override
    protected void initData() {
        loadDetails();
    }

    private void loadDetails() {
        k.b("https://m.vendor.example/precision/app/dealerDelivery/billDetail")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("billid", billId)
                .a(new ResponseCallback<OutVoucherDetailsBean>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<OutVoucherDetailsBean, String> response) {
                        if (response.d()) {
                            // Only a response for which d() holds reaches showDetails; otherwise
                            // the text from f() is shown as a toast.
                            voucherDetails = response.e();
                            showDetails(voucherDetails);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showDetails(OutVoucherDetailsBean voucherDetails) {
        tvOrderId.setText(billId);
        tvDate.setText(date);
        tvShipper.setText(voucherDetails.getTarget());
        tvStatus.setText(voucherDetails.getStatus());
        tvAssociateId.setText(voucherDetails.getAssociateid());
        tvType.setText(voucherDetails.getType());
        tvPattern.setText(voucherDetails.getPattern());
        tvOperator.setText(voucherDetails.getOperator());
        tvOrgan.setText(voucherDetails.getOrgan());

        deliveredList = voucherDetails.getDeliveredList();
        int count = 0;
        // Counts arrive as strings and are summed; for example, rows with "12" and "6" give 18. A
        // count that is not an integer throws NumberFormatException.
        for (int i = 0; i < deliveredList.size(); i++) {
            count += Integer.valueOf(deliveredList.get(i).getCount());
        }
        String item_count = String.valueOf(count);

        tvReceivedCount.setText("已出库商品：" + item_count + "瓶");

        CompleteOutWarehouseAdapter adapter = new CompleteOutWarehouseAdapter(deliveredList);
        lvReceivedCount.setAdapter(adapter);

        // The cancel button shows only when both conditions hold; any other combination hides it.
        if (status == 3 && "发货完成".equals(voucherDetails.getStatus())) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        // The error area is shown for any haserror value other than "0", including null.
        if (!"0".equals(voucherDetails.getHaserror())) {
            rlHasError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        lvReceivedCount.setOnItemClickListener((parent, view, position, id)
                -> openItemDetail(parent, view, position, id));
    }

    private void openItemDetail(AdapterView<?> parent, View view, int position, long id) {
        intent = new Intent(this, OrderContainsQrCodeActivity.class);
        intent.putExtra("billId", billId);
        // These extra keys match the ones OrderContainsQrCodeActivity reads. The count is passed
        // as the raw string and shown there with a unit suffix.
        intent.putExtra("goodsId", deliveredList.get(position).getGoodsid());
        intent.putExtra("goodsName", deliveredList.get(position).getName());
        intent.putExtra("goodsCount", deliveredList.get(position).getCount());
        startActivity(intent);
    }

    @OnClick({R.id.btn_cancel, R.id.rl_has_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.rl_has_error:
                // The error screen receives the bill id under "billid", the same key this activity
                // reads.
                intent = new Intent(this, ExceptionQrCodeActivity.class);
                intent.putExtra("billid", billId);
                startActivity(intent);
                break;
        }
    }
}

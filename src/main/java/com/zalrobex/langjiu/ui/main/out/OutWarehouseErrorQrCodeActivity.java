/*
 * Lists the error rows of an out-warehouse operation from a list passed as a Serializable intent
 * extra under "errorList". Nothing is fetched from the network, and the error message area is
 * hidden.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutWarehouseErrorQrCodeAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.ui.BaseActivity;

import java.util.List;

public class OutWarehouseErrorQrCodeActivity extends BaseActivity {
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
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.ll_error_msg)
    LinearLayout llErrorMsg;
    @BindView(R.id.lv_error_qr_code)
    ListView lvErrorQrCode;

    /**
     * Set in initViews and read in initData, so initViews must run first.
     */
    private List<OutWarehouseBean.ErrorlistBean> errorList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_qr_code;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.error_qr_code);
        // The cast is unchecked: a list of another element type is not caught here and fails only
        // when elements are read as ErrorlistBean.
        errorList = (List<OutWarehouseBean.ErrorlistBean>) getIntent().getSerializableExtra("errorList");
        llErrorMsg.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing extra leaves errorList null, and it is passed to the adapter as is.
        OutWarehouseErrorQrCodeAdapter adapter = new OutWarehouseErrorQrCodeAdapter(errorList);
        lvErrorQrCode.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }
}

/*
 * Shows a list of error QR-code entries passed in by the caller. initViews sets the title, reads
 * the "errorList" Serializable extra into a field and hides the error-message block. initData then
 * wraps that same list in an IntoWarehouseErrorQrCodeAdapter for the ListView, using the
 * activity_error_qr_code layout.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.IntoWarehouseErrorQrCodeAdapter;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.ui.BaseActivity;

import java.util.List;

/**
 * 监测错误二维码列表
 */
public class IntoWarehouseErrorQrCodeActivity extends BaseActivity {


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
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.ll_error_msg)
    LinearLayout llErrorMsg;
    @BindView(R.id.lv_error_qr_code)
    ListView lvErrorQrCode;

    /**
     * Filled from the intent in initViews and read in initData. A missing extra leaves it null,
     * and that null goes to the adapter as it is.
     */
    private List<IntoWarehouseBean.ErrorlistBean> errorList;

    @Override
    protected void initViews() {
        initTitleBar(R.string.error_qr_code);
        // The extra must be a Serializable List stored under "errorList". The cast checks only
        // that it is a List, not the type of its elements.
        errorList = (List<IntoWarehouseBean.ErrorlistBean>) getIntent().getSerializableExtra("errorList");
        llErrorMsg.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        IntoWarehouseErrorQrCodeAdapter adapter = new IntoWarehouseErrorQrCodeAdapter(errorList);
        lvErrorQrCode.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_qr_code;
    }


}

/*
 * Lists the shortage entries that the launching intent hands over under "shortageList", reusing
 * the error QR code layout with its error message block hidden. initViews reads the list, and
 * initData wraps it in OutWarehouseShortageQrCodeAdapter for the ListView, so initViews must run
 * first.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutWarehouseShortageQrCodeAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.ui.BaseActivity;

import java.util.List;

public class OutWarehouseShortageQrCodeActivity extends BaseActivity {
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
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lv_error_qr_code)
    ListView lvErrorQrCode;
    @BindView(R.id.ll_error_msg)
    LinearLayout llErrorMsg;
    /**
     * Set in initViews from the intent, null if that extra is absent, and handed unchanged to the
     * adapter.
     */
    private List<OutWarehouseBean.ShortagelistBean> shortages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_qr_code;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.error_qr_code);
        // The cast is unchecked. A value that is not a List fails here, but a List holding other
        // element types passes this line and fails only when its elements are read.
        shortages = (List<OutWarehouseBean.ShortagelistBean>) getIntent().getSerializableExtra("shortageList");
        // The error message block from the shared layout stays hidden on this screen.
        llErrorMsg.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        OutWarehouseShortageQrCodeAdapter adapter = new OutWarehouseShortageQrCodeAdapter(shortages);
        lvErrorQrCode.setAdapter(adapter);
    }

}

/*
 * Shows the result of a partial outbound shipment. initViews reads a warehouse type and an
 * OutWarehouseBean from the launching Intent, and initData fills the order header text views and
 * chooses what the single list shows. Type 1 lists the bean's error entries and type 2 its
 * shortage entries. Type 3 lists a merged list, built in initData, of the error entries converted
 * to the shortage shape, followed by the shortage entries; any other type leaves the list without
 * an adapter. initData reads the bean that initViews stored, so it must run after it.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutWarehouseErrorQrCodeAdapter;
import com.zalrobex.langjiu.adapter.OutWarehouseShortageQrCodeAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 部分出库成功页面
 */
public class PartOutWarehouseSuccessActivity extends BaseActivity {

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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.lv_error_qr_code)
    ListView lvErrorQrCode;
    @BindView(R.id.ll_error_msg)
    LinearLayout llErrorMsg;

    private OutWarehouseBean outWarehouseBean;
    /**
     * Defaults to -1 when the Intent has no "type" extra, which falls to the switch's default and
     * leaves the list without an adapter.
     */
    private int warehouseType;

    /**
     * Filled only when both source lists are present and non-empty; it holds one converted entry
     * per error group followed by every shortage entry.
     */
    private List<OutWarehouseBean.ShortagelistBean> mergedList = new ArrayList<>();
    private List<String> barcodeList = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitleBar(R.string.part_out_warehouse_success);

        warehouseType = getIntent().getIntExtra("type", -1);
        outWarehouseBean = (OutWarehouseBean) getIntent().getSerializableExtra("outWarehouseBean");

        llErrorMsg.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        //合并错码列表和短码列表
        if (outWarehouseBean.getErrorlist() != null && !outWarehouseBean.getErrorlist().isEmpty()
                && outWarehouseBean.getShortagelist() != null && !outWarehouseBean.getShortagelist().isEmpty()) {
            // Clearing first means a repeated initData call does not append a second copy of the
            // entries.
            mergedList.clear();
            for (int i = 0; i < outWarehouseBean.getErrorlist().size(); i++) {
                OutWarehouseBean.ShortagelistBean bean = new OutWarehouseBean.ShortagelistBean();
                bean.setReason(outWarehouseBean.getErrorlist().get(i).getReason());
                // A fresh list is made for each error group; reusing one list would make every
                // converted entry share, and show, the same growing set of barcodes.
                barcodeList = new ArrayList<>();
                for (int j = 0; j < outWarehouseBean.getErrorlist().get(i).getList().size(); j++) {
                    String barcode = outWarehouseBean.getErrorlist().get(i).getList().get(j).getBarcode();
                    barcodeList.add(barcode);
                }
                bean.setList(barcodeList);
                mergedList.add(bean);
            }
            // Shortage entries go after the converted error entries, so errors come first.
            // Example: two error groups and three shortage entries give five rows, and the first
            // two are the errors.
            mergedList.addAll(outWarehouseBean.getShortagelist());
        }


        tvOrderId.setText("出库单号：" + outWarehouseBean.getOrderid());
        tvDate.setText("出库时间：" + outWarehouseBean.getDate());
        tvGoodsCount.setText("出库数量：" + outWarehouseBean.getGoodscount());
        tvTarget.setText("出库目标：" + outWarehouseBean.getTarget());
        // The delivery mode and status rows are hidden on this screen whatever the type.
        tvDeliveryMode.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        switch (warehouseType) {
            case 1:
                OutWarehouseErrorQrCodeAdapter adapter = new OutWarehouseErrorQrCodeAdapter(outWarehouseBean.getErrorlist());
                lvErrorQrCode.setAdapter(adapter);
                break;
            case 2:
                OutWarehouseShortageQrCodeAdapter adapter1 = new OutWarehouseShortageQrCodeAdapter(outWarehouseBean.getShortagelist());
                lvErrorQrCode.setAdapter(adapter1);
                break;
            case 3:
                OutWarehouseShortageQrCodeAdapter adapter2 = new OutWarehouseShortageQrCodeAdapter(mergedList);
                lvErrorQrCode.setAdapter(adapter2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_qr_code;
    }

}

/*
 * Shows the result of a partly completed warehouse entry from the IntoWarehouseBean passed in the
 * intent. initViews reads the "type" and "intoWarehouseBean" extras and shows the error-message
 * block. initData fills the header lines from the bean and then picks what the ListView shows by
 * type. Type 1 shows the error list and type 2 the shortage list. Type 3 shows a merged list,
 * built in initData, in which error groups are converted into shortage entries.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.IntoWarehouseErrorQrCodeAdapter;
import com.zalrobex.langjiu.adapter.IntoWarehouseShortageQrCodeAdapter;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 部分入库成功
 */
public class PartIntoWarehouseSuccessActivity extends BaseActivity {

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
    @BindView(R.id.tv_delivery_mode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Read from the "type" extra with -1 as the default. Only 1, 2 and 3 set an adapter, so any
     * other value leaves the list empty.
     */
    private int type;
    private IntoWarehouseBean intoWarehouseBean;

    /**
     * Merged list used by type 3: the converted error groups come first, then the bean's own
     * shortage groups.
     */
    private List<IntoWarehouseBean.ShortagelistBean> shortageItems = new ArrayList<>();
    /**
     * Holds the strings of one error group at a time and is replaced by a new list for each group.
     */
    private List<String> barcodes = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitleBar(R.string.part_into_warehouse_success);
        type = getIntent().getIntExtra("type", -1);
        intoWarehouseBean = (IntoWarehouseBean) getIntent().getSerializableExtra("intoWarehouseBean");
        llErrorMsg.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The merge runs only when both the error list and the shortage list are non-null and
        // non-empty; otherwise shortageItems stays empty and type 3 shows nothing. It is built
        // whatever the type. intoWarehouseBean must be non-null because it is dereferenced here
        // without a check.
        if (intoWarehouseBean.getErrorlist() != null && !intoWarehouseBean.getErrorlist().isEmpty() && intoWarehouseBean.getShortagelist() != null && !intoWarehouseBean.getShortagelist().isEmpty()) {
            // Clearing first keeps a repeated initData call from appending the same groups twice.
            shortageItems.clear();
            List<IntoWarehouseBean.ErrorlistBean> errorList = intoWarehouseBean.getErrorlist();
            for (int i = 0; i < errorList.size(); i++) {
                IntoWarehouseBean.ShortagelistBean shortagelistBean = new IntoWarehouseBean.ShortagelistBean();
                shortagelistBean.setReason(errorList.get(i).getReason());
                // Each group needs its own list. If one list were reused, every converted group
                // would share it and show the same strings.
                barcodes = new ArrayList<>();
                for (int j = 0; j < errorList.get(i).getList().size(); j++) {
                    IntoWarehouseBean.ErrorlistBean.ListBean bean = errorList.get(i).getList().get(j);
                    // An item without a barcode is shown by name and total count instead. For
                    // example, name "A" with totalcount 5 becomes "A", two tabs, then "5", while a
                    // barcode "X" is shown as "X".
                    if (TextUtils.isEmpty(bean.getBarcode())) {
                        String s = bean.getName() + "\t\t" + bean.getTotalcount();
                        barcodes.add(s);
                    } else {
                        String barcode = bean.getBarcode();
                        barcodes.add(barcode);
                    }
                }
                shortagelistBean.setList(barcodes);
                shortageItems.add(shortagelistBean);
            }
            shortageItems.addAll(intoWarehouseBean.getShortagelist());
        }
        tvOrderId.setText("入库单号：" + intoWarehouseBean.getOrderid());
        tvDate.setText("入库时间：" + intoWarehouseBean.getDate());
        tvGoodsCount.setText("入库数量：" + intoWarehouseBean.getGoodscount());
        tvTarget.setText("收货单位：" + intoWarehouseBean.getDealer());
        tvDeliveryMode.setVisibility(View.GONE);
        tvStatus.setText("状态：" + intoWarehouseBean.getStatus());
        switch (type) {
            case 1:
                IntoWarehouseErrorQrCodeAdapter errorQrCodeAdapter = new IntoWarehouseErrorQrCodeAdapter(intoWarehouseBean.getErrorlist());
                lvErrorQrCode.setAdapter(errorQrCodeAdapter);
                break;
            case 2:
                IntoWarehouseShortageQrCodeAdapter shortageQrCodeAdapter = new IntoWarehouseShortageQrCodeAdapter(intoWarehouseBean.getShortagelist());
                lvErrorQrCode.setAdapter(shortageQrCodeAdapter);
                break;
            case 3:
                IntoWarehouseShortageQrCodeAdapter shortageQrCodeAdapter2 = new IntoWarehouseShortageQrCodeAdapter(shortageItems);
                lvErrorQrCode.setAdapter(shortageQrCodeAdapter2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_qr_code;
    }
}

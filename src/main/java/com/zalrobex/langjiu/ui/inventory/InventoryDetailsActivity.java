/*
 * Shows the fields of one stock record that arrives in the intent extra "stock", and offers two
 * buttons that pass the same record, under the same key, on to an inbound or an outbound screen.
 * initViews reads the record and initData writes it into the text views, so initData relies on
 * initViews having run first.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InventoryListBean;
import com.zalrobex.langjiu.ui.BaseActivity;

public class InventoryDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_rest_count)
    TextView tvRestCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_cmr_count)
    TextView tvCmrCount;
    @BindView(R.id.tv_cmd_count)
    TextView tvCmdCount;
    @BindView(R.id.btn_in)
    ImageView btnIn;
    @BindView(R.id.btn_out)
    ImageView btnOut;

    /**
     * Read from the launching intent in initViews; it is the only source for initData and for both
     * forwarded intents.
     */
    private InventoryListBean stockBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_details;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.inventory_details);
        stockBean = (InventoryListBean) getIntent().getSerializableExtra("stock");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Appending "" turns each getter result into a String, so a number such as 12 reaches
        // setText as the text "12" and not as an int argument, and a null value shows as "null".
        tvGoodsName.setText(stockBean.getGoodsname() + "");
        tvStoreName.setText(stockBean.getStorename() + "");
        tvRestCount.setText(stockBean.getRestcount() + "");
        tvTotalCount.setText(stockBean.getTotalcount() + "");
        tvCmrCount.setText(stockBean.getCmrcount() + "");
        tvCmdCount.setText(stockBean.getCmdcount() + "");
    }

    @OnClick({R.id.btn_in, R.id.btn_out})
    public void onViewClicked(View view) {
        // Both buttons share this handler and the clicked view's id picks the target screen; any
        // other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_in:
                Intent inventoryIn = new Intent(this, InventoryInActivity.class);
                inventoryIn.putExtra("stock", stockBean);
                startActivity(inventoryIn);
                break;
            case R.id.btn_out:
                Intent inventoryOut = new Intent(this, InventoryOutActivity.class);
                inventoryOut.putExtra("stock", stockBean);
                startActivity(inventoryOut);
                break;
            default:
                break;
        }
    }

}

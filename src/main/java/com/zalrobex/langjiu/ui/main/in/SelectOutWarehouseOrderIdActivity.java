/*
 * Lists the order IDs handed over in the intent. It reports the tapped one back by posting an
 * OutWarehouseOrderIdBean on the default EventBus, then closes. initViews must run before
 * initData, because the adapter is built from the list that initViews reads.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutWarehouseOrderIdAdapter;
import com.zalrobex.langjiu.bean.OutWarehouseOrderIdBean;
import com.zalrobex.langjiu.ui.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectOutWarehouseOrderIdActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.lv_select_order_id)
    ListView lvSelectOrderId;

    /**
     * Read from the "outWarehouseOrderId" extra, and null when that extra is absent.
     */
    private ArrayList<String> orderIds;

    @Override
    protected void initViews() {
        initTitleBar(R.string.select_order_id);
        orderIds = getIntent().getStringArrayListExtra("outWarehouseOrderId");
    }

    @Override
    protected void initData() {
        OutWarehouseOrderIdAdapter adapter = new OutWarehouseOrderIdAdapter(orderIds);
        lvSelectOrderId.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        lvSelectOrderId.setOnItemClickListener(this::onOrderIdClick);
    }

    private void onOrderIdClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes orderIds directly, because the adapter was built from this same
        // list.
        OutWarehouseOrderIdBean orderIdBean = new OutWarehouseOrderIdBean(orderIds.get(position));
        EventBus.getDefault().post(orderIdBean);
        // Closing right after posting means one tap picks exactly one ID.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_out_warehouse_order_id;
    }
}

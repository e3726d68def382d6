/*
 * Builds a grid of out-warehouse modules chosen by the stored org type, each an ItemInfo with an
 * icon and a label. A tile tap is routed by its icon resource id to OutWarehouseOrderActivity with
 * a matching orderType extra. Labels never take part in routing.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.WarehouseManageModuleAdapter;
import com.zalrobex.langjiu.bean.ItemInfo;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库管理
 * */
public class WarehouseOutManageActivity extends BaseActivity {

    @BindView(R.id.gv_warehouse_manage_module)
    GridView gvWarehouseManageModule;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private WarehouseManageModuleAdapter moduleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_manage;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.warehouse_out_management);
        bottomDivideLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        List<ItemInfo> data = new ArrayList<>();
        String type = UserInfoStore.loadUserInfo().getOrgType();

        // Org type decides the tiles: "40" gets four, "42" gets three, "43" gets two, and any
        // other value, null included, leaves the grid empty.
        if("40".equals(type) ||
                "42".equals(type)){
            data.add(new ItemInfo(R.drawable.ic_sell_out, getString(R.string.sell_out_warehouse)));
            data.add(new ItemInfo(R.drawable.ic_purchase_return_out, "销售退货"));
            data.add(new ItemInfo(R.drawable.ic_transfer_out, getString(R.string.transfer_out_warehouse)));
            // Only "40" gets the extra return tile; "42" stops at three.
            if("40".equals(type)){
                data.add(new ItemInfo(R.drawable.ic_return_out, getString(R.string.return_out_warehouse)));
            }
        } else if("43".equals(type)){
          data.add(new ItemInfo(R.drawable.ic_recipients_out_warehouse,getString(R.string.recipients_out_warehouse)));
          data.add(new ItemInfo(R.drawable.ic_return_out, "借货出库"));
        }

        // The adapter keeps this list, and onModuleItemClick reads items back from it by position.
        moduleAdapter = new WarehouseManageModuleAdapter(data);
        gvWarehouseManageModule.setAdapter(moduleAdapter);
    }

    @Override
    protected void setListener() {
        gvWarehouseManageModule.setOnItemClickListener((parent, view, position, id) -> onModuleItemClick(parent, view, position, id));
    }

    /**
     * Dispatches on the tapped tile's icon id, not on its position, so tile order can differ per
     * org type without changing where a tap goes. Each case opens the same activity and differs
     * only in orderType: 1, 4, 3, 2 or 5.
     */
    private void onModuleItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemInfo item = (ItemInfo) moduleAdapter.getItem(position);
        switch (item.getIconResource()) {
            case R.drawable.ic_sell_out:
                { // 销售出库
                    Intent intent = new Intent(this, OutWarehouseOrderActivity.class);
                    intent.putExtra("orderType", 1);
                    startActivity(intent);
                }
                break;
            case R.drawable.ic_return_out:
                { // 退货出库
                    Intent intent = new Intent(this, OutWarehouseOrderActivity.class);
                    intent.putExtra("orderType", 4);
                    startActivity(intent);
                }
                break;
            case R.drawable.ic_transfer_out:
                { // 调拨出库
                    Intent intent = new Intent(this, OutWarehouseOrderActivity.class);
                    intent.putExtra("orderType", 3);
                    startActivity(intent);
                }
                break;
            case R.drawable.ic_purchase_return_out:
                {  // 采购退货出库
                    Intent intent = new Intent(this, OutWarehouseOrderActivity.class);
                    intent.putExtra("orderType", 2);
                    startActivity(intent);
                }
                break;
            case R.drawable.ic_recipients_out_warehouse: // 领用出库
            {
                Intent intent = new Intent(this, OutWarehouseOrderActivity.class);
                intent.putExtra("orderType", 5);
                startActivity(intent);
            }
            break;
            // An icon with no case ignores the tap.
            default:
                break;
        }
    }
}

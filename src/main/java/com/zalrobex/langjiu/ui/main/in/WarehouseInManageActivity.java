/*
 * Builds a grid of in-warehouse modules from the stored user's org type. On a tap, it opens
 * InWarehouseOrderActivity with an orderType chosen from the tapped module's icon resource. The
 * icon ID serves as both the picture and the key, so modules meant to open different orderTypes
 * must use different icons.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.WarehouseManageModuleAdapter;
import com.zalrobex.langjiu.bean.ItemInfo;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库管理页面
 */
public class WarehouseInManageActivity extends BaseActivity {

    @BindView(R.id.gv_warehouse_manage_module)
    GridView warehouseManageModule;

    private WarehouseManageModuleAdapter moduleAdapter;

    @Override
    protected void initViews() {
        initTitleBar(R.string.warehouse_in_manage);
        // bottomDivideLine comes from BaseActivity and is shown on this screen.
        bottomDivideLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        List<ItemInfo> itemInfos = new ArrayList<>();
        // Org type 40 gets four modules, 42 gets three and 43 gets two; any other value, null
        // included, gets an empty grid.
        String orgType = UserInfoStore.loadUserInfo().getOrgType();
        if ("40".equals(orgType) || "42".equals(orgType)) {
            /*加载入库模块*/
            itemInfos.add(new ItemInfo(R.drawable.ic_purchase_in_warehouse, getString(R.string.purchase_in_warehouse)));
            itemInfos.add(new ItemInfo(R.drawable.ic_transfer_in_warehouse, getString(R.string.transfer_in_warehouse)));
            itemInfos.add(new ItemInfo(R.drawable.ic_sales_return, getString(R.string.purchase_return_out_warehouse)));
            //机构类型为40时额外加载借货入库模块
            if ("40".equals(orgType)) {
                itemInfos.add(new ItemInfo(R.drawable.ic_borrow_in_warehouse, getString(R.string.borrow_in_warehouse)));
            }
        } else if ("43".equals(orgType)) {
            itemInfos.add(new ItemInfo(R.drawable.ic_recipients_retrun_in_warehouse, getString(R.string.recipients_return_in_warehouse)));
            // This module reuses the borrow icon, so tapping it opens orderType 4, the same as the
            // borrow module for org type 40.
            itemInfos.add(new ItemInfo(R.drawable.ic_borrow_in_warehouse, "还货入库"));
        }
        moduleAdapter = new WarehouseManageModuleAdapter(itemInfos);
        warehouseManageModule.setAdapter(moduleAdapter);
    }

    @Override
    protected void setListener() {
        warehouseManageModule.setOnItemClickListener(this::onModuleClick);
    }

    private void onModuleClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the tapped position is cast to ItemInfo, because the grid was filled only
        // with ItemInfo objects.
        ItemInfo itemInfo = (ItemInfo) moduleAdapter.getItem(position);
        Intent intent;
        //获取模块的icon资源id
        switch (itemInfo.getIconResource()) {
            // The icons map to orderTypes as follows: purchase to 1, transfer to 2, sales return
            // to 3, borrow to 4 and recipients return to 5.
            case R.drawable.ic_purchase_in_warehouse:
                //采购入库
                intent = new Intent(this, InWarehouseOrderActivity.class);
                intent.putExtra("orderType", 1);
                startActivity(intent);
                break;
            case R.drawable.ic_transfer_in_warehouse:
                //调货入库
                intent = new Intent(this, InWarehouseOrderActivity.class);
                intent.putExtra("orderType", 2);
                startActivity(intent);
                break;
            case R.drawable.ic_sales_return:
                //退货入库
                intent = new Intent(this, InWarehouseOrderActivity.class);
                intent.putExtra("orderType", 3);
                startActivity(intent);
                break;
            case R.drawable.ic_borrow_in_warehouse:
                //借货入库
                intent = new Intent(this, InWarehouseOrderActivity.class);
                intent.putExtra("orderType", 4);
                startActivity(intent);
                break;
            case R.drawable.ic_recipients_retrun_in_warehouse:
                //领用归还入库
                intent = new Intent(this, InWarehouseOrderActivity.class);
                intent.putExtra("orderType", 5);
                startActivity(intent);
                break;
            // Any other icon opens nothing.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_manage;
    }
}

/*
 * On attach, filters the base order list by subtype "4" and an order type chosen from the stored
 * user's org type.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

import com.zalrobex.langjiu.util.UserInfoStore;

/**
 * 入库单列表（子类型4）：机构类型为43时查询220类单据，否则查询210类单据
 */

public class InSub4OrderNewFragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //查询条件
        int orderType = "43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 220 : 210;
        // Org type 43 gives 220, and anything else gives 210.
        setFilter(orderType, "4");
    }
}

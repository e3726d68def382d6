/*
 * On attach, fixes the base order list's filter to order type 200 and subtype "5".
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

/**
 * 入库单列表：查询200类、子类型5的单据
 */

public class InOrder200Sub5NewFragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //查询条件
        setFilter(200, "5");
    }
}

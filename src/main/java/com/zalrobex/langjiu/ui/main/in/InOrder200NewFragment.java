/*
 * On attach, fixes the base order list's filter to order type 200 with an empty subtype.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

/**
 * 入库单列表：查询200类单据
 */
public class InOrder200NewFragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //查询条件
        setFilter(200, "");
    }
}

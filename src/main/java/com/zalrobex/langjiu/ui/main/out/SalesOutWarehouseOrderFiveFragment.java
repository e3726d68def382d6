/*
 * On attach, passes 400, "5" and 2 as order parameters to the inherited sales out-warehouse list.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;

public class SalesOutWarehouseOrderFiveFragment extends BaseSalesOutWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderParams(400,"5",2);
    }
}

/*
 * After the base attach runs, passes 300 and the string "5" to the inherited setOrderType.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew300Status5Fragment extends BaseInWarehouseOrderNewNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderType(300, "5");
    }

}

/*
 * After the base attach runs, passes 300 and the string "4" to the inherited setOrderType.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew300Status4Fragment extends BaseInWarehouseOrderNewNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderType(300, "4");
    }

}

/*
 * After the base attach runs, passes 300 and an empty string to setOrderType.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew300Fragment extends BaseInWarehouseOrderNewNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderType(300, "");
    }

}

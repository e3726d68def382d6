/*
 * After the base attach runs, passes 400 and the status string "2" to setFilter.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew400Status2Fragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setFilter(400,"2");
    }

}

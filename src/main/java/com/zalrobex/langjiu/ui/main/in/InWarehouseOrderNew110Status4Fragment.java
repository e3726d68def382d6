/*
 * After the base attach runs, passes 110 and the status string "4" to setFilter.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew110Status4Fragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setFilter(110,"4");
    }

}

/*
 * After the base attach runs, passes 110 and an empty status string to setFilter.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew110Fragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setFilter(110,"");
    }

}

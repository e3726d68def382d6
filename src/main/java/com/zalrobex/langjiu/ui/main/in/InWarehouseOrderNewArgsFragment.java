/*
 * Takes its filter from the fragment arguments instead of fixed values, passing OutType and
 * orderStatus to setFilter once attached.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNewArgsFragment extends BaseInWarehouseOrderNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach; a missing OutType key gives 0 and a missing
        // orderStatus gives null.
        int outType = getArguments().getInt("OutType");
        String orderStatus = getArguments().getString("orderStatus");
        setFilter(outType, orderStatus);
    }

}

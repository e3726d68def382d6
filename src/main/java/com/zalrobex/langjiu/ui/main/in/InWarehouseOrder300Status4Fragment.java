/*
 * Once attached, calls the inherited setFilter with 300 and the status string "4".
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrder300Status4Fragment extends BaseInWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setFilter(300, "4");
    }

}

/*
 * Once attached, calls the inherited setFilter with 300 and an empty status string.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrder300Fragment extends BaseInWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setFilter(300, "");
    }

}

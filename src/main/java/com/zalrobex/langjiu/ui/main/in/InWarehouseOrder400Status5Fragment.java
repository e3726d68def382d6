/*
 * Once attached, calls the inherited setFilter with 400 and the status string "5".
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrder400Status5Fragment extends BaseInWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setFilter(400,"5");
    }

}

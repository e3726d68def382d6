/*
 * On attach, sets the inherited order filter to the fixed 110 with "4".
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;

public class OutWarehouseOrderFourFragment extends BaseOutWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderFilter(110, "4");
    }
}

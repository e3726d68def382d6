/*
 * After the base attach runs, passes 300 and the string "cloudSign" to the inherited setOrderType.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Context;

public class InWarehouseOrderNew300CloudSignFragment extends BaseInWarehouseOrderNewNewFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderType(300, "cloudSign");
    }

}

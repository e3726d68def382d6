/*
 * On attach, sets the inherited order filter to 210 when the stored user's org type is "43", else
 * 220, with "".
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;

import com.zalrobex.langjiu.util.UserInfoStore;

public class OutWarehouseOrderByOrgFragment extends BaseOutWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderFilter("43".equals(UserInfoStore.loadUserInfo().getOrgType()) ? 210:220, "");
    }

}

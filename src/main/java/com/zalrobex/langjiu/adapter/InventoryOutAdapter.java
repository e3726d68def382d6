package com.zalrobex.langjiu.adapter;

import android.content.Context;

import com.zalrobex.langjiu.bean.InventoryInBean;

import java.util.List;

/**
 * Rows of an outbound stock statement; the same rows as InventoryInAdapter.
 */
public class InventoryOutAdapter extends InventoryInAdapter {

    public InventoryOutAdapter(Context context, List<InventoryInBean> list) {
        super(context, list);
    }
}

/*
 * Lists plain strings as rows of adapter_in_warehouse_screen_pop. For each row that
 * BaseQuickAdapter binds, convert passes the string to fillTitle, which sets it as the title text.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;

import java.util.List;

public class InWarehouseScreeningPopAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        fillTitle(helper, item);
    }

    /**
     * The raw list must hold Strings, because convert receives each item as a String.
     */
    public InWarehouseScreeningPopAdapter(@Nullable List data) {
        super(R.layout.adapter_in_warehouse_screen_pop, data);
    }

    protected void fillTitle(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.adapter_in_warehouse_title_name_tv,item);
    }
}

/*
 * Lists plain strings as choices, writing each one into the title view of the
 * adapter_in_warehouse_screen_pop row layout.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;

import java.util.List;

/**
 * 类型选择列表
 */
public class SealDepositSelectTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SealDepositSelectTypeAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_in_warehouse_screen_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindTitle(helper, item);
    }

    /**
     * The string is shown as given; a null entry shows as empty text.
     */
    protected void bindTitle(BaseViewHolder holder, String mItems) {
        holder.setText(R.id.adapter_in_warehouse_title_name_tv, mItems);
    }
}

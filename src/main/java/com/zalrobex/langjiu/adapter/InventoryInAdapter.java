package com.zalrobex.langjiu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InventoryInBean;

import java.util.List;

/**
 * Rows of a stock statement (inbound records), numbered from 1. The list is the caller's own, so
 * the screen appends pages to it and only asks for a refresh.
 */
public class InventoryInAdapter extends GenericListAdapter<InventoryInBean, TextView> {

    public InventoryInAdapter(Context context, List<InventoryInBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_inventory_statement;
    }

    @Override
    protected TextView createViewHolder(View convertView) {
        return convertView.findViewById(R.id.tv_content);
    }

    @Override
    protected void prepareViewHolder(TextView holder, int position) {
        holder.setText("第" + (position + 1) + "条记录");
    }

    @Override
    protected void bindViewHolder(TextView holder, InventoryInBean entity) {
    }
}

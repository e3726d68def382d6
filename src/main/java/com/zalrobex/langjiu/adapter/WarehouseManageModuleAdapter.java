/*
 * Fills each grid cell from an ItemInfo, taking the icon resource and name from it through the
 * base adapter's holder hooks.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ItemInfo;

import java.util.List;

/**
 * Grid of warehouse modules: each cell shows the module's icon above its name.
 */
public class WarehouseManageModuleAdapter extends GenericListAdapter<ItemInfo, WarehouseManageModuleAdapter.ViewHolder> {

    public WarehouseManageModuleAdapter(List<ItemInfo> list) {
        super(list);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_warehouse_manage_module;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, ItemInfo item) {
        // Both fields are set on every bind, so a reused cell never keeps the previous module's
        // icon or name.
        holder.icon.setImageResource(item.getIconResource());
        holder.name.setText(item.getName());
    }

    static class ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            icon = view.findViewById(R.id.iv_item_image);
            name = view.findViewById(R.id.tv_item_text);
        }
    }
}

/*
 * Shows each string of the given list as one text row, reusing row views as the list scrolls.
 */
package com.zalrobex.langjiu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.langjiu.R;

import java.util.List;

/**
 * Goods lines of a checked delivery order, one text line each, as the order check returns them.
 */
public class VerifyOutWarehouseGoodsAdapter extends BaseAdapter {

    private final List<String> goods;

    public VerifyOutWarehouseGoodsAdapter(List<String> goods) {
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public String getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to reuse; the text view is looked up on
            // every bind.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verify_out_warehouse_goods, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_goods_name);
        text.setText(goods.get(position));
        return convertView;
    }
}

/*
 * Shows one stock row per InventoryListBean: the product id in brackets before the name, and the
 * remaining quantity in bottles. When a box size is known, the quantity is also shown in boxes.
 * The hooks overridden from GenericListAdapter cast the holder and item and hand them to
 * bindInventory. bindPosition is empty.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InventoryListBean;

import java.text.DecimalFormat;
import java.util.List;

public class InventoryListAdapter extends GenericListAdapter {
    public InventoryListAdapter(List list) {
        super(list);
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return newViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {

        ViewHolder viewHolder = (ViewHolder) holder;
        InventoryListBean inventoryListBean = (InventoryListBean) item;
        bindInventory(viewHolder, inventoryListBean);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_inventory;
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindPosition(ViewHolder holder, final int i) {

    }

    @SuppressLint("SetTextI18n")
    protected void bindInventory(ViewHolder holder, InventoryListBean inventoryListBean) {

        // restCount stays 0 when Double.valueOf throws, for example on null or non-numeric text,
        // so the row then shows 0 bottles instead of failing.
        double restCount = 0;
        try {
            restCount = Double.valueOf(inventoryListBean.getRestcount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvProductName.setText("【" + inventoryListBean.getGoodsid() + "】" + inventoryListBean.getGoodsname());
        // A box size of 0 would make the division below give Infinity or NaN, so only the bottle
        // count is shown then. The (int) cast truncates, so 12.7 shows as 12.
        if (inventoryListBean.getBoxnum() == 0) {
            holder.tvInventoryCount.setText("当前库存量：(" + (int) restCount + "瓶)");
        } else {
            // Double division keeps the fraction. Restcount 30 with boxnum 12 gives 2.5, which
            // "#0.00" formats as 2.50件(30瓶). 5 bottles with boxnum 12 give 0.42, and the pattern
            // keeps the leading 0.
            double boxCount = restCount / inventoryListBean.getBoxnum();
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                holder.tvInventoryCount.setText("当前库存量：" + decimalFormat.format(boxCount) + "件(" + (int) restCount + "瓶)");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    static class ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_inventory_count)
        TextView tvInventoryCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

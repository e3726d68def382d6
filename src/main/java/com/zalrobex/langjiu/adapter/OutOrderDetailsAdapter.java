/*
 * Shows the goods lines of a sales outbound order, one item_out_goods_details row per ItemsBean.
 * The GenericListAdapter hook overrides cast the untyped holder and item, and bindDetails writes
 * the name, spec, count and price into the row's text views.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;

import java.util.List;

public class OutOrderDetailsAdapter extends GenericListAdapter {
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        // Any list entry that is not an ItemsBean throws ClassCastException here.
        bindDetails((ViewHolder) holder, (SalesOutWarehouseOrderBean.ItemsBean) item);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        onBindPosition((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_out_goods_details;
    }

    @Override
    protected Object createViewHolder(View rowView) {
        return newViewHolder(rowView);
    }

    public OutOrderDetailsAdapter(List items) {
        super(items);
    }

    protected ViewHolder newViewHolder(View rowView) {
        return new ViewHolder(rowView);
    }

    @SuppressLint("SetTextI18n")
    protected void bindDetails(ViewHolder holder, SalesOutWarehouseOrderBean.ItemsBean item) {
        holder.tvName.setText(item.getProductName());
        // Plain string concatenation: a sku of "500ml" shows as "规格：500ml", and a null sku shows
        // the text "null".
        holder.tvStandard.setText("规格：" + item.getSku());
        // A code count of 6 shows as "x6".
        holder.tvCount.setText("x" + item.getProCodeNum());
        holder.tvPrice.setText("价格：" + item.getPrice());
    }

    /**
     * Left empty; subclasses can override it to change a row by position.
     */
    protected void onBindPosition(ViewHolder holder, int position) {

    }

    static class ViewHolder {
        @BindView(R.id.iv_image_url)
        ImageView ivImageUrl;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_standard)
        TextView tvStandard;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            // Fills the five @BindView fields through the generated binding.
            ButterKnife.bind(this, view);
        }
    }
}

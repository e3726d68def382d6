/*
 * Shows a list of products, one text line per product. The untyped hooks of GenericListAdapter
 * cast each holder and item and forward them to bindProduct, so the list must hold ProductBean
 * items.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ProductBean;

import java.util.List;

/**
 * 产品列表
 */

public class ProductAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        bindPosition((ViewHolder) holder, position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        bindProduct((ViewHolder) holder, (ProductBean) item);
    }

    public ProductAdapter(List list) {
        super(list);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindProduct(ViewHolder holder, ProductBean item) {
        // The name comes first, then the id in parentheses with a trailing space: name Red and id
        // 12 give "Red (12) ". A null part prints as "null" through string concatenation.
        holder.tvTarget.setText(item.getProductname() + " (" + item.getProductId() + ") ");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_target;
    }

    protected void bindPosition(ViewHolder holder, int position) {
    }

    static class ViewHolder {
        @BindView(R.id.tv_target)
        TextView tvTarget;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

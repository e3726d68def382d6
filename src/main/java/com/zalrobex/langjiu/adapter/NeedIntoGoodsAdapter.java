/*
 * Lists the goods of an inbound-storage confirmation, one row per ItemsBean, showing the product
 * name and its bottle count. The hooks overridden from GenericListAdapter cast the holder and item
 * and hand them to bindItemsBean, which fills the row inflated from item_goods_count. bindPosition
 * is empty.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;

import java.util.List;

public class NeedIntoGoodsAdapter extends GenericListAdapter {

    public NeedIntoGoodsAdapter(List list) {
        super(list);
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return newViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ConfirmIntoStorageBean.ItemsBean goodsBean = (ConfirmIntoStorageBean.ItemsBean) item;
        bindItemsBean(viewHolder, goodsBean);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_goods_count;
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindPosition(ViewHolder holder, final int i) {

    }

    @SuppressLint("SetTextI18n")
    protected void bindItemsBean(ViewHolder holder, ConfirmIntoStorageBean.ItemsBean itemsBean) {
        holder.tvName.setText(itemsBean.getProductName());
        // Concatenation yields a String, so the count shows as digits followed by 瓶, for example
        // 24 gives 24瓶, and is never taken as a resource id.
        holder.tvCount.setText(itemsBean.getProCodeNum() + "瓶");
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists the goods of a sub-store, one item_store_goods row per GoodsBean showing its name and
 * bottle count.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SubStoreDetailsBean;

import java.util.List;

/**
 * 产品清单
 */
public class StoreGoodsAdapter extends GenericListAdapter<SubStoreDetailsBean.GoodsBean, StoreGoodsAdapter.ViewHolder> {

    public StoreGoodsAdapter(List<SubStoreDetailsBean.GoodsBean> results) {
        super(results);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_store_goods;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(ViewHolder holder, SubStoreDetailsBean.GoodsBean goodsBean) {
        holder.tvName.setText(goodsBean.getName());
        // The unit 瓶 is appended to the count, so a count of 12 reads "12瓶".
        holder.tvCount.setText(goodsBean.getCount() + "瓶");
    }

    /**
     * Nothing is attached here, so this adapter adds no click handling to rows.
     */
    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {

    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

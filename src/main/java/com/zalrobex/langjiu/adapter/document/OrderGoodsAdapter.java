/*
 * Lists the goods entries of a voucher's details as item_goods rows showing name and count.
 * createViewHolder builds a ViewHolder that ButterKnife fills. bindViewHolder casts each item to
 * IntoVoucherDetailsBean.TotallistBean and hands it to bindBean, which sets both texts and hides
 * the row's more icon. prepareViewHolder forwards the position to bindIndex, which does nothing
 * here.
 */
package com.zalrobex.langjiu.adapter.document;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.GenericListAdapter;
import com.zalrobex.langjiu.bean.IntoVoucherDetailsBean;

import java.util.List;

public class OrderGoodsAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        OrderGoodsAdapter.ViewHolder holder = new OrderGoodsAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        bindIndex((OrderGoodsAdapter.ViewHolder)holder, position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean) {
        // List items must be IntoVoucherDetailsBean.TotallistBean instances; any other type throws
        // ClassCastException at this cast.
        bindBean((OrderGoodsAdapter.ViewHolder)holder, (IntoVoucherDetailsBean.TotallistBean)bean);
    }

    public OrderGoodsAdapter(List list) {
        super(list);
    }

    protected void bindIndex(OrderGoodsAdapter.ViewHolder holder, int position) {
    }

    protected void bindBean(OrderGoodsAdapter.ViewHolder holder, IntoVoucherDetailsBean.TotallistBean bean) {
        holder.tvName.setText(bean.getName());
        holder.tvCount.setText(bean.getCount());
        // The row layout has a more icon, and this adapter hides it on every row. GONE also
        // removes the icon's space from the layout.
        holder.ivMore.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_goods;
    }

    /**
     * Holds the row's views so that bindBean can set them without looking them up again.
     * ButterKnife assigns the fields in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

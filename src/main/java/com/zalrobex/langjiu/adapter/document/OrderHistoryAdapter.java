/*
 * Labels the rows of an item_history list by their order, as numbered receipts or shipments. Each
 * label is worked out in bindSequence from the row position and the direction field. bindBean is
 * empty, so the row text never comes from the SalesOutWarehouseOrderBean.InsBean item. The
 * protected no-argument constructor passes a null list to GenericListAdapter.
 */
package com.zalrobex.langjiu.adapter.document;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.GenericListAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;

public class OrderHistoryAdapter extends GenericListAdapter {

    /**
     * Selects the label wording: 0 gives receipt labels, any other value gives shipment labels.
     */
    private int direction;

    @Override
    protected Object createViewHolder(View view) {
        OrderHistoryAdapter.ViewHolder holder = new OrderHistoryAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        // The row text depends only on position, so all labelling happens here and not in
        // bindBean.
        bindSequence((OrderHistoryAdapter.ViewHolder)holder, position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean) {
        // The cast still requires each item to be a SalesOutWarehouseOrderBean.InsBean, even
        // though bindBean ignores it.
        bindBean((OrderHistoryAdapter.ViewHolder)holder, (SalesOutWarehouseOrderBean.InsBean)bean);
    }

    @SuppressLint("SetTextI18n")
    protected void bindSequence(OrderHistoryAdapter.ViewHolder holder, int position) {
        if (direction == 0){
            // Position is zero-based, so the first row (position 0) reads "第1次收货", the 1st
            // receipt; with direction nonzero it reads "第1次发货", the 1st shipment.
            holder.tvDesc.setText("第"+(position+1)+"次收货");
        }else {
            holder.tvDesc.setText("第"+(position+1)+"次发货");
        }

    }

    protected void bindBean(OrderHistoryAdapter.ViewHolder holder, SalesOutWarehouseOrderBean.InsBean bean) {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_history;
    }

    protected OrderHistoryAdapter() {
        super(null);
    }

    static class ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

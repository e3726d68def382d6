/*
 * Shows each outbound record as a single line holding its serial number. The untyped hooks of
 * GenericListAdapter cast their holder and item arguments and forward them to the typed methods
 * below. The list passed to the constructor must therefore hold
 * SalesOutWarehouseOrderBean.OutsBean items, or a ClassCastException is thrown when a row is
 * bound.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;

import java.util.List;

/**
 * 正常出库记录adapter
 */

public class OutWarehouseRecordAdapter extends GenericListAdapter {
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
        bindOutsBean((ViewHolder) holder, (SalesOutWarehouseOrderBean.OutsBean) item);
    }

    public OutWarehouseRecordAdapter(List list) {
        super(list);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindOutsBean(ViewHolder holder, SalesOutWarehouseOrderBean.OutsBean item) {
        holder.tvDesc.setText(item.getSerialNo());
    }

    protected void bindPosition(ViewHolder holder, int position) {
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_record;
    }

    /**
     * ButterKnife.bind fills tvDesc from the passed view, which must contain R.id.tv_desc.
     */
    static class ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

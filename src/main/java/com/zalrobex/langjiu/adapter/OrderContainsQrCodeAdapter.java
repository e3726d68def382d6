/*
 * Lists boxes with their codes: each row shows a box code and, inside it, a nested MyListView of
 * that box's child codes. The overridden GenericListAdapter hooks cast to the typed holder and
 * OrderContainsQrCodeBean, then bindBox fills the row.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.OrderContainsQrCodeBean;
import com.zalrobex.langjiu.util.MyListView;

import java.util.List;

public class OrderContainsQrCodeAdapter extends GenericListAdapter {
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        bindBox((ViewHolder) holder, (OrderContainsQrCodeBean) item);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        onBindPosition((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_order_contains_box_qr_code;
    }

    @Override
    protected Object createViewHolder(View rowView) {
        return newViewHolder(rowView);
    }

    public OrderContainsQrCodeAdapter(List items) {
        super(items);
    }

    protected ViewHolder newViewHolder(View rowView) {
        return new ViewHolder(rowView);
    }

    /**
     * Builds a new child adapter on every bind, so a reused row holder never keeps the previous
     * box's codes.
     */
    protected void bindBox(ViewHolder holder, OrderContainsQrCodeBean item) {
        holder.tvBoxQrCode.setText(item.getBoxcode());
        //把子码展示到ListView
        OrderContainsChildQrCodeAdapter adapter = new OrderContainsChildQrCodeAdapter(item.getTincode());
        holder.mlvBoxQrCode.setAdapter(adapter);
    }

    /**
     * Left empty; subclasses can override it for position-dependent changes.
     */
    protected void onBindPosition(ViewHolder holder, int position) {

    }

    static class ViewHolder {
        @BindView(R.id.tv_box_qr_code)
        TextView tvBoxQrCode;
        @BindView(R.id.mlv_box_qr_code)
        MyListView mlvBoxQrCode;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

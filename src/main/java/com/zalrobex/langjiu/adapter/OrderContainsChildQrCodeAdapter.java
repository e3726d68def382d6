/*
 * Lists the child codes of one box, one text row per code, in item_order_contains_bottle_qr_code.
 * The GenericListAdapter hooks take untyped holders and items; each override casts and forwards to
 * a typed method, so the list must hold TincodeBean entries.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.OrderContainsQrCodeBean;

import java.util.List;

public class OrderContainsChildQrCodeAdapter extends GenericListAdapter {
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        // A list entry of any other type throws ClassCastException here.
        bindChildCode((ViewHolder) holder, (OrderContainsQrCodeBean.TincodeBean) item);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        onBindPosition((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_order_contains_bottle_qr_code;
    }
    @Override
    protected Object createViewHolder(View rowView) {
        return newViewHolder(rowView);
    }
    public OrderContainsChildQrCodeAdapter(List items) {
        super(items);
    }

    protected ViewHolder newViewHolder(View rowView) {
        return new ViewHolder(rowView);
    }

    protected void bindChildCode(ViewHolder holder, OrderContainsQrCodeBean.TincodeBean item) {
        holder.tvOrderContainsBottleQrCode.setText(item.getCode());
    }

    /**
     * Left empty; subclasses can override it to adjust a row by its position.
     */
    protected void onBindPosition(ViewHolder holder, int position) {

    }

    static class ViewHolder {
        @BindView(R.id.tv_order_contains_bottle_qr_code)
        TextView tvOrderContainsBottleQrCode;

        public ViewHolder(View view) {
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}

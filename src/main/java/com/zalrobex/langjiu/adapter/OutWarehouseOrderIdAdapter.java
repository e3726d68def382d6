/*
 * Lists plain code strings, one item_error_child_code row each, by casting each list entry to
 * String and writing it into the row's text view. The GenericListAdapter hook overrides cast and
 * forward to typed methods.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;

import java.util.List;

public class OutWarehouseOrderIdAdapter extends GenericListAdapter {
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        // Any non-String entry throws ClassCastException here.
        bindCode((ViewHolder) holder, (String) item);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        onBindPosition((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_error_child_code;
    }

    @Override
    protected Object createViewHolder(View rowView) {
        return newViewHolder(rowView);
    }

    public OutWarehouseOrderIdAdapter(List items) {
        super(items);
    }

    protected ViewHolder newViewHolder(View rowView) {
        return new ViewHolder(rowView);
    }

    protected void bindCode(ViewHolder holder, String item) {
        // A null entry leaves the view with no text rather than the word "null".
        holder.tvCode.setText(item);
    }

    static class ViewHolder {
        @BindView(R.id.tv_code)
        TextView tvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Left empty; subclasses can override it for position-dependent changes.
     */
    protected void onBindPosition(ViewHolder holder, int position) {

    }

}

/*
 * Lists the stock shortages of an outbound order, one row per shortage with its reason and a
 * nested list of error codes. The untyped bindViewHolder casts each item and hands it to
 * bindShortage. Every list entry must therefore be an OutWarehouseBean.ShortagelistBean.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.util.MyListView;

import java.util.List;

/**
 * 出库单缺货详情
 */

public class OutWarehouseShortageQrCodeAdapter extends GenericListAdapter {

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
        bindShortage((ViewHolder) holder, (OutWarehouseBean.ShortagelistBean) item);
    }

    public OutWarehouseShortageQrCodeAdapter(List list) {
        super(list);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindShortage(ViewHolder holder, OutWarehouseBean.ShortagelistBean item) {
        holder.tvReason.setText(item.getReason());
        // A fresh ErrorCodeAdapter is built from the entry's own code list on every bind, so a
        // reused row view never keeps the previous entry's codes.
        ErrorCodeAdapter adapter = new ErrorCodeAdapter(item.getList());
        holder.lvErrorCode.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_error_code;
    }

    protected void bindPosition(ViewHolder holder, int position) {
    }

    static class ViewHolder {
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.lv_error_code)
        MyListView lvErrorCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

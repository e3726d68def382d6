/*
 * Fills list rows that each show one shortage reason with its own nested list of error codes.
 * GenericListAdapter receives the raw item list and calls the overridden hooks. createViewHolder
 * builds a ViewHolder for the item_error_code row. bindViewHolder casts the item to
 * ShortagelistBean and passes it to bindShortage. prepareViewHolder hands the position to
 * bindPosition, which does nothing here.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.util.MyListView;

import java.util.List;

/**
 * 入库短少原因及其异常码列表的适配器
 */
public class IntoWarehouseShortageQrCodeAdapter extends GenericListAdapter {

    public IntoWarehouseShortageQrCodeAdapter(List list) {
        super(list);
    }

    @Override
    protected Object createViewHolder(View convertView) {
        return newViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IntoWarehouseBean.ShortagelistBean shortagelistBean = (IntoWarehouseBean.ShortagelistBean) item;
        bindShortage(viewHolder, shortagelistBean);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindPosition(viewHolder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_error_code;
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindPosition(ViewHolder holder, final int i) {
    }

    /**
     * A new ErrorCodeAdapter is built from the bean's list on every bind, so a recycled row never
     * keeps the previous reason's codes.
     */
    protected void bindShortage(ViewHolder holder, IntoWarehouseBean.ShortagelistBean shortagelistBean) {
        holder.tvReason.setText(shortagelistBean.getReason());
        ErrorCodeAdapter adapter = new ErrorCodeAdapter(shortagelistBean.getList());
        holder.lvErrorCode.setAdapter(adapter);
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

/*
 * Lists outbound error groups: each item_error_code row shows a reason and a nested MyListView of
 * the barcodes that failed with it. bindError gathers the barcodes of the group into a new list
 * and gives it to a new ErrorCodeAdapter for the nested list.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.util.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OutWarehouseErrorQrCodeAdapter extends GenericListAdapter {
    /**
     * Holds the list built by the latest bind; each bind starts a fresh one.
     */
    private List<String> barcodes = new ArrayList<>();
    @Override
    protected void bindViewHolder(Object holder, Object item) {
        // Entries must be ErrorlistBean, or the cast throws ClassCastException.
        bindError((ViewHolder) holder, (OutWarehouseBean.ErrorlistBean) item);
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        onBindPosition((ViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_error_code;
    }

    @Override
    protected Object createViewHolder(View rowView) {
        return newViewHolder(rowView);
    }

    public OutWarehouseErrorQrCodeAdapter(List items) {
        super(items);
    }

    protected ViewHolder newViewHolder(View rowView) {
        return new ViewHolder(rowView);
    }

    protected void bindError(ViewHolder holder, OutWarehouseBean.ErrorlistBean item) {
        holder.tvReason.setText(item.getReason());
        // A fresh list per row so the barcodes of a previously bound row are not mixed into this one.
        barcodes = new ArrayList<>();
        // Keeps the source order; a group with two entries yields a two-string list, an empty
        // group an empty child list, and a null list throws NullPointerException.
        for (int i = 0; i < item.getList().size(); i++) {
            barcodes.add(item.getList().get(i).getBarcode());
        }
        ErrorCodeAdapter adapter=new ErrorCodeAdapter(barcodes);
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

    /**
     * Left empty; subclasses can override it to adjust a row by position.
     */
    protected void onBindPosition(ViewHolder holder, int position) {

    }

}

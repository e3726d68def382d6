/*
 * Shows a plain list of error code strings, one per row, through GenericListAdapter. It uses the
 * item_error_child_code layout and a holder bound by ButterKnife.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;

import java.util.List;

/**
 * 编码错误列表适配器
 */
public class ErrorCodeAdapter extends GenericListAdapter<String, ErrorCodeAdapter.ViewHolder> {

    public ErrorCodeAdapter(List<String> list) {
        super(list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, String s) {
        // The string is shown unchanged; a null entry displays as empty text.
        holder.tvCode.setText(s);
    }

    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_error_child_code;
    }

    static class ViewHolder{
        @BindView(R.id.tv_code)
        TextView tvCode;

        /**
         * The bind goes through ErrorCodeAdapter$ViewHolder_ViewBinding, which requires tv_code to
         * be present in the row layout.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}

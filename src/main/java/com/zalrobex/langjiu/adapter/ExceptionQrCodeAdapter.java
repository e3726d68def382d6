/*
 * Lists exception QR code entries, each row showing the error code and its description. It
 * supplies GenericListAdapter with the item_exception_code layout, a holder factory and a binding
 * step. ButterKnife binds the holder's two text views.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ExceptionQrCodeBean;

import java.util.List;

public class ExceptionQrCodeAdapter extends GenericListAdapter<ExceptionQrCodeBean, ExceptionQrCodeAdapter.ViewHolder> {

    public ExceptionQrCodeAdapter(List<ExceptionQrCodeBean> data) {
        super(data);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, ExceptionQrCodeBean bean) {
        // Both values are shown unchanged from the bean; a null value displays as empty text.
        holder.tvExceptionCode.setText(bean.getErrorcode());
        holder.tvDesc.setText(bean.getDesc());
    }

    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_exception_code;
    }

    static class ViewHolder {
        @BindView(R.id.tv_exception_code)
        TextView tvExceptionCode;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        /**
         * ButterKnife binds through ExceptionQrCodeAdapter$ViewHolder_ViewBinding, so both
         * tv_exception_code and tv_desc must exist in item_exception_code.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

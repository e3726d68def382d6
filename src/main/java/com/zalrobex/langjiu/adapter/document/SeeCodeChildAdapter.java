/*
 * Shows each CheckCodeBean.TincodeBean of one box as an item_see_code_child row with its code.
 * SeeCodeAdapter creates it for each box row and sets it on that row's nested ListView. Each item
 * is cast and passed to bindBean, which sets the code text.
 */
package com.zalrobex.langjiu.adapter.document;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.GenericListAdapter;
import com.zalrobex.langjiu.bean.CheckCodeBean;

import java.util.List;

public class SeeCodeChildAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        SeeCodeChildAdapter.ViewHolder holder = new SeeCodeChildAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        bindIndex((SeeCodeChildAdapter.ViewHolder)holder, position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean) {
        // The list given by SeeCodeAdapter must hold TincodeBean items; any other type fails this
        // cast.
        bindBean((SeeCodeChildAdapter.ViewHolder)holder, (CheckCodeBean.TincodeBean)bean);
    }

    /**
     * Package-private, so only classes in this package, such as SeeCodeAdapter, can create it.
     */
    SeeCodeChildAdapter(List list) {
        super(list);
    }

    /**
     * Empty: position does not affect a tin-code row.
     */
    protected void bindIndex(SeeCodeChildAdapter.ViewHolder holder, int position) {
    }

    protected void bindBean(SeeCodeChildAdapter.ViewHolder holder, CheckCodeBean.TincodeBean bean) {
        holder.tvCode.setText(bean.getCode());
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_see_code_child;
    }

    static class ViewHolder {
        @BindView(R.id.tv_code)
        TextView tvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

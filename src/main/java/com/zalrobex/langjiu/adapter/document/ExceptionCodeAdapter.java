/*
 * Shows each ExceptionCodeBean of the list as one item_exception_code row with its code and its
 * description. createViewHolder wraps a row view in a ViewHolder, whose constructor has
 * ButterKnife fill its fields. The two overridden hooks cast their Object arguments to this
 * adapter's types and forward them to bindIndex and bindBean. bindIndex is empty, so only the
 * item's data reaches the row.
 */
package com.zalrobex.langjiu.adapter.document;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.GenericListAdapter;
import com.zalrobex.langjiu.bean.ExceptionCodeBean;

import java.util.List;

public class ExceptionCodeAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        ExceptionCodeAdapter.ViewHolder holder = new ExceptionCodeAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        bindIndex((ExceptionCodeAdapter.ViewHolder)holder, position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean) {
        // Every item in the list must be an ExceptionCodeBean; any other type fails this cast with
        // a ClassCastException.
        bindBean((ExceptionCodeAdapter.ViewHolder)holder, (ExceptionCodeBean)bean);
    }

    public ExceptionCodeAdapter(List list) {
        super(list);
    }

    /**
     * Empty, so a row's position has no effect on what it shows.
     */
    protected void bindIndex(ExceptionCodeAdapter.ViewHolder holder, int position) {
    }

    protected void bindBean( ExceptionCodeAdapter.ViewHolder holder,  ExceptionCodeBean bean) {
        holder.tvErrorcode.setText(bean.getErrorcode());
        holder.tvDesc.setText(bean.getDesc());

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_exception_code;
    }

    static class ViewHolder {
        @BindView(R.id.tv_exception_code)
        TextView tvErrorcode;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        /**
         * ButterKnife.bind fills tvErrorcode and tvDesc from the view through the generated
         * binding class; it fails if the layout lacks either id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

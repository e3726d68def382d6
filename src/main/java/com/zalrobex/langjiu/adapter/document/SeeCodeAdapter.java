/*
 * Shows each CheckCodeBean as an item_see_code row with its box code and a nested list of its tin
 * codes. bindViewHolder casts the item and calls bindBean. bindBean sets the box-code text, then
 * builds a SeeCodeChildAdapter over bean.getTincode() and attaches it to the row's ListView.
 * prepareViewHolder forwards to bindIndex, which is empty.
 */
package com.zalrobex.langjiu.adapter.document;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.GenericListAdapter;
import com.zalrobex.langjiu.bean.CheckCodeBean;

import java.util.List;

public class SeeCodeAdapter extends GenericListAdapter {
    @Override
    protected Object createViewHolder(View view) {
        SeeCodeAdapter.ViewHolder holder = new SeeCodeAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    protected void prepareViewHolder(Object holder, int position) {
        bindIndex((SeeCodeAdapter.ViewHolder)holder, position);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean) {
        // Items must be CheckCodeBean instances; any other type throws ClassCastException.
        bindBean((SeeCodeAdapter.ViewHolder)holder, (CheckCodeBean)bean);
    }

    public SeeCodeAdapter(List list) {
        super(list);
    }

    protected void bindIndex(SeeCodeAdapter.ViewHolder holder, int position) {
    }

    protected void bindBean(SeeCodeAdapter.ViewHolder holder, CheckCodeBean bean) {
        holder.tvBoxcode.setText(bean.getBoxcode());
        // A fresh child adapter is built on every bind, so a row view reused for another box shows
        // that box's tin codes and not the earlier ones.
        SeeCodeChildAdapter seeCodeChildAdapter = new SeeCodeChildAdapter(bean.getTincode());
        holder.listview.setAdapter(seeCodeChildAdapter);

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_see_code;
    }

    /**
     * Holds one box row's views: the box-code label and the ListView that hosts that box's tin
     * codes.
     */
    static class ViewHolder {
        @BindView(R.id.tv_boxcode)
        TextView tvBoxcode;
        @BindView(R.id.listview)
        ListView listview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

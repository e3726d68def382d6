/*
 * Lists lower-level stores, one item_substore row per LowerLevelStoreBean, showing its name,
 * linkman, phone and address.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.LowerLevelStoreBean;

import java.util.List;

/**
 * 门店列表
 */
public class SubStoreFragAdapter extends GenericListAdapter<LowerLevelStoreBean, SubStoreFragAdapter.ViewHolder> {

    public SubStoreFragAdapter(List<LowerLevelStoreBean> results) {
        super(results);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_substore;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, LowerLevelStoreBean storesBean) {
        // Values are set as returned, with no label or fallback added; a null value shows as empty
        // text.
        holder.tvName.setText(storesBean.getName());
        holder.tvLinkman.setText(storesBean.getLinkman());
        holder.tvPhone.setText(storesBean.getPhone());
        holder.tvAddress.setText(storesBean.getAddress());
    }

    /**
     * No per-row listeners are attached.
     */
    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {

    }

    /**
     * Unlike the other holders here, this is a non-static inner class, so each instance keeps a
     * reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_linkman)
        TextView tvLinkman;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the delivered entries of an outbound voucher as rows of a name and a bottle count. It
 * supplies GenericListAdapter with the item_goods row layout, a holder factory and a binding step.
 * The holder's views are filled by ButterKnife through the generated binding class.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.OutVoucherDetailsBean;

import java.util.List;

public class CompleteOutWarehouseAdapter extends GenericListAdapter<OutVoucherDetailsBean.DeliveredListBean,CompleteOutWarehouseAdapter.ViewHolder>{

    public CompleteOutWarehouseAdapter(List<OutVoucherDetailsBean.DeliveredListBean> list) {
        super(list);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindViewHolder(ViewHolder viewHolder, OutVoucherDetailsBean.DeliveredListBean bean) {
        viewHolder.tvName.setText(bean.getName());
        // The count is joined directly to the bottle unit, so a count of 12 shows as 12瓶.
        viewHolder.tvCount.setText(bean.getCount()+"瓶");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.item_goods;
    }

    @Override
    protected void prepareViewHolder(ViewHolder holder, int position) {

    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            // ButterKnife fills tvName and tvCount through the generated binding class, which
            // throws if either id is missing from item_goods.
            ButterKnife.bind(this, view);
        }
    }
}

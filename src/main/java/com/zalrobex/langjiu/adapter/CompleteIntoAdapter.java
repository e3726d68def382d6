/*
 * Supplies the hooks GenericListAdapter needs to show ReceivedListBean entries: the item_goods
 * layout, a ViewHolder factory, and a bind step that writes each bean's name and count into the
 * row.
 */
package com.zalrobex.langjiu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.IntoVoucherDetailsBean;

import java.util.List;

/**
 * 完成入库的商品列表的适配器
 */
public class CompleteIntoAdapter extends GenericListAdapter<IntoVoucherDetailsBean.ReceivedListBean, CompleteIntoAdapter.ViewHolder> {

	public CompleteIntoAdapter(List<IntoVoucherDetailsBean.ReceivedListBean> list) {
		super(list);
	}


	@Override
	protected ViewHolder createViewHolder(View view) {
		// The holder binds its views against the given row at construction.
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutId2() {
		return R.layout.item_goods;
	}

	@Override
	protected void bindViewHolder(ViewHolder viewHolder, IntoVoucherDetailsBean.ReceivedListBean receivedListBean) {
		viewHolder.tvName.setText(receivedListBean.getName());
		viewHolder.tvCount.setText(receivedListBean.getCount());
	}

	/**
	 * Left empty, so rows get no setup that depends on position.
	 */
	@Override
	protected void prepareViewHolder(ViewHolder viewHolder, int position) {

	}

	static class ViewHolder {

		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_count)
		TextView tvCount;

		ViewHolder(View view) {

			ButterKnife.bind(this, view);
		}
	}
}

/*
 * Shows one row per string in the caller's list in a RecyclerView, inflating item_product_money
 * for each row. getItemCount and onBindViewHolder read that list directly, so changes to it appear
 * only after the caller calls a notify method. Each row is wrapped in a ProductMoneyViewHolder
 * that Butter Knife binds against the row, and onBindViewHolder passes the row's string to that
 * holder's bindItem.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.view.CustumBgTextView;

import java.util.List;

public class AddProductMoneyAdapter extends RecyclerView.Adapter {

	/**
	 * These fields belong to the adapter itself, not to a row; AddProductMoneyAdapter_ViewBinding
	 * fills them when the adapter is bound against a view.
	 */
	@BindView(R.id.ct_add_product)
	CustumBgTextView ctAddProduct;
	@BindView(R.id.et_num)
	EditText etNum;
	@BindView(R.id.tv_delete)
	TextView tvDelete;

	private final LayoutInflater inflater;
	private final Context context;
	private final List<String> items;

	public AddProductMoneyAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@SuppressLint("InflateParams")
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// The view type argument is ignored because there is one row kind. With a null parent, the
		// layout_* attributes on the layout's root are not applied and RecyclerView supplies
		// default layout params.
		return new ProductMoneyViewHolder(context, inflater.inflate(R.layout.item_product_money, null));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

		// The cast holds because onCreateViewHolder creates only ProductMoneyViewHolder.
		ProductMoneyViewHolder holder = (ProductMoneyViewHolder) viewHolder;
		String item = items.get(i);
		holder.bindItem(item);
	}

	class ProductMoneyViewHolder extends RecyclerView.ViewHolder {

		ProductMoneyViewHolder(Context context, View itemView) {
			super(itemView);
			// Binding uses the inflated row, so lookups see only that row's views.
			ButterKnife.bind(this, itemView);
		}

		@SuppressLint({"SetTextI18n", "ResourceAsColor"})
		public void bindItem(String s) {
		}

	}

}

/*
 * Lists the ChildrenCode entries in a RecyclerView, one item_textview_jc row each.
 * onCreateViewHolder wraps a row in a TraceResultViewHolder bound by Butter Knife, and
 * onBindViewHolder hands it the code at that position. The list is read directly, so callers must
 * notify the adapter after changing it.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;

import java.util.List;

public class BarCodeAdapter extends RecyclerView.Adapter {


	private final LayoutInflater inflater;
	private final Context context;
	private final List<InspectResultsBeanNew.ChildrenCode> codes;

	public BarCodeAdapter(Context context, List<InspectResultsBeanNew.ChildrenCode> codes) {
		this.context = context;
		this.codes = codes;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return codes.size();
	}

	@SuppressLint("InflateParams")
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// The parent is passed as null, so the row root's layout_* attributes are ignored and
		// RecyclerView assigns default layout params.
		return new TraceResultViewHolder(context, inflater.inflate(R.layout.item_textview_jc, null));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		// The holder is marked recyclable on every bind, so RecyclerView may reuse it for another
		// position.
		viewHolder.setIsRecyclable(true);
		// Only TraceResultViewHolder is ever created, so the cast holds.
		TraceResultViewHolder holder = (TraceResultViewHolder) viewHolder;
		InspectResultsBeanNew.ChildrenCode codeInfoBean = codes.get(i);
		holder.bindCode(codeInfoBean);
	}

	class TraceResultViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_barCode)
		TextView tv_barCode;

		TraceResultViewHolder(Context context, View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@SuppressLint({"SetTextI18n", "ResourceAsColor"})
		public void bindCode(InspectResultsBeanNew.ChildrenCode code) {
			// StringUtils.isSpace treats null and whitespace-only text alike, so a code of null or
			// "  " shows the label alone, while "A1" shows the label followed by "A1".
			tv_barCode.setText("瓶码：" + (StringUtils.isSpace(code.getCode()) ? "" : code.getCode()));
		}
	}

}

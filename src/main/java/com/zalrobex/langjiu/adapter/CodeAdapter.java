/*
 * Feeds a ListView with one row per CodeInfoBean. Each row shows its 1-based position, shows the
 * code in red when it is flagged as an exception code, and appends the code type in parentheses
 * unless the type is "箱码". Tapping a row's delete view posts a CodeRefreshBean carrying that
 * position and type on the default EventBus. The list is read directly, so changes appear only
 * after notifyDataSetChanged.
 */
package com.zalrobex.langjiu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeRefreshBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CodeAdapter extends BaseAdapter {

	private List<CodeInfoBean> codes;
	private Context context;

	public CodeAdapter(Context context, List<CodeInfoBean> codes) {
		super();
		this.context = context;
		this.codes = codes;
	}

	@Override
	public int getCount() {
		return codes.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		final ViewHolder viewHolder;

		// A new row is inflated only when the ListView has no view to recycle; its ViewHolder is
		// stored as the tag so later reuses skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_code, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CodeInfoBean codeInfoBean = codes.get(i);

		// Both colours are set because a recycled view may still carry red from an earlier row.
		if (codeInfoBean.isExceptionCode()) {
			viewHolder.tvCode.setTextColor(ContextCompat.getColor(context, R.color.red));
		} else {
			viewHolder.tvCode.setTextColor(ContextCompat.getColor(context, R.color.black));
		}

		// Positions start at 0, so the first row shows "1".
		viewHolder.tvCodeNum.setText(String.valueOf(i + 1));

		// With the literal first, a null type goes to the else branch. Code "X" with type "T"
		// shows "X ( T ) ", and a null type shows "X ( null ) ".
		if ("箱码".equals(codeInfoBean.getCodeType())) {
			viewHolder.tvCode.setText(codeInfoBean.getCode());
		} else {
			viewHolder.tvCode.setText(codeInfoBean.getCode() + " ( " + codeInfoBean.getCodeType() + " ) ");
		}

		// A fresh listener replaces the previous one on every bind, so a recycled view posts its
		// current position, not the position it first showed.
		viewHolder.tvDelete.setOnClickListener(view -> postRefresh(i, view));

		return convertView;
	}

	private void postRefresh(int i, View view) {

		// The type is read when the click happens, so i must still be a valid index in codes at
		// that moment.
		EventBus.getDefault().post(new CodeRefreshBean(i, codes.get(i).getCodeType()));
	}

	static class ViewHolder {

		@BindView(R.id.tv_code_num)
		TextView tvCodeNum;
		@BindView(R.id.tv_code_type)
		TextView tvCodeType;
		@BindView(R.id.tv_code)
		TextView tvCode;
		@BindView(R.id.tv_delete)
		TextView tvDelete;

		ViewHolder(View view) {

			ButterKnife.bind(this, view);
		}
	}
}

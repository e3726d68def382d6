/*
 * Connects GrouponOutWarehouseOrderActivity's six layout views to its fields and sends clicks on
 * the right-hand title text to onViewClicked. The constructor fills the fields before the activity
 * uses them. unbind, which may run only once, nulls every field and detaches the listener.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrouponOutWarehouseOrderActivity_ViewBinding implements Unbinder {
	private GrouponOutWarehouseOrderActivity target;

	private View rightTextView;

	@UiThread
	public GrouponOutWarehouseOrderActivity_ViewBinding(final GrouponOutWarehouseOrderActivity target, View source) {
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		View view;
		// This view is both a field and a click target. It is looked up once without a type, then
		// cast for the field and kept in rightTextView for the listener.
		view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
		target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
		rightTextView = view;
		// The debouncing listener ignores a second click fired in quick succession, so one tap
		// does not open the scan screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
		target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GrouponOutWarehouseOrderActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.rlBack = null;
		target.tvTitle = null;
		target.tvRightText = null;
		target.tvBottomDivideLine = null;
		target.lvOutboundOrder = null;

		// The anonymous listener holds the activity as target. Clearing it keeps the view from
		// holding a reference to the activity after unbind.
		rightTextView.setOnClickListener(null);
		rightTextView = null;
	}
}

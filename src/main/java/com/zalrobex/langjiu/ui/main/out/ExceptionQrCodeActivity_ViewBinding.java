/*
 * Binds the ten views of ExceptionQrCodeActivity's layout into its fields and later releases them.
 * The constructor looks each view up by resource id in source and casts it to the field's type.
 * After that, unbind may be called once to clear every field. No click listeners are set here, so
 * unbinding only nulls the fields.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExceptionQrCodeActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled. unbind sets it to null, and that is how a second
	 * unbind call is detected.
	 */
	private ExceptionQrCodeActivity target;

	@UiThread
	public ExceptionQrCodeActivity_ViewBinding(ExceptionQrCodeActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent from source or the view is not of the
		// requested class. A layout change that drops or retypes any of these views therefore
		// fails at bind time instead of later.
		target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
		target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
		target.tvBottomDivideLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_divide_line, "field 'tvBottomDivideLine'", TextView.class);
		target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
		target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
		target.lvOutboundOrder = Utils.findRequiredViewAsType(source, R.id.lv_outbound_order, "field 'lvOutboundOrder'", ListView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ExceptionQrCodeActivity target = this.target;
		// A second unbind finds target already null and throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlBack = null;
		target.rlSearch = null;
		target.tvTitle = null;
		target.tvRightText = null;
		target.tvBottomDivideLine = null;
		target.ivNoData = null;
		target.tvNoData = null;
		target.llNoData = null;
		target.lvOutboundOrder = null;
		target.refreshLayout = null;
	}
}

/*
 * Attaches the fragment's RecyclerView and SmartRefreshLayout and routes clicks on the scan-code
 * button to onViewClicked. unbind undoes all three and throws if it is called a second time.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FenXiaoBaseSalesOutWarehouseOrderFragment_ViewBinding implements Unbinder {
	private FenXiaoBaseSalesOutWarehouseOrderFragment target;

	/**
	 * Kept so that unbind can remove the click listener set on it.
	 */
	private View scanCodeButton;

	@UiThread
	public FenXiaoBaseSalesOutWarehouseOrderFragment_ViewBinding(final FenXiaoBaseSalesOutWarehouseOrderFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.bt_scan_code_out_warehouse, "method 'onViewClicked'");
		scanCodeButton = view;
		// DebouncingOnClickListener ignores a second click fired in quick succession, so a fast
		// double tap does not launch the add screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FenXiaoBaseSalesOutWarehouseOrderFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refreshLayout = null;

		scanCodeButton.setOnClickListener(null);
		scanCodeButton = null;
	}
}

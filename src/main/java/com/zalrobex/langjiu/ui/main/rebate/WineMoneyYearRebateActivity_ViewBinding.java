/*
 * Fills the year rebate activity's annotated fields from the inflated layout and wires the right
 * title text's click to onViewClicked. unbind later releases those references. Each required
 * lookup fails if the id is absent or its view has a different type, so the layout and the field
 * types must match.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class WineMoneyYearRebateActivity_ViewBinding implements Unbinder {
    private WineMoneyYearRebateActivity target;

    private View viewTvRightText;

    @UiThread
    public WineMoneyYearRebateActivity_ViewBinding(final WineMoneyYearRebateActivity target, View source) {
        this.target = target;

        View view;
        target.btnWineMoneyMorePaymentDetails = Utils.findRequiredViewAsType(source, R.id.btn_wine_money_more_payment_details, "field 'btnWineMoneyMorePaymentDetails'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is kept in viewTvRightText so that unbind can detach its listener afterwards.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        viewTvRightText = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
        target.tvJsYuE = Utils.findRequiredViewAsType(source, R.id.tv_js_yu_e, "field 'tvJsYuE'", TextView.class);
        target.tvAlljsYuE = Utils.findRequiredViewAsType(source, R.id.tv_alljs_yu_e, "field 'tvAlljsYuE'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WineMoneyYearRebateActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWineMoneyMorePaymentDetails = null;
        target.recyclerView = null;
        target.tvRightText = null;
        target.tvYuE = null;
        target.tvJsYuE = null;
        target.tvAlljsYuE = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it alive.
        viewTvRightText.setOnClickListener(null);
        viewTvRightText = null;
    }
}

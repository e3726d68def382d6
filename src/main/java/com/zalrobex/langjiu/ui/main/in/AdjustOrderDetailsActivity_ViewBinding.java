/*
 * Wires AdjustOrderDetailsActivity's view fields to the views of its layout for Butter Knife: the
 * constructor finds each id in source and assigns the cast view to the matching field, and unbind
 * releases them again. Utils.findRequiredViewAsType throws when an id is absent or the view has
 * another type, naming the field from the quoted description. Each binding can be cleared once;
 * target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.MyListView;

public class AdjustOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null means the bindings are already
     * cleared.
     */
    private AdjustOrderDetailsActivity target;

    @UiThread
    public AdjustOrderDetailsActivity_ViewBinding(AdjustOrderDetailsActivity target, View source) {
        this.target = target;

        // Lookups are independent; the first missing or mistyped view throws and leaves the later
        // fields unassigned.
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
        // Both lists are requested as MyListView, so the layout must declare that class at
        // lv_goods and lv_history or binding fails.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
        target.tvCargoCause = Utils.findRequiredViewAsType(source, R.id.tv_cargo_cause, "field 'tvCargoCause'", TextView.class);
        target.tvOutway = Utils.findRequiredViewAsType(source, R.id.tv_outway, "field 'tvOutway'", TextView.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyListView.class);
        target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
        target.tvCallout = Utils.findRequiredViewAsType(source, R.id.tv_callout, "field 'tvCallout'", TextView.class);
        target.tvCallin = Utils.findRequiredViewAsType(source, R.id.tv_callin, "field 'tvCallin'", TextView.class);
        target.tvCalloutName = Utils.findRequiredViewAsType(source, R.id.tv_callout_name, "field 'tvCalloutName'", TextView.class);
        target.tvCalloutMobile = Utils.findRequiredViewAsType(source, R.id.tv_callout_mobile, "field 'tvCalloutMobile'", TextView.class);
        target.tvCalloutDealer = Utils.findRequiredViewAsType(source, R.id.tv_callout_dealer, "field 'tvCalloutDealer'", TextView.class);
        target.tvCallinName = Utils.findRequiredViewAsType(source, R.id.tv_callin_name, "field 'tvCallinName'", TextView.class);
        target.tvCallinMobile = Utils.findRequiredViewAsType(source, R.id.tv_callin_mobile, "field 'tvCallinMobile'", TextView.class);
        target.tvCallinDealer = Utils.findRequiredViewAsType(source, R.id.tv_callin_dealer, "field 'tvCallinDealer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be nulled before the view fields are cleared
        // through the local reference.
        AdjustOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be collected even while the activity
        // object is still reachable.
        target.tvOrderid = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvTotalcount = null;
        target.lvGoods = null;
        target.tvCargoCause = null;
        target.tvOutway = null;
        target.lvHistory = null;
        target.tvCreater = null;
        target.tvCallout = null;
        target.tvCallin = null;
        target.tvCalloutName = null;
        target.tvCalloutMobile = null;
        target.tvCalloutDealer = null;
        target.tvCallinName = null;
        target.tvCallinMobile = null;
        target.tvCallinDealer = null;
    }
}

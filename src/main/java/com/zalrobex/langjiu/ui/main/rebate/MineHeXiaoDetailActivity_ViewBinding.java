/*
 * Connects MineHeXiaoDetailActivity's view fields to the views of an inflated layout and clears
 * them again. The constructor looks up each id in source and assigns the view to the target.
 * unbind may run only once, and afterwards every view field of the activity is null.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

/**
 * 我的核销详情
 *
 */
public class MineHeXiaoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private MineHeXiaoDetailActivity target;

    @UiThread
    public MineHeXiaoDetailActivity_ViewBinding(MineHeXiaoDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is absent from
        // source or the view has another type, so a layout that drops any of these ids fails at
        // bind time.
        target.tvOutWarehouseDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_document_number, "field 'tvOutWarehouseDocumentNumber'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
        target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
        target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_zf_money = Utils.findRequiredViewAsType(source, R.id.tv_zf_money, "field 'tv_zf_money'", TextView.class);
        target.rl_to_zhifan = Utils.findRequiredViewAsType(source, R.id.rl_to_zhifan, "field 'rl_to_zhifan'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineHeXiaoDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree; code that touches
        // these fields after unbind gets a NullPointerException.
        target.tvOutWarehouseDocumentNumber = null;
        target.tvStatus = null;
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.tv04 = null;
        target.tv05 = null;
        target.recyclerView = null;
        target.tv_zf_money = null;
        target.rl_to_zhifan = null;
    }
}

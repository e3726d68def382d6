/*
 * Butter Knife view binding for StatisticsOutWarehouseOrderDetailsActivity: the constructor finds
 * thirteen views in source and stores each in the matching activity field, and unbind sets those
 * same thirteen fields back to null. No click listeners are attached, so unbind has only fields to
 * clear. The binding must be created before the activity touches these fields, and unbind may run
 * only once.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class StatisticsOutWarehouseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where it also serves as the already-cleared
   * check.
   */
  private StatisticsOutWarehouseOrderDetailsActivity target;

  @UiThread
  public StatisticsOutWarehouseOrderDetailsActivity_ViewBinding(StatisticsOutWarehouseOrderDetailsActivity target,
                                                                View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids makes binding fail with a
    // message naming the field.
    target.tvOutOrder = Utils.findRequiredViewAsType(source, R.id.tv_out_order, "field 'tvOutOrder'", TextView.class);
    target.tvFhUnit = Utils.findRequiredViewAsType(source, R.id.tv_fh_unit, "field 'tvFhUnit'", TextView.class);
    target.tvShUnit = Utils.findRequiredViewAsType(source, R.id.tv_sh_unit, "field 'tvShUnit'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTimeStatr = Utils.findRequiredViewAsType(source, R.id.tv_time_statr, "field 'tvTimeStatr'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.gtvNum = Utils.findRequiredViewAsType(source, R.id.gtv_num, "field 'gtvNum'", TextView.class);
    target.gtvPic = Utils.findRequiredViewAsType(source, R.id.gtv_pic, "field 'gtvPic'", TextView.class);
    target.tv_sh_unit_top = Utils.findRequiredViewAsType(source, R.id.tv_sh_unit_top, "field 'tv_sh_unit_top'", TextView.class);
    target.tv_out_warehouse_type = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_type, "field 'tv_out_warehouse_type'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsOutWarehouseOrderDetailsActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the guard above trips on any later
    // call.
    this.target = null;

    target.tvOutOrder = null;
    target.tvFhUnit = null;
    target.tvShUnit = null;
    target.tvState = null;
    target.tvTimeStatr = null;
    target.tvTimeEnd = null;
    target.tvNum = null;
    target.tvPic = null;
    target.gtvNum = null;
    target.gtvPic = null;
    target.tv_sh_unit_top = null;
    target.tv_out_warehouse_type = null;
    target.recyclerView = null;
  }
}

/*
 * Butter Knife binding that stores the module grid in the activity's warehouseManageModule field
 * and nulls it again on unbind.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class WarehouseInManageActivity_ViewBinding implements Unbinder {
  private WarehouseInManageActivity target;

  @UiThread
  public WarehouseInManageActivity_ViewBinding(WarehouseInManageActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or if the view there is not a GridView.
    target.warehouseManageModule = Utils.findRequiredViewAsType(source, R.id.gv_warehouse_manage_module, "field 'warehouseManageModule'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseInManageActivity target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warehouseManageModule = null;
  }
}

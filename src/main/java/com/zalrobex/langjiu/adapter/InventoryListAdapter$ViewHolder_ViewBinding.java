/*
 * Connects the product-name and stock-count TextViews of an inventory row to its holder and
 * releases them again. The constructor looks up tv_product_name and tv_inventory_count in the row
 * view and fails if either is missing or is not a TextView. unbind() clears both fields and throws
 * if called a second time.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class InventoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InventoryListAdapter.ViewHolder target;

    @UiThread
    public InventoryListAdapter$ViewHolder_ViewBinding(InventoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvInventoryCount = Utils.findRequiredViewAsType(source, R.id.tv_inventory_count, "field 'tvInventoryCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InventoryListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvProductName = null;
        target.tvInventoryCount = null;
    }
}

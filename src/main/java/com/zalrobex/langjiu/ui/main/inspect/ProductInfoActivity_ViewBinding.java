/*
 * Wires the product-info screen's image view and ten text views to their layout ids, and clears
 * them again on unbind. The constructor looks up each view by id inside the given source view and
 * assigns it to the matching field on the target activity. unbind then nulls those same fields, so
 * the activity stops holding the views. The two calls must come in that order, and unbind may run
 * only once per binding.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which is how a second unbind call is
     * detected.
     */
    private ProductInfoActivity target;

    @UiThread
    public ProductInfoActivity_ViewBinding(ProductInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails with the quoted field description
        // if source has no view with the id or the view is not of the given class.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvScx = Utils.findRequiredViewAsType(source, R.id.tv_scx, "field 'tvScx'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvPch = Utils.findRequiredViewAsType(source, R.id.tv_pch, "field 'tvPch'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
        target.tvBc = Utils.findRequiredViewAsType(source, R.id.tv_bc, "field 'tvBc'", TextView.class);
        target.tvStrScrq = Utils.findRequiredViewAsType(source, R.id.tv_strScrq, "field 'tvStrScrq'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        target.tvTestUser = Utils.findRequiredViewAsType(source, R.id.tv_test_user, "field 'tvTestUser'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.tvScx = null;
        target.tvNumber = null;
        target.tvSpecification = null;
        target.tvPch = null;
        target.tvLine = null;
        target.tvBarcode = null;
        target.tvBc = null;
        target.tvStrScrq = null;
        target.tvSupplier = null;
        target.tvTestUser = null;
    }
}

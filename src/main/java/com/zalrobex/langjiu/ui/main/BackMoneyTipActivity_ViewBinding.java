/*
 * ButterKnife binder that fills BackMoneyTipActivity.image from the inflated view and sets it back
 * to null on unbind.
 */
package com.zalrobex.langjiu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class BackMoneyTipActivity_ViewBinding implements Unbinder {
    private BackMoneyTipActivity activity;

    @UiThread
    public BackMoneyTipActivity_ViewBinding(BackMoneyTipActivity activity, View view) {
        this.activity = activity;

        // Fails at bind time if the layout has no R.id.image view or that view is not an
        // ImageView.
        activity.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackMoneyTipActivity target = activity;
        // A second unbind throws, because the first one has already set activity to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.image = null;
    }
}

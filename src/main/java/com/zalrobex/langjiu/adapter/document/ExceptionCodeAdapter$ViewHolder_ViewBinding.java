/*
 * Fills the two text fields of an exception-code row holder from the row view, and clears them
 * again on unbind. The constructor looks up each view by id and requires it to be a TextView. The
 * ButterKnife lookup helper throws if an id is absent or has another type. unbind takes the
 * holder, nulls the stored reference and then nulls each field.
 */
package com.zalrobex.langjiu.adapter.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class ExceptionCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExceptionCodeAdapter.ViewHolder target;

    @UiThread
    public ExceptionCodeAdapter$ViewHolder_ViewBinding(ExceptionCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvErrorcode = Utils.findRequiredViewAsType(source, R.id.tv_exception_code, "field 'tvErrorcode'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExceptionCodeAdapter.ViewHolder target = this.target;
        // unbind works only once: after the first call, target is null, so a second call throws
        // instead of touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorcode = null;
        target.tvDesc = null;
    }
}

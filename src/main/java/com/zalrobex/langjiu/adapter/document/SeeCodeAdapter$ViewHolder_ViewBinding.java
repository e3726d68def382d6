/*
 * Fills the box-code text and the nested list field of a code-check row holder from the row view,
 * and clears both on unbind. tv_boxcode must be a TextView and listview must be a ListView.
 * Otherwise the ButterKnife lookup throws. unbind nulls the stored holder first, so it runs only
 * once.
 */
package com.zalrobex.langjiu.adapter.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class SeeCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeeCodeAdapter.ViewHolder target;

    @UiThread
    public SeeCodeAdapter$ViewHolder_ViewBinding(SeeCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvBoxcode = Utils.findRequiredViewAsType(source, R.id.tv_boxcode, "field 'tvBoxcode'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SeeCodeAdapter.ViewHolder target = this.target;
        // Once bindings are cleared, target is null, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBoxcode = null;
        target.listview = null;
    }
}

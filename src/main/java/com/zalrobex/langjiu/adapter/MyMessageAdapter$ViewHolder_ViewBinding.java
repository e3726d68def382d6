/*
 * Connects the six views of a message row to its holder and releases them again. The constructor
 * looks up title, date, content, the more label, its arrow icon and the more container, and checks
 * each against its expected type. These are the views MyMessageAdapter changes when a row expands
 * or collapses. unbind() nulls every field and throws if it runs a second time on the same
 * binding.
 */
package com.zalrobex.langjiu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class MyMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyMessageAdapter.ViewHolder target;

    @UiThread
    public MyMessageAdapter$ViewHolder_ViewBinding(MyMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyMessageAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvContent = null;
        target.tvMore = null;
        target.ivMore = null;
        target.llMore = null;
    }
}

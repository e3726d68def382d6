/*
 * Connects UserInfoActivity's seven TextView fields and its one click handler to the inflated
 * layout, and undoes that connection in unbind. The constructor finds each TextView by id and
 * stores it in the activity. It then finds the five clickable rows and gives each a
 * DebouncingOnClickListener that forwards to onViewClicked. The rows are kept only in this class's
 * fields, not in the activity, so that unbind can remove their listeners. unbind clears target
 * first, so a second call throws IllegalStateException, then sets each TextView field to null and
 * removes every row listener.
 */
package com.zalrobex.langjiu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; null means the bindings were already cleared.
     */
    private UserInfoActivity target;

    /**
     * The five rows are held only here, because the activity has no fields for them.
     */
    private View linkmanView;
    private View phoneView;
    private View genderView;
    private View qqView;
    private View emailView;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
        target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
        target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The lookup text names only the method, since this row fills no field; a missing row
        // fails here with that text.
        view = Utils.findRequiredView(source, R.id.rl_linkman, "method 'onViewClicked'");
        linkmanView = view;
        // Every row uses the same forwarding, so onViewClicked tells them apart by view id alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise set fields to null on a target
        // that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDealerName = null;
        target.tvDealerAddress = null;
        target.tvLinkman = null;
        target.tvPhone = null;
        target.tvGender = null;
        target.tvQq = null;
        target.tvEmail = null;

        // Each listener is removed through the reference saved in the constructor before that
        // reference is set to null.
        linkmanView.setOnClickListener(null);
        linkmanView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        emailView.setOnClickListener(null);
        emailView = null;
    }
}

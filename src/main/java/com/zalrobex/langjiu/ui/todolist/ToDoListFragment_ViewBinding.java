package com.zalrobex.langjiu.ui.todolist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToDoListFragment_ViewBinding implements Unbinder {
    private ToDoListFragment target;

    @UiThread
    public ToDoListFragment_ViewBinding(ToDoListFragment target, View source) {
        this.target = target;
        // Each lookup is required, so a missing id or a view of the wrong type fails here instead
        // of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.todolist_et_search_view, "field 'mSearchEt'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToDoListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that the null check above catches a repeated unbind.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.mSearchEt = null;
    }
}

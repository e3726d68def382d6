package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;

import com.zalrobex.langjiu.todo.ToDoRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesOutWarehouseOrderFragment extends BaseSalesOutWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderParams(400, "", 2);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest todo) {
        String title = todo.title;
        // Indexes 4 and 5 take the same action, and any other index leaves the list alone.
        if (todo.index == 5){
            refreshLayout.k();
        } else if (todo.index == 4){
            refreshLayout.k();
        }
    }
}

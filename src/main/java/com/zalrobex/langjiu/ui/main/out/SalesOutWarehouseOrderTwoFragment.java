package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zalrobex.langjiu.todo.ToDoRequest;

public class SalesOutWarehouseOrderTwoFragment extends BaseSalesOutWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setOrderParams(400, "2", 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest request) {
        String title = request.title;
        // Index 5 and index 4 lead to the same call. Every other index is ignored.
        if (request.index == 5) {
            refreshLayout.k();
        } else if (request.index == 4) {
            refreshLayout.k();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


}

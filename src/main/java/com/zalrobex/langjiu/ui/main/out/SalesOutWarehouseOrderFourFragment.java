package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zalrobex.langjiu.todo.ToDoRequest;

public class SalesOutWarehouseOrderFourFragment extends BaseSalesOutWarehouseOrderFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set right after super.onAttach so the values are in place before the fragment's later
        // lifecycle callbacks run.
        setOrderParams(400, "4", 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest request) {
        // Only events with index 4 matter here. The null check skips events that arrive while
        // refreshLayout is unset.
        if (request.index == 4) {
            if (refreshLayout != null) {
                refreshLayout.k();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

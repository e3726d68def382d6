/*
 * Shows a three-column grid of transfer out-warehouse buttons and opens OutWarehouseOrderActivity
 * with an order type that matches the tapped button. The grid starts with the transfer button and
 * adds the platform-sales button when isPtfx is set. The operations button is added later by
 * loadTodoList on each onResume, and only when the user has isYyfx and the to-do request returns
 * d(). The buttons list is shared with homeAdapter, so changes show after notifyDataSetChanged.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.HomeAdapter;
import com.zalrobex.langjiu.bean.HomePageBtnBean;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨出库
 * 1. 调拨出库
 * 2. 平台销售出库
 */
public class OperationOutWarehouseActivity extends BaseActivity {

    @BindView(R.id.operation_out_warehouse_rv)
    RecyclerView mOperationRv;

    /**
     * Reused for whichever screen is opened; nothing reads it after startActivity.
     */
    private Intent navIntent;
    private HomeAdapter homeAdapter;
    private List<HomePageBtnBean> buttons;
    /**
     * Created in initViews but kept out of buttons until loadTodoList puts it in with a count.
     */
    private HomePageBtnBean operationsButton;   //运营出库

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_out_warehouse;
    }

    @Override
    protected void initViews() {

        initTitleBar("调拨出库");
        mOperationRv.setLayoutManager(new GridLayoutManager(this, 3));
        buttons = new ArrayList<>();
        buttons.add(new HomePageBtnBean(getResources().getString(R.string.home_out_diao), R.drawable.home_out_diao));
        if (UserInfoStore.loadUserInfo().isPtfx()) {
            buttons.add(new HomePageBtnBean(getResources().getString(R.string.home_out_platform), R.drawable.home_out_fxsale));
        }
        operationsButton = new HomePageBtnBean(getResources().getString(R.string.home_out_operations), R.drawable.home_out_operations_fxsells);
        homeAdapter = new HomeAdapter(this, buttons);
        mOperationRv.setAdapter(homeAdapter);
        homeAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean button = (HomePageBtnBean) homeAdapter.getItem(position);
        // Buttons are told apart by drawable id rather than position, because positions shift when
        // the platform button is absent. The three cases map to orderType 3, 240 and 270.
        switch (button.getImg()) {
            case R.drawable.home_out_diao:
                navIntent = new Intent(this, OutWarehouseOrderActivity.class);
                navIntent.putExtra("orderType", 3);
                startActivity(navIntent);
                break;
            case R.drawable.home_out_fxsale:
                navIntent = new Intent(this, OutWarehouseOrderActivity.class);
                navIntent.putExtra("orderType", 240);
                startActivity(navIntent);
                break;
            case R.drawable.home_out_operations_fxsells:
                navIntent = new Intent(this, OutWarehouseOrderActivity.class);
                navIntent.putExtra("orderType", 270);
                startActivity(navIntent);
                break;
        }
    }

    //获取待办任务列表
    private void loadTodoList() {
        // Called from onResume, so the to-do list is fetched again each time the screen comes back
        // to the front.
        k.a("https://m.orders.example/precision/app/yyfx/getTodoList").a(this).a(new ListResponseCallback<List<ToDoListBean>>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<ToDoListBean>, String> response) {
                if (response.d()) {
                    Log.v("待办列表数据", JSON.toJSONString(response.e()));
                    if (response.d() && UserInfoStore.loadUserInfo().isYyfx()) {
                        // Removing before adding keeps a single copy at the end of the grid across
                        // repeated resumes. With buttons [transfer, platform], the first reply
                        // gives [transfer, platform, operations], and later replies leave the same
                        // three.
                        buttons.remove(operationsButton);
                        // The count stored on the button is the number of to-do items returned, so
                        // four items give 4.
                        operationsButton.setPlatformSellCount(response.e().size());
                        buttons.add(operationsButton);
                        homeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTodoList();
    }
}

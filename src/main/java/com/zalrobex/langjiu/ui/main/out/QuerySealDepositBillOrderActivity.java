package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.QueryOpSellsBillOrderAdapter;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuerySealDepositBillOrderActivity extends BaseActivity {

    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Intent intent;
    private String oaOrderNum;
    private int orderType;
    private List<ToDoListBean> billList;
    private QueryOpSellsBillOrderAdapter billAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_out_warehouse_order_new;
    }

    @Override
    protected void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // The height is 100 px short of the screen and gravity is bottom, so the page covers the
        // lower part of the display like a sheet.
        params.height = ScreenUtils.getScreenHeight() - 100;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        intent = getIntent();
        oaOrderNum = intent.getStringExtra("oaOrderNum");
        // orderType is 0 when the extra is absent.
        orderType = intent.getIntExtra("orderType",0);
        billList = new ArrayList<>();

        // The adapter gets billList, which both load methods clear and refill.
        billAdapter = new QueryOpSellsBillOrderAdapter(orderType,oaOrderNum,billList);
        billAdapter.setOnItemClickListener(this::onBillClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(billAdapter);
        refreshLayout.b(false);
        bindRefreshListener();
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a request with the trimmed text;
                // nothing waits between edits, so fast typing sends one request per change.
                loadBillsByOaOrderNum(s.toString().trim());
            }
        });
    }

    private void onBillClick(BaseQuickAdapter adapter, View view, int position) {
        billList.get(position).setIsUpdata(true); // 设置数据更新标识
        EventBus.getDefault().post(new ToDoRequest(billList.get(position),orderType));
        finish();
    }

    @OnClick({R.id.tv_cancel_query})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.k();

    }

    //------------------------请求网络数据-------------------------
    private void loadBills() {
        // Unfiltered load, used by pull-to-refresh. When response.d() is true the list is cleared
        // and refilled from response.e(), or left empty if that is null; otherwise the current
        // rows stay. refreshLayout.g() runs in both cases.
        k.a("https://m.service.example/precision/app/yyfx/getFcjList")
                .a(this)
                .a(new ListResponseCallback<List<ToDoListBean>>(QuerySealDepositBillOrderActivity.this){
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<ToDoListBean>, String> response) {
                        if (response.d()) {
                            Log.v("新酒封存申请单数据", JSON.toJSONString(response.e()));
                            billList.clear();
                            if (response.e() != null) {
                                billList.addAll(response.e());
                                billAdapter.replaceData(billList);
                                billAdapter.notifyDataSetChanged();
                            }
                            billAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.g();
                    }
                });
    }
    //------------------------请求查询后的数据-------------------------
    private void loadBillsByOaOrderNum(String oaOrderNo) {
        // Same request as loadBills, with oaOrderNum added.
        k.a("https://m.service.example/precision/app/yyfx/getFcjList")
                .a("oaOrderNum",oaOrderNo)
                .a(this)
                .a(new ListResponseCallback<List<ToDoListBean>>(QuerySealDepositBillOrderActivity.this){
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<ToDoListBean>, String> response) {
                        // Replies can arrive out of order. A reply whose query no longer matches
                        // the box text is dropped, so typing "12" then "123" ignores a late reply
                        // for "12". A dropped reply also skips refreshLayout.g().
                        if (!oaOrderNo.equals(etSearchView.getText().toString().trim())) {
                            return;
                        }
                        if (response.d()) {
                            Log.v("新酒封存申请单数据", JSON.toJSONString(response.e()));
                            billList.clear();
                            if (response.e() != null) {
                                billList.addAll(response.e());
                                billAdapter.replaceData(billList);
                                billAdapter.notifyDataSetChanged();
                            }
                            billAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.g();
                    }
                });
    }

    //------------------------------刷新------------------------------------
    private void bindRefreshListener(){
        // Each refresh calls loadBills, which ignores the search text, so a refresh after a search
        // shows the full list again.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::onRefresh);
    }
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        loadBills();
    }
}

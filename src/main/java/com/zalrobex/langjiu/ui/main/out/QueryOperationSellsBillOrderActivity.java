package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 运营代下订单查询
 */
public class QueryOperationSellsBillOrderActivity extends BaseActivity {

    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;

    private QueryOpSellsBillOrderAdapter adapter;

    private Intent intent;
    private List<ToDoListBean> todoList;
    private String oaOrderNum;
    private int orderType;
    private Handler handler = new Handler();
    /**
     * Written by the text watcher and read by searchRunnable when it fires, so the search uses the
     * latest text rather than the text at the time it was scheduled.
     */
    private String searchText;
    /**
     * A single shared instance, so removeCallbacks can cancel the one pending search before a new
     * one is queued.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchTodoList(searchText);
        }
    };

    @Override
    protected void initViews() {
        intent = getIntent();
        oaOrderNum = intent.getStringExtra("oaOrderNum");
        orderType = intent.getIntExtra("orderType", 0);
        todoList = new ArrayList<>();
        adapter = new QueryOpSellsBillOrderAdapter(orderType, oaOrderNum, todoList);
        adapter.setOnItemClickListener(this::selectItem);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.b(false);

        setupRefreshListener();

        etSearchView.setHint(getResources().getString(R.string.todolist_search_hint));
        etSearchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etSearchView.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // search only after typing has paused for two seconds
                if (searchRunnable != null) {
                    // Example: typing "12" and then "123" a second later cancels the first timer,
                    // so only one search runs, with "123", two seconds after the last key.
                    handler.removeCallbacks(searchRunnable);
                }
                searchText = text.toString().trim();
                handler.postDelayed(searchRunnable, 2000);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        todoList.get(position).setIsUpdata(true);
        EventBus.getDefault().post(new ToDoRequest(todoList.get(position), orderType));
        finish();
    }

    @OnClick(R.id.tv_cancel_query)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.k();
    }

    @Override
    protected void onDestroy() {
        // Cancels a queued search so it cannot fire and touch the adapter after the screen is
        // gone.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    private void loadTodoList(){
        com.yanzhenjie.kalle.simple.j.a requestParams = (com.yanzhenjie.kalle.simple.j.a) k.a("https://m.vendor.example/precision/app/yyfx/getTodoList")
                .a(this);

        requestParams.a(new ListResponseCallback<List<ToDoListBean>>(this){

            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<ToDoListBean>, String> response) {
                if (response.d()) {
                    Log.v("待办列表数据", JSON.toJSONString(response.e()));
                    todoList.clear();
                    if(response.e()!=null) {
                        todoList.addAll(response.e());
                        adapter.replaceData(todoList);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                }
                // Reached on every reply, whatever the check gives; searchTodoList has no such
                // call.
                refreshLayout.g();
            }
        });
    }

    private void searchTodoList(String searchText){

        try {
            // URLEncoder.encode declares UnsupportedEncodingException, hence the try. Every Java
            // platform must support UTF-8, so the catch is not expected to run.
            com.yanzhenjie.kalle.simple.j.a requestParams = (com.yanzhenjie.kalle.simple.j.a) k.a("https://m.vendor.example/precision/app/yyfx/getTodoList")
                    .a("oaOrderNum", URLEncoder.encode(searchText,"utf-8"))
                    .a(this);

            requestParams.a(new ListResponseCallback<List<ToDoListBean>>(this){

                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<ToDoListBean>, String> response) {
                    if (response.d()) {
                        Log.v("待办列表数据", JSON.toJSONString(response.e()));
                        todoList.clear();
                        if(response.e()!=null) {
                            todoList.addAll(response.e());
                            adapter.replaceData(todoList);
                            adapter.notifyDataSetChanged();
                            // Jumps back to the top so the first match is visible after a new
                            // search. It is skipped for an empty result, where position 0 would
                            // not exist.
                            if(todoList.size()>0) recyclerView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void setupRefreshListener(){

        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::reloadList);
    }

    private void reloadList(com.scwang.smartrefresh.layout.a.i refreshLayout){
        loadTodoList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_out_warehouse_order_new;
    }
}

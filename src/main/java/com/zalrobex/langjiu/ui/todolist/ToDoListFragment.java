/*
 * Shows the pending to-do bills in a pull-to-refresh list, with a search box that looks bills up
 * by order number. The pull-to-refresh path and the debounced search path both fetch from the same
 * endpoint and refill the shared beans list, which the adapter displays and the child-click
 * handler indexes by position. A row's detail button opens the detail screen with that order
 * number, and its send button opens the outbound screen with the whole bill as JSON. A queued
 * search is dropped when the view is destroyed.
 */
package com.zalrobex.langjiu.ui.todolist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.ToDoListMoreDetailActivity;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.out.DiaoOutWarehouseHaveQrCodeNewNewActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import com.yanzhenjie.kalle.simple.j;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("Handler")
public class ToDoListFragment extends BaseFragment {
    /**
     * The single list shared by the adapter, both response callbacks and onChildClick; it is
     * cleared and refilled in place rather than replaced.
     */
    private List<ToDoListBean> beans;
    /**
     * The latest trimmed search text, read by searchRunnable only when it fires.
     */
    private String keyword;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.todolist_et_search_view)
    ClearEditText mSearchEt;

    private ToDoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_todolist;
    }

    @Override
    protected void initViews() {
        beans = new ArrayList<>();

        adapter = new ToDoListAdapter(getContext(), beans);
        adapter.setOnItemChildClickListener(this::onChildClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.b(false);

        initRefresh();

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancels any search still waiting, so only the last edit within a 2000 ms window
                // sends a request: typing A, AB, ABC one second apart sends one search for ABC two
                // seconds after the last key.
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                keyword = editable.toString().trim();

                handler.postDelayed(searchRunnable, 2000);
            }
        });
    }

    /**
     * The no-argument constructor ties this Handler to the looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchTodoList(keyword);
        }
    };

    /**
     * position comes from the adapter and is used directly as an index into beans, so beans must
     * hold the same rows the adapter shows.
     */
    private void onChildClick(BaseQuickAdapter adapter1, View view, int position) {
        switch (view.getId()){
            case R.id.todolist_item_more_detail_btn:
                Intent it =new Intent(getContext(), ToDoListMoreDetailActivity.class);
                it.putExtra("qhNo",beans.get(position).getOaOrderNum());
                startActivity(it);
                break;
            case R.id.todolist_to_send_btn: // 去发货
                Intent intent = new Intent(getContext(), DiaoOutWarehouseHaveQrCodeNewNewActivity.class);
                intent.putExtra("outWarehouseType", 270);
                intent.putExtra("OPERATION_TYPE","add");
                // The outbound screen receives the bill as a JSON string, along with fixed type
                // and operation extras.
                intent.putExtra("todolist_data", JSON.toJSONString(beans.get(position)));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        // 正常数据绑定
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide gets no onResume, so the same call is made here
        // when it becomes visible again.
        if (!hidden) {
            refreshLayout.k();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.k();
    }

    @Override
    public void onDestroyView() {
        // Drops a search still queued, so it cannot fire after the bound views have been set to
        // null.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    /**
     * Fetches the full list with no filter. On success the list is cleared and refilled, and the
     * refresh is ended whether or not the call succeeded.
     */
    private void loadIfVisible() {
        ((j.a) k.a("https://m.vendor.example/precision/app/yyfx/getTodoList")
                .a(this))
                .a(new ListResponseCallback<List<ToDoListBean>>(activity) {
                    @Override
                    public void onResponse(i<List<ToDoListBean>, String> response) {
                        if(response.d()){
                            Log.v("待办列表数据",JSON.toJSONString(response.e()));
                            // The list is cleared before the null check, so a successful response
                            // with no body leaves it empty.
                            beans.clear();
                            if (response.e() != null) {
                                beans.addAll(response.e());
                                adapter.replaceData(beans);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The callback can arrive after the view is unbound, which sets
                        // refreshLayout to null.
                        if (refreshLayout != null) {
                            refreshLayout.g();// 结束刷新
                        }
                    }
                });
    }

    /**
     * 查询待办单
     * @param oaOrderNum 待办单号
     */
    private void searchTodoList(String oaOrderNum) {
        // The text is sent as oaOrderNum after UTF-8 URL encoding, e.g. AB 12 becomes AB+12. Every
        // Java platform must support UTF-8, so the catch is not expected to run.
        try {
            ((j.a) k.a("https://m.vendor.example/precision/app/yyfx/getTodoList")
                    .a("oaOrderNum", URLEncoder.encode(oaOrderNum, "utf-8"))
                    .a(this))
                    .a(new ListResponseCallback<List<ToDoListBean>>(getContext()) {
                        @Override
                        public void onResponse(i<List<ToDoListBean>, String> response) {
                            if(response.d()){
                                Log.v("待办列表数据",JSON.toJSONString(response.e()));
                                beans.clear();
                                if (response.e() != null) {
                                    beans.addAll(response.e());
                                    adapter.replaceData(beans);
                                    adapter.notifyDataSetChanged();
                                    // Returns to the top so the first match is visible even if the
                                    // list had been scrolled.
                                    if (recyclerView != null && beans.size() > 0) {
                                        recyclerView.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void initRefresh() {
        // Each pull reloads the unfiltered list; the current search text is not applied.
        refreshLayout.a((d) this::onRefresh);
    }
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        loadIfVisible();
    }
}

/*
 * Lists dealer entries matching a search by code or name and opens an outbound-order statistics
 * screen for the tapped one. Each edit URL-encodes the text into keyword, resets page to 1,
 * empties the list and schedules searchRunnable 500 ms later. When it fires, loadData posts
 * keyword and page to a list endpoint and appends the returned rows to the adapter.
 * Pull-to-refresh and load-more reach the same loadData through refreshData and loadMore, which
 * share the page and keyword fields with the text watcher. Tapping a row starts
 * StatisticsOutWarehouseOrder_JCActivity with the row's label, its code and the outType this
 * screen was started with.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.JiChaJxsBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.statistics.StatisticsOutWarehouseOrder_JCActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

import java.net.URLEncoder;

public class SelectTargetJCActivity extends BaseActivity {


    /**
     * These fields are filled by SelectTargetJCActivity_ViewBinding, so each id must exist in
     * activity_select_target_statiscs with a matching view type.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.lv_target)
    RecyclerView lvTarget;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;


    /**
     * Holds all pages loaded for the current keyword: setNewData(null) empties it and addData
     * appends, so rows build up across load-more calls.
     */
    private BaseQuickAdapter<JiChaJxsBean.JxsBean, BaseViewHolder> adapter;
    /**
     * Page number sent to the server, starting at 1. It is reset on each edit and refresh, and
     * loadMore raises it before the request is made.
     */
    private int page = 1;
    /**
     * URL-encoded search text. While it is empty, loadData sends no request and only clears the
     * list.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_target_statiscs;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.select_target);
        etSearchView.setHint("请输入编码/名称");
        // Read once here and captured by the click listener. It is -1 when the starter put no
        // outType extra, and it is forwarded unchanged.
        int outType = getIntent().getIntExtra("outType", -1);
        ll_search_view.setVisibility(View.VISIBLE);
        adapter = new BaseQuickAdapter<JiChaJxsBean.JxsBean, BaseViewHolder>(R.layout.item_target) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, JiChaJxsBean.JxsBean data) {
                // The row label is the CRM code in 【】 followed by the store name, e.g. code 1001
                // and name X give 【1001】X. The click handler builds the same string for jxsName.
                baseViewHolder.setText(R.id.tv_target, "【" + data.getCrmCode() + "】" + data.getDealerstoreName());
            }
        };
        lvTarget.setLayoutManager(new LinearLayoutManager(this));
        lvTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the typed adapter field rather than the raw listener
                // parameter, so no cast is needed.
                JiChaJxsBean.JxsBean item = SelectTargetJCActivity.this.adapter.getItem(position);
                Intent intent = new Intent(SelectTargetJCActivity.this, StatisticsOutWarehouseOrder_JCActivity.class);
                intent.putExtra("outType", outType);
                intent.putExtra("jxsName", "【" + item.getCrmCode() + "】" + item.getDealerstoreName());
                intent.putExtra("jxsCode", item.getCrmCode());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void setListener() {
        // handleEditorAction returns false, so the editor action is not consumed and keeps its
        // default handling.
        etSearchView.setOnEditorActionListener((view, actionId, event) ->
                handleEditorAction(view, actionId, event));

        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Encoding happens on every edit, e.g. "ab c" becomes "ab+c" and Chinese
                    // characters become %XX UTF-8 sequences. An empty box encodes to "", which
                    // loadData treats as no search.
                    keyword = URLEncoder.encode(editable.toString(),"UTF-8");
                    page = 1;
                    if(refreshLayout !=null){
                        refreshLayout.m(false);
                    }
                    k.a(SelectTargetJCActivity.this);
                    // Removing the pending task before reposting debounces typing. Edits at 0 ms
                    // and 300 ms lead to one search at 800 ms with the final text. The list is
                    // emptied at once, so old rows do not stay under new text.
                    handler.removeCallbacks(searchRunnable);
                    if (adapter != null) {
                        adapter.setNewData(null);
                    }
                    handler.postDelayed(searchRunnable, 500);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Both refresh-layout listeners end in loadData, and only the page value they leave behind
        // differs.
        refreshLayout.a((d) refreshlayout -> refreshData(refreshlayout));
        refreshLayout.a((b) refreshLayout -> loadMore(refreshLayout));
    }
    /**
     * Pull-to-refresh empties the list and reloads page 1 with the current keyword.
     */
    private void refreshData(i refreshlayout) {
        // 刷新数据先取消网络请求，再刷新数据。防止脏数据
        k.a(this);
        if (adapter != null) {
            adapter.setNewData(null);
        }
        page = 1;
        loadData();

    }


    /**
     * page is raised before loadData, so the callback sees page > 1 and takes the load-more
     * branch.
     */
    private void loadMore(i refreshLayout) {
        page++;
        loadData();
    }

    /**
     * Sends page, a fixed pageSize of 30, the encoded keyword and inspectStatus 1 to the dealer
     * list endpoint, passing this activity to the builder. The callback appends the results to the
     * adapter.
     */
    private void loadData() {
        // With no keyword, the list is cleared and the same page-based refresh-layout call that
        // the callback makes still runs. A gesture that started this load therefore gets the same
        // follow-up as after a response.
        if(TextUtils.isEmpty(keyword)){
            if (adapter != null) {
                adapter.setNewData(null);
            }
            if (page > 1) {
                // 加载更多
                refreshLayout.h();
            } else {
                refreshLayout.g();
            }
            return;
        }
        ((g.a) k.b("https://m.liquor-app.example/precision/pc/bills/selectdealerlistdata")
                .a("page", page)
                .a("pageSize", 30)
                .a("keyword" , keyword)
                .a("inspectStatus" , 1)
                .a(this)).a(new ListResponseCallback<JiChaJxsBean>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<JiChaJxsBean, String> response) {
                // refreshLayout is nulled by the binding's unbind, so a response that arrives
                // after unbinding is dropped before any view is touched.
                if(refreshLayout==null){
                    return;
                }
                try {
                    // page is read when the response arrives, not when the request was sent. An
                    // edit made in between has already reset it to 1.
                    if (page > 1) {
                        // 加载更多
                        refreshLayout.h();
                    } else {
                        // 下拉刷新
                        refreshLayout.g();
                    }
                    if (response.d()) {
                        if (response.e() != null) {
                            JiChaJxsBean jiChaJxsBean = response.e();
                            // A non-empty list is appended. An empty or missing list, like a null
                            // body, takes the i() call instead, so the first page that returns
                            // nothing ends paging.
                            if (jiChaJxsBean.getList() != null && jiChaJxsBean.getList().size() > 0) {
                                adapter.addData(jiChaJxsBean.getList());
                            } else {
                                // 完全加载
                                refreshLayout.i();
                            }
                        } else {
                            // 完全加载
                            refreshLayout.i();
                        }

                    } else {
                        // When d() is false, the f() text is shown as a short toast and the list
                        // keeps its current rows.
                        ToastUtils.showShort(response.f());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Built during construction on the main thread, so it uses the main Looper and searchRunnable
     * runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Debounced search task posted by the text watcher. Exceptions are printed, not rethrown.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                loadData();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping a still-pending search keeps loadData from running after the activity is
        // destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    private static boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        return false;
    }

}

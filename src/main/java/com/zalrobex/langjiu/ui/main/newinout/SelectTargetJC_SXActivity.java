/*
 * A dealer picker that hands the chosen entry to subscribers through EventBus and then closes,
 * instead of opening another screen. Search text is URL-encoded and debounced by 500 ms. Each
 * load, whether from typing, pull-to-refresh or load-more, first picks an endpoint from isOut and
 * outType: loadSummaryData when isOut equals (outType == 0), and loadData otherwise. Both loaders
 * share page and keyword and append into one adapter. loadData reads rows from getList() and
 * loadSummaryData reads them from getDealer(). Callers launch it with start(), which sets the two
 * extras that initViews reads.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.content.Context;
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
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public class SelectTargetJC_SXActivity extends BaseActivity {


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


    private BaseQuickAdapter<JiChaJxsBean.JxsBean, BaseViewHolder> adapter;
    private int page = 1;
    private String keyword = "";
    /**
     * Copied from the intent in initViews. It is -1 when absent, which counts as non-zero in the
     * endpoint choice and is sent as inOrOut.
     */
    int outType;
    /**
     * false when absent. Together with outType it picks the endpoint, and it is copied onto the
     * chosen item.
     */
    boolean isOut;


    /**
     * Launcher that puts exactly the two extras initViews reads back.
     */
    public static void start(Context context, int outType, boolean isOut){
        Intent intent = new Intent(context, SelectTargetJC_SXActivity.class);
        intent.putExtra("outType", outType);
        intent.putExtra("isOut", isOut);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_target_statiscs;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.select_target);
        etSearchView.setHint("请输入编码/名称");
        outType = getIntent().getIntExtra("outType", -1);
        isOut = getIntent().getBooleanExtra("isOut", false);
        ll_search_view.setVisibility(View.VISIBLE);
        adapter = new BaseQuickAdapter<JiChaJxsBean.JxsBean, BaseViewHolder>(R.layout.item_target) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, JiChaJxsBean.JxsBean data) {
                baseViewHolder.setText(R.id.tv_target, "【" + data.getCrmCode() + "】" + data.getDealerstoreName());
            }
        };
        lvTarget.setLayoutManager(new LinearLayoutManager(this));
        lvTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JiChaJxsBean.JxsBean item = SelectTargetJC_SXActivity.this.adapter.getItem(position);
                // The flag is set on the adapter's own bean, and that same object is posted as the
                // event.
                item.setOut(isOut);
                // Subscribers registered for JxsBean receive the item before this screen finishes.
                // Leaving with back posts nothing.
                EventBus.getDefault().post(item);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void setListener() {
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
                    // An empty box encodes to "", so the delayed load clears the list without
                    // sending a request.
                    keyword = URLEncoder.encode(editable.toString(),"UTF-8");
                    page = 1;
                    if(refreshLayout !=null){
                        refreshLayout.m(false);
                    }
                    k.a(SelectTargetJC_SXActivity.this);
                    // Removing the pending task before reposting means only the last edit within
                    // 500 ms triggers a load. The list is cleared at once.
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
        // Both listeners go through the same endpoint choice as the delayed search, differing only
        // in page.
        refreshLayout.a((d) refreshlayout -> refreshData(refreshlayout));
        refreshLayout.a((b) refreshLayout -> loadMore(refreshLayout));
    }
    /**
     * Reloads page 1 from whichever endpoint the isOut/outType pair selects. The same branch table
     * is repeated in loadMore and searchRunnable, and all three must stay in step.
     */
    private void refreshData(i refreshlayout) {
        // 刷新数据先取消网络请求，再刷新数据。防止脏数据
        k.a(this);
        if (adapter != null) {
            adapter.setNewData(null);
        }
        page = 1;
        // For example, isOut true with outType 0 loads the summary, isOut false with outType 0
        // loads the list, and isOut false with outType 2 loads the summary with inOrOut 2.
        if(isOut){
            if(outType==0){
                loadSummaryData();
            }else{
                loadData();
            }
        }else{
            if(outType==0){
                loadData();
            }else{
                loadSummaryData();
            }
        }
    }


    /**
     * page is raised before either loader runs, so its callback sees page > 1.
     */
    private void loadMore(i refreshLayout) {
        page++;
        if(isOut){
            if(outType==0){
                loadSummaryData();
            }else{
                loadData();
            }
        }else{
            if(outType==0){
                loadData();
            }else{
                loadSummaryData();
            }
        }
    }

    /**
     * Same list request as the plain selector: page, pageSize 30, keyword and inspectStatus 1,
     * with rows taken from getList().
     */
    private void loadData() {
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
                // A response that arrives after the binding's unbind finds refreshLayout null and
                // is dropped.
                if(refreshLayout==null){
                    return;
                }
                try {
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
                            if (jiChaJxsBean.getList() != null && jiChaJxsBean.getList().size() > 0) {
                                // Pages are appended. An empty or missing list, like a null body,
                                // triggers i() and ends paging.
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
                        // When d() is false, the f() text is toasted and the loaded rows remain.
                        ToastUtils.showShort(response.f());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Summary request that sends outType as inOrOut in place of inspectStatus. An empty keyword
     * short-circuits exactly as in loadData.
     */
    private void loadSummaryData() {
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
        ((g.a) k.b("https://m.liquor-app.example/precision/app/getInspectionSummaryDealer")
                .a("page", page)
                .a("pageSize", 30)
                .a("keyword" , keyword)
                .a("inOrOut" , outType)
                .a(this)).a(new ListResponseCallback<JiChaJxsBean>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<JiChaJxsBean, String> response) {
                if(refreshLayout==null){
                    return;
                }
                try {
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
                            // Rows come from getDealer(), not getList(). An empty or null dealer
                            // list, like a null body, triggers i() and nothing is appended.
                            if (jiChaJxsBean.getDealer() != null && jiChaJxsBean.getDealer().size() > 0) {
                                adapter.addData(jiChaJxsBean.getDealer());
                            } else {
                                // 完全加载
                                refreshLayout.i();
                            }
                        } else {
                            // 完全加载
                            refreshLayout.i();
                        }

                    } else {
                        // The failure text is toasted and the list is left unchanged.
                        ToastUtils.showShort(response.f());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Built on the main thread during construction, so the delayed search runs on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The same endpoint choice as refreshData, evaluated when the delayed task fires,
                // with whatever page the watcher left (1).
                if(isOut){
                    if(outType==0){
                        loadSummaryData();
                    }else{
                        loadData();
                    }
                }else{
                    if(outType==0){
                        loadData();
                    }else{
                        loadSummaryData();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending search so neither loader runs after destruction.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Returns false, so editor actions such as the keyboard's search key are not consumed here.
     */
    private static boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        return false;
    }



}

/*
 * Lists inspection log entries in pages of ten, filtered by a search keyword, with buttons to type
 * a code or scan one. Every load goes through loadLogs, which sends pageIndex, keyword and page
 * size and appends the returned rows to logs, the list the adapter draws from. Refresh and a
 * changed search text clear logs and reset pageIndex to 1 before loading, while load-more keeps
 * both. A posted InspectLogBean event only sets a flag, and the reload it asks for happens in
 * onResume.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.InspectLogAdapterNew;
import com.zalrobex.langjiu.bean.InspectLogBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectLogArrayActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.lv_inspect_log)
    RecyclerView lvInspectLog;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    /**
     * Owned here but shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<InspectLogBean> logs = new ArrayList<>();
    private InspectLogAdapterNew adapter;
    /**
     * Holds URL-encoded search text or an empty string; it is null until the search box first
     * changes.
     */
    private String keyword;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so a
     * failed or empty response retries the same page.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_log_new;
    }

    @Override
    protected void initViews() {
        etSearchView.setHint("请输入产品名称或编码");
        initTitleBar("稽查日志");
        adapter = new InspectLogAdapterNew(logs,this);
        lvInspectLog.setLayoutManager(new MyLinearLayoutManager(this));
        lvInspectLog.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#063F9A"),1));
        lvInspectLog.setAdapter(adapter);
        findViewById(R.id.btn_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InspectLogArrayActivity.this,InputQrCodeInspectActivity.class);
                // scanType 2 matches the value both scan launches in this class pass to
                // ScanLauncher.
                intent.putExtra("scanType",2);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_sao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanLauncher.startScan(InspectLogArrayActivity.this,2);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load is started through the refresh layout's k(), the same call onResume uses
        // for a pending reload, rather than by calling loadLogs directly.
        refreshLayout.k();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Set by any InspectLogBean event regardless of its content; onResume consumes and resets it.
     */
    boolean needsReload=false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(InspectLogBean target){
        needsReload=true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // refreshLayout is null once the view binding has been released; in that case the flag
        // stays set.
        if(needsReload&&refreshLayout!=null){
            refreshLayout.k();
            needsReload=false;
        }
    }

    private void loadLogs() {
        ((g.a) k.b("https://m.trace-service.example/precision/app/secret/inspector/crosslist")
                .a("pageindex",pageIndex)
                .a("keyword",keyword)
                .a("pagesize", 10)
                .a(this))
                .a(new ListResponseCallback<List<InspectLogBean>>(this) {
                    @Override
                    public void onResponse(i<List<InspectLogBean>, String> response) {
                        if (refreshLayout == null) return;
                        // A pageIndex above 1 means at least one page is already shown, so this
                        // response is treated as the end of a load-more and h() is called instead
                        // of g().
                        if (pageIndex > 1) {
                            refreshLayout.h();
                        } else {
                            refreshLayout.g();
                        }
                        if (response.d()) {
                            if (response.e() == null || response.e().isEmpty()) {
                                refreshLayout.i();
                            } else {
                                logs.addAll(response.e());
                                adapter.notifyDataSetChanged();
                                pageIndex++;
                                // A short page marks the end. With 7 rows returned, the rows are
                                // appended, pageIndex moves on, and i() is also called, just as
                                // for an empty page.
                                if (response.e().size() < 10) {
                                    refreshLayout.i();
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                k.a(InspectLogArrayActivity.this);
                // Every text change restarts from page 1 with a new request; clearing the box sets
                // keyword to empty, so no filter text is sent.
                if (TextUtils.isEmpty(s)) {
                    logs.clear();
                    adapter.notifyDataSetChanged();
                    keyword="";
                    pageIndex = 1;
                    loadLogs();
                } else {
                    // If encoding throws, the exception is only printed, and both the list and the
                    // previous keyword are left as they were.
                    try {
                        //汉字需要UTF-8编码查询
                        keyword= URLEncoder.encode(s.toString(), "UTF-8");
                        logs.clear();
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadLogs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The casts to d and b select which listener type each method reference is registered as;
        // both handlers ignore the layout passed in.
        refreshLayout.a((d) InspectLogArrayActivity.this::onRefresh);
        refreshLayout.a((b) InspectLogArrayActivity.this::onLoadMore);

    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        logs.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadLogs();
    }

    /**
     * Keeps logs and pageIndex, so the next page is appended after the rows already shown.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        loadLogs();
    }


    /**
     * Starts the same scan as btn_sao, reached through tvRightText, whose click the view binding
     * wires here.
     */
    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        ScanLauncher.startScan(this,2);
    }
}

/*
 * Shows the inspector's inspection log as a paged list that can be searched, refreshed and
 * extended with further pages. The first page loads in initData; each search edit or
 * pull-to-refresh clears logs, resets pageIndex to 1 and reloads, while load-more requests the
 * current pageIndex. Each successful non-empty response appends to logs, notifies the adapter and
 * advances pageIndex. Buttons start code entry or scanning with scanType 2, and an InspectLogBean
 * event on EventBus calls refreshLayout.k().
 */
package com.zalrobex.langjiu.ui.inspect;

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
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.inspect.InputQrCodeInspectActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectLogFragment extends BaseFragment {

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
     * Shared with logAdapter; every reset clears it and notifies the adapter before the reload
     * starts.
     */
    private List<InspectLogBean> logs = new ArrayList<>();
    private InspectLogAdapterNew logAdapter;
    /**
     * Next page to request, starting at 1, and advanced only by a non-empty successful response.
     */
    private int pageIndex = 1;
    /**
     * Holds the URL-encoded keyword; it is null until the first text change and an empty string
     * after the search box is cleared.
     */
    private String searchKeyword;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_log_new;
    }

    @Override
    protected void initViews() {
        etSearchView.setHint("请输入产品名称或编码");
        initTitleBar("稽查日志", null);
        if (back != null) {
            // INVISIBLE rather than GONE keeps the space the back view takes in the title bar.
            back.setVisibility(View.INVISIBLE);
        }

        logAdapter = new InspectLogAdapterNew(logs, getContext());
        lvInspectLog.setLayoutManager(new MyLinearLayoutManager(getContext()));
        SpaceItemDecoration divider = new SpaceItemDecoration(Color.parseColor("#063F9A"), 1);
        lvInspectLog.addItemDecoration(divider);
        lvInspectLog.setAdapter(logAdapter);


        //输入编码监听
        findViewById(R.id.btn_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InputQrCodeInspectActivity.class);
                // Passes scanType 2, the same value the scan buttons below pass to ScanLauncher.
                intent.putExtra("scanType", 2);
                startActivity(intent);
            }
        });

        //扫码稽查监听事件
        findViewById(R.id.btn_sao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanLauncher.startScan(getActivity(), 2);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs with pageIndex 1 and a null keyword.
        loadIfVisible();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(InspectLogBean bean) {
        // refreshLayout is null after the view binding is cleared, so an event arriving after
        // teardown is ignored.
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }

    private void loadIfVisible() {
        // Requests pageIndex with a page size of 10 and the current keyword; the fragment passed
        // via .a(this) is also the argument of k.a in afterTextChanged.
        k.b("https://m.langjiu.cn/precision/app/secret/inspector/crosslist")
                .a("pageindex", pageIndex)
                .a("keyword", searchKeyword)
                .a("pagesize", 10)
                .a(this)
                .a(new ListResponseCallback<List<InspectLogBean>>(activity) {
                    @Override
                    public void onResponse(i<List<InspectLogBean>, String> response) {
                        // Drops a response that arrives after unbind has cleared the views.
                        if (refreshLayout == null) return;

                        // Tested before pageIndex is advanced, so the first page takes g() and
                        // every later page takes h().
                        if (pageIndex > 1) {
                            refreshLayout.h();
                        } else {
                            refreshLayout.g();
                        }

                        if (response.d()) {
                            if (response.e() != null && !response.e().isEmpty()) {
                                logs.addAll(response.e());
                                logAdapter.notifyDataSetChanged();
                                // Example: 10 items on page 1 give pageIndex 2 and the next load
                                // asks for page 2; a page of 7 items also advances, then calls i()
                                // because 7 is less than 10.
                                pageIndex++;
                                if (response.e().size() < 10) {
                                    refreshLayout.i();
                                }
                            } else {
                                // A successful but empty page calls i() without advancing
                                // pageIndex.
                                refreshLayout.i();
                            }
                        } else {
                            // On failure pageIndex is unchanged, so the next load asks for the
                            // same page again.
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
                // Every edit resets the list to page 1 with the new keyword, whether the box was
                // cleared or not.
                k.a(InspectLogFragment.this);
                if (TextUtils.isEmpty(s)) {
                    logs.clear();
                    logAdapter.notifyDataSetChanged();
                    searchKeyword = "";
                    pageIndex = 1;
                    loadIfVisible();
                } else {
                    try {
                        // Example: typing 酒 stores %E9%85%92 as the keyword.
                        searchKeyword = URLEncoder.encode(s.toString(), "UTF-8");
                        logs.clear();
                        logAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadIfVisible();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The casts choose which overload of refreshLayout.a each lambda is passed to.
        refreshLayout.a((d) refresh -> {
            onRefresh(refresh);
        });
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) loadMore -> {
            onLoadMore(loadMore);
        });
    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i refresh) {
        logs.clear();
        logAdapter.notifyDataSetChanged();
        pageIndex = 1;
        loadIfVisible();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i loadMore) {
        // Keeps pageIndex, so the next page is appended to logs.
        loadIfVisible();
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked() {
        // Same scan launch as the btn_sao button.
        ScanLauncher.startScan(activity, 2);
    }
}

/*
 * Shows the exception codes of one bill, whose id arrives as the "billid" extra, in a paged
 * ListView. Each page returned by loadErrorCodes is appended to the errorCodes list handed to
 * ExceptionCodeAdapter, and the adapter is then notified. Refresh clears that list and restarts at
 * page 1, while load-more asks for the next page. An empty-state view is shown whenever the
 * adapter reports no items.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.document.ExceptionCodeAdapter;
import com.zalrobex.langjiu.bean.ExceptionCodeBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class ExceptionCodeActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.btn_look)
    Button btnLook;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * Read once in initViews and sent unchanged as "billid" with every page request.
     */
    private String billId;
    private int pageIndex = 1;
    private ExceptionCodeAdapter adapter;
    /**
     * Handed to ExceptionCodeAdapter at construction. This class adds to it, clears it and calls
     * notifyDataSetChanged after each change.
     */
    private List<ExceptionCodeBean> errorCodes = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitleBar("异常数码", "");
        billId = getIntent().getStringExtra("billid");

        adapter = new ExceptionCodeAdapter(errorCodes);
        lvOutboundOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadErrorCodes();
    }

    private void loadErrorCodes() {
        // Sends the dealer's org id, the bill id and the page number. The page is sent as a
        // string.
        Kalle.b("https://m.service.example/precision/app/billDetail/queryErrorCodes").
                a("dealerid",
                        UserInfoStore.loadUserInfo().getOrgid()).
                a("billid",billId).
                a("pageindex",pageIndex+"").a(this).a(new ResponseCallback<List<ExceptionCodeBean>>(this) {
            @Override
            public void onResponse(SimpleResponse<List<ExceptionCodeBean>, String> response) {
                if (response.d()) {
                    // A non-empty page is appended to what is already shown. An empty or null page
                    // leaves the list unchanged and calls i().
                    if (response.e() != null && response.e().size() > 0) {
                        errorCodes.addAll(response.e());
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.i();
                    }
                    // Checked after every successful response, so the empty view also covers a
                    // first page that returns nothing.
                    if (adapter.getCount() == 0){
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                } else {
                    // Only an increment made by load-more is undone: page 3 failing goes back to
                    // 2, while page 1 failing stays at 1.
                    if (pageIndex > 1) pageIndex--;
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_purchase_order;
    }

    @Override
    protected void setListener() {
        // The casts give each method reference its listener type, so each call to a() receives one
        // specific listener interface.
        refreshLayout.a((OnRefreshListener) this::onRefresh);
        refreshLayout.a((OnLoadMoreListener) this::onLoadMore);
    }

    /**
     * Clears the shown codes before page 1 is requested, so the reload replaces rather than
     * duplicates them. m() is called right after the request starts, not when its response
     * arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        errorCodes.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadErrorCodes();

        refreshLayout.m();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is appended to the existing codes when it arrives, and l() is called right
        // after the request starts.
        pageIndex++;
        loadErrorCodes();

        refreshLayout.l();
    }
}

/*
 * Lists the codes of one goods line in a bill, one page at a time. initViews reads the bill id,
 * goods id, name and count from intent extras and attaches a SeeCodeAdapter over codes. loadCodes
 * then requests page pageIndex from one of two endpoints, chosen by org type "40" together with
 * receiveGoodsType 1. Both callbacks append any non-empty page to codes, refresh the adapter,
 * toggle the empty-state view and fill the name and count. Refresh clears codes and restarts at
 * page 1, while load-more moves to the next page, so codes accumulates across pages.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.document.SeeCodeAdapter;
import com.zalrobex.langjiu.bean.CheckCodeBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

//查看数码
public class SeeCodeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as ncNo on the first request branch and as billid on the second.
     */
    private String billId;
    /**
     * Used only by the second request branch.
     */
    private String goodsId;
    private String goodsName;
    private String goodsCount;
    /**
     * The 1-based page to request: two load-mores from the start request pages 2 and then 3, and a
     * refresh goes back to 1.
     */
    private int pageIndex = 1;
    private SeeCodeAdapter adapter;
    /**
     * The same list object backs the adapter, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<CheckCodeBean> codes = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitleBar("查看数码", "");

        //编码
        billId = getIntent().getStringExtra("billId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goodsName");
        goodsCount = getIntent().getStringExtra("goodsCount");
        adapter = new SeeCodeAdapter(codes);
        lvOutboundOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadCodes();
    }

    private void loadCodes() {
        // Defaults to -1 when the extra is absent, so only an explicit 1 can select the first
        // branch.
        int receiveGoodsType = getIntent().getIntExtra("receiveGoodsType", -1);
        // Both conditions must hold; "40".equals also copes with a null org type.
        if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && 1 == receiveGoodsType) {
            k.b("https://m.app.example/precision/m/orders/getCodesBuyNcNo")
                    .a("ncNo", billId)
                    .a("pageNo", pageIndex + "")
                    .a(this)
                    .a(new ResponseCallback<List<CheckCodeBean>>(this) {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onResponse(i<List<CheckCodeBean>, String> response) {
                            if (response.d()) {
                                // A null or empty page calls refreshLayout.i() instead of
                                // appending, and the rows already in codes stay.
                                if (response.e() != null && response.e().size() > 0) {
                                    codes.addAll(response.e());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.i();
                                }
                                // Uses the adapter's count after the append, so the empty state
                                // shows only while no page so far has returned codes.
                                llNoData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                                tvName.setText(goodsName);
                                // A goodsCount of "12" displays as "12瓶".
                                tvCount.setText(goodsCount + "瓶");
                            } else {
                                ToastUtils.showLong(response.f());
                            }
                        }
                    });
        } else {
            // Sends the dealer org id, bill id, goods id and page index; its callback handles the
            // reply the same way as the first branch.
            k.b("https://m.app.example/precision/app/billDetail/queryCodes")
                    .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                    .a("billid", billId)
                    .a("goodsid", goodsId)
                    .a("pageindex", pageIndex + "")
                    .a(this)
                    .a(new ResponseCallback<List<CheckCodeBean>>(this) {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onResponse(i<List<CheckCodeBean>, String> response) {
                            if (response.d()) {
                                if (response.e() != null && response.e().size() > 0) {
                                    codes.addAll(response.e());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.i();
                                }
                                llNoData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                                tvName.setText(goodsName);
                                tvCount.setText(goodsCount + "瓶");
                            } else {
                                ToastUtils.showLong(response.f());
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_code;
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // The list is emptied before the page is reset and reloaded, so page 1's results are not
        // appended after stale rows.
        codes.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadCodes();
        refreshLayout.m();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Incremented before loading so that the request asks for the following page.
        pageIndex = pageIndex + 1;
        loadCodes();
        refreshLayout.l();
    }
}

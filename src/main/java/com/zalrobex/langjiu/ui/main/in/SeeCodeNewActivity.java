/*
 * Shows a bill goods line's codes as nested lists: each outer row shows a box code above an inner
 * list of that box's codes, each with a fixed label, the code and its getIserror() text. initViews
 * reads the bill, goods, name and count extras and sets up the outer RecyclerView with a vertical
 * LinearLayoutManager, a divider and a BaseQuickAdapter over codes. loadCodes fetches page
 * pageIndex and appends non-empty pages through addData. Refresh replaces the adapter data with an
 * empty list and restarts at page 1; load-more fetches the next page.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CheckCodeBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

//查看数码
public class SeeCodeNewActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.lv_outbound_order)
    RecyclerView lvOutboundOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String billId;
    private String goodsId;
    private String goodsName;
    private String goodsCount;
    /**
     * The 1-based page to request: a refresh sets it to 1 and each load-more adds one before
     * fetching.
     */
    private int pageIndex = 1;
    /**
     * Starts on codes, but after onRefresh its data is the list given to setNewData, so read the
     * displayed rows through the adapter rather than through codes.
     */
    private BaseQuickAdapter adapter;
    private List<CheckCodeBean> codes = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitleBar("查看数码", "");

        //编码
        billId = getIntent().getStringExtra("billId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goodsName");
        goodsCount = getIntent().getStringExtra("goodsCount");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvOutboundOrder.setLayoutManager(layoutManager);
        // Draws a separator between rows using SpaceItemDecoration with colour #E1E1E1.
        lvOutboundOrder.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        adapter = new BaseQuickAdapter<CheckCodeBean, BaseViewHolder>(R.layout.item_recyclerview_seecode, codes) {
            @Override
            protected void convert(BaseViewHolder helper, CheckCodeBean item) {
                bindBoxCode(helper, item);
            }

            protected void bindBoxCode(BaseViewHolder helper, CheckCodeBean item) {
                TextView textView = helper.getView(R.id.tv_boxcode);
                textView.setText(item.getBoxcode());
                RecyclerView codejava = helper.getView(R.id.rv_code);
                // A new inner adapter over item.getTincode() is built on every bind, so a recycled
                // row never keeps the codes of the item it showed before.
                BaseQuickAdapter<CheckCodeBean.TincodeBean, BaseViewHolder> codeAdapter = new BaseQuickAdapter<CheckCodeBean.TincodeBean, BaseViewHolder>(R.layout.item_code, item.getTincode()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CheckCodeBean.TincodeBean item) {
                        bindCode(helper, item);
                    }

                    protected void bindCode(BaseViewHolder helper, CheckCodeBean.TincodeBean codeBean) {
                        TextView texttip = helper.getView(R.id.tv_code_num);
                        TextView tv_code = helper.getView(R.id.tv_code);
                        TextView tv_delete = helper.getView(R.id.tv_delete);
                        texttip.setText("瓶码：");
                        tv_code.setText(codeBean.getCode());
                        // Clears any background on tv_delete, so in this screen it only shows the
                        // getIserror() text.
                        tv_delete.setBackgroundResource(0);
                        tv_delete.setText(codeBean.getIserror());

                    }

                };
                codejava.setAdapter(codeAdapter);
            }
        };
        lvOutboundOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadCodes();
    }

    private void loadCodes() {
        // Sends the dealer org id, bill id, goods id and the current page index on every call.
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
                            // The name is set on every reply that passes response.d(), even when
                            // the page is empty.
                            tvName.setText(goodsName);
                            if (response.e() != null && response.e().size() > 0) {
                                // adds to the adapter's current list and notifies the RecyclerView
                                adapter.addData(response.e());
                            } else {
                                // A null or empty page calls refreshLayout.i() and leaves the rows
                                // already shown in place.
                                refreshLayout.i();
                            }
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_code_new;
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Replaces the adapter data with an empty list before page 1 is reloaded, so the new
        // results are not appended to old rows.
        adapter.setNewData(new ArrayList<CheckCodeBean>());
        pageIndex = 1;
        loadCodes();
        refreshLayout.m();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Incremented before loading, so from page 1 the next request asks for page 2.
        pageIndex = pageIndex + 1;
        loadCodes();
        refreshLayout.l();
    }
}

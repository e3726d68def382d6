/*
 * Shows a paged list of direct-rebate detail entries under a header amount. The header comes from
 * the "zf_money" intent extra, rendered as HTML. The rows come from the fanlidetail endpoint, 10
 * per page, with rebateType "1" and the "id" extra (default -1). Pull-to-refresh clears the rows
 * and resets pageNo to 1; load-more increments pageNo. Each response then either appends rows or
 * signals the end of the list, and writes the total count into tv_status. pageNo is the state
 * shared by the refresh callbacks and the response handler.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.cache.EndingBeanRoot;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.view.LineDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;

/**
 * 功能描述：直返明细Activity
 */
public class ZhiFanDetailsActivity extends BaseActivity implements e {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter adapter;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_zf_money)
    TextView tv_zf_money;
    /**
     * pageNo is the 1-based page that the next loadDetails call requests. Load-more raises it
     * before the request, and a failed response lowers it again.
     */
    int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifan_details;
    }

    @Override
    protected void initViews() {
        initTitleBar("直返详情");
        String zf_money = getIntent().getStringExtra("zf_money");
        if (!TextUtils.isEmpty(zf_money)) {
            tv_zf_money.setText(Html.fromHtml(zf_money));
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 这里用线性显示 类似于listview
        // The divider is the px1 dimension thick and drawn in colour CCCCCC.
        int mSpace = getResources().getDimensionPixelSize(R.dimen.px1);
        recyclerView.addItemDecoration(new LineDividerDecoration(getResources().getColor(R.color.col_CCCCCC),
                mSpace));
        adapter = new BaseQuickAdapter<EndingBeanRoot.EndingItem, BaseViewHolder>(R.layout.item_ending_df_detali) {
            @Override
            protected void convert(BaseViewHolder helper, EndingBeanRoot.EndingItem item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, EndingBeanRoot.EndingItem item) {
                TextView tv_out_warehouse_document_number = helper.getView(R.id.tv_out_warehouse_document_number);
                // This local tv_status is the row's own view; it shadows the activity field that
                // shows the total count.
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView tv_01 = helper.getView(R.id.tv_01);
                TextView tv_02 = helper.getView(R.id.tv_02);
                TextView tv_03 = helper.getView(R.id.tv_03);

                tv_out_warehouse_document_number.setText(item.getTYPE());
                // A negative amount keeps its own minus sign and uses colour 7DD43B. Zero and
                // positive amounts get a "+" prefix in colour EF363C, so 5 becomes "+5".
                if (item.getMONEY() < 0) {
                    tv_status.setText(item.getMONEY() + "");
                    tv_out_warehouse_document_number.setTextColor(ContextCompat.getColor(ZhiFanDetailsActivity.this, R.color.color7DD43B));
                    tv_status.setTextColor(ContextCompat.getColor(ZhiFanDetailsActivity.this, R.color.color7DD43B));
                } else {
                    tv_status.setText("+" + item.getMONEY());
                    tv_out_warehouse_document_number.setTextColor(ContextCompat.getColor(ZhiFanDetailsActivity.this, R.color.colorEF363C));
                    tv_status.setTextColor(ContextCompat.getColor(ZhiFanDetailsActivity.this, R.color.colorEF363C));
                }

                tv_01.setText("[" + item.getPROID() + "]" + item.getPRONAME());
                if (!TextUtils.isEmpty(item.getBARCODE())) {
                    tv_02.setVisibility(View.VISIBLE);
                    // The label depends on which validator accepts the code. If neither accepts
                    // it, tv_02 is shown but no text is set for this item.
                    if (CodeValidator.isValidShortCodeWithoutUrl(item.getBARCODE())) {
                        tv_02.setText("瓶码：" + item.getBARCODE());
                    } else if (CodeValidator.isLength27Code(item.getBARCODE())) {
                        tv_02.setText("箱码：" + item.getBARCODE());
                    }
                } else {
                    tv_02.setVisibility(View.GONE);
                }

                tv_03.setText(item.getTIME());
            }
        };
        recyclerView.setAdapter(adapter);
        // The activity itself implements the refresh and load-more callbacks and is registered
        // here.
        refreshLayout.a(this);
    }


    @Override
    protected void initData() {


        loadDetails();
    }


    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        if (adapter != null) {
            // The rows are cleared before page 1 is reloaded, so that appended results do not
            // repeat earlier rows.
            adapter.setNewData(new ArrayList<EndingBeanRoot.EndingItem>());
        }
        pageNo = 1;
        loadDetails();
    }

    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        pageNo += 1;
        loadDetails();
    }


    private void loadDetails() {
        k.b("https://m.shop.example/precision/app/hx/fanlidetail")
                .a("page", pageNo)//第几页
                .a("pageSize", 10)//条数
                .a("rebateType", "1")
                .a("id", getIntent().getLongExtra("id", -1))
                .a(this).a(new ListResponseCallback<EndingBeanRoot>(ZhiFanDetailsActivity.this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<EndingBeanRoot, String> response) {
                try {

                    // The branch follows pageNo at the time the response arrives: a page-1
                    // response and a later-page response make different calls on refreshLayout.
                    if (pageNo == 1) {
                        refreshLayout.g();
                    } else {
                        refreshLayout.h();
                    }
                    if (response.d()) {
                        // If the server's next page number is below the requested page, for
                        // example pageNo 3 with nextPageNo 2, that response's rows are not added
                        // and refreshLayout.i() is called instead.
                        if (response.e() != null && response.e().getPageInfo() != null && response.e().getPageInfo().
                                getNextPageNo() < pageNo) {
                            refreshLayout.i();
                        } else if (response.e() != null && response.e().getList() != null && response.e().getList().size() > 0) {
                            //数据添加到recyclerview
                            adapter.addData(response.e().getList());
                        }
                        // The count is written even when no rows were added. A null body or null
                        // page info throws here, and the catch below absorbs it.
                        tv_status.setText(response.e().getPageInfo().getCount() + "行");
                    } else {
                        // Lowering pageNo makes the next load-more ask for the same page again.
                        // Page 1 is never lowered.
                        if (pageNo > 1) pageNo -= 1;
                        ToastUtils.showLong(response.f());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}

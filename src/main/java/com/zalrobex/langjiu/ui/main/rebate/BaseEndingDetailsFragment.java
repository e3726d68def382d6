/*
 * Shows a paged list of rebate detail rows for one record, chosen by the "status" and "id"
 * fragment arguments read in onAttach. initViews builds the list and its row binder, setListener
 * hands this fragment to the refresh layout, and initData requests the first page. onRefresh
 * clears the rows and resets pageNo to 1, and onLoadMore increments pageNo. Both then call
 * loadIfVisible, which sends the page request and appends the rows that come back. pageNo is a
 * field shared with the asynchronous callback, so the callback sees whatever value it holds when
 * the reply arrives.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.g;

import java.util.ArrayList;

public class BaseEndingDetailsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    protected BaseQuickAdapter adapter;
    /**
     * One-based page index sent as "page". The callback compares it with 1 and steps it back when
     * a later page fails.
     */
    private int pageNo = 1;
    /**
     * Sent as "rebateType" and taken from the "status" argument.
     */
    private String rebateType;
    /**
     * Sent as "id". It is unboxed in loadIfVisible, so onAttach must have set it before any load.
     */
    private Long endingId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must return a Bundle here, so the fragment has to be created with its
        // arguments set.
        rebateType = getArguments().getString("status");
        // Bundle.getLong yields 0 when the "id" key is absent, so a missing key sends id 0 rather
        // than failing.
        endingId = getArguments().getLong("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ending_df_details;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        int space = getResources().getDimensionPixelSize(R.dimen.px1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.col_CCCCCC), space));

        adapter = new BaseQuickAdapter<EndingBeanRoot.EndingItem, BaseViewHolder>(R.layout.item_ending_df_detali) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, EndingBeanRoot.EndingItem item) {
                bindItem(holder, item);
            }

            protected void bindItem(@NonNull BaseViewHolder holder, EndingBeanRoot.EndingItem listBean) {
                TextView tv_out_warehouse_document_number = holder.getView(R.id.tv_out_warehouse_document_number);
                TextView tv_status = holder.getView(R.id.tv_status);

                TextView tv_01 = holder.getView(R.id.tv_01);
                TextView tv_02 = holder.getView(R.id.tv_02);
                TextView tv_03 = holder.getView(R.id.tv_03);

                tv_out_warehouse_document_number.setText(listBean.getTYPE());
                // Negative amounts are drawn in 7DD43B and printed as-is, because the number
                // already carries its minus sign. Zero and positive amounts use EF363C with a "+"
                // prefix, so 12 shows as "+12" and 0 as "+0".
                if (listBean.getMONEY() < 0) {
                    tv_out_warehouse_document_number.setTextColor(ContextCompat.getColor(activity, R.color.color7DD43B));
                    tv_status.setTextColor(ContextCompat.getColor(activity, R.color.color7DD43B));
                    tv_status.setText("" + listBean.getMONEY());
                } else {
                    tv_out_warehouse_document_number.setTextColor(ContextCompat.getColor(activity, R.color.colorEF363C));
                    tv_status.setTextColor(ContextCompat.getColor(activity, R.color.colorEF363C));
                    tv_status.setText("+" + listBean.getMONEY());
                }

                tv_01.setText("[" + listBean.getPROID() + "]" + listBean.getPRONAME());
                // With no barcode the second line is hidden. Otherwise a short code gets the
                // bottle-code label, and a code passing the 27-length check gets the case-code
                // label.
                if (TextUtils.isEmpty(listBean.getBARCODE())) {
                    tv_02.setVisibility(View.GONE);
                } else {
                    tv_02.setVisibility(View.VISIBLE);
                    if (CodeValidator.isValidShortCodeWithoutUrl(listBean.getBARCODE())) {
                        tv_02.setText("瓶码：" + listBean.getBARCODE());
                    } else if (CodeValidator.isLength27Code(listBean.getBARCODE())) {
                        tv_02.setText("箱码：" + listBean.getBARCODE());
                    }
                }

                tv_03.setText(listBean.getTIME());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);
    }

    @Override
    protected void initData() {
        loadIfVisible();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (adapter != null) {
            // The rows are emptied before the request because the callback only ever adds data.
            // Without this step, page 1 would be appended after the old rows.
            adapter.setNewData(new ArrayList());
        }
        // A refresh always restarts from the first page, whatever page load-more had reached.
        pageNo = 1;
        loadIfVisible();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo advances before the request is sent. If that page fails, the callback steps it
        // back so the next load-more asks for the same page again.
        pageNo++;
        loadIfVisible();
    }

    /**
     * Sends page, pageSize 10, rebateType and id as parameters and handles the reply in a
     * ListResponseCallback. endingId.longValue() throws if endingId is null.
     */
    private void loadIfVisible() {
        ((g.a) k.b("https://m.backend.example/precision/app/hx/fanlidetail")
                .a("page", pageNo)
                .a("pageSize", 10)
                .a("rebateType", rebateType)
                .a("id", endingId.longValue())
                .a(this))
                .a(new ListResponseCallback<EndingBeanRoot>(activity) {
                    @Override
                    public void onResponse(SimpleResponse<EndingBeanRoot, String> response) {
                        // Which layout method runs depends on whether the page just handled is the
                        // first one.
                        if (pageNo == 1) refreshLayout.g();
                        else refreshLayout.h();
                        if (response.d()) {
                            // When the reported next page number is below the page just requested,
                            // i() is called and this response's rows are not added. For example,
                            // requesting page 3 and getting nextPageNo 2 takes this branch.
                            if ((response.e() != null && response.e().getPageInfo() != null && response.e().getPageInfo().getNextPageNo() < pageNo)) {
                                refreshLayout.i();
                            } else if (response.e() != null && response.e().getList() != null) {
                                // An empty list leaves the adapter unchanged.
                                if (response.e().getList().size() > 0) {
                                    adapter.addData(response.e().getList());
                                }
                            }
                        }else{
                            // Otherwise a toast is shown, a later page steps pageNo back, and the
                            // list is left as it was.
                            ToastUtils.showLong(response.f());
                            if (pageNo > 1) pageNo--;
                        }
                    }
                });
    }
}

/*
 * Shows a paged list of EndingBean records fetched from the hxList endpoint, filtered by a status
 * taken from the fragment arguments and by an optional document number and date range. initViews
 * builds the adapter, and setListener registers this fragment as the refresh layout's listener and
 * opens MineHeXiaoDetailActivity when a row is tapped. initData and applyFilter both call
 * refreshLayout.k(). onRefresh resets pageNo to 1 and clears the rows, onLoadMore increments it,
 * and both then call loadIfVisible, whose callback replaces or appends rows depending on whether
 * pageNo is 1. pageNo and the three filter fields are shared by the filter, the paging callbacks
 * and the request.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.EedingFindBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBean;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

public class BaseHexiaoFragment extends BaseFragment implements e {

    /**
     * Sent unchanged as the status query parameter on every list request; it is read from the
     * arguments in onAttach, so the fragment must be created with an arguments bundle.
     */
    private String status;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    protected BaseQuickAdapter adapter;



    /**
     * Page number sent to the server, starting at 1; onRefresh resets it, onLoadMore raises it,
     * and a failed load past page 1 lowers it again. The response callback uses pageNo == 1 to
     * decide between replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * Copied from EedingFindBean by applyFilter and sent as hxNo, startDate and endDate; they keep
     * the last filter applied across later refreshes and page loads.
     */
    private String orderCode;
    private String startTime;
    private String endTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        status = getArguments().getString("status");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hexiao;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The dp10 dimension is converted to pixels and passed, with the grey color, to
        // SpaceItemDecoration for the gap between rows.
        int bottomSpacing = getResources().getDimensionPixelSize(R.dimen.dp10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#F0F0F0"), bottomSpacing));
        adapter = new BaseQuickAdapter<EndingBean, BaseViewHolder>(R.layout.item_hexiao) {
            @Override
            protected void convert(BaseViewHolder helper, EndingBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, EndingBean item) {
                TextView tvOutWarehouseDocumentNumber = holder.getView(R.id.tv_out_warehouse_document_number);
                TextView tvStatus = holder.getView(R.id.tv_status);

                tvOutWarehouseDocumentNumber.setText(item.getMainDfNo());
                TextView tv01 = holder.getView(R.id.tv_01);
                TextView tv02 = holder.getView(R.id.tv_02);
                TextView tv03 = holder.getView(R.id.tv_03);
                tv01.setText("核销金额：" + NumberFormatUtils.formatTwoDecimals(item.getMainDfMoney(), false) + "元");
                tv02.setText("提交时间：" + item.getCreateDate());
                // tv03 is hidden on every bind because views are recycled; only the status 99
                // branch fills it with the write-off time and shows it again.
                tv03.setVisibility(View.GONE);
                // 0: submitted, 99: written off
                if (item.getStatus() == 0) {
                    tvStatus.setText("已提交");
                    tvStatus.setBackgroundColor(Color.parseColor("#3399FF"));
                } else if (99 == item.getStatus()) {
                    tvStatus.setText("已核销");
                    tvStatus.setBackgroundColor(Color.parseColor("#33CC66"));
                    tv03.setText("核销时间：" + item.getOaTime());
                    tv03.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MineHeXiaoDetailActivity.class);
                // The tapped row's EndingBean travels to the detail screen as the "EndingBean"
                // extra, which requires EndingBean to be Serializable or Parcelable.
                EndingBean bean = (EndingBean) adapter.getItem(position);
                intent.putExtra("EndingBean", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Rows are cleared at once so old results do not stay visible while the first page loads;
        // the page-1 response empties the data again before adding rows.
        pageNo = 1;
        adapter.replaceData(new ArrayList<>());
        loadIfVisible();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // pageNo is advanced before the request is sent; if the request fails, the callback steps
        // it back.
        pageNo++;
        loadIfVisible();
    }

    /**
     * Stores the filter and then makes the same refreshLayout.k() call that initData makes.
     */
    public void applyFilter(EedingFindBean find) {
        startTime = find.getStatr_time();
        endTime = find.getEnd_time();
        orderCode = find.getOrderCode();
        refreshLayout.k();
    }

    private void loadIfVisible() {
        // Page size is fixed at 10, so after a refresh and two onLoadMore calls pageNo is 3 and
        // the request asks for the third block of 10 rows, the 21st to the 30th.
        k.b("https://m.shop.example/precision/app/df/hxList")
                .a("pageNo", pageNo)
                .a("pageSize", 10)
                .a("status", status)
                .a("hxNo",orderCode)
                .a("startDate",startTime)
                .a("endDate",endTime)
                .a(BaseHexiaoFragment.this).a(new ListResponseCallback<List<EndingBean>>(activity) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<EndingBean>, String> response) {
                // pageNo is read when the response arrives, not when the request was sent. On page
                // 1 the callback calls refreshLayout.g() and empties the adapter before adding
                // rows; on later pages it calls refreshLayout.h() and appends.
                if (pageNo == 1) {
                    refreshLayout.g();
                    adapter.setNewData(new ArrayList<>());
                } else {
                    refreshLayout.h();
                }

                // When response.d() is true, the list from response.e() is appended after the rows
                // already shown.
                if (response.d()) {
                    adapter.addData(response.e());
                } else {
                    // On failure the message is shown and no rows are added. For pages past 1,
                    // pageNo steps back so the same page is requested again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }
}

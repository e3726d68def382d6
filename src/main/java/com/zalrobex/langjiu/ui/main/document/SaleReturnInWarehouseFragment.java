/*
 * Lists inbound vouchers (IntoVoucherCheckBean) with type code 400 and opens
 * InOrderDetailsActivity for a tapped row. loadPage calls the inherited requestList with a
 * callback chosen by page number, and handleResponse updates the adapter and refreshLayout. The
 * adapter created in initViews is used by setListener and handleResponse, so initViews must come
 * first.
 */
package com.zalrobex.langjiu.ui.main.document;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BaseRecyclerAdapter;
import com.zalrobex.langjiu.bean.IntoVoucherCheckBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.main.in.InOrderDetailsActivity;
import com.zalrobex.langjiu.viewholder.InWarehouseDocumentItemHolder;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * <b>功能描述：</b>销售退货入库
 * <p>
 */
public class SaleReturnInWarehouseFragment extends BaseDocumentLookFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 适配器
    private BaseRecyclerAdapter<IntoVoucherCheckBean> adapter;

    @Override
    protected void initViews() {
        // Vertical layout, with rows built by InWarehouseDocumentItemHolder.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<>(InWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Throws a NullPointerException unless initViews has already set adapter.
        adapter.setOnItemClickListener(this::openDetails);
    }

    /**
     * Passes the row's bill id and date under "billid" and "date".
     */
    private void openDetails(IntoVoucherCheckBean bean) {
        Intent intent = new Intent(activity, InOrderDetailsActivity.class);
        intent.putExtra("billid", bean.getBillid());
        intent.putExtra("date", bean.getDate());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadPage(int page) {
        requestList("https://m.warehouse.example/precision/app/dealerReceiving/billList", 400, createCallback(page));
    }

    /**
     * Page -1 selects ResponseCallback and every other page ListResponseCallback, both ending in
     * handleResponse with the same page.
     */
    @NonNull
    private Callback<List<IntoVoucherCheckBean>, String> createCallback(int page) {
        if (page == -1) {
            return new ResponseCallback<List<IntoVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(SimpleResponse<List<IntoVoucherCheckBean>, String> response) {
                    handleResponse(response, page);
                }
            };
        } else {
            return new ListResponseCallback<List<IntoVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(SimpleResponse<List<IntoVoucherCheckBean>, String> response) {
                    handleResponse(response, page);
                }
            };
        }
    }

    /**
     * Page 1 appends a non-empty result, or calls i() on refreshLayout when the result is null or
     * empty. Any other page replaces all adapter items. On failure, page 1 calls pageBack() and
     * the error text is toasted; then page 1 calls h() and other pages call g().
     */
    private void handleResponse(SimpleResponse<List<IntoVoucherCheckBean>, String> response, int page) {
        if (response.isSucceed()) {
            List<IntoVoucherCheckBean> list = response.succeed();
            if (page != 1) {
                adapter.replaceItems(list);
            } else {
                if (list == null || list.isEmpty()) {
                    refreshLayout.i();
                } else {
                    adapter.appendItems(list);
                }
            }
        } else {
            if (page == 1) pageBack();
            ToastUtils.showLong(response.failed());
        }

        if (page != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_warehouse;
    }
}

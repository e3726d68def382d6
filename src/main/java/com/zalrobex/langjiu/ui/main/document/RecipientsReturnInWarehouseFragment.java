/*
 * Lists inbound vouchers (IntoVoucherCheckBean) and opens InOrderDetailsActivity for a tapped row.
 * loadPage requests bills through the inherited requestList with type code 110, wrapping
 * handleResponse in a callback chosen by page number. handleResponse fills the adapter and
 * finishes the state of refreshLayout. initViews creates the adapter that setListener and
 * handleResponse use, so it has to run first.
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
 * <b>功能描述：</b>客户退货入库
 * <p>
 */
public class RecipientsReturnInWarehouseFragment extends BaseDocumentLookFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 适配器
    private BaseRecyclerAdapter<IntoVoucherCheckBean> adapter;

    @Override
    protected void initViews() {
        // Rows are laid out vertically and built by InWarehouseDocumentItemHolder.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<>(InWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Needs the adapter from initViews; calling super first keeps the base class's listeners.
        adapter.setOnItemClickListener(this::openDetails);
    }

    /**
     * Sends the row's bill id and date as the "billid" and "date" extras.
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
        requestList("https://m.warehouse.example/precision/app/dealerReceiving/billList", 110, createCallback(page));
    }

    /**
     * Returns a ResponseCallback for page -1 and a ListResponseCallback otherwise; either one
     * passes its reply and page to handleResponse.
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
     * A successful reply replaces the adapter items for any page but 1, while page 1 appends a
     * non-empty list or calls i() on refreshLayout when the list is null or empty. Example: page 2
     * returning three bills leaves exactly those three in the adapter.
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
            // Only page 1 calls pageBack(); every failure toasts the error text.
            if (page == 1) pageBack();
            ToastUtils.showLong(response.failed());
        }

        // Runs after success and failure alike: h() for page 1, g() for every other page.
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

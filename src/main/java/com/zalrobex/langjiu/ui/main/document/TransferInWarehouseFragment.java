/*
 * Shows a list of inbound transfer documents loaded from a remote list endpoint, and opens a
 * details screen for the tapped row. The base class asks for data through loadPage with a load
 * type. loadPage hands requestList a callback built for that type, and every reply ends in
 * handleResponse. handleResponse replaces or appends the adapter's rows, then always settles
 * refreshLayout. setListener relies on initViews having already created adapter, or it would throw
 * a NullPointerException.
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
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.main.in.InOrderDetailsActivity;
import com.zalrobex.langjiu.viewholder.InWarehouseDocumentItemHolder;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * Description :  调拨入库单据页面
 */
public class TransferInWarehouseFragment extends BaseDocumentLookFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows on screen: every load type except 1 replaces them, and type 1 appends to them.
     */
    private BaseRecyclerAdapter<IntoVoucherCheckBean> adapter;

    @Override
    protected int getLayoutId() {
        // The layout must contain a view with id recyclerView, because the binding requires it.
        return R.layout.fragment_in_warehouse;
    }


    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the holder class, not an instance, and builds each row's holder
        // from it.
        adapter = new BaseRecyclerAdapter<>(InWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // Calling super first keeps the listeners the base class sets up.
        super.setListener();
        adapter.setOnItemClickListener(this:: openDetails);
    }

    private void  openDetails(IntoVoucherCheckBean bean) {
        Intent intent = new Intent(activity, InOrderDetailsActivity.class);
        // The details screen gets the bill id and date under the string keys billid and date, so a
        // key renamed here must also be renamed where it is read.
        intent.putExtra("billid", bean.getBillid());
        intent.putExtra("date", bean.getDate());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadPage(int loadType) {
        // Each call builds a new callback bound to this loadType, so the reply is handled as the
        // same kind of load that asked for it.
        requestList("https://m.liquor.example/precision/app/dealerReceiving/billList", 200, createCallback(loadType));
    }

    @NonNull
    private Callback<List<IntoVoucherCheckBean>, String> createCallback(int loadType) {
        // Only -1 gets ResponseCallback, and every other value gets ListResponseCallback. Both
        // forward to handleResponse, so they differ only in what those callback classes do
        // themselves.
        if (loadType == -1) {
            return new ResponseCallback<List<IntoVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(SimpleResponse<List<IntoVoucherCheckBean>, String> response) {
                    handleResponse(response, loadType);
                }
            };
        } else {
            return new ListResponseCallback<List<IntoVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(SimpleResponse<List<IntoVoucherCheckBean>, String> response) {
                    handleResponse(response, loadType);
                }
            };
        }
    }

    private void handleResponse(SimpleResponse<List<IntoVoucherCheckBean>, String> response, int loadType) {
        if (response.isSucceed()) {
            List<IntoVoucherCheckBean> data = response.succeed();
            // For example, a refresh that returns zero documents still calls replaceItems, which
            // clears the list. A load-more (type 1) with zero documents leaves the rows untouched
            // and calls refreshLayout.i() instead.
            if (loadType != 1) {
                adapter.replaceItems(data);
            } else if (data != null && !data.isEmpty()) {
                adapter.appendItems(data);
            } else {
                refreshLayout.i();
            }
        } else {
            // A failed load-more calls pageBack before showing the server's failure text.
            if (loadType == 1) pageBack();
            ToastUtils.showLong(response.failed());
        }
        // This runs after both success and failure, so the layout state is settled on every reply.
        if (loadType != 1) { // 刷新
            refreshLayout.g();
        } else { // 加载更多
            refreshLayout.h();
        }
    }

}

/*
 * Purchase-in records tab: it pages through receiving bills of type code 300 and opens a bill's
 * in-order details when tapped. loadPage turns the mode into a callback. handleResult applies the
 * reply to the adapter and signals refreshLayout, and a failed load-more steps the page back.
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
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.i;

import java.util.List;

/**
 * 采购入库记录
 */
public class PurchaseInWarehouseFragment extends BaseDocumentLookFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<IntoVoucherCheckBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_warehouse;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One adapter instance lives for the fragment; later loads only replace or append its
        // items.
        adapter = new BaseRecyclerAdapter<>(InWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener(this::openDetail);
    }

    private void openDetail(IntoVoucherCheckBean intoVoucherCheckInfo) {
        Intent intent = new Intent(activity, InOrderDetailsActivity.class);
        // The details screen gets billid and date only; no type code is passed for in-warehouse
        // bills.
        intent.putExtra("billid", intoVoucherCheckInfo.getBillid());
        intent.putExtra("date", intoVoucherCheckInfo.getDate());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadPage(int loadType) {
        // 300 is sent under receivingtype, which the base class chooses from this URI's suffix;
        // the page number comes from the base counter.
        requestList("https://m.dealer-portal.example/precision/app/dealerReceiving/billList",300,createCallback(loadType));
    }

    @NonNull
    private d<List<IntoVoucherCheckBean>, String> createCallback(int loadType) {
        d<List<IntoVoucherCheckBean>, String> callback;
        // -1 comes only from lazyLoad and uses ResponseCallback; refresh and load-more use
        // ListResponseCallback. Both route to handleResult with the captured mode.
        if (loadType == -1) {
            callback = new ResponseCallback<List<IntoVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(i<List<IntoVoucherCheckBean>, String> response) {
                    handleResult(response, loadType);
                }
            };
        } else {
            callback = new ListResponseCallback<List<IntoVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(i<List<IntoVoucherCheckBean>, String> response) {
                    handleResult(response, loadType);
                }
            };
        }
        return callback;
    }

    private void handleResult(i<List<IntoVoucherCheckBean>, String> response, int loadType) {
        if (response.d()) {
            List<IntoVoucherCheckBean> intoVoucherCheckInfos = response.e();
            // For -1 and 0, the page replaces the list outright, whatever its size.
            if (loadType != 1) {
                adapter.replaceItems(intoVoucherCheckInfos);
            } else {
                // An empty load-more page adds nothing and triggers refreshLayout.i(); for
                // example, if onLoadMore moved to page 2 and nothing came back, pageIndex stays 2.
                if (intoVoucherCheckInfos != null && !intoVoucherCheckInfos.isEmpty()) {
                    adapter.appendItems(intoVoucherCheckInfos);
                } else {
                    refreshLayout.i();
                }
            }
        } else {
            // Only load-more advanced pageIndex, so only its failure rolls it back; f() is shown
            // as a long toast for any failure.
            if (loadType == 1) pageBack();
            ToastUtils.showLong(response.f());
        }
        // Called for every reply, success or failure: g() after modes -1 and 0, and h() after mode
        // 1.
        if (loadType != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }
}

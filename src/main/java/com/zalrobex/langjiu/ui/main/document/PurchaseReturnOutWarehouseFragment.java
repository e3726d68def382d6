/*
 * Purchase-return out-warehouse records tab built on the base paging: loadPage requests delivery
 * bills of type code 400. handleResult fills or extends the adapter and signals refreshLayout, and
 * tapping a bill opens its out-warehouse details with the same code. Loads come in three modes
 * from the base class: -1 for the first load, 0 for refresh and 1 for load-more.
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
import com.zalrobex.langjiu.bean.OutVoucherCheckBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.main.out.OutWarehouseDetailsActivity;
import com.zalrobex.langjiu.viewholder.OutWarehouseDocumentItemHolder;
import com.yanzhenjie.kalle.simple.d;
import com.yanzhenjie.kalle.simple.i;

import java.util.List;

/**
 * 采购退货出库记录
 */
public class PurchaseReturnOutWarehouseFragment extends BaseDocumentLookFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<OutVoucherCheckBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_warehouse;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // OutWarehouseDocumentItemHolder renders each OutVoucherCheckBean row.
        adapter = new BaseRecyclerAdapter<>(OutWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener(this::openDetail);
    }

    private void openDetail(OutVoucherCheckBean outVoucherCheckInfo) {
        Intent intent = new Intent(activity, OutWarehouseDetailsActivity.class);
        intent.putExtra("billid", outVoucherCheckInfo.getBillid());
        intent.putExtra("date", outVoucherCheckInfo.getDate());
        // The same 400 that loadPage sends as deliverytype.
        intent.putExtra("deliverytype", 400);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadPage(int loadType) {
        // The delivery bill-list suffix makes the base class send 400 under deliverytype.
        requestList("https://m.dealer-portal.example/precision/app/dealerDelivery/billList", 400,createCallback(loadType));
    }

    @NonNull
    private d<List<OutVoucherCheckBean>, String> createCallback(int loadType) {
        d<List<OutVoucherCheckBean>, String> callback;
        // Only the first load gets ResponseCallback; refresh and load-more go through
        // ListResponseCallback, each forwarding its own loadType.
        if (loadType == -1) {
            callback = new ResponseCallback<List<OutVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(i<List<OutVoucherCheckBean>, String> response) {
                    handleResult(response, loadType);
                }
            };
        } else {
            callback = new ListResponseCallback<List<OutVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(i<List<OutVoucherCheckBean>, String> response) {
                    handleResult(response, loadType);
                }
            };
        }
        return callback;
    }

    private void handleResult(i<List<OutVoucherCheckBean>, String> response, int loadType) {
        if (response.d()) {
            List<OutVoucherCheckBean> outVoucherCheckInfos = response.e();
            // Modes -1 and 0 reset the shown list to this page; after a refresh, that is page 1.
            if (loadType != 1) {
                adapter.replaceItems(outVoucherCheckInfos);
            } else {
                // A null or empty load-more page leaves the list untouched and calls
                // refreshLayout.i(); the advanced pageIndex is kept, so a further load-more asks
                // for the next page up.
                if (outVoucherCheckInfos != null && !outVoucherCheckInfos.isEmpty()) {
                    adapter.appendItems(outVoucherCheckInfos);
                } else {
                    refreshLayout.i();
                }
            }
        } else {
            // For example, if onLoadMore moved pageIndex from 2 to 3, a failure here returns it to
            // 2, and f() is shown as a long toast.
            if (loadType == 1) pageBack();
            ToastUtils.showLong(response.f());
        }
        // Runs whatever d() returned: g() for modes -1 and 0, and h() for mode 1.
        if (loadType != 1) {
            refreshLayout.g();
        } else {
            refreshLayout.h();
        }
    }
}

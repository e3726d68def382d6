/*
 * Lists outbound vouchers (OutVoucherCheckBean) in a RecyclerView and opens
 * OutWarehouseDetailsActivity for a tapped row. loadPage asks the inherited requestList for bills
 * with type code 110 and passes a callback built for that page. Each reply the callback receives
 * goes to handleResponse, which updates the adapter and ends the refresh or load state on
 * refreshLayout. The adapter is created in initViews and used by setListener and handleResponse,
 * so initViews must run before either of them.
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
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * <b>功能描述：</b>向客户出库
 * <p>
 */
public class RecipientsOutWarehouseFragment extends BaseDocumentLookFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 适配器
    private BaseRecyclerAdapter<OutVoucherCheckBean> adapter;

    @Override
    protected void initViews() {
        // Vertical list; the adapter builds each row with OutWarehouseDocumentItemHolder.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<>(OutWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Dereferences adapter, so a call before initViews throws a NullPointerException;
        // super.setListener keeps the base class's own listeners in place.
        adapter.setOnItemClickListener(this::openDetails);
    }

    /**
     * Hands the tapped row's bill id and date to the detail screen under the extras "billid" and
     * "date".
     */
    private void openDetails(OutVoucherCheckBean bean) {
        Intent intent = new Intent(activity, OutWarehouseDetailsActivity.class);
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
        requestList("https://m.warehouse.example/precision/app/dealerDelivery/billList", 110, createCallback(page));
    }

    /**
     * Page -1 gets a ResponseCallback and any other page a ListResponseCallback; both forward the
     * reply with the same page number to handleResponse.
     */
    @NonNull
    private Callback<List<OutVoucherCheckBean>, String> createCallback(int page) {
        if (page == -1) {
            return new ResponseCallback<List<OutVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(SimpleResponse<List<OutVoucherCheckBean>, String> response) {
                    handleResponse(response, page);
                }
            };
        } else {
            return new ListResponseCallback<List<OutVoucherCheckBean>>(activity) {
                @Override
                public void onResponse(SimpleResponse<List<OutVoucherCheckBean>, String> response) {
                    handleResponse(response, page);
                }
            };
        }
    }

    /**
     * On success, any page other than 1 (including -1) replaces the adapter items with the
     * returned list. Page 1 appends a non-empty list, or calls i() on refreshLayout for a null or
     * empty one. On failure, page 1 also calls pageBack() before the error text is toasted.
     * Afterwards page 1 calls h() and every other page calls g().
     */
    private void handleResponse(SimpleResponse<List<OutVoucherCheckBean>, String> response, int page) {
        if (response.isSucceed()) {
            List<OutVoucherCheckBean> list = response.succeed();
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

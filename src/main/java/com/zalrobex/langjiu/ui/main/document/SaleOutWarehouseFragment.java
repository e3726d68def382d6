/*
 * Lists outbound vouchers with type code 300 and opens OutWarehouseDetailsActivity for a tapped
 * row. loadPage passes requestList a callback chosen by page, and handleResponse applies the reply
 * to the adapter and to refreshLayout. initViews must run before setListener and before any reply
 * arrives, because both use the adapter it creates.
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
 * <b>功能描述：</b>销售出库
 * <p>
 */
public class SaleOutWarehouseFragment extends BaseDocumentLookFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 适配器
    private BaseRecyclerAdapter<OutVoucherCheckBean> adapter;

    @Override
    protected void initViews() {
        // Rows are stacked vertically, each built by OutWarehouseDocumentItemHolder.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<>(OutWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Uses the adapter made in initViews; super.setListener keeps the inherited listeners.
        adapter.setOnItemClickListener(this::openDetails);
    }

    /**
     * Besides "billid" and "date", adds "deliverytype" with the same 300 that loadPage sends,
     * unlike the other outbound lists.
     */
    private void openDetails(OutVoucherCheckBean bean) {
        Intent intent = new Intent(activity, OutWarehouseDetailsActivity.class);
        intent.putExtra("billid", bean.getBillid());
        intent.putExtra("date", bean.getDate());
        intent.putExtra("deliverytype", 300);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadPage(int page) {
        requestList("https://m.warehouse.example/precision/app/dealerDelivery/billList", 300, createCallback(page));
    }

    /**
     * For page -1 this returns a ResponseCallback, otherwise a ListResponseCallback; both call
     * handleResponse with the reply and page.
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
     * Success with page 1 appends the returned bills, or calls i() on refreshLayout for a null or
     * empty list. Success with any other page, -1 included, replaces all adapter items with the
     * list. For example, page 3 returning two bills leaves just those two.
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
            // Failure on page 1 also calls pageBack(); the error text is shown for any page.
            if (page == 1) pageBack();
            ToastUtils.showLong(response.failed());
        }

        // Applied after every reply: h() when page is 1, g() otherwise.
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

/*
 * Lists outbound vouchers and opens OutWarehouseDetailsActivity for a tapped row. loadPage chooses
 * the type code from the stored user's org type, then asks requestList for bills with a callback
 * made for that page. Replies go to handleResponse, which fills the adapter and ends the refresh
 * or load state of refreshLayout. The adapter comes from initViews, which must run before
 * setListener or any reply.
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
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.viewholder.OutWarehouseDocumentItemHolder;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

/**
 * <b>功能描述：</b>向厂商退货出库
 * <p>
 */
public class ReturnGoodsOutWarehouseFragment extends BaseDocumentLookFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // 适配器
    private BaseRecyclerAdapter<OutVoucherCheckBean> adapter;

    @Override
    protected void initViews() {
        // Vertical layout; OutWarehouseDocumentItemHolder renders each row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseRecyclerAdapter<>(OutWarehouseDocumentItemHolder.class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // A NullPointerException results if initViews has not yet set adapter.
        adapter.setOnItemClickListener(this::openDetails);
    }

    /**
     * The detail screen receives the bill id and date as "billid" and "date".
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
        // Type code is 210 when the stored org type equals "43" and 220 for any other value.
        // Because equals is called on the literal, a null org type also yields 220.
        requestList("https://m.warehouse.example/precision/app/dealerDelivery/billList", "43".equals(UserInfoStore.loadUserInfo().getOrgType())?210:220, createCallback(page));
    }

    /**
     * Page -1 gets a ResponseCallback and every other page a ListResponseCallback; each forwards
     * its reply to handleResponse with the captured page.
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
     * On success, any page but 1 replaces the adapter contents, and page 1 either appends the list
     * or calls i() on refreshLayout when it is null or empty. On failure, page 1 calls pageBack(),
     * then the error is toasted. In both cases page 1 finishes with h() and any other page with
     * g().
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

/*
 * Shows the QR codes contained in one goods line of a bill, a page at a time. initViews reads the
 * bill id, goods id, name and count from the launching intent and binds the adapter to qrCodeList,
 * and initData then asks for the first page. Each response with rows is appended to qrCodeList and
 * advances pageIndex. Pull-to-refresh clears the list and restarts at page 1, while load-more asks
 * for the current pageIndex. Every change to qrCodeList is followed by notifyDataSetChanged.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OrderContainsQrCodeAdapter;
import com.zalrobex.langjiu.bean.OrderContainsQrCodeBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.util.ArrayList;
import java.util.List;

public class OrderContainsQrCodeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_order_contains_qr_code)
    ListView lvOrderContainsQrCode;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    private OrderContainsQrCodeAdapter adapter;
    /**
     * Next page to request, starting at 1; it only moves forward after a page with rows arrives.
     */
    private int pageIndex = 1;
    private String billId;
    private String goodsId;
    private String goodsName;
    private String goodsCount;
    private List<OrderContainsQrCodeBean> qrCodeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_contains_qr_code;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.order_contains_qr_code);

        billId = getIntent().getStringExtra("billId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goodsName");
        goodsCount = getIntent().getStringExtra("goodsCount");

        adapter = new OrderContainsQrCodeAdapter(qrCodeList);
        lvOrderContainsQrCode.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        loadQrCodes();
    }

    private void loadQrCodes() {
        // Captures the page this request is for, so its response can be matched against pageIndex
        // when it arrives.
        final int requestPage = pageIndex;
        k.b("https://m.vendor.example/precision/app/billDetail/queryCodes")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("billid", billId)
                .a("goodsid", goodsId)
                .a("pageindex", pageIndex + "")
                .a(new ListResponseCallback<List<OrderContainsQrCodeBean>>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<OrderContainsQrCodeBean>, String> response) {
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                // Drops a response whose page no longer matches pageIndex, so
                                // stale rows are not appended to the fresh list. For example, page
                                // 2 was in flight when reload reset pageIndex to 1.
                                if (requestPage != pageIndex) {
                                    return;
                                }
                                qrCodeList.addAll(response.e());
                                adapter.notifyDataSetChanged();
                                pageIndex++;
                            } else {
                                // An empty or null page leaves pageIndex as it is, so the next
                                // load-more asks for the same page again.
                                refreshLayout.i();
                            }

                            // The no-data view follows the adapter's row count, so it also shows
                            // after a reload whose first page is empty.
                            if(adapter.getCount() == 0){
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }

                            tvName.setText(goodsName);
                            // The count is the string passed by the caller with a unit suffix
                            // appended, not a count of the rows loaded.
                            tvCount.setText(goodsCount + "瓶");
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        // The casts select which overload of a(...) receives each lambda; the first routes to
        // reload, the second to loadMore.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) refreshLayout -> reload(refreshLayout));
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshLayout -> loadMore(refreshLayout));
    }

    private void reload(com.scwang.smartrefresh.layout.a.i refreshLayout){
        // Empties the list and notifies the adapter before restarting at page 1, so page 1 is not
        // appended after the rows already shown.
        qrCodeList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadQrCodes();
        refreshLayout.m();
    }

    private void loadMore(com.scwang.smartrefresh.layout.a.i refreshLayout){
        // Requests whatever pageIndex holds now, which the last page that returned rows has
        // already advanced.
        loadQrCodes();
        refreshLayout.l();
    }
}

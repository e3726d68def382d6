/*
 * Shows a bill's exception QR code entries in a paged list. initViews reads the bill id from the
 * launching intent and attaches an adapter over dataList, then initData loads the first page. The
 * two listeners on refreshLayout either restart from page 1 or fetch the next page. Each
 * successful non-empty page is appended and advances pageIndex, and the no-data layout follows
 * whether the adapter has any rows.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ExceptionQrCodeAdapter;
import com.zalrobex.langjiu.bean.ExceptionQrCodeBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

public class ExceptionQrCodeActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.lv_outbound_order)
    ListView lvOutboundOrder;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ExceptionQrCodeAdapter adapter;
    private List<ExceptionQrCodeBean> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only moves forward after a page that carried rows.
     */
    private int pageIndex = 1;//页数
    private String billId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_qr_code;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.exception_qr_code);

        // Read under the key "billid"; if the intent lacks it, billId stays null and is passed
        // along as is.
        billId = getIntent().getStringExtra("billid");

        adapter = new ExceptionQrCodeAdapter(dataList);
        lvOutboundOrder.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        loadErrorCodes();
    }

    /**
     * pageIndex goes out as text, so page 3 becomes "3"; dealerid is read from the stored user
     * info on every call.
     */
    private void loadErrorCodes() {
        k.b("https://m.shop.example/precision/app/billDetail/queryErrorCodes")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("billid",billId)
                .a("pageindex",pageIndex + "")
                .a(new ListResponseCallback<List<ExceptionQrCodeBean>>(this) {
                    @Override
                    public void onResponse(i<List<ExceptionQrCodeBean>, String> response) {
                        if (response.d()) {//请求成功
                            if (response.e() != null && response.e().size() > 0) {
                                dataList.addAll(response.e());
                                adapter.notifyDataSetChanged();
                                // Example: after pages 1 and 2 load, pageIndex is 3; an empty page
                                // 3 leaves it at 3, so a later load-more asks for page 3 again.
                                pageIndex++;
                            } else {
                                refreshLayout.i();
                            }

                            // Decided by the adapter's count rather than this response alone, so
                            // an empty later page keeps earlier rows on screen and the no-data
                            // view hidden.
                            if (adapter.getCount() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {//请求失败
                            // On failure, dataList and pageIndex stay as they were.
                            ToastUtils.showShort(response.f());
                        }

                    }
                });
    }

    @Override
    protected void setListener() {
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) refreshLayout1 -> onRefresh(refreshLayout1));

        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshLayout1 -> onLoadMore(refreshLayout1));
    }

    /**
     * Clears the shown rows and resets to page 1 before requesting, so the reload starts from an
     * empty list.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadErrorCodes();
        refreshLayout.m();
    }

    /**
     * Requests the page at the current pageIndex and appends it to the rows already shown.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        loadErrorCodes();
        refreshLayout.l();
    }
}

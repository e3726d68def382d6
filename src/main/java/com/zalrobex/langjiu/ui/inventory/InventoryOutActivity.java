/*
 * Shows one stock item's header from the "stock" intent extra and pages through delivery statement
 * records for that goods id. inventoryItems is shared with InventoryOutAdapter and changed in
 * place. pageIndex and requestGeneration together decide whether an incoming response is still
 * current. pageIndex only moves forward when a non-empty page arrives, and each refresh bumps
 * requestGeneration so responses to older requests are dropped.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.annotation.SuppressLint;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.InventoryOutAdapter;
import com.zalrobex.langjiu.bean.InventoryInBean;
import com.zalrobex.langjiu.bean.InventoryListBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.List;

public class InventoryOutActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_rest_count)
    TextView tvRestCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_cmr_count)
    TextView tvCmrCount;
    @BindView(R.id.tv_cmd_count)
    TextView tvCmdCount;
    @BindView(R.id.lv_inventory_in)
    ListView lvInventoryIn;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Read from the "stock" extra in initViews; fillHeader and every request use it without a null
     * check.
     */
    private InventoryListBean stockInfo;

    /**
     * The adapter receives this same list, so clearing or adding to it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private List<InventoryInBean> inventoryItems = new ArrayList<>();
    private InventoryOutAdapter inventoryAdapter;

    /**
     * Next page to request. It advances only when a response brings a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Bumped by each refresh; every request captures the value at send time, and its response is
     * ignored if the value has changed since.
     */
    private int requestGeneration;

    @Override
    protected void initViews() {
        initTitleBar(R.string.inventory_out);
        stockInfo = (InventoryListBean) getIntent().getSerializableExtra("stock");
        fillHeader();
        inventoryAdapter = new InventoryOutAdapter(this, inventoryItems);
        lvInventoryIn.setAdapter(inventoryAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void fillHeader() {
        // Appending "" turns each value into a String, so a numeric count is not taken as a
        // resource id by setText(int); a null value shows as the text null.
        tvGoodsName.setText(stockInfo.getGoodsname() + "");
        tvStoreName.setText(stockInfo.getStorename() + "");
        tvRestCount.setText(stockInfo.getRestcount() + "");
        tvTotalCount.setText(stockInfo.getTotalcount() + "");
        tvCmrCount.setText(stockInfo.getCmrcount() + "");
        tvCmdCount.setText(stockInfo.getCmdcount() + "");
    }

    @Override
    protected void initData() {
        loadDeliveryStatement();
    }

    private void loadDeliveryStatement() {
        String dealerid = UserInfoStore.loadUserInfo().getOrgid();
        // Page and generation are captured when the request is sent so the callback can tell
        // whether it is still current.
        final int page = pageIndex;
        final int generation = requestGeneration;
        k.b("https://m.shop.example/precision/app/delivery/statement")
                .a("dealerid", dealerid)
                .a("pageindex", pageIndex + "")
                .a("goodsid", stockInfo.getGoodsid())
                .a(new ListResponseCallback<List<InventoryInBean>>(this) {
                    @Override
                    public void onResponse(i<List<InventoryInBean>, String> response) {
                        // Example: load-more fires twice while page 2 is pending, so both requests
                        // ask for page 2. The first success moves pageIndex to 3, and the second
                        // response sees 2 != 3 and is dropped, which keeps page 2 from being added
                        // twice.
                        if (page != pageIndex || generation != requestGeneration) {
                            return;
                        }
                        // When d() is false, f() is shown as a toast and pageIndex stays the same,
                        // so the next load-more asks for the same page.
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                inventoryItems.addAll(response.e());
                                inventoryAdapter.notifyDataSetChanged();
                                pageIndex++;
                            } else {
                                refreshLayout.i();
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });

    }

    @Override
    protected void setListener() {
        refreshLayout.a((d) refreshlayout -> {
            onRefresh(refreshlayout);
        });
        refreshLayout.a((b) refreshlayout -> {
            onLoadMore(refreshlayout);
        });
    }

    /**
     * Clears the list, bumps requestGeneration so responses still in flight are dropped, restarts
     * at page 1, then calls m() at once without waiting for the response.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        inventoryItems.clear();
        inventoryAdapter.notifyDataSetChanged();
        requestGeneration++;
        pageIndex = 1;
        loadDeliveryStatement();
        refreshlayout.m();
    }

    /**
     * pageIndex is not changed here; the page moves forward only in the response callback, and l()
     * is called at once.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        loadDeliveryStatement();
        refreshlayout.l();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_in;
    }
}

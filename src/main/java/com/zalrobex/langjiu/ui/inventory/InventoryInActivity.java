/*
 * Shows one stock record's goods details above a paged list of InventoryInBean records for that
 * goods item. initViews reads the record from the launching intent, fills the header text views
 * and attaches the adapter to the shared inventoryList. initData then requests the first page.
 * Pull-to-refresh empties the list and restarts from page 1, while load-more asks for pageIndex
 * again, which only a successful non-empty reply moves forward. Each request remembers its page
 * and generation, and a reply that no longer matches the current values is dropped.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.annotation.SuppressLint;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.InventoryInAdapter;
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

public class InventoryInActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.lv_inventory_in)
    ListView lvInventoryIn;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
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
    private InventoryInAdapter adapter;
    private InventoryListBean stock;
    /**
     * Next page to ask for. It starts at 1, rises by one only after a successful non-empty page,
     * and goes back to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Raised on each refresh so that replies to requests sent before the refresh can be told apart
     * and ignored.
     */
    private int requestGeneration;
    private List<InventoryInBean> inventoryList = new ArrayList<>();

    @Override
    protected void initViews() {
        initTitleBar(R.string.inventory_in);

        // The launching intent must carry a serializable InventoryListBean under the key stock,
        // because fillGoodsInfo and every request read from it.
        stock = (InventoryListBean) getIntent().getSerializableExtra("stock");
        fillGoodsInfo();
        adapter = new InventoryInAdapter(this, inventoryList);
        lvInventoryIn.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    private void fillGoodsInfo() {
        tvGoodsName.setText(stock.getGoodsname() + "");
        tvStoreName.setText(stock.getStorename() + "");
        tvRestCount.setText(stock.getRestcount() + "");
        tvTotalCount.setText(stock.getTotalcount() + "");
        tvCmrCount.setText(stock.getCmrcount() + "");
        tvCmdCount.setText(stock.getCmdcount() + "");
    }

    @Override
    protected void initData() {

        loadData();
    }

    private void loadData() {
        // Snapshot of the page and generation this request belongs to, compared with the live
        // fields when the reply arrives.
        final int page = pageIndex;
        final int generation = requestGeneration;
        k.b("https://m.shop.example/precision/app/receiving/statement")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("pageindex", "" + pageIndex)
                .a("goodsid", stock.getGoodsid())
                .a(new ListResponseCallback<List<InventoryInBean>>(this) {
                    @Override
                    public void onResponse(i<List<InventoryInBean>, String> response) {
                        // Example: two load-mores both send page 2. The first reply appends its
                        // items and moves pageIndex to 3, so the second sees 2 != 3 and returns
                        // without adding duplicates.
                        if (page != pageIndex || generation != requestGeneration) {
                            return;
                        }
                        if (response.d()) {
                            if (response.e() != null && response.e().size() > 0) {
                                inventoryList.addAll(response.e());
                                adapter.notifyDataSetChanged();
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
        refreshLayout.a((d) this::onRefresh);
        refreshLayout.a((b) this::onLoadMore);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refresh) {
        loadData();
        // The load-more indicator is finished as soon as the request is sent, not when its reply
        // comes back.
        refresh.l();
    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i refresh) {
        inventoryList.clear();
        adapter.notifyDataSetChanged();
        requestGeneration++;
        pageIndex = 1;
        loadData();
        // As with load-more, the refresh indicator ends right after the request goes out. The list
        // was already cleared above, so the screen stays empty until page 1 arrives.
        refresh.m();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_in;
    }
}

package com.zalrobex.langjiu.ui.inventory;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.InventoryListAdapter;
import com.zalrobex.langjiu.bean.InventoryListBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryFragment extends BaseFragment {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.lv_inventory)
    ListView lvInventory;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // 列表适配器
    private InventoryListAdapter adapter;

    // 页码
    private int pageIndex;
    /**
     * Holds the URL-encoded search text, or an empty string after the box is cleared; it stays
     * null until one of those happens.
     */
    private String searchName;

    // 库存列表
    private List<InventoryListBean> stockList;

    /**
     * Reassigned on every row tap and used only inside onItemClick.
     */
    private Intent detailIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.inventory_management);
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        if (back != null) {
            back.setVisibility(View.INVISIBLE);
        }
        // Created once and handed to the adapter, so it is changed in place with clear and addAll
        // and never reassigned.
        stockList = new ArrayList<>();
        adapter = new InventoryListAdapter(stockList);
        lvInventory.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        refreshLayout.k();//自动加载
    }


    /**
     * @说明: 加载库存列表
     */
    private void loadIfVisible() {
        ((g.a) k.b("https://m.store.example/precision/app/inventoryList")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("pageindex", "" + pageIndex)
                .a("searchname", searchName)
                .a(this))
                .a(new ListResponseCallback<List<InventoryListBean>>(activity) {

                    @Override
                    public void onResponse(i<List<InventoryListBean>, String> response) {

                        try {
                            // A pageIndex above 1 selects h(), otherwise g() is called. This runs
                            // before success is checked, so it happens on failure too.
                            if (pageIndex > 1) {
                                refreshLayout.h();
                            } else {
                                refreshLayout.g();
                            }
                            if (response.d()) {
                                // A page is appended and pageIndex advanced only when the page is
                                // non-empty, so a load-more after an empty or failed page asks for
                                // the same index again. For example, after pages 1 and 2 load,
                                // pageIndex is 3.
                                if (response.e() != null && response.e().size() > 0) {
                                    stockList.addAll(response.e());
                                    adapter.notifyDataSetChanged();
                                    pageIndex++;
                                } else {
                                    // An empty or null page calls refreshLayout.i() and leaves
                                    // pageIndex unchanged.
                                    refreshLayout.i();
                                }
                            } else {
                                ToastUtils.showShort(response.f());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

        etSearchView.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled, and false is returned in every case, so the event
            // is not consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
                String endcodeString = EditTextUtils.getTrimmedText(etSearchView);// 获取搜索条件
                try {
                    // A blank entry only shows a toast; the current list and searchName stay as
                    // they were.
                    if (!TextUtils.isEmpty(endcodeString)) {// 搜索条件不为空时，将条件传入到下次请求
                        // The trimmed text is URL-encoded as UTF-8 before it is stored, then page
                        // 1 is reloaded from an emptied list.
                        searchName = URLEncoder.encode(endcodeString, "UTF-8");
                        stockList.clear();
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadIfVisible();
                    } else {// 搜索条件为空，取消搜索
                        ToastUtils.showLong("请输入你要查询的商品名称");
                        adapter.notifyDataSetChanged();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            return false;
        });
        // 搜索框文字变化清除按钮监听
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box resets the search and reloads page 1 with an empty searchName;
                // other edits do nothing until the search key is pressed.
                if (TextUtils.isEmpty(s)) {
                    stockList.clear();
                    adapter.notifyDataSetChanged();
                    searchName = "";
                    pageIndex = 1;
                    loadIfVisible();
                }
            }
        });


        refreshLayout.a((d) this::onRefresh);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::onLoadMore);
        lvInventory.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

    }


    private void onRefresh(com.scwang.smartrefresh.layout.a.i layout) {
        stockList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadIfVisible();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i layout) {
        // pageIndex is left alone here because the callback already advanced it after the last
        // non-empty page.
        loadIfVisible();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        detailIntent = new Intent(activity, InventoryDetailsActivity.class);
        // The tapped record is passed under the "stock" key, which InventoryDetailsActivity reads
        // in initViews.
        detailIntent.putExtra("stock",stockList.get(position));
        startActivity(detailIntent);
    }

    /**
     * @说明: 单据更新后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest event) {
        // Skips events that arrive while refreshLayout is null.
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

/*
 * Lets the user search and page through products and pick one. loadProducts builds a request from
 * the current pageIndex and searchText and chooses an endpoint from the intent and stored user
 * info. It appends each returned page to the products list given to the adapter. Searching,
 * emptying the field and the refresh layout's two listeners all reset or advance pageIndex before
 * calling loadProducts. Tapping a row posts that product on EventBus and closes the screen.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ProductAdapter;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListActivity extends BaseActivity {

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
    @BindView(R.id.lv_target)
    ListView lvTarget;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ProductAdapter adapter;
    /**
     * URL-encoded search term sent as "name". It is set back to the empty string when the field is
     * emptied.
     */
    private String searchText = "";
    /**
     * 1-based page number sent as "pageindex". It is reset to 1 for a new search or refresh,
     * raised by loadMore, and lowered again when a later page fails, so the same page is requested
     * next time.
     */
    private int pageIndex = 1;
    /**
     * Passed to the adapter in initViews, and every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<ProductBean> products = new ArrayList<>();
    String inOrOut = null;

    @Override
    protected void initViews() {
        initTitleBar(R.string.product_list);
        etSearchView.setHint("请输入您要搜索的商品名称/编号");
        adapter = new ProductAdapter(products);
        lvTarget.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    /**
     * 加载商品
     */
    private void loadProducts() {
        String url;
        // The "AllProduct" extra, or a stored org type of "43", selects the getProductList
        // endpoint; every other user gets getCheckProductList.
        if (getIntent().getBooleanExtra("AllProduct", false)) {
            url = "https://m.shop.example/precision/m/orders/getProductList";
        } else {
            if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                url = "https://m.shop.example/precision/m/orders/getProductList";
            } else {
                url = "https://m.shop.example/precision/m/orders/getCheckProductList";
                if (!TextUtils.isEmpty(getIntent().getStringExtra("inOrOut"))) {
                    inOrOut = getIntent().getStringExtra("inOrOut");
                } else {
                    inOrOut = "0";
                }
            }
        }
        com.yanzhenjie.kalle.k.b(url)
                .a("pageindex", pageIndex + "")
                .a("name", searchText)
                .a(this)
                .a(new ListResponseCallback<List<ProductBean>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<ProductBean>, String> response) {
                        try {
                            if (pageIndex > 1) {
                                refreshLayout.h();
                            } else {
                                refreshLayout.g();
                            }
                            if (response.d()) {
                                if (response.e() != null && response.e().size() > 0) {
                                    // On a later page, a result whose first productId is nonzero
                                    // and equals the id of the first product already shown is
                                    // treated as a repeat. Nothing is appended and
                                    // refreshLayout.i() is called, the same call made for an empty
                                    // page.
                                    if (pageIndex > 1) {
                                        ProductBean item = (ProductBean) adapter.getItem(0);
                                        ProductBean productBean = response.e().get(0);
                                        if (item.getProductId() != 0 && item.getProductId() == productBean.getProductId()) {
                                            refreshLayout.i();
                                            return;
                                        }
                                    }
                                    products.addAll(response.e());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.i();
                                }
                            } else {
                                // A failed response on a later page undoes the increment from
                                // loadMore. At page 3 it falls back to 2, so the next loadMore
                                // asks for page 3 again. response.f() is shown as a toast.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                ToastUtils.showShort(response.f());
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response rolls pageIndex back the
                            // same way.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        etSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                com.yanzhenjie.kalle.k.a(this);
                String trimmedText = EditTextUtils.getTrimmedText(etSearchView);
                try {
                    if (!TextUtils.isEmpty(trimmedText)) {
                        // The trimmed query is URL-encoded before it is stored, so "red wine"
                        // becomes "red+wine". A new search clears the list and restarts at page 1.
                        searchText = URLEncoder.encode(trimmedText, "UTF-8");
                        if (adapter != null) {
                            products.clear();
                            adapter.notifyDataSetChanged();
                        }
                        pageIndex = 1;
                        loadProducts();
                    } else {
                        // An empty query does not reload; the current list stays as it is and only
                        // a toast is shown.
                        ToastUtils.showLong("请输入您要搜索的商品名称/编号");
                        adapter.notifyDataSetChanged();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            // Returning false leaves the editor action to the default handling as well.
            return false;
        });

        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field resets searchText to empty and reloads from page 1.
                if (TextUtils.isEmpty(s)) {
                    if (adapter != null) {
                        products.clear();
                        adapter.notifyDataSetChanged();
                    }
                    searchText = "";
                    pageIndex = 1;
                    loadProducts();
                }
            }
        });

        // The listener cast to d.d runs resetAndLoad, and the one cast to d.b runs loadMore.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) layout -> resetAndLoad(layout));
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) layout -> loadMore(layout));

        lvTarget.setOnItemClickListener((p, v, pos, id) -> {
            // The tapped ProductBean is posted on the default EventBus, reaching any subscriber
            // registered for that type, and then the screen finishes.
            EventBus.getDefault().post(products.get(pos));
            finish();
        });
    }

    /**
     * 重新搜索并加载商品
     *
     * @param refreshLayout 刷新布局
     */
    private void resetAndLoad(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // Starting again from page 1 with an emptied list keeps old rows from mixing with the
        // reloaded ones.
        if (adapter != null) {
            products.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        loadProducts();
    }

    /**
     * 加载更多商品
     *
     * @param refreshLayout 刷新布局
     */
    private void loadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        // The increment happens before the request, and loadProducts undoes it if that page fails.
        pageIndex++;
        loadProducts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_target;
    }


}

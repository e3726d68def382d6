/*
 * Shows a paged, searchable list of LowerLevelStoreBean items with pull-to-refresh and load-more.
 * initViews sets the search hint and an empty adapter, setListener wires refresh, item taps,
 * search and clearing, and initData starts the first load. Every load builds its request in
 * loadList from the shared linkType, storeName and pageIndex, and handleResponse replaces or
 * appends items, toggles the empty view and makes the refresh layout's closing call.
 */
package com.zalrobex.langjiu.ui.main.subordinate;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.SubStoreFragAdapter;
import com.zalrobex.langjiu.bean.LowerLevelStoreBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.d;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The refresh layout calls back onRefresh and onLoadMore here once setListener registers this
 * fragment.
 */
public class BaseSubordinateLookFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.mlv_list_view)
    ListView mlvListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * linkType 1 picks the dealer search hint, any other value the store hint, and the current
     * value goes out with every request.
     */
    private int linkType = 1;
    private SubStoreFragAdapter adapter;
    /**
     * storeName holds the URL-encoded search text, or an empty string when no search is active.
     */
    private String storeName = "";
    /**
     * pageIndex is the 1-based number of the last page shown; only a load-more response moves it
     * forward, and search, refresh and clearing reset it to 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_dealer_list;
    }

    @Override
    protected void initViews() {
        if (linkType == 1) {
            etSearchView.setHint(R.string.please_input_subordinate_dealer_name);
        } else {
            etSearchView.setHint(R.string.please_input_subordinate_store_name);
        }
        // The adapter starts with no items, and the first response fills it through replaceItems.
        adapter = new SubStoreFragAdapter(null);
        mlvListView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mlvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details screen reads storeId with getLongExtra and subordinateLookType with
                // getStringExtra, so the values put here must be a long and a String or it gets
                // the defaults.
                Intent intent = new Intent(activity, SubordinateLookDetailsActivity.class);
                intent.putExtra("storeId", ((LowerLevelStoreBean) adapter.getItem(position)).getId());
                intent.putExtra("subordinateLookType", ((LowerLevelStoreBean) adapter.getItem(position)).getLinktype());
                startActivity(intent);
            }
        });

        // A non-empty trimmed query is URL-encoded, for example "a b" becomes "a+b", and reloaded
        // from page 1 with type -1; an empty one only shows a toast.
        etSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String linkManName = EditTextUtils.getTrimmedText(etSearchView);
                if (!TextUtils.isEmpty(linkManName)) {
                    try {
                        storeName = URLEncoder.encode(linkManName, "UTF-8");
                        pageIndex = 1;
                        loadList(-1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showLong("请输入您要搜索的名称/编号");
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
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
                // Emptying the field drops the filter and page before refreshLayout.k() runs, so
                // any request that follows uses no filter and page 1.
                if (TextUtils.isEmpty(s)) {
                    storeName = "";
                    pageIndex = 1;
                    refreshLayout.k();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Type -1 is the only type answered by ResponseCallback instead of ListResponseCallback.
        loadList(-1);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageIndex = 1;
        loadList(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more asks for the page after pageIndex, which advances only once that page arrives.
        loadList(1);
    }

    // type: -1 initial load or search, 0 pull to refresh, 1 load more
    private void loadList(int type) {
        // With type 1 pageindex is pageIndex + 1, otherwise pageIndex: after two pages pageIndex
        // is 2, so load-more sends 3 while a refresh sends 1; pagesize stays 10.
        Kalle.b("https://m.app.example/precision/baseInfo/store/list")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("linkType", linkType)
                .a("storename", storeName)
                .a("pagesize", 10)
                .a("pageindex", type == 1 ? pageIndex + 1 : pageIndex)
                .a(this)
                .a(createCallback(type));
    }

    @NonNull
    private d<List<LowerLevelStoreBean>, String> createCallback(int type) {
        // Both callback classes forward to handleResponse with the same type, so only the callback
        // class differs between the initial load and later loads.
        if (type == -1) {
            return new ResponseCallback<List<LowerLevelStoreBean>>(activity) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<List<LowerLevelStoreBean>, String> response) {
                    handleResponse(response, type);
                }
            };
        }
        return new ListResponseCallback<List<LowerLevelStoreBean>>(activity) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<List<LowerLevelStoreBean>, String> response) {
                handleResponse(response, type);
            }
        };
    }

    private void handleResponse(com.yanzhenjie.kalle.simple.SimpleResponse<List<LowerLevelStoreBean>, String> response, int type) {
        // When response.d() is false the adapter and pageIndex stay as they were, so a failed
        // load-more can be retried for the same page.
        if (response.d()) {
            List<LowerLevelStoreBean> list = response.e();
            if (type == 1) {
                // pageIndex becomes the page just requested, also when that page came back empty.
                ++pageIndex;
                if (list == null || list.isEmpty()) {
                    refreshLayout.i();
                } else {
                    adapter.appendItems(list);
                }
            } else {
                // Types -1 and 0 swap in the returned list as a whole, dropping earlier pages.
                adapter.replaceItems(list);
            }
            // The empty view follows the adapter's total count, not this page, so an empty
            // load-more page keeps existing rows and hides the empty view.
            if (adapter.getCount() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showLong(response.f());
        }
        // This runs after both success and failure, h() for load-more and g() otherwise, so each
        // load type always gets its closing call.
        if (type == 1) {
            refreshLayout.h();
        } else {
            refreshLayout.g();
        }
    }

    /**
     * Read by initViews for the hint and by each request, so a value set after initViews changes
     * only the requests.
     */
    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}

package com.zalrobex.langjiu.ui.inventory;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryJCYFragment extends BaseFragment {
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
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Raw BaseQuickAdapter over YeDaiBean items, created in initViews. setListener uses it without
     * a null check, so initViews must run before it.
     */
    private BaseQuickAdapter adapter;
    private int pageIndex = 1;
    /**
     * Search text, already URL-encoded as UTF-8, or empty when the box is cleared. It is sent
     * as-is with each request.
     */
    private String keyWord = "";

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_jcy;
    }

    @Override
    protected void initViews() {
        initTitleBar("库存查看", "");
        // back comes from BaseFragment and may be null. When present it is made invisible, which
        // still keeps its space in the layout.
        if (back != null)
            back.setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<YeDaiBean, BaseViewHolder>(R.layout.item_textview) {
            @Override
            protected void convert(BaseViewHolder helper, YeDaiBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, YeDaiBean yeDaiBean) {
                int dimen = getResources().getDimensionPixelSize(R.dimen.dp10);
                TextView tvBarCode = holder.getView(R.id.tv_barCode);
                // Shows the code in corner brackets followed by the name: for example, code A01
                // and name Store display as 【A01】Store.
                tvBarCode.setText("【" + yeDaiBean.getCode() + "】" + yeDaiBean.getName());
                tvBarCode.setPadding(dimen, dimen, dimen, dimen);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.grey), 2));

        etSearchView.setHint("请输入商家编码或名称");
    }

    @Override
    protected void lazyLoad() {
        refreshLayout.k();
    }

    private void loadIfVisible() {
        k.b("https://m.shop.example/precision/app/choice/queryDealerStoreInfoList")
                .a("pageIndex", "" + pageIndex)
                .a("keyWord", keyWord)
                .a(this)
                .a(new ListResponseCallback<List<YeDaiBean>>(activity) {
                    @Override
                    public void onResponse(i<List<YeDaiBean>, String> response) {
                        try {
                            // A page 1 reply replaces the list: the adapter is emptied before the
                            // new items are added. Later pages only append. h() or g() is called
                            // on the refresh layout to match the case.
                            if (pageIndex > 1)
                                refreshLayout.h();
                            else {
                                refreshLayout.g();
                                if (adapter != null) {
                                    adapter.setNewData(null);
                                }
                            }
                            if (response.d()) {
                                if (response.e() != null && response.e().size() > 0) {
                                    adapter.addData(response.e());
                                } else {
                                    refreshLayout.i();
                                }
                            } else {
                                // When a later page fails, pageIndex is stepped back so the next
                                // load-more asks for the same page again. For example, a failed
                                // page 3 leaves pageIndex at 2, and onLoadMore raises it back to
                                // 3.
                                if (pageIndex > 1)
                                    pageIndex--;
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
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Called with the fragment, the same object every request is given through a(this)
                // in loadIfVisible, before a new search is sent.
                k.a(InventoryJCYFragment.this);
                if (adapter != null)
                    adapter.setNewData(null);

                //输入变化时，从第一页重新加载
                if (TextUtils.isEmpty(editable)) {
                    keyWord = "";
                    pageIndex = 1;
                    loadIfVisible();
                } else {
                    try {
                        // If encoding throws, keyWord and pageIndex keep their old values and no
                        // request is sent, although the list has already been cleared.
                        keyWord = URLEncoder.encode(String.valueOf(editable), "UTF-8");
                        pageIndex = 1;
                        loadIfVisible();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        refreshLayout.a((d) this::onRefresh);
        refreshLayout.a((b) this::onLoadMore);
        // A tap starts InventoryDetailsNewActivity with the tapped entry's code under the key
        // code.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                YeDaiBean yeDaiBean = (YeDaiBean) adapter.getItem(position);
                Intent intent = new Intent(activity, InventoryDetailsNewActivity.class);
                intent.putExtra("code", yeDaiBean.getCode());
                startActivity(intent);
            }
        });
    }

    private void onRefresh(com.scwang.smartrefresh.layout.a.i refresh) {
        // Setting pageIndex to 1 makes the reply take the page 1 branch, which empties the adapter
        // again before adding items.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadIfVisible();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refresh) {
        // Raised before the request is sent, unlike InventoryInActivity, which advances only after
        // a successful page. A failure is undone in the reply handler.
        pageIndex++;
        loadIfVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest toDoRequest) {
        if (refreshLayout != null)
            refreshLayout.k();
    }

    @Override
    public void initData() {

    }
}

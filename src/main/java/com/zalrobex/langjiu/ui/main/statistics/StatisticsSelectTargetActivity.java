/*
 * Shows a pageable list of sellers or buyers loaded from the server, lets the user narrow it by
 * code or name, and hands the tapped entry to EventBus subscribers before closing. start() packs
 * the in/out type and a "0"/"1" sellerOrBuyer string into the Intent. initViews reads them and
 * builds the adapter, and setListener wires up the search box and the refresh and load-more
 * callbacks. Both callbacks end in loadTargets, whose response appends to two lists kept side by
 * side: allTargets holds every loaded entry, while the adapter holds only what the current keyword
 * lets through.
 */
package com.zalrobex.langjiu.ui.main.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.statistics.bean.ScreenBean;
import com.zalrobex.langjiu.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatisticsSelectTargetActivity extends BaseActivity {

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
    RecyclerView lvTarget;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the rows on screen, which are either all of allTargets or the subset filterTargets
     * picked, kept in a list separate from allTargets.
     */
    private BaseQuickAdapter adapter;

    /**
     * Starts at 1, is reset to 1 by onRefresh and is raised by onLoadMore; the callback in
     * loadTargets reads it only to tell a first-page response from a later one.
     */
    private int pageNo = 1;
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;

    /**
     *  打开选择对象页面
     * @param mActivity 上下文
     * @param type 出入库类型
     * @param sellerOrBuyer true 传 "0"，false 传 "1"
     */
    public static void start(Context mActivity,int type, boolean sellerOrBuyer){
        Intent intent = new Intent(mActivity,StatisticsSelectTargetActivity.class);
        intent.putExtra("type", type);
        // The flag travels as a string: the same "0" or "1" is later sent as a request parameter
        // and copied onto the entry the user taps.
        if(sellerOrBuyer){
            intent.putExtra("sellerOrBuyer", "0");
        }else{
            intent.putExtra("sellerOrBuyer", "1");
        }
        mActivity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_target_statiscs;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.select_target);
        etSearchView.setHint("请输入编码/名称");
        // Falls back to 1 when no type extra was passed, which matches the field's own initial
        // value; loadTargets sends it as inOrOut.
        type=getIntent().getIntExtra("type",1);
        ll_search_view.setVisibility(View.VISIBLE);
        adapter = new BaseQuickAdapter<ScreenBean.SellersOrBuyersInfo, BaseViewHolder>(R.layout.item_target) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ScreenBean.SellersOrBuyersInfo o) {
                bindTarget(baseViewHolder, o);
            }

            protected void bindTarget(BaseViewHolder holder, ScreenBean.SellersOrBuyersInfo target) {
                // Each row reads as the code in 【】 followed by the name, e.g. code A01 and name
                // Depot become 【A01】Depot.
                holder.setText(R.id.tv_target,"【"+target.getCode()+"】"+target.getName());
            }
        };

        lvTarget.setLayoutManager(new LinearLayoutManager(this));
        lvTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   // getItem indexes the adapter's current data, so while a keyword is active the
                   // position refers to the filtered list, not to allTargets.
                   ScreenBean.SellersOrBuyersInfo info = (ScreenBean.SellersOrBuyersInfo)adapter.getItem(position);
                String sellerOrBuyer = getIntent().getStringExtra("sellerOrBuyer");
                // This sets the field on the very object also held in allTargets, so the stored
                // entry carries the flag afterwards as well.
                info.setSellerOrBuyer(sellerOrBuyer);
                // EventBus delivers by event class, so subscribers taking
                // ScreenBean.SellersOrBuyersInfo receive this entry; the page closes right after
                // posting.
                EventBus.getDefault().post(info);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    protected void setListener() {
        etSearchView.setOnEditorActionListener((v, actionId, event) -> {
            return handleEditorAction(v, actionId, event);
        });

        etSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores the full list and any other text filters it; an exception
                // thrown meanwhile is only printed, and the list stays as it was.
                try {
                    String keyword = s.toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        filterTargets(keyword);
                    } else {
                        // Passes a copy so the adapter never holds allTargets itself; loadTargets
                        // appends each page to both lists, and one shared list would receive every
                        // page twice.
                        adapter.setNewData(new ArrayList<>(allTargets));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });

        // The casts to d and b tell the compiler which listener interface each lambda implements,
        // routing one to onRefresh and the other to onLoadMore.
        refreshLayout.a((d) layout -> onRefresh(layout));
        refreshLayout.a((b) layout -> onLoadMore(layout));
    }

    /**
     * Starts over from page 1: pageNo, allTargets and the adapter are all emptied before
     * loadTargets runs, because the response only appends; without the clears each refresh would
     * add every entry again.
     */
    private void onRefresh(i layout) {
        k.a(StatisticsSelectTargetActivity.this);
        pageNo = 1;
        allTargets.clear();
        if (adapter != null)
            adapter.setNewData(null);
        loadTargets();
    }

    /**
     * Moves to the next page; its response is appended after what is already loaded.
     */
    private void onLoadMore(i layout) {
        pageNo += 1;
        loadTargets();
    }

    /**
     * The keyword is upper-cased and stripped of 【 and 】, then matched as a substring of each
     * upper-cased code or name; for example 【a0 becomes A0 and keeps entries coded A01 or A02. The
     * else-if adds an entry once even when both match, and with nothing loaded the adapter is left
     * untouched.
     */
    private void filterTargets(String keyword) {
        keyword = keyword.toUpperCase().replace("【","").replace("】","");
        // filter from the full list so a wider keyword can bring back earlier hidden items
        if (adapter != null && !allTargets.isEmpty()) {
            List<ScreenBean.SellersOrBuyersInfo> result = new ArrayList<>();
            for (ScreenBean.SellersOrBuyersInfo target : allTargets) {
                if (target.getCode().toUpperCase().contains(keyword)) {
                    result.add(target);
                } else if (target.getName().toUpperCase().contains(keyword)) {
                    result.add(target);
                }
            }
            adapter.setNewData(result);
        }
    }

    /**
     * Every entry loaded since the last refresh, across all pages, in arrival order; onRefresh is
     * the only place that clears it.
     */
    List<ScreenBean.SellersOrBuyersInfo> allTargets = new ArrayList<>();
    /**
     * Set from the Intent in initViews; the initializer only matters before that.
     */
    int type=1;
    /**
     * Sends type as inOrOut, the sellerOrBuyer extra unchanged, and a fixed linkType of "1".
     */
    private void loadTargets() {
        ((g.a) k.b("https://m.shop.example/precision/app/getSellersBuyersForDealerApp")
                .a("inOrOut", type)
                .a("sellerOrBuyer", getIntent().getStringExtra("sellerOrBuyer"))
                .a("linkType", "1")
                .a(this))
                .a(new ListResponseCallback<ScreenBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<ScreenBean,String> response) {
                        // A pageNo above 1 means this answers a load-more and takes the first
                        // branch, while page 1 takes the second; this runs before the response
                        // itself is checked.
                        if (pageNo > 1) {
                            refreshLayout.h();
                        } else {
                            refreshLayout.g();
                        }
                        if (response.d()) {
                            if(response.e() != null)
                            if (response.e().getSellersOrBuyers() != null) {
                                // Each page goes to both lists, then the current keyword is
                                // re-applied so entries arriving during a search are filtered too;
                                // with an empty box every string contains "", so the adapter ends
                                // up showing all of allTargets.
                                adapter.addData(response.e().getSellersOrBuyers());
                                allTargets.addAll(response.e().getSellersOrBuyers());
                                filterTargets(etSearchView.getText().toString());
                            }
                            refreshLayout.i();
                        } else {
                            // Otherwise the text from response.f() is shown as a short toast and
                            // neither list changes.
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * Returning false leaves the editor action unconsumed, so the box's default handling still
     * runs; searching happens only through the text watcher.
     */
    private static boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}

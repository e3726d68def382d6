/*
 * Shows a paged list of group-buying customers fetched with the stored user's org id as dealerId,
 * plus a search box whose matches appear in a dropdown sized to fit above the keyboard.
 * Pull-to-refresh and load-more run onRefresh and onLoadMore into loadCustomers, and
 * handleResponse then replaces or appends to both the main adapter and the shared customers list.
 * Typing runs a keyword query through searchCustomers, and searchSeq numbers each query so late
 * replies to older ones are dropped. Picking a match writes it back into the box with
 * textWatcherEnabled cleared, so that change does not search again, and narrows both lists to that
 * customer.
 */
package com.zalrobex.langjiu.ui.main.groupon;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.GenericListAdapter;
import com.zalrobex.langjiu.adapter.GrouponCustomerAdapter;
import com.zalrobex.langjiu.bean.GrouponCustomerInfo;
import com.zalrobex.langjiu.network.GsonFactory;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.d.e;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.d;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 类功能介绍：团购客户列表页面
 */

public class GrouponCustomerActivity extends BaseActivity implements e {


    @BindView(R.id.title_root)
    RelativeLayout title_root;
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;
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
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    @BindView(R.id.mlv_list_view)
    ListView mlvListView;
    @BindView(R.id.lv_search_result)
    ListView lv_search_result;
    @BindView(R.id.ll_search_result)
    LinearLayout ll_search_result;

    @BindView(R.id.back_view)
    View back_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Feeds the dropdown under the search box; it is only ever given searchResults, which holds at
     * most seven rows.
     */
    private SearchAdapter searchAdapter;
    private GrouponCustomerAdapter customerAdapter;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;


    /**
     * Dropdown rows: the first seven customers when the box is empty, the first seven server
     * matches, or the single picked customer. The text watcher also scans it to turn a picked
     * entry back into its code.
     */
    List<GrouponCustomerInfo> searchResults= new ArrayList<>();
    /**
     * Every customer loaded so far across pages: a refresh replaces it, load-more appends to it,
     * and emptying the search box restores the main list from it.
     */
    List<GrouponCustomerInfo> customers = new ArrayList<>();
    /**
     * A failed load-more steps this back down, so the next attempt asks for the same page again.
     */
    private int pageIndex = 1;//1,2,3,...：用于指定页码

    /**
     * True until the first keyboard layout pass sizes the dropdown; after that, focusing the box
     * reopens the dropdown whenever customers exist.
     */
    boolean listReady = true;
    /**
     * One-shot flag: cleared just before a picked customer's text is set, so the next
     * afterTextChanged only re-arms it instead of searching.
     */
    boolean textWatcherEnabled=true;
    int keyboardHeight = -1;
    /**
     * -1 means not measured yet; once a non-negative height is stored, the layout listener stops
     * resizing the dropdown.
     */
    int listViewHeight = -1;
    /**
     * Bumped for every search request and whenever the box is emptied; a search reply whose
     * captured number no longer matches is ignored.
     */
    private int searchSeq = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupon_customer;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.groupon_customer_list);
        etSearchView.setHint(R.string.please_input_groupon_customer_name);

        // Both adapters are created with null item lists and get their rows later through
        // replaceItems.
        customerAdapter = new GrouponCustomerAdapter(null);
        mlvListView.setAdapter(customerAdapter);
        // 0x00000000 is fully transparent in ARGB, so whatever lies behind the list shows through.
        mlvListView.setBackgroundColor(0x00000000);

        searchAdapter = new SearchAdapter(null);
        lv_search_result.setAdapter(searchAdapter);

    }

    @Override
    protected void setListener() {
        // Hands this activity to the refresh layout; its onRefresh and onLoadMore overrides below
        // do the loading.
        refreshLayout.a(this);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the dropdown and drops focus; the focus listener only reopens it on
                // gaining focus, so it stays closed.
                ll_search_result.setVisibility(View.GONE);
                etSearchView.clearFocus();
            }
        });

        mlvListView.setOnItemClickListener((parent, view, position, id) -> openCustomerDetails(parent, view, position, id));

        tv_cancel.setVisibility(View.VISIBLE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Emptying the text fires afterTextChanged with empty input, which restores
                    // the full list and the first seven suggestions before the dropdown is hidden.
                    etSearchView.setText(null);
                    KeyboardUtils.hideSoftInput(etSearchView);
                    ll_search_result.setVisibility(View.GONE);
                    etSearchView.clearFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    GrouponCustomerInfo customer = (GrouponCustomerInfo) searchAdapter.getItem(position);
                    KeyboardUtils.hideSoftInput(etSearchView);
                    ll_search_result.setVisibility(View.GONE);
                    // Cleared right before setText, because setText fires afterTextChanged once
                    // and that call must not start a search.
                    textWatcherEnabled=false;
                    // Box text is the code in brackets before the name: code "C01" with name
                    // "Shop" gives "[C01]Shop"; a blank code gives just the name.
                    String customerId=StringUtils.isSpace(customer.getTgCode()) ? "" : "["+customer.getTgCode()+"]";
                    etSearchView.setText(customerId+customer.getTgName());
                    etSearchView.setSelection(etSearchView.length());
                    etSearchView.clearFocus();

                    // The main list and the dropdown both shrink to the picked customer; clearing
                    // the box brings the full list back.
                    searchResults.clear();
                    searchResults.add(customer);
                    if (searchAdapter != null) {
                        searchAdapter.replaceItems(searchResults);
                    }
                    if (customerAdapter != null) {
                        customerAdapter.replaceItems(searchResults);
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }

            }
        });


        etSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only reopens after the layout listener has sized the dropdown (listReady false)
                // and at least one customer is loaded.
                if(hasFocus && !listReady && customers.size()>0){
                    if(ll_search_result.getVisibility()!=View.VISIBLE){
                        ll_search_result.setVisibility(View.VISIBLE);
                        AppLogger.logDebug("ll_search_result.setVisibility=View.VISIBLE");
                    }
                }
            }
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
                if(!textWatcherEnabled){
                    // Swallows exactly one change, the one made by picking a suggestion, and
                    // re-arms the watcher for normal typing.
                    textWatcherEnabled=true;
                }else {
                    if (TextUtils.isEmpty(s)) {
                        // Invalidates any search still in flight, so its reply cannot overwrite
                        // the default suggestions set here.
                        searchSeq++;
                        searchResults.clear();
                        // Takes the first min(7, size) customers: with 10 loaded, indices 0 to 6
                        // are added; with 5, all five.
                        if(customers.size()>7){
                            for(int i=0;i<customers.size();i++){
                                if(i<7) {
                                    searchResults.add(customers.get(i));
                                }else{
                                    break;
                                }
                            }
                        }else  searchResults.addAll(customers);

                        if (searchAdapter != null) {
                            searchAdapter.replaceItems(searchResults);
                        }
                        if (customerAdapter != null) {
                            customerAdapter.replaceItems(customers);
                        }
                    } else {
                        String keyword = EditTextUtils.getTrimmedText(etSearchView);
                        try {
                            // Brackets are stripped so a picked entry can be matched: "[C01]Shop"
                            // becomes "C01Shop".
                            keyword=keyword.replaceAll("\\[","").replaceAll("]","");
                            for (GrouponCustomerInfo customer : searchResults) {
                                // Turns a picked entry back into its code: for code "C01" and name
                                // "Shop", "C01Shop" is longer than both and contained in
                                // code+name, so the query becomes "C01".
                                if(keyword.length()>customer.getTgCode().length() && keyword.length()>customer.getTgName().length()) {
                                    String customerId=customer.getTgCode()+customer.getTgName();
                                    if (customerId.contentEquals(keyword)
                                            || customerId.contains(keyword)) {
                                        keyword = customer.getTgCode();
                                    }
                                }
                            }
                            // Suggestions are emptied before the request, so old rows are not
                            // shown while waiting and stay empty if nothing matches.
                            searchResults.clear();
                            searchAdapter.replaceItems(searchResults);
                            // The keyword is percent-encoded as UTF-8 before sending; any failure
                            // here, including encoding, is only printed.
                            searchCustomers(URLEncoder.encode(keyword, "UTF-8"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        etSearchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Keyboard detection: the root view's height minus the bottom of the visible
                // window frame is taken as the space the keyboard covers.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                // Gaps of 90 px or less are not treated as an open keyboard, so a small inset does
                // not trigger sizing.
                if (heightDifference > 90) {
                    if(listViewHeight<0){
                        keyboardHeight=heightDifference;
                        int titleH=title_root.getMeasuredHeight();
                        int searchViewH=ll_search_view.getMeasuredHeight();
                        int statusBarHeight = getStatusBarHeight();
                        // Dropdown height is what remains above the keyboard. Example: root 1920,
                        // gap 820, title 144, search bar 120, status bar 72 gives
                        // 1920-820-144-120-72-15 = 749.
                        listViewHeight=screenHeight-keyboardHeight-titleH-searchViewH-statusBarHeight-15;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv_search_result.getLayoutParams();
                        params.height = listViewHeight;
                        AppLogger.logDebug("heightDifference="+heightDifference);
                        AppLogger.logDebug("listViewH="+listViewHeight);
                        if(customers.size()>0) {
                            ll_search_result.setVisibility(View.VISIBLE);
                            AppLogger.logDebug("ll_search_result.setVisibility=View.VISIBLE");
                        }
                        // From here on, focusing the search box may reopen the dropdown; see the
                        // focus listener.
                        listReady=false;
                    }
                }
            }
        });
    }

    /**
     * Position is resolved against customerAdapter, so after a pick, row 0 is the picked customer.
     */
    private void openCustomerDetails(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(GrouponCustomerActivity.this,
                GrouponCustomerDetailsActivity.class);
        intent.putExtra("trId", ((GrouponCustomerInfo) customerAdapter.getItem(position)).getTrId());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    public void onRefresh(@NonNull i refreshLayout) {
        // Old rows are cleared at once, so the list is empty until the first page arrives.
        customerAdapter.replaceItems(new ArrayList());
        customerAdapter.notifyDataSetChanged();
        // Page numbering restarts at 1; type 0 makes handleResponse replace rather than append.
        pageIndex = 1;
        loadCustomers(0);
    }

    @Override
    public void onLoadMore(@NonNull i refreshLayout) {
        // The page is advanced before the request; handleResponse steps it back if the load fails.
        pageIndex++;
        loadCustomers(1);
    }


    /**
     * type is 0 for refresh and 1 for load-more; it picks the callback class and later tells
     * handleResponse whether to replace or append.
     */
    private void loadCustomers(int type) {
        com.yanzhenjie.kalle.simple.g.a request = k
                .b("https://m.brand.example/precision/app/groupBuying/list")
                .a("dealerId", UserInfoStore.loadUserInfo().getOrgid())
                .a("pageindex", pageIndex);

       request.a(this).a(createCallback(type));
    }

    /**
     * Both branches forward to handleResponse with the captured type. The shown callers pass only
     * 0 or 1, so the ListResponseCallback branch is the one taken.
     */
    @NonNull
    private d<List<GrouponCustomerInfo>, String> createCallback(int type) {
        if (type == -1) {
            return new ResponseCallback<List<GrouponCustomerInfo>>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<GrouponCustomerInfo>, String> response) {
                    handleResponse(response, type);
                }
            };
        } else {
            return new ListResponseCallback<List<GrouponCustomerInfo>>(this) {
                @Override
                public void onResponse(com.yanzhenjie.kalle.simple.i<List<GrouponCustomerInfo>, String> response) {
                    handleResponse(response, type);
                }
            };
        }
    }

    private void handleResponse(com.yanzhenjie.kalle.simple.i<List<GrouponCustomerInfo>, String> response, int type) {
        if (pageIndex > 1) {
            refreshLayout.h();//结束上拉加载更多
        } else {
            refreshLayout.g();//结束下拉刷新
        }
        if (response.d()) {
            // The payload is turned into JSON and parsed back with a Gson from GsonFactory, giving
            // a typed List of GrouponCustomerInfo.
            Gson gson = new GsonFactory().createGson("\u65e0");
            String str = gson.toJson(response.e());
            List<GrouponCustomerInfo> customerInfos = gson.fromJson(str, new TypeToken<List<GrouponCustomerInfo>>() {
            }.getType());

            // Any type other than 1 counts as a refresh: the adapter and customers are both
            // replaced with this page.
            if (type != 1) { //下拉刷新
                customerAdapter.replaceItems(customerInfos);

                customers.clear();
                customers.addAll(customerInfos);

            } else { //上拉加载更多
                // A null or empty page during load-more leaves the list as it is.
                if (customerInfos == null || customerInfos.isEmpty()) {
                    refreshLayout.i(); //无更多数据;
                } else {
                    customerAdapter.appendItems(customerInfos);

                    customers.addAll(customerInfos);
                }
            }
            // Suggestions are rebuilt from the first seven customers only while the box is empty,
            // so results of a typed search are not overwritten by a page load.
            if(TextUtils.isEmpty(EditTextUtils.getTrimmedText(etSearchView)) &&
                    customers!=null && customers.size()>0) {
                searchResults.clear();
                if(customers.size()>7){
                    for(int i=0;i<customers.size();i++){
                        if(i<7) {
                            searchResults.add(customers.get(i));
                        }else{
                            break;
                        }
                    }
                }else  searchResults.addAll(customers);

                if (searchAdapter != null) {
                    searchAdapter.replaceItems(searchResults);
                }
            }
        } else {
            // Only load-more steps the page back; a failed refresh keeps pageIndex at 1.
            if (type == 1) {
                pageIndex--;
            }
            ToastUtils.showLong(response.f());
        }
    }

    /**
     * Always requests page 1 of the matches, and at most seven of them are shown.
     */
    private void searchCustomers(String keyword) {
        // Example: typing "a" then "ab" sends requests 1 and 2; if reply 1 arrives last, 1 != 2
        // and it is ignored.
        final int seq = ++searchSeq;

        com.yanzhenjie.kalle.simple.g.a request = k
                .b("https://m.brand.example/precision/app/groupBuying/list")
                .a("dealerId", UserInfoStore.loadUserInfo().getOrgid())
                .a("keyWord", keyword)
                .a("pageindex", 1);

        request.a(this)
                .a(new ListResponseCallback<List<GrouponCustomerInfo>>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<GrouponCustomerInfo>, String> response) {
                        if (seq != searchSeq) return;
                        if (response.d()) {
                            List<GrouponCustomerInfo> result = response.e();
                            // An empty result leaves the suggestions empty, since they were
                            // cleared before the request.
                            if (result != null && result.size() > 0) {
                                searchResults.clear();
                                if(result.size()>7){
                                    for(int i=0;i<result.size();i++){
                                        if(i<7) {
                                            searchResults.add(result.get(i));
                                        }else{
                                            break;
                                        }
                                    }
                                }else  searchResults.addAll(result);

                                if (searchAdapter != null) {
                                    searchAdapter.replaceItems(searchResults);

                                }
                            }//end if
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }//end onResponse
                });
    }


    /**
     * Reads the status-bar dimension id from com.android.internal.R$dimen by reflection and
     * converts it to pixels. Any failure returns 0, and the dropdown height then simply ignores
     * the status bar.
     */
    public int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }


    /**
     * Inner class for the dropdown rows, each showing one customer as "[code]name", or just the
     * name when the code is blank.
     */
    public class SearchAdapter extends GenericListAdapter<GrouponCustomerInfo, SearchAdapter.ViewHolder> {

        public SearchAdapter(List<GrouponCustomerInfo> items) {
            super(items);
        }

        @Override
        protected int getLayoutId2() {
            return R.layout.select_group_customer_list_item;
        }

        @Override
        protected ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }


        @Override
        protected void bindViewHolder(ViewHolder holder, GrouponCustomerInfo info) {
            String customerId=StringUtils.isSpace(info.getTgCode()) ? "" : "["+info.getTgCode()+"]";
            holder.content.setText(customerId+info.getTgName());
        }

        @Override
        protected void prepareViewHolder(ViewHolder holder, int position) {
        }

        /**
         * ButterKnife.bind fills content through the generated ViewHolder binding class, so this
         * field must stay non-private.
         */
        class ViewHolder {
            @BindView(R.id.content)
            TextView content;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}

/*
 * Shows a list of targets the user can pick from, or, when started with a storeId extra, the
 * people linked to that one store; the chosen item is posted on the EventBus and the screen
 * finishes. initViews reads the outType and userType extras to set inventoryType and the flow
 * flags, and decides list mode or store mode. In list mode, loadTargets fills targetList page by
 * page from pageIndex, storeName, inventoryType and docSource, which search typing, refresh and
 * load-more all change first. Picking a target (or refreshing in store mode) runs selectTarget,
 * which either looks up the store's people itself or hands off to selectGrouponTarget. Reply
 * callbacks share pageIndex, targetList and yeDaiList with the UI methods and check refreshLayout
 * for null before touching views.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TargetAdapter;
import com.zalrobex.langjiu.adapter.YeDaiAdapter;
import com.zalrobex.langjiu.bean.GrouponCustomerInfo;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.DropDownPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.k;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTargetActivity extends BaseActivity  {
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
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;
    /**
     * One-based page number sent as pageindex; reset to 1 on refresh and on every search edit,
     * raised by onLoadMore, and read by the reply callbacks to tell a first page from a later one.
     */
    private int pageIndex = 1;
    /**
     * Set only by the outType switch in initViews; stays null when outType is missing or outside 1
     * to 7, and is sent as it stands.
     */
    private String inventoryType;
    /**
     * URL-encoded search text; an empty string until the user types, so the first load sends an
     * empty filter.
     */
    private String storeName = "";
    /**
     * Null means no source filter; onDocSourceSelected sets "1" or "2", sent as djhOrCrm.
     */
    private String docSource = null;
    private TargetAdapter targetAdapter;
    /**
     * Backs targetAdapter and is changed in place (cleared, appended), so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<TargetBean> targetList = new ArrayList<>();
    /**
     * People for the store in store mode, shown through yeDaiAdapter, which is made on the first
     * reply that has entries.
     */
    private List<YeDaiBean> yeDaiList = new ArrayList<>();
    private YeDaiAdapter yeDaiAdapter;
    /**
     * True when the storeId extra is present: the search bar is hidden, onLoadMore is not
     * registered and onRefresh looks up people instead of targets.
     */
    private boolean storeMode = false;
    /**
     * Makes selectTarget use the group-buying lookup when true; starts from the userType extra
     * and, in list mode, is overwritten from the TYPE of each clicked target.
     */
    boolean isCustomerFlow = false;
    boolean hasDocSource = false;
    private DropDownPopup popupMenu;
    private List<String> typeNames;
    /**
     * Runs searchRunnable on the main thread for the search delay; pending runs are removed in
     * onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_target;
    }

    @Override
    protected void initViews() {
        // Only the exact value "2" starts the customer flow; a missing extra gives null and false.
        if ("2".equals(getIntent().getStringExtra("userType"))) {
            isCustomerFlow = true;
        } else {
            isCustomerFlow = false;
        }
        initTitleBar(R.string.select_target);
        etSearchView.setHint("请输入编码/名称");
        // A missing outType gives -1, which matches no case, so inventoryType stays null and no
        // source menu is built.
        switch (getIntent().getIntExtra("outType", -1)) {
            // The only case that builds popupMenu and shows the right-hand text; its two entries
            // match positions 0 and 1 in onDocSourceSelected.
            case 1:
                inventoryType = "2";
                typeNames = new ArrayList<>();
                typeNames.add("店家惠");
                typeNames.add("CRM");
                popupMenu = new DropDownPopup(this, typeNames);
                popupMenu.setWidth(getResources().getDimensionPixelSize(R.dimen.dp150));
                popupMenu.setOnItemClickListener(this::onDocSourceSelected);
                tvRightText.setVisibility(View.VISIBLE);
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set here to its own minimum size.
                Drawable cityDw = getResources().getDrawable(R.mipmap.down_push_icon);
                cityDw.setBounds(0, 0, cityDw.getMinimumWidth(), cityDw.getMinimumHeight());
                tvRightText.setCompoundDrawables(null, null, cityDw, null);
                tvRightText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp10));
                tvRightText.setTextColor(ContextCompat.getColor(SelectTargetActivity.this, R.color.color_1296db));
                tvRightText.setBackgroundColor(ContextCompat.getColor(SelectTargetActivity.this, R.color.white));
                tvRightText.setText("档案来源");
                if ("42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    hasDocSource = true;
                }
                break;
            case 2:
                inventoryType = "4";
                break;
            case 3:
                inventoryType = "5";
                break;
            // Type "3", except type "1" when the stored user's orgType is "43".
            case 4:
                inventoryType = "3";
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    inventoryType = "1";
                }
                break;
            case 5:
                inventoryType = "1";
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    inventoryType = "1";
                }
                break;
            case 6:
                inventoryType = "6";
                if ("42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    hasDocSource = true;
                }
                break;
            case 7:
                inventoryType = "7";
                break;
        }
        // Store mode depends on the extra being present, not on its value; in store mode no
        // targetAdapter is made and the list later gets yeDaiAdapter.
        if (getIntent().hasExtra("storeId")) {
            storeMode = true;
            ll_search_view.setVisibility(View.GONE);
        } else {
            ll_search_view.setVisibility(View.VISIBLE);
            storeMode = false;
            targetAdapter = new TargetAdapter(this, targetList);
            lvTarget.setAdapter(targetAdapter);
        }
    }

    /**
     * Each menu entry toggles: picking the source already shown clears the filter and restores the
     * "档案来源" label, picking the other one sets it. Example: label "CRM", pick position 1,
     * docSource becomes null; pick position 0, docSource becomes "1" and the label "店家惠". The
     * label text is the only record of the choice, so it must stay equal to the menu texts.
     */
    private void onDocSourceSelected(int position) {
        switch (position) {
            case 0:
                if ("店家惠".equals(tvRightText.getText())) {
                    docSource = null;
                    tvRightText.setText("档案来源");
                } else {
                    docSource = "1";
                    tvRightText.setText("店家惠");
                }
                break;
            case 1:
                if ("CRM".equals(tvRightText.getText())) {
                    docSource = null;
                    tvRightText.setText("档案来源");
                } else {
                    docSource = "2";
                    tvRightText.setText("CRM");
                }
                break;
            default:
                break;
        }
        refreshLayout.k();
    }

    /**
     * Called through the debounced listener made in SelectTargetActivity_ViewBinding; only
     * tv_right_text is handled.
     */
    @OnClick(R.id.tv_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                popupMenu.showAsDropDown(tvRightText);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    protected void setListener() {
        // Returning false leaves the keyboard action to its default handling; searches come from
        // the text watcher below.
        etSearchView.setOnEditorActionListener(SelectTargetActivity::onSearchEditorAction);
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    storeName = URLEncoder.encode(s.toString(), "UTF-8");
                    pageIndex = 1;
                    if (refreshLayout != null) {
                        refreshLayout.m(false);
                    }
                    k.a(SelectTargetActivity.this);
                    // Removing first keeps at most one search queued.
                    handler.removeCallbacks(searchRunnable);
                    // Cleared at once so page 1 of the new search is not appended after old
                    // results.
                    targetList.clear();
                    if (targetAdapter != null) {
                        targetAdapter.notifyDataSetChanged();
                    }
                    // debounce: search only after typing pauses
                    handler.postDelayed(searchRunnable, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Store mode shows one unpaged list, so only onRefresh is registered there.
        refreshLayout.a((com.scwang.smartrefresh.layout.d.d) this::onRefresh);
        if (!storeMode) {
            refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::onLoadMore);
        }
        // Clicks are acted on only in list mode; in store mode YeDaiAdapter reports picks through
        // finishWithYeDai.
        lvTarget.setOnItemClickListener(this::onTargetItemClick);
    }

    private static boolean onSearchEditorAction(final TextView v, int actionId, final KeyEvent event) {
        return false;
    }

    /**
     * In store mode the people list is cleared and refetched for the storeId extra; null is passed
     * for the bean because with fromStore true neither lookup reads it. In list mode targets are
     * cleared and page 1 reloaded.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        k.a(this);
        if (storeMode) {
            yeDaiList.clear();
            if (yeDaiAdapter != null) {
                yeDaiAdapter.notifyDataSetChanged();
            }
            selectTarget(null, true);
        } else {
            targetList.clear();
            if (targetAdapter != null) {
                targetAdapter.notifyDataSetChanged();
            }
            pageIndex = 1;
            loadTargets();
        }
    }

    /**
     * The page number is raised before the call so loadTargets asks for the next page and appends
     * its rows.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshLayout) {
        pageIndex++;
        loadTargets();
    }

    /**
     * Checks run in order: a store name containing "无法继续" is ignored without a message, an
     * ACTIVATE value of "1" can stop the pick with a dialog, then TYPE chooses the flow before
     * selectTarget runs.
     */
    private void onTargetItemClick(AdapterView<?> parent, View view, int i, long id) {
        if (!storeMode) {
            TargetBean targetBean = targetList.get(i);
            if (!TextUtils.isEmpty(targetBean.getSTORENAME()) && targetBean.getSTORENAME().contains("无法继续")) {
                return;
            }
            if ((inventoryType != "5" && "1".equals(targetBean.getACTIVATE()))) {
                DialogUtils.showStyledDialog(this, R.color.main_color, R.color.red,
                        R.color.main_color, R.color.white, "操作失败", "终端档案未激活，请联系业务员协助终端首次登录微信后即可激活！", "确定");
                return;
            }
            // The clicked target's TYPE replaces the flow set from the userType extra.
            if ("2".equals(targetBean.getTYPE())) {
                isCustomerFlow = true;
            } else {
                isCustomerFlow = false;
            }
            try {
                selectTarget(targetList.get(i), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries the goalList endpoint with the stored user's org id and the current paging, search,
     * inventory type and source filter; matching rows are appended to targetList.
     */
    private void loadTargets() {
        k.b("https://m.shop.example/precision/app/choice/goalList")
                .a("dealerid", UserInfoStore.loadUserInfo().getOrgid())
                .a("pageindex", pageIndex + "")
                .a("storename", storeName)
                .a("inventoryType", inventoryType)
                .a("djhOrCrm", docSource)
                .a(this)
                .a(new ListResponseCallback<List<TargetBean>>(SelectTargetActivity.this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<TargetBean>, String> response) {
                        // unbind in the view binding sets refreshLayout to null, so a reply
                        // arriving after that returns without touching views.
                        if (refreshLayout == null) {
                            return;
                        }
                        try {
                            // The completion call on refreshLayout depends on whether this reply
                            // is for the first page.
                            if (pageIndex > 1) {
                                refreshLayout.h();
                            } else {
                                refreshLayout.g();
                            }
                            if (response.d()) {
                                // A null or empty list leaves targetList as it was, so rows from
                                // earlier pages stay.
                                if (response.e() != null && response.e().size() > 0) {
                                    // Appended rather than replaced; onRefresh and the search
                                    // watcher clear the list before page 1.
                                    targetList.addAll(response.e());
                                    targetAdapter.notifyDataSetChanged();
                                } else {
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

    /**
     * Exceptions are only logged, so a failing queued search does not end the app.
     */
    private Runnable searchRunnable = () -> {
        try {
            loadTargets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a queued search so loadTargets does not run after the screen is gone.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * The store id comes from the storeId extra (0 if absent) in store mode, or from the picked
     * target. Outside the customer flow it queries the store's people: in store mode they fill
     * yeDaiList, otherwise a single match's name and user id are copied onto the target before it
     * is posted.
     */
    private void selectTarget(TargetBean targetBean, final boolean fromStore) {
        int storeId = fromStore ? getIntent().getIntExtra("storeId", 0) : targetBean.getSTOREID();
        if (!isCustomerFlow) {
            k.b("https://m.shop.example/precision/app/delivery/yd")
                    .a("storeId", storeId)
                    .a(SelectTargetActivity.this)
                    .a(new ListResponseCallback<List<YeDaiBean>>(SelectTargetActivity.this) {
                        @Override
                        public void onResponse(com.yanzhenjie.kalle.simple.i<List<YeDaiBean>, String> response) {
                            if (refreshLayout == null) {
                                return;
                            }
                            if (pageIndex > 1) {
                                refreshLayout.h();
                            } else {
                                refreshLayout.g();
                            }
                            if (fromStore) {
                                if (response.d()) {
                                    if (response.e() != null && response.e().size() > 0) {
                                        yeDaiList.addAll(response.e());
                                        // The adapter is made once and replaces what lvTarget
                                        // showed; later replies only notify it.
                                        if (yeDaiAdapter == null) {
                                            yeDaiAdapter = new YeDaiAdapter(yeDaiList, this::finishWithYeDai);
                                            lvTarget.setAdapter(yeDaiAdapter);
                                        } else {
                                            yeDaiAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (refreshLayout != null) {
                                            refreshLayout.i();
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(response.f());
                                }
                            } else {
                                if (response.d()) {
                                    // Only exactly one match is copied; zero or several leave the
                                    // target's own name and user id.
                                    if (response.e() != null && response.e().size() == 1) {
                                        YeDaiBean yeDaiBean = response.e().get(0);
                                        targetBean.setName(yeDaiBean.getName());
                                        targetBean.setUserId(yeDaiBean.getUserId());
                                    }
                                }
                                // Posted and finished whatever the reply, so a failed lookup still
                                // returns the bare target.
                                EventBus.getDefault().post(targetBean);
                                finish();
                            }
                        }

                        // Given to YeDaiAdapter so picking a person posts that bean and closes the
                        // screen.
                        private void finishWithYeDai(YeDaiBean yeDaiBean) {
                            EventBus.getDefault().post(yeDaiBean);
                            finish();
                        }
                    });
        } else {
            selectGrouponTarget(targetBean, fromStore);
        }
    }

    /**
     * Same shape as selectTarget, but queries the group-buying list with tgId and turns each entry
     * into a YeDaiBean from its ywy fields.
     */
    private void selectGrouponTarget(TargetBean targetBean, final boolean fromStore) {
        int storeId = fromStore ? getIntent().getIntExtra("storeId", 0) : targetBean.getSTOREID();
        k.b("https://m.shop.example/precision/app/groupBuying/list")
                .a("tgId", storeId)
                .a(SelectTargetActivity.this)
                .a(new ListResponseCallback<List<GrouponCustomerInfo>>(SelectTargetActivity.this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<GrouponCustomerInfo>, String> response) {
                        if (refreshLayout == null) {
                            return;
                        }
                        if (pageIndex > 1) {
                            refreshLayout.h();
                        } else {
                            refreshLayout.g();
                        }
                        if (fromStore) {
                            if (response.d()) {
                                if (response.e() != null && response.e().size() > 0) {
                                    for (GrouponCustomerInfo info : response.e()) {
                                        // Entries whose ywy name is blank by StringUtils.isSpace
                                        // are skipped; names "A", blank and "B" give two people.
                                        if (!StringUtils.isSpace(info.getYwyName())) {
                                            YeDaiBean yeDaiBean = new YeDaiBean();
                                            yeDaiBean.setUserId(info.getYwyUserId());
                                            yeDaiBean.setName(info.getYwyName());
                                            yeDaiBean.setCode(info.getYwyCode());
                                            yeDaiList.add(yeDaiBean);
                                        }
                                    }
                                    // The adapter is made even when every entry was skipped,
                                    // leaving an empty list rather than making the call used for
                                    // an empty reply.
                                    if (yeDaiAdapter == null) {
                                        yeDaiAdapter = new YeDaiAdapter(yeDaiList, this::finishWithYeDai);
                                        lvTarget.setAdapter(yeDaiAdapter);
                                    } else {
                                        yeDaiAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (refreshLayout != null) {
                                        refreshLayout.i();
                                    }
                                }
                            } else {
                                ToastUtils.showShort(response.f());
                            }
                        } else {
                            // Unlike selectTarget, a failed reply here also shows a toast before
                            // the target is posted.
                            if (response.d()) {
                                if (response.e() != null && response.e().size() == 1) {
                                    GrouponCustomerInfo info = response.e().get(0);
                                    if (!StringUtils.isSpace(info.getYwyName())) {
                                        targetBean.setName(info.getYwyName());
                                        targetBean.setUserId(info.getYwyUserId());
                                    }
                                }
                            } else {
                                ToastUtils.showShort(response.f());
                            }
                            // Posted and finished whatever the reply, with the name and user id
                            // copied only from one non-blank match.
                            EventBus.getDefault().post(targetBean);
                            finish();
                        }
                    }

                    private void finishWithYeDai(YeDaiBean yeDaiBean) {
                        EventBus.getDefault().post(yeDaiBean);
                        finish();
                    }
                });
    }
}

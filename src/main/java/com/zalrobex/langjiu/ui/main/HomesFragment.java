/*
 * Builds the home screen: a banner carousel, a row of summary counts and six four-column button
 * grids (commonly used, inbound, outbound, reports, expenses, other), each filled from
 * HomePageButtons. initViews gives each grid a HomeAdapter and a click handler that picks a screen
 * by the tapped button's drawable id. It also registers two broadcast receivers that write badge
 * counts into fixed positions of the commonly-used, inbound and expense lists. initData requests
 * the banner images and the counts, and onResume requests the counts again each time it runs.
 * onResume and setUserVisibleHint refill the "other" button list in place whenever it holds the
 * no-code button.
 */
package com.zalrobex.langjiu.ui.main;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.HomeAdapter;
import com.zalrobex.langjiu.adapter.HomeDataAdapter;
import com.zalrobex.langjiu.bean.HomeAdBean;
import com.zalrobex.langjiu.bean.HomeBean;
import com.zalrobex.langjiu.bean.HomePageBtnBean;
import com.zalrobex.langjiu.bean.TestBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.document.DocumentLookActivity;
import com.zalrobex.langjiu.ui.main.groupon.GrouponCustomerActivity;
import com.zalrobex.langjiu.ui.main.in.InWarehouseOrderNewActivity;
import com.zalrobex.langjiu.ui.main.in.InitializeInWarehouseActivity;
import com.zalrobex.langjiu.ui.main.inspect.InspectLogArrayActivity;
import com.zalrobex.langjiu.ui.main.out.OperationOutWarehouseActivity;
import com.zalrobex.langjiu.ui.main.out.OutWarehouseOrderActivity;
import com.zalrobex.langjiu.ui.main.rebate.EndingRedemptionListActivity;
import com.zalrobex.langjiu.ui.main.rebate.MineHeXiaoListActivity;
import com.zalrobex.langjiu.ui.main.rebate.WineMoneyAccountActivity;
import com.zalrobex.langjiu.ui.main.rebate.WineMoneyYearRebateActivity;
import com.zalrobex.langjiu.ui.main.statistics.StatisticsOutWarehouseOrderActivity;
import com.zalrobex.langjiu.ui.main.subordinate.SubordinateLookActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.HomePageButtons;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.server.BroadcastManager;
import com.zalrobex.langjiu.view.BannerImageLoader;
import com.zalrobex.langjiu.view.LoadingDialog;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomesFragment extends BaseFragment {
    @BindView(R.id.fl_banner)
    Banner ivBanner;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.home_rlv_datalist)
    RecyclerView homeRlvDatalist;
    @BindView(R.id.home_rlv_commonly_used)
    RecyclerView home_rlv_commonly_used;
    @BindView(R.id.home_rlv_in)
    RecyclerView homeRlvIn;
    @BindView(R.id.home_rlv_out)
    RecyclerView homeRlvOut;
    @BindView(R.id.home_rlv_form)
    RecyclerView homeRlvForm;
    @BindView(R.id.home_rlv_money)
    RecyclerView homeRlvMoney;
    @BindView(R.id.home_rlv_other)
    RecyclerView homeRlvOther;
    /**
     * Recreated on every showHomeData call, so it always reflects the latest counts response.
     */
    private HomeDataAdapter homeDataAdapter;
    /**
     * Each adapter drives one grid; all six share the same HomeAdapter type and differ only in
     * their button list and click handler.
     */
    private HomeAdapter inAdapter, outAdapter, formAdapter, moneyAdapter, otherAdapter,commonlyUsedAdapter;
    /**
     * Set back to 1 in onResume and whenever the fragment becomes visible.
     */
    public int pageIndex = 1;
    /**
     * The same list instance is handed to otherAdapter and later cleared and refilled in place,
     * never reassigned, in initViews, onResume and setUserVisibleHint.
     */
    List<HomePageBtnBean> otherList = new ArrayList<>();
    /**
     * Kept as a field, not just passed to the adapter, because the sign-in receiver writes a badge
     * count into its first entry.
     */
    private List<HomePageBtnBean> commonlyUsedList;
    /**
     * Also updated by the sign-in receiver, at positions 0 and 2, so it must hold at least three
     * buttons.
     */
    private List<HomePageBtnBean> inList;
    /**
     * The cash-and-check receiver writes into position 2, so this list must hold at least three
     * buttons.
     */
    private List<HomePageBtnBean> moneyList;
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        initTitleBar(R.string.home_title);
        // The home screen has nothing to go back to, so the title bar's back area is hidden.
        rlBack.setVisibility(android.view.View.GONE);
        loadingDialog = new LoadingDialog(getActivity());
        //常用
        home_rlv_commonly_used.setLayoutManager(new GridLayoutManager(activity, 4));
        commonlyUsedList = HomePageButtons.getHomeButtons(activity);
        commonlyUsedAdapter = new HomeAdapter(activity, commonlyUsedList);

        home_rlv_commonly_used.setAdapter(commonlyUsedAdapter);
        //入库
        homeRlvIn.setLayoutManager(new GridLayoutManager(activity, 4));
        inList = HomePageButtons.getInButtons(activity); inAdapter = new HomeAdapter(activity, inList);


        homeRlvIn.setAdapter(inAdapter);
        //出库
        homeRlvOut.setLayoutManager(new GridLayoutManager(activity, 4));
        outAdapter = new HomeAdapter(activity, HomePageButtons.getOutButtons(activity));


        homeRlvOut.setAdapter(outAdapter);
        //报表
        homeRlvForm.setLayoutManager(new GridLayoutManager(activity, 4));
        formAdapter = new HomeAdapter(activity, HomePageButtons.getFormButtons(activity));


        homeRlvForm.setAdapter(formAdapter);
        //费用
        homeRlvMoney.setLayoutManager(new GridLayoutManager(activity, 4));
        moneyList = HomePageButtons.getMoneyButtons(activity);
        moneyAdapter = new HomeAdapter(activity, moneyList);
        homeRlvMoney.setAdapter(moneyAdapter);
        //其他
        otherList.clear();
        otherList.addAll(HomePageButtons.getOtherButtons(activity));

        homeRlvOther.setLayoutManager(new GridLayoutManager(activity, 4));

        otherAdapter = new HomeAdapter(activity, otherList);


        homeRlvOther.setAdapter(otherAdapter);


        // The handlers only act on child clicks from the view with id fc_lly_btnitem, so other
        // child views in an item are ignored.
        commonlyUsedAdapter.setOnItemChildClickListener(this::onCommonlyUsedClick);
        inAdapter.setOnItemChildClickListener(this::onInClick);
        outAdapter.setOnItemChildClickListener(this::onOutClick);
        formAdapter.setOnItemChildClickListener(this::onFormClick);
        moneyAdapter.setOnItemChildClickListener(this::onMoneyClick);
        otherAdapter.setOnItemChildClickListener(this::onOtherClick);
        // The extra is a JSON string whose keys "300" and "200" hold the counts; getInteger yields
        // null for a missing key. The purchase count goes to the first button of both the
        // commonly-used and inbound lists, and the allot count to the third inbound button, which
        // relies on the order HomePageButtons returns.
        BroadcastManager.getInstance(getContext()).registerReceiver("sign_in_notification", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String stringExtra = intent.getStringExtra("signInNotificationResult");
                JSONObject jsonObject = JSON.parseObject(stringExtra);
                Integer purchase = jsonObject.getInteger("300");//采购未签收
                Integer allot = jsonObject.getInteger("200");//调拨未签收
                commonlyUsedList.get(0).setPurchaseNotificationCount(purchase);
                inList.get(0).setPurchaseNotificationCount(purchase);
                inList.get(2).setAllotNotificationCount(allot);
                // Both adapters are refreshed because the purchase count was written into both
                // lists.
                commonlyUsedAdapter.notifyDataSetChanged();
                inAdapter.notifyDataSetChanged();
            }
        });

        // A missing "cashAndCheck" extra falls back to 0, which is then written to the third
        // expense button just like a real count.
        BroadcastManager.getInstance(getContext()).registerReceiver("stay_cash_and_check_notification_count", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int cashCheck = intent.getIntExtra("cashAndCheck", 0);
                moneyList.get(2).setCashAndCheck(cashCheck);
                moneyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Routes by the button's drawable resource id rather than by position, so reordering the
     * buttons in HomePageButtons does not change where a tap leads. A button whose image matches
     * no case does nothing.
     */
    private void onCommonlyUsedClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean homePageBtnBean = (HomePageBtnBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.fc_lly_btnitem:
                switch (homePageBtnBean.getImg()) {
                    case R.drawable.home_other_scan://扫一扫
                        ActivityUtils.startActivity(activity, InspectLogArrayActivity.class);
                        break;
                    case R.drawable.home_product_code_find://牌码查询
                        ScanLauncher.startScan(activity, 3);
                        break;
                    case R.drawable.home_in_purchaes://采购入库
                        // Uses the same orderType as the purchase entry in onInClick, so both
                        // buttons open the same screen in the same mode.
                        Intent intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                        intent.putExtra("orderType", 1);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_sale://销售出库
                        Intent intent4 = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent4.putExtra("orderType", 1);
                        startActivity(intent4);
                        break;
                }
                break;
        }
    }

    /**
     * All inbound entries except borrowing open InWarehouseOrderNewActivity and differ only in the
     * orderType extra; for example the sales-return button passes 3. The borrowing button only
     * shows a "feature not yet open" toast.
     */
    private void onInClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean homePageBtnBean = (HomePageBtnBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.fc_lly_btnitem:
                Intent intent;
                switch (homePageBtnBean.getImg()) {
                    case R.drawable.home_in_purchaes://采购入库
                        intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                        intent.putExtra("orderType", 1);
                        startActivity(intent);
                        break;
                    case R.drawable.home_in_fxt://返销退货
                        intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                        intent.putExtra("orderType", 250);
                        startActivity(intent);
                        break;
                    case R.drawable.home_in_diao://调拨入库
                        intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                        intent.putExtra("orderType", 2);
                        startActivity(intent);
                        break;
                    case R.drawable.home_in_back://销售退货
                        intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                        intent.putExtra("orderType", 3);
                        startActivity(intent);
                        break;
                    case R.drawable.home_in_borrow://借进
                        ToastUtils.showShort("功能暂未开放");
                        break;
                    case R.drawable.home_other_in:
                        intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                        intent.putExtra("orderType", 600);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    /**
     * Outbound entries open OutWarehouseOrderActivity with a per-button orderType extra, except
     * operations transfer, which opens OperationOutWarehouseActivity without any extra. The
     * numbering here is separate from the inbound screen's: sales return is 2 here but 3 in
     * onInClick.
     */
    private void onOutClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean homePageBtnBean = (HomePageBtnBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.fc_lly_btnitem:
                Intent intent;
                switch (homePageBtnBean.getImg()) {
                    case R.drawable.home_out_sale://销售出库
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 1);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_fxsale://返销销售
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 240);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_operations_fxsells://运营返销
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 270);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_diao://调拨出库
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 3);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_huan://借出
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 4);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_back://销售退货
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 2);
                        startActivity(intent);
                        break;
                    case R.drawable.home_out_diao_modules://运营调拨
                        startActivity(new Intent(activity, OperationOutWarehouseActivity.class));
                        break;
                    case R.drawable.seal_deposit_icon://押瓶
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 800);
                        startActivity(intent);
                        break;
                    case R.drawable.home_other_out:
                        intent = new Intent(activity, OutWarehouseOrderActivity.class);
                        intent.putExtra("orderType", 6);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    /**
     * Inbound and outbound reports share StatisticsOutWarehouseOrderActivity through two static
     * launchers; the purchase and sales report buttons only show a "not yet open" toast.
     */
    private void onFormClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean homePageBtnBean = (HomePageBtnBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.fc_lly_btnitem:
                switch (homePageBtnBean.getImg()) {
                    case R.drawable.home_form_in:
                        StatisticsOutWarehouseOrderActivity.launchInbound(getActivity());
                        break;
                    case R.drawable.home_form_out:
                        StatisticsOutWarehouseOrderActivity.launchOutbound(getActivity());
                        break;
                    case R.drawable.home_form_purchase:
                        ToastUtils.showShort("功能暂未开放");
                        break;
                    case R.drawable.home_form_sale://销售
                        ToastUtils.showShort("功能暂未开放");
                        break;

                }
                break;
        }
    }

    /**
     * Each expense button opens its own activity with no extras; incentive and apply only show the
     * "not yet open" toast.
     */
    private void onMoneyClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean homePageBtnBean = (HomePageBtnBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.fc_lly_btnitem:
                switch (homePageBtnBean.getImg()) {
                    case R.drawable.home_money_zddf://终端兑付
                        ActivityUtils.startActivity(activity, EndingRedemptionListActivity.class);
                        break;
                    case R.drawable.home_money_year://年返兑付
                        ActivityUtils.startActivity(activity, WineMoneyYearRebateActivity.class);
                        break;
                    case R.drawable.home_money_jiu://酒钱账户
                        ActivityUtils.startActivity(activity, WineMoneyAccountActivity.class);
                        break;
                    case R.drawable.home_money_money://即时费用
                        ActivityUtils.startActivity(activity, NowMoneyActivity.class);

                        break;
                    case R.drawable.home_money_mdhx://门店核销
                        ActivityUtils.startActivity(activity, MineHeXiaoListActivity.class);
                        break;
                    case R.drawable.home_money_fen://我的激励
                        ToastUtils.showShort("功能暂未开放");
                        break;
                    case R.drawable.home_money_apply:
                        ToastUtils.showShort("功能暂未开放");
                        break;
                }
                break;
        }
    }

    /**
     * The scan entry here opens the same InspectLogArrayActivity as the scan entry in the
     * commonly-used grid.
     */
    private void onOtherClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean homePageBtnBean = (HomePageBtnBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.fc_lly_btnitem:
                switch (homePageBtnBean.getImg()) {
                    case R.drawable.home_other_init://期初入库
                        ActivityUtils.startActivity(activity, InitializeInWarehouseActivity.class);
                        break;
                    case R.drawable.home_other_group:
                        ActivityUtils.startActivity(activity, GrouponCustomerActivity.class);
                        break;
                    case R.drawable.home_other_xiaji://终端下级
                        ActivityUtils.startActivity(activity, SubordinateLookActivity.class);
                        break;
                    case R.drawable.home_other_order://单据查看
                        ActivityUtils.startActivity(activity, DocumentLookActivity.class);
                        break;
                    case R.drawable.home_other_scan://扫一扫
                        ActivityUtils.startActivity(activity, InspectLogArrayActivity.class);
                        break;
                    case R.drawable.home_other_nocode://无码
                        ActivityUtils.startActivity(activity, NoCodeActivity.class);
                        break;
                }
                break;
        }
    }

    @Override
    protected void initData() {
        k.b("https://m.vendor.example/precision/app/rotationPicture/list").a("isIOS", 0)
                .a(new ListResponseCallback<List<HomeAdBean>>(getContext()) {
                    @Override
                    public void onResponse(i<List<HomeAdBean>, String> response) {
                        // Only when d() is true is the list from e() shown; the null check skips
                        // the banner if the bound view is gone by the time the callback runs.
                        if (response.d()) {
                            List<HomeAdBean> images = response.e();
                            if (ivBanner != null) {
                                showBanners(images);
                            }
                        } else {
                            // Otherwise the text from f() is both logged and shown as a short
                            // toast.
                            AppLogger.logError(response.f());
                            Toast.makeText(activity, response.f(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        loadIfVisible();
    }

    /**
     * Performs no visibility check of its own; it is called from initData and from every onResume,
     * so counts refresh each time the fragment resumes.
     */
    private void loadIfVisible() {
        k.b("https://m.vendor.example/precision/app/index/count").
                a(new ListResponseCallback<HomeBean>(getContext()) {
                    @Override
                    public void onResponse(i<HomeBean, String> response) {
                        // Same pattern as the banner call: d() selects between showing e() and
                        // reporting f(), with a null guard on the bound grid.
                        if (response.d()) {
                            HomeBean data = response.e();
                            if (homeRlvDatalist != null) {
                                showHomeData(data);
                            }
                        } else {
                            AppLogger.logError(response.f());
                            Toast.makeText(activity, response.f(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Image URLs are copied in the same order as the beans, so banner position n maps to images
     * index n, which onBannerClick relies on. For example, three beans give three slides at
     * positions 0 to 2. An empty list starts the banner with no slides.
     */
    private void showBanners(final List<HomeAdBean> images) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getImgUrl());
        }
        // The listener captures the original bean list, not the URL list, so it can read each
        // slide's href.
        ivBanner.setOnBannerListener(position -> {
            onBannerClick(images, position);
        });
        ivBanner.setImages(list).
                setIndicatorGravity(6).
                setImageLoader(new BannerImageLoader(getActivity(), 1)).
                start();
    }

    /**
     * A null or empty href makes the slide inert; otherwise the link is handed to the system
     * viewer.
     */
    private void onBannerClick(List<HomeAdBean> images, int position) {
        HomeAdBean homeAdBean = images.get(position);
        String url = homeAdBean.getHref();
        if (!ObjectUtils.isEmpty(url)) {
            openUrl(url);
        }
    }

    /**
     * If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
     * which is caught and logged, so the tap simply has no visible effect.
     */
    private void openUrl(String url) {

        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Every displayed value falls back to "--" when null or empty; for example, a notSignNum of ""
     * shows as "--" under the pending-sign label. Only three cells are added, pending sign count,
     * today's reward and cumulative reward, in that order, and with three columns they fill
     * exactly one row.
     */
    private void showHomeData(HomeBean homeBean) {
        List<TestBean> list = new ArrayList<>();
        String finishNum = homeBean.getYearNum();              //年度任务
        String totalMoney = homeBean.getTotalRebateMoney();         //年度返利
        String taskFinshRate = homeBean.getFinishRate();     //完成率
        String registerTotal = homeBean.getAllTotal();         //年度收货量
        String todayMoney = homeBean.getDayMoney();               //今日开瓶奖励
        String notSignNum = homeBean.getNotSignNum();               //待签收量
        String months = homeBean.getTotalMoney();               //累计开瓶奖励
        String dayRebateMoney = homeBean.getDayRebateMoney();
        // ObjectUtils.isEmpty and TextUtils.isEmpty both treat null and "" as empty, so every
        // field is checked the same way.
        if (ObjectUtils.isEmpty(finishNum)) {
            finishNum = "--";
        }
        if (TextUtils.isEmpty(totalMoney)) {
            totalMoney = "--";
        }
        if (TextUtils.isEmpty(taskFinshRate)) {
            taskFinshRate = "--";
        }
        if (TextUtils.isEmpty(registerTotal)) {
            registerTotal = "--";
        }
        if (TextUtils.isEmpty(dayRebateMoney)) {
        }
        if (TextUtils.isEmpty(todayMoney)) {
            todayMoney = "--";
        }
        if (TextUtils.isEmpty(notSignNum)) {
            notSignNum = "--";
        }
        if (TextUtils.isEmpty(months)) {
            months = "--";
        }

        TestBean testBean1 = new TestBean("年度任务量", finishNum);
        TestBean testBean2 = new TestBean("年度收货量", registerTotal);
        TestBean testBean3 = new TestBean("完成率", taskFinshRate);
        TestBean notSignNumBean = new TestBean("待签收量（件）", notSignNum);
        TestBean todayMoneyBean = new TestBean("今日开瓶奖励", todayMoney);
        TestBean monthsBean = new TestBean("累计开瓶奖励", months);
        // The order of these adds sets the left-to-right order of the cells in the grid.
        list.add(notSignNumBean);
        list.add(todayMoneyBean);
        list.add(monthsBean);

        // The layout manager and a new adapter are set on every call, replacing whatever the
        // previous response displayed.
        homeRlvDatalist.setLayoutManager(new GridLayoutManager(activity, 3));

        homeDataAdapter = new HomeDataAdapter(activity, list);
        homeRlvDatalist.setAdapter(homeDataAdapter);

    }

    @Override
    public void onResume() {
        // Runs before the counts are reloaded so that any state built from pageIndex starts from
        // the first page.
        pageIndex = 1;
        // Skips the refill until initViews has created the adapter.
        if (otherAdapter != null) {
            // Rebuild the "other" buttons when the no-code entry is among them
            for (HomePageBtnBean pageBtnBean : otherList) {
                if (R.drawable.home_other_nocode == pageBtnBean.getImg()) {
                    // The list is changed while the for-each loop is iterating it; the break right
                    // after the refill stops the iterator from advancing again, which would throw
                    // ConcurrentModificationException.
                    otherList.clear();
                    otherList.addAll(HomePageButtons.getOtherButtons(activity));
                    otherAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Called on every resume, so the counts row refreshes each time the user returns to this
        // screen.
        loadIfVisible();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageIndex = 1;
            if (otherAdapter != null) {
                for (HomePageBtnBean pageBtnBean : otherList) {
                    if (R.drawable.home_other_nocode == pageBtnBean.getImg()) {
                        otherList.clear();
                        otherList.addAll(HomePageButtons.getOtherButtons(activity));
                        otherAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homes;
    }
}

/*
 * Builds a home dashboard screen with six icon-button grids grouped by task, a banner carousel and
 * a grid of summary figures. initViews sets the title from the stored user name and fills each
 * grid with HomePageBtnBean items, some from HomePageButtons and some built inline. It also routes
 * item-child clicks to one handler per grid. Each handler dispatches on the tapped button's
 * drawable id rather than its position, so an icon opens the same screen wherever it sits, with
 * order kinds passed as an int "orderType" extra. initData hands two URLs to k.b with
 * ListResponseCallback subclasses, whose onResponse methods feed setupBanner and showHomeCount.
 */
package com.zalrobex.langjiu.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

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
import com.zalrobex.langjiu.ui.main.out.OutWarehouseOrderActivity;
import com.zalrobex.langjiu.ui.main.rebate.WineMoneyAccountActivity;
import com.zalrobex.langjiu.ui.main.rebate.WineMoneyYearRebateActivity;
import com.zalrobex.langjiu.ui.main.statistics.StatisticsOutWarehouseOrderActivity;
import com.zalrobex.langjiu.ui.main.subordinate.SubordinateLookActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.HomePageButtons;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.BannerImageLoader;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomesFragmentDS extends BaseFragment {

    /**
     * Grid of frequently used buttons; its click handler matches only four icons, and any other
     * icon in the list does nothing when tapped.
     */
    @BindView(R.id.home_rlv_commonly_used)
    RecyclerView home_rlv_commonly_used;
    /**
     * Grid of summary figures; its layout manager and adapter are set only in showHomeCount, after
     * the counts response arrives, not in initViews.
     */
    @BindView(R.id.home_rlv_datalist)
    RecyclerView homeRlvDatalist;
    /**
     * Replaced by a new adapter on each showHomeCount call.
     */
    private HomeDataAdapter dataAdapter;

    @BindView(R.id.home_rlv_in)
    RecyclerView homeRlvIn;
    /**
     * inAdapter and commonlyUsedAdapter share one declaration but serve different grids.
     */
    private HomeAdapter inAdapter,commonlyUsedAdapter;

    @BindView(R.id.home_rlv_out)
    RecyclerView homeRlvOut;
    private HomeAdapter outAdapter;

    @BindView(R.id.home_rlv_form)
    RecyclerView homeRlvForm;
    private HomeAdapter formAdapter;

    @BindView(R.id.home_rlv_money)
    RecyclerView homeRlvMoney;
    private HomeAdapter moneyAdapter;

    @BindView(R.id.home_rlv_other)
    RecyclerView homeRlvOther;
    private HomeAdapter otherAdapter;
    /**
     * Receives its images only after the banner response arrives; until then setupBanner has not
     * configured it.
     */
    @BindView(R.id.fl_banner)
    Banner ivBanner;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_cy)
    LinearLayout ll_cy;
    @BindView(R.id.rl_rwl_info)
    RelativeLayout rl_rwl_info;


    /**
     * Every id bound in HomesFragmentDS_ViewBinding must exist in this layout with the bound type,
     * or the binding constructor throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homes43;
    }

    @Override
    protected void initViews() {
        // TextUtils.isEmpty treats null as empty, so a missing or blank stored name falls back to
        // the string resource title; loadUserInfo is called again for the non-empty case.
        if (TextUtils.isEmpty(UserInfoStore.loadUserInfo().getName())) {
            initTitleBar(R.string.home_title_ds);
        } else {
            initTitleBar(UserInfoStore.loadUserInfo().getName(), "");
        }
        // This screen shows no back control, and the rl_rwl_info and ll_cy sections are forced
        // visible whatever their layout default is.
        rlBack.setVisibility(View.GONE);
        rl_rwl_info.setVisibility(View.VISIBLE);
        ll_cy.setVisibility(View.VISIBLE);

        //常用功能
        home_rlv_commonly_used.setLayoutManager(new GridLayoutManager(activity, 4));
        // All grids use four columns; the button list for this one comes from HomePageButtons, so
        // its contents are not fixed here.
        commonlyUsedAdapter = new HomeAdapter(activity, HomePageButtons.getHomeButtons(activity));
        home_rlv_commonly_used.setAdapter(commonlyUsedAdapter);

        //入库
        homeRlvIn.setLayoutManager(new GridLayoutManager(activity, 4));
        // Each button's drawable id must match a case in onInItemClick, because that id, not the
        // label, decides which screen opens.
        List<HomePageBtnBean> list = new ArrayList<>();
        list.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_in_purchaes), R.drawable.home_in_purchaes));
        list.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_in_back), R.drawable.home_in_back));
        list.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_in_diao), R.drawable.home_in_diao));
        // This label is a literal string rather than a string resource, so it is not localised
        // with the other three.
        list.add(new HomePageBtnBean("其他入库", R.drawable.home_other_in));
        inAdapter = new HomeAdapter(activity, list);
        homeRlvIn.setAdapter(inAdapter);

        //出库
        homeRlvOut.setLayoutManager(new GridLayoutManager(activity, 4));
        // Three outbound buttons; the drawable ids here select the cases in onOutItemClick.
        List<HomePageBtnBean> outList = new ArrayList<>();
        outList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_out_sale), R.drawable.home_out_sale));
        outList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_out_diao), R.drawable.home_out_diao));
        outList.add(new HomePageBtnBean(activity.getResources().getString(R.string.othere_out), R.drawable.home_other_out));
        outAdapter = new HomeAdapter(activity, outList);
        homeRlvOut.setAdapter(outAdapter);

        //实用功能
        homeRlvOther.setLayoutManager(new GridLayoutManager(activity, 4));
        // Three utility buttons, dispatched by onOtherItemClick.
        List<HomePageBtnBean> otherList = new ArrayList<>();
        otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_other_scan), R.drawable.home_other_scan));
        otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_other_group), R.drawable.home_other_group));
        otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_other_xiaji), R.drawable.home_other_xiaji));
        otherAdapter = new HomeAdapter(activity, otherList);
        homeRlvOther.setAdapter(otherAdapter);

        //报表
        homeRlvForm.setLayoutManager(new GridLayoutManager(activity, 4));
        // Report buttons come from HomePageButtons and are dispatched by onFormItemClick.
        formAdapter = new HomeAdapter(activity, HomePageButtons.getFormButtons(activity));
        homeRlvForm.setAdapter(formAdapter);

        //资金账户
        homeRlvMoney.setLayoutManager(new GridLayoutManager(activity, 4));
        // Account buttons come from HomePageButtons and are dispatched by onMoneyItemClick.
        moneyAdapter = new HomeAdapter(activity,HomePageButtons.getMoneyButtons(activity));
        homeRlvMoney.setAdapter(moneyAdapter);

        //点击监听
        commonlyUsedAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommonlyUsedItemClick(adapter, view, position));
        inAdapter.setOnItemChildClickListener((adapter, view, position) -> onInItemClick(adapter, view, position));
        outAdapter.setOnItemChildClickListener((adapter, view, position) -> onOutItemClick(adapter, view, position));
        formAdapter.setOnItemChildClickListener((adapter, view, position) -> onFormItemClick(adapter, view, position));
        moneyAdapter.setOnItemChildClickListener((adapter, view, position) -> onMoneyItemClick(adapter, view, position));
        otherAdapter.setOnItemChildClickListener((adapter, view, position) -> onOtherItemClick(adapter, view, position));

    }

    /**
     * Looks up the bean at the tapped position and switches on its drawable id. For example,
     * tapping the home_in_purchaes icon here opens InWarehouseOrderNewActivity with orderType 1,
     * exactly as the same icon does in the inbound grid.
     */
    private void onCommonlyUsedItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean bean = (HomePageBtnBean) adapter.getItem(position);
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (bean.getImg()) {
                case R.drawable.home_in_purchaes:   //采购入库
                    Intent i = new Intent(activity, InWarehouseOrderNewActivity.class);
                    i.putExtra("orderType",1);
                    startActivity(i);
                    break;
                case R.drawable.home_out_sale:      //销售出库
                    Intent intent = new Intent(activity, OutWarehouseOrderActivity.class);
                    intent.putExtra("orderType",1);
                    startActivity(intent);
                    break;
                case R.drawable.home_product_code_find:
                    // Same scan call as in onOtherItemClick, so both grids behave alike for this
                    // icon.
                    ScanLauncher.startScan(activity, 3);
                    break;
                case R.drawable.home_other_scan:    //扫码查询
                    ActivityUtils.startActivity(activity, InspectLogArrayActivity.class);
                    break;
            }
        }
    }

    /**
     * All inbound kinds open InWarehouseOrderNewActivity and differ only in the orderType extra:
     * home_in_purchaes 1, home_in_back 3, home_in_diao 2, home_other_in 600, home_in_fxt 250.
     */
    private void onInItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean bean = (HomePageBtnBean) adapter.getItem(position);
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (bean.getImg()) {
                case R.drawable.home_in_purchaes://采购入库
                    Intent i = new Intent(activity, InWarehouseOrderNewActivity.class);
                    i.putExtra("orderType",1);
                    startActivity(i);
                    break;
                case R.drawable.home_in_back:   //退货入库
                    Intent j = new Intent(activity, InWarehouseOrderNewActivity.class);
                    j.putExtra("orderType",3);
                    startActivity(j);
                    break;
                case R.drawable.home_in_diao:   //调拨入库
                    Intent k = new Intent(activity, InWarehouseOrderNewActivity.class);
                    k.putExtra("orderType",2);
                    startActivity(k);
                    break;
                case R.drawable.home_other_in: //其他入库
                    Intent l = new Intent(activity, InWarehouseOrderNewActivity.class);
                    l.putExtra("orderType",600);
                    startActivity(l);
                    break;
                case R.drawable.home_in_fxt://分销通
                    Intent b = new Intent(activity, InWarehouseOrderNewActivity.class);
                    b.putExtra("orderType",250);
                    startActivity(b);
                    break;
                case R.drawable.home_in_borrow://销售借货
                    // Shows a short toast instead of opening a screen.
                    ToastUtils.showShort("功能暂未开放");
                    break;
            }
        }
    }

    /**
     * All outbound kinds open OutWarehouseOrderActivity and differ only in orderType:
     * home_out_sale 1, home_out_back 2, home_out_diao 3, home_out_huan 4, home_out_fxsale 240,
     * home_other_out 6. The numbering is separate from the inbound one; home_in_diao sends 2 but
     * home_out_diao sends 3.
     */
    private void onOutItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean bean = (HomePageBtnBean) adapter.getItem(position);
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (bean.getImg()) {
                case R.drawable.home_out_sale: //销售出库
                    Intent i = new Intent(activity, OutWarehouseOrderActivity.class);
                    i.putExtra("orderType",1);
                    startActivity(i);
                    break;
                case R.drawable.home_out_back://退货出库
                    Intent j = new Intent(activity, OutWarehouseOrderActivity.class);
                    j.putExtra("orderType",2);
                    startActivity(j);
                    break;
                case R.drawable.home_out_diao://调拨出库
                    Intent k = new Intent(activity, OutWarehouseOrderActivity.class);
                    k.putExtra("orderType",3);
                    startActivity(k);
                    break;
                case R.drawable.home_out_huan://还货出库
                    Intent l = new Intent(activity, OutWarehouseOrderActivity.class);
                    l.putExtra("orderType",4);
                    startActivity(l);
                    break;
                case R.drawable.home_out_fxsale://分销销售
                    Intent m = new Intent(activity, OutWarehouseOrderActivity.class);
                    m.putExtra("orderType",240);
                    startActivity(m);
                    break;
                case R.drawable.home_other_out://其他出库
                    Intent n = new Intent(activity, OutWarehouseOrderActivity.class);
                    n.putExtra("orderType",6);
                    startActivity(n);
                    break;

            }
        }
    }

    /**
     * Two icons open the inbound or outbound ledger through static launchers on
     * StatisticsOutWarehouseOrderActivity, passing getActivity(); the other two only show a toast.
     */
    private void onFormItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean bean = (HomePageBtnBean) adapter.getItem(position);
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (bean.getImg()) {
                case R.drawable.home_form_sale: //销售传真
                    ToastUtils.showShort("功能暂未开放");
                    break;
                case R.drawable.home_form_in: //入库台账
                    StatisticsOutWarehouseOrderActivity.launchInbound(getActivity());
                    break;
                case R.drawable.home_form_out://出库台账
                    StatisticsOutWarehouseOrderActivity.launchOutbound(getActivity());
                    break;
                case R.drawable.home_form_purchase://采购传真
                    ToastUtils.showShort("功能暂未开放");
                    break;
            }
        }
    }

    /**
     * Three icons open account screens directly by class, and two only show a toast.
     */
    private void onMoneyItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean bean = (HomePageBtnBean) adapter.getItem(position);
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (bean.getImg()) {
                case R.drawable.home_money_apply:
                    ToastUtils.showShort("功能暂未开放");

                    break;
                case R.drawable.home_money_money:
                    ActivityUtils.startActivity(activity, NowMoneyActivity.class);
                    break;
                case R.drawable.home_money_fen:
                    ToastUtils.showShort("功能暂未开放");
                    break;
                case R.drawable.home_money_jiu:
                    ActivityUtils.startActivity(activity, WineMoneyAccountActivity.class);
                    break;
                case R.drawable.home_money_year:
                    ActivityUtils.startActivity(activity, WineMoneyYearRebateActivity.class);
                    break;
            }
        }
    }

    /**
     * Each case opens a fixed screen with no extras, except home_product_code_find, which starts a
     * scan the same way as onCommonlyUsedItemClick does.
     */
    private void onOtherItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePageBtnBean bean = (HomePageBtnBean) adapter.getItem(position);
        if (view.getId() == R.id.fc_lly_btnitem) {
            switch (bean.getImg()) {
                case R.drawable.home_product_code_find:
                    ScanLauncher.startScan(activity, 3);
                    break;
                case R.drawable.home_other_scan://扫码查询
                    ActivityUtils.startActivity(activity, InspectLogArrayActivity.class);
                    break;
                case R.drawable.home_other_order: //订单查看
                    ActivityUtils.startActivity(activity, DocumentLookActivity.class);
                    break;
                case R.drawable.home_other_init: //初始化入库
                    ActivityUtils.startActivity(activity, InitializeInWarehouseActivity.class);
                    break;
                case R.drawable.home_other_nocode: //无码商品
                    ActivityUtils.startActivity(activity, NoCodeActivity.class);
                    break;
                case R.drawable.home_other_group: //团购设置
                    ActivityUtils.startActivity(activity, GrouponCustomerActivity.class);
                    break;
                case R.drawable.home_other_xiaji: //下级查询
                    ActivityUtils.startActivity(activity, SubordinateLookActivity.class);
                    break;
            }
        }
    }

    /**
     * Sends an "isIOS" value of 0 with the banner URL; the callback is built with getContext().
     */
    @Override
    protected void initData() {
        //轮播图显示
        k.b("https://m.distributor.example/precision/app/rotationPicture/list")
                .a("isIOS",0)
                .a(new ListResponseCallback<List<HomeAdBean>>(getContext()) {

                    @Override
                    public void onResponse(i<List<HomeAdBean>, String> response) {
                        // When response.d() is true, the list from response.e() drives the banner;
                        // otherwise the text from response.f() is logged and shown as a toast.
                        if (response.d()) {
                            List<HomeAdBean> dataBeans = response.e();
                            // The view may already be unbound when the callback runs, so the
                            // banner is set up only while ivBanner is still bound.
                            if (ivBanner != null) {
                                setupBanner(dataBeans);
                            }
                        } else {
                            AppLogger.logError(response.f());
                            Toast.makeText(
                                    activity, response.f(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Starts the counts load right after the banner call without waiting for it, so the two
        // callbacks can complete in either order.
        loadIfVisible();

    }

    /**
     * Starts the summary-counts load; in the shown code it is called only from initData, so counts
     * are not refreshed on resume.
     */
    private void loadIfVisible() {

        //首页数据显示
        k.b("https://m.distributor.example/precision/app/index/count")
                .a(new ListResponseCallback<HomeBean>(getContext()) {

                    @Override
                    public void onResponse(i<HomeBean, String> response) {
                        // On a true response.d() the HomeBean from response.e() is shown;
                        // otherwise response.f() is logged and shown as a toast.
                        if (response.d()) {
                            HomeBean dataBeans = response.e();
                            // Guards against the grid having been unbound before the response
                            // arrived.
                            if (homeRlvDatalist != null) {
                                showHomeCount(dataBeans);
                            }
                        } else {
                            AppLogger.logError(response.f());
                            Toast.makeText(
                                    activity, response.f(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 配置广告栏
     */
    private void setupBanner(List<HomeAdBean> list) {

        // Image URLs are collected in list order, so banner position i corresponds to list.get(i)
        // in the click listener below; an empty list yields a banner with no images.
        List<String> images = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            images.add(list.get(i).getImgUrl());
        }
        // The listener captures the same list, so a tap indexes straight into it, and items whose
        // href is null or empty do nothing.
        ivBanner.setOnBannerListener(position -> {
            //轮播图点击事件

            String url = list.get(position).getHref();
            if ((!ObjectUtils.isEmpty(url))) {
                openUrl(url);
            }
        });
        // All settings are applied before start(), which runs the carousel with the configured
        // images and loader.
        ivBanner.setImages(images)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader(getActivity(), 1))
                .start();
    }

    /**
     * 打开URL
     *
     * @param url URL
     */
    private void openUrl(String url) {
        // If no installed app handles ACTION_VIEW for this URI, ActivityNotFoundException is
        // caught and only logged; the user gets no message.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * 展示首页数据
     */
    private void showHomeCount(HomeBean dataBeans) {
        // The order of adds sets the cell order. With three columns the first row is yearly task,
        // yearly received and completion rate, and the second is pending signing, today's reward
        // and cumulative reward.
        List<TestBean> homeBeans = new ArrayList<>();
        String yearNum = dataBeans.getYearNum();
        String finishRate = dataBeans.getFinishRate();
        String allTotal = dataBeans.getAllTotal();
        String dayMoney = dataBeans.getDayMoney();
        String totalMoney = dataBeans.getTotalMoney();
        String notSignNum = dataBeans.getNotSignNum();
        //年度任务量
        if (ObjectUtils.isEmpty(yearNum)) {
            yearNum = "--";
        }
        //累计开瓶奖励
        if (TextUtils.isEmpty(totalMoney)) {
            totalMoney = "--";
        }
        //完成率
        if (TextUtils.isEmpty(finishRate)) {
            finishRate = "--";
        }
        //年度收货量
        if (TextUtils.isEmpty(allTotal)) {
            allTotal = "--";
        }
        //今日开瓶奖励
        if (TextUtils.isEmpty(dayMoney)) {
            dayMoney = "--";
        }
        //待签收量
        if (TextUtils.isEmpty(notSignNum)) {
            notSignNum = "--";
        }
        TestBean homeBean = new TestBean("年度任务量", yearNum);
        TestBean homeBean1 = new TestBean("年度收货量", allTotal);
        TestBean homeBean2 = new TestBean("完成率", finishRate);
        TestBean homeBean3 = new TestBean("待签收量", notSignNum);
        TestBean homeBean4 = new TestBean("今日开瓶奖励", dayMoney);
        TestBean homeBean5 = new TestBean("累计开瓶奖励", totalMoney);
        homeBeans.add(homeBean);
        homeBeans.add(homeBean1);
        homeBeans.add(homeBean2);
        homeBeans.add(homeBean3);
        homeBeans.add(homeBean4);
        homeBeans.add(homeBean5);
        //首页数据
        homeRlvDatalist.setLayoutManager(new GridLayoutManager(activity, 3));
        dataAdapter = new HomeDataAdapter(activity, homeBeans);
        homeRlvDatalist.setAdapter(dataAdapter);
    }

    /**
     * Adds nothing to the superclass; no data is reloaded when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}

/*
 * Builds the home screen: six four-column grids of function buttons plus an image banner.
 * initViews fills each grid's HomeAdapter with HomePageBtnBean items, some built here from string
 * resources and some taken from HomePageButtons. It then attaches one child-click listener per
 * adapter, and each listener picks a destination by the tapped item's image resource id, mostly
 * starting order screens with an orderType extra. initData requests the banner list, and on
 * success showBanner hands the image URLs to the Banner. Tapping a slide opens that entry's href
 * through an ACTION_VIEW intent.
 */
package com.zalrobex.langjiu.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.HomeAdapter;
import com.zalrobex.langjiu.bean.HomeAdBean;
import com.zalrobex.langjiu.bean.HomePageBtnBean;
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
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomesFragment43 extends BaseFragment {

    @BindView(R.id.home_rlv_datalist)
    RecyclerView homeRlvDatalist;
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
     * One adapter per grid, each created in initViews and given its own click listener; the
     * listeners never share state, only the activity reference.
     */
    private HomeAdapter inAdapter;
    private HomeAdapter outAdapter;
    private HomeAdapter formAdapter;
    private HomeAdapter moneyAdapter;
    private HomeAdapter otherAdapter;
    @BindView(R.id.home_rlv_commonly_used)
    RecyclerView home_rlv_commonly_used;
    private HomeAdapter commonlyUsedAdapter;
    @BindView(R.id.fl_banner)
    Banner ivBanner;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homes43;
    }

    @Override
    protected void initViews() {
        // TextUtils.isEmpty treats both null and "" as empty, so a user with no name gets the
        // fixed home_title string, while any other name becomes the title text, passed with an
        // empty second argument.
        if (TextUtils.isEmpty(UserInfoStore.loadUserInfo().getName())) {
            initTitleBar(R.string.home_title);
        } else {
            initTitleBar(UserInfoStore.loadUserInfo().getName(), "");
        }
        rlBack.setVisibility(View.GONE);

        // The commonly-used grid takes its items from HomePageButtons; its listener below reacts
        // to only four image ids, so tapping any other item it supplies does nothing.
        home_rlv_commonly_used.setLayoutManager(new GridLayoutManager(activity, 4));
        commonlyUsedAdapter = new HomeAdapter(activity, HomePageButtons.getHomeButtons(activity));
        home_rlv_commonly_used.setAdapter(commonlyUsedAdapter);

        homeRlvIn.setLayoutManager(new GridLayoutManager(activity, 4));
        // Items are added in display order and the grid fills rows of four from left to right, so
        // these three sit in a single row.
        List<HomePageBtnBean> inList = new ArrayList<>();
        inList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_in_purchaes), R.drawable.home_in_purchaes));
        inList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_in_diao), R.drawable.home_in_diao));
        inList.add(new HomePageBtnBean("其他入库", R.drawable.home_other_in));
        inAdapter = new HomeAdapter(activity, inList);
        homeRlvIn.setAdapter(inAdapter);

        homeRlvOut.setLayoutManager(new GridLayoutManager(activity, 4));
        List<HomePageBtnBean> outList = new ArrayList<>();
        outList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_out_back), R.drawable.home_out_back));
        outList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_out_diao), R.drawable.home_out_diao));
        outList.add(new HomePageBtnBean(activity.getResources().getString(R.string.recipients_out_warehouse), R.drawable.home_other_out));
        outAdapter = new HomeAdapter(activity, outList);
        homeRlvOut.setAdapter(outAdapter);

        homeRlvOther.setLayoutManager(new GridLayoutManager(activity, 4));
        List<HomePageBtnBean> otherList = new ArrayList<>();
        otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_other_nocode), R.drawable.home_other_nocode));
        // The initial-inbound button is added only when the stored user's initialInStatus is
        // exactly "1". With it the list holds four items (no-code, initial, scan, product-code
        // find); without it, three. Both fit in one four-column row. Because the listener matches
        // on image id rather than position, inserting it does not change which screen the later
        // buttons open.
        if (UserInfoStore.loadUserInfo() != null && "1".equals(UserInfoStore.loadUserInfo().getInitialInStatus())) {
            otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_init_in), R.drawable.home_other_init));
        }
        otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.home_other_scan), R.drawable.home_other_scan));
        otherList.add(new HomePageBtnBean(activity.getResources().getString(R.string.product_code_find), R.drawable.home_product_code_find));

        otherAdapter = new HomeAdapter(activity, otherList);
        homeRlvOther.setAdapter(otherAdapter);

        homeRlvForm.setLayoutManager(new GridLayoutManager(activity, 4));
        formAdapter = new HomeAdapter(activity, HomePageButtons.getFormButtons(activity));
        homeRlvForm.setAdapter(formAdapter);

        homeRlvMoney.setLayoutManager(new GridLayoutManager(activity, 4));
        moneyAdapter = new HomeAdapter(activity, HomePageButtons.getMoneyButtons(activity));
        homeRlvMoney.setAdapter(moneyAdapter);

        // Every listener follows the same pattern: fetch the tapped HomePageBtnBean by position,
        // act only when the clicked child is the fc_lly_btnitem container, then switch on the
        // item's image resource id. An image id with no case matches nothing, and the tap is
        // ignored.
        commonlyUsedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBtnBean homeBtn = (HomePageBtnBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.fc_lly_btnitem://功能按钮
                    switch (homeBtn.getImg()) {
                        case R.drawable.home_product_code_find:
                            // Same call with the same argument as the product-code-find button in
                            // the other grid, so both buttons start the scanner identically.
                            ScanLauncher.startScan(activity, 3);
                            break;
                        case R.drawable.home_other_scan:
                            ActivityUtils.startActivity(activity, InspectLogArrayActivity.class);
                            break;
                        case R.drawable.home_in_purchaes://采购入库
                            // Same target and extra as the purchase button in the inbound grid.
                            Intent intent0 = new Intent(activity, InWarehouseOrderNewActivity.class);
                            intent0.putExtra("orderType", 1);
                            startActivity(intent0);
                            break;
                        case R.drawable.home_out_sale:
                            // Sends orderType 1 like the sale button in the outbound grid. The
                            // inbound purchase button also sends 1, so the number alone does not
                            // tell the two apart; the target activity does.
                            Intent intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 1);
                            startActivity(intent);
                            break;
                    }
                    break;
            }
        });

        inAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBtnBean homeBtn = (HomePageBtnBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.fc_lly_btnitem://功能按钮
                    // intent is declared once and reassigned in each case. Every case that starts
                    // a screen targets InWarehouseOrderNewActivity and differs only in the
                    // orderType extra: 600, 1, 2, 3 or 250.
                    Intent intent = null;
                    switch (homeBtn.getImg()) {
                        case R.drawable.home_other_in://其他入库
                            intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                            intent.putExtra("orderType", 600);
                            startActivity(intent);
                            break;
                        case R.drawable.home_in_borrow:
                            // This button opens nothing and only shows a short toast saying the
                            // feature is not yet available.
                            ToastUtils.showShort("功能暂未开放");
                            break;
                        case R.drawable.home_in_purchaes://采购入库
                            intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                            intent.putExtra("orderType", 1);
                            startActivity(intent);
                            break;
                        case R.drawable.home_in_diao://调拨入库
                            intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                            intent.putExtra("orderType", 2);
                            startActivity(intent);
                            break;
                        case R.drawable.home_in_back://退货入库
                            intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                            intent.putExtra("orderType", 3);
                            startActivity(intent);
                            break;
                        case R.drawable.home_in_fxt://返现退入库
                            intent = new Intent(activity, InWarehouseOrderNewActivity.class);
                            intent.putExtra("orderType", 250);
                            startActivity(intent);
                            break;
                    }
                    break;
            }
        });

        outAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBtnBean homeBtn = (HomePageBtnBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.fc_lly_btnitem://功能按钮
                    // Every case here targets OutWarehouseOrderActivity and differs only in
                    // orderType: 2, 6, 3, 1, 4 or 240.
                    Intent intent = null;
                    switch (homeBtn.getImg()) {
                        case R.drawable.home_out_back://退供应商
                            intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 2);
                            startActivity(intent);
                            break;
                        case R.drawable.home_other_out://其他出库
                            intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 6);
                            startActivity(intent);
                            break;
                        case R.drawable.home_out_diao://调拨出库
                            intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 3);
                            startActivity(intent);
                            break;
                        case R.drawable.home_out_sale://销售出库
                            intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 1);
                            startActivity(intent);
                            break;
                        // This image id carries no label comment; it opens the outbound screen
                        // with orderType 4.
                        case R.drawable.home_out_huan:
                            intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 4);
                            startActivity(intent);
                            break;
                        case R.drawable.home_out_fxsale://返现出库
                            intent = new Intent(activity, OutWarehouseOrderActivity.class);
                            intent.putExtra("orderType", 240);
                            startActivity(intent);
                            break;
                    }
                    break;
            }
        });

        formAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBtnBean homeBtn = (HomePageBtnBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.fc_lly_btnitem://功能按钮
                    switch (homeBtn.getImg()) {
                        case R.drawable.home_form_in:
                            // Inbound and outbound statistics share one activity, entered through
                            // its two static launchers and passed getActivity() rather than the
                            // activity field.
                            StatisticsOutWarehouseOrderActivity.launchInbound(getActivity());
                            break;
                        case R.drawable.home_form_out:
                            StatisticsOutWarehouseOrderActivity.launchOutbound(getActivity());
                            break;
                        case R.drawable.home_form_purchase:
                        // Purchase and sale statistics share one branch that only shows the
                        // not-yet-available toast.
                        case R.drawable.home_form_sale:
                            ToastUtils.showShort("功能暂未开放");
                            break;
                    }
                    break;

            }
        });

        moneyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBtnBean homeBtn = (HomePageBtnBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.fc_lly_btnitem://功能按钮
                    switch (homeBtn.getImg()) {
                        case R.drawable.home_money_apply:
                        // The first two image ids only toast; the remaining three open account
                        // screens with no extras.
                        case R.drawable.home_money_fen:
                            ToastUtils.showShort("功能暂未开放");
                            break;
                        case R.drawable.home_money_money://现金账户
                            ActivityUtils.startActivity(activity, NowMoneyActivity.class);
                            break;
                        case R.drawable.home_money_jiu://酒券账户
                            ActivityUtils.startActivity(activity, WineMoneyAccountActivity.class);
                            break;
                        case R.drawable.home_money_year://年度返利
                            ActivityUtils.startActivity(activity, WineMoneyYearRebateActivity.class);
                            break;
                    }
                    break;
            }
        });

        otherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomePageBtnBean homeBtn = (HomePageBtnBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.fc_lly_btnitem://功能按钮
                    switch (homeBtn.getImg()) {
                        // Starts the scanner exactly as the commonly-used grid's product-code-find
                        // button does.
                        case R.drawable.home_product_code_find:
                            ScanLauncher.startScan(activity, 3);
                            break;
                        case R.drawable.home_other_nocode://无码产品录入
                            ActivityUtils.startActivity(activity, NoCodeActivity.class);
                            break;
                        case R.drawable.home_other_xiaji://下级查看
                            ActivityUtils.startActivity(activity, SubordinateLookActivity.class);
                            break;
                        case R.drawable.home_other_order://单据查看
                            ActivityUtils.startActivity(activity, DocumentLookActivity.class);
                            break;
                        case R.drawable.home_other_init://初始入库
                            ActivityUtils.startActivity(activity, InitializeInWarehouseActivity.class);
                            break;
                        case R.drawable.home_other_group:
                            ActivityUtils.startActivity(activity, GrouponCustomerActivity.class);
                            break;
                        case R.drawable.home_other_scan://扫码记录
                            ActivityUtils.startActivity(activity, InspectLogArrayActivity.class);
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * The reply goes to a ListResponseCallback created with getContext(); onResponse splits it
     * into a success branch and an error branch.
     */
    @Override
    protected void initData() {
        ((g.a) k.b("https://m.winery.example/precision/app/rotationPicture/list")
                .a("isIOS", 0)).a(new ListResponseCallback<List<HomeAdBean>>(getContext()) {

            @Override
            public void onResponse(i<List<HomeAdBean>, String> response) {
                // When d() is true, the List<HomeAdBean> from e() feeds the banner. Otherwise the
                // same f() value is both logged through AppLogger and shown as a short toast.
                if (response.d()) {
                    List<HomeAdBean> bannerList = response.e();
                    // The reply can arrive after the binding has been released, and
                    // HomesFragment43_ViewBinding.unbind sets ivBanner to null. This check skips
                    // showBanner in that case.
                    if(ivBanner != null){
                        showBanner(bannerList);
                    }
                } else {
                    AppLogger.logError(response.f());
                    Toast.makeText(activity, response.f(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Copies each entry's image URL into images in the same order, so slide n matches bannerList
     * entry n; the click listener relies on that match to find the href. An empty list yields an
     * empty image list that is still passed to start().
     */
    private void showBanner(List<HomeAdBean> bannerList) {
        final List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getImgUrl());
        }
        ivBanner.setOnBannerListener(position -> onBannerClick(bannerList, position));
        ivBanner.setImages(images)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader(getActivity(), 1))
                .start();
    }

    /**
     * position indexes bannerList directly. A null or empty href makes the tap do nothing; any
     * other value goes to openUrl.
     */
    private void onBannerClick(List bannerList, int position) {
        final String link = ((HomeAdBean) bannerList.get(position)).getHref();
        if (!ObjectUtils.isEmpty(link)) {
            openUrl(link);
        }
    }

    /**
     * Uri.parse accepts the string without validating it. When no installed app can handle the
     * resulting ACTION_VIEW intent, startActivity throws ActivityNotFoundException, which is
     * caught below.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; nothing is opened.
        }
    }

    /**
     * Adds nothing to the superclass behaviour; the banner is loaded in initData, not on each
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}

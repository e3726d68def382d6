package com.zalrobex.langjiu.ui.inventory;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.b.a;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.StockRootBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.DropDownPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryNewFragment extends BaseFragment {
    @BindView(R.id.et_search_view)
    TextView etSearchView;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.tv_out_order)
    TextView tvOutOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.inventory_screen_layout)
    RelativeLayout mInventoryScreenLayout;
    @BindView(R.id.inventory_scrolview)
    NestedScrollView mScrollView;
    @BindView(R.id.inventory_count_tv)
    TextView mInventoryCountTv;
    @BindView(R.id.inventory_warehouse_screen_btn)
    TextView mScreenBtn;

    /**
     * Built in initViews with updateDeadline as its selection callback; a click on etSearchView
     * calls a(v) on it with the clicked view.
     */
    private com.a.a.f.b timePicker;
    /**
     * Records which direction the scroll listener last acted on, so the bar animates once per
     * change of direction rather than on every scroll event. It starts true, so the first upward
     * swipe of the content (positive dy) shows the bar.
     */
    private boolean isScreenHidden = true;
    /**
     * One-based page sent with each request. onRefresh resets it to 1 and onLoadMore adds one; a
     * failed response for a later page takes it back by one, so the next load-more asks for the
     * same page again.
     */
    private int pageIndex = 1;
    private String searchKeyword = "";
    /**
     * Formats the cutoff shown in etSearchView; loadIfVisible strips the label and sends the
     * remaining yyyy-MM-dd text as deadLine.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private BaseQuickAdapter stockAdapter;
    private DropDownPopup warehousePopup;
    /**
     * Stays null until a popup item is picked; after that it holds "", "1" or "2", as set by
     * filterByWarehouse.
     */
    private String warehouseCode; //标准仓：1，封存仓：2
    /**
     * The order of these entries must match the positions handled in filterByWarehouse: index 0
     * clears the filter, 1 and 2 select a warehouse.
     */
    private List<String> warehouseNames;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_new;
    }

    @Override
    protected void initViews() {
        initTitleBar(R.string.inventory_management);
        // back is inherited and checked for null first; INVISIBLE hides it but keeps its space in
        // the title bar.
        if (back != null) {
            back.setVisibility(View.INVISIBLE);
        }

        warehouseNames = new ArrayList<>();
        warehouseNames.add("全部");
        warehouseNames.add("标准仓");
        warehouseNames.add("封存仓");

        warehousePopup = new DropDownPopup(getContext(), warehouseNames);
        // The clicked position is mapped to a warehouse code in filterByWarehouse.
        warehousePopup.setOnItemClickListener(position -> filterByWarehouse(position));

        tvOutOrder.setText("");
        tv01.setText("库存总数：");
        tv02.setText("库存金额：");
        tv03.setText("在途总数：");
        tv04.setText("在途金额：");

        //库存金额和在途金额：前端隐藏掉
        tv02.setVisibility(View.GONE);
        tv04.setVisibility(View.GONE);

        //初始化时间选择器
        timePicker = new a(getContext(), (date, v) -> updateDeadline(date, v))
                .a(new boolean[]{true, true, true, false, false, false})
                .a();

        // The search view acts as a date button rather than a text field; the chosen date comes
        // back through updateDeadline.
        etSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.a(v);
            }
        });

        // Starts with today's date. The label prefix must stay identical to the one loadIfVisible
        // strips, or the label text ends up in the deadLine parameter.
        etSearchView.setText("截止日期：" + dateFormat.format(new Date()));

        // Binds each StockInfo to one row of item_statistics_product_info; loadIfVisible appends
        // pages through addData.
        stockAdapter = new BaseQuickAdapter<StockRootBean.StockInfo, BaseViewHolder>(R.layout.item_statistics_product_info) {
            @Override
            protected void convert(BaseViewHolder helper, StockRootBean.StockInfo item) {
                bindStockInfo(helper, item);
            }

            // Fills one row with bottles, then boxes in parentheses, then ￥-prefixed amounts. A
            // comma in an amount gets a space after it.
            protected void bindStockInfo(BaseViewHolder helper, StockRootBean.StockInfo item) {
                // The product id goes in square brackets before the name.
                helper.setText(R.id.tv_product_name, "[" + item.getProductId() + "] " + item.getProductName());
                helper.setText(R.id.tv_pic, "单价：￥" + NumberFormatUtils.formatAutoDecimals(item.getProductUnitPrice(), false));
                String inquantity = item.getProductBarnum() + "瓶";
                String pickquantity = "(" + item.getProductBoxnum() + "件)";
                String shipquantity = String.valueOf(inquantity + pickquantity);
                // Html.fromHtml draws only the value in black, leaving the label in the view's own
                // color. For example, 24 bottles and 2 boxes give the value 24瓶(2件).
                helper.setText(R.id.tv_01, Html.fromHtml("库存总数：<font color=black>" + shipquantity + "</font>"));
                String pakageCount = NumberFormatUtils.formatAutoDecimals(item.getProductTotalPrice(), false);
                pakageCount = pakageCount.replace(",", ", ");
                pakageCount = "￥" + pakageCount;
                helper.setText(R.id.tv_02, Html.fromHtml("库存金额：<font color=black>" + pakageCount + "</font>"));

                String onquantity = item.getOnOrderBarnum() + "瓶";
                String onpickquantity = "(" + item.getOnOrderBoxnum() + "件)";
                String onshipquantity = String.valueOf(onquantity + onpickquantity);
                helper.setText(R.id.tv_03, Html.fromHtml("在途总数：<font color=black>" + onshipquantity + "</font>"));
                String onpakageCount = NumberFormatUtils.formatAutoDecimals(item.getOnOrderTotalPrice(), false);
                onpakageCount = onpakageCount.replace(",", ", ");
                onpakageCount = "￥" + onpakageCount;
                helper.setText(R.id.tv_04, Html.fromHtml("在途金额：<font color=black>" + onpakageCount + "</font>"));
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(stockAdapter);

        // dy = scrollY - oldScrollY, so it is positive when the content moves up. Example:
        // oldScrollY 280 and scrollY 300 give dy 20. If isScreenHidden is true, it flips to false
        // and the bar is shown if it was GONE. Further positive dy does nothing until a negative
        // dy flips the flag back and hides the bar.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int dy = scrollY - oldScrollY;
            if (dy > 0 && isScreenHidden) {
                LogUtils.v("正在上滑");
                isScreenHidden = false;
                if (mInventoryScreenLayout.getVisibility() == View.GONE) {
                    showScreenLayout(mInventoryScreenLayout);
                }
            } else if (dy < 0 && !isScreenHidden) {
                LogUtils.v("正在下滑");
                isScreenHidden = true;
                if (mInventoryScreenLayout.getVisibility() == View.VISIBLE) {
                    hideScreenLayout(mInventoryScreenLayout);
                }
            }
        });
    }

    /**
     * Positions other than 0 to 2 leave warehouseCode unchanged, but k() is still called on the
     * refresh layout.
     */
    private void filterByWarehouse(int position) {
        switch (position) {
            case 0:
                warehouseCode = "";
                break;
            case 1:
                warehouseCode = "1";
                break;
            case 2:
                warehouseCode = "2";
                break;
        }
        refreshLayout.k();
    }

    /**
     * Writes the chosen date into the view passed back by the picker. loadIfVisible reads the date
     * from etSearchView, so that view is expected to be v.
     */
    private void updateDeadline(Date date, View v) {
        String deadline = dateFormat.format(date);
        ((TextView) v).setText("截止日期：" + deadline);
        refreshLayout.k();
    }

    @Override
    public void initData() {

    }


    /**
     * The popup opens under mScreenBtn, offset 50 pixels down.
     */
    @OnClick({R.id.inventory_warehouse_screen_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.inventory_warehouse_screen_btn) {
            warehousePopup.showAsDropDown(mScreenBtn, 0, 50);
        }
    }

    @Override
    public void onResume() {
        // k() is called on the refresh layout at every resume, not only the first.
        super.onResume();
        refreshLayout.k();
    }

    /**
     * Collects the username saved in SPUtils (empty if none), the cutoff date parsed from
     * etSearchView and warehouseCode, and requests a page of ten items.
     */
    private void loadIfVisible() {
        String username = SPUtils.getInstance().getString("username", "");
        String deadline = etSearchView.getText().toString().replace("截止日期：", "");

        k.b("https://m.shop.example/precision/app/getStockList")
                .a("ssOwnerCode", username)
                .a("page", pageIndex)
                .a("pageSize", "10")
                .a("deadLine", deadline)
                .a("warehouseCode", warehouseCode)
                .a(this).a(new ListResponseCallback<StockRootBean>(getActivity()) {
            @Override
            public void onResponse(i<StockRootBean, String> response) {
                try {
                    // h() or g() runs before the result is checked, on every outcome: h() for
                    // later pages, g() for the first page.
                    if (pageIndex > 1) {
                        refreshLayout.h();
                    } else {
                        refreshLayout.g();
                    }

                    // When d() is false, a later page's pageIndex is stepped back so a retry asks
                    // for it again, and f() is shown as a toast.
                    if (response.d()) {
                        StockRootBean stockRootBean = response.e();
                        if (stockRootBean != null) {
                            StockRootBean.Total total = stockRootBean.getTotal();
                            if (total != null) {
                                // Totals are written on every page, so the last response received
                                // sets the text; a missing total shows all zeros.
                                mInventoryCountTv.setText("库存" + total.getProductBarnum()
                                        + "瓶 (" + total.getProductBoxnum() + "件)  在途"
                                        + total.getOnOrderBarnum() + "瓶 (" + total.getOnOrderBoxnum() + "件)");
                            } else {
                                mInventoryCountTv.setText("库存0瓶 (0件)  在途0瓶 (0件)");
                            }

                            // Rows are appended and never replaced here, which is why onRefresh
                            // clears the adapter first. Example: if the page bean reports 3 pages
                            // and pageIndex is 3, i() is called; an empty or null list also calls
                            // i().
                            if (stockRootBean.getList() != null && !stockRootBean.getList().isEmpty()) {
                                stockAdapter.addData(stockRootBean.getList());
                                if (stockRootBean.getPageBean() != null) {
                                    if (pageIndex == stockRootBean.getPageBean().getPages()) {
                                        refreshLayout.i();
                                    }
                                }

                            } else {
                                refreshLayout.i();
                            }

                        }
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        ToastUtils.showShort(response.f());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The casts to d and b select which overload of a() each lambda is registered through: the
     * first leads to onRefresh, the second to onLoadMore.
     */
    @Override
    protected void setListener() {
        //刷新
        refreshLayout.a((d) refreshlayout -> {
            onRefresh(refreshlayout);
        });
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) refreshlayout -> {
            onLoadMore(refreshlayout);
        });
    }

    /**
     * Clears the rows before resetting the page, so the first page replaces the old list instead
     * of being added after it.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        stockAdapter.setNewData(null);
        stockAdapter.notifyDataSetChanged();
        pageIndex = 1;
        loadIfVisible();
    }

    /**
     * Moves the page forward before the request; the callback moves it back if the request fails.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.a.i refreshlayout) {
        pageIndex++;
        loadIfVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest toDoRequest) {
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }

    /**
     * Slides the bar down from one of its own heights above into place over 500 ms. It is made
     * VISIBLE right after the animation starts so it can be seen while moving.
     */
    private void showScreenLayout(RelativeLayout layout) {
        // 往下移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);
        layout.startAnimation(translateAnimation);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the bar up by its own height over 500 ms. It is set GONE right after the animation
     * starts.
     */
    private void hideScreenLayout(RelativeLayout layout) {
        // 往上移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setDuration(500);
        layout.startAnimation(translateAnimation);
        layout.setVisibility(View.GONE);
    }
}

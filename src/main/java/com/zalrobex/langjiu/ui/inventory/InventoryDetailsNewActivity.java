/*
 * Shows one owner's stock report: a header with the owner and four totals, and a paged list of
 * per-product stock rows, filtered by a cutoff date chosen through datePicker. The owner code
 * comes from the intent extra "code". The cutoff date is read back out of etSearchView's text on
 * every request, so that label is the only place the chosen date is kept. A refresh clears the
 * adapter and resets pageNum to 1; load-more raises pageNum first. Both then call loadStockList,
 * whose callback appends rows, fills the header and closes the refresh state.
 */
package com.zalrobex.langjiu.ui.inventory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.StockRootBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.d.d;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @说明: 新版商品库存
 */
public class InventoryDetailsNewActivity extends BaseActivity {

    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_out_order)
    TextView tvOutOrder;
    @BindView(R.id.tv_cancel_query)
    TextView tvCancelQuery;
    @BindView(R.id.et_search_view)
    TextView etSearchView;

    /**
     * Built in initViews with onDateSelected as its callback, and shown from etSearchView's click
     * listener with the clicked view passed in.
     */
    private com.a.a.f.b datePicker;

    // 列表适配器
    private BaseQuickAdapter stockAdapter;

    // 分页参数
    private int pageNum = 1;

    private String keyword = "";

    /**
     * Shared by the initial label and onDateSelected. loadStockList strips the "截止日期：" prefix and
     * sends whatever remains, so the label must hold exactly that prefix followed by a yyyy-MM-dd
     * date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inventory_new;
    }

    @Override
    protected void initViews() {
        initTitleBar("库存查看");
        tvOutOrder.setText("");
        // The header labels start with captions only; a response fills in values, or zeros when it
        // has no total block.
        tv01.setText("库存总数：");
        tv02.setText("库存金额：");
        tv03.setText("在途总数：");
        tv04.setText("在途金额：");

        datePicker = new com.a.a.b.a(this,(date, v)-> onDateSelected(date,v))
                .a(new boolean[]{true,true,true,false,false,false}).a();

        etSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.a(v);
            }
        });

        // The cutoff starts as today, so the first request filters by the current day.
        etSearchView.setText("截止日期："+dateFormat.format(new Date()));

        // Rows are rendered through bindStockItem, which is protected and so can be overridden.
        stockAdapter = new BaseQuickAdapter<StockRootBean.StockInfo, BaseViewHolder>(R.layout.item_statistics_product_info) {

            @Override
            protected void convert(BaseViewHolder helper, StockRootBean.StockInfo item) {
                bindStockItem(helper, item);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(stockAdapter);
    }

    /**
     * Writes the picked date into the view passed back with it, in the same prefixed form that
     * loadStockList parses, and then calls refreshLayout.k().
     */
    private void onDateSelected(Date date,View v){
        String selectDate = dateFormat.format(date);
        ((TextView) v).setText("截止日期："+selectDate);
        refreshLayout.k();
    }

    protected void bindStockItem(BaseViewHolder helper, StockRootBean.StockInfo input) {
        helper.setText(R.id.tv_product_name, "[" + input.getProductId() + "] " + input.getProductName());
        helper.setText(R.id.tv_pic, "单价：￥" + NumberFormatUtils.formatAutoDecimals(input.getProductUnitPrice(), false));
        // The values go into the HTML unescaped, so a '<' or '&' in a field is read as
        // markup.
        helper.setText(R.id.tv_01, Html.fromHtml("库存总数：<font color=black>" + input.getProductBarnum() + "瓶" + ("(" + input.getProductBoxnum() + "件)") + "</font>"));
        // Each comma in the formatted amount is followed by a space, so a result of 1,234 would
        // show as "1, 234"; the header totals keep plain commas.
        helper.setText(R.id.tv_02, Html.fromHtml("库存金额：<font color=black>￥" + NumberFormatUtils.formatAutoDecimals(input.getProductTotalPrice(), false).replace(",",", ") + "</font>"));
        helper.setText(R.id.tv_03, Html.fromHtml("在途总数：<font color=black>" + input.getOnOrderBarnum() + "瓶" + ("(" + input.getOnOrderBoxnum() + "件)")+ "</font>"));
        helper.setText(R.id.tv_04, Html.fromHtml("在途金额：<font color=black>￥" + NumberFormatUtils.formatAutoDecimals(input.getOnOrderTotalPrice(), false).replace(",",", ") + "</font>"));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.k();
    }

    /**
     * @说明: 加载库存列表
     */
    private void loadStockList() {
        // getStringExtra returns null when the launching intent has no "code" extra.
        String code = getIntent().getStringExtra("code");
        // Removes the label prefix to recover the yyyy-MM-dd date that is sent as deadLine.
        String deadLine = etSearchView.getText().toString().replace("截止日期：","");
        ((g.a) k.b("https://m.store.example/precision/app/getStockList")
                .a("ssOwnerCode", code)
                .a("page", pageNum)
                .a("pageSize", "10")
                .a("deadLine",deadLine)
                .a(this)).a(new ListResponseCallback<StockRootBean>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<StockRootBean, String> response) {
                // A pageNum above 1 means the request came from onLoadMore, so h() is called;
                // otherwise g() is called. This runs before success is checked, so it happens on
                // failure too.
                if (pageNum > 1) {
                    refreshLayout.h();
                } else {
                    refreshLayout.g();
                }
                if (response.d()) {
                    StockRootBean data = response.e();
                    if (data!=null) {

                        // 更新头部标签信息
                        StockRootBean.Total total =  data.getTotal();
                        // With no total block the header shows zeros, while tvOutOrder keeps
                        // whatever text it had before.
                        if (total!= null) {
                            tvOutOrder.setText("[" + total.getSsOwnerCode() + "] " + total.getSsOwnerName());
                            tv01.setText("库存总数："+total.getProductBarnum() + "瓶 (" + total.getProductBoxnum() + "件)");
                            tv02.setText("库存金额："+NumberFormatUtils.formatAutoDecimals(total.getProductTotalPrice(), false));
                            tv03.setText("在途总数："+total.getOnOrderBarnum() + "瓶 ("+total.getOnOrderBoxnum()+"件)");
                            tv04.setText("在途金额："+NumberFormatUtils.formatAutoDecimals(total.getOnOrderTotalPrice(), false));
                        }else{
                            tv01.setText("库存总数：" + "0瓶 (0件)");
                            tv02.setText("库存金额：" + "0");
                            tv03.setText("在途总数：" + "0瓶 (0件)");
                            tv04.setText("在途金额：" + "0");
                        }

                        // 列表
                        if (data.getList()!=null && !data.getList().isEmpty()){
                            // addData appends, so earlier pages stay in place; onRefresh empties
                            // the adapter before page 1 is requested.
                            stockAdapter.addData(data.getList());
                            // Reaching the last page calls refreshLayout.i(), for example pageNum
                            // 3 with getPages() 3. A null or empty list on any page calls it as
                            // well.
                            if (data.getPageBean()!= null && pageNum == data.getPageBean().getPages() ) {
                                refreshLayout.i();
                            }
                        }else{
                            refreshLayout.i();
                        }
                    }
                } else {
                    // A failed load-more rolls the page back, so the next attempt asks for the
                    // same page again: a failed page 3 leaves pageNum at 2. Page 1 stays at 1.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    ToastUtils.showShort(response.f());
                }
            }
        });
    }

    @Override
    protected void setListener() {


        // The casts choose which overload of a receives each method reference: the refresh handler
        // first, then the load-more handler.
        refreshLayout.a((d) this::onRefresh);
        refreshLayout.a((com.scwang.smartrefresh.layout.d.b) this::onLoadMore);

    }


    private void onRefresh(com.scwang.smartrefresh.layout.a.i layout) {
        // Clearing the adapter before page 1 keeps rows fetched for an earlier date from mixing
        // with the new results.
        stockAdapter.setNewData(null);
        stockAdapter.notifyDataSetChanged();
        pageNum = 1;
        loadStockList();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.i layout) {
        // The page is raised before the request; the failure branch of loadStockList undoes it.
        pageNum += 1;
        loadStockList();
    }


    /**
     * @说明: 单据更新后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(ToDoRequest event) {
        // The binding's unbind sets refreshLayout to null, so an event arriving after that is
        // ignored.
        if (refreshLayout != null) {
            refreshLayout.k();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

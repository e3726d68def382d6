/*
 * Shows a paged list of redemption (兑付) documents for one status and lets the user pick pending
 * ones, in bulk or one by one, to confirm or reject. The status comes from the fragment arguments
 * and the filters from applyFilter. Every load sends pageNo, status and the filter fields from
 * loadIfVisible, and its callback either replaces or extends the adapter data. Selection lives on
 * each EndingBean's check flag. The master checkbox, the row checkboxes and the load callback each
 * recompute the total, the count and the state of the two bottom buttons from those flags. Confirm
 * and reject both open ConfirmRedemptionActivity with the chosen beans, and reject also sets the
 * isBH flag.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.EedingFindBean;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.rebate.bean.EndingBean;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑付单据列表，支持全选、确认和驳回
 */
public class BaseEndingFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_boom)
    RelativeLayout rl_boom;

    @BindView(R.id.tv_checkbox)
    TextView tv_checkbox;

    @BindView(R.id.tv_pic)
    TextView tv_pic;

    @BindView(R.id.btn_02)
    TextView btn_02;

    @BindView(R.id.btn_03)
    TextView btn_03;

    /**
     * Page to request next; 1 means the next successful response replaces the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    /**
     * Status filter from the arguments; empty or "0" keeps the bottom action bar visible, and any
     * other value hides it.
     */
    private String status;

    /**
     * These filter values are set only by applyFilter and sent with every page request, so later
     * pages keep the same filter; they are null until a filter is applied.
     */
    private String unitId;
    private String productId;
    private String orderCode;
    private String startDate;
    private String endDate;

    /**
     * Holds the shown rows; its items' check flags are the only record of which documents are
     * selected.
     */
    protected BaseQuickAdapter<EndingBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ending_df;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments to be set before attach: with no arguments bundle this throws, and a
        // missing "status" key leaves status null, which the bottom bar treats like an empty
        // status.
        status = getArguments().getString("status");
    }

    @Override
    protected void initViews() {

        // The master checkbox starts selected, so the first successful load checks every pending
        // row automatically.
        tv_checkbox.setSelected(true);
        tv_checkbox.setOnClickListener((view) -> {

            // 没有待确认的单据时不响应全选
            boolean isSelect = false;
            // Rows with status 0 are the ones labelled pending confirmation; if the list has none,
            // the click changes nothing.
            for (EndingBean entry : adapter.getData()) {
                if (entry.getStatus() == 0) {
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                return;
            }

            // Toggled first, so the branches below act on the new state.
            tv_checkbox.setSelected(!tv_checkbox.isSelected());
            int totalMoney = 0;
            int choiceNumber = 0;

            // Selecting all checks every status-0 row, leaves the rest unchecked, and sums money
            // and counts along the way; e.g. rows with status/money 0/100, 0/250 and 1/80 give
            // choiceNumber 2, totalMoney 350 and the labels "确认 (2)" and "驳回 (2)".
            if (tv_checkbox.isSelected()) {
                if (adapter.getData() != null) {
                    for (EndingBean entry : adapter.getData()) {

                        if (entry.getStatus() == 0) {

                            if (tv_checkbox.isSelected()) {
                                choiceNumber++;
                                totalMoney += entry.getDfMoney();
                                entry.setCheck(tv_checkbox.isSelected());
                            }

                        } else {
                            entry.setCheck(false);
                        }
                    }

                    String stringBuilder = "合计：" + "<font color=red><b>￥" + NumberFormatUtils.formatTwoDecimals(totalMoney, false) + "</b></font>";
                    tv_pic.setText(Html.fromHtml(stringBuilder));
                    btn_02.setText("确认 (" + choiceNumber + ")");
                    btn_03.setText("驳回 (" + choiceNumber + ")");

                    // With nothing checked, both buttons are disabled and greyed so an empty batch
                    // can't be opened.
                    if (choiceNumber == 0) {
                        btn_02.setBackgroundResource(R.drawable.in_purchase_disable_false);
                        btn_02.setEnabled(false);
                        btn_03.setBackgroundResource(R.drawable.in_purchase_disable_false);
                        btn_03.setEnabled(false);

                    } else {
                        btn_02.setBackgroundResource(R.drawable.in_purchase_usable);
                        btn_02.setEnabled(true);
                        btn_03.setBackgroundResource(R.drawable.in_purchase_usable);
                        btn_03.setEnabled(true);
                    }
                }
            } else {
                // Deselecting clears every row's flag regardless of status and resets the total
                // and both buttons to zero.
                if (adapter.getData() != null) {
                    for (EndingBean entry : adapter.getData()) {
                        entry.setCheck(tv_checkbox.isSelected());
                    }

                    String stringBuilder = "合计：" + "<font color=red><b>￥" + NumberFormatUtils.formatTwoDecimals(0.0, false) + "</b></font>";
                    tv_pic.setText(Html.fromHtml(stringBuilder));
                    btn_02.setText("确认 (0)");
                    btn_02.setBackgroundResource(R.drawable.in_purchase_disable_false);
                    btn_02.setEnabled(false);
                    btn_03.setText("驳回 (0)");
                    btn_03.setBackgroundResource(R.drawable.in_purchase_disable_false);
                    btn_03.setEnabled(false);
                }

            }
            // Redraws all rows so their checkboxes pick up the changed flags.
            adapter.notifyDataSetChanged();
        });

        /**
         * 确认兑付
         */
        btn_02.setOnClickListener((view) -> {

            // Collects the checked rows in list order; an empty adapter makes the click do
            // nothing, and having no checked rows shows a toast instead of opening the screen.
            if (adapter.getData() != null && adapter.getData().size()>0) {

                ArrayList<EndingBean> list = new ArrayList<>();

                for (EndingBean entry : adapter.getData()) {
                    if (entry.isCheck()) {
                        list.add(entry);
                    }
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(activity, ConfirmRedemptionActivity.class);
                    // The whole ArrayList goes as one extra under "EndingBeanArray", the same key
                    // the single-row buttons use.
                    intent.putExtra("EndingBeanArray", list);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先选择要兑换的单据");
                }
            }
        });

        /**
         * 驳回
         */
        btn_03.setOnClickListener((view) -> {

            if (adapter.getData() != null && adapter.getData().size()>0) {

                ArrayList<EndingBean> list = new ArrayList<>();

                for (EndingBean entry : adapter.getData()) {
                    if (entry.isCheck()) {
                        list.add(entry);
                    }
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(activity, ConfirmRedemptionActivity.class);
                    intent.putExtra("EndingBeanArray", list);
                    // Same screen and extra as confirm; the isBH flag set to true is the only
                    // thing that marks the request as a rejection.
                    intent.putExtra("isBH", true);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先选择要驳回的单据");
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#F0F0F0"), getResources().getDimensionPixelSize(R.dimen.dp10)));
        // Binds each EndingBean to a card whose status decides which controls show: status 0 gets
        // the checkbox and the per-row confirm and reject buttons, 99 gets the completion time,
        // and 1 gets neither.
        adapter = new BaseQuickAdapter<EndingBean, BaseViewHolder>(R.layout.item_ending_df) {
            @Override
            protected void convert(BaseViewHolder holder, EndingBean item) {
                TextView tv_out_warehouse_document_number = holder.getView(R.id.tv_out_warehouse_document_number);
                TextView tv_status = holder.getView(R.id.tv_status);

                TextView checkbox = holder.getView(R.id.checkbox);

                TextView tv_01 = holder.getView(R.id.tv_01);
                TextView tv_02 = holder.getView(R.id.tv_02);
                TextView tv_03 = holder.getView(R.id.tv_03);
                TextView tv_04 = holder.getView(R.id.tv_04);
                TextView tv_05 = holder.getView(R.id.tv_05);

                // Holders are recycled, so the optional buttons and the time line are hidden first
                // and shown again only by the status branch below; without this, a completed row
                // could keep a pending row's buttons.
                holder.setGone(R.id.btn_item_02, false);
                holder.setGone(R.id.btn_item_03, false);
                holder.setGone(R.id.tv_05, false);

                tv_out_warehouse_document_number.setText(item.getDfNo());

                // Same reset for the checkbox, whose selected state is still copied from the item
                // even while hidden.
                checkbox.setVisibility(View.GONE);

                checkbox.setSelected(item.isCheck());

                // A status other than 0, 1 or 99 keeps whatever status text and color the recycled
                // holder last had.
                if (item.getStatus() == 0) {
                    tv_status.setText("待确认");
                    tv_status.setBackgroundColor(Color.parseColor("#FF9933"));
                    checkbox.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.btn_item_02, true);
                    holder.setGone(R.id.btn_item_03, true);
                } else if (1 == item.getStatus()) {
                    tv_status.setText("待厂家确认");
                    tv_status.setBackgroundColor(Color.parseColor("#3399FF"));

                } else if (99 == item.getStatus()) {
                    tv_status.setText("兑付完成");
                    tv_status.setBackgroundColor(Color.parseColor("#33CC66"));
                    holder.setGone(R.id.tv_05, true);
                    tv_05.setText("兑付时间：" + item.getUpdateDate());
                }

                tv_01.setText("[" + item.getTerCode() + "]" + item.getTerName());

                tv_02.setText("品项：" + item.getCategoryName());

                tv_03.setText("兑付金额：" + NumberFormatUtils.formatTwoDecimals(item.getDfMoney(),false) + "元");

                tv_04.setText("申请时间：" + item.getCreateDate());


                // Toggles this row's flag, then rescans all rows: checked status-0 rows add to the
                // total and count, and an unchecked one clears isSelect. For example, two pending
                // rows of 100 and 250 with only the first checked give "确认 (1)", a total of 100
                // and a deselected master checkbox.
                checkbox.setOnClickListener((view) -> {

                    view.setSelected(!view.isSelected());
                    item.setCheck(view.isSelected());

                    int totalMoney = 0;
                    int choiceNumber = 0;

                    boolean isSelect = true;
                    for (EndingBean entry : mData) {
                        if (entry.getStatus() == 0) {
                            if (entry.isCheck()) {
                                totalMoney += entry.getDfMoney();
                                choiceNumber++;
                            } else {
                                isSelect = false;
                            }
                        }
                    }

                    String stringBuilder = "合计：" + "<font color=red><b>￥" + NumberFormatUtils.formatTwoDecimals(totalMoney, false) + "</b></font>";
                    tv_pic.setText(Html.fromHtml(stringBuilder));
                    btn_02.setText("确认 (" + choiceNumber + ")");
                    btn_03.setText("驳回 (" + choiceNumber + ")");

                    if (choiceNumber == 0) {
                        btn_02.setBackgroundResource(R.drawable.in_purchase_disable_false);
                        btn_02.setEnabled(false);
                        btn_03.setBackgroundResource(R.drawable.in_purchase_disable_false);
                        btn_03.setEnabled(false);

                    } else {
                        btn_02.setBackgroundResource(R.drawable.in_purchase_usable);
                        btn_02.setEnabled(true);
                        btn_03.setBackgroundResource(R.drawable.in_purchase_usable);
                        btn_03.setEnabled(true);
                    }

                    // Keeps the master checkbox in step, selected only when every pending row is
                    // checked.
                    if (tv_checkbox.isSelected() != isSelect) {
                        tv_checkbox.setSelected(isSelect);
                    }
                });

                // Opens the log screen for this row's bean; the listener is set on every bind so
                // it always points at the current item.
                TextView btn_item_01 = holder.getView(R.id.btn_item_01);
                btn_item_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, EndingRedemptionLogActivity.class);
                        intent.putExtra("EndingBean", item);
                        startActivity(intent);
                    }
                });
                // Confirms just this row by sending a one-element list, so
                // ConfirmRedemptionActivity gets the same extra shape as the bulk action.
                holder.getView(R.id.btn_item_02).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ConfirmRedemptionActivity.class);
                        ArrayList<EndingBean> list = new ArrayList<>();
                        list.add(item);
                        intent.putExtra("EndingBeanArray", list);
                        startActivity(intent);
                    }
                });

                // One-row rejection, marked only by isBH set to true.
                holder.getView(R.id.btn_item_03).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ConfirmRedemptionActivity.class);
                        ArrayList<EndingBean> list = new ArrayList<>();
                        list.add(item);
                        intent.putExtra("EndingBeanArray", list);
                        intent.putExtra("isBH", true);
                        startActivity(intent);
                    }
                });
            }

        };

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        refreshLayout.a(this);

        // Tapping elsewhere on a row opens its details screen with the bean as the "EndingBean"
        // extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), EndingRedemptionDetailsActivity.class);
            EndingBean fundBean = (EndingBean) adapter.getItem(position);
            intent.putExtra("EndingBean", fundBean);
            startActivity(intent);
        });
    }

    /**
     * Runs on the main thread for any EndingBean posted to the bus; the event's own data is
     * ignored, and it makes the same refreshLayout.k() call as initData and applyFilter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDocument(EndingBean EndingBean) {
        refreshLayout.k();
    }

    @Override
    protected void initData() {
        refreshLayout.k();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response handler clear the old rows before adding the new ones.
        pageNo = 1;
        loadIfVisible();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; the failure branch in loadIfVisible steps it back so a
        // retry asks for the same page.
        pageNo++;
        loadIfVisible();
    }

    /**
     * Stores all five filter values, overwriting earlier ones even with null, then makes the same
     * refreshLayout.k() call as the other reload paths; nothing is requested here directly.
     */
    public void applyFilter(EedingFindBean eedingFindBean) {
        startDate = eedingFindBean.getStatr_time();
        endDate = eedingFindBean.getEnd_time();
        unitId = eedingFindBean.getUnitId();
        productId = eedingFindBean.getProductId();
        orderCode = eedingFindBean.getOrderCode();
        refreshLayout.k();
    }

    /**
     * Sends pageNo, a fixed page size of 10, status and the five filter values, with this fragment
     * passed alongside, and handles the reply in the callback below.
     */
    private void loadIfVisible() {
        k.b("https://m.vendor.example/precision/app/df/dfList")
                .a("pageNo", pageNo)
                .a("pageSize", 10)
                .a("status", status)
                .a("dfNo", orderCode)
                .a("terId", unitId)
                .a("categoryId", productId)
                .a("startDate", startDate)
                .a("endDate", endDate)
                .a(this)
                .a(new ListResponseCallback<List<EndingBean>>(activity) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<EndingBean>, String> response) {

                        // Page 1 empties the adapter before new rows are added, so a refresh
                        // replaces rather than appends; later pages keep existing rows and call
                        // refreshLayout.i() when the page comes back null or empty.
                        if (pageNo == 1) {
                            refreshLayout.g();
                            adapter.setNewData(new ArrayList<>());
                        } else {
                            refreshLayout.h();

                            if (response.e() == null || (response.e() != null && response.e().size() <= 0)) {
                                refreshLayout.i();
                            }
                        }

                        // Rows from response.e() are added only when response.d() is true;
                        // otherwise the failure branch below runs.
                        if (response.d()) {

                            adapter.addData(response.e());

                            if (adapter.getData() != null && adapter.getData().size() > 0) {

                                // While the master checkbox is selected, rows from every page are
                                // rechecked here, so newly loaded pending rows join the selection
                                // and the total covers all loaded pending rows, not just this
                                // page.
                                if (tv_checkbox.isSelected()) {
                                    int totalMoney = 0;
                                    int choiceNumber = 0;
                                    for (EndingBean entry : adapter.getData()) {
                                        if (entry.getStatus() == 0) {
                                            choiceNumber++;
                                            totalMoney += entry.getDfMoney();
                                            entry.setCheck(tv_checkbox.isSelected());
                                        }
                                    }

                                    String stringBuilder = "合计：" + "<font color=red><b>￥" + NumberFormatUtils.formatTwoDecimals(totalMoney, false) + "</b></font>";
                                    tv_pic.setText(Html.fromHtml(stringBuilder));

                                    btn_02.setText("确认 (" + choiceNumber + ")");
                                    btn_03.setText("驳回 (" + choiceNumber + ")");

                                    if (choiceNumber == 0) {
                                        btn_02.setBackgroundResource(R.drawable.in_purchase_disable_false);
                                        btn_02.setEnabled(false);
                                        btn_03.setBackgroundResource(R.drawable.in_purchase_disable_false);
                                        btn_03.setEnabled(false);

                                    } else {
                                        btn_02.setBackgroundResource(R.drawable.in_purchase_usable);
                                        btn_02.setEnabled(true);
                                        btn_03.setBackgroundResource(R.drawable.in_purchase_usable);
                                        btn_03.setEnabled(true);
                                    }
                                    // With no pending rows loaded, the master checkbox is cleared
                                    // so it no longer shows as selected.
                                    if (choiceNumber == 0) {
                                        tv_checkbox.setSelected(false);
                                    }

                                    // 底部操作栏只在全部或待确认状态下显示
                                    if (TextUtils.isEmpty(status)) {
                                        rl_boom.setVisibility(View.VISIBLE);
                                    } else {
                                        if ("0".equals(status)) {
                                            rl_boom.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_boom.setVisibility(View.GONE);
                                        }
                                    }

                                } else {

                                    String stringBuilder = "合计：" + "<font color=red><b>￥" + NumberFormatUtils.formatTwoDecimals(0.0, false) + "</b></font>";
                                    tv_pic.setText(Html.fromHtml(stringBuilder));

                                    btn_02.setText("确认 (0)");
                                    btn_03.setText("驳回 (0)");
                                    btn_02.setBackgroundResource(R.drawable.in_purchase_disable_false);
                                    btn_02.setEnabled(false);
                                    btn_03.setBackgroundResource(R.drawable.in_purchase_disable_false);
                                    btn_03.setEnabled(false);
                                    // Same visibility rule as the branch above: shown for an empty
                                    // status or "0", hidden otherwise.
                                    rl_boom.setVisibility(TextUtils.isEmpty(status) || "0".equals(status) ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                // With no rows at all, the bottom bar is hidden whatever the
                                // status.
                                rl_boom.setVisibility(View.GONE);
                            }
                        } else {
                            // Undoes the increment from onLoadMore so the next load-more requests
                            // the same page; page 1 stays at 1. The message from response.f() is
                            // then shown as a toast.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            ToastUtils.showLong(response.f());
                        }
                    }

                });
    }

}

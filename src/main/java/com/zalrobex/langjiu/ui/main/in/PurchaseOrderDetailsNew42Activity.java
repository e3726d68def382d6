/*
 * Shows the details of one inbound stock document, identified by the orderId intent extra: a
 * purchase receipt, sales or distribution return, transfer, opening or other inbound. initViews
 * reads the intent extras, picks the title from the integer type code and sets the marker icon.
 * initData calls loadOrder, whose network callback passes the decoded order to showOrder.
 * showOrder reads the type field set in initViews, fills the header views, shows or hides rows by
 * type and status, and builds an item list in which each row holds its own nested list of quantity
 * differences. Tapping an item opens SeeCodeActivity for that item.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.OutOrderDetailsNewAdapter;
import com.zalrobex.langjiu.bean.SalesOutWarehouseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.SpaceItemDecoration;

import java.util.List;

public class PurchaseOrderDetailsNew42Activity extends BaseActivity {

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.iv_flag_df)
    ImageView iv_flag_df;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.tv_out_num)
    TextView tvOutNum;
    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Document number from the intent; it is sent as the "no" request parameter and checked for
     * the "fxo" prefix when choosing the marker icon.
     */
    private String orderId;
    private SalesOutWarehouseOrderBean order;
    String orderNo;
    BaseQuickAdapter<SalesOutWarehouseOrderBean.ItemsBean, BaseViewHolder> adapter;
    /**
     * Set near the end of showOrder: true only when the "iscode" extra is 1 and the "inAble" extra
     * is the string "0".
     */
    boolean codeEditable;
    /**
     * Business type code; it selects the title, which header rows are visible and whether the
     * sign-off time can appear.
     */
    private int type;//业务类型


    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        // A missing "type" extra falls back to 111, the purchase receipt case. A code outside the
        // six handled values sets no title at all.
        type = getIntent().getIntExtra("type", 111);
        if (type == 111) {
            initTitleBar("采购入库详情", "");
        } else if (type == 400) {
            initTitleBar("销售退货详情");
        } else if (type == 250) {
            initTitleBar("分销退货详情");
        } else if (type == 200) {
            initTitleBar("调货入库详情");
        } else if (type == 222) {//期初入库
            initTitleBar("期初入库详情", "");
        } else if (type == 600) {//其它入库
            initTitleBar("其他入库详情", "");
        }

        // Marker priority: the isReplaceDelivery extra wins. Otherwise an orderId starting with
        // "fxo" gets the other icon, and a null, empty or different id hides the marker. showOrder
        // may later replace the icon when typeDetail is "260".
        if (getIntent().getBooleanExtra("isReplaceDelivery", false)) {
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_df);//代发标识
        } else {
            if (!TextUtils.isEmpty(orderId)) {
                if (orderId.startsWith("fxo")) {
                    iv_flag_df.setVisibility(View.VISIBLE);
                    iv_flag_df.setImageResource(R.mipmap.icon_flag_fx);//分销标识
                } else {
                    iv_flag_df.setVisibility(View.GONE);
                }
            } else {
                iv_flag_df.setVisibility(View.GONE);
            }
        }

        // The picture area is hidden for every type; nothing in this class makes it visible again.
        rl_pic.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        loadOrder();
    }

    // fetches the inbound order by its number
    private void loadOrder() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.vendor.example/precision/m/orders/get")
                .a("buyerUserId", UserInfoStore.loadUserInfo().getOrgid())
                .a("no", orderId)
                .a("inOrOut", "0")
                .a(this))
                .a(new ResponseCallback<SalesOutWarehouseOrderBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutWarehouseOrderBean, String> response) {
                        // On success the body is stored in order and rendered. On failure the
                        // message from f() is shown in a long toast, and the views keep their
                        // layout defaults.
                        if (response.d()) {
                            order = response.e();
                            showOrder(order);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }
    @SuppressLint("SetTextI18n")
    private void showOrder(SalesOutWarehouseOrderBean data) {
        orderNo = data.getNo();
        tvOrderId.setText("单据号：" + orderNo);
        tvGoodsName.setText("[" + data.getProductId() + "] " + data.getProductPre());
        tvGoodsName.setVisibility(View.GONE);
        // Type 400 shows the salesperson line, where a blank name or phone is left out. For
        // example, an empty name with phone 123 gives "业务员： (123)". Types 222, 200 and 600 hide
        // the row, and all other types show the shipping order number.
        if (type == 400) {
            tvShipperOrder.setText("业务员：" + (StringUtils.isSpace(data.getYdName()) ? "" : data.getYdName())
                    + (StringUtils.isSpace(data.getYdPhone()) ? "" : " (" + data.getYdPhone() + ")")
            );
        } else if (type == 222 || type == 200 || type == 600) {//期初入库、其他入库、调货入库隐藏
            tvShipperOrder.setVisibility(View.GONE);
        } else {
            tvShipperOrder.setText("发货单号：" + data.getNcOrderNo());
        }
        tvShipper.setText("发货单位：[" + data.getSellerCode() + "] " + data.getSellerOrgName());
        tvAccept.setText("收货单位：[" + data.getBuyerCode() + "] " + data.getBuyerOrgName());
        tvDate.setText("发货时间：" + data.getOutDateStr());
        // Type 600 hides the ship date and shipper. Every other type sets them visible again
        // explicitly.
        if (type == 600) {//其他入库隐藏
            tvDate.setVisibility(View.GONE);
            tvShipper.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvShipper.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText("备注：" + data.getRemark());
        }

        // The sign-off time appears only when the date string is non-empty and the type is 111,
        // 200, 400, 600 or 250, so type 222 never shows it.
        if (!TextUtils.isEmpty(data.getInEndDateStr()) && (type == 111 || type == 200 || type == 400 || type == 600 || type == 250)) {
            tv_end_date.setText("签收时间：" + data.getInEndDateStr());
            tv_end_date.setVisibility(View.VISIBLE);
        } else {
            tv_end_date.setVisibility(View.GONE);
        }

        tvState.setText("状态：" + data.getStatusStr());

        // A null box value leaves the number before 件 empty. The replace puts a space after each
        // dot in the bottle count, so "(12.5瓶)" is shown as "(12. 5瓶)".
        Spanned s1 = Html.fromHtml("实发总数：" +
                "<font color=black>" +
                (data.getBoxValue() != null ? NumberFormatUtils.formatTwoDecimals(data.getBoxValue().doubleValue(), true) : "")
                + "件" + ("(" + data.getOutNum() + "瓶)").replace(".", ". ") +
                "</font>");
        tvOutNum.setText(s1);
        Spanned s4 = Html.fromHtml("实收总数：" +
                "<font color=black>" +
                data.getTotalBoxNum() + "件" +
                "(" + data.getInNum() + "瓶)" +
                "</font>");
        tvInNum.setText(s4);
        // Status "4" replaces the received-total text set just above with a dash placeholder.
        if ("4".equals(data.getStatus())) {
            tvInNum.setText("实收总数：--");
        }

        tvGoodsPrice.setText("￥" + NumberFormatUtils.formatAutoDecimals(data.getInMoney(),false));
        List<SalesOutWarehouseOrderBean.ItemsBean> items = data.getItems();
        // A null item list leaves the RecyclerView without a layout manager or adapter, and no
        // click listener is set.
        if (items != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new BaseQuickAdapter<SalesOutWarehouseOrderBean.ItemsBean, BaseViewHolder>(R.layout.item_input_cp_detail40, items) {
                @Override
                protected void convert(BaseViewHolder holder, SalesOutWarehouseOrderBean.ItemsBean item) {
                    bindItem(holder, item);
                }

                protected void bindItem(BaseViewHolder holder, SalesOutWarehouseOrderBean.ItemsBean item) {
                    holder.setText(R.id.tv_product_name, "[" + item.getProductId() + "] " + item.getProductName());
                    holder.setText(R.id.tv_out_num, Html.fromHtml("数量：" +
                            "<font color=black>" + item.getBoxNum() + "件" +
                            ("(" + item.getProCodeNum() + "瓶)").replace(".", ". ") +
                            "</font>"));

                    holder.setText(R.id.tv_in_num, "实收：--");
                    // In this adapter library, setGone with false removes the view and true makes
                    // it visible. The code icon starts hidden here and is shown again at the end
                    // only when iscode is 1.
                    holder.setGone(R.id.iv_look_code, false);

                    RecyclerView rv_diff = holder.getView(R.id.rv_diff);
                    rv_diff.setLayoutManager(new LinearLayoutManager(PurchaseOrderDetailsNew42Activity.this));
                    // Rows are recycled, so the tag marks a nested list that already has its
                    // spacing decoration. Without it, each rebind would add another decoration and
                    // the gaps would grow.
                    if (rv_diff.getTag(R.id.rv_diff) == null) {
                        rv_diff.addItemDecoration(new SpaceItemDecoration(-1, 5));
                        rv_diff.setTag(R.id.rv_diff, Boolean.TRUE);
                    }

                    // A new adapter is built for every bind of the row, so the nested list always
                    // reflects the current item's differences.
                    BaseQuickAdapter itemAdapter = new BaseQuickAdapter<SalesOutWarehouseOrderBean.ItemsBean.Diff, BaseViewHolder>(R.layout.item_diff_cp_detail40, item.getListDiff()) {
                        @Override
                        protected void convert(BaseViewHolder holder, SalesOutWarehouseOrderBean.ItemsBean.Diff diff) {
                            bindDiff(holder, diff);
                        }
                        protected void bindDiff(BaseViewHolder holder, SalesOutWarehouseOrderBean.ItemsBean.Diff diff) {
                            if (diff != null) {
                                // The label number is the 1-based position within this item's
                                // differences. The second entry reads "差异类型2：" followed by its
                                // name.
                                holder.setText(R.id.tv_diff_type, "差异类型" + (holder.getAdapterPosition() + 1) + "：" + diff.getDiffName());
                                holder.setText(R.id.tv_diff_num, "差异数量：" + diff.getDiffBox() + "件(" + diff.getDiffBot() + "瓶)");
                                // The reason row is hidden first, because a recycled row may still
                                // show the previous difference's reason. It is shown again only
                                // when this difference has a non-empty reason.
                                holder.setGone(R.id.et_diff_desc, false);
                                if (!TextUtils.isEmpty(diff.getDiffDescr())) {
                                    holder.setText(R.id.et_diff_desc, "差异原因：" + diff.getDiffDescr());
                                    holder.setGone(R.id.et_diff_desc, true);
                                }

                            }
                        }
                    };
                    rv_diff.setAdapter(itemAdapter);

                    holder.setGone(R.id.iv_look_code, false);

                    // Status "4" makes the row's quantity visible. For any other status, an
                    // order-level iscode of 1 shows the code icon.
                    if (data != null) {
                        if ("4".equals(data.getStatus())) {
                            holder.setGone(R.id.tv_out_num, true);
                        } else if (data.getIscode() == 1) {
                            holder.setGone(R.id.iv_look_code, true);
                        }
                    }
                }

            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // The item's no is passed as both ncNo and billId. The product id and bottle
                    // count are sent as strings.
                    SalesOutWarehouseOrderBean.ItemsBean item = adapter.getItem(position);
                    Intent intent = new Intent(PurchaseOrderDetailsNew42Activity.this, SeeCodeActivity.class);
                    intent.putExtra("ncNo", item.getNo());
                    intent.putExtra("billId", item.getNo());
                    intent.putExtra("goodsId", item.getProductId() + "");
                    intent.putExtra("goodsName", item.getProductName());
                    intent.putExtra("goodsCount", item.getProCodeNum() + "");
                    startActivity(intent);
                }
            });
        }
        // Only the exact pair iscode 1 and inAble "0" gives true. A missing iscode counts as -1,
        // and a missing inAble does not equal "0".
        if (getIntent().getIntExtra("iscode", -1) == 1) {
            if ("0".equals(getIntent().getStringExtra("inAble"))) {
                codeEditable = true;
            } else {
                codeEditable = false;
            }
        } else {
            codeEditable = false;
        }
        new OutOrderDetailsNewAdapter(data.getItems(), codeEditable);
        // A typeDetail of "260" overrides whichever marker initViews chose and always shows it.
        if ("260".equals(data.getTypeDetail())) {
            iv_flag_df.setVisibility(View.VISIBLE);
            iv_flag_df.setImageResource(R.mipmap.icon_flag_zj);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_order_details42;
    }
}

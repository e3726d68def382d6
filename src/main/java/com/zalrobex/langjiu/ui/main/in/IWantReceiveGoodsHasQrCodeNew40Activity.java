/*
 * Shows an inbound purchase order whose goods were received by QR scan, and lets the user record
 * the boxes and bottles actually received for each product, with difference entries wherever
 * received differs from shipped. initViews reads the order and product list from the intent and
 * defaults each product's received counts to its shipped counts. It then binds a product list in
 * which each row owns a nested list of difference entries, and calls refreshInTotals after every
 * quantity edit. The submit button checks that, for each mismatching product, the difference
 * bottles add up to the shortfall, then sends either a modify request or the whole product list,
 * depending on the order's QianStatus. On success, showInSuccessDialog posts events and, when
 * signing is required, repeats signPollTask every 5 seconds until a signing link opens in a web
 * page.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.ResultDictBean;
import com.zalrobex.langjiu.bean.SignNegativedModifyBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.WebViewUtilActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ToastHelper;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购入库--扫码收货--二维码  CP40机型
 */

public class IWantReceiveGoodsHasQrCodeNew40Activity extends BaseActivity {

    /**
     * Created by showInSuccessDialog. It is dismissed by the sign poll just before the signing
     * page opens, by its own countdown, and in onDestroy.
     */
    Dialog countdownDialog;
    /**
     * Taken from the intent's "ProductList" extra and handed straight to the product adapter, so
     * the dialog edits change the same objects that submitInbound serializes and
     * submitNegativeModify reads. If the extra is absent the field stays null, and no product list
     * or click handling is set up.
     */
    private ArrayList<ConfirmIntoStorageBean40.ItemsBean> productList;
    /**
     * Taken from the intent's "InPurchaseOrderBean" extra. It drives the header, the status tags,
     * the button label, the submit routing and the sign poll's order number.
     */
    private InPurchaseOrderBean orderBean;

    /**
     * Shipped box total, rounded to two decimals once in initViews.
     */
    private double totalOutBoxValue;
    /**
     * Shipped bottle total from initViews; refreshInTotals compares the received bottle total
     * against it to choose the sign-off conclusion.
     */
    private int totalOutBottles;
    /**
     * Received box total, rewritten to two decimals by each refreshInTotals call.
     */
    private double totalInBoxValue;

    /**
     * Received bottle total, rewritten by each refreshInTotals call.
     */
    private int totalInBottles;

    /**
     * Rebuilt from scratch on every submitNegativeModify call, one entry per product.
     */
    private List<SignNegativedModifyBean> modifyList;


    /**
     * Header text views; initViews fills each one with a fixed label followed by a value from
     * orderBean.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_out_num)
    TextView tvOutNum;
    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.tv_cy_num)
    TextView tvCyNum;
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_qs_qk)
    TextView tv_qs_qk;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;


    /**
     * Two status tags whose text, text color and background are chosen in initViews from the
     * order's Status and QianStatus.
     */
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ctBillType;
    @BindView(R.id.ct_code_type)
    CustumBgTextView ctCodeType;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    /**
     * Made visible only when the order Status is not "4" and QianStatus is "4", the same case in
     * which the button reads as a modify action.
     */
    @BindView(R.id.negative_receive_tv)
    CustumBgTextView mNegativeReceive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_receive_goods_has_qr_code_new40;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Receives CodeAndDealerInfo events on the main thread; showInSuccessDialog posts this same
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inSuccess(CodeAndDealerInfo codeAndDealerInfo) {

    }

    /**
     * Read from the "receiveGoodsType" extra with -1 as the default; only the value 1 sets a title
     * bar.
     */
    private int receiveType;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        receiveType = getIntent().getIntExtra("receiveGoodsType", -1);
        if (receiveType == 1) {
            initTitleBar("采购入库详情");
        }

        // Both extras are read twice, once to test for null and once to cast; the list cast is
        // unchecked.
        if (getIntent().getSerializableExtra("InPurchaseOrderBean") != null) {
            orderBean = (InPurchaseOrderBean) getIntent().getSerializableExtra("InPurchaseOrderBean");
        }
        if (getIntent().getSerializableExtra("ProductList") != null) {
            productList = (ArrayList<ConfirmIntoStorageBean40.ItemsBean>) getIntent().getSerializableExtra("ProductList");
        }
        if (orderBean != null) {


            // Status "4" means not yet signed, so both tags show the pending style. Any other
            // status shows the signed style, and QianStatus then refines it: "1" turns the code
            // tag green, "4" keeps the grey tag and reveals the negative-receive label, and any
            // other value shows the unsealed red style.
            if ("4".equals(orderBean.getStatus())) {
                ctCodeType.setVisibility(View.VISIBLE);
                ctBillType.setVisibility(View.VISIBLE);
                ctCodeType.setText("待签收");
                ctCodeType.setCTextColor(getResources().getColor(R.color.color_2693FC));
                ctCodeType.setColorBg(Color.parseColor("#E8F3FE"));
                ctBillType.setText("未签章");
                ctBillType.setCTextColor(getResources().getColor(R.color.color_FC5057));
                ctBillType.setColorBg(Color.parseColor("#FEE5E9"));
            } else {
                ctCodeType.setVisibility(View.VISIBLE);
                ctBillType.setVisibility(View.VISIBLE);
                ctCodeType.setText("已签收");
                ctCodeType.setCTextColor(getResources().getColor(R.color.color_525252));
                ctCodeType.setColorBg(Color.parseColor("#F2F2F2"));
                if ("1".equals(orderBean.getQianStatus())) {
                    ctCodeType.setText("已签章");
                    ctCodeType.setCTextColor(getResources().getColor(R.color.color_57CE79));
                    ctCodeType.setColorBg(Color.parseColor("#E0F5E6"));
                } else if ("4".equals(orderBean.getQianStatus())) {
                    mNegativeReceive.setVisibility(View.VISIBLE);
                } else {
                    ctCodeType.setText("未签章");
                    ctCodeType.setCTextColor(getResources().getColor(R.color.color_FC5057));
                    ctCodeType.setColorBg(Color.parseColor("#FEE5E9"));

                }
            }
            // Runs after the status branches and overrides their bill-tag visibility: the tag
            // shows only for replacement-delivery orders.
            if (orderBean.isReplaceDelivery()) {
                ctBillType.setVisibility(View.VISIBLE);
            } else {
                ctBillType.setVisibility(View.GONE);
            }
            tvOrderId.setText("鸿泰发货单：" + orderBean.getNcOrderNo());
            // QianStatus "4" labels the button as a modify action, matching the submit routing
            // that calls submitNegativeModify for that same value.
            if ("4".equals(orderBean.getQianStatus())) {
                btnSubmitOrder.setText("确认修改");
            } else {
                btnSubmitOrder.setText("确认入库");
            }
            tvShipper.setText("入库单：" + orderBean.getNo());
            tvDate.setText("发货单位：" + orderBean.getFhDealer());
            // An empty shipping or receiving time shows as blank, while an empty carrier code,
            // carrier name or remark shows a placeholder word.
            tv_nc_po_no.setText("发货时间：" + (TextUtils.isEmpty(orderBean.getFhTime()) ? "" : orderBean.getFhTime()));
            tvShipperOrder.setText("收货单位：" + orderBean.getShDealer());
            tvAccept.setText("收货时间：" + (TextUtils.isEmpty(orderBean.getShTime()) ? "" : orderBean.getShTime()));
            tvEndDate.setText("承运商编码：" + (TextUtils.isEmpty(orderBean.getCarrierCode()) ? "无" : orderBean.getCarrierCode()));
            tvRemark.setText("承运商名称：" + (TextUtils.isEmpty(orderBean.getCarrierName()) ? "无" : orderBean.getCarrierName()));
            tv_other.setText("备注：" + (TextUtils.isEmpty(orderBean.getRemark()) ? "无" : orderBean.getRemark()));
            tv_other.setVisibility(View.VISIBLE);
        }


        // Sums shipped bottles and boxes and sets received equal to shipped, overwriting any
        // received values carried in by the intent. Example: products of 1.5 boxes/9 bottles and 2
        // boxes/12 bottles give boxValue 3.5 and bot 21.
        if (productList != null) {
            int bot = 0;
            double boxValue = 0;
            for (ConfirmIntoStorageBean40.ItemsBean cp : productList) {
                bot += cp.getOutNum();
                boxValue += cp.getBoxValue();
                //实际收货的箱、瓶数，默认等于实发数
                cp.setInNum(cp.getOutNum());
                cp.setInputBox(cp.getBoxValue());
            }
            // formatTwoDecimals returns a string, which is parsed back so the stored total keeps
            // only two decimals.
            totalOutBoxValue = Double.valueOf(NumberFormatUtils.formatTwoDecimals(boxValue, true));
            totalOutBottles = bot;
            // The HTML font tag colors only the figures black; the label keeps the view's default
            // color.
            Spanned outStr = Html.fromHtml("实发总数：" +
                    "<font color=black>"
                    + NumberFormatUtils.formatTwoDecimals(boxValue, true)
                    + "件" +
                    ("(" + bot + "瓶)").replace(".", ". ") + "</font>");
            tvOutNum.setText(outStr);
            // Starts as fully matching because every product's received count was just set to its
            // shipped count.
            tv_qs_qk.setText("签收结论：整单相符");
            tv_qs_qk.setTextColor(ContextCompat.getColor(this, R.color.black_text));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Each row binds one product and builds a fresh nested difference adapter over that
            // product's own listDiff on every bind.
            productAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean, BaseViewHolder>(R.layout.item_input_cp40, productList) {
                @Override
                protected void convert(BaseViewHolder holder, ConfirmIntoStorageBean40.ItemsBean cp) {
                    holder.setText(R.id.tv_product_name, "[" + cp.getProductId() + "] " + cp.getProductName());
                    Spanned outStr = Html.fromHtml("实发：<font color=black>" + cp.getBoxValue() + "件" +
                            ("(" + cp.getOutNum() + "瓶)").replace(".", ". ")
                            + "</font>");
                    holder.setText(R.id.tv_out_num, outStr);
                    final CustumBgTextView etBox = holder.getView(R.id.et_box);
                    final CustumBgTextView etBar = holder.getView(R.id.et_bar);
                    TextView sf = holder.getView(R.id.tv_sf);
                    TextView sf2 = holder.getView(R.id.tv_box);
                    TextView sf3 = holder.getView(R.id.tv_bar);
                    // A negative InputBox or InNum is treated as unset: the row shows the shipped
                    // value and writes it back to the model, so later totals and submits see a
                    // real number.
                    if (cp.getInputBox()<0){
                        etBox.setText(cp.getBoxValue() + "");
                        cp.setInputBox(cp.getBoxValue());
                    } else {
                        etBox.setText(cp.getInputBox() + "");
                    }
                    if (cp.getInNum()<0){
                        etBar.setText(cp.getOutNum() + "");
                        cp.setInNum(cp.getOutNum());
                    } else {
                        etBar.setText(cp.getInNum() + "");
                    }
                    // The match test compares bottles only. On a match the difference area is
                    // hidden and listDiff is set to null, so entries typed earlier are dropped on
                    // this rebind. On a mismatch the row turns red, and one empty Diff is seeded
                    // when the list is missing or empty, so a mismatching row always offers at
                    // least one entry.
                    if (cp.getOutNum() - cp.getInNum() == 0) {
                        holder.setGone(R.id.ll_bom, false);
                        cp.setListDiff(null);
                        sf.setTextColor(getResources().getColor(R.color.light_gray_9));
                        sf2.setTextColor(getResources().getColor(R.color.light_gray_9));
                        sf3.setTextColor(getResources().getColor(R.color.light_gray_9));
                        etBox.setCTextColor(getResources().getColor(R.color.black));
                        etBar.setCTextColor(getResources().getColor(R.color.black));
                        etBox.setStrokeColor(getResources().getColor(R.color.light_gray_9));
                        etBar.setStrokeColor(getResources().getColor(R.color.light_gray_9));
                    } else {
                        sf.setTextColor(getResources().getColor(R.color.col_FF3333));
                        sf2.setTextColor(getResources().getColor(R.color.col_FF3333));
                        sf3.setTextColor(getResources().getColor(R.color.col_FF3333));
                        etBox.setCTextColor(getResources().getColor(R.color.col_FF3333));
                        etBar.setCTextColor(getResources().getColor(R.color.col_FF3333));
                        etBox.setStrokeColor(getResources().getColor(R.color.col_FF3333));
                        etBar.setStrokeColor(getResources().getColor(R.color.col_FF3333));
                        holder.setGone(R.id.ll_bom, true);
                        //初始状态下给一个差异
                        if (cp.getListDiff() == null || cp.getListDiff().size() == 0) {
                            List<ConfirmIntoStorageBean40.ItemsBean.Diff> list = new ArrayList<>();
                            list.add(new ConfirmIntoStorageBean40.ItemsBean.Diff());
                            cp.setListDiff(list);
                        }
                    }
                    // Rows are recycled and addItemDecoration adds to any decorations already
                    // present, so the tag marks a view that already has its spacing and stops it
                    // from being added twice.
                    final RecyclerView rvAdd = holder.getView(R.id.rv_add);
                    rvAdd.setLayoutManager(new LinearLayoutManager(IWantReceiveGoodsHasQrCodeNew40Activity.this));
                    if (rvAdd.getTag(R.id.rv_add) == null) {
                        rvAdd.addItemDecoration(new SpaceItemDecoration(-1, 5));
                        rvAdd.setTag(R.id.rv_add, Boolean.TRUE);
                    }
                    // The adapter wraps cp.getListDiff() itself, so field changes made in the
                    // click handlers below land on the product's own Diff objects.
                    BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean.Diff, BaseViewHolder> diffAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean.Diff, BaseViewHolder>(R.layout.item_diff_cp40, cp.getListDiff()) {
                        @Override
                        protected void convert(BaseViewHolder holder, ConfirmIntoStorageBean40.ItemsBean.Diff diff) {
                            if (diff != null) {
                                // Entries are numbered from 1 by position. The separator is hidden
                                // on the last entry and the delete control is hidden on the first,
                                // so the first entry can never be deleted.
                                holder.setText(R.id.tv_diff_type, "差异类型" + (holder.getAdapterPosition() + 1) + "：");
                                if (holder.getAdapterPosition() == getData().size() - 1) {
                                    holder.setGone(R.id.tv_x_line, false);
                                } else {
                                    holder.setGone(R.id.tv_x_line, true);
                                }
                                if (holder.getAdapterPosition() == 0) {
                                    holder.setGone(R.id.tv_delete, false);
                                } else {
                                    holder.setGone(R.id.tv_delete, true);
                                }
                                holder.addOnClickListener(R.id.tv_delete);
                                final TextView etDiffBox = holder.getView(R.id.et_diff_box);
                                final TextView etDiffBar = holder.getView(R.id.et_diff_bar);
                                final TextView etDiffDesc = holder.getView(R.id.et_diff_desc);

                                // The description field starts hidden and is shown further down
                                // only when the chosen type's name contains "其他".
                                etDiffDesc.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(diff.getDiffDescr())) {
                                    etDiffDesc.setText("");
                                } else {
                                    etDiffDesc.setText(diff.getDiffDescr());
                                }
                                // -1 marks an unset count and shows as an empty field rather than
                                // the number -1.
                                if (diff.getDiffBot() == -1) {
                                    etDiffBar.setText("");
                                } else {
                                    etDiffBar.setText(diff.getDiffBot() + "");
                                }
                                if (diff.getDiffBox() == -1) {
                                    etDiffBox.setText("");
                                } else {
                                    etDiffBox.setText(diff.getDiffBox() + "");
                                }
                                holder.addOnClickListener(R.id.et_diff_box);
                                holder.addOnClickListener(R.id.et_diff_bar);
                                holder.addOnClickListener(R.id.tv_select_jl_item);
                                holder.addOnClickListener(R.id.et_diff_desc);
                                if (!TextUtils.isEmpty(diff.getDiffName())) {
                                    holder.setText(R.id.tv_select_jl_item, diff.getDiffName());
                                    if (diff.getDiffName().contains("其他")) {
                                        etDiffDesc.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    };

                    diffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position2) {
                            // The diff is looked up by the clicked position and captured by the
                            // dialog callbacks below, which write to it when the user confirms.
                            ConfirmIntoStorageBean40.ItemsBean.Diff diff = diffAdapter.getItem(position2);
                            switch (view.getId()) {
                                case R.id.et_diff_box:

                                    // The box count must be non-empty and greater than 0, and the
                                    // bottle count is derived from it by truncating boxCodeNum *
                                    // box. Example: 6 bottles per box and 1.5 boxes give 9
                                    // bottles; 0.1 box gives (int) 0.6 = 0. A parse failure is
                                    // caught and printed, and the dialog stays open.
                                    DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "请输入差异件数", "输入件数", "", 2, (dialog, input) -> {
                                        try {
                                            if (TextUtils.isEmpty(input.toString())) {
                                                ToastHelper.show("请输入差异件数");
                                                return;
                                            }
                                            double box = Double.valueOf(input.toString());
                                            if (!(box > 0)) {
                                                ToastHelper.show("请输入大于0的差异件数");
                                                return;
                                            }
                                            hasUnsavedChanges =true;
                                            diff.setDiffBox(box);
                                            int baseNumB = cp.getBoxCodeNum();
                                            int botNumB = (int) (baseNumB * box);
                                            diff.setDiffBot(botNumB);
                                            dialog.dismiss();
                                            diffAdapter.notifyItemChanged(position2);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    });

                                    break;
                                case R.id.et_diff_bar:
                                    // The bottle count must be a positive integer, and boxes are
                                    // derived as bots / boxCodeNum rounded to two decimals.
                                    // Example: 7 bottles at 6 per box gives 1.1666…, stored as
                                    // 1.17.
                                    DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "请输入差异瓶数", "输入瓶数", "", 2, (dialog, input) -> {
                                        try {
                                            if (TextUtils.isEmpty(input.toString())) {
                                                ToastHelper.show("请输入差异瓶数");
                                                return;
                                            }
                                            int bots = Integer.valueOf(input.toString());
                                            if (bots <= 0) {
                                                ToastHelper.show("请输入大于0的差异件数");
                                                return;
                                            }
                                            hasUnsavedChanges =true;
                                            int baseNum = cp.getBoxCodeNum();
                                            double box = Double.valueOf(bots) / baseNum;
                                            diff.setDiffBox(Double.valueOf(NumberFormatUtils.formatTwoDecimals(box, true)));
                                            diff.setDiffBot(bots);
                                            dialog.dismiss();
                                            diffAdapter.notifyItemChanged(position2);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    });
                                    break;
                                case R.id.et_diff_desc:
                                    // An empty reason leaves the dialog open with a toast; a
                                    // non-empty one is stored and the entry is rebound.
                                    DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "请输入差异原因", "输入差异原因", "", 1, (dialog, input) -> {
                                        try {
                                            if (!TextUtils.isEmpty(input.toString())) {
                                                hasUnsavedChanges =true;
                                                diff.setDiffDescr(input.toString());
                                                dialog.dismiss();
                                                diffAdapter.notifyItemChanged(position2);
                                            } else {
                                                ToastHelper.show("请输入差异原因");
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    });
                                    break;
                                case R.id.tv_select_jl_item:
                                    // The picker's item click writes to whatever selectedDiff
                                    // holds, so the diff has to be stored here before the picker
                                    // opens.
                                    selectedDiff = diff;
                                    showDiffReasonPicker();
                                    break;
                                case R.id.tv_delete:
                                    // On confirmation the entry at this position is removed
                                    // through the nested adapter.
                                    showBaseDlg("提示！", "确认删除该差异？", "确定", "取消")
                                            .a((dialog, which) -> adapter1.remove(position2))
                                            .b((dialog, which) -> dialog.dismiss()).b().show();
                                    break;
                            }
                        }
                    });

                    rvAdd.setAdapter(diffAdapter);
                    // Registers the row's child views so that the outer listener below receives
                    // their clicks.
                    holder.addOnClickListener(R.id.et_box);
                    holder.addOnClickListener(R.id.et_bar);
                    holder.addOnClickListener(R.id.tv_add);
                }
            };
            recyclerView.setAdapter(productAdapter);

            productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ConfirmIntoStorageBean40.ItemsBean cp = productAdapter.getItem(position);
                switch (view.getId()) {
                    // The received box count may not exceed the shipped box count. If it equals
                    // shipped while difference entries exist, a second dialog warns that they will
                    // be dropped; confirming sets the received bottles to the shipped bottles, and
                    // the rebind then clears listDiff. Otherwise bottles are the shipped bottles
                    // for an exact match, or else (int)(boxCodeNum * box). Example: 2 boxes/12
                    // bottles shipped at 6 per box, entering 1.5 gives 9 bottles and a 3-bottle
                    // shortfall.
                    case R.id.et_box://输入件数
                        DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "请输入实收件数", "输入件数", "", 2, (dialog, input) -> {
                            try {
                                if (TextUtils.isEmpty(input.toString())) {
                                    ToastHelper.show("请输入实收件数");
                                    return;
                                }
                                double box = Double.valueOf(input.toString());
                                if (box > cp.getBoxValue()) {
                                    ToastHelper.show("不能输入大于实发的件数,实发件数是(" + cp.getBoxValue() + "件)");
                                } else {
                                    //实发等于实收同时差异集合不是空
                                    if (box == cp.getBoxValue() && cp.getListDiff() != null && cp.getListDiff().size() > 0) {
                                        dialog.dismiss();
                                        showBaseDlg("提示！", "修改后实收数量=实发数量，差异情况将不可保存，是否确认？", "确定", "取消")
                                                .a((dlg, which) -> {
                                                    hasUnsavedChanges =true;
                                                    cp.setInputBox(box);
                                                    int baseNumB = cp.getBoxCodeNum();
                                                    // Received boxes equal shipped here, so received
                                                    // bottles take the shipped bottle count.
                                                    int botNumB = cp.getOutNum();
                                                    cp.setInNum(botNumB);
                                                    productAdapter.notifyItemChanged(position);
                                                    refreshInTotals();
                                                })
                                                .b((dlg, which) -> dlg.dismiss()).b().show();
                                    } else {
                                        hasUnsavedChanges =true;
                                        cp.setInputBox(box);
                                        int baseNumB = cp.getBoxCodeNum();
                                        // On an exact box match the shipped bottle count is used
                                        // instead of multiplying, so a fractional shipped box
                                        // count cannot truncate the result below the shipped
                                        // bottles.
                                        int botNumB = box == cp.getBoxValue() ? cp.getOutNum() : (int) (baseNumB * box);
                                        cp.setInNum(botNumB);
                                        dialog.dismiss();
                                        productAdapter.notifyItemChanged(position);
                                        refreshInTotals();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        break;
                    // The received bottle count may not exceed the shipped bottle count. Boxes are
                    // derived as bottles / boxCodeNum rounded to two decimals, and the same
                    // warning flow applies when the count equals shipped while difference entries
                    // exist.
                    case R.id.et_bar://输入瓶数
                        DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "请输入实收瓶数", "输入瓶数", "", 2, (dialog, input) -> {
                            try {
                                if (TextUtils.isEmpty(input.toString())) {
                                    ToastHelper.show("请输入实收瓶数");
                                    return;
                                }
                                final int bots = Integer.valueOf(input.toString());
                                if (bots > cp.getOutNum()) {
                                    ToastHelper.show("不能输入大于实发的瓶数,实发瓶数是(" + cp.getOutNum() + "瓶)");
                                } else {
                                    //实发等于实收同时差异集合不是空
                                    if (bots == cp.getOutNum() && cp.getListDiff() != null && cp.getListDiff().size() > 0) {
                                        dialog.dismiss();
                                        showBaseDlg("提示！", "修改后实收数量=实发数量，差异情况将不可保存，是否确认？", "确定", "取消")
                                                .a((dlg, which) -> {
                                                    hasUnsavedChanges =true;
                                                    int baseNum = cp.getBoxCodeNum();
                                                    double box = Double.valueOf(bots) / baseNum;
                                                    cp.setInputBox(Double.valueOf(NumberFormatUtils.formatTwoDecimals(box, true)));
                                                    cp.setInNum(bots);
                                                    productAdapter.notifyItemChanged(position);
                                                    refreshInTotals();
                                                })
                                                .b((dlg, which) -> dlg.dismiss()).b().show();
                                    } else {
                                        hasUnsavedChanges =true;
                                        int baseNum = cp.getBoxCodeNum();
                                        double box = Double.valueOf(bots) / baseNum;
                                        cp.setInputBox(Double.valueOf(NumberFormatUtils.formatTwoDecimals(box, true)));
                                        cp.setInNum(bots);
                                        dialog.dismiss();
                                        productAdapter.notifyItemChanged(position);
                                        refreshInTotals();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        break;
                    // A new entry is added only when the last existing one has a type name, a box
                    // count and, for a type containing "其他", a description. Otherwise a toast asks
                    // the user to finish that entry first. A missing or empty list gets a fresh
                    // one-entry list instead.
                    case R.id.tv_add:
                        List<ConfirmIntoStorageBean40.ItemsBean.Diff> difList = cp.getListDiff();
                        if (difList != null && difList.size() > 0) {
                            ConfirmIntoStorageBean40.ItemsBean.Diff diff = difList.get(difList.size() - 1);
                            if (diff != null) {
                                if (TextUtils.isEmpty(diff.getDiffName())){
                                    ToastHelper.show("请先填写完再新增差异！");
                                    return;
                                }
                                if (diff.getDiffBox()==-1){
                                    ToastHelper.show("请先填写完再新增差异！");
                                    return;
                                }
                                if ( diff.getDiffName().contains("其他")&& TextUtils.isEmpty(diff.getDiffDescr())){
                                    ToastHelper.show("请先填写完再新增差异！");
                                    return;
                                }
                            }

                            difList.add(new ConfirmIntoStorageBean40.ItemsBean.Diff());
                            productAdapter.notifyItemChanged(position);
                        } else {
                            List<ConfirmIntoStorageBean40.ItemsBean.Diff> list = new ArrayList<>();
                            list.add(new ConfirmIntoStorageBean40.ItemsBean.Diff());
                            cp.setListDiff(list);
                            productAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            });
        }

        //刷新合计
        refreshInTotals();
        // Validation runs only when the conclusion text lacks "整单", the text refreshInTotals
        // writes for a full match. For each product whose bottles differ, every entry needs a
        // type, a bottle count and, for a type containing "其他", a description, and the entries'
        // bottles must sum to outNum minus inNum. Example: 12 shipped and 9 received gives 3;
        // entries of 2 and 1 pass, while 2 alone fails. The first failure shows a dialog and
        // returns without submitting.
        btnSubmitOrder.setOnClickListener(v -> {
            if (!tv_qs_qk.getText().toString().contains("整单") && productList != null && productList.size() > 0) {
                for (ConfirmIntoStorageBean40.ItemsBean items : productList) {
                    double offB = items.getOutNum() - items.getInNum();
                    if (offB != 0) {
                        List<ConfirmIntoStorageBean40.ItemsBean.Diff> dif = items.getListDiff();
                        if (dif != null && dif.size() > 0) {
                            int botsum = 0;
                            for (ConfirmIntoStorageBean40.ItemsBean.Diff diff : dif) {
                                if (TextUtils.isEmpty(diff.getDiffName())) {
                                    DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "差异类型未选择", "【" + items.getProductId() + "】" + items.getProductName() + "，因您的实收产品数和实发产品数量不符，请按实际情况选择“差异类型”", "确定", true);
                                    return;
                                } else if (diff.getDiffBot() == -1) {
                                    DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "差异数量未填写", "【" + items.getProductId() + "】" + items.getProductName() + "，因您的实收产品数和实发产品数量不符，请按实际情况填写差异数量", "确定", true);
                                    return;
                                } else if ( diff.getDiffName().contains("其他")&& TextUtils.isEmpty(diff.getDiffDescr())){
                                    DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "差异原因未填写", "【" + items.getProductId() + "】" + items.getProductName() + "，因您选择的差异类型是其他，请按实际情况填写差异原因", "确定", true);
                                    return;
                                }
                                botsum += diff.getDiffBot();
                            }
                            if (botsum != offB) {
                                DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "", "【" + items.getProductId() + "】" + items.getProductName() + "，实收数量与差异数量之和不等于实发数量，请检查修改！", "确定", true);
                                return;
                            }
                        } else {
                            DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "【" + items.getProductId() + "】" + items.getProductName() + "差异类型未添加,实收数量与差异数量之和不等于实发数量，请检查修改！", "", "确定", true);
                            return;
                        }
                    }
                }
            }

            // list2 is meant to hold product lines for the error dialog. When it has entries, a
            // two-row error list goes into a non-cancelable confirmation dialog; otherwise a plain
            // confirm dialog is shown.
            try {
                ResultInfo info = new ResultInfo();
                List<String> list2 = new ArrayList<>();
                info.setProduct(list2);
                info.setError("1.以下产品实收数量与实发数量不相符，请确认到货产品数量，并填写好差异原因。");

                List<ResultInfo> resultInfoList = new ArrayList<>();
                resultInfoList.add(info);
                if (list2.size() > 0) {
                    ResultInfo info2 = new ResultInfo();
                    info2.setError("确定忽略以上问题，继续签收吗？");
                    resultInfoList.add(info2);
                    new MaterialDialog.Builder(IWantReceiveGoodsHasQrCodeNew40Activity.this)
                            .a("验货异常确认")
                            .b("系统检测到你即将签收的单据存在以下问题，请务必检查到货产品，避免签收错误影响你的销售业绩，库存数量，返利等。")
                            .b(R.color.main_color).d(R.color.red).a(false).b(false).c("取消").d("签收").adapter(buildErrorAdapter(resultInfoList), new LinearLayoutManager(this)).b(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Both confirmation paths route the same way: QianStatus "4" sends a
                            // modification, and any other value submits the inbound list.
                            if ("4".equals(orderBean.getQianStatus())) {
                                submitNegativeModify();
                            } else {
                                submitInbound();
                            }
                        }
                    }).c();
                } else {
                    showBaseDlg("提示！", "是否确定提交入库?", "确定", "取消")
                            .a((dlg, which) -> {
                                if ("4".equals(orderBean.getQianStatus())) {
                                    submitNegativeModify();
                                } else {
                                    submitInbound();
                                }
                            })
                            .b((dlg, which) -> dlg.dismiss()).b().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The two tip popups appear only when the stored user info's PdaTipDisplay is "1".
        if ("1".equals(UserInfoStore.loadUserInfo().getPdaTipDisplay())){
            showCountdownPopup();
        }
    }

    /**
     * Shows a full-width, full-height, non-cancelable popup. Tapping its button, or the 4-second
     * timer running out, leads to showSimplePopup.
     */
    public void showCountdownPopup(){
        View pop_view = View.inflate(this, R.layout.pop_fc03_layout, null);
        Dialog mPopWindow = new Dialog(this, R.style.ActionSheetDialogStyle);
        //窗口设置
        mPopWindow.setContentView(pop_view);
        WindowManager.LayoutParams mLayoutParams = mPopWindow.getWindow().getAttributes();
        mLayoutParams.width = ScreenUtils.getScreenWidth();
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mPopWindow.getWindow().setAttributes(mLayoutParams);
        mPopWindow.setCancelable(false);
        View ct_sure = pop_view.findViewById(R.id.ct_sure);
        ct_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here matters: the timer's onFinish moves on only while the popup is
                // still showing, so a tap before the timer ends does not open a second simple
                // popup.
                if (mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }
                showSimplePopup();
            }
        });
        TextView tv_time = pop_view.findViewById(R.id.tv_time);
        //显示时开始倒计时
        mPopWindow.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The timer starts only once the dialog is actually shown. onTick receives the
                // remaining milliseconds, and integer division turns them into whole seconds, for
                // example 3999 into "3S".
                new CountDownTimer(4000,1000) {
                    @Override
                    public void onTick(long l) {
                        if (mPopWindow!=null&&mPopWindow.isShowing()){
                            tv_time.setText(l/1000+"S");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (mPopWindow!=null&&mPopWindow.isShowing()){
                            tv_time.setVisibility(View.GONE);
                            if (mPopWindow.isShowing()){
                                mPopWindow.dismiss();
                            }
                            showSimplePopup();
                        }
                    }
                }.start();
            }
        });
        mPopWindow.show();

    }

    /**
     * Shows a second non-cancelable popup with the same window sizing, which closes only through
     * its button.
     */
    public void showSimplePopup(){
        View pop_view = View.inflate(this, R.layout.pop_fc04_layout, null);
        Dialog mPopWindow = new Dialog(this, R.style.ActionSheetDialogStyle);
        //窗口设置
        mPopWindow.setContentView(pop_view);
        WindowManager.LayoutParams mLayoutParams = mPopWindow.getWindow().getAttributes();
        mLayoutParams.width = ScreenUtils.getScreenWidth();
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mPopWindow.getWindow().setAttributes(mLayoutParams);
        mPopWindow.setCancelable(false);
        View ct_sure = pop_view.findViewById(R.id.ct_sure);
        ct_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }
            }
        });
        //让弹出框显示
        mPopWindow.show();

    }

    /**
     * Assigned in initViews only when productList is non-null; the diff-reason picker rebinds
     * through it.
     */
    BaseQuickAdapter<ConfirmIntoStorageBean40.ItemsBean, BaseViewHolder> productAdapter;

    /**
     * Each ResultInfo row shows its error text above a nested list of product strings, and that
     * list is hidden when the row has no products. The tag guard stops spacing decorations piling
     * up on recycled views.
     */
    private BaseQuickAdapter buildErrorAdapter(List<ResultInfo> list) {
        return new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, list) {

            @Override
            protected void convert(BaseViewHolder helper, ResultInfo item) {
                helper.setText(R.id.tv, item.getError());
                final RecyclerView recyclerView1 = helper.getView(R.id.recyclerView);
                if (item.getProduct() != null && item.getProduct().size() > 0) {
                    recyclerView1.setVisibility(View.VISIBLE);
                    recyclerView1.setLayoutManager(new MyLinearLayoutManager(IWantReceiveGoodsHasQrCodeNew40Activity.this));
                    if (recyclerView1.getTag(R.id.recyclerView) == null) {
                        recyclerView1.addItemDecoration(new SpaceItemDecoration(-1, 10));
                        recyclerView1.setTag(R.id.recyclerView, Boolean.TRUE);
                    }
                    BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            helper.setText(R.id.tv_barCode, item);
                        }
                    };
                    recyclerView1.setAdapter(adapter);
                } else {
                    recyclerView1.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Builds one bean per product, carrying the product code, the received bottles as the
     * after-modify count, and the difference entries copied field by field. A product with no
     * entries gets an empty list. The JSON body pairs ncOrderNo with this list.
     */
    private void submitNegativeModify() {
        modifyList = new ArrayList<>();
        String ncOrderNo = orderBean != null ? orderBean.getNcOrderNo() : null;

        for (int i = 0; i < productList.size(); i++) {
            SignNegativedModifyBean bean = new SignNegativedModifyBean();
            List<SignNegativedModifyBean.Diff> diffList = new ArrayList<>();
            if (!ObjectUtils.isEmpty(productList.get(i).getListDiff())) {
                List<ConfirmIntoStorageBean40.ItemsBean.Diff> listDiff = productList.get(i).getListDiff();
                for (int j = 0; j < listDiff.size(); j++) {
                    SignNegativedModifyBean.Diff diff = new SignNegativedModifyBean.Diff();
                    diff.setDiffCode(listDiff.get(j).getDiffCode());
                    diff.setDiffDescr(listDiff.get(j).getDiffDescr());
                    diff.setDiffBox(listDiff.get(j).getDiffBox());
                    diff.setDiffBot(listDiff.get(j).getDiffBot());
                    diffList.add(diff);
                }
            }
            bean.setProductCode(productList.get(i).getProductId());
            bean.setAfterModifyBarNum(productList.get(i).getInNum());
            bean.setItemDiffList(diffList);
            modifyList.add(bean);
        }
        JSONObject paramObject = new JSONObject();
        paramObject.put("ncOrderNo", ncOrderNo);
        paramObject.put("modifyProductInfoList", modifyList);

        Kalle.b("https://m.vendor.example/precision/app/refuseSign/modify")
                .body(new JsonBody(paramObject.toJSONString()))
                .tag(this)
                .perform(new ResponseCallback<String>(IWantReceiveGoodsHasQrCodeNew40Activity.this, "正在提交...", false) {

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The success dialog appears only when response.d() holds and response.b()
                        // is 1. When response.d() does not hold, a message containing "网络" gets a
                        // fixed connectivity dialog, and any other message is shown as it is.
                        if (response.d()) {
                            if (response.b() == 1) {
                                showInSuccessDialog();
                            }
                        } else {
                            if (response.f() != null && response.f().contains("网络")) {
                                DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "无法连接服务器", "无法连接到服务器，请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                            } else {
                                DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "提示", response.f(), "确定", true);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the whole productList as JSON, including each product's InputBox, InNum and listDiff.
     * The order number goes in the query string, not in the body.
     */
    private void submitInbound() {
        try {
            String ncOrderNo = null;
            if (orderBean != null) {
                ncOrderNo = orderBean.getNcOrderNo();

            }
            Kalle.b("https://m.vendor.example/precision/m/orders/submitOfDealerBuyIn?ncNum=" + ncOrderNo)
                    .body(new JsonBody(JSON.toJSONString(productList)))
                    .tag(this)
                    .perform(new ResponseCallback<String>(IWantReceiveGoodsHasQrCodeNew40Activity.this, "正在提交...", false) {

                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            // Same outcome handling as the modify request: showInSuccessDialog
                            // runs for b() == 1, and failures show either the connectivity dialog
                            // or the returned message.
                            if (response.d()) {
                                if (response.b() == 1) {
                                    showInSuccessDialog();
                                } else if (response.b() == 3) {
                                    response.e();
                                }
                            } else {
                                if (response.f() != null && response.f().contains("网络")) {
                                    DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "无法连接服务器", "无法连接到服务器，请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                                } else {
                                    DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew40Activity.this, "提示", response.f(), "确定", true);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新合计
    private void refreshInTotals() {
        if (productList != null && productList.size() > 0) {
            int bot = 0;
            double boxValue = 0;
            for (ConfirmIntoStorageBean40.ItemsBean cp : productList) {
                if (cp.getInNum()==-1){
                    bot += cp.getOutNum();
                } else {
                    bot += cp.getInNum();
                }

                if (cp.getInputBox()==-1){
                    boxValue += cp.getBoxValue();
                } else {
                    boxValue += cp.getInputBox();
                }

            }
            // The formatted string is used both for the displayed total and for the stored total,
            // so the two always agree.
            String formattedBoxValue = NumberFormatUtils.formatTwoDecimals(boxValue, true);
            totalInBoxValue = Double.valueOf(formattedBoxValue);
            totalInBottles = bot;
            Spanned inStr = Html.fromHtml("实收总数：<font color=black>"
                    + formattedBoxValue
                    + "件(" + bot + "瓶)"
                    + "</font>");
            tvInNum.setText(inStr);
            if (orderBean != null) {
                if (bot == totalOutBottles) {
                    tv_qs_qk.setText("签收结论：整单相符");
                    tv_qs_qk.setTextColor(ContextCompat.getColor(this, R.color.black_text));

                } else {
                    tv_qs_qk.setText("签收结论：部分相符");
                    tv_qs_qk.setTextColor(ContextCompat.getColor(this, R.color.col_FF3333));
                    String disBox = NumberFormatUtils.formatTwoDecimals(orderBean.getBoxValue() - boxValue, true);
                }
            }
        }
    }

    /**
     * Cache of difference reasons. It is filled by the first successful fetch; a failed fetch
     * leaves it null, so the next open tries again.
     */
    List<ResultDictBean> diffReasonList = null;

    /**
     * Fetches the reason dictionary once and then reuses it. In both cases the list is shown
     * through showDiffReasonList.
     */
    private void showDiffReasonPicker() {
        if (diffReasonList == null) {
            Kalle.a("https://m.vendor.example/precision/m/orders/getResultDict")
                    .tag(this)
                    .perform(new ResponseCallback<List<ResultDictBean>>(IWantReceiveGoodsHasQrCodeNew40Activity.this, false) {
                        @Override
                        public void onResponse(SimpleResponse<List<ResultDictBean>, String> response) {
                            if (response.d()) {
                                diffReasonList = response.e();
                                showDiffReasonList(diffReasonList);
                            }
                        }
                    });
        } else {
            showDiffReasonList(diffReasonList);
        }
    }

    /**
     * The difference entry that the open reason picker will update; set just before
     * showDiffReasonPicker is called.
     */
    ConfirmIntoStorageBean40.ItemsBean.Diff selectedDiff;

    MaterialDialog diffReasonDialog;

    /**
     * Choosing a reason copies its CODE and NAME onto selectedDiff. It then rebinds every product
     * row, which rebuilds the nested adapters so the new name, and the description field for "其他",
     * appear. The dialog closes whether or not a diff was selected.
     */
    public void showDiffReasonList(List<ResultDictBean> diffReasonList) {
        BaseQuickAdapter<ResultDictBean, BaseViewHolder> diffReasonAdapter;
        diffReasonAdapter = new BaseQuickAdapter<ResultDictBean, BaseViewHolder>(R.layout.item_textview_line, diffReasonList) {

            @Override
            protected void convert(BaseViewHolder helper, ResultDictBean item) {
                helper.setText(R.id.tv, item.getNAME());
            }
        };
        diffReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResultDictBean resultDictBean = diffReasonAdapter.getItem(position);
                if (selectedDiff != null) {
                    selectedDiff.setDiffCode(resultDictBean.getCODE());
                    selectedDiff.setDiffName(resultDictBean.getNAME());
                    productAdapter.notifyDataSetChanged();
                }
                diffReasonDialog.dismiss();
            }
        });
        diffReasonDialog = DialogUtils.buildQuickAdapterDialog(this, "选择差异原因", null, "取消", diffReasonAdapter, true);

    }

    /**
     * Set to true by the quantity and description dialogs; adding, deleting or picking a reason
     * does not set it.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * With unsaved edits a confirmation is shown: the first handler only closes the dialog, and
     * the second performs the normal back navigation.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges){
            showBaseDlg("退出提醒",
                    "你还有未保存的操作，现在退出未保存的操作会丢失，请完成操作后在退出！是否继续退出？","取消","继续退出")
                    .a((dialogInterface, i) -> dialogInterface.dismiss())
                    .b((dialogInterface, i) -> IWantReceiveGoodsHasQrCodeNew40Activity.super.onBackPressed()).b().show();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void initData() { }

    /**
     * Created while the activity is constructed, so polling callbacks posted to it run on the main
     * thread.
     */
    Handler handler = new Handler();

    // 轮询订单是否可签章，可签时打开签字页面，否则 5 秒后重试
    Runnable signPollTask = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) return;
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Falls back to an empty order number when orderBean is null.
                        String ncOrderNo = orderBean != null ? orderBean.getNcOrderNo() : "";
                        SimpleResponse<InPurchaseOrderBean, String> response = Kalle.a("https://m.vendor.example/precision/m/orders/dealerBuyInOrder")
                                .a("ncNo", ncOrderNo)
                                .tag(IWantReceiveGoodsHasQrCodeNew40Activity.this)
                                .perform(new TypeReference<InPurchaseOrderBean>() {}.getType(), new TypeReference<String>() {}.getType());
                        if (response.d() && response.e() != null) {
                            InPurchaseOrderBean sBean = response.e();
                            if ("1".equals(sBean.getQianAble()) ) {
                                SimpleResponse<String, String> signResponse = Kalle.a("https://m.vendor.example/precision/m/orders/doCloudSignLink")
                                        .a("ncOrderNo", sBean.getNcOrderNo())
                                        .tag(IWantReceiveGoodsHasQrCodeNew40Activity.this)
                                        .perform(new TypeReference<String>() {}.getType(), new TypeReference<String>() {}.getType());
                                if (signResponse.d() && !TextUtils.isEmpty(signResponse.e())) {
                                    if (isFinishing()) return;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (countdownDialog != null && countdownDialog.isShowing()) {
                                                countdownDialog.dismiss();
                                            }
                                            WebViewUtilActivity.start(IWantReceiveGoodsHasQrCodeNew40Activity.this, signResponse.e(), "司机和库管共同签字");
                                            finish();
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.postDelayed(signPollTask, 5000);
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.postDelayed(signPollTask, 5000);
                            }
                        });
                    }
                }
            });
        }
    };

    //签收成功对话框
    public void showInSuccessDialog() {

        // Both events are posted before any early finish, so listeners hear about a successful
        // submit even when no signing follows. An order whose NeedToSign is not "1" just closes
        // the screen.
        EventBus.getDefault().post(new CodeAndDealerInfo());
        EventBus.getDefault().post("in_warehouse");
        if (orderBean != null && !"1".equals(orderBean.getNeedToSign())) {
            finish();
            return;
        }
        // The countdown dialog is 80% of the screen width and cannot be cancelled by back or an
        // outside touch. Polling starts as soon as it is shown.
        View pop_view = View.inflate(this, R.layout.dialog_djs_layout, null);
        countdownDialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        //窗口设置
        countdownDialog.setContentView(pop_view);
        WindowManager.LayoutParams mLayoutParams = countdownDialog.getWindow().getAttributes();
        mLayoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        countdownDialog.getWindow().setAttributes(mLayoutParams);
        countdownDialog.setCancelable(false);
        TextView tv_title = pop_view.findViewById(R.id.tv_title);
        TextView tv_time = pop_view.findViewById(R.id.tv_time);
        TextView ct_right = pop_view.findViewById(R.id.ct_right);
        tv_time.setVisibility(View.VISIBLE);
        ct_right.setVisibility(View.INVISIBLE);
        ct_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownDialog.dismiss();
                finish();
            }
        });
        countdownDialog.show();
        handler.post(signPollTask);

        // If the poll has not already dismissed the dialog, the 5-second timer closes it and
        // finishes the screen; a poll task already scheduled still meets the isFinishing check on
        // its next run.
        new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long l) {
                if (countdownDialog!=null&&countdownDialog.isShowing()){
                    tv_time.setText(l/1000+"S");
                }
            }

            @Override
            public void onFinish() {
                if (countdownDialog!=null&&countdownDialog.isShowing()){
                    tv_time.setVisibility(View.GONE);
                    countdownDialog.dismiss();
                    finish();
                }
            }
        }.start();

    }


    /**
     * Dismisses a countdown dialog that is still showing so it is not left attached to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countdownDialog!=null&&countdownDialog.isShowing()){
            countdownDialog.dismiss();
        }
    }

}

/*
 * Shows one inbound delivery order and its product lines, lets the user correct the received
 * bottle or case count per line, and submits the receipt. initViews reads the order and
 * confirmation beans from the Intent, fills the header and builds the item list. Each edit goes
 * through a numeric dialog that updates the item and calls updateSummary, which recomputes the
 * totals and switches the sign-off conclusion between whole-order match and partial match. The
 * submit button then either continues to StockCheckInWareHouseActivity for coded orders or
 * confirms and runs submitNoCodeItems for no-code orders. An event-bus event closes the screen.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.util.popup.BasePopupWindow;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.zalrobex.langjiu.view.SpaceItemDecoration;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The beans passed in are edited in place: each item's inputBox and inputBar fields hold the
 * user's entries and are read by the summary, the submit checks and the next screen.
 */
public class IWantReceiveGoodsHasQrCodeNewActivity extends BaseActivity {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.tv_cy_num)
    TextView tvCyNum;
    @BindView(R.id.tv_out_num)
    TextView tvOutNum;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    /**
     * Holds the sign-off conclusion text; several branches test whether it contains "整单", so this
     * text doubles as the match/partial-match flag.
     */
    @BindView(R.id.tv_qs_qk)
    TextView tv_qs_qk;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Its tag holds the difference type chosen in the popup (an OrdersInResultDicts) or null when
     * none is chosen; the submit handler reads that tag.
     */
    @BindView(R.id.tv_select_jl)
    CustumBgTextView tv_select_jl;

    /**
     * The label set in initViews also selects the submit path: the click handler compares it with
     * "提交入库", so changing either string changes which branch runs.
     */
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;
    /**
     * Despite the name, this field is the free-text difference remark sent on submit, capped at 50
     * characters in initViews.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ct_code_type)
    CustumBgTextView ctCodeType;
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ctBillType;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;
    @BindView(R.id.nsv)
    NestedScrollView nsv;


    /**
     * Row holding the difference-type selector, visible only while the conclusion is partial
     * match.
     */
    @BindView(R.id.ll_select)
    LinearLayout ll_select;

    /**
     * Header data for the order (number, parties, dates, shipped totals); null if the Intent
     * carried no "receiveGoodsListBean".
     */
    private InPurchaseOrderBean orderBean;
    /**
     * Product lines and the list of difference types; null if the Intent carried no
     * "receiveGoodsBean", in which case no list or summary is built.
     */
    private ConfirmIntoStorageBean confirmBean;

    //单据类型
    private int receiveGoodsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_receive_goods_has_qr_code_new;
    }

    /**
     * The "整单相符" difference type, taken out of the popup list in initViews so it can't be picked
     * by hand and is applied only when every count matches.
     */
    ConfirmIntoStorageBean.OrdersInResultDicts wholeOrderDict = null;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // -1 when the extra is missing; that value, like any value outside 1 to 5, leaves the
        // title unset here.
        receiveGoodsType = getIntent().getIntExtra("receiveGoodsType", -1);


        switch (receiveGoodsType) {
            case 1:
                initTitleBar("采购入库");

                break;
            case 2:
                initTitleBar("调货入库");
                break;
            case 3:
                initTitleBar("采购退货");
                break;
            case 4:
                initTitleBar("借货入库", "无码入库");
                // For one organisation type code the borrowed-goods title is replaced by the
                // return-goods title; both keep the no-code second label.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("还货入库", "无码入库");
                }
                break;
            case 5:
                initTitleBar("领用退货", "无码入库");
                break;
        }

        if (getIntent().getSerializableExtra("receiveGoodsListBean") != null) {
            orderBean = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
        }

        if (getIntent().getSerializableExtra("receiveGoodsBean") != null) {
            confirmBean = (ConfirmIntoStorageBean) getIntent().getSerializableExtra("receiveGoodsBean");
        }

        // Limits the remark to 50 characters.
        etSearch.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(50)});


        if (orderBean != null) {
            tvOrderId.setText(orderBean.getNo());
            // An iscode value of 1 marks a coded order, which goes on to spot-check; any other
            // value is a no-code order submitted from this screen.
            if (orderBean.getIscode() == 1) {
                ctCodeType.setText("有码");
                btnSubmitOrder.setText("下一步：抽查验货");
            } else {
                ctCodeType.setText("无码");
                btnSubmitOrder.setText("提交入库");
            }

            // The bill-type badge is shown only for replacement deliveries.
            if (orderBean.isReplaceDelivery()) {
                ctBillType.setVisibility(View.VISIBLE);
            } else {
                ctBillType.setVisibility(View.GONE);
            }

            tvShipper.setText("发货单位：[" + orderBean.getSellerCode() + "] " + orderBean.getSellerOrgName());
            // Each optional header field falls back to "无" when empty, so a line is never left
            // blank.
            tvDate.setText("发货时间：" + (TextUtils.isEmpty(orderBean.getOutDateStr()) ? "无" : orderBean.getOutDateStr()));
            tv_nc_po_no.setText("订单编号：" + (TextUtils.isEmpty(orderBean.getNcPoNo()) ? "无" : orderBean.getNcPoNo()));
            tvShipperOrder.setText("郎酒发货单：" + (TextUtils.isEmpty(orderBean.getNcOrderNo()) ? "无" : orderBean.getNcOrderNo()));
            tvAccept.setText("收货单位：[" + orderBean.getBuyerCode() + "] " + orderBean.getBuyerOrgName());

            tvEndDate.setText("收货时间：" + (TextUtils.isEmpty(orderBean.getInEndDateStr()) ? "无" : orderBean.getInEndDateStr()));
            tvRemark.setText("备注：" + (TextUtils.isEmpty(orderBean.getRemark()) ? "无" : orderBean.getRemark()));

            // Any dot in the bottle count text gets a space after it before the HTML is rendered.
            Spanned outSpanned = Html.fromHtml("实发总数：<font color=black>" + NumberFormatUtils.formatTwoDecimals(orderBean.getBoxValue(), true) + "件" + ("(" + orderBean.getOutNum() + "瓶)").replace(".", ". ") + "</font>");
            tvOutNum.setText(outSpanned);


            // The purchase order number is hidden in both branches; the shipper order number shows
            // only for the two seller codes tested here.
            if ("0203".equals(orderBean.getSellerCode()) || "0202".equals(orderBean.getSellerCode())) {
                tv_nc_po_no.setVisibility(View.GONE);
                tvShipperOrder.setVisibility(View.VISIBLE);
            } else {
                tv_nc_po_no.setVisibility(View.GONE);
                tvShipperOrder.setVisibility(View.GONE);
            }
        }

        if (confirmBean != null) {

            if (confirmBean.getOrdersInResultDicts() != null && confirmBean.getOrdersInResultDicts().size() > 0) {

                // Finds the first difference type whose name contains "整单相符", keeps it in
                // wholeOrderDict and drops it from the list the popup shows.
                for (ConfirmIntoStorageBean.OrdersInResultDicts dict : confirmBean.getOrdersInResultDicts()) {
                    if (!TextUtils.isEmpty(dict.getName()) && dict.getName().contains("整单相符")) {
                        // Removing inside a for-each loop is only possible because the break right
                        // after ends the iteration before the iterator is used again.
                        confirmBean.getOrdersInResultDicts().remove(dict);
                        wholeOrderDict = dict;
                        break;
                    }

                }


            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // The adapter works on confirmBean's own item list, so field changes made through it
            // are seen by updateSummary and the submit code.
            BaseQuickAdapter adapter = new BaseQuickAdapter<ConfirmIntoStorageBean.ItemsBean, BaseViewHolder>(R.layout.item_input_cp, confirmBean.getItems()) {

                @Override
                protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean.ItemsBean item) {
                    bindItem(helper, item);


                }

                protected void bindItem(BaseViewHolder helper, ConfirmIntoStorageBean.ItemsBean item) {
                    helper.setText(R.id.tv_product_name, "[" + item.getProductId() + "] " + item.getProductName());

                    double proCodeNum = item.getProCodeNum();
                    double boxCodeNum = item.getBoxCodeNum();

                    // Cases are bottles divided by bottles per case, for example 24 bottles at 6
                    // per case gives 4 cases.
                    String proBoxNum = NumberFormatUtils.formatTwoDecimals(proCodeNum / boxCodeNum, true);


                    // Stores the rounded case count on the item; the case-entry error message
                    // shows this value.
                    item.setProBoxNum(Double.valueOf(proBoxNum));

                    Spanned inSpanned = Html.fromHtml("实发：<font color=black>" + proBoxNum + "件" + ("(" + item.getProCodeNum() + "瓶)").replace(".", ". ") + "</font>");
                    helper.setText(R.id.tv_out_num, inSpanned);


                    TextView et_box = helper.getView(R.id.et_box);
                    TextView et_bar = helper.getView(R.id.et_bar);


                    // A negative inputBox means the user hasn't entered anything yet, so the
                    // shipped case count is shown and saved as the default, which later binds then
                    // reuse.
                    if (item.getInputBox() < 0) {
                        et_box.setText(proBoxNum);
                        item.setInputBox(Double.valueOf(proBoxNum));
                    } else {
                        et_box.setText(item.getInputBox() + "");
                    }
                    // Likewise a negative inputBar defaults to the full shipped bottle count.
                    if (item.getInputBar() < 0) {
                        et_bar.setText(item.getProCodeNum() + "");
                        item.setInputBar(item.getProCodeNum());
                    } else {
                        et_bar.setText(item.getInputBar() + "");
                    }

                    // Shipped bottles minus received bottles, for example 24 shipped and 18
                    // received gives 6 bottles, 1 case at 6 per case; at 0 the difference line is
                    // hidden.
                    double cyNumber = item.getProCodeNum() - item.getInputBar();
                    if (cyNumber == 0) {
                        helper.setGone(R.id.tv_cy_count, false);

                    } else {
                        helper.setGone(R.id.tv_cy_count, true);

                        String proBoxNum2 = NumberFormatUtils.formatTwoDecimals(cyNumber / item.getBoxCodeNum(), true);

                        helper.setText(R.id.tv_cy_count, "差异：" + proBoxNum2 + "件 (" + cyNumber + ")瓶 请确认实际情况并选择差异原因");
                    }

                    // Both count fields act as buttons; the clicks reach the item-child listener
                    // below, which opens the input dialogs.
                    helper.addOnClickListener(R.id.et_box);
                    helper.addOnClickListener(R.id.et_bar);
                }
            };


            recyclerView.setAdapter(adapter);

            // Each count edit opens a numeric dialog; valid input updates the item, marks unsaved
            // changes, rebinds that row and refreshes the totals.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {

                ConfirmIntoStorageBean.ItemsBean item = (ConfirmIntoStorageBean.ItemsBean) adapter1.getItem(position);


                switch (view.getId()) {
                    case R.id.et_bar: {
                        DialogUtils.showOkCancelDialog(this, "请输入实收瓶数", "输入瓶数", "", InputType.TYPE_CLASS_NUMBER, (dialog, input) -> {
                            try {
                                if (TextUtils.isEmpty(input.toString())) {
                                    ToastUtils.showShort("请输入实收瓶数");
                                    return;
                                }

                                // A non-numeric or too-large entry throws here; the catch below
                                // only prints it, so the item stays unchanged.
                                int number = Integer.valueOf(input.toString());
                                // Received bottles may not go above shipped bottles; an equal
                                // value is allowed.
                                if (number > item.getProCodeNum()) {
                                    ToastUtils.showShort("不能输入大于实发的瓶数,实发瓶数是(" + item.getProCodeNum() + "瓶)");
                                    return;
                                }

                                // Only set once the input has passed validation, so rejected
                                // entries don't trigger the exit warning.
                                hasUnsavedChanges = true;

                                double d1 = number;
                                double d2 = item.getBoxCodeNum();
                                // The case count is derived from the bottles, for example 15
                                // bottles at 6 per case gives 2.5 cases.
                                String boxCount = NumberFormatUtils.formatTwoDecimals((d1) / d2, true);

                                item.setInputBox(Double.valueOf(boxCount));
                                item.setInputBar(number);


                                dialog.dismiss();
                                adapter1.notifyItemChanged(position);

                                updateSummary();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                        break;
                    }

                    case R.id.et_box: {
                        DialogUtils.showOkCancelDialog(this, "请输入实收件数", "输入件数", "", InputType.TYPE_CLASS_NUMBER, (dialog, input) -> {
                            try {
                                if (TextUtils.isEmpty(input.toString())) {
                                    ToastUtils.showShort("请输入实收件数");
                                    return;
                                }

                                // Cases are parsed as a double, so a fractional case count is
                                // accepted.
                                double boxCount = Double.valueOf(input.toString());
                                double d1 = boxCount;
                                double d2 = item.getBoxCodeNum();

                                // The check is in bottles: 5 cases at 6 per case is 30 bottles,
                                // which is rejected when 24 were shipped, while 4 cases (24
                                // bottles) is accepted.
                                if (d1 * d2 > item.getProCodeNum()) {
                                    ToastUtils.showShort("不能输入大于实发的件数,实发件数是(" + item.getProBoxNum() + "件)");
                                    return;
                                }

                                hasUnsavedChanges = true;

                                item.setInputBox(Double.valueOf(boxCount));
                                // The bottle count is cases times bottles per case cut to an int,
                                // for example 2.3 cases at 5 per case gives 11 bottles.
                                item.setInputBar((int) (boxCount * item.getBoxCodeNum()));


                                dialog.dismiss();
                                adapter1.notifyItemChanged(position);

                                updateSummary();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                    }
                }

            });
        }


        // Runs once at start so the totals and conclusion are set before any edit; items still at
        // -1 count as fully received.
        updateSummary();


        // The click checks that a difference type and, if needed, a remark are present, then
        // branches on the button label.
        btnSubmitOrder.setOnClickListener(new View.OnClickListener() {

            // Confirm action of the plain confirmation dialog; it submits with the chosen type's
            // code as the receive state.
            private void submitFromDialog(ConfirmIntoStorageBean.OrdersInResultDicts selectedDict, String remark, MaterialDialog dialog, DialogAction which) {
                submitNoCodeItems(selectedDict.getCode(), remark);
            }

            private void dismissDialog(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }

            @Override
            public void onClick(View v) {
                String remark = etSearch.getText().toString();

                //选择整单相符的处理
                if (tv_qs_qk.getText().toString().contains("整单")) {
                    // On a whole-order match the removed dictionary entry is used; if the server
                    // sent none, a local one is built with code "1" and remarkRequired 2 so no
                    // remark is demanded.
                    if (wholeOrderDict != null) {
                        tv_select_jl.setTag(wholeOrderDict);
                        remark = wholeOrderDict.getName();
                    } else {
                        ConfirmIntoStorageBean.OrdersInResultDicts tempDict = new ConfirmIntoStorageBean.OrdersInResultDicts();
                        tempDict.setName("整单相符");
                        tempDict.setCode("1");
                        tempDict.setRemarkRequired(2);

                        tv_select_jl.setTag(tempDict);
                        remark = tempDict.getName();
                    }
                } else {
                    // On a partial match a difference type must have been picked in the popup;
                    // otherwise a notice is shown and nothing is submitted.
                    if (tv_select_jl.getTag() == null) {


                        DialogUtils.showOptionDialog(
                                IWantReceiveGoodsHasQrCodeNewActivity.this,
                                "差异类型未选择",
                                "因您的实收产品数和实发产品数量不符，请按实际情况选择“差异类型”",
                                "确定",
                                true
                        );

                        return;
                    }
                }

                ConfirmIntoStorageBean.OrdersInResultDicts selectedDict = (ConfirmIntoStorageBean.OrdersInResultDicts) tv_select_jl.getTag();


                if (selectedDict != null) {

                    // A remarkRequired of 1 forces a non-empty remark; any other value replaces
                    // the typed remark with the type's name.
                    if (selectedDict.getRemarkRequired() == 1) {
                        if (TextUtils.isEmpty(remark)) {

                            DialogUtils.showOptionDialog(
                                    IWantReceiveGoodsHasQrCodeNewActivity.this,
                                    "差异原因未填写",
                                    "因您的签收结论是“部分相符”，请按实际情况填写差异原因",
                                    "确定",
                                    true
                            );

                            return;
                        }
                    } else {
                        remark = selectedDict.getName();
                    }

                    // This path runs only for no-code orders, whose button text was set to "提交入库"
                    // in initViews.
                    if ("提交入库".equals(btnSubmitOrder.getText())) {

                        try {
                            //拣货异常情况处理
                            ResultInfo resultInfo = new ResultInfo();


                            // productList is shared with the first ResultInfo, so products added
                            // below appear under its message.
                            List<String> productList = new ArrayList<>();
                            resultInfo.setProduct(productList);
                            resultInfo.setError("1.以下产品实收数量与实发数量不相符，请确认到货产品数量，并填写好差异原因。");

                            List<ResultInfo> errorList = new ArrayList<>();
                            errorList.add(resultInfo);

                            if (confirmBean != null &&
                                    confirmBean.getItems() != null) {
                                // Lists every product whose received bottles are below shipped
                                // bottles, for example an item with 18 of 24 bottles received.
                                for (ConfirmIntoStorageBean.ItemsBean itemsBean : confirmBean.getItems()) {
                                    if (itemsBean.getInputBar() < itemsBean.getProCodeNum()) {
                                        productList.add("[" + itemsBean.getProductId() + "] " + itemsBean.getProductName());
                                    }
                                }
                            }

                            // With at least one short product, a warning dialog lists them plus a
                            // closing question before allowing submission; otherwise a simple
                            // yes/no confirmation is shown.
                            if (productList.size() > 0) {
                                ResultInfo tempInfo = new ResultInfo();
                                tempInfo.setError("确定忽略以上问题，继续签收吗？");
                                errorList.add(tempInfo);

                                // Copied to an effectively final local because the lambda can't
                                // capture the reassigned remark.
                                String finalRemark = remark;
                                new MaterialDialog.Builder(IWantReceiveGoodsHasQrCodeNewActivity.this)
                                        .a("验货异常确认")
                                        .b("系统检测到你即将签收的单据存在以下问题，请务必检查到货产品，避免签收错误影响你的销售业绩，库存数量，返利等。")
                                        .b(R.color.main_color)
                                        .d(R.color.red)
                                        .a(false)
                                        .b(false)
                                        .c("取消")
                                        .d("签收")
                                        .adapter(buildErrorAdapter(errorList), new LinearLayoutManager(IWantReceiveGoodsHasQrCodeNewActivity.this))
                                        .b((dialog, which) -> submitNoCodeItems(selectedDict.getCode(), finalRemark))
                                        .c();
                            } else {

                                String confirmRemark = remark;
                                showBaseDlg("提示！", "是否确定提交入库?", "确定", "取消")
                                        .a((dialog, which) -> {
                                            submitFromDialog(selectedDict, confirmRemark, dialog, which);
                                        })
                                        .b((dialog, which) -> dismissDialog(dialog, which)).b().show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Coded orders go on to the spot-check screen with the remark, both beans
                        // and the chosen difference type; this screen stays open.
                        Intent intent = new Intent(IWantReceiveGoodsHasQrCodeNewActivity.this, StockCheckInWareHouseActivity.class);
                        intent.putExtra("remark", remark);
                        intent.putExtra("receiveGoodsListBean", orderBean);
                        intent.putExtra("receiveGoodsBean", confirmBean);
                        intent.putExtra("outWarehouseType", 1);
                        intent.putExtra("checkResult", selectedDict);

                        startActivity(intent);
                    }
                }

            }
        });
    }


    /**
     * Set only after a count edit passes validation; it is never cleared here.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * With unsaved edits, back asks for confirmation first; only the continue-exit action calls
     * the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges) {
            showBaseDlg("退出提醒",
                    "你还有未保存的操作，现在退出未保存的操作会丢失，请完成操作后在退出！是否继续退出？", "取消", "继续退出"
            ).a((dialog, which) -> {
                dialog.dismiss();
            }).b((dialog, which) -> {
                super.onBackPressed();
            }).b().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * receiveState is the chosen difference type's code. The remark is URL-encoded as UTF-8, and
     * each product line becomes a NoCodeVo with box "0" and its received bottle count; received
     * cases are summed and formatted to two decimals.
     */
    private void submitNoCodeItems(String receiveState, String remark) {
        try {
            remark = URLEncoder.encode(remark, "UTF-8");

            String code = "";
            String outDate = "";

            if (orderBean != null) {

                code = orderBean.getNo();
                outDate = orderBean.getOutDateStr();
            }

            List<SubmitInStorageParam.NoCodeVo> vos = new ArrayList<>();
            double totalBoxNum = 0;
            if (confirmBean != null && confirmBean.getItems() != null && confirmBean.getItems().size() > 0) {
                for (ConfirmIntoStorageBean.ItemsBean itemsBean : confirmBean.getItems()) {
                    SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();

                    noCodeVo.setProductId(itemsBean.getProductId() + "");
                    // Only bottle counts go into the per-product entries; cases are kept only as
                    // the summed total.
                    noCodeVo.setBox("0");
                    noCodeVo.setBar(TextUtils.isEmpty(itemsBean.getInputBar() + "") ? "0" : itemsBean.getInputBar() + "");

                    vos.add(noCodeVo);

                    totalBoxNum += itemsBean.getInputBox();
                }
            }

            String str = NumberFormatUtils.formatTwoDecimals(totalBoxNum, true);

            // "1" when the conclusion is a whole-order match, otherwise "2".
            String priceIsSame = "2";

            if (tv_qs_qk.getText().toString().contains("整单")) {
                priceIsSame = "1";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 更新列表采购入库数量、差异数量和确认差异类型
     */
    private void updateSummary() {

        if (confirmBean != null &&
                confirmBean.getItems() != null &&
                confirmBean.getItems().size() > 0) {
            double number = 0;//箱
            int count = 0;//瓶

            for (ConfirmIntoStorageBean.ItemsBean item : confirmBean.getItems()) {
                double inputBox;
                if (item.getInputBar() == -1) {
                    inputBox = item.getProCodeNum();
                } else {
                    inputBox = item.getInputBar();
                }
                // count is an int, so the compound assignment truncates each double term.
                count += inputBox;

                if (item.getInputBox() == -1) {
                    String proBoxNum = NumberFormatUtils.formatTwoDecimals((double) item.getProCodeNum() / item.getBoxCodeNum(), true);
                    number += Double.valueOf(proBoxNum);
                } else {
                    number += item.getInputBox();
                }
            }

            Spanned spanned = Html.fromHtml("实收总数：<font color=black>" + NumberFormatUtils.formatTwoDecimals(number, true) + "件(" + count + "瓶)</font>");
            tvInNum.setText(spanned);

            if (orderBean != null) {
                // The conclusion depends only on bottles: a total equal to the order's shipped
                // bottles is a whole-order match, and the difference type, remark and selector are
                // cleared and hidden.
                if (count == orderBean.getOutNum()) {

                    tv_qs_qk.setText("签收结论：整单相符");
                    tvCyNum.setVisibility(View.GONE);
                    ll_select.setVisibility(View.GONE);
                    tv_select_jl.setText("");
                    tv_select_jl.setTag(null);
                    etSearch.setText("");
                    etSearch.setVisibility(View.INVISIBLE);
                } else {

                    // When moving from match to partial, any old selection is cleared so a
                    // difference type must be picked again.
                    if (tv_qs_qk.getText().toString().contains("整单")) {
                        tv_select_jl.setText("");
                        tv_select_jl.setTag(null);
                        etSearch.setText("");
                    }


                    etSearch.setVisibility(View.VISIBLE);
                    tv_qs_qk.setText("签收结论：部分相符");
                    tvCyNum.setVisibility(View.VISIBLE);

                    // Case and bottle differences come from the order header minus the summed
                    // entries, for example 18 shipped and 16 received shows 2 bottles.
                    String proBoxNum = NumberFormatUtils.formatTwoDecimals(orderBean.getBoxValue() - number, true);

                    tvCyNum.setText("差异总数：" + proBoxNum + "件 (" + (orderBean.getOutNum() - count) + "瓶)");

                    ll_select.setVisibility(View.VISIBLE);
                    // The listener is set again on every partial-match refresh; it hides the
                    // keyboard and opens the difference-type popup.
                    tv_select_jl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                KeyboardUtils.hideSoftInput(view);
                                showDictPopup(confirmBean.getOrdersInResultDicts());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Created on first use and reused; popupAdapter is assigned in the popup's initViews.
     */
    BasePopupWindow popupWindow;
    BaseQuickAdapter popupAdapter;
    BasePopupWindow.PopupGravity dialogPopupGravity;

    /*筛选弹窗*/
    private void showDictPopup(List<ConfirmIntoStorageBean.OrdersInResultDicts> dicts) {
        // The popup takes the selector's width at its first opening and keeps it afterwards.
        if (popupWindow == null) {
            int width = tv_select_jl.getWidth();
            popupWindow = new BasePopupWindow(this, R.layout.popu_status_select, width, ViewGroup.LayoutParams.WRAP_CONTENT) {

                @Override
                protected void initViews() {
                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);

                    recyclerView.setLayoutManager(new LinearLayoutManager(IWantReceiveGoodsHasQrCodeNewActivity.this));
                    // The adapter keeps the list passed on first creation, which is confirmBean's
                    // list with the whole-order entry already removed.
                    popupAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean.OrdersInResultDicts, BaseViewHolder>(R.layout.item_textview_line, dicts) {

                        @Override
                        protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean.OrdersInResultDicts item) {
                            bindDict(helper, item);

                        }

                        protected void bindDict(BaseViewHolder helper, ConfirmIntoStorageBean.OrdersInResultDicts item) {
                            helper.setText(R.id.tv, item.getName());

                        }
                    };
                    recyclerView.setAdapter(popupAdapter);
                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();
                    PopupWindow window = getPopupWindow();
                    // A background drawable is set together with outside-touchable so taps outside
                    // the popup can dismiss it.
                    window.setBackgroundDrawable(new ColorDrawable());
                    window.setOutsideTouchable(true);
                }

                @Override
                protected void initData() {

                }
            };
        }

        // The null check skips refreshing and wiring clicks if the adapter hasn't been created
        // yet.
        if (popupAdapter != null) {
            popupAdapter.notifyDataSetChanged();

            // Picking a type stores it as the selector's tag, shows the remark field, closes the
            // popup and scrolls to the bottom so the remark field comes into view.
            popupAdapter.setOnItemClickListener((adapter, view, position) -> {
                ConfirmIntoStorageBean.OrdersInResultDicts dict = (ConfirmIntoStorageBean.OrdersInResultDicts) popupAdapter.getItem(position);
                tv_select_jl.setText(dict.getName());
                tv_select_jl.setTag(dict);

                etSearch.setVisibility(View.VISIBLE);
                popupWindow.getPopupWindow().dismiss();

                nsv.fullScroll(NestedScrollView.FOCUS_DOWN);

            });
        }


        if (dialogPopupGravity == null) {
            dialogPopupGravity = new BasePopupWindow.PopupGravity(288);
        }

        // Calling again while the popup is open doesn't show it a second time.
        if (!popupWindow.getPopupWindow().isShowing()) {
            popupWindow.showAt(tv_select_jl, dialogPopupGravity, 0, 0);
        }

    }

    /**
     * Each ResultInfo shows its message, and when it carries products those are listed in a nested
     * list; the closing question has none, so its nested list is hidden.
     */
    private BaseQuickAdapter buildErrorAdapter(List<ResultInfo> errorList) {
        return new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, errorList) {

            @Override
            protected void convert(BaseViewHolder helper, ResultInfo item) {
                bindInfo(helper, item);

            }

            protected void bindInfo(BaseViewHolder helper, ResultInfo item) {
                ((TextView) helper.getView(R.id.tv)).setText(item.getError());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                if (item.getProduct() != null &&
                        item.getProduct().size() > 0) {

                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new MyLinearLayoutManager(IWantReceiveGoodsHasQrCodeNewActivity.this));

                    // The view tag marks a recycled row that already has its spacing decoration,
                    // so decorations don't pile up on reuse.
                    if (recyclerView.getTag(R.id.recyclerView) == null) {
                        recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                        recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                    }

                    recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {

                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            bindProduct(helper, item);

                        }

                        protected void bindProduct(BaseViewHolder helper, String item) {
                            helper.setText(R.id.tv_barCode, item);
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
    }



    /**
     * A CodeAndDealerInfo event closes this screen; it is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inSuccess(CodeAndDealerInfo event) {
        finish();
    }


    /**
     * Returns true; inSuccess can only receive events while this activity is registered with the
     * bus.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Nothing to load here; all data comes from the Intent in initViews.
     */
    @Override
    protected void initData() {

    }
}

/*
 * Runs a goods-receiving screen for one shipped order. It reads an order header and its
 * per-product lines from the launching intent, shows the shipped counts, and lets the user enter
 * received boxes or bottles for each product. When a product's received bottles differ from its
 * shipped bottles, the row turns red and shows difference entries. Each entry has a reason picked
 * from the order's reason dictionary, a quantity and, for reasons containing "其他", a free-text
 * description. After each received-quantity change, refreshTotals recomputes the received totals
 * and the sign-off conclusion text. That text later decides whether per-item differences are
 * checked on submit and which check status is sent, and submitReceiving posts the counts and
 * differences and then shows a success dialog, a grouped error list or a message.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean42;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ToastHelper;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.devilsen.czxing.compat.ContextCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我要收货有码页面
 */

public class IWantReceiveGoodsHasQrCodeNew42Activity extends BaseActivity {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.ct_code_type)
    CustumBgTextView ctCodeType;
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ctBillType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_out_num)
    TextView tvOutNum;
    @BindView(R.id.tv_in_num)
    TextView tvInNum;
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_cy_num)
    TextView tvCyNum;
    /**
     * Shows the sign-off conclusion written by refreshTotals. Its text is read back by the submit
     * click handler and by submitReceiving, so the wording set in refreshTotals controls both
     * validation and the status that is sent.
     */
    @BindView(R.id.tv_qs_qk)
    TextView tv_qs_qk;
    @BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;


    /**
     * Holds one row per product line of receiveGoods. It stays null when no "receiveGoodsBean"
     * extra was passed, which is why the reason picker checks it before refreshing rows.
     */
    BaseQuickAdapter<ConfirmIntoStorageBean42.ItemsBean, BaseViewHolder> itemAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_select_jl)
    CustumBgTextView tv_select_jl;
    /**
     * Holds the reason picker most recently built by showDiffReasonPicker, so that the picker's
     * item click can dismiss it.
     */
    MaterialDialog reasonDialog;
    ConfirmIntoStorageBean42.OrdersInResultDicts selectedOrderDict = null;
    /**
     * The difference entry whose reason button was tapped last; showDiffReasonPicker writes the
     * picked reason into it. It is only assigned when a reason button is tapped and is never
     * cleared, so it points at the most recent tap.
     */
    ConfirmIntoStorageBean42.ItemsBean.Diff selectedDiff;

    /**
     * Order header from the "receiveGoodsListBean" extra. It supplies the header labels, the
     * shipped bottle total, the order number and update time sent on submit, and the buyer shown
     * on success; when it is null, those parts stay blank.
     */
    private InPurchaseOrderBean purchaseOrder;
    /**
     * Product lines and reason dictionary from the "receiveGoodsBean" extra. Its ItemsBean objects
     * are edited in place by the row handlers and read back by refreshTotals and submitReceiving.
     */
    private ConfirmIntoStorageBean42 receiveGoods;


    /**
     * Set once from the header's outNum and compared with the received bottle total in
     * refreshTotals. It stays 0 when no header was passed.
     */
    private int totalOutBottles;//总出库瓶数
    private double totalInBoxes;//总入库件数
    private int totalInBottles;//总入库瓶数

    /**
     * Read from the "receiveGoodsType" extra, with -1 when it is missing. It only chooses the
     * title in initViews, and a value outside 1 to 5 sets no title here.
     */
    private int receiveType;

    /**
     * Raised by every accepted edit of a received quantity or a difference value, and read by
     * onBackPressed to ask before leaving. Nothing resets it, so after one edit every back press
     * asks.
     */
    private boolean dataChanged = false;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_receive_goods_has_qr_code_new;
    }

    @Override
    protected void initData() {

    }

    /**
     * Closes the screen whenever a CodeAndDealerInfo event is posted on the event bus; delivery
     * happens on the main thread and the event's content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inSuccess(CodeAndDealerInfo info) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {

        // The difference-count line and the selection bar start hidden, and nothing in this class
        // shows them again.
        tvCyNum.setVisibility(View.GONE);
        ll_select.setVisibility(View.GONE);
        //判断标题
        receiveType = getIntent().getIntExtra("receiveGoodsType", -1);
        // Picks the title from the launch type: 1 purchase receipt, 2 transfer receipt, 3 purchase
        // return, 4 borrowed-goods receipt and 5 requisition return. Types 4 and 5 also pass a
        // second title text.
        switch (receiveType) {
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
                //借货入库
                initTitleBar("借货入库", "无码入库");
                // For type 4, a user whose stored orgType is "43" gets initTitleBar called again
                // with the return-goods title.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType()))
                    initTitleBar("还货入库", "无码入库");
                break;
            case 5:
                //领用退货
                initTitleBar("领用退货", "无码入库");
                break;
        }
        // Each extra is read only when present. With neither extra, the header and the list stay
        // empty and a submit sends no products.
        if (getIntent().getSerializableExtra("receiveGoodsListBean") != null)
            purchaseOrder = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
        if (getIntent().getSerializableExtra("receiveGoodsBean") != null)
            receiveGoods = (ConfirmIntoStorageBean42) getIntent().getSerializableExtra("receiveGoodsBean");
        //初始化控件内容
        etSearch.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(50)});
        //订单号
        if (purchaseOrder != null) {
            tvOrderId.setText(purchaseOrder.getNo());
            // The code-type tag follows iscode: a value of 1 marks the order as coded, and any
            // other value marks it as uncoded.
            if (purchaseOrder.getIscode() == 1) {
                ctCodeType.setText("有码");
                btnSubmitOrder.setText("下一步：抽查验货");
            } else {
                ctCodeType.setText("无码");
                btnSubmitOrder.setText("提交入库");
            }
            btnSubmitOrder.setText("提交入库");
            // The bill-type tag is shown only for replacement-delivery orders.
            if (purchaseOrder.isReplaceDelivery()) {
                ctBillType.setVisibility(View.VISIBLE);
            } else {
                ctBillType.setVisibility(View.GONE);
            }
            //发货单位
            tvShipper.setText("发货单位：[" + purchaseOrder.getSellerCode() + "] " + purchaseOrder.getSellerOrgName());
            //发货时间
            tvDate.setText("发货时间：" + (TextUtils.isEmpty(purchaseOrder.getOutDateStr()) ? "无" : purchaseOrder.getOutDateStr()));
            // Empty values in these header lines are shown as "无".
            tv_nc_po_no.setText("订单编号：" + (TextUtils.isEmpty(purchaseOrder.getNcPoNo()) ? "无" : purchaseOrder.getNcPoNo()));
            tvShipperOrder.setText("青山发货单：" + (TextUtils.isEmpty(purchaseOrder.getNcOrderNo()) ? "无" : purchaseOrder.getNcOrderNo()));
            //收货单位
            tvAccept.setText("收货单位：[" + purchaseOrder.getBuyerCode() + "] " + purchaseOrder.getBuyerOrgName());
            tvEndDate.setText("收货时间：" + (TextUtils.isEmpty(purchaseOrder.getInEndDateStr()) ? "无" : purchaseOrder.getInEndDateStr()));

            tvRemark.setText("备注：" + (TextUtils.isEmpty(purchaseOrder.getRemark()) ? "无" : purchaseOrder.getRemark()));
            //显示出库总数
            Spanned spanned = Html.fromHtml("实发总数：<font color=black>" + NumberFormatUtils.formatTwoDecimals(purchaseOrder.getBoxValue(), true) + "件" + ("(" + purchaseOrder.getOutNum() + "瓶)").replace(".", ". ") + "</font>");
            // The shipped total shows boxes formatted to two decimals followed by the bottle
            // count, with the numbers drawn in black through the font tag.
            tvOutNum.setText(spanned);
            // Only the header's outNum feeds totalOutBottles; the per-item shipped counts are not
            // summed for it.
            totalOutBottles = purchaseOrder.getOutNum();
            // The shipper delivery-note line is shown only when the seller code is "0203" or
            // "0202". The order-number line is hidden in both branches.
            if ("0203".equals(purchaseOrder.getSellerCode()) || "0202".equals(purchaseOrder.getSellerCode())) {
                tv_nc_po_no.setVisibility(View.GONE);
                tvShipperOrder.setVisibility(View.VISIBLE);
            } else {
                tv_nc_po_no.setVisibility(View.GONE);
                tvShipperOrder.setVisibility(View.GONE);
            }
        }

        if (receiveGoods != null) {

            if (receiveGoods.getItems() != null && receiveGoods.getItems().size() > 0) {
                for (ConfirmIntoStorageBean42.ItemsBean itemsBean : receiveGoods.getItems()) {
                    // Prepares each item before the adapter sees it. outNum becomes the shipped
                    // bottle count proCodeNum, and boxValue becomes proCodeNum divided by bottles
                    // per box, passed through formatTwoDecimals and parsed back; for example, 24
                    // bottles at 6 per box gives 4.0 boxes.
                    double value = (itemsBean.getProCodeNum() / (double) itemsBean.getBoxCodeNum());
                    itemsBean.setBoxValue(Double.valueOf(NumberFormatUtils.formatTwoDecimals(value, true)));
                    itemsBean.setOutNum(itemsBean.getProCodeNum());

                }
            }
            // Rows are built on the ItemsBean objects of receiveGoods.getItems(). The changes the
            // handlers make to those objects are what refreshTotals and submitReceiving later
            // read.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            itemAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean42.ItemsBean, BaseViewHolder>(R.layout.item_input_cp40, receiveGoods.getItems()) {
                @Override
                protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean42.ItemsBean items) {
                    bindItem(helper, items);
                }

                // Binds one product row and also normalises its state. Unset inputs are seeded
                // from the shipped values, and the difference list is cleared or seeded depending
                // on whether received bottles match shipped bottles. Because binding changes the
                // item, every notifyItemChanged on a row re-applies these rules.
                protected void bindItem(BaseViewHolder helper, ConfirmIntoStorageBean42.ItemsBean items) {
                    helper.setText(R.id.tv_product_name, "[" + items.getProductId() + "] " + items.getProductName());
                    Spanned spanned = Html.fromHtml("实发：<font color=black>" + items.getBoxValue() + "件" + ("(" + items.getProCodeNum() + "瓶)").replace(".", ". ") + "</font>");
                    helper.setText(R.id.tv_out_num, spanned);
                    CustumBgTextView et_box = helper.getView(R.id.et_box);
                    CustumBgTextView et_bar = helper.getView(R.id.et_bar);
                    TextView tv_sf = helper.getView(R.id.tv_sf);
                    TextView tv_box = helper.getView(R.id.tv_box);
                    TextView tv_bar = helper.getView(R.id.tv_bar);

                    // A negative inputBox means nothing has been entered yet. The shipped box
                    // value is then both shown and stored, so later reads see a real number.
                    if (items.getInputBox() < 0) {
                        et_box.setText("" + items.getBoxValue());
                        items.setInputBox(items.getBoxValue());
                    } else {
                        et_box.setText("" + items.getInputBox());
                    }
                    // Bottles are seeded the same way from outNum.
                    if (items.getInputBar() < 0) {
                        et_bar.setText("" + items.getOutNum());
                        items.setInputBar(items.getOutNum());
                    } else {
                        et_bar.setText("" + items.getInputBar());
                    }

                    // A row counts as matching on bottles alone. Equal counts hide the difference
                    // section and discard any difference entries, which is how confirming a full
                    // receipt in the box or bottle dialogs drops earlier differences.
                    if (items.getOutNum() - items.getInputBar() == 0) {
                        helper.setGone(R.id.ll_bom, false);
                        items.setListDiff(null);

                        tv_sf.setTextColor(getResources().getColor(R.color.light_gray_9));
                        tv_box.setTextColor(getResources().getColor(R.color.light_gray_9));
                        tv_bar.setTextColor(getResources().getColor(R.color.light_gray_9));

                        et_box.setCTextColor(getResources().getColor(R.color.black));
                        et_bar.setCTextColor(getResources().getColor(R.color.black));
                        et_box.setStrokeColor(getResources().getColor(R.color.light_gray_9));
                        et_bar.setStrokeColor(getResources().getColor(R.color.light_gray_9));
                    } else {

                        // A mismatch paints the three labels and both value boxes red and shows
                        // the difference section.
                        tv_sf.setTextColor(getResources().getColor(R.color.col_FF3333));
                        tv_box.setTextColor(getResources().getColor(R.color.col_FF3333));
                        tv_bar.setTextColor(getResources().getColor(R.color.col_FF3333));
                        et_box.setCTextColor(getResources().getColor(R.color.col_FF3333));
                        et_bar.setCTextColor(getResources().getColor(R.color.col_FF3333));
                        et_box.setStrokeColor(getResources().getColor(R.color.col_FF3333));
                        et_bar.setStrokeColor(getResources().getColor(R.color.col_FF3333));
                        helper.setGone(R.id.ll_bom, true);
                        // A mismatched row always ends up with at least one entry: a null or empty
                        // list is replaced by one blank Diff built from the item's oid as text,
                        // ready to be filled in.
                        if (items.getListDiff() == null || items.getListDiff().size() == 0) {
                            List<ConfirmIntoStorageBean42.ItemsBean.Diff> list = new ArrayList<>();
                            list.add(new ConfirmIntoStorageBean42.ItemsBean.Diff(String.valueOf(items.getOid())));
                            items.setListDiff(list);
                        }
                    }

                    RecyclerView rv_item = helper.getView(R.id.rv_add);
                    rv_item.setLayoutManager(new LinearLayoutManager(IWantReceiveGoodsHasQrCodeNew42Activity.this));
                    // Views are recycled between rows, so the tag marks a RecyclerView that
                    // already has its spacing decoration. Without the tag, each rebind would add
                    // another decoration and the gaps would keep growing.
                    if (rv_item.getTag(R.id.rv_add) == null) {
                        rv_item.addItemDecoration(new SpaceItemDecoration(-1, 5));
                        rv_item.setTag(R.id.rv_add, Boolean.TRUE);
                    }

                    // A new adapter is created on every bind over the item's difference list. The
                    // Diff objects it shows are the ones stored in the item, so setters called
                    // from its handlers change the item directly.
                    BaseQuickAdapter diffAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean42.ItemsBean.Diff, BaseViewHolder>(R.layout.item_diff_cp40, items.getListDiff()) {

                        @Override
                        protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean42.ItemsBean.Diff item) {
                            bindDiff(helper, item);
                        }

                        // Renders one difference entry. A value of -1 in diffBot or diffBox means
                        // not yet entered and shows an empty field.
                        protected void bindDiff(BaseViewHolder helper, ConfirmIntoStorageBean42.ItemsBean.Diff item) {
                            if (item != null) {
                                // Entries are labelled from 1 by adapter position, so the second
                                // entry reads as difference type 2.
                                helper.setText(R.id.tv_diff_type, "差异类型" + (helper.getAdapterPosition() + 1) + "：");
                                // The separator line is hidden under the last entry only.
                                if (helper.getAdapterPosition() == getData().size() - 1) {
                                    helper.setGone(R.id.tv_x_line, false);
                                } else {
                                    helper.setGone(R.id.tv_x_line, true);
                                }
                                // The first entry has no delete button, so a mismatched row can
                                // never be emptied through this list.
                                if (helper.getAdapterPosition() == 0) {
                                    helper.setGone(R.id.tv_delete, false);
                                } else {
                                    helper.setGone(R.id.tv_delete, true);
                                }
                                // Child taps registered here are routed to the listener set on
                                // diffAdapter below, together with the entry's position.
                                helper.addOnClickListener(R.id.tv_delete);
                                TextView et_diff_box = helper.getView(R.id.et_diff_box);
                                TextView et_diff_bar = helper.getView(R.id.et_diff_bar);


                                TextView et_diff_desc = helper.getView(R.id.et_diff_desc);
                                // The description field is hidden by default and is shown only
                                // when the chosen reason name contains "其他". The same rule is
                                // checked again when adding an entry and when submitting.
                                et_diff_desc.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(item.getDiffDescr())) {
                                    et_diff_desc.setText("");
                                } else {
                                    et_diff_desc.setText(item.getDiffDescr());
                                }
                                if (item.getDiffBot() == -1) {
                                    et_diff_bar.setText("");
                                } else {
                                    et_diff_bar.setText("" + item.getDiffBot());
                                }
                                if (item.getDiffBox() == -1) {
                                    et_diff_box.setText("");
                                } else {
                                    et_diff_box.setText("" + item.getDiffBox());
                                }
                                // Taps on the quantity, reason and description fields open dialogs
                                // instead of editing in place.
                                helper.addOnClickListener(R.id.et_diff_box);
                                helper.addOnClickListener(R.id.et_diff_bar);
                                helper.addOnClickListener(R.id.tv_select_jl_item);
                                helper.addOnClickListener(R.id.et_diff_desc);

                                if (!TextUtils.isEmpty(item.getDiffName())) {
                                    helper.setText(R.id.tv_select_jl_item, item.getDiffName());
                                    if (item.getDiffName().contains("其他")) {
                                        et_diff_desc.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }

                    };

                    // Handles taps inside one difference entry. item is the entry at the tapped
                    // position, and items, captured from the enclosing bind, supplies bottles per
                    // box for the conversions.
                    diffAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            ConfirmIntoStorageBean42.ItemsBean.Diff item = (ConfirmIntoStorageBean42.ItemsBean.Diff) diffAdapter.getItem(position);
                            switch (view.getId()) {
                                case R.id.tv_delete:
                                    // Deletion asks first. The handler given to a removes the
                                    // entry at that position, and the one given to b only closes
                                    // the dialog. Removing an entry neither sets dataChanged nor
                                    // refreshes totals.
                                    showBaseDlg("提示！", "确认删除该差异？", "确定", "取消").a((dialog, which) -> {
                                        adapter.remove(position);
                                    }).b((dialog, which) -> {
                                        dialog.dismiss();
                                    }).b().show();
                                    break;
                                case R.id.tv_select_jl_item:
                                    // Remembers which entry the picker should fill, then opens the
                                    // picker over the order's reason dictionary.
                                    selectedDiff = item;
                                    showDiffReasonPicker(receiveGoods.getOrdersInResultDicts());
                                    break;
                                case R.id.et_diff_box:
                                    DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "请输入差异件数", "输入件数", "", InputType.TYPE_CLASS_NUMBER, (dialog, input) -> {
                                        try {
                                            // Empty input keeps the dialog open with a hint. Text
                                            // that fails to parse throws, is caught below, and
                                            // also leaves the dialog open with nothing stored.
                                            if (TextUtils.isEmpty(input.toString())) {
                                                ToastHelper.show("请输入差异件数");
                                                return;
                                            }
                                            double diffBox = Double.valueOf(input.toString());
                                            // Only positive values are accepted; zero shows a hint
                                            // and changes nothing.
                                            if (diffBox > 0) {
                                                dataChanged = true;
                                                item.setDiffBox(diffBox);
                                                // Bottles derived from a box difference are
                                                // truncated by the int cast: 1.5 boxes at 6 per box
                                                // gives 9, while 0.9 boxes gives 5.4 and therefore
                                                // 5.
                                                int barValue = (int) (diffBox * items.getBoxCodeNum());
                                                try {
                                                    item.setDiffBot(barValue);
                                                    dialog.dismiss();
                                                    // Only this entry is redrawn. The product row and
                                                    // the totals stay as they are, because differences
                                                    // do not change the received counts.
                                                    diffAdapter.notifyItemChanged(position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastHelper.show("请输入大于0的差异件数");
                                                return;
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    });
                                    break;
                                case R.id.et_diff_bar:
                                    DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "请输入差异瓶数", "输入瓶数", "", InputType.TYPE_CLASS_NUMBER, (dialog, input) -> {
                                        try {
                                            if (TextUtils.isEmpty(input.toString())) {
                                                ToastHelper.show("请输入差异瓶数");
                                                return;
                                            }
                                            // A bottle difference is converted to boxes through
                                            // formatTwoDecimals, so 9 bottles at 6 per box gives
                                            // 1.5 boxes, while the bottle count itself is kept
                                            // exactly.
                                            int diffBar = Integer.valueOf(input.toString());
                                            if (diffBar > 0) {
                                                dataChanged = true;
                                                double boxValue = diffBar / (double) items.getBoxCodeNum();
                                                try {
                                                    item.setDiffBox(Double.valueOf(NumberFormatUtils.formatTwoDecimals(boxValue, true)));
                                                    item.setDiffBot(diffBar);
                                                    dialog.dismiss();
                                                    diffAdapter.notifyItemChanged(position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastHelper.show("请输入大于0的差异件数");
                                                return;
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    });
                                    break;
                                case R.id.et_diff_desc:
                                    DialogUtils.showOkCancelDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "请输入差异原因", "输入差异原因", "", InputType.TYPE_CLASS_TEXT, (dialog, input) -> {
                                        try {
                                            // The description must be non-empty and is stored
                                            // exactly as typed.
                                            if (TextUtils.isEmpty(input.toString())) {
                                                ToastHelper.show("请输入差异原因");
                                                return;
                                            }
                                            dataChanged = true;
                                            item.setDiffDescr(input.toString());
                                            dialog.dismiss();
                                            diffAdapter.notifyItemChanged(position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    });
                                    break;
                            }
                        }
                    });
                    // Attaches the freshly built adapter. Because of this, the entries always
                    // reflect the item's current list after any row refresh.
                    rv_item.setAdapter(diffAdapter);
                    // These row-level taps go to the item adapter's child-click listener set
                    // below.
                    helper.addOnClickListener(R.id.et_box);
                    helper.addOnClickListener(R.id.et_bar);
                    helper.addOnClickListener(R.id.tv_add);
                }
            };
            recyclerView.setAdapter(itemAdapter);
            // Handles taps on a product row's received-box, received-bottle and add-difference
            // controls. item is the ItemsBean at the tapped position.
            itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ConfirmIntoStorageBean42.ItemsBean item = itemAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.et_box:

                        // Opens a numeric dialog for received boxes. As with the difference
                        // dialogs, empty or unparsable input leaves the dialog open and stores
                        // nothing.
                        DialogUtils.showOkCancelDialog(this, "请输入实收件数", "输入件数", "", InputType.TYPE_CLASS_NUMBER, (dialog, input) -> {
                            try {
                                if (TextUtils.isEmpty(input.toString())) {
                                    ToastHelper.show("请输入实收件数");
                                    return;
                                }
                                double boxValue = Double.valueOf(input.toString());
                                // Received boxes may not exceed the shipped box value, although an
                                // equal value is allowed.
                                if (boxValue > item.getBoxValue()) {
                                    ToastHelper.show("不能输入大于实发的件数,实发件数是(" + item.getBoxValue() + "件)");
                                    return;
                                }
                                // Entering exactly the shipped boxes while difference entries
                                // exist asks for confirmation, because the rebind will drop those
                                // entries. Confirming stores the shipped boxes and shipped
                                // bottles, then redraws the row and the totals. Cancelling stores
                                // nothing, since the input dialog was already dismissed.
                                if (boxValue == item.getBoxValue()) {
                                    if (item.getListDiff() != null && item.getListDiff().size() > 0) {
                                        dialog.dismiss();
                                        showBaseDlg("提示！", "修改后实收数量=实发数量，差异情况将不可保存，是否确认？", "确定", "取消").a((dialog1, which) -> {
                                            dataChanged = true;
                                            //刷新后原先差异会被移除
                                            item.setInputBox(boxValue);
                                            double value = (double) item.getBoxCodeNum();
                                            item.setInputBar(item.getOutNum());
                                            itemAdapter.notifyItemChanged(position);
                                            refreshTotals();
                                        }).b((dialog1, which) -> {
                                            dialog1.dismiss();
                                        }).b().show();
                                        return;
                                    }
                                }

                                // A value below the shipped boxes, or an equal value on a row with
                                // no differences, is stored directly.
                                dataChanged = true;
                                item.setInputBox(boxValue);
                                // Bottles derived from boxes are truncated by the int cast. For
                                // example, 11 bottles at 6 per box shows 1.83 boxes, and 1.83 × 6
                                // = 10.98 gives 10 bottles. Entering the full shipped box count
                                // takes the shipped bottle count directly.
                                int barValue = boxValue == item.getBoxValue() ? item.getOutNum() : (int) (boxValue * item.getBoxCodeNum());
                                try {
                                    item.setInputBar(barValue);
                                    dialog.dismiss();
                                    // Redrawing the row re-runs bindItem, which greys or reddens
                                    // it and clears or seeds its differences. refreshTotals then
                                    // updates the totals and the conclusion.
                                    itemAdapter.notifyItemChanged(position);
                                    refreshTotals();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                        break;
                    case R.id.et_bar:

                        DialogUtils.showOkCancelDialog(this, "请输入实收瓶数", "输入瓶数", "", InputType.TYPE_CLASS_NUMBER, (dialog, input) -> {
                            try {
                                if (TextUtils.isEmpty(input.toString())) {
                                    ToastHelper.show("请输入实收瓶数");
                                    return;
                                }
                                int barValue = Integer.valueOf(input.toString());
                                // Received bottles are capped at the shipped bottles.
                                if (barValue > item.getOutNum()) {
                                    ToastHelper.show("不能输入大于实发的瓶数,实发瓶数是(" + item.getOutNum() + "瓶)");
                                    return;
                                }
                                // Uses the same confirmation as the box dialog when the entry
                                // equals the shipped count and differences exist. Here, boxes are
                                // recomputed from the bottles instead of being copied from
                                // boxValue.
                                if (barValue == item.getOutNum()) {
                                    if (item.getListDiff() != null && item.getListDiff().size() > 0) {
                                        dialog.dismiss();
                                        showBaseDlg("提示！", "修改后实收数量=实发数量，差异情况将不可保存，是否确认？", "确定", "取消").a((dialog1, which) -> {
                                            dataChanged = true;
                                            //刷新后原先差异会被移除
                                            double value = barValue / (double) item.getBoxCodeNum();
                                            item.setInputBox(Double.valueOf(NumberFormatUtils.formatTwoDecimals(value, true)));
                                            item.setInputBar(barValue);
                                            itemAdapter.notifyItemChanged(position);
                                            refreshTotals();
                                        }).b((dialog1, which) -> {
                                            dialog1.dismiss();
                                        }).b().show();
                                        return;
                                    }
                                }

                                dataChanged = true;
                                // Boxes are derived from bottles through formatTwoDecimals; for
                                // example, 3 bottles at 6 per box gives 0.5 boxes.
                                double boxValue = barValue / (double) item.getBoxCodeNum();
                                try {
                                    item.setInputBox(Double.valueOf(NumberFormatUtils.formatTwoDecimals(boxValue, true)));
                                    item.setInputBar(barValue);
                                    dialog.dismiss();
                                    itemAdapter.notifyItemChanged(position);
                                    refreshTotals();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                        break;
                    case R.id.tv_add:
                        // A new entry is allowed only when the last one has a reason, a box
                        // difference and, for a reason containing "其他", a description. Only the
                        // last entry is checked.
                        List<ConfirmIntoStorageBean42.ItemsBean.Diff> listDiff = item.getListDiff();
                        if (listDiff != null && listDiff.size() > 0) {
                            //上一条差异未填完时不允许新增
                            ConfirmIntoStorageBean42.ItemsBean.Diff diff = listDiff.get(listDiff.size() - 1);
                            if (diff != null) {
                                if (TextUtils.isEmpty(diff.getDiffName())) {
                                    ToastHelper.show("请先填写完再新增差异！");
                                    return;
                                }
                                if (diff.getDiffBox() == -1) {
                                    ToastHelper.show("请先填写完再新增差异！");
                                    return;
                                }
                                if (diff.getDiffName().contains("其他") && TextUtils.isEmpty(diff.getDiffDescr())) {
                                    ToastHelper.show("请先填写完再新增差异！");
                                    return;
                                }
                            }
                            // The new blank entry carries the item's oid as text, like the entry
                            // seeded in bindItem, and appears when the row rebinds.
                            listDiff.add(new ConfirmIntoStorageBean42.ItemsBean.Diff(String.valueOf(item.getOid())));
                            itemAdapter.notifyItemChanged(position);
                        } else {
                            // When there is no list yet, a list with one entry is created.
                            List<ConfirmIntoStorageBean42.ItemsBean.Diff> list = new ArrayList<>();
                            list.add(new ConfirmIntoStorageBean42.ItemsBean.Diff(String.valueOf(item.getOid())));
                            item.setListDiff(list);
                            itemAdapter.notifyItemChanged(position);
                        }

                        break;
                }
            });
        }

        // Computes the first totals and conclusion before the submit button gets its handler. Any
        // item whose inputs are still -1 is counted at its shipped values.
        refreshTotals();
        btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the conclusion reads as a whole-order match, meaning its text contains
                // "整单", the per-item difference checks are skipped and submission goes straight to
                // confirmation.
                if (!tv_qs_qk.getText().toString().contains("整单")) {
                    if (receiveGoods != null && receiveGoods.getItems() != null && receiveGoods.getItems().size() > 0) {
                        for (ConfirmIntoStorageBean42.ItemsBean item : receiveGoods.getItems()) {
                            // The number of missing bottles for this item. For example, 12 shipped
                            // and 9 received gives 3, and the entries' diffBot values must add up
                            // to exactly that.
                            double diffBar = item.getOutNum() - item.getInputBar();
                            if (diffBar != 0) {
                                List<ConfirmIntoStorageBean42.ItemsBean.Diff> listDiff = item.getListDiff();
                                if (listDiff != null && listDiff.size() > 0) {
                                    int diffCountSum = 0;
                                    // Checking stops at the first incomplete entry of the first
                                    // mismatched item, showing one dialog and aborting the submit.
                                    for (ConfirmIntoStorageBean42.ItemsBean.Diff diff : listDiff) {
                                        //未选择差异类型时不允许提交，并给与弹窗提示
                                        if (TextUtils.isEmpty(diff.getDiffName())) {
                                            DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "差异类型未选择", "【" + item.getProductId() + "】" + item.getProductName() + "，因您的实收产品数和实发产品数量不符，请按实际情况选择“差异类型”", "确定", true);
                                            return;
                                        }
                                        //不允许未填写差异数量情况下提交操作
                                        if (diff.getDiffBot() == -1) {
                                            DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "差异数量未填写", "【" + item.getProductId() + "】" + item.getProductName() + "，因您的实收产品数和实发产品数量不符，请按实际情况填写差异数量", "确定", true);
                                            return;
                                        }
                                        //在差异原因选择其他情况下不允许未填写差异原因直接提交
                                        if (diff.getDiffName().contains("其他")) {
                                            if (TextUtils.isEmpty(diff.getDiffDescr())) {
                                                DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "差异原因未填写", "【" + item.getProductId() + "】" + item.getProductName() + "，因您选择的差异类型是其他，请按实际情况填写差异原因", "确定", true);
                                                return;
                                            }
                                        }
                                        // Only bottle differences are summed; box differences are
                                        // never compared.
                                        diffCountSum += diff.getDiffBot();

                                    }
                                    //差异数量之和须等于实发与实收之差，否则弹窗提示
                                    if (diffCountSum != diffBar) {
                                        // With 3 missing bottles, entries of 2 and 1 pass, while
                                        // entries of 2 and 2, or a single 2, stop the submission
                                        // here.
                                        DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "", "【" + item.getProductId() + "】" + item.getProductName() + "，实收数量与差异数量之和不等于实发数量，请检查修改！", "确定", true);
                                        return;
                                    }
                                } else {
                                    // A mismatched item with no entries at all also blocks the
                                    // submit.
                                    DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "【" + item.getProductId() + "】" + item.getProductName() + "差异类型未添加,实收数量与差异数量之和不等于实发数量，请检查修改！", "", "确定", true);
                                    return;
                                }
                            }

                        }
                    }
                }


                // Every path that passes validation asks once more before calling submitReceiving.
                showBaseDlg("提示！", "是否确定提交入库?", "确定", "取消").a((dialog, which) -> {
                    submitReceiving();
                }).b((dialog, which) -> {
                    dialog.dismiss();
                }).b().show();
            }
        });

    }


    /**
     * 提交入库
     */
    private void submitReceiving() {
        // Builds and sends the receipt: one product entry per item with its received bottles, the
        // difference entries of all items in one list, and a check status taken from the
        // conclusion text. Any exception thrown while building is caught and printed, and no
        // message is shown to the user.
        try {
            String orderNo = null;
            String updateTime = null;
            // updateTimeString prefers the header's updateTime and falls back to createDateStr.
            if (purchaseOrder != null) {
                orderNo = purchaseOrder.getNo();
                if (!TextUtils.isEmpty(purchaseOrder.getUpdateTime())) {
                    updateTime = purchaseOrder.getUpdateTime();
                } else {
                    updateTime = purchaseOrder.getCreateDateStr();
                }
                if (TextUtils.isEmpty(purchaseOrder.getUpdateTime()) && TextUtils.isEmpty(purchaseOrder.getCreateDateStr())) {
                    updateTime = TimeUtils.millis2String(Long.valueOf(updateTime));
                }
            }
            double boxCount = 0;
            List<SubmitInStorageParam.NoCodeVo> list = new ArrayList<>();
            List<ConfirmIntoStorageBean42.ItemsBean.Diff> listDiff = new ArrayList<>();
            if (this.receiveGoods != null && this.receiveGoods.getItems() != null && this.receiveGoods.getItems().size() > 0) {
                for (ConfirmIntoStorageBean42.ItemsBean item : this.receiveGoods.getItems()) {
                    // Box is always sent as "0", and the received amount travels in bar as the
                    // item's inputBar.
                    SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();
                    noCodeVo.setProductId("" + item.getProductId());
                    noCodeVo.setBox("0");
                    noCodeVo.setBar("" + (TextUtils.isEmpty("" + item.getInputBar()) ? "0" : ("" + item.getInputBar())));
                    list.add(noCodeVo);

                    // boxCount sums received boxes for the success dialog only; it is not part of
                    // the request.
                    boxCount += item.getInputBox();
                    if (item.getListDiff() != null && item.getListDiff().size() > 0) {
                        // Entries from every item are sent together in item order. Each entry was
                        // created with its own item's oid.
                        listDiff.addAll(item.getListDiff());
                    }
                }
            }

            String boxCountFormat = NumberFormatUtils.formatTwoDecimals(boxCount, true);
            //验货状态
            int checkStatus = 2;

            // checkStatus is 1 for a whole-order match and 2 otherwise, using the same text test
            // as the submit handler.
            if (tv_qs_qk.getText().toString().contains("整单")) {
                checkStatus = 1;
            }

            // The request carries orderNo, updateTimeString, proList as JSON, inExpStatus, and
            // listDiff as JSON URL-encoded in UTF-8, and shows a progress label while it runs.
            Kalle.b("https://m.trade-portal.example/precision/app/receiving/submitAllInStorageNew")
                    .a("orderNo", orderNo)
                    .a("updateTimeString", updateTime)
                    .a("proList", JSON.toJSONString(list))
                    .a("inExpStatus", checkStatus)
                    .a("listDiff", URLEncoder.encode(JSON.toJSONString(listDiff), "UTF-8"))
                    .a(this)
                    .a(new ResponseCallback<CodeAndDealerInfo>(this, "正在提交...", false) {
                        @Override
                        public void onResponse(SimpleResponse<CodeAndDealerInfo, String> response) {
                            // When response.d() is true, a b() value of 1 shows the success dialog
                            // with e() and the local box total. A value of 3 turns e()'s result
                            // map into a list for showErrorDialog, and any other value shows
                            // nothing.
                            if (response.d()) {
                                //1：成功
                                if (response.b() == 1) {
                                    showSuccessDialog(response.e(), boxCountFormat);
                                } else if (response.b() == 3) {
                                    if (response.e() != null) {
                                        String tubiaokey = response.e().getTubiaokey();
                                        String errorinfo = response.e().getErrorinfo();
                                        String resultInfo = response.e().getResultInfo();
                                        List<ResultInfo> thirdList = new ArrayList<>();

                                        if (!TextUtils.isEmpty(resultInfo)) {
                                            Gson gson = new Gson();
                                            // resultInfo is JSON whose keys are error texts. Gson
                                            // reads a JSON array value as an ArrayList, so such
                                            // values become the product list, while other value
                                            // types leave the list empty.
                                            Map map = gson.fromJson(resultInfo, Map.class);

                                            //获取所有的key
                                            Set keys = map.keySet();
                                            for (Object key : keys) {
                                                ResultInfo info = new ResultInfo();
                                                info.setError(key.toString());
                                                if (map.get(key) != null && map.get(key) instanceof ArrayList) {
                                                    info.setProduct((List<String>) map.get(key));
                                                }
                                                thirdList.add(info);
                                            }
                                        }
                                        showErrorDialog(tubiaokey, errorinfo, thirdList);
                                    }
                                }
                            } else if (response.f() != null && response.f().contains("网络")) {
                                DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "无法连接服务器", "无法连接到服务器，请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                            } else {
                                DialogUtils.showOptionDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "提示", response.f(), "确定", true);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 错误弹框显示
     */
    private void showErrorDialog(String tubiaokey, String errorinfo, List<ResultInfo> resultInfo) {

        // Shows a dialog titled with tubiaokey and errorinfo that lists each error numbered from
        // 1, with the affected products listed under it when there are any.
        DialogUtils.showQuickAdapterDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, tubiaokey, errorinfo,
                new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, resultInfo) {
                    @Override
                    protected void convert(BaseViewHolder helper, ResultInfo item) {
                        bindResult(helper, item);
                    }

                    protected void bindResult(BaseViewHolder helper, ResultInfo item) {
                        TextView tv = helper.getView(R.id.tv);
                        tv.setText(helper.getLayoutPosition() + 1 + "." + item.getError());

                        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                        if (item.getProduct() != null && item.getProduct().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new MyLinearLayoutManager(IWantReceiveGoodsHasQrCodeNew42Activity.this));
                            // The tag serves the same purpose as in bindItem: a recycled row keeps
                            // one spacing decoration instead of gaining another on each bind.
                            if (recyclerView.getTag(R.id.recyclerView) == null) {
                                recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                                recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                            }
                            recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    bindBarCode(helper, item);
                                }

                                protected void bindBarCode(BaseViewHolder helper, String item) {
                                    helper.setText(R.id.tv_barCode, item);
                                }
                            });
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    /**
     * 总计
     */
    private void refreshTotals() {
        // Sums received bottles and boxes over all items, using the shipped values where the input
        // is -1, then sets the received-total line and the conclusion. For example, items shipped
        // at 12 and 6 bottles and received at 9 and 6 give 15 bottles; against a header total of
        // 18, the conclusion reads as a partial match. With no items, nothing is updated,
        // including the conclusion.
        if (receiveGoods != null && receiveGoods.getItems() != null && receiveGoods.getItems().size() > 0) {
            double totalBoxCount = 0;
            int totalBarCount = 0;
            for (ConfirmIntoStorageBean42.ItemsBean item : receiveGoods.getItems()) {
                if (item.getInputBar() == -1) {
                    totalBarCount += item.getOutNum();
                } else {
                    totalBarCount += item.getInputBar();
                }
                if (item.getInputBox() == -1) {
                    totalBoxCount += item.getBoxValue();
                } else {
                    totalBoxCount += item.getInputBox();
                }
            }
            String totalBoxText = NumberFormatUtils.formatTwoDecimals(totalBoxCount, true);
            // The box total is rounded once for display, and the parsed value is kept so that the
            // field matches the text.
            totalInBoxes = Double.valueOf(totalBoxText);
            totalInBottles = totalBarCount;
            Spanned spanned = Html.fromHtml("实收总数：<font color=black>" + totalBoxText + "件(" + totalBarCount + "瓶)</font>");
            tvInNum.setText(spanned);
            // The conclusion depends on total bottles alone. The text set here is what the submit
            // handler and submitReceiving test for "整单".
            if (totalBarCount == totalOutBottles) {
                tv_qs_qk.setText("签收结论：整单相符");
                tv_qs_qk.setTextColor(ContextCompat.getColor(IWantReceiveGoodsHasQrCodeNew42Activity.this, R.color.black_text));
            } else {
                tv_qs_qk.setText("签收结论：部分相符");
                tv_qs_qk.setTextColor(ContextCompat.getColor(IWantReceiveGoodsHasQrCodeNew42Activity.this, R.color.col_FF3333));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With edits pending, asks before leaving: the handler given to a keeps the screen open,
        // and the one given to b goes back.
        if (dataChanged) {
            showBaseDlg("退出提醒", "你还有未保存的操作，现在退出未保存的操作会丢失，请完成操作后在退出！是否继续退出？",
                    "取消", "继续退出").a((dialog, which) -> {
                dialog.dismiss();
            }).b((dialog, which) -> {
                super.onBackPressed();
            }).b().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fills the success layout from the server info and local data. The order id, date and bottle
     * count come from info, the boxes come from the local total, and the buyer comes from the
     * header, left blank when there is none. Confirming closes both the dialog and the screen.
     */
    private void showSuccessDialog(CodeAndDealerInfo info, String boxCountFormat) {
        String buyerCode = "";
        String buyerOrgName = "";
        if (purchaseOrder != null) {
            buyerCode = purchaseOrder.getBuyerCode();
            buyerOrgName = purchaseOrder.getBuyerOrgName();
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_out_success_new, null);
        ((TextView) inflate.findViewById(R.id.dlg_tv_order_id)).setText("入库单号：" + info.getOrderid());//入库单号
        ((TextView) inflate.findViewById(R.id.dlg_tv_date)).setText("入库时间：" + info.getDate());//入库时间
        ((TextView) inflate.findViewById(R.id.dlg_tv_goods_count)).setText("入库总数：" + boxCountFormat + "件(" + info.getGoodscount() + "瓶)");//入库总数
        ((TextView) inflate.findViewById(R.id.dlg_tv_target)).setText("收货单位：[" + buyerCode + "] " + buyerOrgName);//收货单位
        // The delivery-mode and status lines of this layout are hidden for receipts.
        inflate.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);//配送方式
        inflate.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE);//状态
        new MaterialDialog.Builder(IWantReceiveGoodsHasQrCodeNew42Activity.this).b(false).a(false)
                .a("入库成功！").b(R.color.main_color)
                .d(R.color.red).e(R.color.main_color)
                .h(R.color.white).a(inflate, false)
                .c("确定")
                .a((dialog, which) -> {
                    dialog.dismiss();
                    IWantReceiveGoodsHasQrCodeNew42Activity.this.finish();
                }).b().show();
    }

    /**
     * Shows the reason dictionary as a list. Picking a reason writes its code and name into
     * selectedDiff, redraws all product rows, and closes the dialog.
     */
    public void showDiffReasonPicker(List<ConfirmIntoStorageBean42.OrdersInResultDicts> diffDicts) {

        BaseQuickAdapter<ConfirmIntoStorageBean42.OrdersInResultDicts, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<ConfirmIntoStorageBean42.OrdersInResultDicts, BaseViewHolder>(R.layout.item_textview_line, diffDicts) {
            @Override
            protected void convert(BaseViewHolder helper, ConfirmIntoStorageBean42.OrdersInResultDicts item) {
                bindReason(helper, item);
            }

            protected void bindReason(BaseViewHolder helper, ConfirmIntoStorageBean42.OrdersInResultDicts item) {
                TextView tv = helper.getView(R.id.tv);
                tv.setText(item.getName());
            }
        };

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmIntoStorageBean42.OrdersInResultDicts item = baseQuickAdapter.getItem(position);
                // Nothing is written when no entry has been selected or the row adapter does not
                // exist, but the dialog closes either way.
                if (IWantReceiveGoodsHasQrCodeNew42Activity.this.selectedDiff != null && itemAdapter != null) {
                    selectedDiff.setDiffCode(item.getCode());
                    selectedDiff.setDiffName(item.getName());
                    // Rebinding every row rebuilds each difference adapter, so the picked name
                    // appears, and for a reason containing "其他" the description field appears too.
                    itemAdapter.notifyDataSetChanged();
                }
                //关闭弹框
                reasonDialog.dismiss();
            }
        });
        //弹框
        reasonDialog = DialogUtils.buildQuickAdapterDialog(IWantReceiveGoodsHasQrCodeNew42Activity.this, "选择差异原因", null, "取消", baseQuickAdapter, true);
    }

}

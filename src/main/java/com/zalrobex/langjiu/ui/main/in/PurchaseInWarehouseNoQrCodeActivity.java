/*
 * Records stock received without scanning codes. The user picks a product, which arrives back as a
 * ProductBean event, and enters piece and bottle counts. Each added row goes into two
 * index-aligned lists: noCodeBeans for display and noCodeVos for the request. The intent extra
 * noQrCodeType (1 to 5) sets the title and outType; outType is passed to SelectTargetActivity,
 * whose TargetBean event sets storeId and targetType. On submit, the code validates input, derives
 * inventoryType from the org type and mode, posts the rows as JSON, and sends the response to a
 * success dialog, a partial-success screen, or error and shortage screens.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ProductAndCountAdapter;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.out.SelectTargetActivity;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseInWarehouseNoQrCodeActivity extends BaseActivity {

    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.mlv_product_count)
    MyListView mlvProductCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * Either count field may be left blank; addProductToList turns a blank count into "0".
     */
    @BindView(R.id.et_piece_count)
    EditText etPieceCount;
    @BindView(R.id.et_bottle_count)
    EditText etBottleCount;
    /**
     * Hidden in initViews and absent from the click handler, so it takes no input here.
     */
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    /**
     * Renders noCodeBeans and must be notified after every change to that list.
     */
    private ProductAndCountAdapter productAdapter;
    /**
     * Display rows; entry i describes the same product as entry i of noCodeVos.
     */
    private List<NoCodeBean> noCodeBeans = new ArrayList<>();
    /**
     * Request rows, serialized with fastjson and sent as the "prolist" parameter.
     */
    private List<SubmitInStorageParam.NoCodeVo> noCodeVos = new ArrayList<>();
    /**
     * Set only by resolveInventoryType, which runs just before submission.
     */
    private String inventoryType;
    /**
     * Id of the product from the last ProductBean event; 0 until a product is picked.
     */
    private int productId;

    /**
     * -1 when the extra is missing, in which case no mode branch runs and outType stays 0.
     */
    private int noQrCodeType;

    @Override
    protected void initViews() {
        cbChooseUser.setVisibility(View.GONE);
        et_remark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        et_remark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        et_remark.setVisibility(View.VISIBLE);
        et_remark.setHint("请输入入库说明");
        // The mode chooses the title and outType; outType follows the mapping noted on its field.
        noQrCodeType = getIntent().getIntExtra("noQrCodeType", -1);
        switch (noQrCodeType) {
            case 1://采购入库
                initTitleBar("采购入库");
                outType = 2;
                // For purchase inbound, org types "40" and "43" get a fixed "企业" label, storeId
                // -999 and a disabled picker; any other org type keeps the picker usable.
                switch (UserInfoStore.getUserInfo().getOrgType()) {
                    case "40":
                    case "43":
                        tvChooseTargetName.setText("企业");
                        // -999 is sent as sourceId; confirmSubmit forces the same value for org
                        // "40" purchases.
                        storeId = -999;
                        cbChooseTarget.setEnabled(false);
                        break;
                    case "42":
                    default:
                        break;
                }
                break;
            case 2://调货入库
                initTitleBar("调货入库");
                outType = 3;
                // Prefilling the label means it is never empty in this mode, so confirmSubmit
                // relies on the selectedTarget check there.
                tvChooseTargetName.setText("选择发货单位");
                break;
            case 3://销售退货
                initTitleBar("销售退货");
                outType = 1;
                break;
            case 4://借货入库
                initTitleBar("借货入库");
                outType = 4;
                // Org "43" keeps outType 4 and only changes the title; resolveInventoryType maps
                // this case to HUANHUO for that org type.
                if ("43".equals(UserInfoStore.getUserInfo().getOrgType())) {
                    initTitleBar("还货入库");
                }
                break;
            case 5://领用退货
                initTitleBar("领用退货");
                outType = 5;
                // Mode 5 has no source picker; confirmSubmit skips all target checks when
                // noQrCodeType is 5.
                cbChooseTarget.setVisibility(View.GONE);
                break;
        }

        // The adapter holds this same list instance, so the in-place adds, removes and clears
        // elsewhere show up after notifyDataSetChanged.
        productAdapter = new ProductAndCountAdapter(PurchaseInWarehouseNoQrCodeActivity.this, noCodeBeans);
        mlvProductCount.setAdapter(productAdapter);
    }

    /**
     * The product name field is a click target that opens ProductListActivity; this handler fills
     * it and remembers the id for the next add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ProductBean productBean) {
        productId = productBean.getProductId();
        etProductName.setText(productBean.getProductname());
    }

    /**
     * On confirmation the same index is removed from both lists to keep them aligned. For example,
     * deleting row 1 of three leaves the old rows 0 and 2 in both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean codeRefreshBean) {
        showBaseDlg("提示！", "是否确定删除？", "确定", "取消")
                .a((dialog, action) -> {
                    noCodeBeans.remove(codeRefreshBean.getIndex());
                    noCodeVos.remove(codeRefreshBean.getIndex());
                    productAdapter.notifyDataSetChanged();
                })
                .b((dialog, action) -> dialog.dismiss())
                .b()
                .show();

    }

    /**
     * Set by getSelectTarget; confirmSubmit rereads its type and store id when a target is
     * required.
     */
    private TargetBean selectedTarget;
    private int outType;//1销退 2采购 3调货 4借货 5领用
    private String targetType;
    /**
     * Sent as sourceId: a picked store id, -999 for the fixed enterprise source, or 0 if never
     * set.
     */
    private int storeId;

    /**
     * Shows the chosen store name and records its type and id; targetType later decides the
     * sales-return inventory type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        selectedTarget = targetBean;
        tvChooseTargetName.setText(targetBean.getSTORENAME());
        targetType = targetBean.getTYPE();
        storeId = targetBean.getSTOREID();
    }

    @OnClick({R.id.tv_right_text, R.id.et_product_name, R.id.iv_add, R.id.btn_submit, R.id.cb_choose_target})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the mode 1 to 5 on as the same inWarehouseType value. finish() discards any
            // rows entered here.
            case R.id.tv_right_text://有码入库
                Intent intent = new Intent(this, PurchaseInWarehouseHasQrCodeActivity.class);
                switch (noQrCodeType) {
                    case 1:
                        intent.putExtra("inWarehouseType", 1);
                        break;
                    case 2:
                        intent.putExtra("inWarehouseType", 2);
                        break;
                    case 3:
                        intent.putExtra("inWarehouseType", 3);
                        break;
                    case 4:
                        intent.putExtra("inWarehouseType", 4);
                        break;
                    case 5:
                        intent.putExtra("inWarehouseType", 5);
                        break;
                }
                startActivity(intent);
                finish();
                break;
            case R.id.et_product_name:
                ActivityUtils.startActivity(PurchaseInWarehouseNoQrCodeActivity.this, ProductListActivity.class);
                break;
            case R.id.iv_add:
                addProductToList();
                break;
            case R.id.btn_submit:
                confirmSubmit();
                break;
            case R.id.cb_choose_target:
                // Reuses the intent variable declared in the first case; outType tells the picker
                // which kind of source to list.
                intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order matters here: the empty check comes first, then inventoryType is resolved, then the
     * target is validated, then a confirmation dialog runs the request.
     */
    private void confirmSubmit() {
        if (noCodeVos == null || noCodeVos.isEmpty()) {
            ToastUtils.showShort("还未添加产品，请点+号添加");
            return;
        }

        resolveInventoryType();

        // Org "43" and mode 5 skip target validation, so storeId keeps whatever initViews or an
        // event last set.
        if (!"43".equals(UserInfoStore.getUserInfo().getOrgType()) && noQrCodeType != 5) {
            if (TextUtils.isEmpty(tvChooseTargetName.getText().toString())) {
                ToastUtils.showShort("请选择收货单位");
                return;
            }
            // Org "40" purchases always use -999 and need no picked target; other cases must have
            // one from SelectTargetActivity.
            if ("40".equals(UserInfoStore.getUserInfo().getOrgType()) && outType == 2) {
                storeId = -999;
            } else {
                if (selectedTarget == null) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
                targetType = selectedTarget.getTYPE();
                storeId = selectedTarget.getSTOREID();
            }
        }

        // The first lambda runs submitNoCodeRequest; the second only dismisses the dialog.
        showBaseDlg("提示！", "是否确定提交入库？", "确定", "取消")
                .a((dialog, action) -> {
                    submitNoCodeRequest();
                })
                .b((dialog, action) -> dialog.dismiss())
                .b()
                .show();
    }

    /**
     * Fixed at 2 and sent unchanged with every submission from this screen.
     */
    private int codeState = 2;

    /**
     * 无码提交入库
     */
    private void submitNoCodeRequest() {

        // Stays empty if the remark field is missing or hidden; initViews makes it visible.
        String remark = "";
        if (et_remark != null && et_remark.getVisibility() == View.VISIBLE) {
            remark = et_remark.getText().toString();
            try {
                // UTF-8 is a charset every Java platform must support. If encoding failed, the raw
                // remark would be sent.
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Sends inventoryType, codeState, the JSON of noCodeVos, storeId as sourceId, and the
        // encoded remark.
        Kalle.b("https://m.winery.example/precision/app/receiving/submitNoHaveOrderInStorage")
                .a("InventoryType", inventoryType)
                .a("codeState", codeState)
                .a("prolist", JSON.toJSONString(noCodeVos))
                .a("sourceId", storeId)
                .a("remark", remark)
                .a(new ResponseCallback<IntoWarehouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<IntoWarehouseBean, String> response) {
                        // The body from e() is split three ways: no errors or shortages, problems
                        // with no order id, or problems with an order id.
                        if (response.d()) {

                            // A null list counts the same as an empty one, so both must be absent
                            // or empty for full success.
                            if ((response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())
                                    && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {//入库成功
                                showSuccessDialog(response.e());
                            } else {
                                // An empty order id means nothing was stored; otherwise the order
                                // exists but some items had problems.
                                if (TextUtils.isEmpty(response.e().getOrderid())) {//入库失败
                                    showErrorAndShortage(response);
                                } else {//入库成功，但有错误码或缺货码
                                    showPartialSuccess(response);
                                }
                            }
                        } else {
                            // Any other outcome only shows the text from f(); the lists are kept
                            // so the user can retry.
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * Fills the dialog_out_success layout from the response and hides its delivery-mode row, which
     * does not apply to inbound stock.
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(IntoWarehouseBean bean) {
        View rootView = LayoutInflater.from(PurchaseInWarehouseNoQrCodeActivity.this).inflate(R.layout.dialog_out_success, null);
        ((TextView) rootView.findViewById(R.id.dlg_tv_order_id)).setText("入库单号：" + bean.getOrderid());
        ((TextView) rootView.findViewById(R.id.dlg_tv_date)).setText("入库时间：" + bean.getDate());
        ((TextView) rootView.findViewById(R.id.dlg_tv_goods_count)).setText("入库数量：" + bean.getGoodscount());
        ((TextView) rootView.findViewById(R.id.dlg_tv_target)).setText("收货单位：" + bean.getDealer());
        rootView.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.dlg_tv_status)).setText("状态：" + bean.getStatus());
        new MaterialDialog.Builder(PurchaseInWarehouseNoQrCodeActivity.this)
                .b(false)
                .a("入库成功！")
                .b(R.color.main_color)
                .a(false)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(rootView, false)
                .c("确定")
                .a((dialog, action) -> {
                    // Clears the rows before finishing, so no stale list remains.
                    dialog.dismiss();
                    clearLists();
                    finish();
                })
                .b()
                .show();
    }

    /**
     * Called only when at least one of the two lists is non-empty. The three conditions do not
     * overlap, so exactly one screen opens: type 1 for errors only, 2 for shortages only, 3 for
     * both. The activity stays open with its lists cleared.
     */
    private void showPartialSuccess(SimpleResponse<IntoWarehouseBean, String> response) {

        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(PurchaseInWarehouseNoQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 1);
            PurchaseInWarehouseNoQrCodeActivity.this.startActivity(intent);
            clearLists();
        }
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(PurchaseInWarehouseNoQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 2);
            PurchaseInWarehouseNoQrCodeActivity.this.startActivity(intent);
            clearLists();
        }
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) {
            Intent intent = new Intent(PurchaseInWarehouseNoQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 3);
            PurchaseInWarehouseNoQrCodeActivity.this.startActivity(intent);
            clearLists();
        }

    }

    /**
     * Reused across responses; cleared before each merge.
     */
    private List<IntoWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();
    private List<String> barcodes = new ArrayList<>();

    /**
     * Errors alone go to the error screen and shortages alone to the shortage screen. When both
     * are present, each error group becomes a ShortagelistBean with its reason and barcodes, and
     * the shortage entries follow. For example, 2 error groups and 3 shortage entries give 5
     * entries, errors first.
     */
    private void showErrorAndShortage(SimpleResponse<IntoWarehouseBean, String> response) {

        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(PurchaseInWarehouseNoQrCodeActivity.this, IntoWarehouseErrorQrCodeActivity.class);
            intent.putExtra("errorList", (Serializable) response.e().getErrorlist());
            PurchaseInWarehouseNoQrCodeActivity.this.startActivity(intent);
            clearLists();
        }
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(PurchaseInWarehouseNoQrCodeActivity.this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) response.e().getShortagelist());
            PurchaseInWarehouseNoQrCodeActivity.this.startActivity(intent);
            clearLists();
        }
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) {
            shortageList.clear();
            for (int i = 0; i < response.e().getErrorlist().size(); i++) {
                IntoWarehouseBean.ShortagelistBean shortagelistBean = new IntoWarehouseBean.ShortagelistBean();
                shortagelistBean.setReason(response.e().getErrorlist().get(i).getReason());
                barcodes = new ArrayList<>();
                for (int j = 0; j < response.e().getErrorlist().get(i).getList().size(); j++) {
                    String barcode = response.e().getErrorlist().get(i).getList().get(j).getBarcode();
                    barcodes.add(barcode);
                }
                shortagelistBean.setList(barcodes);
                shortageList.add(shortagelistBean);
            }
            shortageList.addAll(response.e().getShortagelist());
            Intent intent = new Intent(PurchaseInWarehouseNoQrCodeActivity.this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) shortageList);
            PurchaseInWarehouseNoQrCodeActivity.this.startActivity(intent);
            clearLists();
        }
    }

    /**
     * Clears both lists in place so they stay aligned and the adapter's reference stays valid,
     * then redraws.
     */
    private void clearLists() {
        noCodeVos.clear();
        noCodeBeans.clear();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 根据单位类型和入库类型确定入库类型值
     */
    private void resolveInventoryType() {
        switch (UserInfoStore.getUserInfo().getOrgType()) {
            case "40":
                switch (noQrCodeType) {
                    case 1://采购入库
                        inventoryType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2://调货入库
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3://销售退货
                        inventoryType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4://借货入库
                        inventoryType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                }
                break;
            case "42":
                switch (noQrCodeType) {
                    case 1://采购入库
                        inventoryType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2://调货入库
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3://销售退货
                        inventoryType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4://借货入库
                        inventoryType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                }
                break;
            case "43":
                switch (noQrCodeType) {
                    case 1://采购入库
                        inventoryType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2://调货入库
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3://销售退货
                        inventoryType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4://还货入库
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    case 5://领用退货
                        inventoryType = OrderTypeDetailEnum.LINGYONG.getValue();
                        break;
                }
                break;
        }
    }

    /**
     * Needs a product name and at least one count; a blank count becomes "0". For example, pieces
     * "3" with bottles blank gives box "3" and bar "0". Both lists get one entry each, and the
     * input fields are cleared afterwards.
     */
    private void addProductToList() {
        String productName = EditTextUtils.getTrimmedText(etProductName);
        String pieceCount = EditTextUtils.getTrimmedText(etPieceCount);
        String bottleCount = EditTextUtils.getTrimmedText(etBottleCount);

        if (TextUtils.isEmpty(productName)) {
            ToastUtils.showShort("请选择商品");
            return;
        }

        if (TextUtils.isEmpty(pieceCount) && TextUtils.isEmpty(bottleCount)) {
            ToastUtils.showShort("请填写商品数量");
            return;
        }
        SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();
        NoCodeBean noCodeBean = new NoCodeBean();
        noCodeBean.setProductName(productName);
        // The id is sent as a string, so "+ """ converts it; an unpicked product gives "0".
        noCodeBean.setProductId(productId + "");
        noCodeBean.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);
        noCodeBean.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);
        noCodeVo.setProductId(productId + "");
        noCodeVo.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);
        noCodeVo.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);
        noCodeVos.add(noCodeVo);
        noCodeBeans.add(noCodeBean);
        productAdapter.notifyDataSetChanged();
        etProductName.setText("");
        etPieceCount.setText("");
        etBottleCount.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_warehouse_no_qr_code;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Nothing is loaded here; all setup happens in initViews.
     */
    @Override
    protected void initData() {

    }
}

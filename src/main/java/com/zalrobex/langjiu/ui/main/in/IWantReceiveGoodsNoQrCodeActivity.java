/*
 * Receives goods against an existing order without scanning codes. The order header and its
 * expected items arrive as intent extras and are shown in initViews. The user picks a product
 * through a product-list event, enters piece and bottle counts, and builds two index-aligned
 * lists: one for display and one for submission. They can then submit those counts or the whole
 * order, and the server result routes to a success dialog, a partial-result screen, or an
 * error/shortage screen. A separate flow fills a delivery order id from an event and verifies it
 * against the order.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.NeedIntoGoodsAdapter;
import com.zalrobex.langjiu.adapter.ProductAndCountAdapter;
import com.zalrobex.langjiu.adapter.VerifyOutWarehouseGoodsAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.OutWarehouseOrderIdBean;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.VerifyOrderIdSuccessBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen state lives in fields set by initViews and the event handlers. Each network callback
 * reads that state and clears it after a result is handled.
 */
public class IWantReceiveGoodsNoQrCodeActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.btn_verify)
    TextView btnVerify;
    @BindView(R.id.tv_wait_total_count)
    TextView tvWaitTotalCount;
    @BindView(R.id.lv_wait_goods)
    MyListView lvWaitGoods;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_piece_count)
    EditText etPieceCount;
    @BindView(R.id.et_bottle_count)
    EditText etBottleCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.mlv_product_and_count)
    MyListView mlvProductAndCount;
    @BindView(R.id.btn_submitNumber)
    Button btnSubmitNumber;
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;

    /**
     * Order header read from the "receiveGoodsListBean" extra. Its number is sent as InventoryNo,
     * orderid or No in every request this class makes.
     */
    private InPurchaseOrderBean orderBean;
    /**
     * Read from the "receiveGoodsBean" extra. It supplies the expected item list shown at the top
     * and the serial numbers offered by the order-id selector.
     */
    private ConfirmIntoStorageBean storageBean;
    /**
     * Written only by checkSearchOrderId and read by verifyDeliveryOrder, so the check must run
     * before each verification.
     */
    private String deliveryOrderId;
    /**
     * Holds the id from the most recent ProductBean event and is 0 until one arrives. It is not
     * reset after an add, so a later add without a new pick reuses it.
     */
    private int productId;
    private ProductAndCountAdapter productAdapter;
    /**
     * Is -1 when the intent has no "receiveGoodsType" extra. In that case no switch branch in
     * initViews sets the title bar.
     */
    private int receiveType;// 1-采购入库 2-调货入库 3-采购退货 4-借货入库 5-领用退货
    private List<CodeInfoBean> codeInfoList = new ArrayList<>();
    /**
     * Once a verification succeeds, later taps on the verify button only show a toast. Nothing in
     * this class sets the flag back to false.
     */
    private boolean verified = false;
    /**
     * Sent as the codeState parameter of the count submission and not changed anywhere in this
     * class.
     */
    private int codeState = 2;
    /**
     * Rebuilt for every error entry while error and shortage results are merged in
     * handleErrorOrShortageResult.
     */
    private List<String> barcodeList = new ArrayList<>();
    /**
     * Merged list handed to the shortage screen when the server returns both errors and shortages.
     * It is cleared before each merge.
     */
    private List<IntoWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();
    /**
     * Index i here and index i in noCodeVoList describe the same added product. Adds, deletes and
     * clears always touch both lists together.
     */
    private List<NoCodeBean> noCodeList = new ArrayList<>();// 无码入库
    /**
     * This is the list serialized to JSON as "prolist" when counts are submitted. Its emptiness
     * gates the submit-count button.
     */
    private List<SubmitInStorageParam.NoCodeVo> noCodeVoList = new ArrayList<>();// 无码入库

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // Any value outside 1 to 5 falls through the switch below without setting titles.
        receiveType = getIntent().getIntExtra("receiveGoodsType", -1);

        switch (receiveType) {
            case 1:
                initTitleBar("采购入库", "有码入库");
                break;
            case 2:
                initTitleBar("调货入库", "有码入库");
                break;
            case 3:
                initTitleBar("采购退货", "有码退货");
                break;
            case 4:
                initTitleBar("借货入库", "有码入库");
                // For org type "43" this second call replaces the titles just set for case 4.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("还货入库", "无码入库");
                }
                break;
            // 领用退货
            case 5:
                initTitleBar("领用退货", "无码入库");
                break;
        }

        // Both extras are required, because the header text and the adapter setup below
        // dereference them directly.
        this.storageBean = (ConfirmIntoStorageBean) getIntent().getSerializableExtra("receiveGoodsBean");
        this.orderBean = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");

        // The search row starts hidden, and nothing in this class makes it visible again.
        llSearch.setVisibility(View.GONE);

        tvOrderId.setText("单据号：" + orderBean.getNo());
        tvDate.setText("时间：" + orderBean.getCreateDateYmdHMS());
        tvSupplier.setText("发货单位：" + orderBean.getSellerOrgName());
        // The total comes from the order header and is labelled in bottles.
        tvTotalCount.setText("商品总数：" + orderBean.getTotalProCodeNum() + "瓶");

        NeedIntoGoodsAdapter adapter = new NeedIntoGoodsAdapter(storageBean.getItems());
        lvGoods.setAdapter(adapter);

        // The adapter is given noCodeList itself, so later changes to the list only need
        // notifyDataSetChanged to appear on screen.
        productAdapter = new ProductAndCountAdapter(this, noCodeList);
        mlvProductAndCount.setAdapter(productAdapter);
    }


    /**
     * Puts the chosen delivery order id into the search field. The user then taps verify, which
     * reads this field through checkSearchOrderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOutWarehouseOrderId(OutWarehouseOrderIdBean outWarehouseBean) {
        etSearch.setText(outWarehouseBean.getOutWarehouseOrderId());
    }

    /**
     * Records both the product id used by addNoCodeProduct and the visible name. The name is what
     * the add validation checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ProductBean productBean) {
        productId = productBean.getProductId();
        etProductName.setText(productBean.getProductname());
    }

    /**
     * After confirmation, the same event index is removed from both lists to keep them aligned.
     * For example, index 1 removes the second displayed row and the second submitted entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean codeBean) {
        showBaseDlg("提示！", "是否确定删除？", "确定", "取消")
                .a((dialog, which) -> {
                    noCodeList.remove(codeBean.getIndex());
                    noCodeVoList.remove(codeBean.getIndex());
                    productAdapter.notifyDataSetChanged();
                })
                .b((dialog, which) -> {
                    dialog.dismiss();
                })
                .b().show();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The three @Subscribe handlers above depend on this activity being registered with the
        // event bus.
        return true;
    }


    @OnClick({R.id.btn_select, R.id.iv_add, R.id.et_product_name, R.id.tv_right_text, R.id.btn_verify, R.id.btn_submitNumber, R.id.btn_submitOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands the same two beans to the code-based receiving screen and finishes this one,
            // so only one receiving screen stays open. Type 5 is forwarded as 4.
            case R.id.tv_right_text:
                Intent intent = new Intent(this, IWantReceiveGoodsHasQrCodeActivity.class);
                intent.putExtra("receiveGoodsListBean", orderBean);
                intent.putExtra("receiveGoodsBean", storageBean);
                switch (receiveType) {
                    case 1:
                        intent.putExtra("receiveGoodsType", 1);
                        break;

                    case 2:
                        intent.putExtra("receiveGoodsType", 2);
                        break;

                    case 3:
                        intent.putExtra("receiveGoodsType", 3);
                        break;
                    case 4:
                        intent.putExtra("receiveGoodsType", 4);
                        break;
                    case 5:
                        intent.putExtra("receiveGoodsType", 4);
                        break;
                }
                startActivity(intent);
                finish();
                break;

            case R.id.btn_select:
                Intent intent1 = new Intent(this, SelectOutWarehouseOrderIdActivity.class);
                // The cast needs the serial number list to be an ArrayList at runtime, or a
                // ClassCastException is thrown here.
                intent1.putStringArrayListExtra("outWarehouseOrderId", (ArrayList<String>) storageBean.getSerialnos());
                startActivity(intent1);
                break;

            case R.id.btn_verify:
                // The check runs first because it stores the trimmed search text in
                // deliveryOrderId for the request.
                if (checkSearchOrderId()) {
                    if (!verified) {
                        verifyDeliveryOrder();
                    } else {
                        ToastUtils.showShort("已验证成功");
                    }
                }
                break;
            case R.id.iv_add:
                addNoCodeProduct();
                break;
            case R.id.et_product_name:
                ActivityUtils.startActivity(this, ProductListActivity.class);
                break;
            case R.id.btn_submitNumber:
                // Only the submission list is checked, which is enough because the two lists
                // always have the same length.
                if (noCodeVoList.isEmpty()) {
                    ToastUtils.showShort("没有添加商品\n请输入商品数量进行入库");
                } else {
                    showBaseDlg("提示！", "是否确定提交数码入库？", "确定", "取消")
                            .a((dialog, which) -> {
                                submitNoQrCodeStorage();
                            })
                            .b((dialog, which) -> {
                                dialog.dismiss();
                            }).b().show();
                }
                break;
            // The whole-order submission has no local precondition beyond the order number already
            // loaded.
            case R.id.btn_submitOrder:
                showBaseDlg("提示！", "是否确定提交整单入库？", "确定", "取消")
                        .a((dialog, which) -> {
                            submitAllStorage();
                        })
                        .b((dialog, which) -> {
                            dialog.dismiss();
                        }).b().show();
                break;
        }
    }

    /**
     * 无码入库
     */
    private void submitNoQrCodeStorage() {
        // Posts the counted products as JSON together with codeState and the order number. The
        // result is routed by which of errorlist and shortagelist are non-empty and whether an
        // orderid came back.
        Kalle.b("https://api.winery.example/precision/app/receiving/submitHaveOrderInStorage")
                .a("codeState", codeState)
                .a("InventoryNo", orderBean.getNo())
                .a("prolist", JSON.toJSONString(noCodeVoList))
                .a(new ResponseCallback<IntoWarehouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<IntoWarehouseBean, String> response) {
                        if (response.d()) {
                            // Example: errorlist with one entry, shortagelist empty and an empty
                            // orderid goes to handleErrorOrShortageResult. The same lists with
                            // orderid "R1" go to handleStorageResult. Both lists empty shows the
                            // success dialog.
                            if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) || (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
                                // An empty orderid is treated as "nothing was stored", while a
                                // non-empty one means a partial store.
                                if(TextUtils.isEmpty(response.e().getOrderid())){
                                    handleErrorOrShortageResult(response);
                                }else{
                                    handleStorageResult(response);
                                }
                            } else {
                                showStorageSuccessDialog(response.e());
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showStorageSuccessDialog(IntoWarehouseBean intoWarehouseBean) {
        // The layout is inflated without a parent because MaterialDialog hosts it as custom
        // content.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);

        TextView tvOrderId = view.findViewById(R.id.dlg_tv_order_id);
        tvOrderId.setText("入库单号：" + intoWarehouseBean.getOrderid());
        TextView tvDate = view.findViewById(R.id.dlg_tv_date);
        tvDate.setText("入库时间：" + intoWarehouseBean.getDate());
        TextView tvGoodsCount = view.findViewById(R.id.dlg_tv_goods_count);
        tvGoodsCount.setText("入库数量：" + intoWarehouseBean.getGoodscount());
        TextView tvTarget = view.findViewById(R.id.dlg_tv_target);
        tvTarget.setText("收货单位：" + intoWarehouseBean.getDealer());
        // The delivery-mode row of the shared layout is hidden for this receiving dialog.
        view.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        TextView tvSTatus = view.findViewById(R.id.dlg_tv_status);
        tvSTatus.setText("状态：" + intoWarehouseBean.getStatus());

        new MaterialDialog.Builder(this)
                .b(false)
                .a("入库成功！")
                .b(R.color.main_color)
                .a(false)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(view, false)
                .c("确定")
                .a((dialog, which) -> {
                    // Lists are cleared before finishing, so the adapter shows no stale rows while
                    // the activity closes.
                    dialog.dismiss();
                    clearInputLists();
                    finish();
                })
                .b().show();
    }

    /**
     * The three conditions are mutually exclusive: errors only is type 1, shortages only is type
     * 2, both is type 3. The type tells PartIntoWarehouseSuccessActivity what to show. Unlike the
     * success dialog, this path leaves this activity open with emptied lists.
     */
    private void handleStorageResult(SimpleResponse<IntoWarehouseBean, String> response) {
        // 部分入库部分错误
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 1);
            startActivity(intent);
            clearInputLists();
        }
        // 部分入库部分缺货
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 2);
            startActivity(intent);
            clearInputLists();
        }
        // 部分入库部分错误和缺货
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) {
            Intent intent = new Intent(this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 3);
            startActivity(intent);
            clearInputLists();
        }
    }

    /**
     * Uses the same three exclusive cases as handleStorageResult, but for results where nothing
     * was stored. Errors only go to the error screen and shortages only go to the shortage screen.
     * When both occur, the errors are first converted into shortage-shaped entries so a single
     * screen can show everything.
     */
    private void handleErrorOrShortageResult(SimpleResponse<IntoWarehouseBean, String> response) {
        // 错误
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(this, IntoWarehouseErrorQrCodeActivity.class);
            intent.putExtra("errorList", (Serializable) response.e().getErrorlist());
            startActivity(intent);
            clearInputLists();
        }

        //缺货
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) response.e().getShortagelist());
            startActivity(intent);
            clearInputLists();
        }

        // 错误和缺货
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) {

            // Clearing first keeps a repeated result from appending onto entries from an earlier
            // response.
            shortageList.clear();
            List<IntoWarehouseBean.ErrorlistBean> errorList = response.e().getErrorlist();

            // Each error entry becomes one shortage entry with the same reason. Items with a
            // barcode contribute the barcode. Items without one contribute name and total joined
            // by two tabs, so name "X" with total 6 becomes "X\t\t6".
            for (int j = 0; j < errorList.size(); j++) {
                IntoWarehouseBean.ShortagelistBean shortageListBean = new IntoWarehouseBean.ShortagelistBean();
                shortageListBean.setReason(errorList.get(j).getReason());
                // A fresh list is created for each entry instead of clearing the old one, so no
                // list already passed to an earlier setList call changes afterwards.
                barcodeList = new ArrayList<>();
                for (int k = 0; k < errorList.get(j).getList().size(); k++) {
                    IntoWarehouseBean.ErrorlistBean.ListBean listBean = errorList.get(j).getList().get(k);

                    if (TextUtils.isEmpty(listBean.getBarcode())) {
                        String productNameAndCount = listBean.getName() + "\t\t" + listBean.getTotalcount();
                        barcodeList.add(productNameAndCount);
                    } else {
                        String barcodeStr = listBean.getBarcode();
                        barcodeList.add(barcodeStr);
                    }

                }
                shortageListBean.setList(barcodeList);
                shortageList.add(shortageListBean);
            }

            // Converted errors come first, followed by the server's own shortage entries in their
            // original order.
            shortageList.addAll(response.e().getShortagelist());
            Intent intent = new Intent(this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) shortageList);
            startActivity(intent);
            clearInputLists();
        }
    }

    /**
     * 入库后清空输入列表
     */
    private void clearInputLists() {
        // Both lists are cleared together so their indexes stay aligned for the next adds.
        noCodeVoList.clear();
        noCodeList.clear();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 整单入库
     */
    private void submitAllStorage() {
        // Submits the whole order by its number alone. The response is routed exactly like the
        // count submission: error or shortage screens when no orderid comes back, partial screens
        // when one does, and the success dialog when both lists are empty.
        Kalle.b("https://api.winery.example/precision/app/receiving/submitAllInStorage")
                .a("No", orderBean.getNo())
                .a(new ResponseCallback<IntoWarehouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<IntoWarehouseBean, String> response) {
                        if (response.d()) {
                            if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) || (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
                                if(TextUtils.isEmpty(response.e().getOrderid())){
                                    handleErrorOrShortageResult(response);
                                }else{
                                    handleStorageResult(response);
                                }
                            } else {
                                showStorageSuccessDialog(response.e());
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }


    /**
     * A product name is required, plus at least one of the two counts. A missing count is sent as
     * "0", so piece "2" with an empty bottle field gives box "2" and bar "0". The id is turned
     * into a string before it is stored.
     */
    private void addNoCodeProduct() {
        String productName = EditTextUtils.getTrimmedText(etProductName);
        String pieceCount = EditTextUtils.getTrimmedText(etPieceCount);
        String bottleCount = EditTextUtils.getTrimmedText(etBottleCount);
        if (TextUtils.isEmpty(productName)) {
            ToastUtils.showShort("请选择商品");
        } else if (TextUtils.isEmpty(pieceCount) && TextUtils.isEmpty(bottleCount)) {
            ToastUtils.showShort("请填写商品数量");
        } else {
            SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();

            NoCodeBean noCodeBean = new NoCodeBean();
            noCodeBean.setProductName(productName);
            noCodeBean.setProductId(productId + "");
            noCodeBean.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);
            noCodeBean.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);

            noCodeVo.setProductId(productId + "");
            noCodeVo.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);
            noCodeVo.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);

            // Both lists grow in the same step, which keeps the index used by deleteCodeInList
            // valid for each of them.
            noCodeVoList.add(noCodeVo);
            noCodeList.add(noCodeBean);
            productAdapter.notifyDataSetChanged();

            // Only the text fields are reset, and productId keeps its last value.
            etProductName.setText("");
            etPieceCount.setText("");
            etBottleCount.setText("");
        }
    }

    /**
     * Has the side effect of storing the trimmed field text in deliveryOrderId, even when it is
     * empty.
     */
    private boolean checkSearchOrderId() {
        deliveryOrderId = EditTextUtils.getTrimmedText(etSearch);
        if (TextUtils.isEmpty(deliveryOrderId)) {
            ToastUtils.showShort("请选择出库单号");
            return false;
        }

        return true;
    }

    private void verifyDeliveryOrder() {
        // Sends the delivery order id and the order number. On the success branch it sets
        // verified, shows the total still waiting to be received, and binds the returned goods
        // list to the lower list view.
        Kalle.b("https://api.winery.example/precision/app/receiving/checkDeliveryOrder")
                .a("deliveryorderid", deliveryOrderId)
                .a("orderid", orderBean.getNo())
                .a(new ResponseCallback<VerifyOrderIdSuccessBean>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(SimpleResponse<VerifyOrderIdSuccessBean, String> response) {
                        if (response.d()) {
                            verified = true;

                            VerifyOrderIdSuccessBean orderIdSuccessBean = response.e();
                            tvWaitTotalCount.setText("待入库总数：" + orderIdSuccessBean.getTotalcount());

                            VerifyOutWarehouseGoodsAdapter adapter = new VerifyOutWarehouseGoodsAdapter(orderIdSuccessBean.getGoodslist());
                            lvWaitGoods.setAdapter(adapter);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_want_receive_goods_no_qr_code;
    }
}

/*
 * Screen for stock-in with scanned codes: codes arrive as CodeInfoBean events (from scanning or
 * the manual entry box), are kept in codeList without duplicates, and are counted into a
 * box/bottle total. Opening the screen reads the stock-in kind from the "inWarehouseType" extra,
 * which drives the title, the outType passed to target selection, and later the order type.
 * Submitting first checks the list and the chosen unit, then picks orderType from the user's org
 * type and the stock-in kind, asks for confirmation and posts the joined codes. The reply either
 * shows a success dialog or opens a partial-success, error or shortage screen, and each of these
 * paths clears the code list.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CodeAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.ui.main.out.SelectTargetActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有码入库
 */
public class PurchaseInWarehouseHasQrCodeActivity extends ScanActivity {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    @BindView(R.id.lv_scan_goods)
    MyListView lvScanGoods;
    @BindView(R.id.et_choose_target)
    EditText etChooseTarget;
    @BindView(R.id.btn_choose_target)
    Button btnChooseTarget;
    @BindView(R.id.ll_choose_target)
    LinearLayout llChooseTarget;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    /**
     * Wraps codeList itself, so every change to the list must be followed by notifyDataSetChanged
     * for the list view to match.
     */
    private CodeAdapter codeAdapter;
    /**
     * Codes added on this screen in scan order; addCodeToList keeps the code strings unique, and
     * they are joined into the submitted "codes" value.
     */
    private List<CodeInfoBean> codeList = new ArrayList<>();
    /**
     * Set only by stopDecode during submit and sent as InventoryType; it keeps its earlier value
     * when no case there matches.
     */
    private String orderType;//入库类型
    /**
     * Never changed in the shown code, so every submit sends codeState 1.
     */
    private int codeState = 1;
    private TargetBean selectedTarget;//选择的单位
    /**
     * Copied from the chosen target; in stopDecode a value of "1" picks TH_PAIDAN for sales
     * returns, and any other value, null included, picks TH_TUANGOU.
     */
    private String targetType;//供货方类型
    /**
     * Sent as sourceId; it stays 0 until a target is chosen, unless the org "40" purchase path in
     * initFilter sets it to -999.
     */
    private int sourceId;//供货方Id
    /**
     * Derived from warehouseType in initViews and passed to SelectTargetActivity; it stays 0 when
     * the extra is missing or out of range.
     */
    private int outType;

    private int warehouseType;

    /**
     * Reused for each merged error-plus-shortage reply; it is cleared before refilling so an
     * earlier reply's entries don't carry over.
     */
    private List<IntoWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();
    private List<String> barcodeList = new ArrayList<>();

    /**
     * Holds the last toast so it can be cancelled before the next one, so rapid scans don't queue
     * a backlog of messages.
     */
    private Toast toast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_warehouse_have_qr_code;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // -1 when the extra is absent; no case matches it, so the title, outType and target row
        // stay at their defaults.
        warehouseType = intent.getIntExtra("inWarehouseType", -1);
        switch (warehouseType) {
            case 1:
                initTitleBar("采购入库");
                outType = 2;
                break;
            case 2:
                initTitleBar("调货入库");
                outType = 3;
                break;
            case 3:
                initTitleBar("销售退货");
                outType = 1;
                etChooseTarget.setHint(R.string.sales_send);
                break;
            case 4:
                initTitleBar("借货入库");
                outType = 4;
                // For org type "43" the same kind gets a different title, and stopDecode maps it
                // to HUANHUO instead of JIEHUO.
                if ("43".equals(UserInfoStore.getUserInfo().getOrgType())) {
                    initTitleBar("还货入库");
                }
                break;
            case 5:
                initTitleBar("领用退货");
                outType = 5;
                // Hiding the target row matches initFilter, which skips the target check when
                // warehouseType is 5.
                llChooseTarget.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        codeAdapter = new CodeAdapter(this, codeList);
        lvScanGoods.setAdapter(codeAdapter);
        // Called with the empty list so the total line starts as zero boxes and zero bottles.
        initScanner();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onScannerInit(boolean scannerStarted) {
        super.onScannerInit(scannerStarted);
    }

    @SuppressLint("SetTextI18n")
    private void initScanner() {
        // Recounts the whole list on each call instead of tracking increments, so adds, deletes
        // and clears all stay consistent. Codes whose type is neither "箱码" nor "瓶码" are kept in
        // the list but counted in neither total.
        int boxCount = 0;
        int bottleCount = 0;
        for (CodeInfoBean code : codeList) {
            if ("箱码".equals(code.getCodeType())) {
                boxCount = boxCount + 1;
            } else if ("瓶码".equals(code.getCodeType())) {
                bottleCount = bottleCount + 1;
            }
        }
        // With two box codes and no bottle codes the text ends in "2箱0瓶"; a zero count still
        // prints as "0箱" or "0瓶".
        tvScanTotalCount.setText("商品总数：" + (boxCount == 0 ? "0箱" : boxCount + "箱") + (bottleCount == 0 ? "0瓶" : bottleCount + "瓶"));
        // Publishes the same counts as a CodeNum event so other subscribers can show them.
        EventBus.getDefault().post(new CodeNum(String.valueOf(boxCount), String.valueOf(bottleCount)));
    }

    /**
     * 删除某个条码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean codeRefreshBean) {
        showBaseDlg("提示！", "是否确定删除？", "确定", "取消")
                .a((dialog, which) -> {
                    // Removes by the index carried in the event, so that index must still refer to
                    // the same row when the user confirms.
                    codeList.remove(codeRefreshBean.getIndex());
                    // Recounts before notifying the adapter, so the total and the list change
                    // together.
                    initScanner();
                    codeAdapter.notifyDataSetChanged();
                }).b((dialog, which) -> dialog.dismiss()).b().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean code) {
        boolean isSame = false;
        //界面不能添加相同码
        for (int i = 0; i < codeList.size(); i++) {
            // Compares code strings with equals, so a code that differs only in case or spacing
            // counts as new; the loop checks the whole list but the list never holds two equal
            // codes.
            if (code.getCode().equals(codeList.get(i).getCode())) {
                isSame = true;
                if (toast != null) {
                    toast.cancel();
                }
                // A negative sound plus a toast marks the duplicate, and the list is left
                // unchanged.
                playSound(false);
                toast = Toast.makeText(PurchaseInWarehouseHasQrCodeActivity.this, "您已添加了此码，请确认", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        if (!isSame) {
            playSound(true);
            codeList.add(code);
            initScanner();
            codeAdapter.notifyDataSetChanged();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(PurchaseInWarehouseHasQrCodeActivity.this, "添加成功", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @OnClick({R.id.ll_scan, R.id.tv_right_text, R.id.btn_choose_target, R.id.et_choose_target, R.id.btn_submit, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                // Starts the camera capture with request code 1; this class has no result handler
                // of its own.
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.btn_add:
                // Despite its name, this validates the text typed into etAdd and posts it back as
                // a CodeInfoBean event, so manual codes take the same path through addCodeToList
                // as scanned ones.
                closeScanner();
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(this, PurchaseInWarehouseNoQrCodeActivity.class);
                // Forwards the same number 1–5 as "noQrCodeType"; for any other warehouseType no
                // extra is put.
                switch (warehouseType) {
                    case 1:
                        intent.putExtra("noQrCodeType", 1);
                        break;
                    case 2:
                        intent.putExtra("noQrCodeType", 2);
                        break;
                    case 3:
                        intent.putExtra("noQrCodeType", 3);
                        break;
                    case 4:
                        intent.putExtra("noQrCodeType", 4);
                        break;
                    case 5:
                        intent.putExtra("noQrCodeType", 5);
                        break;
                }
                startActivity(intent);
                // Closing this screen means codes scanned here are dropped when switching to the
                // no-code stock-in screen.
                finish();
                break;
            case R.id.btn_choose_target:
            case R.id.et_choose_target:
                Intent it1 = new Intent(this, SelectTargetActivity.class);
                it1.putExtra("outType", outType);
                startActivity(it1);
                break;
            case R.id.btn_submit:
                // Starts the submit checks; the request is sent only after they pass and the user
                // confirms.
                initFilter();
                break;
        }
    }

    private void initFilter() {
        if (codeList == null || codeList.isEmpty()) {
            ToastUtils.showShort("请先添加数码");
            return;
        }
        // orderType is chosen before the target checks, from the targetType saved by an earlier
        // target selection.
        stopDecode();
        // Users of org type "43", and the return kind 5 (where the target row is hidden), skip
        // every target check and keep whatever sourceId is already set.
        if (!"43".equals(UserInfoStore.getUserInfo().getOrgType())
                && warehouseType != 5) {
            // Checks the visible field first; text in the field alone isn't enough, because
            // selectedTarget is checked next on the non-purchase paths.
            if (TextUtils.isEmpty(EditTextUtils.getTrimmedText(etChooseTarget))) {
                ToastUtils.showShort("请选择收货单位");
                return;
            }
            //采购入库时没有供货方
            if ("40".equals(UserInfoStore.getUserInfo().getOrgType())
                    && outType == 2) {
                // Org "40" purchase stock-in (outType 2) needs no selected target object, only
                // text in the target field, and sends this fixed sourceId.
                sourceId = -999;
            } else {
                if (selectedTarget == null) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
                // Reads the type and id again from the selected target, which getSelectTarget has
                // already copied in.
                targetType = selectedTarget.getTYPE();
                sourceId = selectedTarget.getSTOREID();
            }
        }
        showBaseDlg("提示！", "是否确定提交入库？", "确定", "取消")
                .a((dialog, which) -> {
                    // Sends the request only after the user confirms; cancelling leaves the list
                    // and fields unchanged.
                    showNoScannerDialog();
                }).b((dialog, which) -> dialog.dismiss()).b().show();

    }

    /**
     * 根据不同的入库类型来选择入库单类型
     */
    private void stopDecode() {
        // Nested switch on org type, then on warehouseType. For example, org "42" with
        // warehouseType 3 and targetType "1" gives TH_PAIDAN. Combinations without a case, such as
        // org "40" with kind 1 or org "42" with kind 5, leave orderType unchanged.
        switch (UserInfoStore.getUserInfo().getOrgType()) {
            case "42":
                switch (warehouseType) {
                    case 1:
                        //采购入库
                        orderType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2:
                        //调货入库
                        orderType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3:
                        //销售退货
                        orderType = "1".equals(targetType) ?
                                OrderTypeDetailEnum.TH_PAIDAN.getValue() :
                                OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4:
                        //借货入库
                        orderType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                }
                break;
            case "43":
                switch (warehouseType) {
                    case 1:
                        //采购入库
                        orderType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2:
                        //调货入库
                        orderType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3:
                        //销售退货
                        orderType = "1".equals(targetType) ?
                                OrderTypeDetailEnum.TH_PAIDAN.getValue() :
                                OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4:
                        //还货入库
                        orderType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    case 5:
                        //领用退货
                        orderType = OrderTypeDetailEnum.LINGYONG.getValue();
                        break;
                }
                break;
            case "40":
                switch (warehouseType) {
                    case 2:
                        //调货入库
                        orderType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3:
                        //销售退货
                        orderType = "1".equals(targetType) ?
                                OrderTypeDetailEnum.TH_PAIDAN.getValue() :
                                OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4:
                        //借货入库
                        orderType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                }
                break;
        }
    }

    private String openScanner() {
        // Appends a comma after every code, so codes "A" and "B" build "A,B," and the last
        // character is cut to give "A,B"; an empty list gives "".
        StringBuilder codeStr = new StringBuilder();
        for (int i = 0; i < codeList.size(); i++) {
            codeStr.append(codeList.get(i).getCode()).append(",");
        }
        if (!TextUtils.isEmpty(codeStr.toString()) && codeStr.toString().length() > 0) {
            return codeStr.toString().substring(0, codeStr.toString().length() - 1);
        } else {
            return codeStr.toString();
        }
    }

    private void closeScanner() {
        String code = EditTextUtils.getTrimmedText(etAdd);
        if (!TextUtils.isEmpty(code)) {
            // The short bottle check runs first, so a code matching both checks becomes a bottle
            // code; only codes matching neither are rejected.
            if (CodeValidator.isValidShortCodeWithoutUrl(code)) {
                EventBus.getDefault().post(new CodeInfoBean("瓶码", code));
            } else if (CodeValidator.isLength27Code(code)) {
                EventBus.getDefault().post(new CodeInfoBean("箱码", code));
            } else {
                ToastUtils.showShort("无效码");
            }
        } else {
            ToastUtils.showShort("请输入数码");
        }
        // Clears the box in every case, including invalid or empty input.
        etAdd.setText("");
    }

    /**
     * 提交入库
     */
    private void showNoScannerDialog() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.vendor.example/precision/app/receiving/submitNoHaveOrderInStorage")
                .a("InventoryType", orderType)
                .a("codeState", codeState)
                .a("codes", openScanner())
                .a("sourceId", sourceId))
                .a(new ResponseCallback<IntoWarehouseBean>(PurchaseInWarehouseHasQrCodeActivity.this, false) {
                    @Override
                    public void onResponse(SimpleResponse<IntoWarehouseBean, String> response) {
                        // Only the branch where response.d() is true reads the body from
                        // response.e(); otherwise the text from response.f() is shown as a toast.
                        if (response.d()) {
                            // A non-empty error list or shortage list, or both, sends the reply to
                            // a result screen; only a reply with neither opens the success dialog.
                            if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) ||
                                    (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
                                //入库单号 不为空 表示有入库单号，有异常
                                if (!TextUtils.isEmpty(response.e().getOrderid())) {
                                    //入库成功提示界面，异常，短少
                                    navigateToPartSuccess(response);
                                } else {
                                    //无入库单号，有异常和短少
                                    navigateToErrorOrShortage(response);
                                }
                                // Stops here so a reply with errors or shortages never also opens
                                // the success dialog.
                                return;
                            }
                            showSuccessDialog(response.e());
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * 入库成功提示
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(IntoWarehouseBean intoWarehouse) {
        View layout = LayoutInflater.from(PurchaseInWarehouseHasQrCodeActivity.this).inflate(R.layout.dialog_out_success, null);
        ((TextView) layout.findViewById(R.id.dlg_tv_order_id)).setText("入库单号：" + intoWarehouse.getOrderid());
        ((TextView) layout.findViewById(R.id.dlg_tv_date)).setText("入库时间：" + intoWarehouse.getDate());
        ((TextView) layout.findViewById(R.id.dlg_tv_goods_count)).setText("入库数量：" + intoWarehouse.getGoodscount());
        ((TextView) layout.findViewById(R.id.dlg_tv_target)).setText("收货单位：" + intoWarehouse.getDealer());
        // The delivery-mode row of the shared layout is hidden because stock-in has no delivery
        // mode.
        layout.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        ((TextView) layout.findViewById(R.id.dlg_tv_status)).setText("状态：" + intoWarehouse.getStatus());
        new MaterialDialog.Builder(PurchaseInWarehouseHasQrCodeActivity.this)
                .b(false)
                .a("入库成功！")
                .a(false)
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(layout, false)
                .c("确定")
                .a((dialog, which) -> {
                    dialog.dismiss();
                    // Clears the codes before finishing, so the count event reports zero.
                    startDecode();
                    finish();
                })
                .b()
                .show();
    }

    /**
     * 入库成功 但包含异常和短少
     */
    private void navigateToPartSuccess(SimpleResponse<IntoWarehouseBean, String> response) {
        //只有异常
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            // The three conditions are mutually exclusive, and this is reached only when at least
            // one list is non-empty, so exactly one branch runs and sets "type" 1 (errors only), 2
            // (shortages only) or 3 (both).
            Intent it = new Intent(PurchaseInWarehouseHasQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            it.putExtra("intoWarehouseBean", response.e());
            it.putExtra("type", 1);
            startActivity(it);
            // Clears the list but keeps this screen open, unlike the success dialog, which
            // finishes it.
            startDecode();
        }
        //只有短少
        if ((response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) &&
                (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent it = new Intent(PurchaseInWarehouseHasQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            it.putExtra("intoWarehouseBean", response.e());
            it.putExtra("type", 2);
            startActivity(it);
            startDecode();
        }
        //既有异常又有短少
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
            Intent it = new Intent(PurchaseInWarehouseHasQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            it.putExtra("intoWarehouseBean", response.e());
            it.putExtra("type", 3);
            startActivity(it);
            startDecode();
        }
    }

    /**
     * 无入库单号 只有异常和短少
     */
    private void navigateToErrorOrShortage(SimpleResponse<IntoWarehouseBean, String> response) {
        //只有异常
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            // Errors only: the raw error list is passed, cast to Serializable for the extra.
            Intent it = new Intent(PurchaseInWarehouseHasQrCodeActivity.this, IntoWarehouseErrorQrCodeActivity.class);
            it.putExtra("errorList", ((Serializable) response.e().getErrorlist()));
            startActivity(it);
            startDecode();
        }

        //只有短少
        if ((response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) &&
                (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent it = new Intent(PurchaseInWarehouseHasQrCodeActivity.this, IntoWarehouseShortageQrCodeActivity.class);
            it.putExtra("shortageList", ((Serializable) response.e().getShortagelist()));
            startActivity(it);
            startDecode();
        }
        //既有异常又有短少
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
            // Both kinds present: each error entry is turned into a shortage entry with its reason
            // and its barcodes. For example, two error entries and one shortage entry give a
            // merged list of three.
            shortageList.clear();
            //遍历所有异常信息，将异常信息当短少处理
            for (int i = 0; i < response.e().getErrorlist().size(); i++) {
                IntoWarehouseBean.ShortagelistBean shortage = new IntoWarehouseBean.ShortagelistBean();
                // A new list for each error entry, so each shortage entry holds only the barcodes
                // of its own error.
                barcodeList = new ArrayList<>();
                //获取异常原因，作为短少原因
                shortage.setReason(response.e().getErrorlist().get(i).getReason());
                //获取异常中每条信息所带有的条码
                for (int j = 0; j < response.e().getErrorlist().get(i).getList().size(); j++) {
                    String barcode = response.e().getErrorlist().get(i).getList().get(j).getBarcode();
                    barcodeList.add(barcode);
                }
                //将前面list中的条码取出，赋值给短少条码
                shortage.setList(barcodeList);
                shortageList.add(shortage);
            }
            //将异常信息处理完成后，将真实的短少信息添加进shortageList中
            shortageList.addAll(response.e().getShortagelist());
            //异常与短少合并后一起显示
            Intent it = new Intent(PurchaseInWarehouseHasQrCodeActivity.this, IntoWarehouseShortageQrCodeActivity.class);
            it.putExtra("shortageList", ((Serializable) shortageList));
            startActivity(it);
            startDecode();
        }
    }

    private void startDecode() {
        // Clears the list, recounts, then refreshes the adapter, in the same order used after adds
        // and deletes.
        codeList.clear();
        initScanner();
        codeAdapter.notifyDataSetChanged();
    }

    /**
     * 选择供货方目标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean target) {
        // Subscribes to TargetBean events on the main thread; it stores the target and copies its
        // type and store id at once, so initFilter and stopDecode see the latest choice.
        this.selectedTarget = target;
        etChooseTarget.setText(target.getSTORENAME());
        targetType = target.getTYPE();
        sourceId = target.getSTOREID();
    }
}

/*
 * Lets the user collect bottle and case codes for one outbound order, one type of five, and
 * submits them as one request. Codes arrive as CodeInfoBean events from manual entry and are kept
 * in codeList, which the list adapter and the count label both read. The receiving unit comes back
 * as a TargetBean event and sets selectedTarget, targetType and storeId. On submit,
 * resolveInventoryType and the target checks run first, then submitToServer. Its callback opens a
 * success dialog, a partial-success page or an error/shortage page. Every path except the success
 * dialog clears the collected codes and leaves the screen open.
 */
package com.zalrobex.langjiu.ui.main.out;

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
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.yanzhenjie.kalle.k;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售出库 有码出库
 */

public class SalesOutWarehouseHaveQrCodeActivity extends ScanActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.add_layout)
    LinearLayout add_layout;
    @BindView(R.id.btn_add_code)
    TextView btn_add_code;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_choose_target)
    LinearLayout llChooseTarget;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.lv_scan_goods)
    MyListView lvScanGoods;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.tv_scan_delete)
    TextView tv_scan_delete;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    /**
     * 出入库对象是名字选择
     */
    @BindView(R.id.et_choose_target)
    EditText etChooseTarget;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    /**
     * Built over codeList itself in initViews, so each change to codeList must be followed by
     * notifyDataSetChanged for the list view to match.
     */
    private CodeAdapter codeAdapter;
    /**
     * The collected codes in scan order. Duplicates are kept out by exact string comparison in
     * addCodeToList, and the list is joined into the codes parameter at submit.
     */
    private List<CodeInfoBean> codeList = new ArrayList<>();
    /**
     * Scratch list reused by navigateToErrorPage to merge error groups and shortage groups into
     * one list for the shortage screen.
     */
    private List<OutWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();
    private List<String> barcodeList = new ArrayList<>();
    /**
     * The last toast shown, kept so it can be cancelled before the next one and rapid scans don't
     * queue a backlog of messages.
     */
    private Toast toast;
    /**
     * Sent as destId. It comes from the selected target, or is forced to -999 for purchase returns
     * when the org type is "40".
     */
    private int storeId;
    /**
     * TYPE of the selected target. For outWarehouseType 1, "1" selects CG_PAIDAN and any other
     * value, null included, selects CG_TUANGOU.
     */
    private String targetType;
    /**
     * Stays null until a TargetBean event arrives. The submit check uses it to tell a chosen
     * target from text that only sits in etChooseTarget.
     */
    private TargetBean selectedTarget;
    /**
     * Computed by resolveInventoryType just before submit. It stays null when no case there
     * matches the org type and outWarehouseType.
     */
    private String inventoryType;
    /**
     * Read from the intent. Values 1 to 5 select the title, the inventory type and the no-code
     * screen variant, and a missing extra leaves it at -1.
     */
    private int outWarehouseType;
    /**
     * Mirrors outWarehouseType for 1 to 5 and stays 0 otherwise. It is passed to
     * SelectTargetActivity and used in the purchase-return check at submit.
     */
    private int outType;
    @BindView(R.id.btn_change_camera)
    TextView btn_change_camera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_have_qr_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The manual entry row is hidden from the start. The dialog opened by btn_add_code covers
        // manual entry unless other code shows the row again.
        add_layout.setVisibility(View.GONE);
        Intent intent = getIntent();
        // With -1 or any value above 5, no case matches, so the title is never set and outType
        // stays 0.
        outWarehouseType = intent.getIntExtra("outWarehouseType", -1);
        switch (outWarehouseType) {
            case 1:
                initTitleBar("销售出库");
                outType = 1;
                break;
            case 2:
                initTitleBar("采购退货");
                outType = 2;
                // Only for purchase returns: org type "40" fixes the target to a preset text, sets
                // storeId to -999 and locks the field. "42" leaves the field editable, and any
                // other org type changes nothing.
                switch (UserInfoStore.loadUserInfo().getOrgType()){
                    case "40":
                        etChooseTarget.setText("企业");
                        storeId = -999;
                        etChooseTarget.setEnabled(false);
                        break;
                    case "42":
                        etChooseTarget.setEnabled(true);
                        break;
                }
                break;
            case 3:
                initTitleBar("调货出库");
                outType = 3;
                break;
            case 4:
                initTitleBar("还货出库");
                outType = 4;
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("借货出库");
                }
                break;
            case 5:
                initTitleBar("领用出库");
                outType = 5;
                // Requisition outbound has no receiving unit, so the target row is hidden. The
                // submit path also skips its target check when outWarehouseType is 5.
                llChooseTarget.setVisibility(View.GONE);
                break;
        }
        // Created only after the title switch. updateTotalCount then sets the label to "商品总数：0箱0瓶"
        // for the empty list.
        codeAdapter = new CodeAdapter(this, codeList);
        lvScanGoods.setAdapter(codeAdapter);
        updateTotalCount();

    }

    @Override
    public void onScannerInit(boolean b) {
        // A true flag shows the camera area and hides the scan row. A false flag does the reverse,
        // so exactly one of the two is visible.
        if (b) {
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Counts entries whose type is exactly "箱码" or "瓶码" and ignores any other type. For example, 2
     * case codes and 3 bottle codes give "商品总数：2箱3瓶". The zero branches print the same text as the
     * plain number would.
     */
    @SuppressLint("SetTextI18n")
    private void updateTotalCount() {
        int bcount = 0;
        int pcount = 0;
        for (CodeInfoBean codeInfoBean : codeList) {
            if ("箱码".equals(codeInfoBean.getCodeType())) {
                bcount++;
            } else if ("瓶码".equals(codeInfoBean.getCodeType())) {
                pcount++;
            }
        }
        tvScanTotalCount.setText("商品总数：" + (bcount == 0 ? "0箱" : bcount + "箱") + (pcount == 0 ? "0瓶" : pcount + "瓶"));
    }

    /**
     * Asks for confirmation before removing the entry at the event's index and shows that entry's
     * code in the dialog. The count and the list are refreshed only after confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(final CodeRefreshBean info) {
        if (codeList.size() > 0) {
            DialogUtils.showEditDialog(this, false, "删除条码", "删除", codeList.get(info.getIndex()).getCode(), (dialog1, input) -> {
                // Removes by position, not by code, so the index must still point at the same
                // entry when the dialog is confirmed.
                codeList.remove(info.getIndex());
                updateTotalCount();
                codeAdapter.notifyDataSetChanged();
            });
        } else {
            ToastUtils.showShort("还未添加商品");
        }
    }

    /**
     * Single entry point for new codes from both manual paths in onViewClicked. The code is
     * compared against every stored code, and a match plays the failure sound and rejects the
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean info) {
        boolean isExist = false;
        for (int i = 0; i < codeList.size(); i++) {
            // The loop runs over the whole list without stopping at a match. That is harmless,
            // because the list never holds two equal codes.
            if (info.getCode().equals(codeList.get(i).getCode())) {
                if (toast != null) {
                    toast.cancel();
                }
                playSound(false);
                toast = Toast.makeText(this, "您已添加了此码，请确认", Toast.LENGTH_SHORT);
                toast.show();
                isExist = true;
            }
        }
        // Only a new code is appended. The success sound plays before the list and the count
        // update, then the previous toast is replaced.
        if (!isExist) {
            playSound(true);
            codeList.add(info);
            updateTotalCount();
            codeAdapter.notifyDataSetChanged();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    @OnClick({R.id.ll_choose_target, R.id.btn_add, R.id.tv_right_text, R.id.btn_submit, R.id.ll_scan, R.id.btn_add_code, R.id.tv_scan_delete, R.id.btn_change_camera,
    R.id.et_choose_target})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the row and the text field open target selection with outType. getSelectTarget
            // is the handler here that takes a posted TargetBean.
            case R.id.ll_choose_target:
            case R.id.et_choose_target:
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            case R.id.tv_scan_delete:
                if (codeList.size() > 0) {
                    // Clears every collected code only after confirmation. With an empty list only
                    // a toast is shown.
                    DialogUtils.showEditDialog(this, false, "删除条码", "删除", "将删除所有条码", (dialog1, input) -> {
                        codeList.clear();
                        updateTotalCount();
                        codeAdapter.notifyDataSetChanged();
                    });
                } else {
                    ToastUtils.showShort("还未添加商品");
                }

                break;
            case R.id.btn_add_code:
                // The dialog route classifies the typed text the same way btn_add does. The
                // short-code check runs first, so text passing both checks is stored as a bottle
                // code.
                DialogUtils.showEditDialog(this, true, "手动输入条形码", "保存", null, (dialog1, input) -> {
                    String code = input.toString();
                    if (!TextUtils.isEmpty(code)) {
                        // Valid codes are posted on EventBus rather than added directly, so
                        // duplicate checking, sounds and the count update all happen in
                        // addCodeToList.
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
                });
                break;
            case R.id.btn_add:
                //手动输入条码
                String code = EditTextUtils.getTrimmedText(etAdd);
                // Same classification as the dialog route: the short-code check gives "瓶码", the
                // 27-length check gives "箱码", and anything else is rejected.
                if (!TextUtils.isEmpty(code)) {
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
                // The input box is cleared after every attempt, including empty or invalid input.
                etAdd.setText("");
                break;
            case R.id.ll_scan:
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.btn_change_camera:
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.tv_right_text:
                // Opens the no-code variant with the same numeric type. This screen then finishes,
                // so back navigation does not return here with the old codes. An unmatched type
                // sends no noQrCodeType extra.
                Intent intent1 = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);
                switch (outWarehouseType) {
                    case 1:
                        intent1.putExtra("noQrCodeType", 1);
                        break;
                    case 2:
                        intent1.putExtra("noQrCodeType", 2);
                        break;
                    case 3:
                        intent1.putExtra("noQrCodeType", 3);
                        break;
                    case 4:
                        intent1.putExtra("noQrCodeType", 4);
                        break;
                    case 5:
                        intent1.putExtra("noQrCodeType", 5);
                        break;
                }
                startActivity(intent1);
                finish();
                break;
            case R.id.btn_submit:
                //提交
                if (codeList == null || codeList.isEmpty()) {
                    ToastUtils.showShort("请先添加数码");
                    return;
                }
                // Runs before the target checks and uses the targetType already stored by
                // getSelectTarget. That value matches what the checks below assign, so the order
                // does not change the result.
                resolveInventoryType();//业务类型
                // Org type "43" and requisition outbound skip target validation, and storeId keeps
                // whatever value it already had.
                if (!"43".equals(UserInfoStore.loadUserInfo().getOrgType()) && outWarehouseType != 5) {
                    // 非业代
                    String targetName = EditTextUtils.getTrimmedText(etChooseTarget);
                    if (TextUtils.isEmpty(targetName)) {
                        ToastUtils.showShort("请选择收货单位");
                        return;
                    }else {
                        // Purchase returns for org type "40" need no selected target, because
                        // initViews prefilled and locked the field. The name check above therefore
                        // passes, and storeId is forced to -999.
                        if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && outType == 2){
                            storeId = -999;
                        }else {
                            // Text in the field alone is not enough. A TargetBean must have
                            // arrived, and its TYPE and STOREID are copied again here.
                            if (selectedTarget == null) {
                                ToastUtils.showShort("请选择收货单位");
                                return;
                            }
                            targetType = selectedTarget.getTYPE();//类型
                            storeId = selectedTarget.getSTOREID();//id
                        }

                    }
                }
                // submitToServer runs only from the confirm handler, so every validation above has
                // passed before the request is built.
                showBaseDlg("提示！", "是否确定提交出库？", "确定", "取消").a((dialog1, which) -> {
                    submitToServer();
                }).b((dialog12, which) -> {
                    dialog12.dismiss();
                }).b().show();
                break;
        }
    }

    /**
     * 提交到服务器
     */
    private void submitToServer() {
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://api.example/precision/app/delivery/submitHaveCodeOutStorage")
                .a("destId", storeId + "")
                .a("inventoryType", inventoryType)
                .a("codes", buildCodesParam()))
                .a(new ResponseCallback<OutWarehouseBean>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<OutWarehouseBean, String> response) {
                        // When response.d() holds, the bean from response.e() is inspected.
                        // Otherwise the text from response.f() is shown as a toast.
                        if (response.d()) {
                            // Any non-empty error list or shortage list makes the result a
                            // non-success. An empty order id then means nothing was booked and
                            // goes to the error pages; a non-empty one means partial success. With
                            // both lists empty or null, the success dialog opens.
                            if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) || (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
                                if (TextUtils.isEmpty(response.e().getOrderid())) {
                                    //异常
                                    navigateToErrorPage(response);
                                } else {
                                    //部分成功
                                    navigateAfterSubmit(response);
                                }
                            } else {
                                //成功
                                showSuccessDialog(response.e());
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    /**
     * 跳转部分成功页面
     */
    private void navigateAfterSubmit(com.yanzhenjie.kalle.simple.i<OutWarehouseBean, String> response) {
        // The three conditions cover only-errors (type 1), only-shortages (type 2) and both (type
        // 3). They exclude one another, and the caller guarantees at least one list is non-empty,
        // so exactly one page opens with the whole bean.
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            //只有异常码
            Intent intent = new Intent(this, PartOutWarehouseSuccessActivity.class);
            intent.putExtra("outWarehouseBean", response.e());
            intent.putExtra("type", 1);
            startActivity(intent);
            resetCodes();
        }
        // Only-shortages case: the page receives type 2 and the whole bean.
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            //只有缺货码
            Intent intent = new Intent(this, PartOutWarehouseSuccessActivity.class);
            intent.putExtra("outWarehouseBean", response.e());
            intent.putExtra("type", 2);
            startActivity(intent);
            resetCodes();
        }
        // Both-lists case: type 3 is passed with the same bean. The codes are cleared here too,
        // since the order was partly booked.
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) && (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
            //异常与缺货都有
            Intent intent = new Intent(this, PartOutWarehouseSuccessActivity.class);
            intent.putExtra("outWarehouseBean", response.e());
            intent.putExtra("type", 3);
            startActivity(intent);
            resetCodes();
        }
    }

    /**
     * 跳转异常码/缺货码页面
     */
    private void navigateToErrorPage(com.yanzhenjie.kalle.simple.i<OutWarehouseBean, String> response) {
        // Same three-way split as navigateAfterSubmit, but each case goes to a dedicated error or
        // shortage screen with only the needed list.
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            //只有异常码
            Intent intent = new Intent(this, OutWarehouseErrorQrCodeActivity.class);
            intent.putExtra("errorList", (Serializable) response.e().getErrorlist());
            startActivity(intent);
            resetCodes();
        }
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            //只有缺货码
            Intent intent = new Intent(this, OutWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) response.e().getShortagelist());
            startActivity(intent);
            resetCodes();
        }
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) && (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
            //异常与缺货都有
            shortageList.clear();
            for (int i = 0; i < response.e().getErrorlist().size(); i++) {
                OutWarehouseBean.ShortagelistBean shortageListBean = new OutWarehouseBean.ShortagelistBean();
                shortageListBean.setReason(response.e().getErrorlist().get(i).getReason());
                // A fresh list per group is needed because each bean keeps the list it is given.
                // Reusing one list would leave every group with the last group's barcodes.
                barcodeList = new ArrayList<>();
                for (int j = 0; j < response.e().getErrorlist().get(i).getList().size(); j++) {
                    String barcode = response.e().getErrorlist().get(i).getList().get(j).getBarcode();
                    barcodeList.add(barcode);
                }
                shortageListBean.setList(barcodeList);
                shortageList.add(shortageListBean);
            }
            // The shortage groups follow the converted error groups, so error reasons come first
            // on the shortage screen.
            shortageList.addAll(response.e().getShortagelist());
            Intent intent = new Intent(this, OutWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) shortageList);
            startActivity(intent);
            resetCodes();
        }
    }

    /**
     * Maps org type and outWarehouseType to an order type value. Type 2 gives TH_QY for "40" and
     * TH_PAIDAN for "42" and "43". Type 4 gives HUANHUO for "40" and "42" and JIEHUO for "43".
     * Type 5 is only mapped for "43".
     */
    private void resolveInventoryType() {
        // An org type outside "40", "42" and "43", or an unlisted outWarehouseType, leaves
        // inventoryType as it was, which is null on the first submit.
        switch (UserInfoStore.loadUserInfo().getOrgType()) {//业务类型
            case "40":
                switch (outWarehouseType){
                    case 1:
                        // A target of TYPE "1" gives CG_PAIDAN. Any other value, or no target at
                        // all, gives CG_TUANGOU.
                        inventoryType = "1".equals(targetType) ? OrderTypeDetailEnum.CG_PAIDAN.getValue() : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                        break;
                    case 2:
                        inventoryType = OrderTypeDetailEnum.TH_QY.getValue();
                        break;
                    case 3:
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 4:
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                }
                break;
            case "42":
                switch (outWarehouseType) {
                    case 1:
                        inventoryType = "1".equals(targetType) ? OrderTypeDetailEnum.CG_PAIDAN.getValue() : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                        break;
                    case 2:
                        inventoryType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        break;
                    case 3:
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 4:
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                }
                break;
            case "43":
                switch (outWarehouseType) {
                    case 1:
                        inventoryType = "1".equals(targetType) ? OrderTypeDetailEnum.CG_PAIDAN.getValue() : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                        break;
                    case 2:
                        inventoryType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        break;
                    case 3:
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 4:
                        inventoryType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                    case 5:
                        inventoryType = OrderTypeDetailEnum.LINGYONG.getValue();
                        break;
                }
                break;
        }
    }


    /**
     * Empties the collected codes and refreshes the label and list. It is called after each result
     * page is opened and after the success dialog is confirmed.
     */
    private void resetCodes() {
        codeList.clear();
        updateTotalCount();
        codeAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the order id, date, count and target rows from the result and hides the delivery mode
     * and status rows, which this outbound flow does not use.
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(OutWarehouseBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        TextView tvOrderId = view.findViewById(R.id.dlg_tv_order_id);
        tvOrderId.setText("出库单号：" + bean.getOrderid());
        TextView tvDate = view.findViewById(R.id.dlg_tv_date);
        tvDate.setText("出库时间：" + bean.getDate());
        TextView tvCount = view.findViewById(R.id.dlg_tv_goods_count);
        tvCount.setText("出库数量：" + bean.getGoodscount());
        TextView tvTarget = view.findViewById(R.id.dlg_tv_target);
        tvTarget.setText("出库目标：" + bean.getTarget());
        view.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        view.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .b(false)
                .a(false)
                .a("出库成功！")
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white).a(view, false)
                .c("确定")
                .a((dialog1, which) -> {
                    // Confirming both clears the codes and closes the screen, so a finished order
                    // cannot be resubmitted from here.
                    dialog1.dismiss();
                    resetCodes();
                    finish();
                })
                .b();
        dialog.show();
    }

    /**
     * 将获取的盛装商品的对象集合的数码组成字符串拼接
     */
    private String buildCodesParam() {
        // Joins the codes in list order with a comma after each, then drops the last comma. For
        // example, "A" and "B" build "A,B," and return "A,B", and an empty list returns "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codeList.size(); i++) {
            builder.append(codeList.get(i).getCode());
            builder.append(",");//用","分隔开
        }
        // The emptiness test also protects the substring call: on an empty builder, length minus
        // one would be -1.
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().length() > 0) {
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return builder.toString();
    }

    /**
     * Stores the chosen target and shows its name in the field. TYPE and STOREID are copied right
     * away, so resolveInventoryType sees the current target type at submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean selectedTarget) {
        this.selectedTarget = selectedTarget;
        etChooseTarget.setText(selectedTarget.getSTORENAME());
        targetType = selectedTarget.getTYPE();//类型
        storeId = selectedTarget.getSTOREID();//id
    }
}

/*
 * Runs a return or other-inbound screen where the operator gathers bottle and box codes into an
 * in-memory list, then saves or submits them as one inbound order. The launching intent's
 * outWarehouseType sets the title and which pickers show. It also picks which of two endpoints is
 * called. In "modify" mode an existing order is loaded, and its target, codes, salesman and remark
 * fill the form. Codes, chosen units and salesmen arrive as EventBus events, and every change to
 * codeInfoList is followed by a recount in initScanner and an adapter refresh. Save or submit goes
 * through confirmSubmit, which sets orderType, storeId and userId before its dialog calls
 * submitInStorage; the reply can flag rejected codes, list reasons, or offer a forced retry.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CodeAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.ui.main.out.SalesOutWarehouseNoQrCodeActivity;
import com.zalrobex.langjiu.ui.main.out.SelectTargetActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他入库
 */
public class InWarehouseHaveQrCodeNewActivity extends ScanActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.btn_add_code)
    TextView btn_add_code;
    @BindView(R.id.btn_change_camera)
    TextView btn_change_camera;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    @BindView(R.id.tv_scan_delete)
    TextView tv_scan_delete;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.lv_scan_goods)
    MyListView lvScanGoods;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;

    /**
     * Adapter over codeInfoList; it has to be notified after each list change, or the rows drift
     * from the totals line.
     */
    private CodeAdapter codeAdapter;
    /**
     * Codes in entry order. This list feeds the totals line, the comma-joined codes payload and
     * error flagging. Each add, remove or clear here is followed by initScanner() and
     * codeAdapter.notifyDataSetChanged().
     */
    private List<CodeInfoBean> codeInfoList = new ArrayList<>();

    private List<OutWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();

    /**
     * Last toast shown by addCodeToList. It is cancelled before the next one, so rapid scans
     * replace the message instead of queuing behind it.
     */
    private Toast toast;

    private List<String> stringList = new ArrayList<>();

    /**
     * Mode from the launching intent, -1 when the extra is absent. It is read by initViews,
     * confirmSubmit, showNoScannerDialog, submitInStorage and the right-text handler.
     */
    private int outWarehouseType;
    /**
     * Passed to SelectTargetActivity and tested in confirmSubmit; initViews sets it to 7 or 6, and
     * it stays 0 in every other mode.
     */
    private int outType;

    //单据类型，提交时作为inventoryType
    private String orderType;
    //目标id
    private int storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_warehouse_have_qr_code;
    }

    /**
     * Remark box, made visible only in mode 600; submitInStorage reads its text only while it is
     * visible.
     */
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * When operationType is "modify", initData loads documentNumber's order. A save later
     * overwrites documentNumber with the returned order id.
     */
    private String operationType, documentNumber = "";
    /**
     * Chosen return unit. It is null until a TargetBean event arrives or a loaded order supplies a
     * seller. Its TYPE drives orderType and the salesman picker's userType.
     */
    private TargetBean selectedTarget;

    @Override
    protected void initViews() {
        // Save starts hidden and is shown again per mode below, so an unlisted outWarehouseType
        // offers only submit.
        btnSave.setVisibility(View.GONE);
        btn_submit.setText("提交");
        cbChooseUser.setVisibility(View.GONE);

        // Remark input is limited through a MaxLengthInputFilter built with 125.
        et_remark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});

        Intent intent = getIntent();
        outWarehouseType = intent.getIntExtra("outWarehouseType", -1);
        operationType = intent.getStringExtra("OPERATION_TYPE");
        // 从待办处传入的单据号
        documentNumber = intent.getStringExtra("DOCUMENT_NUMBER");
        // Mode 250 is distribution return with outType 7. Mode 600 hides the target picker and
        // shows the remark box. Mode 3 is sales return with outType 6 and a visible salesman
        // picker. Any other value keeps the defaults set above.
        switch (outWarehouseType) {
            case 250:
                initTitleBar("分销退货");
                tvChooseTargetName.setText("选择退货单位");
                outType = 7;
                btnSave.setVisibility(View.VISIBLE);
                break;
            case 600:
                initTitleBar("其他入库");
                btnSave.setVisibility(View.VISIBLE);
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                et_remark.setVisibility(View.VISIBLE);
                et_remark.setHint("请输入入库说明");
                break;
            case 3:
                initTitleBar("销售退货");
                tvChooseTargetName.setText("选择退货单位");
                outType = 6;
                cbChooseUser.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                break;
        }

        codeAdapter = new CodeAdapter(this, codeInfoList);
        lvScanGoods.setAdapter(codeAdapter);

        // Runs once on the empty list, so the totals line starts as 商品总数：0箱0瓶.
        initScanner();
    }

    @Override
    public void onBackPressed() {
        // Leaving discards codeInfoList, which exists only in this activity. One dialog handler
        // just dismisses; the other calls super.onBackPressed to really close.
        showBaseDlg("提示！", "返回会清空您尚未保存的扫码记录，请先点击“保存”再返回！是否继续退出？", "取消", "继续退出")
                .a((dialog, which) -> dialog.dismiss())
                .b((dialog, which) -> InWarehouseHaveQrCodeNewActivity.super.onBackPressed()).b().show();
    }

    @Override
    public void onScannerInit(boolean isScanning) {
        // Shows either the scan prompt or the camera area, never both. addCodeToList passes false
        // on a duplicate and true on a new code.
        if (isScanning) {
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Recounts codeInfoList by codeType: 箱码 entries count as boxes, 瓶码 as bottles, and any other
     * type counts as neither. With 2 box codes and 3 bottle codes the label reads 商品总数：2箱3瓶, and a
     * CodeNum("2","3") event is posted.
     */
    @SuppressLint("SetTextI18n")
    private void initScanner() {
        int bottleOfQuantity = 0;
        int hadBoxCode = 0;

        for (CodeInfoBean codeInfo : codeInfoList) {
            if ("箱码".equals(codeInfo.getCodeType())) {
                hadBoxCode++;
            } else if ("瓶码".equals(codeInfo.getCodeType())) {
                bottleOfQuantity++;
            }
        }

        String totalText = "";
        totalText = "商品总数：" + (hadBoxCode == 0 ? "0箱" : hadBoxCode + "箱")
                + (bottleOfQuantity == 0 ? "0瓶" : bottleOfQuantity + "瓶");

        tvScanTotalCount.setText(totalText);

        //通知更新当前条码的数量显示
        EventBus.getDefault().post(new CodeNum(hadBoxCode + "", bottleOfQuantity + ""));
    }

    @Override
    protected void initData() {
        // Only the modify flow reads an existing order; new entries start with an empty form.
        if ("modify".equals(operationType)) {
            initFilter();
        }
    }


    /**
     * 根据待办选择的单号获取相关的基本数据
     */
    private void initFilter() {
        // Asks for the unsubmitted order with orderNo = documentNumber. When response.d() is true,
        // the e() body goes to fillOrderInfo; otherwise the f() text is shown as a long toast.
        k.b("https://m.shop.example/precision/app/delivery/unSubmittedOrderData")
                .a("orderNo", documentNumber)
                .a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
                    @Override
                    public void onResponse(i<SalesOutDocumentInfo, String> response) {
                        if (response.d()) {
                            SalesOutDocumentInfo documentInfo = response.e();
                            fillOrderInfo(documentInfo);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    /**
     * 填充订单信息
     */
    private void fillOrderInfo(SalesOutDocumentInfo outDocumentInfo) {
        // A null document leaves the form untouched.
        if (outDocumentInfo != null) {

            if (outDocumentInfo.getOrder() != null) {
                // Rebuilds the target from the order's seller, so a later submit has storeId
                // without using the picker.
                selectedTarget = new TargetBean();

                // A seller code containing TG gives TYPE 2; anything else, including null, gives
                // TYPE 1. showNoScannerDialog later maps TYPE 2 to TH_TUANGOU in sales return.
                if (outDocumentInfo.getOrder().getSellerCode() != null && outDocumentInfo.getOrder().getSellerCode().contains("TG")) {
                    selectedTarget.setTYPE("2");
                } else {
                    selectedTarget.setTYPE("1");
                }
                // sellerOrgId has to be numeric text when present, because Integer.parseInt throws
                // otherwise. When it is empty, STOREID is not set here.
                if (!TextUtils.isEmpty(outDocumentInfo.getOrder().getSellerOrgId())) {
                    selectedTarget.setSTOREID(Integer.parseInt(outDocumentInfo.getOrder().getSellerOrgId()));
                }

                // The display name is the seller code (empty if blank) joined to the org name. For
                // example, code TG01 and name A give TG01A.
                selectedTarget.setSTORENAME((StringUtils.isSpace(outDocumentInfo.getOrder().getSellerCode()) ? "" : outDocumentInfo.getOrder().getSellerCode()) + outDocumentInfo.getOrder().getSellerOrgName());
                tvChooseTargetName.setText(selectedTarget.getSTORENAME());

                storeId = selectedTarget.getSTOREID();
            }

            // Stored codes replace the list only when the document has at least one. Each code is
            // reclassified with CodeValidator: a short code without URL becomes 瓶码, a 27-length
            // code becomes 箱码, and empty or other codes are dropped.
            List<String> codes = outDocumentInfo.getCodeList();
            if (codes != null && !codes.isEmpty()) {
                codeInfoList.clear();

                for (String code : codes) {
                    if (!TextUtils.isEmpty(code)) {
                        if (CodeValidator.isValidShortCodeWithoutUrl(code)) {
                            codeInfoList.add(new CodeInfoBean("瓶码", code));
                        } else if (CodeValidator.isLength27Code(code)) {
                            codeInfoList.add(new CodeInfoBean("箱码", code));
                        }
                    }
                }

                codeAdapter.notifyDataSetChanged();
                initScanner();
            }

            // The salesman is wrapped in a YeDaiBean and kept as the label's tag, which is where
            // confirmSubmit reads userId from.
            if (outDocumentInfo.getSalesmanInfo() != null) {
                SalesOutDocumentInfo.SalesmanInfo salesmanInfo = outDocumentInfo.getSalesmanInfo();
                YeDaiBean yeDaiBean = new YeDaiBean();
                yeDaiBean.setName(salesmanInfo.getName());
                yeDaiBean.setUserId(salesmanInfo.getUserId());

                tvChooseUserName.setText(yeDaiBean.getName());
                tvChooseUserName.setTag(yeDaiBean);
            }

            //单号
            if (outDocumentInfo.getOrder() != null)
                inventoryNo = outDocumentInfo.getOrder().getNo();

            try {
                // The remark is restored with the cursor placed after its last character. Any
                // exception is only printed.
                if (outDocumentInfo.getOrder() != null && !TextUtils.isEmpty(outDocumentInfo.getOrder().getRemark())) {

                    et_remark.setText(outDocumentInfo.getOrder().getRemark());
                    et_remark.setSelection(et_remark.getText().length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从列表中删除条码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean refresh) {
        // Removes the row at the event's index, after the user confirms in a dialog that shows
        // that code. Totals and rows refresh together.
        if (codeInfoList.size() > 0) {
            DialogUtils.showEditDialog(
                    this,
                    false,
                    "删除条码",
                    "删除",
                    codeInfoList.get(refresh.getIndex()).getCode(),
                    (dialog, which) -> {
                        codeInfoList.remove(refresh.getIndex());
                        initScanner();
                        codeAdapter.notifyDataSetChanged();
                    });
        } else {
            ToastUtils.showShort("还未添加商品");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfo) {
        // Compares the code text with every entry. A match only warns and switches back to the
        // scan prompt, leaving the list unchanged.
        boolean flag = false;

        for (int i = 0; i < codeInfoList.size(); i++) {
            if (codeInfo.getCode().equals(codeInfoList.get(i).getCode())) {
                flag = true;
                if (toast != null) {
                    toast.cancel();
                }
                //初始化扫判断码等状态信息
                onScannerInit(false);
                toast = Toast.makeText(this, "您已添加了此码，请确认", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        // A new code is appended at the end, then totals and rows refresh while the camera area
        // stays visible.
        if (!flag) {
            onScannerInit(true);
            codeInfoList.add(codeInfo);
            initScanner();
            codeAdapter.notifyDataSetChanged();
            if (toast != null) {
                toast.cancel();
            }

            toast = Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_add_code, R.id.btn_change_camera, R.id.btn_submit, R.id.tv_right_text
            , R.id.tv_scan_delete, R.id.ll_scan, R.id.cb_choose_user, R.id.cb_choose_target})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Opens the no-QR-code screen, with noQrCodeType equal to outWarehouseType for
                // values 1 to 5 and no extra otherwise. This screen then finishes, so its scanned
                // codes are dropped.
                Intent intent = new Intent(this, SalesOutWarehouseNoQrCodeActivity.class);

                switch (outWarehouseType) {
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
                finish();
                break;
            case R.id.btn_save:
                //保存
                saveOrSubmitType = 1;
                confirmSubmit(1L, "是否确定保存?");
                break;
            case R.id.btn_add_code:
                // Typed codes are posted through EventBus instead of added directly, so
                // addCodeToList applies the same duplicate check to them. Bottle is tested before
                // box, in the same order fillOrderInfo uses.
                DialogUtils.showEditDialog(this, true, "手动输入条形码", "保存", null, (dialog, input) -> {
                    String tempText = input.toString();
                    if (!TextUtils.isEmpty(tempText)) {

                        if (CodeValidator.isValidShortCodeWithoutUrl(tempText)) {
                            EventBus.getDefault().post(new CodeInfoBean("瓶码", tempText));
                        } else if (CodeValidator.isLength27Code(tempText)) {
                            EventBus.getDefault().post(new CodeInfoBean("箱码", tempText));
                        } else {
                            ToastUtils.showShort("无效码");
                        }

                    } else {
                        ToastUtils.showShort("请输入数码");
                    }
                });
                break;
            case R.id.btn_change_camera:
                //调用摄像头扫码
                ScanLauncher.startScan(this, 1);
                break;
            case R.id.ll_scan:
                // The scan prompt area starts the same camera scan as the camera button.
                ScanLauncher.startScan(this, 1);
                break;
            case R.id.btn_submit:
                //提交
                saveOrSubmitType = 2;
                // The 2 passed here becomes isSubmit in the request, as the 1 does for save.
                confirmSubmit(2L, "是否确定提交?");
                break;
            case R.id.tv_scan_delete:
                // Clearing every code needs a non-empty list and a confirmation.
                if (codeInfoList.size() > 0) {
                    DialogUtils.showEditDialog(
                            this,
                            false,
                            "删除条码",
                            "删除",
                            "将删除所有条码",
                            (dialog, which) -> {
                                codeInfoList.clear();
                                initScanner();
                                codeAdapter.notifyDataSetChanged();
                            });
                } else {
                    ToastUtils.showShort("还未添加商品");
                }
                break;
            case R.id.cb_choose_target:
                //选择目标单位
                Intent intent1 = new Intent(this, SelectTargetActivity.class);
                // The selection screen receives outType: 7 or 6, or 0 when initViews set none.
                intent1.putExtra("outType", outType);
                startActivity(intent1);
                break;
            case R.id.cb_choose_user:
                // The salesman list depends on the chosen unit, so the unit's storeId and TYPE are
                // passed as storeId and userType.
                if (selectedTarget == null) {
                    ToastUtils.showShort("请先选择退货单位");
                    return;
                }
                Intent intent2 = new Intent(this, SelectTargetActivity.class);
                intent2.putExtra("storeId", storeId);
                if (selectedTarget != null)
                    intent2.putExtra("userType", selectedTarget.getTYPE());
                startActivity(intent2);
                break;
        }
    }

    /**
     * inventoryNo is null for a new order and is later set from a loaded order or a save's order
     * id, so follow-up requests carry it. codeState is always sent as 1. confirmSubmit fills
     * userId from the salesman label's tag.
     */
    private String inventoryNo = null, codeState = "1", userId = null;

    /**
     * Empties the list and resets totals and rows; the success dialog calls it just before the
     * activity finishes.
     */
    private void startDecode() {
        //初始化列表数据
        codeInfoList.clear();
        initScanner();
        codeAdapter.notifyDataSetChanged();
    }

    /**
     * 提交前确认
     */
    private void confirmSubmit(long isSave, String content) {
        // An empty list stops here, before any dialog or request.
        if (codeInfoList == null || codeInfoList.isEmpty()) {
            ToastUtils.showShort("请先添加数码");
            return;
        }

        // Called before the dialog so that orderType, sent as inventoryType, is set for this
        // request.
        showNoScannerDialog();

        // These rules apply only while the target picker is visible, and org type 43 or
        // outWarehouseType 5 skips them. Otherwise an empty label stops with a toast, and org 40
        // with outType 2 sends -999. A missing selectedTarget also stops with a toast, and any
        // other case copies storeId from the target.
        if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE) {
            if ("43".equals(UserInfoStore.getInstance().getOrgType()) || outWarehouseType == 5) {

            } else {

                if (TextUtils.isEmpty(tvChooseTargetName.getText().toString())) {
                    ToastUtils.showShort("请选择退货单位");
                    return;
                } else if ("40".equals(UserInfoStore.getInstance().getOrgType()) && outType == 2) {
                    storeId = -999;
                } else if (selectedTarget == null) {
                    ToastUtils.showShort("请选择退货单位");
                    return;
                } else {
                    storeId = selectedTarget.getSTOREID();
                }
            }
        }

        // userId is taken only while the salesman picker is visible and its label holds a tag. The
        // tag is a YeDaiBean after a pick or a loaded order, or a TargetBean when the chosen unit
        // carried a name. Otherwise the earlier userId value stays.
        if (cbChooseUser != null && cbChooseUser.getVisibility() == View.VISIBLE && tvChooseUserName.getTag() != null) {
            if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                userId = ((YeDaiBean) tvChooseUserName.getTag()).getUserId() + "";
            } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                userId = ((TargetBean) tvChooseUserName.getTag()).getUserId() + "";
            }
        }

        // The handler given to a(...) sends with isSave; the one given to b(...) only dismisses.
        showBaseDlg("提示！", content, "确定", "取消")
                .a((dialog, which) -> {
                    submitInStorage(isSave);
                })
                .b((dialog, which) -> {
                    dialog.dismiss();
                }).b().show();
    }

    /**
     * 提交入库数据到后台
     *
     * @param isSave 1:保存 2:提交
     */
    private void submitInStorage(long isSave) {
        // A storeId of 0, the field default when no unit was set, goes out as a null sourceId. Any
        // other value, including -999, is sent as text; for example, 15 becomes "15".
        String storeIdInfo = storeId + "";
        if (storeId == 0) {
            storeIdInfo = null;
        }
        // Every mode except 600 uses the return endpoint, which adds target, source, salesman,
        // inventoryType and unReceivedOrderNo. Mode 600 uses a separate endpoint that sends only
        // codes and remark besides the shared fields.
        if (outWarehouseType != 600) {
            k.b("https://m.shop.example/precision/app/receiving/xsth/submitInStorage")
                    .a("inventoryNo", inventoryNo)//移动单号
                    .a("codeState", codeState)  //码状态，默认是合格为1
                    .a("targetId", UserInfoStore.getInstance().getOrgid())  //入库方（目标方）的id
                    .a("sourceId", storeIdInfo)  //出库方（来源方），id通过选取某个目标单位后获得
                    .a("isSubmit", isSave)    //判断保存还是提交，传1:保存   传2:提交
                    .a("ywId", userId)
                    .a("codes", stopDecode())  //数码 ID，逗号隔开
                    .a("inventoryType", orderType)
                    .a("unReceivedOrderNo", unReceivedOrderNo)
                    .a(this)
                    .a(new ResponseCallback<OutWarehouseBean>(this, isSave == 1 ? "正在保存数据..." : "正在提交...", false) {
                        @Override
                        public void onResponse(i<OutWarehouseBean, String> response) {
                            // Cleared on every reply, so numbers stored for a forced retry go out
                            // on exactly one request.
                            unReceivedOrderNo = null;

                            if (response.d()) {
                                if (response.b() == 1) {
                                    if (isSave == 1) {
                                        documentNumber = response.e().getOrderid();
                                        inventoryNo = documentNumber;
                                        ToastUtils.showLong("保存成功");
                                    } else {
                                        showSuccessDialog(response.e());
                                    }
                                    EventBus.getDefault().post(new ToDoRequest(4));
                                } else if (response.b() == 3) {
                                    List<OutWarehouseBean.ErrorcodesInfo> errorCodes = response.e().getErrorcodes();
                                    if (errorCodes != null && !errorCodes.isEmpty()) {
                                        for (CodeInfoBean item : codeInfoList) {
                                            for (OutWarehouseBean.ErrorcodesInfo error : errorCodes) {
                                                if (item.getCode().equals(error.getBarcode())) {
                                                    item.setExceptionCode(true);
                                                }
                                            }
                                        }

                                        codeAdapter.notifyDataSetChanged();
                                    }
                                    try {
                                        showErrorCodes(response.e().getSaveOrSubmit(), response.f(), response.e());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (response.b() == 4) {
                                    //产品未签收处理
                                    try {
                                        showUnReceivedDialog(response.e());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtils.showShort(response.f());
                            }
                        }
                    });
        } else {  //其他入库
            // The remark stays empty unless its box is visible, which initViews arranges only for
            // mode 600.
            String remark = "";

            if (et_remark != null && et_remark.getVisibility() == View.VISIBLE) {
                remark = et_remark.getText().toString();

                //传入指定编码格式
                try {
                    // Encoded as UTF-8 form data before sending; for example, a space becomes +
                    // and each Chinese character becomes %-escaped bytes.
                    remark = URLEncoder.encode(remark, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            k.b("https://m.shop.example/precision/app/receiving/other/submitInStorage")
                    .a("inventoryNo", inventoryNo)//移动单号
                    .a("codeState", codeState)  //码状态，默认是合格为1
                    .a("isSubmit", isSave)    //判断保存还是提交，传1:保存   传2:提交
                    .a("codes", stopDecode())  //数码 ID，逗号隔开
                    .a("remark", remark)
                    .a(this)
                    .a(new ResponseCallback<OutWarehouseBean>(this, isSave == 1 ? "正在保存数据..." : "正在提交...", false) {
                        @Override
                        public void onResponse(i<OutWarehouseBean, String> response) {
                            // Handles b() 1 and 3 the same way as the return branch; there is no
                            // b() 4 case, and unReceivedOrderNo is not touched here.
                            if (response.d()) {
                                if (response.b() == 1) {
                                    if (isSave == 1) {
                                        documentNumber = response.e().getOrderid();
                                        inventoryNo = documentNumber;
                                        ToastUtils.showLong("保存成功");
                                    } else {
                                        showSuccessDialog(response.e());
                                    }
                                    EventBus.getDefault().post(new ToDoRequest(4));
                                } else if (response.b() == 3) {
                                    List<OutWarehouseBean.ErrorcodesInfo> errorCodes = response.e().getErrorcodes();
                                    if (errorCodes != null && !errorCodes.isEmpty()) {
                                        for (CodeInfoBean item : codeInfoList) {
                                            for (OutWarehouseBean.ErrorcodesInfo error : errorCodes) {
                                                if (item.getCode().equals(error.getBarcode())) {
                                                    item.setExceptionCode(true);
                                                }
                                            }
                                        }

                                        codeAdapter.notifyDataSetChanged();
                                    }
                                    try {
                                        showErrorCodes(response.e().getSaveOrSubmit(), response.f(), response.e());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                ToastUtils.showShort(response.f());
                            }
                        }
                    });
        }
    }

    /**
     * 弹出错误日志原因
     */
    private void showErrorCodes(long saveOrSubmit, String errorMsg, OutWarehouseBean data) {
        //first.获取到后台返回的错误码列表
        //second.自定义Adapter设置每项的显示
        //third.直接使用MaterialDialog显示Adapter

        String title = saveOrSubmit == 1 ? "保存失败" : "入库失败";

        // A missing list becomes empty, so the dialog still opens with only its title.
        List<OutWarehouseBean.ErrorcodesInfo> resultList = data.getErrorcodes();
        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        // Drops later entries whose reason repeats an earlier one and keeps first occurrences in
        // order, so reasons A,B,A,C,B become A,B,C. Scanning j downward keeps the lower indices
        // valid during removal. Null reasons never count as repeats.
        for (int i = 0; i < resultList.size() - 1; i++) {//去掉原因重复的错误项
            for (int j = resultList.size() - 1; j > i; j--) {
                if (resultList.get(j).getReason() != null) {
                    if (resultList.get(j).getReason().equals(resultList.get(i).getReason())) {
                        resultList.remove(j);
                    }
                }
            }
        }

        DialogUtils.showAdapterDialog(
                this,
                title,
                R.color.main_color,
                "确认",
                new BaseQuickAdapter<OutWarehouseBean.ErrorcodesInfo, BaseViewHolder>(R.layout.item_textview_line, resultList) {
                    @Override
                    protected void convert(BaseViewHolder helper, OutWarehouseBean.ErrorcodesInfo item) {
                        bindItem(helper, item);
                    }

                    protected void bindItem(BaseViewHolder viewHolder, OutWarehouseBean.ErrorcodesInfo item) {
                        // Each row shows only the reason, in red at 15dp, with padding from the
                        // dp16 dimension on the sides and dp5 above and below.
                        TextView tvReason = (TextView) viewHolder.getView(R.id.tv);

                        tvReason.setTextColor(getResources().getColor(R.color.red));
                        tvReason.setText(item.getReason());
                        tvReason.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                        int padding = getResources().getDimensionPixelSize(R.dimen.dp16);
                        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.dp5);
                        tvReason.setPadding(padding, paddingVertical, padding, paddingVertical);
                    }
                },
                new LinearLayoutManager(this));
    }

    /**
     * Last chosen action, 1 for save and 2 for submit; the forced-retry callback passes it back
     * into submitInStorage.
     */
    private int saveOrSubmitType;

    /**
     * 转换出库单位为业务所需类型
     * 销售退货 处理方式
     */
    private void showNoScannerDialog() {
        // Only org types 40, 42 and 43 set orderType here. For other org types, or modes other
        // than 3 and 250, orderType keeps its earlier value, which is null until first set.
        switch (UserInfoStore.getInstance().getOrgType()) {
            case "40":
            case "42":
            case "43":
                switch (outWarehouseType) {
                    // In sales return, a target of TYPE 2 maps to TH_TUANGOU, and any other TYPE
                    // or no target maps to TH_PAIDAN.
                    case 3:
                        if(selectedTarget != null) {
                            if ("2".equals(selectedTarget.getTYPE())) {
                                orderType = OrderTypeDetailEnum.TH_TUANGOU.getValue();
                            } else {
                                orderType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                            }
                        }else {
                            orderType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        }

                        break;
                    case 250:
                        // Mode 250 sends its own number, as the text "250", for inventoryType.
                        orderType = "250";
                        break;
                }
                break;
        }
    }

    /**
     * 显示提交成功的弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(OutWarehouseBean data) {
        // Inflates the summary layout without a parent; it is then attached to the dialog as
        // custom content.
        View successDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        TextView tvOrderId = (TextView) successDialogView.findViewById(R.id.dlg_tv_order_id);
        TextView tvDate = (TextView) successDialogView.findViewById(R.id.dlg_tv_date);
        TextView tvGoodsCount = (TextView) successDialogView.findViewById(R.id.dlg_tv_goods_count);
        TextView tvTarget = (TextView) successDialogView.findViewById(R.id.dlg_tv_target);
        TextView tvStatus = (TextView) successDialogView.findViewById(R.id.dlg_tv_status);
        TextView tvDeliveryMode = (TextView) successDialogView.findViewById(R.id.dlg_tv_delivery_mode);

        tvOrderId.setText("单号：" + data.getOrderid());
        tvDate.setText("时间：" + data.getDate());
        tvGoodsCount.setText("数量：" + data.getGoodscount());
        // The 目标 line uses dealer when it is non-empty, otherwise target.
        if (TextUtils.isEmpty(data.getDealer())) {
            tvTarget.setText("目标：" + data.getTarget());
        } else {
            tvTarget.setText("目标：" + data.getDealer());
        }
        tvStatus.setText("状态：" + data.getStatus());
        // The status line is filled but hidden, along with the delivery-mode line.
        tvDeliveryMode.setVisibility(View.GONE);//发货方式
        tvStatus.setVisibility(View.GONE);//状态

        new MaterialDialog.Builder(this)
                .b(false)
                .a(false)
                .a("成功！")
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(successDialogView, false)
                .c("确定")
                .a((dialog, which) -> {
                    // Confirming clears the scanned list and then closes the screen.
                    dialog.dismiss();
                    //初始化列表数据
                    startDecode();
                    finish();
                })
                .b().show();
    }


    /**
     * 拼接所有数码，逗号隔开
     */
    private String stopDecode() {
        // Joins codes in list order, each followed by a comma, then trims the final comma. Three
        // codes give A,B,C; an empty list gives an empty string, and the check skips the substring
        // call in that case.
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = codeInfoList.size(); i < size; i++) {
            sb.append(codeInfoList.get(i).getCode());
            sb.append(",");
        }
        if (!TextUtils.isEmpty(sb.toString()) && sb.toString().length() > 0)
            sb = new StringBuilder(sb.toString().substring(0, sb.toString().length() - 1));
        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        // Picking a unit updates storeId at once and resets the salesman. A unit without a name
        // clears the label and its tag; otherwise the unit itself becomes the tag, which
        // confirmSubmit reads as a TargetBean.
        selectedTarget = targetBean;
        tvChooseTargetName.setText(selectedTarget.getSTORENAME());
        storeId = selectedTarget.getSTOREID();

        if (StringUtils.isSpace(targetBean.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(targetBean.getName());
            tvChooseUserName.setTag(targetBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean yeDaiBean) {
        // A salesman pick replaces any unit-derived tag with a YeDaiBean.
        tvChooseUserName.setText(yeDaiBean.getName());
        tvChooseUserName.setTag(yeDaiBean);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Comma-joined unsigned order numbers from a b() 4 reply. It holds a value only between that
     * reply and the next request's response.
     */
    private String unReceivedOrderNo;

    private void showUnReceivedDialog(OutWarehouseBean bean) {
        StringBuilder ids = new StringBuilder();

        // Two entries N1 and N2 give N1,N2 with no trailing comma. An empty list leaves the field
        // as the callback reset it, null.
        if (ObjectUtils.isNotEmpty(bean.getTuiUnReceivedOrderNo())) {
            for (int i = 0; i < bean.getTuiUnReceivedOrderNo().size(); i++) {
                if (bean.getTuiUnReceivedOrderNo().size() - 1 == i) {
                    ids.append(bean.getTuiUnReceivedOrderNo().get(i).getOrderNo());
                } else {
                    ids.append(bean.getTuiUnReceivedOrderNo().get(i).getOrderNo());
                    ids.append(",");
                }
            }

            //保存未签收的ID,用于数据请求
            unReceivedOrderNo = ids.toString();
        }

        // The callback after the layout manager clears the stored numbers. The last callback
        // resubmits with saveOrSubmitType, and unReceivedOrderNo goes out only on the return
        // endpoint.
        DialogUtils.showAdapterDialogWithButtons(
                this,
                "操作失败，包含了出库方的未签收数码不能出库，请先在出库方待签收单重签收---退货方",
                R.color.main_color,
                "确认",
                "强制签收并重试",
                new BaseQuickAdapter<OutWarehouseBean.TuiUnReceivedInfo, BaseViewHolder>(R.layout.item_textview_tui_line, bean.getTuiUnReceivedOrderNo()) {
                    @Override
                    protected void convert(BaseViewHolder helper, OutWarehouseBean.TuiUnReceivedInfo item) {
                        bindItem(helper, item);
                    }

                    protected void bindItem(BaseViewHolder viewHolder, OutWarehouseBean.TuiUnReceivedInfo tuiUnReceivedInfo) {
                        // Each unsigned order row shows its number, send date and receiver info.
                        viewHolder.setText(R.id.tui_item_order_no, "单号：" + tuiUnReceivedInfo.getOrderNo());
                        viewHolder.setText(R.id.tui_item_send_date, "发货时间：" + tuiUnReceivedInfo.getOutDateString());
                        viewHolder.setText(R.id.tui_item_catch_hold, "收货方：" + tuiUnReceivedInfo.getShInfo());
                    }
                },
                new LinearLayoutManager(this),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        unReceivedOrderNo = null;
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        submitInStorage(saveOrSubmitType);
                    }
                });
    }

}

package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CodeAdapter;
import com.zalrobex.langjiu.adapter.JiuQuanAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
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

public class SalesOutWarehouseHaveQrCodeNewActivity extends ScanActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @BindView(R.id.ll_scan)
    RelativeLayout llScan;

    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.btn_add_code)
    TextView btn_add_code;
    @BindView(R.id.btn_change_camera)
    TextView btn_change_camera;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_scan_delete)
    TextView tv_scan_delete;

    @BindView(R.id.lv_scan_goods)
    MyListView lvScanGoods;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.add_layout)
    LinearLayout add_layout;
    @BindView(R.id.ll_choose_target)
    LinearLayout llChooseTarget;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.et_choose_target)
    EditText etChooseTarget;

    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;


    /**
     * Holds every scanned or entered code in insertion order, and `joinCodes` sends them in that
     * order. The `CodeAdapter` holds this same list, so any change must be followed by
     * `notifyDataSetChanged` and `updateTotalCount` or the list and totals fall out of sync.
     */
    private List<CodeInfoBean> goodsBeanList = new ArrayList<>();
    private List<OutWarehouseBean.ShortagelistBean> shortagelist = new ArrayList<>();
    private List<String> addCodes = new ArrayList<>();
    private CodeAdapter adapter;
    /**
     * Stays null until a target arrives from a `TargetBean` event or from a reloaded order. The
     * salesman picker refuses to open while it is null.
     */
    private TargetBean chooseTarget;

    /**
     * Holds the raw intent value, -1 when the extra is absent, in which case no case matches and
     * `outType` stays 0. It equals `outType` for 1 to 6, but 240 maps to `outType` 7.
     */
    private int outWarehouseType;
    private String OPERATION_TYPE;
    private int outType;
    /**
     * Holds the TYPE of the chosen target. `resolveOrderType` reads it for type 1: "1" selects
     * `CG_PAIDAN` and anything else, including null, selects `CG_TUANGOU`.
     */
    private String targetType;
    /**
     * A value of 0 means no destination has been chosen, and `postOutWarehouse` then sends destId
     * as null. The -999 value is set in `initViews` and `confirmAndSubmit` as the existing
     * comments describe.
     */
    private int storeId;

    /**
     * Keeps the last toast so each new scan result can cancel it first. During fast scanning this
     * shows only the latest message instead of queueing many.
     */
    private Toast toast;
    /**
     * Comes from the intent and may become null if the extra is missing. After a successful save
     * it is replaced by the returned order id, so later saves and submits address the same order.
     */
    private String DOCUMENT_NUMBER = "";

    /**
     * 用户id
     **/
    private String userId = null;

    @Override
    protected void initViews() {
        // Limits the remark to 125 characters; it is only sent when the remark field is visible,
        // which happens for type 6 or for any type where it gets filled by reloading.
        etRemark.setFilters(new InputFilter[]{new MaxLengthInputFilter(125)});
        btnSave.setVisibility(View.VISIBLE);
        add_layout.setVisibility(View.GONE);
        cbChooseUser.setVisibility(View.GONE);
        etRemark.setVisibility(View.GONE);
        // The extras must be read here because `initData`, `resolveOrderType` and the no-code
        // switch all depend on them later.
        Intent intent = getIntent();
        outWarehouseType = intent.getIntExtra("outWarehouseType", -1);
        OPERATION_TYPE = intent.getStringExtra("OPERATION_TYPE");
        DOCUMENT_NUMBER = intent.getStringExtra("DOCUMENT_NUMBER");
        switch (outWarehouseType) {

            case 1://  销售出库
                initTitleBar("销售出库");
                outType = 1;
                cbChooseUser.setVisibility(View.VISIBLE);
                break;
            case 2://  采购退货
                initTitleBar("采购退货");
                tvChooseTargetName.setText("企业");
                outType = 2;
                // For purchase returns, org types "40" and "43" lock the target to the enterprise;
                // "42" leaves the field editable so a target can be picked. Any other org type
                // leaves the defaults untouched.
                switch (UserInfoStore.loadUserInfo().getOrgType()) {
                    case "40":
                        etChooseTarget.setText("企业");
                        storeId = -999;// 采购退货给企业  特殊处理 使用特定storeId
                        etChooseTarget.setEnabled(false);
                        cbChooseTarget.setEnabled(false);
                        break;
                    case "42":
                        etChooseTarget.setEnabled(true);
                        break;
                    case "43":
                        etChooseTarget.setText("企业");
                        storeId = -999;// 采购退货给企业  特殊处理 使用特定storeId
                        etChooseTarget.setEnabled(false);
                        cbChooseTarget.setEnabled(false);
                        llChooseTarget.setEnabled(false);
                        break;
                }
                break;
            case 3://   调货出库
                initTitleBar("调货出库");
                outType = 3;
                break;
            case 4://  还货出库 、借货出库
                // The second title argument labels the right-hand text, whose click
                // (`tv_right_text`) switches to the no-code screen; types 4 and 5 get this option
                // here.
                initTitleBar("还货出库", "无码出库");
                outType = 4;
                // Org type "43" overwrites the title just set, so the same type 4 flow reads as a
                // lending shipment (借货出库); `resolveOrderType` likewise maps it to `JIEHUO`.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("借货出库", "无码出库");
                }
                break;
            case 5://  领用出库
                initTitleBar("领用出库", "无码出库");
                outType = 5;
                llChooseTarget.setVisibility(View.GONE);
                break;
            case 6://  其他出库
                initTitleBar("其他出库");
                outType = 6;
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                etRemark.setVisibility(View.VISIBLE);
                break;
            case 240://分销出库
                initTitleBar("分销出库");
                // 240 is the only case where `outType` differs from `outWarehouseType`; 7 is what
                // the target picker receives.
                outType = 7;
                cbChooseTarget.setVisibility(View.VISIBLE);
                cbChooseUser.setVisibility(View.GONE);
                break;
        }
        // The adapter shares `goodsBeanList` itself, so the initial count shows "0箱0瓶" until codes
        // arrive.
        adapter = new CodeAdapter(this, goodsBeanList);
        lvScanGoods.setAdapter(adapter);
        updateTotalCount();


    }

    @Override
    public void onBackPressed() {
        showBaseDlg("提示！", "返回会清空您尚未保存的扫码记录，请先点击“保存”再返回！是否继续退出？",
                "取消", "继续退出")
                .a((dialog, which) -> dialog.dismiss())
                .b((dialog, which) -> {
                    super.onBackPressed();
                })
                .b()
                .show();
    }

    @Override
    public void onScannerInit(boolean shouldUseCamera) {
        if (shouldUseCamera) {
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTotalCount() {
        int BoxCodeCount = 0;
        int BottleCodeCount = 0;
        for (CodeInfoBean goodsBean : goodsBeanList) {
            if ("箱码".equals(goodsBean.getCodeType())) {
                BoxCodeCount = BoxCodeCount + 1;
            } else if ("瓶码".equals(goodsBean.getCodeType())) {
                BottleCodeCount = BottleCodeCount + 1;
            }
        }
        //只更新箱数和瓶数
        tvScanTotalCount.setText("商品总数：" + (BoxCodeCount == 0 ? "0箱" : BoxCodeCount + "箱") + (BottleCodeCount == 0 ? "0瓶" : BottleCodeCount + "瓶"));
        //发送出库数量更新事件
        EventBus.getDefault().post(new CodeNum(String.valueOf(BoxCodeCount), String.valueOf(BottleCodeCount)));
    }

    @Override
    protected void initData() {
        if ("modify".equals(OPERATION_TYPE)) {
            loadOrderData();
        }
    }

    private void loadOrderData() {
        // Queries the unsubmitted order by `DOCUMENT_NUMBER`. When `response.d()` is true,
        // `response.e()` goes to `fillOrderInfo`; otherwise `response.f()` is shown as a long
        // toast.
        k.b("https://m.shop.example/precision/app/delivery/unSubmittedOrderData")
                .a("orderNo", DOCUMENT_NUMBER)
                .a(this)
                .a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
                    @Override
                    public void onResponse(i<SalesOutDocumentInfo, String> response) {
                        if (response.d()) {
                            SalesOutDocumentInfo salesOutDocumentInfo = response.e();
                            fillOrderInfo(salesOutDocumentInfo);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    private void fillOrderInfo(SalesOutDocumentInfo salesOutDocumentInfo) {
        // Restores target, codes, salesman and remark from a stored order; a null argument does
        // nothing.
        if (salesOutDocumentInfo != null) {
            // The target is restored only when its picker is visible, so flows that hide it (type
            // 6) keep `storeId` 0.
            if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE) {
                if (salesOutDocumentInfo.getOrder() != null) {
                    chooseTarget = new TargetBean();
                    // A missing buyer org type defaults to "2", so a reloaded type 1 order without
                    // it resolves to `CG_TUANGOU`.
                    if (salesOutDocumentInfo.getOrder().getBuyerOrgType() == null) {
                        chooseTarget.setTYPE("2");
                    } else {
                        chooseTarget.setTYPE(salesOutDocumentInfo.getOrder().getBuyerOrgType());
                    }

                    // Requires the buyer org id to be a decimal integer string; `Integer.parseInt`
                    // throws otherwise.
                    chooseTarget.setSTOREID(Integer.parseInt(salesOutDocumentInfo.getOrder().getBuyerOrgId()));
                    // Builds the display name as buyer code plus org name, e.g. code "A01" and
                    // name "Store" give "A01Store"; a blank code contributes "".
                    chooseTarget.setSTORENAME((StringUtils.isSpace(salesOutDocumentInfo.getOrder().getBuyerCode()) ?
                            "" : salesOutDocumentInfo.getOrder().getBuyerCode()) + salesOutDocumentInfo.getOrder().getBuyerOrgName());

                    tvChooseTargetName.setText(chooseTarget.getSTORENAME());
                    targetType = chooseTarget.getTYPE();
                    storeId = chooseTarget.getSTOREID();
                }
            }
            List<String> codeList = salesOutDocumentInfo.getCodeList();
            // The local list is only replaced when the stored list has entries, so an empty server
            // list leaves current codes alone.
            if (codeList != null && !codeList.isEmpty()) {
                goodsBeanList.clear();
                for (String one : codeList) {
                    if (!TextUtils.isEmpty(one)) {

                        //瓶码
                        if (CodeValidator.isValidShortCodeWithoutUrl(one)) {
                            CodeInfoBean codeInfoBean = new CodeInfoBean("瓶码", one);
                            goodsBeanList.add(codeInfoBean);
                        } else if (CodeValidator.isLength27Code(one)) {
                            CodeInfoBean codeInfoBean = new CodeInfoBean("箱码", one);
                            goodsBeanList.add(codeInfoBean);
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                updateTotalCount();
            }
            // Wraps the salesman in a `YeDaiBean` and stores it as the view tag, because
            // `confirmAndSubmit` reads the user id from that tag rather than from the text.
            if (salesOutDocumentInfo.getSalesmanInfo() != null) {
                SalesOutDocumentInfo.SalesmanInfo salesmanInfo = salesOutDocumentInfo.getSalesmanInfo();
                YeDaiBean yeDaiBean = new YeDaiBean();
                yeDaiBean.setName(salesmanInfo.getName());
                yeDaiBean.setUserId(salesmanInfo.getUserId());
                tvChooseUserName.setText(yeDaiBean.getName());
                tvChooseUserName.setTag(yeDaiBean);
            }
            try {
                if (salesOutDocumentInfo.getOrder() != null && !TextUtils.isEmpty(salesOutDocumentInfo.getOrder().getRemark())) {
                    etRemark.setText(salesOutDocumentInfo.getOrder().getRemark());
                    // Moves the cursor to the end of the restored remark. The try block keeps a
                    // failure in this step from interrupting the rest of the reload.
                    etRemark.setSelection(etRemark.getText().length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean event) {
        if (goodsBeanList.size() > 0) {
            DialogUtils.showEditDialog(this, false, "删除条码", "删除", goodsBeanList.get(event.getIndex()).getCode(),
                    (dialog, input) -> {
                        goodsBeanList.remove(event.getIndex());
                        updateTotalCount();
                        adapter.notifyDataSetChanged();
                    });
        } else {
            ToastUtils.showShort("还未添加商品");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfoBean) {
        // Matches by exact code string only, so the same code added with a different type is still
        // a duplicate. A duplicate plays the failure sound and is not added.
        boolean isScanned = false;
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (codeInfoBean.getCode().equals(goodsBeanList.get(i).getCode())) {
                if (toast != null) {
                    toast.cancel();
                }
                playSound(false);
                toast = Toast.makeText(SalesOutWarehouseHaveQrCodeNewActivity.this, "您已添加了此码，请确认", Toast.LENGTH_SHORT);
                toast.show();
                isScanned = true;
            }
        }
        // A new code plays the success sound and is appended. Counts and list are refreshed before
        // the toast, so the total already includes the new code.
        if (!isScanned) {
            playSound(true);
            goodsBeanList.add(codeInfoBean);
            updateTotalCount();
            adapter.notifyDataSetChanged();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(SalesOutWarehouseHaveQrCodeNewActivity.this, "添加成功", Toast.LENGTH_SHORT);
            toast.show();

        }
    }

    @OnClick({R.id.btn_add, R.id.btn_save, R.id.btn_submit, R.id.btn_change_camera, R.id.tv_scan_delete, R.id.btn_add_code,
            R.id.tv_right_text, R.id.cb_choose_target,
            R.id.ll_choose_target, R.id.cb_choose_user, R.id.ll_scan, R.id.et_choose_target})
    public void onViewClicked(View view) {
        // Routes each bound view; save and submit share one path that differs only in the mode
        // value passed on.
        switch (view.getId()) {
            case R.id.btn_add://添加数码
                addManualCode();
                break;
            case R.id.btn_add_code:
                // Input here is classified with the same rules as `addManualCode` and posted as an
                // event, so both entry paths go through `addCodeToList` and its duplicate check.
                DialogUtils.showEditDialog(this,
                        true,
                        "手动输入条形码",
                        "保存",
                        null,
                        (dialog, input) -> {
                            String code = input.toString();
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
                        }
                );
                break;
            case R.id.btn_save:
                // Mode 1 is save and mode 2 is submit; the value is sent as saveOrSubmit and also
                // picks the dialog texts.
                confirmAndSubmit(1, "是否确定保存?");
                break;
            case R.id.btn_submit:
                confirmAndSubmit(2, "是否确定提交出库?");
                break;
            case R.id.btn_change_camera:
                ScanLauncher.startCapture(this, 1);

                break;
            // All three target views open the same picker with `outType`; the chosen target comes
            // back as a `TargetBean` event to `getSelectTarget`.
            case R.id.ll_choose_target:
            case R.id.cb_choose_target:
            case R.id.et_choose_target:
                Intent intent = new Intent(SalesOutWarehouseHaveQrCodeNewActivity.this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            case R.id.ll_scan:
                ScanLauncher.startCapture(this, 1);

                break;
            case R.id.tv_right_text:
                Intent intent1 = new Intent(SalesOutWarehouseHaveQrCodeNewActivity.this, SalesOutWarehouseNoQrCodeActivity.class);
                // Forwards `outWarehouseType` unchanged as noQrCodeType for types 1 to 5; types 6
                // and 240 start the screen without the extra. `finish()` then drops this screen
                // and any unsaved codes.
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
            case R.id.tv_scan_delete:
                // Clears every code after a confirmation whose message says all codes will be
                // removed; an empty list only shows a toast.
                if (goodsBeanList.size() > 0) {
                    DialogUtils.showEditDialog(this, false, "删除条码", "删除", "将删除所有条码",
                            (dialog, input) -> clearAllCodes(dialog, input));
                } else {
                    ToastUtils.showShort("还未添加商品");
                }
                break;
            case R.id.cb_choose_user:
                // A target must be chosen first, because the picker is filtered by its `storeId`
                // and TYPE.
                if (chooseTarget == null) {
                    ToastUtils.showShort("请先选择收货单位");
                    return;
                }
                Intent intent_YeDai = new Intent(SalesOutWarehouseHaveQrCodeNewActivity.this, SelectTargetActivity.class);
                intent_YeDai.putExtra("storeId", storeId);
                if (chooseTarget != null) {
                    intent_YeDai.putExtra("userType", chooseTarget.getTYPE());
                }
                startActivity(intent_YeDai);
                break;
        }
    }

    private void clearAllCodes(MaterialDialog dialog, CharSequence input) {
        // The dialog and input are ignored; only the confirmation matters.
        goodsBeanList.clear();
        updateTotalCount();
        adapter.notifyDataSetChanged();
    }

    private void confirmAndSubmit(long SaveOrSumbit, String content) {
        // Runs the checks in order: codes present, order type resolved, target valid, salesman
        // read. Then it either confirms directly or goes through the voucher lookup.
        if (goodsBeanList == null || goodsBeanList.isEmpty()) {
            ToastUtils.showShort("请先添加数码");
            return;
        }
        // `inventoryType` is resolved before the target checks. For types 1 it uses the current
        // `targetType`, which is only refreshed further down, so a target picked earlier is what
        // counts.
        resolveOrderType();
        if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE) {
            // Org type "43" and type 5 skip the target requirement entirely, as does any flow
            // whose target picker is hidden.
            if (!"43".equals(UserInfoStore.loadUserInfo().getOrgType()) && outWarehouseType != 5) {
                if (TextUtils.isEmpty(tvChooseTargetName.getText().toString())) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
                // Org "40" purchase returns pass without a chosen target; every other case needs
                // `chooseTarget` and re-copies its TYPE and `storeId`.
                if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && outType == 2) {
                    storeId = -999;// 采购退货给企业  特殊处理 使用-999
                } else {
                    if (chooseTarget == null) {
                        ToastUtils.showShort("请选择收货单位");
                        return;
                    }
                    targetType = chooseTarget.getTYPE();
                    storeId = chooseTarget.getSTOREID();
                }
            }
        }
        if (cbChooseUser != null && cbChooseUser.getVisibility() == View.VISIBLE) {
            // The tag is either a `YeDaiBean` from the salesman picker or reload, or the
            // `TargetBean` itself when the chosen target carried a name. A null tag leaves
            // `userId` unchanged.
            if (tvChooseUserName.getTag() != null) {
                if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                    userId = ((YeDaiBean) tvChooseUserName.getTag()).getUserId() + "";
                } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                    userId = ((TargetBean) tvChooseUserName.getTag()).getUserId() + "";
                }
            }
        }
        // Only submitting a type 1 sale checks for vouchers first; saving, and every other type,
        // go straight to the confirmation dialog with no voucher ids.
        if (SaveOrSumbit == 2 && outWarehouseType == 1) {
            //提交操作 先加载酒券数据  成功之后 进行出库提交
            loadExchangeJiuQuan(SaveOrSumbit, content);
        } else {
            showBaseDlg("提示！", content,
                    "确定", "取消")
                    .a((dialog, which) -> {
                        //上传数据
                        postOutWarehouse(SaveOrSumbit, "");
                    })
                    .b((dialog, which) -> {
                        //关闭弹窗
                        dialog.dismiss();
                    })
                    .b()
                    .show();
        }
    }

    private void postOutWarehouse(long SaveOrSumbit, String jiuQuanIds) {
        // Sends the order with every code and the resolved fields; `jiuQuanIds` is "" unless
        // vouchers were picked.
        String remark = "";
        if (etRemark != null && etRemark.getVisibility() == View.VISIBLE) {
            remark = etRemark.getText().toString();
            try {
                // The remark is URL-encoded as UTF-8 only when the remark field is visible; a
                // hidden remark is sent as "". UTF-8 is always supported, so the catch never runs.
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String storeIdStr = storeId + "";
        // A `storeId` of 0 means no destination, so destId is sent as null instead of "0".
        if (storeId == 0) {
            storeIdStr = null;
        }
        //提交出库
        k.b("https://m.shop.example/precision/app/delivery/submitHaveCodeOutStorage")
                .a("orderNo", DOCUMENT_NUMBER)
                .a("saveOrSubmit", SaveOrSumbit)
                .a("destId", storeIdStr)
                .a("inventoryType", inventoryType)
                .a("codes", joinCodes())
                .a("jiujuan", jiuQuanIds)
                .a("ydId", userId)
                .a("remark", remark)
                .a(this)
                .a(new ResponseCallback<OutWarehouseBean>(this, SaveOrSumbit == 1 ? "正在保存数据..." : "正在提交出库...", false) {
                    @Override
                    public void onResponse(i<OutWarehouseBean, String> response) {
                        if (response.d()) {
                            if (response.b() == 1) {
                                if (response.e().getSaveOrSubmit() == 1) {
                                    DOCUMENT_NUMBER = response.e().getOrderid();
                                    ToastUtils.showLong("保存成功");
                                } else {
                                    //成功
                                    showOutSuccessDialog(response.e());
                                }
                                EventBus.getDefault().post(new ToDoRequest(4));
                            } else if (response.b() == 3) {
                                List<OutWarehouseBean.ErrorcodesInfo> errorcodes = response.e().getErrorcodes();
                                if (errorcodes != null && !errorcodes.isEmpty()) {
                                    for (CodeInfoBean item : goodsBeanList) {
                                        for (OutWarehouseBean.ErrorcodesInfo errorcodesInfo : errorcodes) {
                                            if (item.getCode().equals(errorcodesInfo.getBarcode())) {
                                                item.setExceptionCode(true);
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                try {
                                    showErrorCodes(response.e().getSaveOrSubmit(), response.f(), response.e());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // When `response.d()` is false, `response.f()` is shown as a short
                            // toast.
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    private void loadExchangeJiuQuan(long SaveOrSumbit, String content) {
        // Uses the chosen target's `storeId`, not the `storeId` field, so an unchosen target sends
        // null even if the field holds -999.
        String storeIdStr = null;
        if (chooseTarget != null) {
            storeIdStr = chooseTarget.getSTOREID() + "";
        }
        // Joins all codes with commas and no trailing comma, e.g. ["A","B"] gives "A,B". The
        // result matches what `joinCodes` produces.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < goodsBeanList.size(); i++) {
            stringBuffer.append(goodsBeanList.get(i).getCode());
            if (i < goodsBeanList.size() - 1) {
                stringBuffer.append(",");
            }
        }
        //查询可兑换的酒券
        k.b("https://m.shop.example/precision/app/getJiujuan")
                .a("storeId", storeIdStr)
                .a("codes", stringBuffer.toString())
                .a(this)
                .a(new ResponseCallback<List<JiuQuanInfoBean>>(this, false) {
                    @Override
                    public void onResponse(i<List<JiuQuanInfoBean>, String> response) {
                        if (response.d()) {
                            // Titles the dialog with the target's store name, falling back to a
                            // generic message when it is blank.
                            String title = (chooseTarget != null && !StringUtils.isSpace(chooseTarget.getSTORENAME()))
                                    ? chooseTarget.getSTORENAME() : "经销商存在可兑换的酒劵！";
                            // With vouchers, the user chooses in `showJiuQuanDialog`; with none,
                            // the usual confirmation is shown and the order is posted with no
                            // voucher ids.
                            if (response.e() != null && response.e().size() > 0) {
                                showJiuQuanDialog(title, response.e(), SaveOrSumbit, content);
                            } else {
                                showBaseDlg("提示！", content,
                                        "确定", "取消")
                                        .a((dialog, which) -> {
                                            //上传数据
                                            postOutWarehouse(SaveOrSumbit, "");
                                        })
                                        .b((dialog, which) -> {
                                            //关闭弹窗
                                            dialog.dismiss();
                                        })
                                        .b()
                                        .show();
                            }
                        } else {

                            // A failed lookup shows a dialog that cannot be cancelled, and its
                            // confirm closes the whole screen.
                            new MaterialDialog.a(SalesOutWarehouseHaveQrCodeNewActivity.this)
                                    .a(false)
                                    .a("提示！")
                                    .b(R.color.ljj)
                                    .a(GravityEnum.CENTER)
                                    .b(response.f())
                                    .d(R.color.black)
                                    .c("确定")
                                    .a((dialog, which) -> {
                                        finish();
                                    })
                                    .b()
                                    .show();
                        }
                    }
                });
    }

    //弹窗选择酒券
    MaterialDialog jiuQuanDialog;
    List<JiuQuanInfoBean> jiuQuanList = new ArrayList<>();
    JiuQuanAdapter jiuQuanAdapter;

    private void showJiuQuanDialog(String title, List<JiuQuanInfoBean> dataList, long SaveOrSumbit, String content) {
        // Copies the new results into the shared list, so selections from an earlier lookup are
        // replaced, not merged.
        jiuQuanList.clear();
        jiuQuanList.addAll(dataList);

        if (jiuQuanDialog == null) {
            jiuQuanDialog = new MaterialDialog.a(this)
                    .a(R.layout.dialog_jiuquan_layout, false)
                    .a(false)
                    .b();
            jiuQuanDialog.h().setPadding(0, 0, 0, 0);
            RecyclerView rv_jiuquan = jiuQuanDialog.h().findViewById(R.id.rv_jiuquan);
            jiuQuanAdapter = new JiuQuanAdapter(this, jiuQuanList);
            rv_jiuquan.setLayoutManager(new LinearLayoutManager(this));
            rv_jiuquan.setAdapter(jiuQuanAdapter);

        }
        jiuQuanAdapter.notifyDataSetChanged();

        //设置dialog宽高
        Window dialogWindow = jiuQuanDialog.getWindow();
        if (dialogWindow != null) {
            // Height grows with the item count: 0 or 1 item gives 25% of screen height, 2 gives
            // 35%, 3 gives 45%, 4 gives 50%, 5 gives 60%, and more than 5 gives 75%. Width is
            // always 90%. On a 2000 px tall screen, 3 items give 900 px.
            int height = (int) (ScreenUtils.getScreenHeight() * 0.25);
            if (dataList.size() == 2) {
                height = (int) (ScreenUtils.getScreenHeight() * 0.35);
            } else if (dataList.size() == 3) {
                height = (int) (ScreenUtils.getScreenHeight() * 0.45);
            } else if (dataList.size() == 4) {
                height = (int) (ScreenUtils.getScreenHeight() * 0.5);
            } else if (dataList.size() == 5) {
                height = (int) (ScreenUtils.getScreenHeight() * 0.6);
            } else if (dataList.size() > 5) {
                height = (int) (ScreenUtils.getScreenHeight() * 0.75);
            }
            dialogWindow.setLayout(((int) (ScreenUtils.getScreenWidth() * 0.9)),//宽度
                    height);

        }
        // 标题
        TextView tv_title = jiuQuanDialog.h().findViewById(R.id.tv_title);
        // A null or empty title keeps whatever text the layout already shows.
        if (title != null && title.length() > 0)
            tv_title.setText(title);

        TextView ct_save = jiuQuanDialog.h().findViewById(R.id.ct_save);
        ct_save.setText("确定");
        // The click listeners are reset on every call, so they capture this call's mode and
        // confirmation text rather than those of the first lookup.
        ct_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voucher dialog closes before confirmation, so cancelling the confirmation
                // abandons the submit; the user must press submit again to reopen it.
                jiuQuanDialog.cancel();
                //展示确认提交的弹窗
                showBaseDlg("提示！", content,
                        "确定", "取消")
                        .a((dialog, which) -> {
                            //上传数据
                            StringBuffer stringBuffer = new StringBuffer();
                            // Collects ids of the selected vouchers, joined with commas and no
                            // leading comma, e.g. selected ids 5 and 9 give "5,9". With none
                            // selected, "" is sent.
                            for (int i = 0; i < jiuQuanList.size(); i++) {
                                if (jiuQuanList.get(i).isJiuQuanIsSelect()) {
                                    if (stringBuffer.length() > 0) {
                                        stringBuffer.append(",");
                                    }
                                    stringBuffer.append(jiuQuanList.get(i).getId());
                                }
                            }
                            postOutWarehouse(SaveOrSumbit, stringBuffer.toString());
                        })
                        .b((dialog, which) -> {
                            //关闭弹窗
                            dialog.dismiss();
                        })
                        .b()
                        .show();
            }
        });
        View ct_cancel = jiuQuanDialog.h().findViewById(R.id.ct_cancel);
        ct_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog; nothing is posted.
                jiuQuanDialog.cancel();

            }
        });

        jiuQuanDialog.show();
    }

    private void showErrorCodes(long SaveOrSumbit, String msg, OutWarehouseBean bean) {
        // Shows the returned error reasons once each in a dialog titled by mode.
        String titleError = SaveOrSumbit == 1 ? "保存失败" : "出库失败";
        List<OutWarehouseBean.ErrorcodesInfo> error = bean.getErrorcodes();
        if (error == null) {
            error = new ArrayList<>();
        }
        // Removes later entries whose reason equals an earlier one, editing the bean's list in
        // place. The inner loop runs from the end so removals never shift unvisited indices.
        // Reasons [A,B,A,A] become [A,B]. Entries with a null reason are never removed.
        for (int i = 0; i < error.size() - 1; i++) {
            for (int j = error.size() - 1; j > i; j--) {
                if (error.get(j).getReason() != null && error.get(j).getReason().equals(error.get(i).getReason())) {
                    error.remove(j);
                }
            }
        }

        // Each row shows one reason in red 15 dp text, with 16 dp horizontal and 5 dp vertical
        // padding.
        BaseQuickAdapter adapter = new BaseQuickAdapter<OutWarehouseBean.ErrorcodesInfo, BaseViewHolder>(R.layout.item_textview_line, error) {
            @Override
            protected void convert(BaseViewHolder helper, OutWarehouseBean.ErrorcodesInfo item) {
                TextView tv = (TextView) helper.getView(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.red));
                tv.setText(item.getReason());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                int dp_16 = getResources().getDimensionPixelSize(R.dimen.dp16);
                int dp_5 = getResources().getDimensionPixelSize(R.dimen.dp5);
                tv.setPadding(dp_16, dp_5, dp_16, dp_5);
            }
        };
        DialogUtils.showAdapterDialog(this, titleError, R.color.main_color, "确认",
                adapter, new LinearLayoutManager(this));
    }

    private String inventoryType;

    private void resolveOrderType() {
        // Sets `inventoryType` from org type and `outWarehouseType`. Combinations not listed, such
        // as org "42" with type 5 or 240, or org "43" with 240, leave the previous value, which is
        // null at first.
        switch (UserInfoStore.loadUserInfo().getOrgType()) {
            case "40":
                switch (outWarehouseType) {
                    case 1://销售出库
                        // For a sale, a target TYPE of "1" gives `CG_PAIDAN` and any other value
                        // gives `CG_TUANGOU`; this rule is the same for all three org types.
                        inventoryType = "1".equals(targetType)
                                ? OrderTypeDetailEnum.CG_PAIDAN.getValue()
                                : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                        break;
                    case 2://采购退货
                        // Org "40" returns to the enterprise as `TH_QY`, while orgs "42" and "43"
                        // use `TH_PAIDAN`.
                        inventoryType = OrderTypeDetailEnum.TH_QY.getValue();
                        break;
                    case 3://调货出库
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 4: //还货出库
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    case 6://其他出库
                        inventoryType = OrderTypeDetailEnum.OTHER_OUT.getValue();
                        break;
                    case 240: //分销出库
                        // Only org "40" has a mapping for 240, using the literal "240" rather than
                        // an enum value.
                        inventoryType = "240";
                        break;

                }
                break;
            case "42":
                switch (outWarehouseType) {
                    case 1://销售出库
                        inventoryType = "1".equals(targetType)
                                ? OrderTypeDetailEnum.CG_PAIDAN.getValue()
                                : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                        break;
                    case 2://采购退货
                        inventoryType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        break;
                    case 3://调货出库
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 4: //还货出库
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    case 6://其他出库
                        inventoryType = OrderTypeDetailEnum.OTHER_OUT.getValue();
                        break;
                }
                break;
            case "43":
                switch (outWarehouseType) {
                    case 1://销售出库
                        inventoryType = "1".equals(targetType)
                                ? OrderTypeDetailEnum.CG_PAIDAN.getValue()
                                : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                        break;
                    case 2://采购退货
                        inventoryType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        break;
                    case 3://调货出库
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 4: //借货出库
                        // Org "43" maps type 4 to `JIEHUO`, matching the lending title set in
                        // `initViews`; the other orgs use `HUANHUO`.
                        inventoryType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                    case 5: //领用出库
                        inventoryType = OrderTypeDetailEnum.LINGYONG.getValue();
                        break;
                    case 6://其他出库
                        inventoryType = OrderTypeDetailEnum.OTHER_OUT.getValue();
                        break;
                }
                break;
        }
    }


    private void clearCodes() {
        // Empties the list after a successful submit so the success dialog leaves no stale codes
        // behind.
        goodsBeanList.clear();
        updateTotalCount();
        adapter.notifyDataSetChanged();
    }


    @SuppressLint("SetTextI18n")
    private void showOutSuccessDialog(OutWarehouseBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);//自定义布局
        ((TextView) view.findViewById(R.id.dlg_tv_order_id)).setText("出库单号：" + bean.getOrderid());
        ((TextView) view.findViewById(R.id.dlg_tv_date)).setText("出库时间：" + bean.getDate());
        ((TextView) view.findViewById(R.id.dlg_tv_goods_count)).setText("出库数量：" + bean.getGoodscount());
        ((TextView) view.findViewById(R.id.dlg_tv_target)).setText("出库目标：" + (TextUtils.isEmpty(bean.getTarget()) ? "" : bean.getTarget()));
        view.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        view.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE);

        // The dialog cannot be dismissed any other way; its only button clears the codes and
        // closes the screen.
        new MaterialDialog.a(this)
                .b(false)
                .a(false)
                .a("出库成功！")
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(view, false)
                .c("确定")
                .a((dialog, which) -> {
                    dialog.dismiss();
                    clearCodes();
                    finish();
                })
                .b()
                .show();
    }

    /**
     * 添加手动输入的数码到模型
     */
    private void addManualCode() {
        // Reads trimmed input. Bottle codes are tested before box codes, so an input matching both
        // rules is treated as a bottle code.
        String code = EditTextUtils.getTrimmedText(etAdd);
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

        // The input box is cleared on every press, including after an invalid or empty entry.
        etAdd.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_have_qr_code;
    }


    private String joinCodes() {
        // Appends a comma after every code, then strips the final one, e.g. ["A","B"] gives "A,B,"
        // and then "A,B". An empty list returns "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < goodsBeanList.size(); i++) {
            sb.append(goodsBeanList.get(i).getCode());
            sb.append(",");
        }
        if (!TextUtils.isEmpty(sb.toString()) && sb.toString().length() > 0) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so this screen takes part in the `CodeInfoBean`, `CodeRefreshBean`,
        // `TargetBean` and `YeDaiBean` events its `@Subscribe` methods handle.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean event) {
        chooseTarget = event;
        tvChooseTargetName.setText(event.getSTORENAME());
        targetType = event.getTYPE();
        storeId = event.getSTOREID();
        // A target with a blank name resets the salesman to the prompt with no tag. Otherwise the
        // target itself becomes the tag, so `confirmAndSubmit` reads its user id.
        if (StringUtils.isSpace(event.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(event.getName());
            tvChooseUserName.setTag(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean event) {
        tvChooseUserName.setText(event.getName());
        tvChooseUserName.setTag(event);
    }
}

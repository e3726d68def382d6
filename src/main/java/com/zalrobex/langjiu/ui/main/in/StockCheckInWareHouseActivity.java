/*
 * Runs a stock spot-check screen for an incoming order: scanned codes arrive as CodeInfoBean
 * events, are checked for duplicates against every list, and are queued in waitCodes with a
 * running index. A Handler poll every 6 seconds sends the queued codes and the order number to the
 * server, and verifyCodes moves each returned code either into errorCodes or into a per-product
 * CodeAndDealerInfo group, flagging invalid codes and codes or products outside the shipment.
 * Deleting a code from any list posts that CheckCodeInfo back through EventBus to
 * deleteCodeInList, which recounts boxes and bottles. loadDealerCheck, started from initViews,
 * decides which shipped products need checking and builds the groups and sendAdapter. Submitting
 * checks the scanned quantities of each group, stops the poll and sends all codes with the order
 * data, then shows a success dialog or an error dialog.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.DontNeedCheckListAdapter;
import com.zalrobex.langjiu.bean.CheckCodeInfo;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean.ItemsBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.PurchaseCheckBean;
import com.zalrobex.langjiu.bean.PurchaseProductBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入库作业
 * 抽查验货(1)
 * 采购退货(2)
 * 调货出库(3)
 * 还货出库(4)
 * 领用出库(5)
 * 其他出库(6)
 * 分销出库(240)
 */
public class StockCheckInWareHouseActivity extends ScanActivity {


    /**
     * 无效条码、待校验条码
     */
    private List<CheckCodeInfo> errorCodes = new ArrayList<>(), waitCodes = new ArrayList<>();
    /**
     * 按产品归类的已校验条码
     */
    private List<CodeAndDealerInfo> codeAndDealerInfos = new ArrayList<>();

    /**
     * Shows the shipped products that need no scanning; loadDealerCheck creates it from the
     * server's product list or, when dealer checking is off, from every order item.
     */
    private DontNeedCheckListAdapter dontNeedCheckAdapter;

    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    @BindView(R.id.dont_need_check_listview)//验货不需要的实发产品
            RecyclerView mDontCheckRv;
    /**
     * Built in initViews over errorCodes, so removing through the adapter and counting that list
     * refer to the same data.
     */
    private BaseQuickAdapter errorAdapter;//错误
    /**
     * Built over waitCodes; addCodeToList appends through it, and verifyCodes removes from
     * waitCodes directly before notifying it.
     */
    private BaseQuickAdapter waitAdapter;
    @BindView(R.id.rv_scan_send)
    RecyclerView rv_scan_send;
    /**
     * Stays null until loadDealerCheck gets a response that leaves at least one item to check, so
     * every use of it depends on that asynchronous step.
     */
    private BaseQuickAdapter sendAdapter;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_accept)
    TextView tvAccept;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ct_code_type)
    CustumBgTextView ctCodeType;
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ctBillType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;

    @BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Read from the intent with a default of -1; in the shown code it only selects the title-bar
     * text.
     */
    private int outWarehouseType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_check_warehouse;
    }

    @Override
    protected void initData() {

    }

    /**
     * Copied from the dealer-check response, or forced to false when no order item remains to
     * check; when false, checkBeforeSubmit lets an incomplete check go straight to the confirm
     * dialog.
     */
    private boolean dealerCheck;

    @Override
    protected void initViews() {
        // Started first so the dealer-check request is in flight while the header and lists are
        // set up; its callback later fills codeAndDealerInfos and sendAdapter.
        loadDealerCheck();

        outWarehouseType = getIntent().getIntExtra("outWarehouseType", -1);
        // The header comes from the receiveGoodsListBean extra; without it the order fields keep
        // their layout defaults.
        InPurchaseOrderBean bean = null;
        if (getIntent().getSerializableExtra("receiveGoodsListBean") != null) {
            bean = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
        }
        if (getIntent().getSerializableExtra("receiveGoodsBean") != null) {
            ConfirmIntoStorageBean bean1 = (ConfirmIntoStorageBean) getIntent().getSerializableExtra("receiveGoodsBean");
        }
        if (bean != null) {
            tvOrderId.setText(bean.getNo());
            // An iscode value of 1 shows the coded label and any other value shows the uncoded
            // one.
            if (bean.getIscode() == 1) {
                ctCodeType.setText("有码");
            } else {
                ctCodeType.setText("无码");
            }
            if (bean.isReplaceDelivery()) {
                ctBillType.setVisibility(View.VISIBLE);
            } else {
                ctBillType.setVisibility(View.GONE);
            }
            tvShipper.setText("发货单位：[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());

            // Each optional text field falls back to the same placeholder word when it is empty or
            // null, so a missing date never prints "null".
            tvDate.setText("发货时间：" + (TextUtils.isEmpty(bean.getOutDateStr()) ? "无" : bean.getOutDateStr()));

            tv_nc_po_no.setText("订单编号：" + (TextUtils.isEmpty(bean.getNcPoNo()) ? "无" : bean.getNcPoNo()));
            tvShipperOrder.setText("厂家发货单：" + (TextUtils.isEmpty(bean.getNcOrderNo()) ? "无" : bean.getNcOrderNo()));

            tvAccept.setText("收货单位：[" + bean.getBuyerCode() + "] " + bean.getBuyerOrgName());

            tvEndDate.setText("收货时间：" + (TextUtils.isEmpty(bean.getInEndDateStr()) ? "无" : bean.getInEndDateStr()));

            tvRemark.setText("备注：" + (TextUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark()));
            // The shipper-order line is shown only for these two seller codes; the order-number
            // line is hidden in both branches.
            if ("0203".equals(bean.getSellerCode()) || "0202".equals(bean.getSellerCode())) {
                tv_nc_po_no.setVisibility(View.GONE);
                tvShipperOrder.setVisibility(View.VISIBLE);
            } else {
                tv_nc_po_no.setVisibility(View.GONE);
                tvShipperOrder.setVisibility(View.GONE);
            }

        }
        // Types outside the listed cases leave the title bar unset; types 4 and 5 also get a
        // second title-bar label.
        switch (outWarehouseType) {
            case 1:  //抽查验货
                initTitleBar("抽查验货");
                break;
            case 2://采购退货
                initTitleBar("采购退货");
                break;
            case 3:
                initTitleBar("调货出库");
                break;
            case 4:
                initTitleBar("还货出库", "无码出库");
                // For organisation type "43", type 4 replaces the title that was just set with a
                // different label.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("借货出库", "无码出库");
                }
                break;
            case 5:
                initTitleBar("领用出库", "无码出库");
                break;
            case 6:
                initTitleBar("其他出库");
                break;

            case 240:
                initTitleBar("分销出库");
                break;
            default:
                break;
        }

        //扫描初始化
        rv_scan_error.setLayoutManager(new MyLinearLayoutManager(this));
        rv_scan_error.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        // Rows in the invalid-code list are drawn in red and show the scan index, the code kind
        // ("1" is a bottle code, anything else a box code) and the code.
        errorAdapter = new BaseQuickAdapter(R.layout.item_code_new, errorCodes) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindCode(helper, (CheckCodeInfo) item);
            }

            protected void bindCode(BaseViewHolder baseViewHolder, CheckCodeInfo checkCodeInfo) {
                if (checkCodeInfo != null) {
                    TextView tv_code_num = baseViewHolder.getView(R.id.tv_code_num);
                    TextView tv_code = baseViewHolder.getView(R.id.tv_code);
                    tv_code_num.setTextColor(getResources().getColor(R.color.red));
                    tv_code.setTextColor(getResources().getColor(R.color.red));
                    tv_code_num.setText(checkCodeInfo.getCodeIndex() + " " + ("1".equals(checkCodeInfo.getBarOrBox()) ? "瓶码" : "箱码") + "：");
                    tv_code.setText(checkCodeInfo.getCode());
                    baseViewHolder.addOnClickListener(R.id.tv_delete);
                    // 适配 UBX 机型
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        // Extra vertical padding is added only on devices whose manufacturer
                        // string contains "UBX"; the contains test also covers the exact match.
                        int padding = getResources().getDimensionPixelSize(R.dimen.dp11);
                        baseViewHolder.getView(R.id.tv_code).setPadding(0, padding, 0, padding);
                    }
                }
            }
        };
        rv_scan_error.setAdapter(errorAdapter);
        // Only the delete child view is registered in the row binder, so this listener fires only
        // for deletions.
        errorAdapter.setOnItemChildClickListener((adapter, view, position) -> onScanErrorItemClick(adapter, view, position));

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);

        rv_scan_wait.setLayoutManager(layoutManager);
        rv_scan_wait.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        // Same row layout as the invalid list but in the default text colour; these are codes
        // still waiting for the server check.
        waitAdapter = new BaseQuickAdapter(R.layout.item_code_new, waitCodes) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindCode(helper, (CheckCodeInfo) item);
            }

            protected void bindCode(BaseViewHolder baseViewHolder, CheckCodeInfo checkCodeInfo) {
                if (checkCodeInfo != null) {
                    TextView tv_code_num = baseViewHolder.getView(R.id.tv_code_num);
                    TextView tv_code = baseViewHolder.getView(R.id.tv_code);
                    tv_code_num.setText(checkCodeInfo.getCodeIndex() + " " + ("1".equals(checkCodeInfo.getBarOrBox()) ? "瓶码" : "箱码") + "：");
                    tv_code.setText(checkCodeInfo.getCode());
                    baseViewHolder.addOnClickListener(R.id.tv_delete);
                    // 适配 UBX 机型
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int padding = getResources().getDimensionPixelSize(R.dimen.dp11);
                        baseViewHolder.getView(R.id.tv_code).setPadding(0, padding, 0, padding);
                    }
                }
            }
        };
        rv_scan_wait.setAdapter(waitAdapter);
        // Deletion is looked up by item rather than by position because a poll can shrink
        // waitCodes while the dialog is open.
        waitAdapter.setOnItemChildClickListener((adapter, view, position) -> onScanWaitItemClick(adapter, view, position));


        // 列表区域在没有数据时，隐藏包裹控件
        if (errorCodes.size() == 0) {
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
        }

        // Both lists start empty here, so both wrappers begin hidden and are shown again as codes
        // arrive.
        if (waitCodes.size() == 0) {
            rlWait.setVisibility(View.GONE);
        } else {
            rlWait.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 无效条码list 移除
     */
    private void onScanErrorItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The item is fetched before the dialog opens; the dialog callback checks the position
        // again and removes by that position.
        final CheckCodeInfo codeInfo = (CheckCodeInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                if (codeInfo == null) {
                    return;
                }
                DialogUtils.showEditDialog(this, false, "删除条码", "删除",
                        codeInfo.getCode(), (materialDialog, charSequence) -> {
                            if (adapter.getItem(position) != null) {
                                adapter.remove(position);
                                // Posting the removed CheckCodeInfo delivers it to
                                // deleteCodeInList on the main thread, which recounts and may
                                // lower maxCodeIndex.
                                EventBus.getDefault().post(codeInfo);
                            }
                        });
                break;
        }
    }

    /**
     * 扫描未识别条码list 移除
     */
    private void onScanWaitItemClick(BaseQuickAdapter adapter, View view, final int position) {
        final CheckCodeInfo codeInfo = (CheckCodeInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                if (codeInfo == null) {
                    return;
                }
                DialogUtils.showEditDialog(this, false, "删除条码", "删除",
                        codeInfo.getCode(), (materialDialog, charSequence) -> {
                            // Looked up by item, because a poll can move codes out of the list
                            // while the dialog is open.
                            int index = adapter.getData().indexOf(codeInfo);
                            if (index != -1) {
                                adapter.remove(index);
                                // The same event as for invalid codes, so counts and indexes stay
                                // in step whichever list lost the code.
                                EventBus.getDefault().post(codeInfo);
                            }
                        });
                break;
        }
    }

    /**
     * 返回键按下时调用
     */
    @Override
    public void onBackPressed() {
        // hasUnsaved becomes true once a new code is added; until then Back leaves with no prompt.
        if (hasUnsaved) {
            // 数据有改动，但未保存，提示用户是否确认离开
            showBaseDlg("退出提醒",
                    "你还有未保存的操作，现在退出未保存的操作会丢失，请完成操作后在退出！是否继续退出？",
                    "取消", "继续退出")
                    .a((dialog, which) -> dismissDialog(dialog, which))
                    .b((dialog, which) -> {
                        // Leaving goes through onExitConfirmed, which calls the superclass
                        // directly so this override is not entered again.
                        onExitConfirmed(dialog, which);
                    })
                    .b().show();
        } else {
            // 其他情况
            super.onBackPressed();
        }
    }

    /**
     * 提示框消失
     */
    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        // Used for the button that keeps the user on the screen; it only closes the dialog.
        dialog.dismiss();
    }

    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        // Calls the parent's back handling directly, skipping the unsaved-changes check in this
        // class.
        super.onBackPressed();
    }

    /**
     * 是否显示摄像头扫描
     */
    @Override
    public void onScannerInit(boolean isCamera) {
        // In camera mode the scan button is hidden and the embedded camera area is shown;
        // otherwise the reverse.
        if (isCamera) {
            btnSave.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Set by addCodeToList when a new code is queued, and read by onBackPressed.
     */
    private boolean hasUnsaved = false;//是否有未保存的改动

    /**
     * Last index handed to a scanned code; addCodeToList increments it before use, so the first
     * code gets index 1.
     */
    int maxCodeIndex = 0;//扫码的最大码序号

    /**
     * 计算扫码数量(箱码数量+瓶码数量)
     */
    private void refreshCodeCount(boolean isDelete) {
        // Counts every scanned code across errorCodes, waitCodes and the codes of each group, and
        // posts the totals as a CodeNum with box count first and bottle count second. For example,
        // two box codes waiting and three bottle codes in groups post ("2", "3"). The isDelete
        // argument is not read.
        int boxNum = 0;
        int barNum = 0;
        int localMaxIndex = 0;
        // 计算箱码 瓶码数量
        for (CheckCodeInfo ci : errorCodes) {
            // 扫码数据的最大索引
            if (ci.getCodeIndex() > maxCodeIndex) {
                maxCodeIndex = ci.getCodeIndex();
            }
            // Kind "2" counts as a box and "1" as a bottle; any other value is counted as neither.
            if ("2".equals(ci.getBarOrBox())) {
                ++boxNum;
            } else if ("1".equals(ci.getBarOrBox())) {
                ++barNum;
            }
            if (ci.getCodeIndex() > localMaxIndex) {
                localMaxIndex = ci.getCodeIndex();
            }
        }
        for (CheckCodeInfo ci : waitCodes) {
            // 扫码数据的最大索引
            if (ci.getCodeIndex() > maxCodeIndex) {
                maxCodeIndex = ci.getCodeIndex();
            }
            if ("2".equals(ci.getBarOrBox())) {
                ++boxNum;
            } else if ("1".equals(ci.getBarOrBox())) {
                ++barNum;
            }
            if (ci.getCodeIndex() > localMaxIndex) {
                localMaxIndex = ci.getCodeIndex();
            }
        }
        // After all three lists are walked, maxCodeIndex is set to the largest index still
        // present, which can lower it after deletions; if a group's list throws, the earlier value
        // is kept.
        try {
            for (CodeAndDealerInfo cd : codeAndDealerInfos) {
                List<CheckCodeInfo> vs = cd.getCheckCodeInfos();
                if (vs != null && vs.size() > 0) {
                    for (CheckCodeInfo ci : vs) {
                        // 扫码数据的最大索引
                        if (ci.getCodeIndex() > maxCodeIndex) {
                            maxCodeIndex = ci.getCodeIndex();
                        }
                        if ("2".equals(ci.getBarOrBox())) {
                            ++boxNum;
                        } else if ("1".equals(ci.getBarOrBox())) {
                            ++barNum;
                        }
                        if (ci.getCodeIndex() > localMaxIndex) {
                            localMaxIndex = ci.getCodeIndex();
                        }
                    }
                }
            }
            // 最大码序号取所有列表中的最大值
            maxCodeIndex = localMaxIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 通知变更，计算箱码 瓶码数量
        EventBus.getDefault().post(new CodeNum(String.valueOf(boxNum), String.valueOf(barNum)));

    }

    /**
     * Receives the CheckCodeInfo posted after any delete dialog, on the main thread, after the
     * code has already left its list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CheckCodeInfo codeInfo) {
        // Deleting the code with the highest index gives that index back. For example, with
        // indexes 1, 2 and 3, deleting 3 sets the counter to 2, so the next scan gets 3 again.
        if (codeInfo.getCodeIndex() == maxCodeIndex) {
            --maxCodeIndex;
        }

        // Removes at most one group per event: the first group that is not a shipped product and
        // now has no codes. Groups for shipped products stay even when empty.
        for (CodeAndDealerInfo cd : codeAndDealerInfos) {
            List<CheckCodeInfo> vs = cd.getCheckCodeInfos();
            if (!cd.isOuted() && (vs == null || vs.size() == 0) && codeAndDealerInfos.indexOf(cd) != -1) {
                sendAdapter.remove(codeAndDealerInfos.indexOf(cd));
                break;
            }
        }

        // Recount after the removal so the posted totals and maxCodeIndex reflect the remaining
        // codes.
        refreshCodeCount(true);

        // 列表区域在没有数据时，隐藏包裹控件
        if (errorCodes.size() == 0) {
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
        }

        if (waitCodes.size() == 0) {
            rlWait.setVisibility(View.GONE);
        } else {
            rlWait.setVisibility(View.VISIBLE);
        }

        // With every list empty the index restarts, so the next scan is numbered 1.
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeAndDealerInfos.size() == 0) {
            maxCodeIndex = 0;
        }
    }

    /**
     * Set during verifyCodes for the current batch; an invalid code takes priority over an
     * out-of-shipment error when the result is reported.
     */
    boolean hasInvalidCode = false, hasOutError = false;// 验货中是否有无效数码、非实发数码

    /**
     * Guards against scheduling a second poll chain; set when a poll is posted and cleared
     * whenever the chain stops.
     */
    boolean isPolling = false;

    /**
     * Receives each scanned code as a CodeInfoBean on the main thread and queues it for server
     * checking unless the same code string is already in any list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfo) {
        // Duplicates are found by exact code-string equality across errorCodes, then waitCodes,
        // then each group's codes; the first hit plays the failure sound and stops the search.
        boolean isIn = false;
        for (CheckCodeInfo ci : errorCodes) {
            if (ci.getCode().equals(codeInfo.getCode())) {
                // 已存在
                isIn = true;
                playSound(false);
                ToastUtils.showShort("您已添加了此码，请确认");
                break;
            }
        }
        if (!isIn) {
            for (CheckCodeInfo ci : waitCodes) {
                if (ci.getCode().equals(codeInfo.getCode())) {
                    // 已存在
                    isIn = true;
                    playSound(false);
                    ToastUtils.showShort("您已添加了此码，请确认");
                    break;
                }
            }
        }
        if (!isIn) {
            // Groups with a null or empty code list are skipped; the outer break ends the group
            // loop once a match is found.
            for (CodeAndDealerInfo cd : codeAndDealerInfos) {
                List<CheckCodeInfo> vs = cd.getCheckCodeInfos();
                if (vs == null || vs.size() == 0) {
                    continue;
                } else {
                    for (CheckCodeInfo ci : vs) {
                        if (ci.getCode().equals(codeInfo.getCode())) {
                            // 已存在
                            isIn = true;
                            playSound(false);
                            ToastUtils.showShort("您已添加了此码，请确认");
                            break;
                        }
                    }
                }
                if (isIn) {
                    break;
                }
            }
        }
        // From here the code is new: the screen is marked unsaved and the code gets the next
        // index.
        if (!isIn) {
            hasUnsaved = true;
            ++maxCodeIndex;
            CheckCodeInfo codeInfo1 = new CheckCodeInfo();
            codeInfo1.setCode(codeInfo.getCode());
            codeInfo1.setCodeIndex((maxCodeIndex));
            // A scan type equal to the bottle-code label is stored as "1"; any other type is
            // stored as "2", the box kind.
            codeInfo1.setBarOrBox("瓶码".equals(codeInfo.getCodeType()) ? "1" : "2");
            // The size is checked before the add, so the list is capped at a fixed height from the
            // 62nd code on (61 existing plus the new one).
            if (waitAdapter.getData().size() > 60) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
            }
            // Appending through the adapter also puts the code in waitCodes, so the visibility
            // check below sees it.
            waitAdapter.addData(codeInfo1);
            if (waitCodes.size() == 0) {
                rlWait.setVisibility(View.GONE);
            } else {
                rlWait.setVisibility(View.VISIBLE);
            }
            // 缓存已经添加的条码数据，间隔一定时间，发起一次查询
            if (!isPolling) {
                // Only the first scan of an idle period starts the chain; the first check runs 6
                // seconds later and covers every code scanned by then.
                handler.postDelayed(pollRunnable, 6000);
                isPolling = true;
            }

            playSound(true);

            refreshCodeCount(false);

            ToastUtils.showShort("添加成功");
            // 列表区域在没有数据时，隐藏包裹控件
            if (errorCodes.size() == 0) {
                rlError.setVisibility(View.GONE);
            } else {
                rlError.setVisibility(View.VISIBLE);
            }

            if (waitCodes.size() == 0) {
                rlWait.setVisibility(View.GONE);
            } else {
                rlWait.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Created when the activity is constructed, so posted runnables, including the poll, run on
     * the main thread.
     */
    Handler handler = new Handler();

    /**
     * 每6秒轮询一次，向服务器校验待校验条码，直到待校验列表为空
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // When the activity is finishing the poll stops without clearing isPolling.
                if (isFinishing()) return;
                // With codes waiting, a check request is sent; with none, the chain is cancelled
                // and isPolling is cleared.
                if (waitCodes.size() > 0) {

                    // Builds a comma-separated list; for codes "A" and "B" the builder holds
                    // "A,B," and the trailing comma is cut to give "A,B".
                    StringBuilder codes = new StringBuilder();
                    for (CheckCodeInfo ci : waitCodes) {
                        codes.append(ci.getCode()).append(",");
                    }
                    String codes2 = "";
                    if (!TextUtils.isEmpty(codes.toString()) && codes.toString().length() > 0) {
                        codes2 = codes.toString().substring(0, codes.toString().length() - 1);
                    } else {
                        codes2 = codes.toString();
                    }

                    // The order number is read from the intent again on each poll; without the
                    // extra, a null orderNo is sent.
                    InPurchaseOrderBean purchased = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
                    String orderNo = null;
                    if (purchased != null) {
                        orderNo = purchased.getNo();
                    }

                    Kalle.b("https://api.trace-service.example/precision/app/checkCodesForOrder")
                            .a("orderNo", orderNo)
                            .a("codes", codes2)
                            .a(StockCheckInWareHouseActivity.this)
                            .a(new ListResponseCallback<List<CheckCodeInfo>>(StockCheckInWareHouseActivity.this) {
                                @Override
                                public void onResponse(SimpleResponse<List<CheckCodeInfo>, String> response) {

                                    // Only when d() is true and e() is non-null is the result
                                    // processed; any other response ends polling and shows f() as
                                    // a long toast.
                                    if (response.d() && response.e() != null) {
                                        List<CheckCodeInfo> checkCodeInfos = response.e();//需要拿到返回的数据
                                        // A non-empty result reschedules the next poll 6 seconds
                                        // later; an empty one ends polling, so codes scanned
                                        // afterwards start a new chain from addCodeToList.
                                        if (checkCodeInfos.size() > 0) {

                                            // A copy of waitCodes is passed so the verification pass
                                            // iterates a fixed snapshot. The real removal of
                                            // matched codes happens later on the UI thread.
                                            verifyCodes(checkCodeInfos, new ArrayList<>(waitCodes));
                                            handler.postDelayed(pollRunnable, 6000);
                                        } else {
                                            isPolling = false;

                                        }
                                    } else {
                                        isPolling = false;
                                        ToastUtils.showLong(response.f());
                                    }
                                }
                            });
                } else {
                    handler.removeCallbacks(pollRunnable);
                    isPolling = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or sending the request ends the chain, so the next
                // scan can start polling again.
                isPolling = false;
            }
        }
    };

    /**
     * 在主线程中将接口返回的条码与本地待校验条码比对归类，再刷新列表
     */
    private void verifyCodes(List<CheckCodeInfo> scansDatas, List<CheckCodeInfo> locsDatas) {
        // The flags are reset before the verification pass sets them, so each
        // batch reports only its own problems.
        if (isFinishing()) return;//防止activity销毁
        // Both flags are cleared before the pass sets them.
        hasInvalidCode = false;
        hasOutError = false;
        // The runnable is invoked directly with run() at the end, so the matching happens on the
        // calling thread; only the list refresh is posted with runOnUiThread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // matchedCodes collects the local waitCodes entries that got a server result;
                    // they are removed later on the UI thread.
                    List<CheckCodeInfo> matchedCodes = new ArrayList<>();
                    Map<String, CodeAndDealerInfo> productCodeMap = new HashMap<>();

                    // Existing groups are indexed by product code so each valid code can be filed
                    // under its product; the groups are looked up by productCode, which
                    // loadDealerCheck fills with the order item's productId.
                    if (codeAndDealerInfos != null && codeAndDealerInfos.size() > 0) {
                        for (CodeAndDealerInfo cd : codeAndDealerInfos) {
                            productCodeMap.put(cd.getProductCode(), cd);
                        }
                    }

                    // 遍历扫描的数据
                    for (CheckCodeInfo scanInfo : scansDatas) {
                        // 遍历本地数据
                        for (CheckCodeInfo localInfo : locsDatas) {
                            // Server results are paired with local codes by exact code string; a
                            // server code with no local match is ignored and its local entry stays
                            // waiting for the next poll.
                            if (scanInfo.getCode().equals(localInfo.getCode())) {
                                // The server object takes over the local scan index, so numbering
                                // in every list stays the order of scanning.
                                scanInfo.setCodeIndex(localInfo.getCodeIndex());
                                // 检查有效性
                                if ("2".equals(scanInfo.getIsValid())) { // 无效码
                                    // An isValid value of "2" marks the code invalid; it goes to
                                    // errorCodes with the locally recorded kind, since the server
                                    // object is stored in place of the local one.
                                    hasInvalidCode = true;
                                    // Only invalid codes copy the local kind; valid codes keep
                                    // whatever kind the server object carries, and that kind
                                    // drives the box and bottle counts below.
                                    scanInfo.setBarOrBox(localInfo.getBarOrBox());
                                    // 记录无效码
                                    errorCodes.add(scanInfo);
                                    matchedCodes.add(localInfo);
                                    break; // 跳出当前循环
                                } else { // 有效码
                                    // Valid codes join the group for their product code; a missing
                                    // group means the product is not among the checked shipped
                                    // products.
                                    CodeAndDealerInfo codeAndDealer = productCodeMap.get(scanInfo.getProductCode());
                                    if (codeAndDealer != null) {
                                        if (codeAndDealer.getCheckCodeInfos() != null) {
                                            // Appends to the existing list, or starts a new one
                                            // when the group has none yet.
                                            codeAndDealer.getCheckCodeInfos().add(scanInfo);
                                        } else {
                                            List<CheckCodeInfo> codeList = new ArrayList<>();
                                            codeList.add(scanInfo);
                                            codeAndDealer.setCheckCodeInfos(codeList);
                                        }

                                        // 更新计数
                                        if ("2".equals(scanInfo.getBarOrBox())) {
                                            // Kind "2" adds a box; every other kind, null
                                            // included, adds a bottle.
                                            codeAndDealer.setBoxCount(codeAndDealer.getBoxCount() + 1);
                                        } else {
                                            codeAndDealer.setBarCount(codeAndDealer.getBarCount() + 1);
                                        }

                                        // An isOuted value of "2" on a code in a known product
                                        // marks an out-of-shipment code; the row binder draws
                                        // those codes in red.
                                        if ("2".equals(scanInfo.getIsOuted())) {
                                            hasOutError = true;
                                        }
                                    } else {
                                        // 非实发产品
                                        hasOutError = true;
                                        // A product outside the shipment gets a new group marked
                                        // as not shipped, which the row binder shows in red and
                                        // deleteCodeInList removes once its codes are gone.
                                        codeAndDealer = new CodeAndDealerInfo();
                                        codeAndDealer.setOuted(false);
                                        if (!TextUtils.isEmpty(scanInfo.getBoxnum())) {
                                            // The units-per-box value is parsed from the server
                                            // string; a non-numeric value throws, and the outer
                                            // catch ends the whole pass before the lists are
                                            // refreshed.
                                            codeAndDealer.setBoxNum(Integer.valueOf(scanInfo.getBoxnum()));
                                        }
                                        codeAndDealer.setProductCode(scanInfo.getProductCode());
                                        codeAndDealer.setProductName(scanInfo.getProductName());
                                        List<CheckCodeInfo> codeList = new ArrayList<>();
                                        codeList.add(scanInfo);
                                        codeAndDealer.setCheckCodeInfos(codeList);

                                        // 更新计数
                                        if ("2".equals(scanInfo.getBarOrBox())) {
                                            codeAndDealer.setBoxCount(codeAndDealer.getBoxCount() + 1);
                                        } else {
                                            codeAndDealer.setBarCount(codeAndDealer.getBarCount() + 1);
                                        }

                                        // Later codes of the same unknown product in this batch
                                        // then find this group in the map.
                                        productCodeMap.put(scanInfo.getProductCode(), codeAndDealer);
                                    }

                                    // Only one local entry is matched per server code; the break
                                    // moves on to the next server result.
                                    matchedCodes.add(localInfo);
                                    break; // 跳出当前循环
                                }
                            }
                        }
                    }

                    // 更新 codeAndDealerInfos
                    codeAndDealerInfos.clear();
                    // The group list is rebuilt from the map, so its order follows HashMap
                    // iteration rather than the earlier order, and groups that share a product
                    // code collapse to one.
                    for (String productCode : productCodeMap.keySet()) {
                        CodeAndDealerInfo codeAndDealer = productCodeMap.get(productCode);
                        codeAndDealerInfos.add(codeAndDealer);
                    }
                    // The check is repeated after the matching work, before the lists are
                    // refreshed.
                    if (isFinishing()) return; // 防止 Activity 销毁
                    // Clears only the server result list; the matched objects already live in
                    // errorCodes or a group.
                    scansDatas.clear();
                    // 在UI线程中更新界面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The snapshot passed in holds the same CheckCodeInfo objects as
                            // waitCodes, so removeAll drops exactly the matched entries, including
                            // codes that were deleted or added while the request was running.
                            try {
                                // 将已匹配的数据从待校验列表移除
                                waitCodes.removeAll(matchedCodes);

                                // 更新 UI 状态
                                if (errorCodes.size() == 0) {
                                    rlError.setVisibility(View.GONE);
                                } else {
                                    rlError.setVisibility(View.VISIBLE);
                                }

                                if (waitCodes.size() == 0) {
                                    rlWait.setVisibility(View.GONE);
                                } else {
                                    rlWait.setVisibility(View.VISIBLE);
                                }
                                // More than 60 invalid codes fixes that list at a set height; this
                                // block never restores the invalid list to wrap-content.
                                if (errorCodes.size() > 60) {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                }

                                // The waiting list is capped above 60 codes and goes back to
                                // wrap-content at 60 or fewer.
                                if (waitCodes.size() > 60) {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                } else {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    rv_scan_wait.invalidate();
                                }

                                // 更新适配器
                                if (errorAdapter != null) {
                                    // Full refreshes are needed because all three lists may have
                                    // changed in place, including the rebuilt group list behind
                                    // sendAdapter.
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (sendAdapter != null) {
                                    sendAdapter.notifyDataSetChanged();
                                }

                                // An invalid code posts a CodeNum with interrupt set and shows a
                                // blocking message dialog; an out-of-shipment error alone posts a
                                // CodeNum with the SF error flag and shows no dialog here.
                                if (hasInvalidCode) {
                                    CodeNum codeNum = new CodeNum();
                                    codeNum.setInterrupt(true);
                                    EventBus.getDefault().post(codeNum);
                                    List<String> msgs = new ArrayList<>();
                                    msgs.add("1.存在无效数码，请确认扫描数码的正确性再继续。");
                                    DialogUtils.showListChoiceDialog(StockCheckInWareHouseActivity.this, "验货失败", "你刚扫的码有以下较严重错误，请解决问题后再继续扫码：", "确定", msgs);
                                } else if (hasOutError) {
                                    CodeNum codeNum = new CodeNum();
                                    codeNum.setSFError(hasOutError);
                                    EventBus.getDefault().post(codeNum);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // Runs the matching synchronously, on whatever thread delivered the response.
        runnable.run();
    }


    @OnClick({R.id.tv_change_camera, R.id.btn_save, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both scan entry points open the same capture screen with request code 1.
        switch (view.getId()) {
            case R.id.btn_save:
                // 扫描
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.tv_change_camera:
                // 扫描
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.btn_submit:
                // 提交
                checkBeforeSubmit();
                break;
        }
    }

    /**
     * 验货情况校验
     *      检查每种实发产品是否已按抽查数量扫码，未完成时弹窗提醒
     */
    private void checkBeforeSubmit() {
        // Walks every group and collects the name of each one below its required scan quantity;
        // boo turns false on any failure.
        boolean boo = true;
        List<String> msgs = new ArrayList<>();
        for (CodeAndDealerInfo cd : codeAndDealerInfos) {
            //验货数量 （箱数量*箱规+瓶数量）
            int currentCount = cd.getBoxCount() * cd.getBoxNum() + cd.getBarCount() ;
            // Units scanned are boxes times units per box plus loose bottles. With at least 3
            // boxes received, 3 scanned boxes or 3 boxes' worth of units are enough; with a box
            // size of 6, one box plus 12 bottles gives 18, which meets 18.
            if (cd.getInputBoxCount() >= 3) {
                if (cd.getBoxCount() >= 3 || currentCount >= cd.getBoxNum() * 3) {
                } else {
                    msgs.add("【" + cd.getProductCode() + "】" + cd.getProductName());
                    boo = false;
                }
            } else if (cd.getInputBoxCount() >= 1) {
                // With 1 or 2 boxes received, either that many scanned boxes or a unit count
                // reaching the received bottle count passes; for example, 2 received boxes and 12
                // received bottles pass with 2 box codes or 12 units.
                if (cd.getBoxCount() >= cd.getInputBoxCount() || currentCount >= cd.getInputBarCount()) {
                } else {
                    msgs.add("【" + cd.getProductCode() + "】" + cd.getProductName());
                    boo = false;
                }
            } else if (cd.getInputBoxCount()>0) {
                // Reached only for a received count above 0 and below 1; one scanned box or one
                // unit is then enough.
                if(cd.getBoxCount()>=1||currentCount>=1){

                }else {
                    msgs.add("【" + cd.getProductCode() + "】" + cd.getProductName());
                    boo = false;
                }

            } else if (cd.getInputBoxCount() == 0){

            } else {
                // A negative received count fails the check without adding a product name to the
                // message list.
                boo = false;
            }
        }
        // Missing quantities block submission only when dealer checking is on; otherwise, or when
        // every group passes, the user goes straight to the confirm dialog.
        if (!boo&&dealerCheck) {
            DialogUtils.showListChoiceDialog(this, "验货未完成", "以下产品还未完成抽查验货，请先按规定的抽查数量扫码后再提交！", "确定", msgs);
            return;
        } else {
            // The lambda passed to a() submits; the one passed to b() only dismisses.
            showBaseDlg("提示！", "是否确定提交入库?", "确定", "取消")
                    .a((dialog, which) -> onSubmitConfirmed(dialog, which))
                    .b((dialog, which) -> cancelDialog(dialog, which))
                    .b().show();
        }
    }

    /**
     * 确认提交操作
     */
    private void onSubmitConfirmed(MaterialDialog dialog, DialogAction which) {
        // Runs only after the user confirms in the dialog.
        submitInStorage();
    }

    /**
     * 提示框取消对话框
     **/
    private static void cancelDialog(MaterialDialog dialog, DialogAction which) {
        // Closes the confirm dialog without submitting.
        dialog.dismiss();
    }

    /**
     * 提交入库
     */
    private void submitInStorage() {
        // Builds the submit request from the intent extras and every scanned code; any exception
        // in building it shows a toast and restarts polling if codes are still waiting.
        try {

            // Polling stops first, so no verification pass can change the lists while the codes
            // are being sent.
            handler.removeCallbacks(pollRunnable);
            isPolling = false;

            InPurchaseOrderBean orderBean = null;
            ConfirmIntoStorageBean bean = null;
            ConfirmIntoStorageBean.OrdersInResultDicts ordersInResultDicts = null;

            Intent intent = getIntent();
            String s = intent.getStringExtra("remark");
            // The remark extra is URL-encoded as UTF-8; a missing remark makes encode throw, which
            // ends in the catch block below.
            String remarkEncode = URLEncoder.encode(s, "UTF-8");

            if (getIntent().getSerializableExtra("receiveGoodsListBean") != null) {
                orderBean = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
            }
            if (getIntent().getSerializableExtra("receiveGoodsBean") != null) {
                bean = (ConfirmIntoStorageBean) getIntent().getSerializableExtra("receiveGoodsBean");
            }
            // Defaults to 1; when a check result is passed, a name containing the whole-order
            // label keeps 1 and any other name, empty included, gives 2.
            int totalStatus=1;
            if (getIntent().getSerializableExtra("checkResult") != null) {
                ordersInResultDicts = (ConfirmIntoStorageBean.OrdersInResultDicts) getIntent().getSerializableExtra("checkResult");
                if (!TextUtils.isEmpty(ordersInResultDicts.getName())&&ordersInResultDicts.getName().contains("整单")){
                    totalStatus = 1;
                }else {
                    totalStatus = 2;
                }
            }

            // orderNo and date stay null without the order extra, and checkCode stays null without
            // the check-result extra; these are sent as they are.
            String orderNo = null, date = null, checkCode = null;
            if (orderBean != null) {
                orderNo = orderBean.getNo();
                String updateTimeString = "";
                // The date sent prefers updateTime and falls back to createDateStr; the millis
                // conversion runs only when both are empty.
                if (!TextUtils.isEmpty(orderBean.getUpdateTime())) {
                    updateTimeString = orderBean.getUpdateTime();
                } else {
                    updateTimeString = orderBean.getCreateDateStr();
                }
                date = TextUtils.isEmpty(orderBean.getUpdateTime()) && TextUtils.isEmpty(orderBean.getCreateDateStr()) ?
                        TimeUtils.millis2String(Long.valueOf(updateTimeString)) : updateTimeString;
            }
            if (ordersInResultDicts != null) {
                checkCode = ordersInResultDicts.getCode();
            }
            // num adds up the received box counts of every item; for example, items with 3 and 2
            // boxes give 5, which is then formatted for the success dialog.
            double num = 0;
            List<SubmitInStorageParam.NoCodeVo> noCodeVos = new ArrayList<>();
            if (bean != null) {
                if (bean.getItems() != null && bean.getItems().size() > 0) {
                    for (ItemsBean itemsBean : bean.getItems()) {
                        SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();
                        noCodeVo.setProductId(itemsBean.getProductId() + "");
                        // Each item is sent with box "0" and its received bottle count as the bar
                        // value.
                        noCodeVo.setBox("0");
                        noCodeVo.setBar(TextUtils.isEmpty(itemsBean.getInputBar() + "")?"0":itemsBean.getInputBar()+"");
                        noCodeVos.add(noCodeVo);
                        num += itemsBean.getInputBox();
                    }
                }
            }
            String numStr = NumberFormatUtils.formatTwoDecimals(num, true);
            // The item list is serialised to JSON with fastjson and URL-encoded before it is sent
            // as proList.
            String encode = URLEncoder.encode(JSON.toJSONString(noCodeVos), "UTF-8");
            // The request carries the order number, the date, the item list, every scanned code,
            // the check result and remark, and the whole-order status.
            Kalle.b("https://api.trace-service.example/precision/app/receiving/submitAllInStorageNew")
                    .a("orderNo", orderNo)
                    .a("updateTimeString", date)
                    .a("proList", encode)
                    .a("checkCodes", buildCheckCodes())
                    .a("checkResult", checkCode)
                    .a("checkResultRemark", remarkEncode)
                    .a("inExpStatus", totalStatus)
                    .a(this)
                    .a(new ResponseCallback<CodeAndDealerInfo>(this, "正在提交...", false) {
                        @Override
                        public void onResponse(SimpleResponse<CodeAndDealerInfo, String> response) {
                            // When d() is true, b() equal to 1 opens the success dialog and 3
                            // opens the detailed error dialog; other values show nothing.
                            if (response.d()) {
                                if (response.b() == 1) {
                                    showSuccessDialog(response.e(), numStr);
                                } else if (response.b() == 3) {
                                    // Without a body, no dialog is shown for the error case.
                                    if (response.e() != null) {
                                        String tubiaokey = response.e().getTubiaokey();
                                        String errorinfo = response.e().getErrorinfo();
                                        String resultInfo = response.e().getResultInfo();
                                        List<ResultInfo> infos = new ArrayList<>();
                                        if (!TextUtils.isEmpty(resultInfo)) {
                                            Gson gson = new Gson();

                                            // resultInfo is parsed as a JSON object; each key
                                            // becomes one error line, and a value that Gson reads
                                            // as a JSON array becomes that line's product list.
                                            Map map = gson.fromJson(resultInfo, Map.class);
                                            Set keySet = map.keySet();

                                            for (Object key : keySet) {
                                                ResultInfo resultInfo1 = new ResultInfo();
                                                resultInfo1.setError(key.toString());
                                                // Values that are not arrays leave the product list
                                                // unset, and the row binder then hides the nested
                                                // list.
                                                if (map.get(key) instanceof ArrayList) {
                                                    if (map.get(key) != null) {
                                                        List<String> products = (List<String>) map.get(key);
                                                        resultInfo1.setProduct(products);
                                                    }
                                                }
                                                infos.add(resultInfo1);
                                            }
                                        }
                                        showErrorDialog(tubiaokey, errorinfo, infos);
                                    }
                                }
                            } else {
                                // Messages containing the network keyword get a fixed connection
                                // dialog; any other failure shows f() itself.
                                if (response.f() != null && response.f().contains("网络")) {
                                    DialogUtils.showOptionDialog(StockCheckInWareHouseActivity.this, "无法连接服务器", "无法连接到服务器，请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                                } else {
                                    DialogUtils.showOptionDialog(StockCheckInWareHouseActivity.this, "提示", response.f(), "确定", true);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请重试");
            if (waitCodes.size() > 0 && !isPolling) {
                handler.postDelayed(pollRunnable, 6000);
                isPolling = true;
            }
        }
    }

    private void showErrorDialog(String tubiaokey, String errorinfo, List<ResultInfo> resultInfos) {
        // tubiaokey 作为标题，errorinfo 作为内容
        DialogUtils.showQuickAdapterDialog(this, tubiaokey, errorinfo, new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, resultInfos) {
            // The dialog uses tubiaokey as its title and errorinfo as its text, with one numbered
            // row per ResultInfo.
            @Override
            protected void convert(BaseViewHolder helper, ResultInfo item) {
                bindResult(helper, item);
            }

            protected void bindResult(BaseViewHolder holder, ResultInfo item) {
                TextView tv = holder.getView(R.id.tv);
                // Rows are numbered from 1 using the layout position, so the first error reads
                // "1." followed by its text.
                tv.setText((holder.getLayoutPosition() + 1) + "." + item.getError());
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                if (item.getProduct() != null && item.getProduct().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new MyLinearLayoutManager(StockCheckInWareHouseActivity.this));
                    // The view tag marks a recycled nested list that already has its divider, so
                    // scrolling does not stack decorations.
                    if (recyclerView.getTag(R.id.recyclerView) == null) {
                        recyclerView.addItemDecoration(new SpaceItemDecoration(Color.WHITE, 10));
                        recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                    }
                    // Each product string gets its own row in a nested list under the error line.
                    recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item2) {
                            bindText(helper, item2);
                        }

                        protected void bindText(BaseViewHolder baseViewHolder, String s) {
                            baseViewHolder.setText(R.id.tv_barCode, s);
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 提交入库成功后弹窗显示成功后的信息
     */
    private void showSuccessDialog(CodeAndDealerInfo codeAndDealerInfo, String numStr) {
        try {
            InPurchaseOrderBean purchaseOrderBean = null;
            String targetCode = "", buyerName = "";
            // The receiving unit comes from the order extra; without it, the line shows empty
            // brackets.
            if (getIntent().getSerializableExtra("receiveGoodsListBean") != null) {
                purchaseOrderBean = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
                targetCode = purchaseOrderBean.getBuyerCode();
                buyerName = purchaseOrderBean.getBuyerOrgName();
            }

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success_new, null);

            TextView tv_order_id = view.findViewById(R.id.dlg_tv_order_id);//单号
            TextView tv_date = view.findViewById(R.id.dlg_tv_date);//时间
            TextView tv_goods_count = view.findViewById(R.id.dlg_tv_goods_count);//总数
            TextView tv_target = view.findViewById(R.id.dlg_tv_target);//接收单位
            TextView tv_delivery_mode = view.findViewById(R.id.dlg_tv_delivery_mode);
            TextView tv_status = view.findViewById(R.id.dlg_tv_status);
            // Order id, date and bottle total come from the submit response.
            tv_order_id.setText("入库单号：" + codeAndDealerInfo.getOrderid());
            tv_date.setText("入库时间：" + codeAndDealerInfo.getDate());
            // The piece count is the formatted sum of received boxes computed at submit time; the
            // bottle count in brackets is the server's goodscount.
            tv_goods_count.setText("入库总数：" + numStr + "件(" + codeAndDealerInfo.getGoodscount() + "瓶)");
            tv_target.setText("收货单位：[" + targetCode + "] " + buyerName);
            tv_delivery_mode.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);

            // The dialog cannot be dismissed by touching outside or by Back, so the only way out
            // is the confirm button.
            new MaterialDialog.Builder(this)
                    .b(false)
                    .a(false)
                    .a("入库成功！")
                    .b(R.color.main_color)
                    .d(R.color.red)
                    .e(R.color.main_color)
                    .h(R.color.white)
                    .a(view, false)
                    .c("确定")
                    .a((dialog, which) -> onDialogConfirm(dialog, which))
                    .b().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDialogConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // 关闭界面刷新数据
        EventBus.getDefault().post(new CodeAndDealerInfo());
        // Before closing, an empty CodeAndDealerInfo is posted so that any subscriber for that
        // type can refresh.
        finish();
    }

    /**
     * Joins every scanned code in a fixed order: invalid codes, then waiting codes, then each
     * group's codes.
     */
    private String buildCheckCodes() {
        // For example, one invalid code "A", no waiting codes and a group holding "B" and "C" give
        // "A,B,C"; with no codes at all the result is an empty string.
        StringBuilder codes = new StringBuilder();
        for (CheckCodeInfo ci : errorCodes) {
            codes.append(ci.getCode()).append(",");
        }
        for (CheckCodeInfo ci : waitCodes) {
            codes.append(ci.getCode()).append(",");
        }
        for (CodeAndDealerInfo cd : codeAndDealerInfos) {
            List<CheckCodeInfo> vs = cd.getCheckCodeInfos();
            if (vs != null && vs.size() > 0) {
                for (CheckCodeInfo ci : vs) {
                    codes.append(ci.getCode()).append(",");
                }
            }
        }
        // 条码去掉最后一个逗号
        String codes2 = "";
        if (!TextUtils.isEmpty(codes.toString()) && codes.toString().length() > 0) {
            codes2 = codes.toString().substring(0, codes.toString().length() - 1);
        } else {
            codes2 = codes.toString();
        }
        return codes2;
    }

    /**
     * Renders one row per product group in the send list, showing the required and scanned
     * quantities, a mark once the check is complete, and the group's codes with delete buttons.
     */
    public class ErrorCodeAndProductAdapter extends BaseQuickAdapter<CodeAndDealerInfo, BaseViewHolder> {
        public ErrorCodeAndProductAdapter(@Nullable List<CodeAndDealerInfo> data) {
            // item_recyclerview_stock_check
            super(R.layout.item_recyclerview_stock_check, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CodeAndDealerInfo item) {
            bindErrorProduct(helper, item);
        }

        /**
         * Every toggled view is first reset to hidden because rows are recycled between groups.
         */
        protected void bindErrorProduct(BaseViewHolder baseViewHolder, CodeAndDealerInfo item) {
            if (item == null) {
                return;
            }
            TextView tv_product_name = baseViewHolder.getView(R.id.tv_product_name);
            TextView tv_code_num = baseViewHolder.getView(R.id.code_num);
            TextView tv_check_ok = baseViewHolder.getView(R.id.ct_check_ok);
            TextView tv_sao_num = baseViewHolder.getView(R.id.tv_sao_num);

            tv_check_ok.setVisibility(View.GONE);
            tv_sao_num.setVisibility(View.GONE);

            tv_product_name.setText("[" + item.getProductCode() + "] " + item.getProductName());
            RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_error_product);
            recyclerView.setVisibility(View.GONE);
            // A group not marked as shipped is drawn in red with a single tappable tag that opens
            // an explanation dialog; its quantity lines stay hidden.
            if (!item.isOuted()) {
                tv_check_ok.setVisibility(View.GONE);
                tv_sao_num.setVisibility(View.GONE);
                tv_code_num.setVisibility(View.GONE);
                // 非实发产品
                ErrorProduct ep = new ErrorProduct();
                ep.setTubiaokey("非实发产品");
                ep.setErrorinfo("本单的实发产品中没有此产品！系统只会按本单实发产品进行签收，请确认到货产品正确性，避免错误签收影响到销售业绩、库存数量等。如误扫了错误数码，您可删除该数码，重新扫码抽查。");
                List<ErrorProduct> errorProducts = new ArrayList<>();
                errorProducts.add(ep);
                recyclerView.setVisibility(View.VISIBLE);
                // A 3-column grid holds the tag; here it only ever holds one item.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(new BaseQuickAdapter<ErrorProduct, BaseViewHolder>(R.layout.item_img_textview, errorProducts) {
                    @Override
                    protected void convert(BaseViewHolder helper, ErrorProduct item) {
                        bindProduct(helper, item);
                    }

                    protected void bindProduct(BaseViewHolder baseViewHolder, ErrorProduct errorProduct) {
                        TextView tv_barCode = baseViewHolder.getView(R.id.tv_barCode);
                        tv_barCode.setText(errorProduct.getTubiaokey());
                        //给文字添加下划线
                        tv_barCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        //抗锯齿
                        tv_barCode.getPaint().setAntiAlias(true);
                        tv_barCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.showOptionDialog(mContext, errorProduct.getTubiaokey(),
                                        errorProduct.getErrorinfo(), "确定", true);
                            }
                        });
                    }
                });
                tv_product_name.setTextColor(Color.parseColor("#ffec3434"));
            } else {
                // Shipped groups use the same pass rules as checkBeforeSubmit, so the mark appears
                // exactly when submission would accept this product.
                tv_product_name.setTextColor(getResources().getColor(R.color.black));
                tv_code_num.setVisibility(View.VISIBLE);
                // Units scanned are boxes times units per box plus loose bottles.
                int currentCount  = 0;
                currentCount = item.getBoxCount() * item.getBoxNum() + item.getBarCount();
                // 实收箱数不少于3时，至少抽查3件
                if (item.getInputBoxCount() >= 3) {
                    // At 3 or more received boxes the target is fixed at 3 pieces; with 6 units
                    // per box the hint asks for 3 pieces (18 bottles).
                    tv_sao_num.setText(Html.fromHtml("请至少扫<font color=red>" + 3 + "件(" + 3 * item.getBoxNum() + "瓶)</font>完成验货"));
                    tv_sao_num.setVisibility(View.VISIBLE);
                    if (item.getBoxCount() >= 3 || currentCount >= item.getBoxNum() * 3) {
                        tv_check_ok.setVisibility(View.VISIBLE);
                    }
                } else if (item.getInputBoxCount() >= 1) {
                    // With 1 or 2 received boxes the hint shows the received boxes and bottles as
                    // the target.
                    tv_sao_num.setText(Html.fromHtml("请至少扫<font color=red>" + item.getInputBoxCount() + "件(" + item.getInputBarCount() + "瓶)</font>完成验货"));
                    tv_sao_num.setVisibility(View.VISIBLE);
                    if (item.getBoxCount() >= item.getInputBoxCount() || currentCount >= item.getInputBarCount()) {
                        tv_check_ok.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A zero received count needs no scans and shows the mark at once; a count
                    // above 0 and below 1 needs one unit.
                    if (item.getInputBoxCount() == 0) {
                        tv_sao_num.setText(Html.fromHtml("请至少扫<font color=red>(0瓶)</font>完成验货"));
                        tv_sao_num.setVisibility(View.VISIBLE);
                        tv_check_ok.setVisibility(View.VISIBLE);
                    } else if (item.getInputBoxCount() > 0) {
                        tv_sao_num.setText(Html.fromHtml("请至少扫<font color=red>(1瓶)</font>完成验货"));
                        tv_sao_num.setVisibility(View.VISIBLE);
                        if (item.getBoxCount() >= 1 || currentCount >= 1) {
                            tv_check_ok.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The received-quantity line is filled for every group, but it is visible only for
            // shipped groups.
            tv_code_num.setText("实收：" + item.getInputBoxCount() + "件 (" + item.getInputBarCount() + "瓶)");
            RecyclerView rv_code = baseViewHolder.getView(R.id.rv_code);
            rv_code.setVisibility(View.GONE);
            // The nested code list is hidden unless the group has codes; the tag check adds the
            // divider only once per recycled view.
            if (item.getCheckCodeInfos() != null && item.getCheckCodeInfos().size() > 0) {
                rv_code.setVisibility(View.VISIBLE);
                rv_code.setLayoutManager(new MyLinearLayoutManager(mContext));
                if (rv_code.getTag(R.id.rv_code) == null) {
                    rv_code.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
                    rv_code.setTag(R.id.rv_code, Boolean.TRUE);
                }
                // Over 60 codes the nested list gets a fixed height; at 60 or fewer it goes back
                // to wrap-content only when the fixed height is set.
                if (item.getCheckCodeInfos().size() > 60) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_code.getLayoutParams();
                    layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.dp500);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_code.getLayoutParams();
                    if (layoutParams.height == mContext.getResources().getDimensionPixelSize(R.dimen.dp500)) {
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        rv_code.invalidate();
                    }
                }
                BaseQuickAdapter<CheckCodeInfo, BaseViewHolder> codeAdapter =
                        new BaseQuickAdapter<CheckCodeInfo, BaseViewHolder>(R.layout.item_code_product_new, item.getCheckCodeInfos()) {
                            @Override
                            protected void convert(BaseViewHolder helper, CheckCodeInfo item) {
                                bindCodeItem(helper, item);
                            }

                            protected void bindCodeItem(BaseViewHolder baseViewHolder, CheckCodeInfo codeItem) {
                                // Each code line shows its scan index, the kind ("1" is a bottle
                                // code, anything else a box code) and the code.
                                TextView tv_code = baseViewHolder.getView(R.id.tv_code);
                                tv_code.setText(codeItem.getCodeIndex() + " " + ("1".equals(codeItem.getBarOrBox()) ? "瓶码" : "箱码") + "：" + codeItem.getCode());
                                // 适配 UBX 机型
                                if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                                    int padding = getResources().getDimensionPixelSize(R.dimen.dp11);
                                    baseViewHolder.getView(R.id.tv_code).setPadding(0, padding, 0, padding);
                                }
                                // The error tag list is hidden and the text colour reset first,
                                // since code rows are recycled.
                                RecyclerView errorRecyclerView = baseViewHolder.getView(R.id.rv_error_code);
                                errorRecyclerView.setVisibility(View.GONE);
                                // Registers the delete child view that onCodeChildClick handles.
                                baseViewHolder.addOnClickListener(R.id.tv_delete);

                                tv_code.setTextColor(mContext.getResources().getColor(R.color.color666666));
                                // A code with isOuted "2" is marked in red only inside a shipped
                                // group; "item" here is the enclosing group, not the code.
                                if ("2".equals(codeItem.getIsOuted())) {
                                    if (item.isOuted()) {
                                        // A marked code hides the group's complete mark when this
                                        // row is bound, overriding what the quantity rules set
                                        // above.
                                        tv_check_ok.setVisibility(View.GONE);
                                        // 非实发数码
                                        ErrorCode ec = new ErrorCode();
                                        ec.setTubiaokey("非实发数码");
                                        ec.setErrorinfo("本产品的实发数码中没有此数码！请确认到货产品正确性，避免错误签收影响返利等。如误扫了错误数码，您可删除该数码，重新扫码抽查。");
                                        List<ErrorCode> errorCodes = new ArrayList<>();
                                        errorCodes.add(ec);
                                        tv_code.setTextColor(mContext.getResources().getColor(R.color.red));
                                        errorRecyclerView.setVisibility(View.VISIBLE);
                                        errorRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                                        errorRecyclerView.setAdapter(new BaseQuickAdapter<ErrorCode, BaseViewHolder>(R.layout.item_img_textview, errorCodes) {
                                            @Override
                                            protected void convert(BaseViewHolder helper, ErrorCode item) {
                                                bindErrorCode(helper, item);
                                            }

                                            protected void bindErrorCode(BaseViewHolder baseViewHolder2, ErrorCode errorCode) {
                                                TextView tv_barCode = baseViewHolder2.getView(R.id.tv_barCode);
                                                tv_barCode.setText(errorCode.getTubiaokey());
                                                //给文字添加下划线
                                                tv_barCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                                //抗锯齿
                                                tv_barCode.getPaint().setAntiAlias(true);
                                                tv_barCode.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        DialogUtils.showOptionDialog(mContext, errorCode.getTubiaokey(),
                                                                errorCode.getErrorinfo(), "确定", true);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }
                        };
                rv_code.setAdapter(codeAdapter);

                // The listener captures this group and its row holder, so a deletion can correct
                // the group's counts and redraw the right row.
                codeAdapter.setOnItemChildClickListener((adapter, view, position) -> onCodeChildClick(item, baseViewHolder, adapter, view, position));
            }
        }

        /**
         * Handles a tap on a code's delete button inside a group: confirms with a dialog that
         * shows the code, then calls removeCodeAndRefresh.
         */
        private void onCodeChildClick(CodeAndDealerInfo codeAndDealerInfo, BaseViewHolder holder, BaseQuickAdapter adapter, View view, final int position) {
            // A null item at that position ends the handler before any dialog is shown.
            final CheckCodeInfo binItem = (CheckCodeInfo) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    if (binItem == null) {
                        return;
                    }
                    DialogUtils.showEditDialog(mContext, false, "删除条码", "删除",
                            binItem.getCode(), (materialDialog, charSequence) -> removeCodeAndRefresh(adapter, position, binItem, codeAndDealerInfo, holder, materialDialog, charSequence));
                    break;
            }
        }

        /**
         * Removes the code from the group's list, posts it to deleteCodeInList for the recount,
         * fixes the group's box or bottle counter and rebinds the group row.
         */
        private void removeCodeAndRefresh(BaseQuickAdapter adapter, int position, CheckCodeInfo codeInfo, CodeAndDealerInfo item, BaseViewHolder helper, MaterialDialog materialDialog, CharSequence charSequence) {
            try {
                // Removes by the position captured when the dialog opened.
                adapter.remove(position);
                // deleteCodeInList runs on the main thread, so it sees the code already gone from
                // the group's list.
                EventBus.getDefault().post(codeInfo);

                // Kind "1" gives back a bottle and any other kind a box, matching how verifyCodes
                // counted it; for example, deleting a box code moves a count of 3 boxes to 2.
                if ("1".equals(codeInfo.getBarOrBox())) {
                    item.setBarCount(item.getBarCount() - 1);
                } else {
                    item.setBoxCount(item.getBoxCount() - 1);
                }
                // Rebinding the outer row re-evaluates the complete mark with the new counts.
                notifyItemChanged(helper.getLayoutPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取经销商验货配置，区分需要验货与不需要验货的实发产品
     */
    private void loadDealerCheck() {
        // Fetches the dealer's check settings and the list of products that need no check, then
        // splits the order items from the receiveGoodsBean extra accordingly.
        Kalle.b("https://api.trace-service.example/precision/app/check/dealerAndProductInfo")
                .a(this)
                .a(new ResponseCallback<PurchaseCheckBean>(this, false) {
                    @Override
                    public void onResponse(SimpleResponse<PurchaseCheckBean, String> response) {
                        // Nothing happens unless d() is true; the intent extra is read again here
                        // because the callback runs after initViews.
                        if (response.d()) {
                            List<PurchaseProductBean> srcLists = new ArrayList<>();
                            PurchaseCheckBean purchased = response.e();
                            ConfirmIntoStorageBean purbean = null;
                            if (getIntent().getSerializableExtra("receiveGoodsBean") != null) {
                                purbean = (ConfirmIntoStorageBean) getIntent().getSerializableExtra("receiveGoodsBean");
                            }
                            // With dealer checking off, scanning is disabled and every order item
                            // is listed as needing no check, built from the order items rather
                            // than the server list.
                            if (!purchased.isDealerCheck()) {
                                rv_scan_send.setVisibility(View.GONE);
                                // The scan button is disabled and greyed so no codes can be
                                // collected.
                                btnSave.setEnabled(false);
                                btnSave.setBackgroundColor(getResources().getColor(R.color.gray));
                                dealerCheck = purchased.isDealerCheck();
                                // Each order item becomes a no-check row, with productId and
                                // product code converted to strings.
                                for (ConfirmIntoStorageBean.ItemsBean itemsBean : purbean.getItems()) {
                                    PurchaseProductBean purchaseProductBean = new PurchaseProductBean();
                                    purchaseProductBean.setProductId(itemsBean.getProductId() + "");
                                    purchaseProductBean.setProductName(itemsBean.getProductName());
                                    purchaseProductBean.setProductCode(itemsBean.getProCodeNum() + "");
                                    srcLists.add(purchaseProductBean);
                                }
                                Log.v("LY___采购入库验证返回", JSON.toJSONString(purchased.getProductList()));
                                mDontCheckRv.setLayoutManager(new MyLinearLayoutManager(StockCheckInWareHouseActivity.this));
                                dontNeedCheckAdapter = new DontNeedCheckListAdapter(srcLists);
                                mDontCheckRv.setAdapter(dontNeedCheckAdapter);
                                dontNeedCheckAdapter.notifyDataSetChanged();
                            } else {
                                // With dealer checking on, order items whose productId matches a
                                // server product are moved to the no-check list and the rest
                                // become check groups.
                                dealerCheck = purchased.isDealerCheck();
                                if (purchased.getProductList() != null && purbean.getItems() != null) {
                                    List<ItemsBean> checkLists = new ArrayList<>();
                                    checkLists.addAll(purbean.getItems());
                                    // The explicit iterator allows removing matched items from the
                                    // copy while walking it; the server list itself is not
                                    // changed.
                                    for (Iterator<ItemsBean> it = checkLists.iterator(); it.hasNext(); ) {
                                        ItemsBean itemsBean = it.next();
                                        for (Iterator<PurchaseProductBean> purchase = purchased.getProductList().iterator(); purchase.hasNext(); ) {
                                            PurchaseProductBean product = purchase.next();
                                            // Items are compared to server products by productId,
                                            // with the item's id turned into a string.
                                            if ((itemsBean.getProductId() + "").equals(product.getProductId())) {
                                                // Each match is inserted at the front, so the
                                                // no-check list ends in reverse order: items A, B, C
                                                // with server matches A and C give [C, A], and B
                                                // stays to be checked.
                                                srcLists.add(0, product);
                                                it.remove();
                                            }
                                        }
                                    }
                                    Log.v("LY__对比的数据", JSON.toJSONString(checkLists));
                                    if (checkLists.size() > 0) {
                                        for (ItemsBean itemsBean : checkLists) {
                                            // Each remaining item becomes a shipped group holding
                                            // its units per box and its received boxes and
                                            // bottles, with no codes yet.
                                            CodeAndDealerInfo codeAndDealerInfo = new CodeAndDealerInfo();
                                            codeAndDealerInfo.setBoxNum(itemsBean.getBoxCodeNum());
                                            // The product code field holds the item's productId,
                                            // so verifyCodes files a scanned code here only when
                                            // the server's product code equals that id.
                                            codeAndDealerInfo.setProductCode(itemsBean.getProductId() + "");
                                            codeAndDealerInfo.setProductName(itemsBean.getProductName());
                                            codeAndDealerInfo.setInputBoxCount(itemsBean.getInputBox());
                                            codeAndDealerInfo.setInputBarCount(itemsBean.getInputBar());
                                            // Marked as shipped so deleteCodeInList keeps the
                                            // group even when its last code is removed.
                                            codeAndDealerInfo.setOuted(true);
                                            codeAndDealerInfos.add(codeAndDealerInfo);
                                        }
                                        rv_scan_send.setLayoutManager(new MyLinearLayoutManager(StockCheckInWareHouseActivity.this));
                                        rv_scan_send.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.white), getResources().getDimensionPixelSize(R.dimen.dp12)));
                                        // The adapter is created only here, after the groups
                                        // exist; scans verified before this point have no
                                        // sendAdapter to refresh.
                                        sendAdapter = new ErrorCodeAndProductAdapter(codeAndDealerInfos);
                                        rv_scan_send.setAdapter(sendAdapter);
                                    } else {
                                        // When every item was matched, nothing needs checking, so
                                        // dealerCheck is turned off and scanning is disabled.
                                        dealerCheck = false;
                                        rv_scan_send.setVisibility(View.GONE);
                                        btnSave.setEnabled(false);
                                        btnSave.setBackgroundColor(getResources().getColor(R.color.gray));
                                    }
                                    // The no-check list is filled in both outcomes of the checked
                                    // branch.
                                    mDontCheckRv.setLayoutManager(new MyLinearLayoutManager(StockCheckInWareHouseActivity.this));
                                    dontNeedCheckAdapter = new DontNeedCheckListAdapter(srcLists);
                                    mDontCheckRv.setAdapter(dontNeedCheckAdapter);
                                    dontNeedCheckAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}

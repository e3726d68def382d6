package com.zalrobex.langjiu.ui.main.out;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.DropDownPopup2;
import com.zalrobex.langjiu.view.ExtendedEditText;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Scan screen for a transfer-out bill with codes. Scanned codes sit in three lists: errorCodes,
 * waitCodes, and the codes grouped per dealer in codeDealers. The same code is also written to the
 * CodeInfo table under the bill code, so the bill survives a restart.
 */
public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    private ToDoListBean toDoListBean;

    ExtendedEditText codeEditText;

    @BindView(R.id.cl_oval_max)
    TextView cl_oval_max;
    @BindView(R.id.cl_oval_max_input)
    TextView cl_oval_max_input;
    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;

    Documentdetails documentDetails;
    DiaoOutWarehouseHaveQrCodeNewNewActivity.RemarkTextWatcher remarkTextWatcher;

    @BindView(R.id.scan_out_products_check_more_btn)
    TextView mProductsCheckMoreBtn;
    @BindView(R.id.scan_out_product_simple_detail_layout)
    RelativeLayout mScanOutProductSimpleLayout;
    @BindView(R.id.scan_out_product_complex_detail_rv)
    RecyclerView mNotYetComplexDetailRv;

    @BindView(R.id.seal_deposit_select_layout)
    CustumBgLayout mSealDepositLayout;
    @BindView(R.id.seal_deposit_item_detail_layout)
    LinearLayout mSealDepositSimpleLayout;
    @BindView(R.id.seal_deposit_check_more_btn)
    TextView mSealDepositCheckMoreBtn;
    @BindView(R.id.seal_deposit_child_bill_rv)
    RecyclerView mSealDepositMoreRv;

    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;

    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter sendAdapter;

    private boolean finished = false;

    private DropDownPopup2 sealDepositPopup;

    private int storeId;

    private String oaOrderNum;

    private TargetBean targetBean;


    private int outType;


    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();

    /**
     * A value of -1 means no version bump is pending. When it is above 0, the next save writes
     * ordersVersion + 1 as the bill version and then resets it to -1. For example, 4 is saved as
     * 5, once.
     */
    private int ordersVersion = -1;
    /**
     * The total number of codes across all three lists may not reach this limit. While it is still
     * 0, every scan is rejected.
     */
    private volatile int codeLimit = 0;
    boolean checking = false;
    boolean saved = false;
    /**
     * Running index given to each added code. A deleted code lowers it only if it held the highest
     * index, so the next code never reuses an index that is still present. It returns to 0 when
     * all lists are empty.
     */
    int pendingCount = 0;
    /**
     * Keeps checkRunnable to a single pending post while codes keep arriving.
     */
    boolean refreshScheduled = false;
    Handler handler = new Handler();

    // Removes the error codes from the lists and from the local database.
    public void initFilter() {


        // Stored rows are deleted even when errorAdapter is null. In that case the in-memory
        // errorCodes are kept.
        CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();

        boolean change = false;
        if (errorCodes != null && errorCodes.size() > 0) {
            if (errorAdapter != null) {
                errorCodes.clear();
                errorAdapter.notifyDataSetChanged();
                change = true;
            }

            // Error codes are stored with CodeStatus "2". Every such row for this bill is removed.
            List<CodeInfo> clist = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.CodeStatus.a("2")).b();
            if (clist != null && clist.size() > 0) {

                codeInfoDao.a(clist);
            }

        }


        if (codeDealers != null && codeDealers.size() > 0) {

            List<CodeInfo> deleteList = new ArrayList<>();

            for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                if (codesInfo != null && codesInfo.size() > 0) {

                    // Iterates a copy and removes afterwards with removeAll. Removing from
                    // codesInfo inside its own for-each loop would throw
                    // ConcurrentModificationException.
                    List<CodeInfo> list = new ArrayList<>();
                    list.addAll(codesInfo);
                    for (CodeInfo codeInfo : list) {
                        if (codeInfo.getErrorCode() != null && codeInfo.getErrorCode().size() > 0) {

                            CodeInfo cd = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                            if (cd != null) {
                                codeInfoDao.d(cd);
                            }

                            deleteList.add(codeInfo);
                        }
                    }
                    if (deleteList.size() > 0) {
                        codesInfo.removeAll(deleteList);
                        deleteList.clear();

                        if (sendAdapter != null) {
                            sendAdapter.notifyDataSetChanged();
                        }
                        change = true;
                    }

                }

            }

        }


        // When nothing was removed, the bill is left unsaved and unmarked.
        if (change == false) {
            ToastUtils.showShort("没有错误码待清除");
        } else {
            ToastUtils.showShort("清除成功");

            // Checks whether a row still holds the top index. Only one step down is taken, even if
            // several trailing codes were cleared.
            CodeInfo last = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.CodeIndex.a(pendingCount)).c();
            if (last == null) {
                pendingCount--;
            }
            checking = true;
            if (documentDetails != null) {
                documentDetails.setIsUpdata(true);
            }

            try {
                // Iterates a copy so that removals through sendAdapter during the loop cannot
                // disturb the iteration. Dealer groups left with no codes are removed from the
                // list.
                List<CodeAndDealerInfo> list = new ArrayList<>();
                list.addAll(codeDealers);

                for (CodeAndDealerInfo codeAndDealerInfo : list) {
                    List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                    if (codesInfo != null && codesInfo.size() != 0) {
                        continue;
                    } else {
                        if (codeDealers.indexOf(codeAndDealerInfo) != -1) {
                            sendAdapter.remove(codeDealers.indexOf(codeAndDealerInfo));
                        }


                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            if (errorCodes.size() == 0) { //错误码强制刷新
                rlError.setVisibility(View.GONE);
            } else {
                rlError.setVisibility(View.VISIBLE);
            }

            if (waitCodes.size() == 0) { //扫描码缓存强制刷新
                rlWait.setVisibility(View.GONE);
            } else {
                rlWait.setVisibility(View.VISIBLE);
            }

            if (codeDealers.size() == 0) { //已扫描码强制刷新
                rlSend.setVisibility(View.GONE);
            } else {
                rlSend.setVisibility(View.VISIBLE);
            }
            showNoScannerDialog();


            updateCodeCount(true);

            // Same save sequence as in deleteCodeInList and addCodeToList. A pending version bump
            // is applied, the id of the row already stored for this bill code is reused, and the
            // bump is then cleared.
            if (documentDetails != null) {
                if (ordersVersion > 0) {
                    documentDetails.setBillVersion(ordersVersion + 1);
                }
                DocumentdetailsDao documentDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                Documentdetails documentdetailsDao = documentDao.d().a(DocumentdetailsDao.Properties.BillCode.a(documentDetails.getBillCode())).c();
                if (documentdetailsDao != null) {

                    documentDetails.setId(documentdetailsDao.getId());

                }
                documentDao.c(documentDetails);
                ordersVersion = -1;
            }

            if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeDealers.size() == 0) {
                pendingCount = 0;
            }


        }

    }

    /**
     * Runs on the main thread for a CodeInfo posted on EventBus. It removes the code's stored row
     * for this bill and saves the bill as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeInfo bean) {
        checking = true;

        // Only the code at the top index gives its index back. Deleting from the middle leaves a
        // gap.
        if (bean.getCodeIndex() == pendingCount) {
            pendingCount--;
        }


        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);

            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            CodeInfo cd = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(bean.getCode())).c();
            if (cd != null) {
                codeInfoDao.d(cd);
            }

        }

        try {
            // Only the first empty dealer group is removed. The break stops iteration as soon as
            // the adapter has changed the data.
            for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                if (codesInfo != null && codesInfo.size() != 0) {
                    continue;
                } else {
                    if (codeDealers.indexOf(codeAndDealerInfo) != -1) {
                        sendAdapter.remove(codeDealers.indexOf(codeAndDealerInfo));
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (errorCodes.size() == 0) { //错误码强制刷新
            rlError.setVisibility(View.GONE);
        } else {
            rlError.setVisibility(View.VISIBLE);
        }

        if (waitCodes.size() == 0) { //扫描码缓存强制刷新
            rlWait.setVisibility(View.GONE);
        } else {
            rlWait.setVisibility(View.VISIBLE);
        }

        if (codeDealers.size() == 0) { //已扫描码强制刷新
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }
        showNoScannerDialog();

        updateCodeCount(true);

        if (documentDetails != null) {
            if (ordersVersion > 0) {
                documentDetails.setBillVersion(ordersVersion + 1);
            }
            DocumentdetailsDao documentDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails documentdetailsDao = documentDao.d().a(DocumentdetailsDao.Properties.BillCode.a(documentDetails.getBillCode())).c();
            if (documentdetailsDao != null) {

                documentDetails.setId(documentdetailsDao.getId());

            }
            documentDao.c(documentDetails);
            ordersVersion = -1;
        }

        if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeDealers.size() == 0) {
            pendingCount = 0;
        }

    }

    /**
     * Runs on the main thread for every code scanned or typed by hand. The order of steps is:
     * limit check, duplicate check across all three lists, then the code is added to the wait list
     * and persisted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean infoBean) {

        int sendCodeSize = 0;
        for (int m = 0; m < codeDealers.size(); m++) {
            CodeAndDealerInfo codeAndDealerInfo = codeDealers.get(m);
            sendCodeSize = sendCodeSize + codeAndDealerInfo.getCodesInfo().size();
        }
        // Every list counts toward the limit, errors included. For example, 3 error + 5 waiting +
        // 12 sent = 20, which rejects the scan when codeLimit is 20.
        if (errorCodes.size() + waitCodes.size() + sendCodeSize >= codeLimit) {
            playSound(false);
            ToastUtils.showShort("数码已达上限");
            return;
        }

        boolean isSameCode = false;

        // Each list is searched only while no match has been found yet, so one duplicate gives one
        // sound and one toast.
        for (CodeInfo cb : errorCodes) {
            if (cb.getCode().equals(infoBean.getCode())) {
                playSound(false);
                ToastUtils.showShort("您已添加了此码，请确认");
                isSameCode = true;
                break;
            }
        }

        if (!isSameCode) {
            for (CodeInfo cb : waitCodes) {
                if (cb.getCode().equals(infoBean.getCode())) {
                    playSound(false);
                    ToastUtils.showShort("您已添加了此码，请确认");
                    isSameCode = true;
                    break;
                }
            }
        }


        if (!isSameCode) {

            for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                if (codesInfo == null) {
                    continue;
                } else {
                    for (CodeInfo cb : codesInfo) {
                        if (cb.getCode().equals(infoBean.getCode())) {
                            playSound(false);
                            ToastUtils.showShort("您已添加了此码，请确认");
                            isSameCode = true;
                            break;
                        }
                    }
                }

                if (isSameCode) {
                    break;
                }
            }

        }


        // Without documentDetails no bill code exists to file the code under, so the scan is
        // dropped without a message.
        if (!isSameCode && documentDetails != null) {
            documentDetails.setIsUpdata(true);
            pendingCount++;
            checking = true;
            final CodeInfo codeBean = new CodeInfo();
            codeBean.setBillCode(documentDetails.getBillCode());
            codeBean.setCode(infoBean.getCode());
            codeBean.setCodeType(infoBean.getCodeType());
            // The index is taken after the increment, so the first code of an empty bill gets 1.
            codeBean.setCodeIndex(pendingCount);
            // Status 0 is the initial state of a freshly added code. Error codes are stored with
            // status "2".
            codeBean.setCodeStatus(0);
            // Beyond 60 waiting codes, the wait list is given a fixed height of dp500.
            if (waitAdapter.getData().size() > 60) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);

            }

            waitAdapter.addData(codeBean);


            if (waitCodes.size() == 0) { //扫描码缓存强制刷新
                rlWait.setVisibility(View.GONE);
            } else {
                rlWait.setVisibility(View.VISIBLE);
            }


            if (!refreshScheduled) {
                // The check runs 6 s after the first code of a batch. Codes scanned within that
                // window are picked up by the same run.
                handler.postDelayed(checkRunnable, 6000L);
                refreshScheduled = true;
            }

            playSound(true);

            updateCodeCount(false);


            ToastUtils.showShort("添加成功");

            if (documentDetails != null) {
                if (ordersVersion > 0) {
                    documentDetails.setBillVersion(ordersVersion + 1);
                }
                DocumentdetailsDao documentDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                Documentdetails documentdetailsDao = documentDao.d().a(DocumentdetailsDao.Properties.BillCode.a(documentDetails.getBillCode())).c();
                if (documentdetailsDao != null) {

                    documentDetails.setId(documentdetailsDao.getId());

                }
                documentDao.c(documentDetails);
                ordersVersion = -1;
            }

            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            // A stored row with the same bill and code lends its id, so the save is keyed to that
            // row.
            CodeInfo cd = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeBean.getCode())).c();
            if (cd != null) {

                codeBean.setId(cd.getId());

            }

            codeInfoDao.c(codeBean);


            if (errorCodes.size() == 0) { //错误码强制刷新
                rlError.setVisibility(View.GONE);
            } else {
                rlError.setVisibility(View.VISIBLE);
            }

            if (waitCodes.size() == 0) { //扫描码缓存强制刷新
                rlWait.setVisibility(View.GONE);
            } else {
                rlWait.setVisibility(View.VISIBLE);
            }

            if (codeDealers.size() == 0) { //已扫描码强制刷新
                rlSend.setVisibility(View.GONE);
            } else {
                rlSend.setVisibility(View.VISIBLE);
            }
            showNoScannerDialog();


        }

    }


    /**
     * Resource ids are given as numeric literals here, and the switch matches them against R.id
     * constants. Both must refer to the same views.
     */
    @OnClick({2131296452, 2131297364, 2131296408, 2131296409, 2131296428, 2131296429, 2131297263, 2131296377,
            2131296385, 2131297369, 2131297188, 2131296406, 2131296976, 2131297013, 2131297011, 2131296990})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_camera:
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.btn_save:
                this.showSubmitConfirm(1L,"是否确定保存?");
                break;
            case R.id.btn_submit:  //提交
                // Once the bill is finished, the submit button only stops decoding and shows no
                // confirmation.
                if (finished) {
                    stopDecode();

                } else {
                    this.showSubmitConfirm(2L,"提交后单据不允许再修改，确认要继续提交吗?");


                }
                break;
            case R.id.cl_oval_max_input:  //手动输入
            case R.id.tv_input:
                DialogUtils.showEditDialog(this, true, "手动输入条形码", "保存", null, (dialog, input) -> onManualCodeInput(dialog, input));
                break;
            case R.id.cb_choose_target:
            case R.id.et_choose_target:
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            case R.id.cb_choose_user:
                // A receiving unit must be chosen first, because its type is passed on as
                // userType.
                if (targetBean == null) {
                    ToastUtils.showShort("请先选择收货单位");
                    return;
                }
                Intent intent2 = new Intent(this, SelectTargetActivity.class);
                intent2.putExtra("storeId", storeId);
                if (targetBean != null) {
                    intent2.putExtra("userType", targetBean.getTYPE());
                }
                startActivity(intent2);
                break;
            case R.id.cl_oval_max:
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.ct_del_ecode:
                showBaseDlg("提示！", "将对错误码进行清除，清除后不可恢复，是否确认该操作！", "确定", "取消").a((dialog, which) -> {
                    onClearErrorCodesConfirm(dialog, which);
                }).b((dialog, which) -> {
                    dismissDialog(dialog, which);
                }).b().show();
                break;
            case R.id.cb_choose_bill_code_layout:
                Intent intent3 = new Intent(this, QueryOperationSellsBillOrderActivity.class);
                intent3.putExtra("oaOrderNum", oaOrderNum);
                intent3.putExtra("orderType", 270);
                startActivity(intent3);
                break;
            case R.id.scan_out_products_check_more_btn:
                // The expand toggle acts only when there are more than two product items. With two
                // or fewer, the simple layout stays as it is.
                if (toDoListBean != null && toDoListBean.getProductItems() != null && toDoListBean.getProductItems().size() > 2) {
                    if (mScanOutProductSimpleLayout.getVisibility() == View.VISIBLE) {
                        mScanOutProductSimpleLayout.setVisibility(View.GONE);
                        mNotYetComplexDetailRv.setVisibility(View.VISIBLE);
                        mProductsCheckMoreBtn.setText("\n" + "收起");
                    } else {

                        mScanOutProductSimpleLayout.setVisibility(View.VISIBLE);
                        mNotYetComplexDetailRv.setVisibility(View.GONE);
                        mProductsCheckMoreBtn.setText("查看更多");
                    }
                }
                break;
            case R.id.seal_deposit_select_layout:// 选择封存单，弹出dorpdown
                sealDepositPopup.showAsDropDown(mSealDepositLayout, 0, 0);
                break;
            case R.id.seal_deposit_check_more_btn:
                if (mSealDepositMoreRv.getVisibility() == View.VISIBLE) { //查看更多
                    mSealDepositMoreRv.setVisibility(View.GONE);
                    mSealDepositSimpleLayout.setVisibility(View.VISIBLE);
                    mSealDepositCheckMoreBtn.setText("查看更多");
                } else {
                    mSealDepositMoreRv.setVisibility(View.VISIBLE);
                    mSealDepositSimpleLayout.setVisibility(View.GONE);
                    mSealDepositCheckMoreBtn.setText("收起");
                }
                break;
            case R.id.seal_deposit_select_bill_layout://查看全部寄存单
                Intent intent5 = new Intent(this, QuerySealDepositBillOrderActivity.class);
                intent5.putExtra("oaOrderNum", oaOrderNum);
                intent5.putExtra("orderType", 800);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    private void onClearErrorCodesConfirm(MaterialDialog dialog, DialogAction action) {
        // Clearing cannot be undone. It runs only from the positive button of the confirmation
        // dialog.
        initFilter();
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * Manual input is posted on EventBus instead of being added directly. Typed codes therefore
     * pass the same limit and duplicate checks as scanned ones in addCodeToList.
     */
    private static void onManualCodeInput(MaterialDialog dialog, CharSequence input) {
        String inputCode = input.toString();
        if (!TextUtils.isEmpty(inputCode)) {
            // The short-code check runs first. Input that passes it is posted as a bottle code
            // even if it also has length 27.
            if (CodeValidator.isValidShortCodeWithoutUrl(inputCode)) {
                EventBus.getDefault().post(new CodeInfoBean("瓶码", inputCode));

            } else if (CodeValidator.isLength27Code(inputCode)) {
                EventBus.getDefault().post(new CodeInfoBean("箱码", inputCode));

            } else {
                ToastUtils.showShort("无效码");
            }
        } else {
            // Empty input posts nothing and only asks for a code.
            ToastUtils.showShort("请输入数码");
        }
    }

}

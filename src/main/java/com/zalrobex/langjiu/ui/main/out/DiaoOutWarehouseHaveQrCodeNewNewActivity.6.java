package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.ExtendedEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    /**
     * 瓶数输入框
     */
    ExtendedEditText scanInput;

    ExtendedEditText etInput;

    /**
     * 出库单详情
     */
    Documentdetails documentDetails;

    DiaoOutWarehouseHaveQrCodeNewNewActivity.ScanReceiver scanReceiver;

    private Context context;

    @BindView(R.id.rl_error)
    LinearLayout rlError;

    @BindView(R.id.rl_wait)
    LinearLayout rlWait;

    @BindView(R.id.rl_send)
    LinearLayout rlSend;

    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;

    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;

    private BaseQuickAdapter errorAdapter;

    private BaseQuickAdapter waitAdapter;

    private BaseQuickAdapter sendAdapter;

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();

    /**
     * Remembers the bottle or piece field that last took focus in a row. Each new focus replaces
     * the stored view.
     */
    private void onItemChildFocus(BaseQuickAdapter adapter, View view, int position){
        switch (view.getId()) {
            case R.id.distribution_et_bottle_count:
                scanInput = (ExtendedEditText) view;
                focusEditText(scanInput);
                break;
            case R.id.distribution_et_piece_count:
                etInput = (ExtendedEditText) view;
                focusEditText(etInput);
                break;
        }
    }

    /**
     * Focusable-in-touch-mode is set first so the following requestFocus can take effect on a
     * touch device.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setCursorVisible(true);
        editText.requestFocus();
    }

    private MaterialDialog confirmDialog;

    boolean checking = false;
    int pendingCount = 0;
    boolean refreshScheduled = false;

    /**
     * Posts checkRunnable 6 s later only when codes are waiting. The flag keeps repeated connect
     * events from posting it more than once while it is set.
     */
    @Override
    public void onNetworkConnected() {
        if (!refreshScheduled && waitCodes.size() > 0) {
            handler.postDelayed(checkRunnable, 6000);
            refreshScheduled = true;
        }
    }

    String billCode = null;

    Map<String, ResultInfo> resultInfoMap = new HashMap<>();

    Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty result map is cleared and a dialog tells the user that the codes marked red
        // have problems, so the message appears once per filled map.
        if (resultInfoMap != null && resultInfoMap.size() > 0) {
            resultInfoMap.clear();
            new MaterialDialog.Builder(this)
                    .a("扫码有误")
                    .b("你刚刚扫的数码中有部分出现错误，系统已为你标记为红色，请解决问题后在提交。")
                    .c("确定")
                    .a(false)
                    .c(true)
                    .a(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            return;
                        }
                    }).c();
        }
    }


    /**
     * 初始化等待框
     */
    private void showProgressDialog() {
        try {
            // The dialog cannot be cancelled by back or an outside touch, so it stays until
            // dismissProgressDialog runs.
            confirmDialog = DialogUtils.showMessageDialog(context, getString(R.string.progress_loading_data));
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭等待框
     */
    private void dismissProgressDialog() {
        try {
            // Does nothing when the dialog was never created or is already closed.
            if (null != confirmDialog && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches scan results to pending codes by code value. Error codes go to the error list. The
     * others are grouped by product code and merged into the dealer list. All list changes are
     * applied on the UI thread at the end.
     */
    private void saveScanResults(List<CodeInfo> resultCodes, List<CodeInfo> pendingCodes) {
        // No database or UI work is done once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        List<CodeInfo> tempWaitCodes = new ArrayList<>();
        List<CodeInfo> tempErrorCodes = new ArrayList<>();
        // Only the list is copied. Its CodeAndDealerInfo objects are shared with codeDealers, so
        // the counts, codes and error maps merged into them below change entries the send list
        // already holds before the UI thread swaps the list.
        List<CodeAndDealerInfo> tempCodeDealers = new ArrayList<>(codeDealers);

        try {
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
            ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();

            Map<String, CodeAndDealerInfo> cdiMap = new HashMap<>();
            // One empty list is shared by every code in this batch whose errors were null, so the
            // isEmpty checks below need no null test. Anything added to it would appear on all of
            // those codes.
            ArrayList<ErrorCode> nullErrorCode = new ArrayList<>();
            ArrayList<ErrorProduct> nullErrorProduct = new ArrayList<>();
            // Results with no matching pending code are skipped. The nested scan costs results ×
            // pending comparisons.
            for (CodeInfo codeInfo : resultCodes) {

                if (codeInfo.errorCode == null) {
                    codeInfo.setErrorCode(nullErrorCode);
                }

                if (codeInfo.errorProduct == null) {
                    codeInfo.setErrorProduct(nullErrorProduct);
                }

                for (CodeInfo cf : pendingCodes) {
                    if (!codeInfo.getCode().equals(cf.getCode())) {
                        continue;
                    }

                    codeInfo.setBillCode(cf.getBillCode());
                    codeInfo.setCodeIndex(cf.getCodeIndex());
                    codeInfo.setCodeType(cf.getCodeType());
                    // Matched codes start at status 1. Only the error branches below change it to
                    // 2.
                    codeInfo.setCodeStatus(1);

                    CodeInfo temp;

                    /**
                     * 红章：如果是次品，或者还有错误信息
                     */
                    List<ErrorCode> errorCodes1 = null;
                    // If reading the errors fails, errorCodes1 stays null and the code is treated
                    // as having no errors.
                    try {
                        errorCodes1 = codeInfo.getErrorCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorCodes1 != null && !errorCodes1.isEmpty()) {
                        ErrorCode errorCode = codeInfo.getErrorCode().get(0);

                        /**
                         * 错误码情况(如果产品为空，说明该码是无效 或者是次品)
                         * 如果产品信息为空
                         */
                        if (TextUtils.isEmpty(codeInfo.getProductCode()) || null != errorCode.getTubiaokey() && errorCode.getTubiaokey().contains("异")) {
                            codeInfo.setCodeStatus(2);

                            temp = codeInfoDao.queryBuilder()
                                    .where(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode()))
                                    .c();
                            if (null != temp) {
                                codeInfo.setId(temp.getId());
                            }
                            codeInfoDao.c(codeInfo);
                            tempErrorCodes.add(codeInfo);
                            tempWaitCodes.add(cf);
                            // A matched result is handled once and the search stops at the first
                            // pending code with the same code, so duplicate pending entries after
                            // it are left waiting.
                            break;
                        }

                    } else if (TextUtils.isEmpty(codeInfo.getProductCode())) {
                        codeInfo.setCodeStatus(2);
                        temp = codeInfoDao.queryBuilder()
                                .where(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode()))
                                .c();
                        if (null != temp) {
                            codeInfo.setId(temp.getId());
                        }
                        codeInfoDao.c(codeInfo);
                        tempErrorCodes.add(codeInfo);
                        tempWaitCodes.add(cf);
                        break;
                    }

                    /**
                     * (如果是产品码，则会保留CodeInfo，并保留ErrorCode)
                     */

                    // 查询数据库中是否存在该记录
                    temp = codeInfoDao.queryBuilder()
                            .where(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode()))
                            .c();
                    if (null != temp) {
                        codeInfo.setId(temp.getId());
                    }

                    codeInfoDao.c(codeInfo);

                    /**
                     * 先删除所有错误
                     * 再插入现在的错误
                     */
                    if (null != temp) {
                        if (null != temp.getErrorCode() && temp.getErrorCode().size() > 0) {
                            errorCodeDao.a(temp.getErrorCode());
                        }
                    }

                    if (errorCodes1 != null && !errorCodes1.isEmpty()) {
                        for (ErrorCode ec : errorCodes1) {
                            // The link id is codeInfo's id after the call above. When a row
                            // already existed for this bill and code, that is the row's id copied
                            // at 262.
                            ec.setCodeInfoId(codeInfo.getId());
                            errorCodeDao.c(ec);
                        }
                    }

                    /**
                     * 错误产品处理
                     */
                    if (null != temp) {
                        if (null != temp.getErrorProduct() && temp.getErrorProduct().size() > 0) {
                            errorProductDao.a(temp.getErrorProduct());
                        }
                    }

                    List<ErrorProduct> errorProducts1 = null;
                    try {
                        errorProducts1 = codeInfo.getErrorProduct();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorProducts1 != null && !errorProducts1.isEmpty()) {
                        for (ErrorProduct ec : errorProducts1) {
                            ec.setCodeInfoId(codeInfo.getId());
                            errorProductDao.c(ec);
                        }
                    }

                    CodeAndDealerInfo cdi = cdiMap.get(codeInfo.getProductCode());
                    if (null != cdi) {
                        cdi.getCodesInfo().add(codeInfo);
                        // "0" counts as a box. Any other value, null included, counts as a bar.
                        if ("0".equals(codeInfo.getBarOrBoxType())) {
                            cdi.setBoxCount(cdi.getBoxCount() + 1);
                        } else {
                            cdi.setBarCount(cdi.getBarCount() + 1);
                        }

                        //添加 错误明细信息
                        if (errorProducts1 != null && !errorProducts1.isEmpty()) {
                            for (ErrorProduct ec : errorProducts1) {
                                // Error details are keyed by tubiaokey, so a later ErrorProduct
                                // with the same key replaces the earlier one.
                                cdi.getEpMap().put(ec.getTubiaokey(), ec);
                            }
                        }

                    } else {

                        CodeAndDealerInfo codeAndDealerInfo = new CodeAndDealerInfo();

                        if ("0".equals(codeInfo.getBarOrBoxType())) {
                            codeAndDealerInfo.setBoxCount(codeAndDealerInfo.getBoxCount() + 1);
                        } else {
                            codeAndDealerInfo.setBarCount(codeAndDealerInfo.getBarCount() + 1);
                        }
                        // The box number and sybCode of a new group come from the first code seen
                        // for that product.
                        codeAndDealerInfo.setBoxNum(codeInfo.getBoxNum());
                        List<CodeInfo> codeInfos = new ArrayList<>();
                        codeInfos.add(codeInfo);
                        codeAndDealerInfo.setCodesInfo(codeInfos);

                        //添加 错误明细信息
                        Map<String, ErrorProduct> epMap = new HashMap<>();
                        if (errorProducts1 != null && !errorProducts1.isEmpty()) {
                            for (ErrorProduct ec : errorProducts1) {
                                epMap.put(ec.getTubiaokey(), ec);
                            }
                        }
                        codeAndDealerInfo.setEpMap(epMap);
                        codeAndDealerInfo.setSybCode(codeInfo.getSybCode());
                        codeAndDealerInfo.setProductCode(codeInfo.getProductCode());
                        codeAndDealerInfo.setProductName(codeInfo.getProductName());
                        cdiMap.put(codeInfo.getProductCode(), codeAndDealerInfo);
                    }
                    tempWaitCodes.add(cf);
                    break;
                }
            }

            String dealerCode = null;
            // Each product group from this batch is merged into the dealer entry with the same
            // product code, adding its bar and box counts, codes and error details. Otherwise the
            // group is appended. Entries with an empty product code never match.
            Iterator it = cdiMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                CodeAndDealerInfo codeAndDealerInfo = cdiMap.get(key);
                if (TextUtils.isEmpty(dealerCode)) {
                    dealerCode = codeAndDealerInfo.getSybCode();
                } else {
                    dealerCode.equals(codeAndDealerInfo.getSybCode());
                }
                boolean in = false;
                for (CodeAndDealerInfo cai2 : tempCodeDealers) {
                    if (!TextUtils.isEmpty(dealerCode)) {
                        dealerCode.equals(cai2.getSybCode());
                    }
                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }

                    if (!TextUtils.isEmpty(cai2.getProductCode())) {
                        if (cai2.getProductCode().equals(key)) {
                            Map<String, ErrorProduct> epMap1 = cai2.getEpMap();
                            if (null != epMap1) {
                                epMap1.putAll(codeAndDealerInfo.getEpMap());
                            } else {
                                cai2.setEpMap(codeAndDealerInfo.getEpMap());
                            }
                            cai2.setBarCount(cai2.getBarCount() + codeAndDealerInfo.getBarCount());
                            cai2.setBoxCount(cai2.getBoxCount() + codeAndDealerInfo.getBoxCount());

                            List<CodeInfo> Infos = cai2.getCodesInfo();
                            if (null != Infos) {
                                Infos.addAll(codeAndDealerInfo.getCodesInfo());
                            }
                            in = true;
                            break;
                        }
                    }
                }
                if (!in) {
                    tempCodeDealers.add(codeAndDealerInfo);
                }

            }

            // Database work can outlast the screen, so the UI update is skipped once the activity
            // is finishing.
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Pending codes matched in this batch leave the wait list whether they
                        // went to the error list or to the send list. Pending codes with no match
                        // in resultCodes stay waiting.
                        DiaoOutWarehouseHaveQrCodeNewNewActivity.this.waitCodes.removeAll(tempWaitCodes);

                        if (tempErrorCodes != null && tempErrorCodes.size() > 0) {
                            DiaoOutWarehouseHaveQrCodeNewNewActivity.this.errorCodes.addAll(tempErrorCodes);
                        }

                        // An empty batch leaves the existing dealer list as it is instead of
                        // clearing it.
                        if (tempCodeDealers != null && tempCodeDealers.size() > 0) {
                            DiaoOutWarehouseHaveQrCodeNewNewActivity.this.codeDealers.clear();
                            DiaoOutWarehouseHaveQrCodeNewNewActivity.this.codeDealers.addAll(tempCodeDealers);
                        }

                        if (null != errorAdapter) {
                            errorAdapter.notifyDataSetChanged();
                        }

                        if (null != waitAdapter) {
                            waitAdapter.notifyDataSetChanged();
                        }

                        if (null != sendAdapter) {
                            sendAdapter.notifyDataSetChanged();
                        }

                        // Each section is hidden when its list is empty and shown otherwise.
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

                        if (codeDealers.size() == 0) {
                            rlSend.setVisibility(View.GONE);
                        } else {
                            rlSend.setVisibility(View.VISIBLE);
                        }

                        showNoScannerDialog();

                        // Above 60 entries a list gets the fixed height from R.dimen.dp500 so it
                        // scrolls inside the page. Only the wait list is set back to WRAP_CONTENT
                        // when it has 60 or fewer.
                        if (errorCodes.size() > 60) {
                            int height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            ViewGroup.LayoutParams lp = rv_scan_error.getLayoutParams();
                            ((LinearLayout.LayoutParams) lp).height = height;
                        }
                        if (waitCodes.size() > 60) {
                            int height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            ViewGroup.LayoutParams lp = rv_scan_wait.getLayoutParams();
                            ((LinearLayout.LayoutParams) lp).height = height;
                        } else {
                            ViewGroup.LayoutParams lp = rv_scan_wait.getLayoutParams();
                            ((LinearLayout.LayoutParams) lp).height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rv_scan_wait.invalidate();
                        }
                        if (null != errorAdapter) {
                            errorAdapter.notifyDataSetChanged();
                        }
                        if (null != waitAdapter) {
                            waitAdapter.notifyDataSetChanged();
                        }
                        if (null != sendAdapter) {
                            sendAdapter.notifyDataSetChanged();
                        }
                        updateCodeCount(true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

package com.zalrobex.langjiu.ui.main.out;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售出库
 */
public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    private BaseQuickAdapter errorAdapter,waitAdapter,dealerCodeAdapter;
    Documentdetails documentDetails;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();//待发送
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();
    private String pendingBillCode = null;
    boolean dataChanged = false;
    Handler handler = new Handler();
    String currentText = "";

    // 将查询结果与待发送码匹配，存库并按产品归入经销商列表
    private void checkCodes(final List<CodeInfo> testCodes, final List<CodeInfo> pendingCodes, final boolean shoudCheckOther){
        // Bail out before any background work starts if the screen is already closing, so nothing
        // is written and no UI update is queued.
        if (SalesOutWarehouseHaveQrCodeNewNewActivity.this.isFinishing()) {
            return;
        }

        // These three lists are filled on the pool thread and applied to the screen's lists only
        // inside runOnUiThread. dealers starts as a copy of dealerCodes so the UI step can swap
        // the whole list in one go.
        final List<CodeInfo> delWait = new ArrayList<>();
        final List<CodeInfo> addGood = new ArrayList<>();
        final List<CodeAndDealerInfo> dealers = new ArrayList<>(dealerCodes);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    CodeInfoDao dao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                    ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                    ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();

                    Map<String, CodeAndDealerInfo> map = new HashMap<>();

                    // Each of these empty lists is one instance, set on every code that lacks its
                    // own list, so nothing may add to them. Once set, such a code takes the "no
                    // anti-diversion record" branch below.
                    ArrayList<ErrorCode> emptyEC = new ArrayList<>();//作为空的防窜货集合
                    ArrayList<ErrorProduct> emptyEP = new ArrayList<>();//作为空的错误关联集合
                    for (CodeInfo codeInfo : testCodes) {

                        if (codeInfo.errorCode == null) {
                            codeInfo.setErrorCode(emptyEC);
                        }
                        if (codeInfo.errorProduct == null) {
                            codeInfo.setErrorProduct(emptyEP);
                        }
                        // A result is matched to a pending code by exact code text, so getCode()
                        // must not be null. The break means each result consumes at most one
                        // pending entry. Pending codes with no result stay in waitCodes.
                        for (CodeInfo codeInfo1 : pendingCodes) {
                            if (codeInfo.getCode().equals(codeInfo1.getCode())) {
                                codeInfo.setBillCode(codeInfo1.getBillCode());
                                codeInfo.setCodeIndex(codeInfo1.getCodeIndex());
                                codeInfo.setCodeType(codeInfo1.getCodeType());
                                codeInfo.setCodeStatus(1);
                                List<ErrorCode> errorCode = null;
                                try {
                                    errorCode = codeInfo.getErrorCode();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only the first error code's tubiaokey is checked for the "异"
                                // marker. A code is abnormal (status 2) when its product code is
                                // empty or that marker is present; otherwise it keeps status 1.
                                if (errorCode != null && !errorCode.isEmpty()) {
                                    //有防窜货
                                    ErrorCode ecode = codeInfo.getErrorCode().get(0);
                                    //或者有窜货
                                    if (TextUtils.isEmpty(codeInfo.getProductCode()) || (ecode.getTubiaokey() != null && ecode.getTubiaokey().contains("异"))) {
                                        //属于异常码
                                        codeInfo.setCodeStatus(2);
                                        //判重
                                        CodeInfo exsit = dao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode())
                                                , CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                                        // If the lookup returns a record, its id is copied so
                                        // dao.c(codeInfo) uses the same id for this bill and code.
                                        if (exsit != null) {
                                            codeInfo.setId(exsit.getId());
                                        }
                                        dao.c(codeInfo);
                                        // Abnormal codes go to addGood, which feeds the error
                                        // list, not the dealer groups. They skip the error-record
                                        // and grouping steps below.
                                        addGood.add(codeInfo);
                                        delWait.add(codeInfo1);
                                        break;
                                    }
                                } else {
                                    //没有防窜货，如果没有错误码
                                    if (TextUtils.isEmpty(codeInfo.getProductCode())) {
                                        //属于异常码
                                        codeInfo.setCodeStatus(2);
                                        //判重
                                        CodeInfo exsit = dao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode())
                                                , CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                                        // Same id reuse as above, for a code with no
                                        // anti-diversion record but an empty product code.
                                        if (exsit != null) {
                                            codeInfo.setId(exsit.getId());
                                        }
                                        dao.c(codeInfo);
                                        addGood.add(codeInfo);
                                        delWait.add(codeInfo1);
                                        break;
                                    }
                                }
                                //如果正码重扫，有删除错码关联
                                CodeInfo exsit = dao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode())
                                        , CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                                if (exsit != null) {
                                    codeInfo.setId(exsit.getId());
                                }
                                // codeInfo.getId() is read only after dao.c(codeInfo), so the
                                // error rows below are linked with the id the record has at that
                                // point.
                                dao.c(codeInfo);
                                // The old record's error codes are passed to errorCodeDao.a before
                                // the new list is attached. A rescanned normal code therefore
                                // carries only its latest error codes.
                                if (exsit != null && exsit.getErrorCode() != null && exsit.getErrorCode().size() > 0) {
                                    errorCodeDao.a(exsit.getErrorCode());
                                }
                                if (errorCode != null && !errorCode.isEmpty()) {
                                    for (ErrorCode e : errorCode) {
                                        e.setCodeInfoId(codeInfo.getId());
                                        errorCodeDao.c(e);
                                    }
                                }
                                // Same order for error products: the old record's list first, then
                                // the current list linked to the record's id.
                                if (exsit != null && exsit.getErrorProduct() != null && exsit.getErrorProduct().size() > 0) {
                                    errorProductDao.a(exsit.getErrorProduct());
                                }
                                List<ErrorProduct> ePs = null;
                                try {
                                    ePs = codeInfo.getErrorProduct();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (ePs != null && !ePs.isEmpty()) {
                                    for (ErrorProduct e : ePs) {
                                        e.setCodeInfoId(codeInfo.getId());
                                        errorProductDao.c(e);
                                    }
                                }
                                // 按产品编码放入集合
                                if (map.get(codeInfo.getProductCode()) == null) {
                                    CodeAndDealerInfo dealerCodeInfo1 = new CodeAndDealerInfo();
                                    if ("0".equals(codeInfo.getBarOrBoxType())) {
                                        dealerCodeInfo1.setBoxCount(dealerCodeInfo1.getBoxCount() + 1);
                                    } else {
                                        dealerCodeInfo1.setBarCount(dealerCodeInfo1.getBarCount() + 1);
                                    }
                                    // boxNum, sybCode and the names come from the first code of
                                    // each product group only.
                                    dealerCodeInfo1.setBoxNum(codeInfo.getBoxNum());
                                    List<CodeInfo> codeInfosList = new ArrayList<>();
                                    codeInfosList.add(codeInfo);
                                    dealerCodeInfo1.setCodesInfo(codeInfosList);
                                    Map<String, ErrorProduct> epMap = new HashMap<>();
                                    if (ePs != null && !ePs.isEmpty()) {
                                        for (ErrorProduct e : ePs) {
                                            // epMap is keyed by tubiaokey, so a later error
                                            // product with the same key replaces an earlier one.
                                            epMap.put(e.getTubiaokey(), e);
                                        }
                                    }
                                    dealerCodeInfo1.setEpMap(epMap);
                                    dealerCodeInfo1.setSybCode(codeInfo.getSybCode());
                                    dealerCodeInfo1.setProductCode(codeInfo.getProductCode());
                                    dealerCodeInfo1.setProductName(codeInfo.getProductName());
                                    map.put(codeInfo.getProductCode(), dealerCodeInfo1);
                                } else {
                                    map.get(codeInfo.getProductCode()).getCodesInfo().add(codeInfo);
                                    if ("0".equals(codeInfo.getBarOrBoxType())) {
                                        map.get(codeInfo.getProductCode()).setBoxCount(map.get(codeInfo.getProductCode()).getBoxCount() + 1);
                                    } else {
                                        map.get(codeInfo.getProductCode()).setBarCount(map.get(codeInfo.getProductCode()).getBarCount() + 1);
                                    }
                                    if (ePs != null && !ePs.isEmpty()) {
                                        for (ErrorProduct e : ePs) {
                                            map.get(codeInfo.getProductCode()).getEpMap().put(e.getTubiaokey(), e);
                                        }
                                    }
                                }
                                delWait.add(codeInfo1);
                                break;
                            }
                        }
                    }

                    String sybCode = null;
                    for (String key : map.keySet()){
                        CodeAndDealerInfo dealerInfo = map.get(key);
                        boolean have = false;
                        //找经销商
                        if (TextUtils.isEmpty(sybCode)){
                            sybCode  = dealerInfo.getSybCode();
                        }else {
                            if (!sybCode.equals(dealerInfo.getSybCode())){
                                // 换了新的经销商
                            }
                        }

                        for (CodeAndDealerInfo codeInfo: dealerCodes){

                            if (!TextUtils.isEmpty(sybCode)){
                                sybCode.equals(codeInfo.getSybCode());
                            }

                            if (!UserInfoStore.isInitialized()){
                                UserInfoStore.initialize();
                            }

                            // A group whose product code already has a dealer row is merged into
                            // that row in place. Counts are added, and codes are appended only if
                            // the row's list is non-null. Only new products are appended to
                            // dealers.
                            if (!TextUtils.isEmpty(codeInfo.getProductCode()) && codeInfo.getProductCode().equals(key)){
                                //有相同的产品
                                Map<String, ErrorProduct> newMap = codeInfo.getEpMap();
                                if (newMap != null){
                                    newMap.putAll(dealerInfo.getEpMap());
                                }else {
                                    codeInfo.setEpMap(dealerInfo.getEpMap());
                                }
                                codeInfo.setBarCount(codeInfo.getBarCount() + dealerInfo.getBarCount());
                                codeInfo.setBoxCount(codeInfo.getBoxCount() + dealerInfo.getBoxCount());
                                List<CodeInfo> codeInfos = codeInfo.getCodesInfo();
                                if (codeInfos != null){
                                    codeInfos.addAll(dealerInfo.getCodesInfo());
                                }
                                have = true;
                                break;
                            }
                        }

                        if (!have){
                            dealers.add(dealerInfo);
                        }
                    }

                    // Checked again after the database work, which has already been done, so a
                    // closed screen gets no UI update.
                    if (SalesOutWarehouseHaveQrCodeNewNewActivity.this.isFinishing()) {
                        //判断页面是否存活
                        return;
                    }

                    // Empties the caller's list, so the caller must not reuse its contents after
                    // this call.
                    testCodes.clear();//清空
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // Removes the pending entries matched above. This relies on
                                // CodeInfo equality, and the entries are the same objects taken
                                // from pendingCodes.
                                waitCodes.removeAll(delWait);
                                if (addGood != null && addGood.size() > 0) {
                                    errorCodes.addAll(addGood);
                                }
                                // dealers always holds the previous dealer rows, so it is empty
                                // only when there were none and no new groups formed.
                                if (dealers != null && dealers.size() > 0) {
                                    dealerCodes.clear();
                                    dealerCodes.addAll(dealers);
                                }
                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null){
                                    dealerCodeAdapter.notifyDataSetChanged();
                                }
                                if (shoudCheckOther) {
                                    // Schedules checkCodesTask again 6000 ms (6 s) later, which
                                    // keeps the checks repeating while shoudCheckOther is passed
                                    // as true.
                                    handler.postDelayed(checkCodesTask, 6000);
                                }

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

                                if (dealerCodes.size() == 0){
                                    rlSend.setVisibility(View.GONE);
                                } else {
                                    rlSend.setVisibility(View.VISIBLE);
                                }

                                showNoScannerDialog();

                                // Past 60 entries a list gets a fixed dp500 height instead of
                                // growing with its content. Only the wait list is set back to
                                // WRAP_CONTENT at 60 or fewer.
                                if (errorCodes.size() > 60) {
                                    ((LinearLayout.LayoutParams) rv_scan_error.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                }
                                if (waitCodes.size() > 60) {
                                    ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                } else {
                                    ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    rv_scan_wait.invalidate();
                                }
                                // The adapters are notified again after the height changes, so the
                                // lists redraw with the new layout parameters.
                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null){
                                    dealerCodeAdapter.notifyDataSetChanged();
                                }

                                updateCodeCount(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure in the background step is only printed. In that case the screen
                    // lists and the counts are not updated.
                    e.printStackTrace();
                }
            }
        };
        // 交给线程池管理
        ThreadPoolManager.getInstance().execute(r);
    }

}

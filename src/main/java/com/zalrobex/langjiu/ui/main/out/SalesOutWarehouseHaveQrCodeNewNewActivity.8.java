package com.zalrobex.langjiu.ui.main.out;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.UserInfoStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    /**
     * Must be set before scans are processed; its bill code is stamped on every code and used in
     * every lookup.
     */
    Documentdetails documentDetails;

    @BindView(R.id.rl_error)
    LinearLayout rlError;

    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;

    @BindView(R.id.rl_wait)
    LinearLayout rlWait;

    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;

    @BindView(R.id.rl_send)
    LinearLayout rlSend;

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();

    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter dealerCodeAdapter;

    private String billCode = null;

    boolean dataChanged;
    String pendingJiuQuan = "";

    MaterialDialog dialog;

    /**
     * Splits a batch of scans into error codes and per-product groups on a pool thread. It then
     * shows them on the UI thread and writes the valid codes to the database shortly after.
     */
    private void processScannedCodes(List<CodeInfo> scannedCodes) {
        // Does nothing once the screen is closing. The scanner is not closed and the batch is left
        // as it is.
        if (SalesOutWarehouseHaveQrCodeNewNewActivity.this.isFinishing()) {
            return;
        }
        // 开启子线程处理扫描的数据信息

        final List<CodeInfo> errorInfos = new ArrayList<>();
        final List<CodeAndDealerInfo> dealerInfos = new ArrayList<>();

        closeScanner(); //停止扫描

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    CodeInfoDao ciDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                    ErrorCodeDao ecDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                    ErrorProductDao epDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();

                    // 1.新建一个Map容器存放数据，调用CodeAndDealerInfo这个bean类
                    Map<String, CodeAndDealerInfo> dealerCode = new HashMap<>();
                    // 2.扫描结果处理
                    List<ErrorCode> emptyErrorCodes = new ArrayList<>();
                    // The same two empty lists are given to every code that arrived without error
                    // lists, so nothing may add to them, or the entries would show up under all of
                    // those codes.
                    List<ErrorProduct> emptyErrorProducts = new ArrayList<>();
                    // 记录有效码的 sybCode 是否一致
                    boolean flag = true;
                    String oldCode = null;
                    for (CodeInfo scanCode : scannedCodes) {
                        if (scanCode.errorCode == null) {
                            scanCode.setErrorCode(emptyErrorCodes);
                        }
                        if (scanCode.errorProduct == null) {
                            scanCode.setErrorProduct(emptyErrorProducts);
                        }
                        // Every code is tagged with the current document's bill code, which the
                        // lookups below also match on.
                        scanCode.setBillCode(documentDetails.getBillCode());
                        scanCode.setCodeIndex(scanCode.getSort()); //setCodeIndex = sort

                        // A code that is neither a bottle code nor a box code keeps whatever
                        // codeType it already had.
                        if (CodeValidator.isBottleCode(scanCode.getCode())) {
                            scanCode.setCodeType("瓶码");
                        } else if (CodeValidator.isBoxCode(scanCode.getCode())) {
                            scanCode.setCodeType("箱码");
                        }

                        // Valid codes keep status 1; error codes are switched to 2 below.
                        scanCode.setCodeStatus(1);
                        // 3.判断二维码是否是有效二维码
                        if (TextUtils.isEmpty(scanCode.getProductCode())) {
                            //如果产品编码判断不为空，则说明二维码是有效的，则把有效的二维码存储到箱码的集合中，否则保存到错误二维码集合中去
                            // 如果是无效二维码数据，则每次进来都需要判断一下二维码是否已经存在
                            scanCode.setCodeStatus(2);

                            // Looks for a stored row with this bill code and code. If one is
                            // found, its id is reused so a rescan keeps that row's id.
                            CodeInfo dbCode = (CodeInfo) ciDao.d()
                                    .a(CodeInfoDao.Properties.billCode.a((Object) SalesOutWarehouseHaveQrCodeNewNewActivity.this.documentDetails.getBillCode()),
                                            CodeInfoDao.Properties.code.a((Object) scanCode.getCode())).c();
                            if (dbCode != null) {
                                scanCode.setId(dbCode.getId());
                            }
                            ciDao.c(scanCode);
                            errorInfos.add(scanCode);
                            continue;
                        }
                        // The first non-empty sybCode becomes the reference. flag turns false on
                        // the first valid code whose sybCode differs, and stays false.
                        if (flag) {
                            if (TextUtils.isEmpty(oldCode)) {
                                oldCode = scanCode.getSybCode();
                            } else {
                                if (!oldCode.equals(scanCode.getSybCode())) {
                                    flag = false;
                                }
                            }
                        }
                        List<ErrorProduct> eps = null;
                        try {
                            eps = scanCode.getErrorProduct();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Valid codes are grouped by product code. For a group, boxNum, sybCode
                        // and productName come from its first code. Example: three codes for one
                        // product, two with barOrBoxType "0" and one "1", give one entry with
                        // boxCount 2, barCount 1 and three codes.
                        CodeAndDealerInfo item = dealerCode.get(scanCode.getProductCode());

                        // 存放条码或箱码
                        if (item != null) {
                            item.getCodesInfo().add(scanCode);
                            // Only "0" counts as a box; any other value, null included, counts as
                            // a bar.
                            if ("0".equals(scanCode.getBarOrBoxType())) { // 箱码
                                int boxCount = item.getBoxCount();
                                item.setBoxCount(boxCount + 1);
                            } else { // 条码
                                int barCount = item.getBarCount();
                                item.setBarCount(barCount + 1);
                            }

                            if (eps != null && !eps.isEmpty()) {
                                for (ErrorProduct errorProduct : eps) {
                                    // Error products are keyed by tubiaokey, so a later one with
                                    // the same key replaces the earlier one.
                                    item.getEpMap().put(errorProduct.getTubiaokey(), errorProduct);
                                }
                            }
                        } else {
                            CodeAndDealerInfo cadinfo = new CodeAndDealerInfo();
                            if ("0".equals(scanCode.getBarOrBoxType())) { // 箱码
                                int boxCount = cadinfo.getBoxCount();
                                cadinfo.setBoxCount(boxCount + 1);
                            } else {
                                int barCount = cadinfo.getBarCount();
                                cadinfo.setBarCount(barCount + 1);
                            }
                            cadinfo.setBoxNum(scanCode.getBoxNum());
                            List<CodeInfo> items = new ArrayList<>();
                            items.add(scanCode);
                            cadinfo.setCodesInfo(items);
                            Map<String, ErrorProduct> map = new HashMap<>();
                            if (eps != null && !eps.isEmpty()) {
                                for (ErrorProduct errorProduct : eps) {
                                    map.put(errorProduct.getTubiaokey(), errorProduct);
                                }
                            }
                            cadinfo.setEpMap(map);

                            cadinfo.setSybCode(scanCode.getSybCode());
                            cadinfo.setProductCode(scanCode.getProductCode());
                            cadinfo.setProductName(scanCode.getProductName());
                            dealerCode.put(scanCode.getProductCode(), cadinfo);
                        }

                    }
                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }
                    // HashMap order, so groups are not listed in scan order.
                    for (String code : dealerCode.keySet()) {
                        CodeAndDealerInfo item = dealerCode.get(code);
                        dealerInfos.add(item);
                    }

                    // Empties the caller's list, so the caller must not rely on its contents after
                    // this pass.
                    scannedCodes.clear();

                    /**
                     * 如果退出了扫描界面则不继续执行
                     */
                    if (isFinishing()) return;


                    // The shared lists and the views are only changed here, on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dismissLoadingDialog(); //关闭扫描中提示框

                                // New results are appended to the results of earlier batches. A
                                // product code seen again in a later batch gets a second entry in
                                // dealerCodes, not a merged one.
                                if (errorInfos != null && errorInfos.size() > 0) {
                                    errorCodes.addAll(errorInfos);
                                }
                                if (dealerInfos != null && dealerInfos.size() > 0) {
                                    dealerCodes.addAll(dealerInfos);
                                }
                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null) {
                                    dealerCodeAdapter.notifyDataSetChanged();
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
                                if (dealerCodes.size() == 0) {
                                    rlSend.setVisibility(View.GONE);
                                } else {
                                    rlSend.setVisibility(View.VISIBLE);
                                }

                                showNoScannerDialog();


                                // Lists with more than 60 entries are limited to the dp500 height.
                                // Below that, only the wait list is set back to wrap its content.
                                if (errorCodes.size() > 60) {
                                    LinearLayout.LayoutParams codescannedScrollParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                    codescannedScrollParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                }
                                if (waitCodes.size() > 60) {
                                    LinearLayout.LayoutParams codescannedScrollParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    codescannedScrollParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                } else {
                                    LinearLayout.LayoutParams codescannedScrollParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    codescannedScrollParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    rv_scan_wait.invalidate();
                                }

                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null) {
                                    dealerCodeAdapter.notifyDataSetChanged();
                                }

                                updateCodeCount(true);

                                // 稍后在后台把有效码及其错误信息写入数据库
                                java.util.Timer timer = new java.util.Timer();
                                // Runs on the Timer's own thread after 10 ms, after the lists and
                                // counts on screen have already been updated.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {

                                        try {
                                            // Walks every entry in dealerCodes, including those
                                            // from earlier batches, so codes scanned before are
                                            // looked up and written again on each batch.
                                            for (CodeAndDealerInfo info : dealerCodes) {
                                                List<CodeInfo> scs = info.getCodesInfo();
                                                if (scs != null) {
                                                    for (CodeInfo sc : scs) {
                                                        // When a row with this bill code and code is stored,
                                                        // its id is carried over and its stored error lists
                                                        // go to ecDao and epDao before this code's lists are
                                                        // written.
                                                        CodeInfo dbCode = (CodeInfo) ciDao.d()
                                                                .a(CodeInfoDao.Properties.billCode.a((Object) SalesOutWarehouseHaveQrCodeNewNewActivity.this.documentDetails.getBillCode()),
                                                                        CodeInfoDao.Properties.code.a((Object) sc.getCode())).c();
                                                        if (dbCode != null) {
                                                            sc.setId(dbCode.getId());

                                                            // A failure here is only printed; the code and its
                                                            // new error rows are still written.
                                                            try {
                                                                ecDao.a(dbCode.getErrorCode());
                                                                epDao.a(dbCode.getErrorProduct());
                                                            } catch (Throwable throwable) {
                                                                throwable.printStackTrace();
                                                            }
                                                        }
                                                        // Must run before the error rows below, which take
                                                        // sc.getId() as their codeInfoId.
                                                        ciDao.c(sc);

                                                        // These locals hide the errorCodes field; inside
                                                        // this loop errorCodes means only this code's error
                                                        // list.
                                                        List<ErrorCode> errorCodes = null;
                                                        List<ErrorProduct> errorProducts = null;
                                                        try {
                                                            errorCodes = sc.getErrorCode();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            errorProducts = sc.getErrorProduct();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (errorCodes != null && !errorCodes.isEmpty()) {
                                                            for (ErrorCode ec : errorCodes) {
                                                                ec.setCodeInfoId(sc.getId());
                                                                ecDao.c(ec);
                                                            }
                                                        }
                                                        if (errorProducts != null && !errorProducts.isEmpty()) {
                                                            for (ErrorProduct ep : errorProducts) {
                                                                ep.setCodeInfoId(sc.getId());
                                                                epDao.c(ep);
                                                            }
                                                        }

                                                    }
                                                }
                                            }


                                        } catch (Throwable e) {
                                            // Any failure ends the rest of this write pass,
                                            // including codes not yet reached, and is only
                                            // printed.
                                            e.printStackTrace();
                                        }
                                    }
                                }, 10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                } catch (Exception e) {
                    // Any failure in the background pass is only printed, and the lists on screen
                    // are not updated for this batch.
                    e.printStackTrace();
                }
            }
        };
        ThreadPoolManager.getInstance().execute(runnable); //线程池处理
    }

}

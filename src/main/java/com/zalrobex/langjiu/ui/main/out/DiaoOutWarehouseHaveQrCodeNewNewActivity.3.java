package com.zalrobex.langjiu.ui.main.out;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.ExtendedEditText;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 调拨出库
 */
public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;
    ExtendedEditText codeEditText;

    private BaseQuickAdapter dealerAdapter;
    private String billNum;
    private int billType;//单据类型
    private String targetType;//出库目标的type
    private int storeId;//出库目标id

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    /**
     * 关联码和经销商信息的对象
     */
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();

    Documentdetails documentDetails;//单据明细
    RemarkTextWatcher remarkWatcher;//备注监听
    int pendingCount = 0;//已扫码的最大序号

    private String orderNo = "";//订单编号
    private int ordersVersion = -1;//订单version 默认-1
    private TargetBean targetBean;//选择的出库目标
    private volatile int codeLimit = 0;
    boolean isBusy = false;
    boolean isDirty = false;
    String lastScanCode = null;

    private void updateCodeCount(boolean isShowOnView) {
        try {
            int boxCodeNum = 0;
            int barCodeNum = 0;
            int barCount = 0;
            int maxIndex = 0;
            double boxCount = 0;
            // Error and waiting codes count toward the box/bottle code totals and the max index,
            // but not toward the pieces or bottles shown on screen.
            for (CodeInfo codeInfo : errorCodes) {
                if (codeInfo.getCodeIndex() > pendingCount) {
                    pendingCount = codeInfo.getCodeIndex();
                }
                if ("箱码".equals(codeInfo.getCodeType())) {
                    boxCodeNum++;
                } else if ("瓶码".equals(codeInfo.getCodeType())) {
                    barCodeNum++;
                }
                maxIndex = codeInfo.getCodeIndex() > maxIndex ? codeInfo.getCodeIndex() : maxIndex;
            }
            for (CodeInfo codeInfo : waitCodes) {
                if (codeInfo.getCodeIndex() > pendingCount) {
                    pendingCount = codeInfo.getCodeIndex();
                }
                if ("箱码".equals(codeInfo.getCodeType())) {
                    boxCodeNum++;
                } else if ("瓶码".equals(codeInfo.getCodeType())) {
                    barCodeNum++;
                }
                maxIndex = codeInfo.getCodeIndex() > maxIndex ? codeInfo.getCodeIndex() : maxIndex;
            }
            try {
                for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                    //折算件数
                    double packageNum = (codeAndDealerInfo.getBoxCount() * codeAndDealerInfo.getBoxNum() + codeAndDealerInfo.getBarCount()) / (double) codeAndDealerInfo.getBoxNum();
                    boxCount += Double.valueOf(NumberFormatUtils.formatTwoDecimals(packageNum, true));
                    if (codeAndDealerInfo.getCodesInfo() != null) {
                        for (CodeInfo codeInfo : codeAndDealerInfo.getCodesInfo()) {
                            if (codeInfo.getCodeIndex() > pendingCount) {
                                pendingCount = codeInfo.getCodeIndex();
                            }
                            if ("箱码".equals(codeInfo.getCodeType())) {
                                boxCodeNum++;
                                // A box code adds a whole box of bottles and a bottle code adds
                                // one. One box code with boxNum 6 plus two bottle codes gives 8
                                // bottles.
                                barCount += codeAndDealerInfo.getBoxNum();
                            } else if ("瓶码".equals(codeInfo.getCodeType())) {
                                barCodeNum++;
                                barCount++;
                            }
                            maxIndex = codeInfo.getCodeIndex() > maxIndex ? codeInfo.getCodeIndex() : maxIndex;
                        }
                    }
                }
            } catch (Exception e) {
                // A failure in the dealer loop leaves the counts gathered so far in place, so the
                // view and event still get partial totals.
                e.printStackTrace();
            }
            // pendingCount ends up equal to the largest code index across all three lists, so the
            // raises inside the loops are overwritten here. With every list empty it resets to 0.
            pendingCount = maxIndex;
            if (isShowOnView) {
                if (tv_send_count != null) {
                    tv_send_count.setText(NumberFormatUtils.formatTwoDecimals(boxCount, true) + "件 (" + barCount + "瓶)");
                }
            }
            // The code counts are posted even when isShowOnView is false.
            EventBus.getDefault().post(new CodeNum(String.valueOf((boxCodeNum)), String.valueOf(barCodeNum)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchOrderData() {
        k.b("https://m.example/precision/app/delivery/unSubmittedOrderDataNew").a("orderNo", orderNo).a(this).a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
            @Override
            public void onResponse(i<SalesOutDocumentInfo, String> response) {
                // Responses that arrive after the screen is closing are dropped before any view is
                // touched.
                if (isFinishing()) {
                    return;
                }
                Log.v("test code ____:",response.b()+"");
                if (response.d()) {
                    SalesOutDocumentInfo bean = response.e();
                    applyOrderInfo(bean);
                    // The follow-up list load uses the order's NC number and runs only after the
                    // order info has been applied. Only bill types 270 and 800 have one.
                    if (billType == 270) {
                        loadTodoList(bean.getOrder().getNcOrderNo());
                    } else if (billType == 800) {
                        loadFcjList(bean.getOrder().getNcOrderNo());
                    }
                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    private void applyOrderInfo(SalesOutDocumentInfo bean) {
        if (bean == null || bean.getOrder() == null) {
            return;
        }
        String billNo = "";
        // The unique code is preferred as the bill number, and the plain order number is used when
        // it is empty. The local cache is keyed by this value.
        if (TextUtils.isEmpty(bean.getOrder().getUniqueCode())) {
            billNo = bean.getOrder().getNo();
        } else {
            billNo = bean.getOrder().getUniqueCode();
        }
        DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
        Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillNo.a(billNo)).c();
        if (null != details) {//本地已有该单据缓存
            int billVersion = bean.getOrder().getOrdersVersion();
            // Only a strictly lower server version restores the cache. With equal versions the
            // server data is applied over the cached row.
            if (bean.getOrder().getOrdersVersion() < details.getBillVersion()) {
                //服务端版本低于本地缓存，恢复本地数据
                DialogUtils.showOptionDialog(this, "缓存恢复", "系统检测到本设备中有尚未保存的操作，已为你自动恢复到最新版本，请确认信息是否正确并及时保存。", "确定", true);
                // The server's dealer list is reused only when the cached buyer matches the server
                // buyer. Otherwise the adapter keeps its current data.
                if (!TextUtils.isEmpty(details.getBuyerOrgId()) && bean.getOrder() != null
                        && bean.getOrder().getBuyerOrgId() != null
                        && details.getBuyerOrgId().equals(bean.getOrder().getBuyerOrgId())
                        && bean.getDealerInfo() != null && bean.getDealerInfo().size() > 0) {
                    dealerAdapter.setNewData(bean.getDealerInfo());
                }
                String billNoTemp = billNo;
                // Loading runs on the Timer's background thread after 1 ms, not on the main
                // thread. The return below skips the save at the end, so the cached row stays
                // unchanged.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadDocumentData(billNoTemp);
                    }
                }, 1);
                return;
            }
            // The cached row is reused with the server's version, status, owner and out date
            // written over it. Buyer, salesman and remark are refreshed below.
            documentDetails = details;
            documentDetails.setBillStatus("1");
            documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
            documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
            documentDetails.setIsCode(1);
            documentDetails.setBillVersion(billVersion);
            ordersVersion = billVersion;
        } else {
            /*create document*/
            int version = 1;
            // A server version of 0 is treated as 1.
            if (bean.getOrder().getOrdersVersion() != 0) {
                version = bean.getOrder().getOrdersVersion();
            }
            ordersVersion = version;
            if (TextUtils.isEmpty(billNo)) {
                billNo = bean.getOrder().getNo();
            }
            // Maps billType to a document type: 200→5, 600→10, 240→8, 270→11, 800→12. Any other
            // billType creates no document here.
            if (billType == 200) {
                createDocument(billNo, "5", "1", ordersVersion);
            } else if (billType == 600) {
                createDocument(billNo, "10", "1", ordersVersion);
            } else if (billType == 240) {
                createDocument(billNo, "8", "1", ordersVersion);
            } else if (billType == 270) {
                createDocument(billNo, "11", "1", ordersVersion);
            } else if (billType == 800) {
                createDocument(billNo, "12", "1", ordersVersion);
            }
            if (bean.getDealerInfo() != null && bean.getDealerInfo().size() > 0) {
                dealerAdapter.setNewData(bean.getDealerInfo());
            }
            if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE &&
                    bean.getOrder() != null && bean.getOrder().getBuyerOrgId() != null) {
                targetBean = new TargetBean();
                // buyerOrgId must be a decimal integer string, or parseInt throws. This branch
                // only checks for null, while the cached branch also rejects empty.
                targetBean.setSTOREID(Integer.parseInt(bean.getOrder().getBuyerOrgId()));
                // The display name is the buyer code, omitted when blank, followed by the org
                // name.
                targetBean.setSTORENAME((StringUtils.isSpace(bean.getOrder().getBuyerCode()) ? "" : bean.getOrder().getBuyerCode()) + bean.getOrder().getBuyerOrgName());
                tvChooseTargetName.setText(targetBean.getSTORENAME());
                // An explicit org type wins. Otherwise a buyer code starting with "TER" gives type
                // 1 and anything else gives type 2.
                if (!TextUtils.isEmpty(bean.getOrder().getBuyerOrgType())) {
                    targetBean.setTYPE(bean.getOrder().getBuyerOrgType());
                } else {
                    if (bean.getOrder().getBuyerCode() != null && (bean.getOrder().getBuyerCode().startsWith("TER"))) {
                        targetBean.setTYPE("1");
                    } else {
                        targetBean.setTYPE("2");
                    }
                }
                targetType = targetBean.getTYPE();
                storeId = targetBean.getSTOREID();
                /*记录选择的出库目标 */
                documentDetails.setBuyerOrgName(targetBean.getSTORENAME());
                documentDetails.setBuyerOrgId(targetBean.getSTOREID() + "");
                documentDetails.setBuyerOrgType(targetBean.getTYPE());
            }
            if (bean.getSalesmanInfo() != null) {
                SalesOutDocumentInfo.SalesmanInfo salesmanInfo = bean.getSalesmanInfo();
                YeDaiBean inOutbud = new YeDaiBean();
                inOutbud.setName(salesmanInfo.getName());
                inOutbud.setUserId(salesmanInfo.getUserId());
                tvChooseUserName.setText(inOutbud.getName());
                tvChooseUserName.setTag(inOutbud);
                /*记录业代信息*/
                documentDetails.setYdName(inOutbud.getName());
                documentDetails.setYdId(inOutbud.getUserId());
            }
            if (bean.getOrder() != null && !TextUtils.isEmpty(bean.getOrder().getRemark())) {
                /*显示服务端返回的备注信息*/
                if (remarkWatcher != null) {
                    // The watcher is detached so that setting the server remark is not handled as
                    // a user edit. The remark is recorded on the document directly below instead.
                    etRemark.removeTextChangedListener(remarkWatcher);
                }
                etRemark.setText(bean.getOrder().getRemark());
                etRemark.setSelection(etRemark.getText().length());
                /*需要同步记录备注*/
                documentDetails.setRemark(bean.getOrder().getRemark());
                if (remarkWatcher != null) {
                    etRemark.addTextChangedListener(remarkWatcher);
                }
            }
            /*检测扫码*/
            List<CodeInfo> mCodeInfos = bean.getCodesInfo();
            if (mCodeInfos != null && mCodeInfos.size() > 0) {
                groupAndSaveCodes(mCodeInfos);
            }
            // Returning here limits the offline-return warning and the final save below to
            // documents that already had a cached row.
            return;
        }
        if (bean.getDealerInfo() != null && bean.getDealerInfo().size() > 0) {
            dealerAdapter.setNewData(bean.getDealerInfo());
        }
        if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE &&
                bean.getOrder() != null && !TextUtils.isEmpty(bean.getOrder().getBuyerOrgId())) {
            targetBean = new TargetBean();
            if (!TextUtils.isEmpty(bean.getOrder().getBuyerOrgType())) {
                targetBean.setTYPE(bean.getOrder().getBuyerOrgType());
            } else {
                if (bean.getOrder().getBuyerCode() != null && (bean.getOrder().getBuyerCode().startsWith("TER"))) {
                    targetBean.setTYPE("1");
                } else {
                    targetBean.setTYPE("2");
                }
            }
            targetBean.setSTOREID(Integer.parseInt(bean.getOrder().getBuyerOrgId()));
            targetBean.setSTORENAME((StringUtils.isSpace(bean.getOrder().getBuyerCode()) ? "" : bean.getOrder().getBuyerCode()) +bean.getOrder().getBuyerOrgName());
            tvChooseTargetName.setText(targetBean.getSTORENAME());
            targetType = targetBean.getTYPE();
            storeId = targetBean.getSTOREID();
            /*记录选择的出库目标 */
            documentDetails.setBuyerOrgName(targetBean.getSTORENAME());
            documentDetails.setBuyerOrgId(targetBean.getSTOREID() + "");
            documentDetails.setBuyerOrgType(targetBean.getTYPE());
        }
        if (bean.getSalesmanInfo() != null) {
            SalesOutDocumentInfo.SalesmanInfo salesmanInfo = bean.getSalesmanInfo();
            YeDaiBean inOutbud = new YeDaiBean();
            inOutbud.setName(salesmanInfo.getName());
            inOutbud.setUserId(salesmanInfo.getUserId());
            tvChooseUserName.setText(inOutbud.getName());
            tvChooseUserName.setTag(inOutbud);
            /*记录业代信息*/
            documentDetails.setYdName(inOutbud.getName());
            documentDetails.setYdId(inOutbud.getUserId());
        }
        if (bean.getOrder() != null && !TextUtils.isEmpty(bean.getOrder().getRemark())) {
            /*显示服务端返回的备注信息*/
            if (remarkWatcher != null) {
                etRemark.removeTextChangedListener(remarkWatcher);
            }
            etRemark.setText(bean.getOrder().getRemark());
            etRemark.setSelection(etRemark.getText().length());
            /*需要同步记录备注*/
            documentDetails.setRemark(bean.getOrder().getRemark());
            if (remarkWatcher != null) {
                etRemark.addTextChangedListener(remarkWatcher);
            }
        }
        /*检测扫码*/
        List<CodeInfo> mCodeInfos = bean.getCodesInfo();
        if (mCodeInfos != null && mCodeInfos.size() > 0) {
            groupAndSaveCodes(mCodeInfos);
        }
        //离线归来
        if (details.getIsUpdata() != null && details.getIsUpdata()) {
            DialogUtils.showOptionDialog(DiaoOutWarehouseHaveQrCodeNewNewActivity.this,
                    "缓存未恢复", "系统检测到本设备中有尚未保存的操作，" +
                            "但服务器是最新版本，已为你恢复到服务器版本！请确认是否有其他人操作了此单据。",
                    "确定", true);
        }
        // The flag is cleared so the warning is shown only once for this row.
        documentDetails.setIsUpdata(false);
        documentdetailsDao.c(documentDetails);
    }

    @Override
    protected void initData() {
        // Data is loaded only in "modify" mode.
        if ("modify".equals(billNum)) {
            // In offline mode the local document loads on a Timer background thread after 300 ms.
            // That is after initOfflineMode has already run on this thread.
            if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {//判断是离线还是在线 0为离线
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadDocumentData(orderNo);
                    }
                }, 300);
                initOfflineMode();
            } else {//在线
                /*从服务器获取订单数据*/
                fetchOrderData();
            }
        }
        // Reread on every initData, with 100 when the preference is unset.
        codeLimit = SPUtils.getInstance().getInt("max_scan_count", 100);
    }

}

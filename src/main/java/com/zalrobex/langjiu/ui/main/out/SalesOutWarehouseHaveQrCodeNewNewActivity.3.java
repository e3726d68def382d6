package com.zalrobex.langjiu.ui.main.out;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ObjectUtils;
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
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.yanzhenjie.kalle.k;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 销售出库-有码-条码/扫码
 */
public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    /**
     * This field is static, so the value is shared by every instance and outlives this screen.
     */
    private static String channelType;
    private String targetType;
    private int storeId;
    private TargetBean selectedTarget;
    private String mode;//入口标识
    private int orderState;
    Documentdetails documentDetails;
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    RemarkTextWatcher remarkWatcher;
    @BindView(R.id.do_not_make_bill_checkbox)
    CheckBox doNotMakeBillCb;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.do_not_join__events_checkbox)
    CheckBox mDoNotJoinEventsCb;
    @BindView(R.id.sell_join_yesno_hongbao_layout)
    LinearLayout mHongbaoEventsLayout;
    @BindView(R.id.is_join_catering_events_checkbox)
    CheckBox mIsJoinCateringEventsCb;
    @BindView(R.id.sell_out_is_events_layout)
    LinearLayout mIsJoinEventsLayout;
    @BindView(R.id.is_join_logistics_events_checkbox)
    CheckBox mIsJoinLogisticsEventsCb;
    @BindView(R.id.is_join_teste_events_checkbox)
    CheckBox mIsJoinTesteEventsCb;
    @BindView(R.id.do_not_join_hongbao_checkbox)
    CheckBox mJoinNoHongbaoCb;
    @BindView(R.id.is_join_yes_hongbao_checkbox)
    CheckBox mJoinYesHongbaoCb;
    @BindView(R.id.is_join_make_bill_checkbox)
    CheckBox makeBillCb;
    @BindView(R.id.sell_out_make_bill_layout)
    LinearLayout makeBillLayout;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;
    private Map<String, String> extraParams;
    private BaseQuickAdapter dealerAdapter;
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();
    private String orderNo = "";
    private String hongbaoStatus = null;//红包状态
    private String billStatus = null;//是否开票状态
    /**
     * Stays -1 until an order has been loaded.
     */
    private int billVersion = -1;//单据版本号
    private volatile int maxCodeCount = 0;
    boolean dataChanged = false;
    boolean pendingFlag = false;
    int scanCount = 0;
    Handler handler = new Handler();

    /**
     * 更新二维码总数
     */
    private void updateCodeCount(boolean isUpdateUI) {
        try {
            int barWeiNum = 0;
            int boxCount = 0;
            int barCodeCount = 0;
            int lastScanCount = 0;
            // 1.更新扫码数量
            for (CodeInfo codeInfo : errorCodes) {
                final int code_index = codeInfo.getCodeIndex();
                if (code_index > scanCount) {
                    scanCount = code_index;
                }
                // Codes of any other type add to neither count, but their index still affects
                // scanCount.
                if ("箱码".equals(codeInfo.getCodeType())) {
                    boxCount++;
                } else if ("瓶码".equals(codeInfo.getCodeType())) {
                    barCodeCount++;
                }
                if (code_index > lastScanCount) {
                    lastScanCount = code_index;
                }
            }
            for (CodeInfo codeInfo : waitCodes) {
                final int code_index = codeInfo.getCodeIndex();
                if (code_index > scanCount) {
                    scanCount = code_index;
                }
                if ("箱码".equals(codeInfo.getCodeType())) {
                    boxCount++;
                } else if ("瓶码".equals(codeInfo.getCodeType())) {
                    barCodeCount++;
                }
                if (code_index > lastScanCount) {
                    lastScanCount = code_index;
                }
            }
            double sumboxcount = 0.0;
            // A failure here is only printed. The text below is still set from the partial sums
            // and the CodeNum event is still posted.
            try {
                for (CodeAndDealerInfo detailsQrcodeInfo : dealerCodes) {
                    //计算箱数
                    double sumNumber = detailsQrcodeInfo.getBoxCount() * detailsQrcodeInfo.getBoxNum() + detailsQrcodeInfo.getBarCount();
                    double e = sumNumber / detailsQrcodeInfo.getBoxNum();
                    sumboxcount = sumboxcount + Double.valueOf(NumberFormatUtils.formatTwoDecimals(e, true));//double类型取两位小数

                    List<CodeInfo> codesInfo = detailsQrcodeInfo.getCodesInfo();
                    if (codesInfo != null) {
                        for (CodeInfo codeInfo : codesInfo) {
                            final int code_index = codeInfo.getCodeIndex();
                            if (code_index > scanCount) {
                                scanCount = code_index;
                            }
                            if ("箱码".equals(codeInfo.getCodeType())) {
                                boxCount++;
                                // Only dealerCodes feed the bottle total: a box code adds the
                                // line's boxNum and a bottle code adds 1. Codes in errorCodes and
                                // waitCodes appear only in the posted box and bottle counts.
                                barWeiNum += detailsQrcodeInfo.getBoxNum();
                            } else if ("瓶码".equals(codeInfo.getCodeType())) {
                                barCodeCount++;
                                barWeiNum++;
                            }
                            if (code_index > lastScanCount) {
                                lastScanCount = code_index;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both loops only ever raise scanCount, but it is then replaced by the highest code
            // index still present, or 0 when every list is empty. For example, a previous
            // scanCount of 12 with remaining indices 3 and 7 becomes 7.
            scanCount = lastScanCount;
            if (isUpdateUI && tv_send_count != null) {//刷新扫码后数量
                tv_send_count.setText(NumberFormatUtils.formatTwoDecimals(sumboxcount, true) + "件 (" + barWeiNum + "瓶)");
            }
            // Posted on every call, whether or not the text was refreshed.
            EventBus.getDefault().post(new CodeNum(String.valueOf(boxCount), String.valueOf(barCodeCount)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Only the modify entry restores an order. ServiceStatus "0" reloads the locally cached
        // document, and any other value fetches the unsubmitted order from the server.
        if ("modify".equals(mode)) {
            if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {
                // The java.util.Timer runs loadDocumentData on its own thread about 300 ms later.
                // The scanner is closed right away, before that load starts.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadDocumentData(orderNo);
                    }
                }, 300L);
                closeScanner();
            } else {
                startDecode();
            }
        }

        // Falls back to 100 when no stored limit exists.
        maxCodeCount = SPUtils.getInstance().getInt("max_scan_count", 100);
        extraParams = new HashMap<>();

        loadMaxScanCount();
    }

    /**
     * Fetches the unsubmitted order for orderNo. The result goes to fillOrderInfo; otherwise a
     * long toast shows the text the response carries.
     */
    private void startDecode() {
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://app.example/precision/app/delivery/unSubmittedOrderDataNew")
                .a("orderNo", orderNo)
                .a(this))
                .a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutDocumentInfo, String> response) {
                        if (response.d()) {
                            SalesOutDocumentInfo data = response.e();
                            fillOrderInfo(data);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    private void fillOrderInfo(SalesOutDocumentInfo data) {
        //是否参加促销活动
        if (data != null && data.getOrder() != null) {
            channelType = data.getOrder().getXljTerSalePrize();
            // Non-empty values other than "1", "0", "-1" and "2" show the layout with no box
            // checked.
            if (!TextUtils.isEmpty(channelType)) {
                mIsJoinEventsLayout.setVisibility(View.VISIBLE);
                if ("1".equals(data.getOrder().getXljTerSalePrize())) {
                    mIsJoinCateringEventsCb.setChecked(true);
                } else if ("0".equals(data.getOrder().getXljTerSalePrize())) {
                    mIsJoinLogisticsEventsCb.setChecked(true);
                } else if ("-1".equals(data.getOrder().getXljTerSalePrize())) {
                    mDoNotJoinEventsCb.setChecked(true);
                } else if ("2".equals(data.getOrder().getXljTerSalePrize())) {
                    mIsJoinTesteEventsCb.setChecked(true);
                }
            } else {
                mIsJoinEventsLayout.setVisibility(View.GONE);
            }

            //是否参加红包
            hongbaoStatus = data.getHtHbStatus();
            if (!TextUtils.isEmpty(hongbaoStatus)) {
                mHongbaoEventsLayout.setVisibility(View.VISIBLE);
                // Any non-empty value other than "1" counts as not joining. Both boxes are set so
                // exactly one is checked.
                if ("1".equals(hongbaoStatus)) {
                    mJoinYesHongbaoCb.setChecked(true);
                    mJoinNoHongbaoCb.setChecked(false);
                } else {
                    mJoinNoHongbaoCb.setChecked(true);
                    mJoinYesHongbaoCb.setChecked(false);
                }
            } else {
                mHongbaoEventsLayout.setVisibility(View.GONE);
            }

            //是否开票
            billStatus = data.getKaiPiaoStatus();
            if (!ObjectUtils.isEmpty(billStatus)) {
                makeBillLayout.setVisibility(View.VISIBLE);
                // Values other than "1" and "0" leave both boxes as they were. Neither branch
                // unchecks the other box.
                if ("1".equals(billStatus)) {
                    makeBillCb.setChecked(true);
                } else if ("0".equals(billStatus)) {
                    doNotMakeBillCb.setChecked(true);
                }
            } else {
                makeBillLayout.setVisibility(View.GONE);
                // An empty value is normalised to null, so later code only has to test for null.
                billStatus = null;
            }

            // The unique code takes priority over the order number. The same key is used for the
            // cache lookup and as BillCode of a new record.
            final String billKey;
            if (TextUtils.isEmpty(data.getOrder().getUniqueCode())) {
                billKey = data.getOrder().getNo();
            } else {
                billKey = data.getOrder().getUniqueCode();
            }
            //查找本地缓存单据
            DocumentdetailsDao dao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails cacheDocument = (Documentdetails) dao.d().a(DocumentdetailsDao.Properties.BillCode.a(billKey)).c();
            if (cacheDocument != null) {//修改缓存数据
                int billVersionNew = data.getOrder().getOrdersVersion();
                // Equal versions favour the server. The cached record is reused as the holder, but
                // its status, owner, date and version are overwritten with the current values.
                if (data.getOrder().getOrdersVersion() >= cacheDocument.getBillVersion()) {
                    documentDetails = cacheDocument;
                    documentDetails.setBillStatus("1");
                    documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
                    documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
                    documentDetails.setIsCode(1);
                    documentDetails.setBillVersion(billVersionNew);
                    billVersion = billVersionNew;

                    // An order in state 300 loads its initial order data, and any other state
                    // loads transceiver types. Both receive the server's transceiver type.
                    if (orderState == 300) {
                        loadOrderInitData(data.getOrder().getTransceiverType());
                    } else {
                        loadTransceiverTypes(data.getOrder().getTransceiverType());
                    }
                    if (data.getDealerInfo() != null && data.getDealerInfo().size() > 0) {
                        dealerAdapter.setNewData(data.getDealerInfo());
                    }
                    // The buyer is restored only when the target chooser is bound and visible.
                    // BuyerOrgId must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && data.getOrder() != null && !TextUtils.isEmpty(data.getOrder().getBuyerOrgId())) {
                        selectedTarget = new TargetBean();
                        // An explicit buyer org type wins. Otherwise a buyer code starting with
                        // "TER" gives "1", and anything else gives "2".
                        if (!TextUtils.isEmpty(data.getOrder().getBuyerOrgType())) {
                            selectedTarget.setTYPE(data.getOrder().getBuyerOrgType());
                        } else if (data.getOrder().getBuyerCode() != null && data.getOrder().getBuyerCode().startsWith("TER")) {
                            selectedTarget.setTYPE("1");
                        } else {
                            selectedTarget.setTYPE("2");
                        }
                        selectedTarget.setSTOREID(Integer.parseInt(data.getOrder().getBuyerOrgId()));
                        // The buyer code, or "" when blank, is joined to the org name with no
                        // separator, so "TER01" and "Shop" become "TER01Shop".
                        selectedTarget.setSTORENAME((StringUtils.isSpace(data.getOrder().getBuyerCode()) ? "" : data.getOrder().getBuyerCode()) + data.getOrder().getBuyerOrgName());
                        tvChooseTargetName.setText(selectedTarget.getSTORENAME());
                        targetType = selectedTarget.getTYPE();
                        storeId = selectedTarget.getSTOREID();

                        documentDetails.setBuyerOrgName(selectedTarget.getSTORENAME());
                        documentDetails.setBuyerOrgId(selectedTarget.getSTOREID() + "");
                        documentDetails.setBuyerOrgType(selectedTarget.getTYPE());
                    }
                    if (data.getSalesmanInfo() != null) {//通过网络获取业代
                        SalesOutDocumentInfo.SalesmanInfo salesmanInfo = data.getSalesmanInfo();
                        YeDaiBean yeDaiBean = new YeDaiBean();
                        yeDaiBean.setName(salesmanInfo.getName());
                        yeDaiBean.setUserId(salesmanInfo.getUserId());
                        tvChooseUserName.setText(yeDaiBean.getName());
                        tvChooseUserName.setTag(yeDaiBean);
                        documentDetails.setYdName(yeDaiBean.getName());
                        documentDetails.setYdId(yeDaiBean.getUserId());
                    }
                    if (data.getOrder() != null && !TextUtils.isEmpty(data.getOrder().getRemark())) {
                        // Setting text programmatically fires TextWatchers, so the watcher is
                        // detached first. This keeps the server remark from being treated as a
                        // user edit.
                        if (remarkWatcher != null)
                            etRemark.removeTextChangedListener(remarkWatcher);
                        etRemark.setText(data.getOrder().getRemark());
                        // Places the cursor after the restored remark.
                        etRemark.setSelection(etRemark.getText().length());
                        documentDetails.setRemark(data.getOrder().getRemark());
                        if (remarkWatcher != null)
                            etRemark.addTextChangedListener(remarkWatcher);
                    }
                    //解析码集合
                    List<CodeInfo> codeInfos = data.getCodesInfo();
                    // Scanned codes are processed only when the list is non-empty.
                    if (codeInfos != null && codeInfos.size() > 0) {
                        processScannedCodes(codeInfos);
                    }
                    // The pending-change flag is reported once and then cleared below, so the same
                    // cached record does not raise this dialog again.
                    if (cacheDocument.getIsUpdata() != null && cacheDocument.getIsUpdata()) {
                        DialogUtils.showOptionDialog(this, "缓存未恢复", "系统检测到本设备中有尚未保存的操作，但服务器是最新版本，已为你恢复到服务器版本！请确认是否有其他人操作了此单据。", "确定", true);
                    }
                    documentDetails.setIsUpdata(false);
                    showPictures(data);
                    dao.c(documentDetails);
                } else {
                    DialogUtils.showOptionDialog(this, "缓存恢复", "系统检测到本设备中有尚未保存的操作，已为你自动恢复到最新版本，请确认信息是否正确并及时保存。", "确定", true);
                    // The server's dealer list is applied only when the cached buyer id equals the
                    // server's buyer id.
                    if (!TextUtils.isEmpty(cacheDocument.getBuyerOrgId()) && data.getOrder() != null && data.getOrder().getBuyerOrgId() != null && cacheDocument.getBuyerOrgId().equals(data.getOrder().getBuyerOrgId())) {
                        if (data.getDealerInfo() != null && data.getDealerInfo().size() > 0) {
                            dealerAdapter.setNewData(data.getDealerInfo());
                        }
                    }
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            loadDocumentData(billKey);
                        }
                    }, 1L);
                }

            } else {
                documentDetails = new Documentdetails();
                showPictures(data);
                documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
                documentDetails.setBillCode(TextUtils.isEmpty(billKey) ? data.getOrder().getNo() : billKey);
                documentDetails.setBillType("2");
                documentDetails.setBillStatus("1");
                documentDetails.setSellerOrgName(UserInfoStore.loadUserInfo().getName());
                documentDetails.setSellerCode(SPUtils.getInstance().getString("username"));
                documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
                documentDetails.setIsCode(1);
                // A server version of 0 is stored as 1, while any other value is kept as is. This
                // mapping applies only when no cached record exists.
                int billVersionNew = data.getOrder().getOrdersVersion() == 0 ? 1 : data.getOrder().getOrdersVersion();
                documentDetails.setBillVersion(billVersionNew);
                billVersion = billVersionNew;
                if (orderState == 300) {
                    loadOrderInitData(data.getOrder().getTransceiverType());
                } else {
                    loadTransceiverTypes(data.getOrder().getTransceiverType());
                }
                if (data.getDealerInfo() != null && data.getDealerInfo().size() > 0) {
                    dealerAdapter.setNewData(data.getDealerInfo());
                }
                if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && data.getOrder() != null && data.getOrder().getBuyerOrgId() != null) {
                    selectedTarget = new TargetBean();
                    selectedTarget.setSTOREID(Integer.parseInt(data.getOrder().getBuyerOrgId()));
                    selectedTarget.setSTORENAME((StringUtils.isSpace(data.getOrder().getBuyerCode()) ? "" : data.getOrder().getBuyerCode()) + data.getOrder().getBuyerOrgName());
                    tvChooseTargetName.setText(selectedTarget.getSTORENAME());
                    if (!TextUtils.isEmpty(data.getOrder().getBuyerOrgType())) {
                        selectedTarget.setTYPE(data.getOrder().getBuyerOrgType());
                    } else if (data.getOrder().getBuyerCode() != null && data.getOrder().getBuyerCode().startsWith("TER")) {
                        selectedTarget.setTYPE("1");
                    } else {
                        selectedTarget.setTYPE("2");
                    }
                    targetType = selectedTarget.getTYPE();
                    storeId = selectedTarget.getSTOREID();
                    documentDetails.setBuyerOrgName(selectedTarget.getSTORENAME());
                    documentDetails.setBuyerOrgId(selectedTarget.getSTOREID() + "");
                    documentDetails.setBuyerOrgType(selectedTarget.getTYPE());
                }
                if (data.getSalesmanInfo() != null) {//通过网络获取业代
                    SalesOutDocumentInfo.SalesmanInfo salesmanInfo = data.getSalesmanInfo();
                    YeDaiBean yeDaiBean = new YeDaiBean();
                    yeDaiBean.setName(salesmanInfo.getName());
                    yeDaiBean.setUserId(salesmanInfo.getUserId());
                    tvChooseUserName.setText(yeDaiBean.getName());
                    tvChooseUserName.setTag(yeDaiBean);
                    documentDetails.setYdName(yeDaiBean.getName());
                    documentDetails.setYdId(yeDaiBean.getUserId());
                }
                if (data.getOrder() != null && !TextUtils.isEmpty(data.getOrder().getRemark())) {
                    if (remarkWatcher != null)
                        etRemark.removeTextChangedListener(remarkWatcher);
                    etRemark.setText(data.getOrder().getRemark());
                    etRemark.setSelection(etRemark.getText().length());
                    documentDetails.setRemark(data.getOrder().getRemark());
                    if (remarkWatcher != null)
                        etRemark.addTextChangedListener(remarkWatcher);
                }
                //解析码集合
                List<CodeInfo> codeInfos = data.getCodesInfo();
                if (codeInfos != null && codeInfos.size() > 0) {
                    processScannedCodes(codeInfos);
                }
            }
        }
    }
}

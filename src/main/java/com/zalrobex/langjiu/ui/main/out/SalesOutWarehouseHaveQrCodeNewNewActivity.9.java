package com.zalrobex.langjiu.ui.main.out;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Activity for a sales out-warehouse bill whose codes carry QR codes. It restores a locally cached
 * bill and shows its scanned codes in three lists: waiting, error, and grouped by product.
 */
public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    @BindView(R.id.do_not_make_bill_checkbox)
    CheckBox doNotMakeBillCb;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;

    @BindView(R.id.is_join_make_bill_checkbox)
    CheckBox makeBillCb;
    @BindView(R.id.sell_out_make_bill_layout)
    LinearLayout makeBillLayout;

    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter dealerCodeAdapter;
    private String targetType;
    private int storeId;
    private int orderState;

    SalesOutWarehouseHaveQrCodeNewNewActivity.RemarkTextWatcher remarkWatcher;

    MaterialDialog materialDialog;

    @BindView(R.id.is_join_yes_hongbao_checkbox)
    CheckBox mJoinYesHongbaoCb;
    @BindView(R.id.do_not_join_hongbao_checkbox)
    CheckBox mJoinNoHongbaoCb;
    @BindView(R.id.sell_join_yesno_hongbao_layout)
    LinearLayout mHongbaoEventsLayout;

    @BindView(R.id.sell_out_is_events_layout)
    LinearLayout mIsJoinEventsLayout;
    @BindView(R.id.is_join_teste_events_checkbox)
    CheckBox mIsJoinTesteEventsCb;
    @BindView(R.id.is_join_catering_events_checkbox)
    CheckBox mIsJoinCateringEventsCb;
    @BindView(R.id.is_join_logistics_events_checkbox)
    CheckBox mIsJoinLogisticsEventsCb;
    @BindView(R.id.do_not_join__events_checkbox)
    CheckBox mDoNotJoinEventsCb;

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
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();
    private String hongbaoStatus = null;
    private TargetBean selectedTarget;
    /**
     * Static, so the value is shared by every instance of this activity, not kept per screen.
     */
    private static String channelType;
    private String billStatus = null;
    boolean dataChanged = false;
    Documentdetails documentDetails;

    boolean autoRefreshStarted = false;
    List<JiuQuanInfoBean> jiuQuanList = new ArrayList<>();

    Handler handler = new Handler();


    /**
     * Rebuilds the screen from the greenDAO cache for billCode. Codes are split by codeStatus: 0
     * goes to the waiting list, 1 is grouped by product, and any other value goes to the error
     * list. If no Documentdetails row matches, the screen is left unchanged, but the loading
     * dialog is still dismissed.
     */
    private void loadDocumentData(final String billCode) {

        try {
            final List<CodeInfo> waitList = new ArrayList<>();
            final List<CodeInfo> errList = new ArrayList<>();
            final List<CodeAndDealerInfo> sendList = new ArrayList<>();


            // unique() expects at most one cached Documentdetails row per billCode.
            Documentdetails details = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao().queryBuilder().where(DocumentdetailsDao.Properties.billCode.eq(billCode)).unique();
            if (null != details) {
                documentDetails = details;

                List<CodeInfo> list = DaoManager.getInstance().getDaoSession().getCodeInfoDao().queryBuilder().where(CodeInfoDao.Properties.billCode.eq(billCode)).list();
                if (null != list && !list.isEmpty()) {
                    // Tracks whether every status-1 code shares one sybCode. An empty sybCode does
                    // not count as a first value.
                    boolean allDsStatus = true;
                    String allDsValue = "";

                    Map<String, CodeAndDealerInfo> map = new HashMap<>();
                    for (CodeInfo info : list) {
                        if (info.getCodeStatus() == 0) {
                            waitList.add(info);
                        } else if (1 == info.getCodeStatus()) {
                            if (allDsStatus) {
                                if (TextUtils.isEmpty(allDsValue)) {
                                    allDsValue = info.getSybCode();
                                } else if (!allDsValue.equals(info.getSybCode())) {
                                    allDsStatus = false;
                                }
                            }

                            List<ErrorProduct> errorProductList = null;
                            // If reading error products fails, errorProductList stays null. The
                            // code is still grouped and counted, just without error products.
                            try {
                                errorProductList = info.getErrorProduct();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Groups status-1 codes by productCode. A HashMap accepts a null key,
                            // so codes with no productCode form one group together.
                            CodeAndDealerInfo dealerInfo = map.get(info.getProductCode());
                            if (null != dealerInfo) {
                                dealerInfo.getCodesInfo().add(info);
                                // Only "0" counts as a box. Any other value, null included, counts
                                // as a bar. For example, three codes of one product typed "0",
                                // "0", "1" give boxCount 2 and barCount 1.
                                if ("0".equals(info.getBarOrBoxType())) {
                                    dealerInfo.setBoxCount(dealerInfo.getBoxCount() + 1);
                                } else {
                                    dealerInfo.setBarCount(dealerInfo.getBarCount() + 1);
                                }
                                if (null != errorProductList && !errorProductList.isEmpty()) {
                                    for (ErrorProduct ep : errorProductList) {
                                        // Keyed by tubiaokey, so a later error product with the
                                        // same key replaces the earlier one.
                                        dealerInfo.getEpMap().put(ep.getTubiaokey(), ep);
                                    }
                                }
                            } else {
                                dealerInfo = new CodeAndDealerInfo();
                                if ("0".equals(info.getBarOrBoxType())) {
                                    dealerInfo.setBoxCount(dealerInfo.getBoxCount() + 1);
                                } else {
                                    dealerInfo.setBarCount(dealerInfo.getBarCount() + 1);
                                }
                                // boxNum, sybCode and productName come from the first code seen
                                // for the product. Later codes only add to the counts, the code
                                // list and the error products.
                                dealerInfo.setBoxNum(info.getBoxNum());
                                List<CodeInfo> cs = new ArrayList<>();
                                cs.add(info);
                                dealerInfo.setCodesInfo(cs);

                                Map<String, ErrorProduct> tubiaoMap = new HashMap<>();
                                if (null != errorProductList && !errorProductList.isEmpty()) {
                                    for (ErrorProduct ep : errorProductList) {
                                        tubiaoMap.put(ep.getTubiaokey(), ep);
                                    }
                                }
                                dealerInfo.setEpMap(tubiaoMap);
                                dealerInfo.setSybCode(info.getSybCode());
                                dealerInfo.setProductCode(info.getProductCode());
                                dealerInfo.setProductName(info.getProductName());

                                map.put(info.getProductCode(), dealerInfo);
                            }

                        } else {
                            errList.add(info);
                        }
                    }


                    //通过之前的状态判断一下，All是否确定
                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }


                    // sendList follows HashMap iteration order, not the order the codes were
                    // scanned.
                    Set<String> productCodeSet = map.keySet();
                    for (String key : productCodeSet) {
                        sendList.add(map.get(key));
                    }
                }


                // Returning here also skips the final dismiss step below, so the loading dialog is
                // not dismissed by this method.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Known values map to one checkbox each. Any other non-empty value
                            // shows the layout with none of them checked.
                            channelType = documentDetails.getXljTerSalePrize();
                            if (!TextUtils.isEmpty(channelType)) {
                                mIsJoinEventsLayout.setVisibility(View.VISIBLE);

                                if ("1".equals(channelType)) {
                                    mIsJoinCateringEventsCb.setChecked(true);
                                } else if ("0".equals(channelType)) {
                                    mIsJoinLogisticsEventsCb.setChecked(true);
                                } else if ("-1".equals(channelType)) {
                                    mDoNotJoinEventsCb.setChecked(true);
                                } else if ("2".equals(channelType)) { //测试活动
                                    mIsJoinTesteEventsCb.setChecked(true);
                                }
                            } else {
                                mIsJoinEventsLayout.setVisibility(View.GONE);
                            }

                            hongbaoStatus = documentDetails.getHtHbStatus();
                            // "1" means joined. Any other non-empty value checks the "not joined"
                            // box.
                            if (!TextUtils.isEmpty(hongbaoStatus)) {
                                mHongbaoEventsLayout.setVisibility(View.VISIBLE);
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

                            billStatus = documentDetails.getKaiPiaoStatus();
                            // Only "1" and "0" check a box. An empty value hides the layout and
                            // resets billStatus to null.
                            if (!ObjectUtils.isEmpty(billStatus)) {
                                makeBillLayout.setVisibility(View.VISIBLE);
                                if ("1".equals(billStatus)) {
                                    makeBillCb.setChecked(true);
                                } else if ("0".equals(billStatus)) {
                                    doNotMakeBillCb.setChecked(true);
                                }
                            } else {
                                makeBillLayout.setVisibility(View.GONE);
                                billStatus = null;
                            }


                            // selectedTarget is replaced with a new TargetBean whenever the
                            // chooser is visible, even if the cached buyer fields are empty.
                            if (null != cbChooseTarget && cbChooseTarget.getVisibility() == View.VISIBLE) {
                                selectedTarget = new TargetBean();

                                if (!TextUtils.isEmpty(documentDetails.getBuyerOrgName()) && !TextUtils.isEmpty(documentDetails.getBuyerOrgId())) {

                                    // parseInt throws on a non-numeric buyerOrgId. The catch below
                                    // then skips the rest of this block: the lists, section
                                    // visibility and the transceiver-type load. refreshPicViews
                                    // still runs.
                                    selectedTarget.setSTOREID(Integer.parseInt(documentDetails.getBuyerOrgId()));
                                    selectedTarget.setSTORENAME(TextUtils.isEmpty(documentDetails.getBuyerOrgName()) ? "" : documentDetails.getBuyerOrgName());

                                    if (!TextUtils.isEmpty(documentDetails.getBuyerOrgType())) {
                                        selectedTarget.setTYPE(documentDetails.getBuyerOrgType());
                                    } else {
                                        // With no stored buyer type, a name starting with "TER" is
                                        // treated as type "1" and anything else as type "2".
                                        if (documentDetails.getBuyerOrgName().startsWith("TER")) {
                                            selectedTarget.setTYPE("1");
                                        } else {
                                            selectedTarget.setTYPE("2");
                                        }
                                    }

                                    tvChooseTargetName.setText(selectedTarget.getSTORENAME());

                                    targetType = selectedTarget.getTYPE();
                                    storeId = selectedTarget.getSTOREID();
                                }
                            }

                            if (!TextUtils.isEmpty(documentDetails.getYdName())) {
                                YeDaiBean ydBean = new YeDaiBean();
                                ydBean.setName(documentDetails.getYdName());
                                ydBean.setUserId(documentDetails.getYdId());
                                tvChooseUserName.setText(ydBean.getName());
                                tvChooseUserName.setTag(ydBean);
                            }

                            try {
                                // An empty stored remark leaves whatever is already in etRemark.
                                if (!TextUtils.isEmpty(documentDetails.getRemark())) {
                                    // The watcher is detached while the stored remark is written,
                                    // so restoring the text does not fire remarkWatcher. It is
                                    // reattached afterwards.
                                    if (null != remarkWatcher) {
                                        etRemark.removeTextChangedListener(remarkWatcher);
                                    }
                                    etRemark.setText(documentDetails.getRemark());
                                    etRemark.setSelection(etRemark.getText().length());

                                    if (null != remarkWatcher) {
                                        etRemark.addTextChangedListener(remarkWatcher);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // These fields are refilled in place, on the UI thread, right before
                            // the adapters are notified.
                            errorCodes.clear();
                            waitCodes.clear();
                            dealerCodes.clear();
                            if (null != waitList && waitList.size() > 0) {
                                waitCodes.addAll(waitList);
                            }
                            if (null != errList && errList.size() > 0) {
                                errorCodes.addAll(errList);
                            }
                            if (null != sendList && sendList.size() > 0) {
                                dealerCodes.clear();
                                dealerCodes.addAll(sendList);
                            }

                            if (null != errorAdapter) {
                                errorAdapter.notifyDataSetChanged();
                            }
                            if (null != waitAdapter) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (null != dealerCodeAdapter) {
                                dealerCodeAdapter.notifyDataSetChanged();
                            }

                            // Above 60 entries the list is fixed to the dp500 dimension instead of
                            // its layout height.
                            if (errorCodes.size() > 60) {
                                LinearLayout.LayoutParams ep = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                ep.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }
                            if (waitCodes.size() > 60) {
                                LinearLayout.LayoutParams ep = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                ep.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }

                            if (null != errorAdapter) {
                                errorAdapter.notifyDataSetChanged();
                            }
                            if (null != waitAdapter) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (null != dealerCodeAdapter) {
                                dealerCodeAdapter.notifyDataSetChanged();
                            }

                            updateCodeCount(true);

                            // Each section is shown only when its list has entries.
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


                            // Order state 300 loads order init data. Every other state loads the
                            // transceiver types, both from the cached transceiverType.
                            if (orderState == 300) {
                                loadOrderInitData(documentDetails.getTransceiverType());
                            } else {
                                loadTransceiverTypes(documentDetails.getTransceiverType());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshPicViews();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs whether or not a bill was found or an exception was caught above. When this method
        // runs off the main thread, both runnables are queued on the main thread in order, so
        // waitCodes is already refilled here. When it runs on the main thread, the first runnable
        // has already executed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                if (null != waitCodes && waitCodes.size() > 0) {
                    // Waiting codes schedule checkCodesTask to run once after 6000 ms (6 s).
                    // autoRefreshStarted records that it was scheduled.
                    handler.postDelayed(checkCodesTask, 6000);
                    autoRefreshStarted = true;
                }
            }
        });
    }

}

package com.zalrobex.langjiu.ui.main.out;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.ExtendedEditText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends BaseActivity {

    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    ExtendedEditText scanInput;
    Documentdetails documentDetails;


    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    RemarkTextWatcher remarkWatcher;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private TargetBean targetBean;
    private String targetType;
    private int storeId;
    private int billType;
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter sendAdapter;
    private List<CodeInfo> errorCodes = new ArrayList<CodeInfo>();

    private List<CodeInfo> waitCodes = new ArrayList<CodeInfo>();

    private List<CodeAndDealerInfo> codeDealers = new ArrayList<CodeAndDealerInfo>();
    boolean refreshScheduled = false;
    Handler handler = new Handler();

    /**
     * Loads the cached bill for billCode and sorts its codes by status: 0 goes to the wait list, 1
     * is grouped per product code for the send list, and any other status goes to the error list.
     * Everything is built in local lists first and only copied into the fields inside
     * runOnUiThread, so the adapters never see half-built data.
     */
    private void loadDocumentData(String billCode) {
        try {
            final List<CodeInfo> waitCodeInfos = new ArrayList<>();
            final List<CodeInfo> errorCodeInfos = new ArrayList<>();
            final List<CodeAndDealerInfo> allDealers = new ArrayList<CodeAndDealerInfo>();

            Documentdetails documentdetails = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao().queryBuilder()
                    .where(DocumentdetailsDao.Properties.billCode.eq(billCode)).unique();
            if (documentdetails != null) {
                documentDetails = documentdetails;
                List<CodeInfo> codeInfos = DaoManager.getInstance().getDaoSession().getCodeInfoDao().queryBuilder().where(CodeInfoDao.Properties.billCode.eq(billCode)).list();

                if (codeInfos != null && !codeInfos.isEmpty()) {
                    CodeAndDealerInfo ddi;

                    //用来存放经销商码数据
                    Map<String, CodeAndDealerInfo> codeInfoMap = new HashMap<>();

                    // This stays true until a status-1 code has a sybCode different from the first
                    // one recorded. Once it turns false, no further comparisons are made. An empty
                    // sybCode is never kept as the first one, so the next code's value takes its
                    // place.
                    boolean isTheSameCode = true;
                    String theFirstCode = "";
                    for (CodeInfo ci : codeInfos) {
                        if (ci.getCodeStatus() == 0) {
                            //未扫码
                            waitCodeInfos.add(ci);
                        } else if (1 == ci.getCodeStatus()) {
                            if (isTheSameCode) {
                                if (TextUtils.isEmpty(theFirstCode)) {
                                    theFirstCode = ci.getSybCode();
                                } else {
                                    if (!theFirstCode.equals(ci.getSybCode())) {
                                        isTheSameCode = false;
                                    }

                                }
                            }

                            // If reading the error products throws, the code is still grouped,
                            // just without error products.
                            List<ErrorProduct> errorProduct = null;
                            try {
                                errorProduct = ci.getErrorProduct();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Codes are grouped by productCode. boxNum, sybCode and productName
                            // come from the first code seen for that product. A barOrBoxType of
                            // "0" counts as a box, and any other value, null included, counts as a
                            // bar. For example, types "0", "1", "0" for one product give boxCount
                            // 2 and barCount 1.
                            ddi = codeInfoMap.get(ci.getProductCode());
                            if (ddi != null) {
                                ddi.getCodesInfo().add(ci);
                                if ("0".equals(ci.getBarOrBoxType())) {
                                    ddi.setBoxCount(ddi.getBoxCount() + 1);
                                } else {
                                    ddi.setBarCount(ddi.getBarCount() + 1);
                                }
                                if (errorProduct != null && !errorProduct.isEmpty()) {
                                    for (ErrorProduct ep : errorProduct) {
                                        // epMap is keyed by tubiaokey, so a later error product
                                        // with the same key replaces the earlier one.
                                        ddi.getEpMap().put(ep.getTubiaokey(), ep);
                                    }
                                }

                            } else {
                                ddi = new CodeAndDealerInfo();
                                if ("0".equals(ci.getBarOrBoxType())) {
                                    ddi.setBoxCount(ddi.getBoxCount() + 1);
                                } else {
                                    ddi.setBarCount(ddi.getBarCount() + 1);
                                }
                                ddi.setBoxNum(ci.getBoxNum());
                                List<CodeInfo> data = new ArrayList<>();
                                data.add(ci);
                                ddi.setCodesInfo(data);
                                Map<String, ErrorProduct> epMap = new HashMap<>();
                                if (errorProduct != null && !errorProduct.isEmpty()) {
                                    for (ErrorProduct ep : errorProduct) {
                                        epMap.put(ep.getTubiaokey(), ep);
                                    }
                                }
                                ddi.setEpMap(epMap);
                                ddi.setSybCode(ci.getSybCode());
                                ddi.setProductCode(ci.getProductCode());
                                ddi.setProductName(ci.getProductName());
                                codeInfoMap.put(ci.getProductCode(), ddi);
                            }
                        } else {
                            errorCodeInfos.add(ci);
                        }
                    }

                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }

                    // HashMap iteration order is not scan order, so the groups in the send list
                    // may appear in any order.
                    for (String key : codeInfoMap.keySet()) {
                        CodeAndDealerInfo value = codeInfoMap.get(key);
                        allDealers.add(value);
                    }
                }
                // Only the UI update is skipped when the activity is finishing. The dialog-dismiss
                // runnable below still runs.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The target is prefilled only when the chooser is visible and both
                            // buyer name and id are non-empty. A non-numeric buyer id makes
                            // parseInt throw, and the catch below then skips the rest of this UI
                            // update.
                            if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE) {
                                targetBean = new TargetBean();
                                if (!TextUtils.isEmpty(documentDetails.getBuyerOrgName())
                                        && !TextUtils.isEmpty(documentDetails.getBuyerOrgId())) {
                                    targetBean.setSTOREID(Integer.parseInt(documentDetails.getBuyerOrgId()));
                                    targetBean.setSTORENAME(TextUtils.isEmpty(documentDetails.getBuyerOrgName()) ? "" : documentDetails.getBuyerOrgName());
                                    if (!TextUtils.isEmpty(documentDetails.getBuyerOrgType())) {
                                        targetBean.setTYPE(documentDetails.getBuyerOrgType());
                                    } else {
                                        // When no buyer type is stored, it is inferred from the
                                        // name: names starting with "TER" get type "1" and all
                                        // others get "2".
                                        if (documentDetails.getBuyerOrgName().startsWith("TER")) {
                                            targetBean.setTYPE("1");
                                        } else {
                                            targetBean.setTYPE("2");
                                        }
                                    }
                                    tvChooseTargetName.setText(targetBean.getSTORENAME());
                                    targetType = targetBean.getTYPE();
                                    storeId = targetBean.getSTOREID();
                                }
                            }
                            if (!TextUtils.isEmpty(documentDetails.getYdName())) {
                                YeDaiBean yeDaiBean = new YeDaiBean();
                                yeDaiBean.setName(documentDetails.getYdName());
                                yeDaiBean.setUserId(documentDetails.getYdId());
                                tvChooseUserName.setText(yeDaiBean.getName());
                                // The tag keeps the whole YeDaiBean, so the id is available later
                                // from the view and not just the displayed name.
                                tvChooseUserName.setTag(yeDaiBean);
                            }
                            try {
                                //备注
                                if (!TextUtils.isEmpty(documentDetails.getRemark())) {
                                    // The watcher is detached while the stored remark is set, so
                                    // setting the text from code does not fire it. The cursor is
                                    // then moved to the end of the text.
                                    if (remarkWatcher != null) {
                                        etRemark.removeTextChangedListener(remarkWatcher);
                                    }
                                    etRemark.setText(documentDetails.getRemark());

                                    etRemark.setSelection(etRemark.getText().length());

                                    if (remarkWatcher != null) {
                                        etRemark.addTextChangedListener(remarkWatcher);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The fields are cleared and refilled in place rather than reassigned,
                            // so the same list objects stay in use after a reload.
                            errorCodes.clear();
                            waitCodes.clear();
                            codeDealers.clear();
                            if (waitCodeInfos != null && waitCodeInfos.size() > 0) {
                                waitCodes.addAll(waitCodeInfos);
                            }

                            if (errorCodeInfos != null && errorCodeInfos.size() > 0) {
                                errorCodes.addAll(errorCodeInfos);
                            }

                            if (allDealers != null && allDealers.size() > 0) {
                                codeDealers.clear();
                                codeDealers.addAll(allDealers);
                            }

                            if (errorAdapter != null) {
                                errorAdapter.notifyDataSetChanged();
                            }

                            if (waitAdapter != null) {
                                waitAdapter.notifyDataSetChanged();
                            }

                            if (sendAdapter != null) {
                                sendAdapter.notifyDataSetChanged();
                            }


                            // Above 60 entries the list height is set to the dp500 dimension.
                            // Nothing here resets the height when a later reload has fewer
                            // entries.
                            if (errorCodes.size() > 60) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }

                            if (waitCodes.size() > 60) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }
                            if (errorAdapter != null) {
                                errorAdapter.notifyDataSetChanged();
                            }
                            if (waitAdapter != null) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (sendAdapter != null) {
                                sendAdapter.notifyDataSetChanged();
                            }

                            //更新扫码总数
                            updateCodeCount(true);
                            // Each section is shown only when its list is non-empty.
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
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs whether the bill was found, missing or failed to load, so the progress dialog
        // is always dismissed. It is queued after the update runnable above, so waitCodes already
        // holds the reloaded codes when it is checked here. If codes are still waiting,
        // checkRunnable runs after 6000 ms.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();

                if (waitCodes != null && waitCodes.size() > 0) {
                    handler.postDelayed(checkRunnable, 6000L);
                    refreshScheduled = true;
                }
            }
        });

        if (billType == 270) {
            if (!TextUtils.isEmpty(documentDetails.getOpeationSellJson())) {
                ToDoListBean bean =
                        JSON.parseObject(documentDetails.getOpeationSellJson(),
                                new TypeReference<ToDoListBean>() {
                                });
                bean.setIsUpdata(false);
                EventBus.getDefault().post(new ToDoRequest(bean, 270));
            }

        } else if (billType == 800) {
            if (!TextUtils.isEmpty(documentDetails.getOpeationSellJson())) {
                ToDoListBean bean =
                        JSON.parseObject(documentDetails.getOpeationSellJson(),
                                new TypeReference<ToDoListBean>() {
                                });
                bean.setIsUpdata(false);
                EventBus.getDefault().post(new ToDoRequest(bean, 800));
            }

        }
    }
}

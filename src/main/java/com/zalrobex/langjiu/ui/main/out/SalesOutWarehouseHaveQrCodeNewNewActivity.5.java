package com.zalrobex.langjiu.ui.main.out;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.k;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    private static String channelType;
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter dealerCodeAdapter;
    private String targetType;
    private int storeId;
    private TargetBean selectedTarget;
    private String inventoryType;
    private int orderState;
    private int maxScanCount;
    private int linkType;
    Documentdetails documentDetails;

    @BindView(R.id.sales_upload_pic_layout)
    RelativeLayout mUploadPicLayout;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;// 选择收货单位
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;

    MaterialDialog materialDialog;
    private Map<String, String> extraParams;
    private BaseQuickAdapter dealerAdapter;
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();
    private String orderNo = "";
    private int promotionType = 0;
    private String redPacketId = null;
    private String billStatus = null;
    private int billVersion = -1;
    boolean dataChanged = false;

    boolean flagF = false;

    int scanCount = 0;

    boolean isStartTimer = false;
    String currentErrorMsg = null;
    List<JiuQuanInfoBean> jiuQuanList = new ArrayList<>();
    Map<String, ResultInfo> resultInfoMap = new HashMap<>();
    String scanInputText = "";
    String inputText = "";

    private void onDialogOk(MaterialDialog materialDialog, DialogAction dialogAction) {
        openScanner();
    }

    private static void onDialogCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private static void onCodeInput(MaterialDialog materialDialog, CharSequence inputText) {
        // An empty entry only shows a hint. The short-code check runs before the length-27 check,
        // so a code matching both is posted as a bottle code.
        String faqrcode = inputText.toString();
        if (TextUtils.isEmpty(faqrcode)) {
            ToastUtils.showShort("请输入数码");
        } else if (CodeValidator.isValidShortCodeWithoutUrl(faqrcode)) {
            EventBus.getDefault().post(new CodeInfoBean("瓶码", faqrcode));
        } else if (CodeValidator.isLength27Code(faqrcode)) {
            EventBus.getDefault().post(new CodeInfoBean("箱码", faqrcode));
        } else {
            ToastUtils.showShort("无效码");
        }
    }

    private void onSaveClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(1);
    }

    private static void onSaveCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void onSubmitClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(2);
    }

    private static void onSubmitCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void onOptionThreeClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(3);
    }

    private static void onOptionThreeCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void onOptionFourClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(4);
    }

    private static void onOptionFourCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    /**
     * saveOrSubmit is 1 for save and 2 for submit; the submit-only checks below key on these
     * values. Each failed check shows a message and returns before scanning is stopped or any
     * request is made.
     */
    private void checkAndSubmit(final long saveOrSubmit, String msg) {
        // channelType is static, so a choice made on one instance of this screen is still set when
        // another opens. With linkType 1 it must be chosen before anything is sent.
        if (linkType == 1 && channelType == null) {
            ToastUtils.showShort("请选择一种渠道类型（餐饮/流通/不参与）");
            return;
        }
        // 提交时，必须有数码数据
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
            ToastUtils.showShort("请先添加数码");
            return;
        }
        // 提交时，必须选择红包
        if (promotionType == 1 && TextUtils.isEmpty(redPacketId)) {
            DialogUtils.showCheckDialog(this, "请选择红包活动", "确定", true);
            return;
        }

        // Stops decoding once the checks pass, so no new codes arrive while the confirm dialog or
        // request is in progress.
        stopDecode();

        // Users of org type "43" skip the receiving-unit check entirely, and storeId keeps
        // whatever value it already had.
        if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && !"43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            String target = tvChooseTargetName.getText().toString();
            if (TextUtils.isEmpty(target) || "选择收货单位".equals(target)) {
                // A save may go out without a receiving unit; only a submit insists on one.
                if (saveOrSubmit != 1) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
            } else if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && maxScanCount == 2) {
                // Org type "40" with maxScanCount 2 sends the fixed destination -999 instead of
                // the selected target's store id.
                storeId = -999;
            } else {
                if (selectedTarget == null) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }

                targetType = selectedTarget.getTYPE();
                storeId = selectedTarget.getSTOREID();
            }
        }


        if (cbChooseUser != null && cbChooseUser.getVisibility() == View.VISIBLE) {
            if (tvChooseUserName.getTag() != null) {
                if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                    // currentErrorMsg carries the chosen user's id as text and is sent as ydId. A
                    // tag of any other type leaves the earlier value in place.
                    currentErrorMsg = ((YeDaiBean) (tvChooseUserName.getTag())).getUserId() + "";
                } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                    currentErrorMsg = ((TargetBean) (tvChooseUserName.getTag())).getUserId() + "";
                }
            }
        }


        // Only a submit on an order in state 300 looks up vouchers first. Every other case goes
        // straight to the confirm dialog.
        if (saveOrSubmit == 2 && orderState == 300) {// 提交前先查询可兑换的酒券

            fetchJiuQuan(saveOrSubmit, msg);

        } else {

            showBaseDlg("提示！", msg, "确定", "取消")
                    .a((a, b) -> onSubmitConfirmed(saveOrSubmit, a, b))
                    .b((a, b) -> dismissDialog(a, b))
                    .b().show();

        }

    }

    private void onSubmitConfirmed(final long saveOrSubmit, final MaterialDialog dialog, DialogAction which) {
        submitOrder(saveOrSubmit, "");
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }


    private void submitOrder(final long saveOrSubmit, String json) {
        // Stops the pending checkCodesTask so it does not run during or after the submit.
        handler.removeCallbacks(checkCodesTask);
        isStartTimer = false;

        String remark = "";
        if (etRemark != null && etRemark.getVisibility() == View.VISIBLE) {
            remark = etRemark.getText().toString();
            try {
                // The remark is URL-encoded as UTF-8 before sending. If encoding throws, the raw
                // text is sent.
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        String _destId = storeId + "";
        // A storeId of 0 means no destination was set, so destId goes out as null rather than "0".
        if (storeId == 0) {
            _destId = null;
        }

        String mTransceiverType = scanInputText;
        String mOrderNo = orderNo;
        // ServiceStatus "0" sends an empty order number even when orderNo is set.
        if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {
            mOrderNo = "";
        }

        //提交酒码
        k.b("https://m.company.example/precision/app/delivery/submitHaveCodeOutStorageNew")
                .a("orderNo", mOrderNo)
                .a("saveOrSubmit", saveOrSubmit)
                .a("destId", _destId)
                .a("inventoryType", inventoryType)
                .a("jiujuan", json)
                .a("ydId", currentErrorMsg)
                .a("remark", remark)
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a("codes", buildCodesParam())
                .a("transceiverType", mTransceiverType)
                .a("xljTerSalePrize", channelType)
                .a("htHbStatus", redPacketId)
                .a("kaiPiaoStatus", billStatus)
                .a("qhlOutJpgMapString", JSON.toJSONString(extraParams))
                .a(this)
                .a(new ResponseCallback<CodeAndDealerInfo>(SalesOutWarehouseHaveQrCodeNewNewActivity.this, saveOrSubmit == 1 ? "正在保存数据..." : "正在提交出库...", false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<CodeAndDealerInfo, String> response) {
                        try {
                            if (response.d() && response.e() != null) {
                                // Local bill bookkeeping only happens when this screen was opened
                                // with a cached document.
                                if (documentDetails != null) {
                                    if (response.e().getDealerInfo() != null && response.e().getDealerInfo().size() > 0) {
                                        dealerAdapter.setNewData(response.e().getDealerInfo());
                                    } else {
                                        dealerAdapter.setNewData(null);
                                    }
                                    billVersion = response.e().getOrdersVersion();
                                    documentDetails.setBillVersion(billVersion);
                                    // Any successful reply marks the bill "1". It becomes "2" only
                                    // for a submit that came back with no resultInfo.
                                    documentDetails.setBillStatus("1");
                                    documentDetails.setIsUpdata(false);
                                    dataChanged = false;
                                    if (saveOrSubmit == 2 && TextUtils.isEmpty(response.e().getResultInfo())) {
                                        documentDetails.setBillStatus("2");
                                    }
                                    DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                                    // Looks up the stored row with the same bill code and copies
                                    // its id, so the write below is keyed to that row.
                                    Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(documentDetails.getBillCode())).c();
                                    if (details != null) {
                                        documentDetails.setId(details.getId());
                                    }
                                    documentdetailsDao.c(documentDetails);
                                }

                                //重新刷新数据
                                List<CodeInfo> codes = response.e().getCodesInfo();
                                // The lists are rebuilt from the server's codes only when it
                                // returns at least one. Otherwise the local lists stay as they
                                // were.
                                if (codes != null && codes.size() > 0) {
                                    // All three lists are cleared and the adapters notified before
                                    // processScannedCodes refills them, so no stale rows stay
                                    // visible.
                                    errorCodes.clear();
                                    waitCodes.clear();
                                    dealerCodes.clear();

                                    if (errorAdapter != null) {
                                        errorAdapter.notifyDataSetChanged();
                                    }
                                    if (waitAdapter != null) {
                                        waitAdapter.notifyDataSetChanged();
                                    }
                                    if (dealerCodeAdapter != null) {
                                        dealerCodeAdapter.notifyDataSetChanged();
                                    }

                                    processScannedCodes(codes);

                                    String resultInfo = response.e().getResultInfo();
                                    if (TextUtils.isEmpty(resultInfo)) {
                                        if (saveOrSubmit == 1) {
                                            DialogUtils.showCheckDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "你的单据已保存成功", "确定", true);
                                            dataChanged = true;
                                        } else {
                                            EventBus.getDefault().post(new ToDoRequest(4));
                                            showSuccessDialog(response.e().getSubmitInfo());
                                        }
                                    } else {
                                        List<ResultInfo> infoList = new ArrayList<>();
                                        // resultInfo is a JSON object whose keys are error texts
                                        // and whose values are lists of product strings. For
                                        // example, {"e1":["p1","p2"],"e2":null} gives two entries,
                                        // and only e1 carries products. Gson turns untyped JSON
                                        // arrays into ArrayList, which is why only that type is
                                        // copied.
                                        Map<String, Object> map = new Gson().fromJson(resultInfo, Map.class);
                                        for (Object key : map.keySet()) {
                                            ResultInfo itemInfo = new ResultInfo();
                                            itemInfo.setError(key.toString());
                                            if (map.get(key) != null && map.get(key) instanceof ArrayList) {
                                                itemInfo.setProduct((List<String>) map.get(key));
                                            }
                                            infoList.add(itemInfo);
                                        }
                                        showResultDialog(saveOrSubmit, response.f(), infoList);
                                    }
                                }

                                // addJpg 0 clears the chosen pictures. Any other value makes sure
                                // the upload area is shown.
                                if (response.e().getAddJpg() == 0) {
                                    clearPics();
                                } else {
                                    if (mUploadPicLayout.getVisibility() == View.GONE) {
                                        mUploadPicLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Failure messages containing "网络" get the cached-data warning.
                                // Any other failure text is shown as is.
                                if (response.f() != null && response.f().contains("网络")) {
                                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "无法连接服务器", "无法连接到服务器，系统已暂时为你缓存了数据，但请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                                } else {
                                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while handling the reply is only printed, so the
                            // screen stays in whatever state it had reached.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A save with reported problems still counts as saved and marks the data changed. A submit
     * with problems is titled as a failed outbound.
     */
    private void showResultDialog(long saveOrSubmit, String msg, List<ResultInfo> info) {

        String title = "";
        if (saveOrSubmit == 1) {
            title = "保存成功";
            dataChanged = true;
        } else {
            title = "出库失败";
        }

        DialogUtils.showQuickAdapterDialog(this, title, msg, new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, info) {


            @Override
            protected void convert(BaseViewHolder baseViewHolder, ResultInfo resultInfo) {
                bindErrorItem(baseViewHolder, resultInfo);
            }

            protected void bindErrorItem(BaseViewHolder viewHolder, ResultInfo item) {

                ((TextView) viewHolder.getView(R.id.tv)).setText((viewHolder.getLayoutPosition() + 1) + "." + item.getError());
                RecyclerView rv = viewHolder.getView(R.id.recyclerView);
                if (item.getProduct() != null && item.getProduct().size() > 0) {
                    rv.setLayoutManager(new MyLinearLayoutManager(SalesOutWarehouseHaveQrCodeNewNewActivity.this));
                    // A decoration is added every time a row is bound.
                    rv.addItemDecoration(new SpaceItemDecoration(-1, 10));
                    rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {

                        @Override
                        protected void convert(BaseViewHolder baseViewHolder, String s) {
                            bindProductItem(baseViewHolder, s);
                        }

                        protected void bindProductItem(BaseViewHolder viewHolder, String item) {
                            viewHolder.setText(R.id.tv_barCode, item);
                        }
                    });
                } else {
                    // Rows with no product list hide their inner list.
                    rv.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * Created on the thread that constructs the activity; submitOrder uses it to cancel
     * checkCodesTask.
     */
    Handler handler = new Handler();

    /**
     * 提交前查询可兑换的酒券
     */
    private void fetchJiuQuan(final long saveOrSubmit, String msg) {
        String sId = null;
        if (selectedTarget != null) {
            // With no selected target, storeId is sent as null.
            sId = selectedTarget.getSTOREID() + "";
        }

        // Joins every code from the three lists into one comma-separated string. For example, two
        // error codes A, B and one dealer code C give "A,B,C".
        StringBuffer codes = new StringBuffer();
        for (CodeInfo item : errorCodes) {
            codes.append(item.getCode());
            codes.append(",");
        }
        for (CodeInfo item : waitCodes) {
            codes.append(item.getCode());
            codes.append(",");
        }
        for (CodeAndDealerInfo item : dealerCodes) {
            List<CodeInfo> infos = item.getCodesInfo();
            // Dealer entries without codes are skipped.
            if (infos == null)
                continue;
            for (CodeInfo codeInfo : infos) {
                codes.append(codeInfo.getCode());
                codes.append(",");
            }
        }
        // Removes the trailing comma. This relies on at least one code having been appended above.
        codes.deleteCharAt(codes.length() - 1);


        k.b("https://m.company.example/precision/app/getJiujuan")
                .a("storeId", sId)
                .a("codes", codes.toString())
                .a(SalesOutWarehouseHaveQrCodeNewNewActivity.this)
                .a(new ResponseCallback<List<JiuQuanInfoBean>>(SalesOutWarehouseHaveQrCodeNewNewActivity.this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<JiuQuanInfoBean>, String> response) {
                        if (response.d()) {
                            // Falls back to a generic title when no target is selected or its
                            // store name is blank.
                            String storeName = selectedTarget != null && !StringUtils.isSpace(selectedTarget.getSTORENAME()) ? selectedTarget.getSTORENAME() : "经销商存在可兑换的酒劵！";
                            if (response.e() != null && response.e().size() > 0) {
                                showJiuQuanDialog(storeName, response.e(), saveOrSubmit, msg);
                            } else {
                                // With no vouchers available, the flow is the same as an ordinary
                                // submit: confirm, then send with an empty jiujuan value.
                                showBaseDlg("提示！", msg, "确定", "取消").a((a, b) -> confirmSubmit(saveOrSubmit, a, b)).b((a, b) -> closeDialog(a, b)).b().show();

                            }
                        } else {
                            if (response.f() != null && response.f().contains("网络")) {
                                DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "无法连接服务器", "无法连接到服务器，系统已暂时为你缓存了数据，但请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                            } else {
                                DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                            }
                        }
                    }

                    private void closeDialog(MaterialDialog a, DialogAction b) {
                        a.dismiss();
                    }

                    private void confirmSubmit(long saveOrSubmit, MaterialDialog a, DialogAction b) {
                        submitOrder(saveOrSubmit, "");
                    }


                });
    }

}

package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.DistributionEditCodeAdapter;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.DropDownPopup2;
import com.zalrobex.langjiu.view.ExtendedEditText;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.k;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Scan screen that keeps pending codes in waitCodes and checks them against the server in batches
 * through checkRunnable. The wait, error and send lists are each shown in their own RecyclerView.
 */
public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    ExtendedEditText etInput;
    ExtendedEditText scanInput;

    Documentdetails documentDetails;
    ScanListener scanListener;

    @BindView(R.id.rv_target_error)
    RecyclerView rv_target_error;

    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;

    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;

    @BindView(R.id.rv_scan_send)
    RecyclerView rv_scan_send;

    @BindView(R.id.ll_scan)
    RelativeLayout llScan;

    @BindView(R.id.rl_send)
    LinearLayout rlSend;

    @BindView(R.id.rl_error)
    LinearLayout rlError;

    @BindView(R.id.rl_wait)
    LinearLayout rlWait;

    @BindView(R.id.tv_send_count)
    TextView tv_send_count;

    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;

    @BindView(R.id.tv_scan_delete)
    TextView tv_scan_delete;

    @BindView(R.id.scode_info)
    TextView scode_info;

    private BaseQuickAdapter sendAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter dealerAdapter;

    private List<ErrorProduct> errorProducts = new ArrayList<>();
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();

    private String orderNo = "";
    private List<NoCodeBean> noCodeBeans = new ArrayList<>();
    private MaterialDialog confirmDialog;

    private boolean finished = false;
    private int ordersVersion = -1;
    private volatile int codeLimit = 0;

    @BindView(R.id.include_sales_out_warehouse_no_code_layout)
    View mIncludeNoCodeLayout;
    @BindView(R.id.scan_out_receipt_company_right_tv)
    TextView mReceiptComany;
    @BindView(R.id.scan_out_not_yet_sent_product_right_tv)
    TextView mNotYetProductsNameTv;
    @BindView(R.id.scan_out_product_complex_detail_rv)
    RecyclerView mNotYetComplexDetailRv;
    @BindView(R.id.scan_out_product_simple_detail_layout)
    RelativeLayout mScanOutProductSimpleLayout;
    @BindView(R.id.scan_todolist_detail_bottom_layout)
    RelativeLayout mScanTodolistDetailBottomLayout;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.sales_out_warehouse_qr_code_layout)
    LinearLayout mQrCodeLayout;
    @BindView(R.id.scan_out_bill_detail_layout)
    RelativeLayout mBillDetailLayout;
    @BindView(R.id.tv_choose_bill_code_name)
    TextView mOperationsSellsOrderNumTv;
    @BindView(R.id.scan_out_products_check_more_btn)
    TextView mProductsCheckMoreBtn;
    @BindView(R.id.cb_choose_bill_code_layout)
    CustumBgLayout mChooseBillCodeLayout;
    @BindView(R.id.scan_out_bill_child_seal_deposit_layout)
    RelativeLayout mSealDepositChildlayout;
    @BindView(R.id.seal_deposit_check_more_btn)
    TextView mSealDepositCheckMoreBtn;
    @BindView(R.id.seal_deposit_product_surplus_right_tv)
    TextView mSealDepositSurplus;
    @BindView(R.id.seal_deposit_product_count_right_tv)
    TextView mSealDepositCountTv;
    @BindView(R.id.seal_deposit_create_date_right_tv)
    TextView mSealDepositCreateDate;
    @BindView(R.id.seal_deposit_product_name_tv)
    TextView mSealDepositProductNameTv;

    @BindView(R.id.seal_deposit_select_layout)
    CustumBgLayout mSealDepositLayout;
    @BindView(R.id.seal_deposit_child_bill_rv)
    RecyclerView mSealDepositMoreRv;
    @BindView(R.id.seal_deposit_select_bill_layout)
    CustumBgLayout mSealDepositSelectBillLayout;
    @BindView(R.id.seal_deposit_select_bill_target_name_tv)
    TextView mSealDepositSelectBillNameTv;
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;

    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.incloude_sales_out_warehouse_no_code_rv)
    RecyclerView mDistributionNoCodeRv;
    @BindView(R.id.seal_deposit_select_target_name_tv)
    TextView mSealDepositTargetNameTv;
    @BindView(R.id.seal_deposit_item_detail_layout)
    LinearLayout mSealDepositSimpleLayout;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.san_hint_notes)
    LinearLayout mHintNotes;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;
    @BindView(R.id.cl_oval_max_input)
    TextView cl_oval_max_input;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_oval_max)
    TextView cl_oval_max;

    private DistributionEditCodeAdapter distributionAdapter;
    private String billNum;
    private DropDownPopup2 sealDepositPopup;

    private Context context;

    private ToDoListBean toDoListBean;
    private String buyerOrgName;
    private String buyerOrgId;
    private String oaOrderNum;

    private String targetType;
    private int storeId;
    private int billType;

    private TargetBean targetBean;
    private int outType;
    private String inventoryType;

    boolean checking = false;
    boolean hasChanged = false;
    int pendingCount = 0;
    /**
     * Reset to false on each path where polling stops: empty waitCodes, a failed reply, or an
     * exception in the request.
     */
    boolean refreshScheduled = false;
    String billCode = null;
    /**
     * Holds non-severe server messages, keyed by message text. They are kept and merged across
     * polls until a severe message arrives, then shown with it and cleared. This map is written
     * from the worker thread inside checkRunnable.
     */
    Map<String, ResultInfo> resultInfoMap = new HashMap<>();

    // Check codes against the server.
    Handler handler = new Handler();
    /**
     * Runs on the Looper the no-argument Handler bound to when the activity was constructed. Each
     * run sends all of waitCodes once. It reposts itself 6 seconds after a reply, except after a
     * failed reply or while a severe-error dialog is open.
     */
    Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A delayed post can fire after the activity has started finishing. In that case
                // no request is sent.
                if (isFinishing()) {
                    return;
                }
                if (waitCodes.size() > 0) {
                    String destId = null;
                    // A storeId of 0 sends destId as null instead of "0".
                    if (storeId != 0) {
                        destId = storeId + "";
                    }
                    StringBuilder sb = new StringBuilder();
                    // Each entry is the code, then "s", the index and a comma. Codes "A" with
                    // index 1 and "B" with index 2 give "As1,Bs2," before the trim below.
                    for (CodeInfo codeInfo : waitCodes) {
                        sb.append(codeInfo.getCode());
                        sb.append("s" + codeInfo.getCodeIndex());
                        sb.append(",");
                    }
                    String codes = sb.toString();
                    // waitCodes is non-empty here, so the string always ends in a comma. This
                    // drops exactly that one character.
                    if (!TextUtils.isEmpty(codes) && codes.length() > 0) {
                        codes = codes.substring(0, codes.length() - 1);
                    }
                    // Copies of the locals, for capture by the worker Runnable.
                    String finalDestId = destId;
                    String finalCodes = codes;
                    // The request runs on a pool thread. Every UI change after it goes back
                    // through runOnUiThread.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // destId may be null here. soloCode is sent as an empty string
                                // when documentDetails is null.
                                com.yanzhenjie.kalle.simple.i response =
                                        ((com.yanzhenjie.kalle.simple.g.a) ((com.yanzhenjie.kalle.simple.g.a) k.b("https://m.shop.example/precision/app/asynchronous/checkCodes")
                                                .a("destId", finalDestId)
                                                .a("codes", finalCodes)
                                                .a("inventoryType", inventoryType)
                                                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                                                .a("oaOrderNum", oaOrderNum))
                                                .a(DiaoOutWarehouseHaveQrCodeNewNewActivity.this))
                                                .a(new TypeReference<CodeAndDealerInfo>() {
                                                }.getType()
                                                , new TypeReference<String>() {
                                                }.getType());
                                if (response.d() && response.e() != null) {
                                    List<CodeInfo> codeInfos = ((CodeAndDealerInfo) response.e()).getCodesInfo();
                                    if (codeInfos != null && codeInfos.size() > 0) {
                                        // Passes a copy of waitCodes, because the main thread can
                                        // change the list while this worker runs.
                                        saveScanResults(codeInfos, new ArrayList<CodeInfo>(waitCodes));
                                        //服务器返回异常
                                        List<ResultInfo> errors = new ArrayList<>();
                                        String finalSybCode = null;
                                        List<CodeAndDealerInfo> newDealerCodes = new ArrayList<>(codeDealers);
                                        for (CodeAndDealerInfo codeAndDealerInfo : newDealerCodes) {
                                            if (TextUtils.isEmpty(finalSybCode)) {
                                                finalSybCode = codeAndDealerInfo.getSybCode();
                                            }
                                        }
                                        if (errors.size() == 0) {
                                            for (CodeInfo codeInfo : codeInfos) {
                                                if (TextUtils.isEmpty(finalSybCode)) {
                                                    finalSybCode = codeInfo.getSybCode();
                                                }
                                            }
                                        }
                                        if (UserInfoStore.isErrorDialogSkipped()) {
                                            errors.clear();
                                        }
                                        if (UserInfoStore.isErrorDialogSkippedByOrg()) {
                                            errors.clear();
                                        }
                                        String resultInfoStr = ((CodeAndDealerInfo) response.e()).getResultInfo();
                                        if (!TextUtils.isEmpty(resultInfoStr)) {
                                            // Gson parses the JSON object into a Map whose array
                                            // values come back as ArrayList, which is what the
                                            // instanceof checks below test for. Any other value
                                            // type leaves the product list unset.
                                            Map map = new Gson().fromJson(resultInfoStr, Map.class);
                                            Set keys = map.keySet();
                                            Iterator iterator = keys.iterator();
                                            while (iterator.hasNext()) {
                                                Object key = iterator.next();
                                                // Keys containing 无效 (invalid), 异常 (abnormal) or 出过库
                                                // (already shipped out) count as severe and go
                                                // straight into errors for the blocking dialog. The
                                                // String casts hold because a Map parsed from a JSON
                                                // object has only string keys.
                                                if (((String) key).contains("无效") || ((String) key).contains("异常") || ((String) key).contains("出过库")) {
                                                    ResultInfo resultInfo = new ResultInfo();
                                                    resultInfo.setError(key.toString());
                                                    if (map.get(key) != null) {
                                                        if (map.get(key) instanceof ArrayList) {
                                                            List<String> newList = (List) map.get(key);
                                                            resultInfo.setProduct(newList);
                                                        }
                                                    }
                                                    errors.add(resultInfo);
                                                } else {
                                                    ResultInfo resultInfo = new ResultInfo();
                                                    resultInfo.setError(key.toString());
                                                    if (map.get(key) != null) {
                                                        if (map.get(key) instanceof ArrayList) {
                                                            List<String> newList = (List) map.get(key);
                                                            resultInfo.setProduct(newList);
                                                        }
                                                    }
                                                    // Other messages are not shown yet. They are merged
                                                    // into resultInfoMap under their message text.
                                                    ResultInfo info = resultInfoMap.get((String) key);
                                                    if (info != null && info.getProduct() != null && info.getProduct().size() > 0 && resultInfo.getProduct() != null) {
                                                        List<String> list = info.getProduct();
                                                        List<String> mList = resultInfo.getProduct();
                                                        // Iterates a copy so that removing from list inside
                                                        // the loop does not throw
                                                        // ConcurrentModificationException. The new codes are
                                                        // appended afterwards. For example, stored [a, b]
                                                        // merged with new [b, c] gives [a, b, c], with b
                                                        // moved to the new position rather than repeated.
                                                        ArrayList<String> listLi = new ArrayList<>(list);
                                                        for (String a : listLi) {
                                                            for (String b : mList) {
                                                                if (a.equals(b)) {
                                                                    list.remove(a);
                                                                }
                                                            }
                                                        }
                                                        list.addAll(mList);
                                                        info.setProduct(list);
                                                    } else {
                                                        // Reached when no stored entry has products, or when
                                                        // the new entry has no product list. Either way the
                                                        // new entry replaces whatever is stored under this
                                                        // key.
                                                        resultInfoMap.put((String) key, resultInfo);
                                                    }
                                                }
                                            }
                                        }
                                        // Stored non-severe messages are shown only alongside a
                                        // severe one. They go after the severe entries, and the
                                        // map is emptied so they do not appear in a later dialog.
                                        if (errors.size() > 0) {
                                            if (resultInfoMap != null && resultInfoMap.size() > 0) {
                                                Set<String> keys = resultInfoMap.keySet();
                                                for (String str : keys) {
                                                    errors.add(resultInfoMap.get(str));
                                                }
                                                resultInfoMap.clear();
                                            }
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                // A null or empty dealer list leaves the current
                                                // dealer rows in place.
                                                if (((CodeAndDealerInfo) response.e()).getDealerInfo() != null && ((CodeAndDealerInfo) response.e()).getDealerInfo().size() > 0) {
                                                    dealerAdapter.setNewData(((CodeAndDealerInfo) response.e()).getDealerInfo());
                                                }
                                                // On severe errors, a CodeNum event with interrupt
                                                // set is posted first. The next poll is then
                                                // scheduled only when the dialog button is pressed,
                                                // so checks do not run while the dialog is open.
                                                if (errors.size() > 0) {
                                                    CodeNum num = new CodeNum();
                                                    num.setInterrupt(true);
                                                    EventBus.getDefault().post(num);

                                                    DialogUtils.showQuickAdapterDialogWithCallback(DiaoOutWarehouseHaveQrCodeNewNewActivity.this, "扫码失败", "你刚扫的码有以下较严重错误，请解决问题后再继续扫码：", new BaseQuickAdapter(R.layout.item_textview2_vertical, errors) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, Object item) {
                                                            ResultInfo headInfo = (ResultInfo) item;
                                                            // Numbers entries from 1, so the first error reads
                                                            // "1." followed by its text.
                                                            helper.setText(R.id.tv, getData().indexOf(headInfo) + 1 + "." + headInfo.getError());
                                                            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                                                            // Rows without product codes hide their nested list.
                                                            if (headInfo.getProduct() != null && headInfo.getProduct().size() > 0) {
                                                                recyclerView.setLayoutManager(new MyLinearLayoutManager(DiaoOutWarehouseHaveQrCodeNewNewActivity.this));
                                                                recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                                                                BaseQuickAdapter quickAdapter = new BaseQuickAdapter(R.layout.item_textview, headInfo.getProduct()) {
                                                                    @Override
                                                                    protected void convert(BaseViewHolder helper, Object item) {
                                                                        String code = (String) item;
                                                                        helper.setText(R.id.tv_barCode, code);
                                                                    }
                                                                };
                                                                recyclerView.setAdapter(quickAdapter);
                                                            } else {
                                                                recyclerView.setVisibility(View.GONE);
                                                            }
                                                        }
                                                    }, new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            handler.postDelayed(checkRunnable, 6 * 1000);
                                                        }
                                                    });
                                                } else {
                                                    // No severe errors, so the next poll runs 6000 ms
                                                    // after this reply.
                                                    handler.postDelayed(checkRunnable, 6 * 1000);
                                                }
                                            }
                                        });
                                    }
                                } else {//服务器异常
                                    // Reached when d() is false or e() is null. This path shows a
                                    // dialog and does not repost checkRunnable, so polling stops
                                    // here.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                // f() is shown as the message. An empty one is
                                                // replaced with 未知错误 (unknown error).
                                                String errorMsg = (String) response.f();
                                                if (TextUtils.isEmpty(errorMsg)) {
                                                    errorMsg = "未知错误";
                                                }

                                                refreshScheduled = false;
                                                CodeNum num = new CodeNum();
                                                num.setInterrupt(true);
                                                EventBus.getDefault().post(num);
                                                DialogUtils.showOptionDialog(DiaoOutWarehouseHaveQrCodeNewNewActivity.this, "未知错误", errorMsg, "确定", true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // An exception in the request or in parsing ends polling without a
                                // repost. The flag is cleared here as on the other stop paths.
                                refreshScheduled = false;
                            }
                        }
                    });
                } else {
                    // Nothing is left to check, so polling stops and any queued run is removed.
                    handler.removeCallbacks(checkRunnable);
                    refreshScheduled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}

/*
 * Runs one scan-to-ship outbound bill for five bill types, picked by the "outWarehouseType" extra
 * (200, 240, 270, 600, 800), and keeps it in step with a local greenDAO copy. Scanned or typed
 * codes arrive as CodeInfoBean events and go into waitCodes. Six seconds later checkRunnable sends
 * them to the checkCodes endpoint on the thread pool. saveScanResults then moves each answered
 * code either to errorCodes or into a per-product group in codeDealers, and writes it to the
 * CodeInfo table. A Documentdetails record keyed by the bill code mirrors the target, salesman,
 * remark and version, and is rewritten after almost every change so that loadDocumentData can
 * rebuild an unsaved bill. In "modify" mode, initData either restores that local copy or fetches
 * the server order and lets applyOrderInfo choose between them by version. Save and submit send
 * every code of the three lists, in the same "codesindex" form, through submitOutWarehouse.
 */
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

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.i;
import com.zalrobex.langjiu.adapter.ErrorCodeAndProductAdapter;
import com.zalrobex.langjiu.adapter.QuerySealDepositChildDetailAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.todolist.ToDoListProductAdapter;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.BroadcastReceiver;
import android.device.ScanManager;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    /**
     * Set by onItemChildFocus to the piece-count field that was last tapped in the no-code
     * distribution list; scanInput holds the bottle-count field in the same way.
     */
    ExtendedEditText etInput;
    ExtendedEditText scanInput;

    /**
     * The in-memory bill. createDocument makes it, applyOrderInfo or loadDocumentData replaces it,
     * and its bill code is the key for every CodeInfo and Documentdetails lookup in this class.
     */
    Documentdetails documentDetails;
    ScanListener scanListener;

    /**
     * Three-column grid of ErrorProduct items. Its data is set from the dealer info the server
     * returns, and tapping an item shows that item's error text in a dialog.
     */
    @BindView(R.id.rv_target_error)
    RecyclerView rv_target_error;

    /**
     * Codes scanned but not yet answered by checkRunnable (status 0). Their rows can be deleted
     * until a poll moves them away.
     */
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;

    /**
     * Codes the check rejected (status 2), shown in red. The clear button removes them through
     * initFilter.
     */
    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;

    /**
     * Accepted codes grouped per product code, one CodeAndDealerInfo card each, drawn by
     * ErrorCodeAndProductAdapter.
     */
    @BindView(R.id.rv_scan_send)
    RecyclerView rv_scan_send;

    /**
     * Hardware scan area. onScannerInit swaps it with rl_camera, and the no-code distribution mode
     * hides it.
     */
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;

    /**
     * rlSend, rlError and rlWait wrap the three lists. After every list change, each one is hidden
     * when its list is empty and shown otherwise.
     */
    @BindView(R.id.rl_send)
    LinearLayout rlSend;

    @BindView(R.id.rl_error)
    LinearLayout rlError;

    @BindView(R.id.rl_wait)
    LinearLayout rlWait;

    /**
     * Receives the "pieces (bottles)" total that updateCodeCount computes from the grouped codes
     * only.
     */
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;

    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;

    @BindView(R.id.tv_scan_delete)
    TextView tv_scan_delete;

    /**
     * Together with ct_del_ecode and mHintNotes, toggled by updateHintVisibility: the hint notes
     * show only while all three lists are empty.
     */
    @BindView(R.id.scode_info)
    TextView scode_info;

    /**
     * Adapter over codeDealers, built in initViews. It is refreshed after merges, and groups left
     * without codes are removed through it.
     */
    private BaseQuickAdapter sendAdapter;
    /**
     * waitAdapter and errorAdapter are built directly on the waitCodes and errorCodes lists. The
     * code edits those lists in place and then notifies the adapters.
     */
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter errorAdapter;
    /**
     * Drives the rv_target_error grid. Its initial data is errorProducts, and setNewData swaps in
     * dealer info from the server or an empty list when the target changes.
     */
    private BaseQuickAdapter dealerAdapter;

    /**
     * The four lists are created once and mutated in place by every handler, so the adapters built
     * on them in initViews keep seeing the current content.
     */
    private List<ErrorProduct> errorProducts = new ArrayList<>();
    private List<CodeInfo> errorCodes = new ArrayList<>();
    /**
     * Touched from the UI thread, and read on pool threads by checkRunnable and saveScanResults.
     * Each poll works from a copy so that a code added meanwhile simply waits for the next poll.
     */
    private List<CodeInfo> waitCodes = new ArrayList<>();
    /**
     * One entry per product code. Each entry holds its codes, its box and bottle counts, its box
     * size and a map of error products keyed by tubiaokey.
     */
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();

    private String orderNo = "";
    /**
     * One NoCodeBean per product in no-code distribution mode. It starts at the product's
     * waitCount and is updated by the adapter's quantity listener whenever the user edits a bottle
     * count.
     */
    private List<NoCodeBean> noCodeBeans = new ArrayList<>();
    private MaterialDialog confirmDialog;

    private boolean finished = false;
    /**
     * Server order version remembered after a load. On the first local change it is written to the
     * document as ordersVersion + 1 and then reset to -1, so one editing session raises the
     * version only once: server version 5 becomes 6 on the first edit and stays 6.
     */
    private int ordersVersion = -1;
    /**
     * Upper bound on error, waiting and grouped codes taken together. initData reads it from the
     * "max_scan_count" preference, default 100, and addCodeToList refuses scans once the total
     * reaches it.
     */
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

    /**
     * Tapping it opens sealDepositPopup for bill type 800. The layout itself is made visible only
     * in that branch of initViews.
     */
    @BindView(R.id.seal_deposit_select_layout)
    CustumBgLayout mSealDepositLayout;
    @BindView(R.id.seal_deposit_child_bill_rv)
    RecyclerView mSealDepositMoreRv;
    @BindView(R.id.seal_deposit_select_bill_layout)
    CustumBgLayout mSealDepositSelectBillLayout;
    @BindView(R.id.seal_deposit_select_bill_target_name_tv)
    TextView mSealDepositSelectBillNameTv;
    /**
     * Hidden in initViews. Tapping it requires a targetBean first and then opens
     * SelectTargetActivity with storeId and the target's type.
     */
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
    /**
     * The OPERATION_TYPE extra. "modify" means an existing bill is reopened, so no new local
     * document is created and initData loads one; any other value starts a fresh bill.
     */
    private String billNum;
    /**
     * Type-800 chooser built in initViews from a one-item list. Its selection goes to
     * onTargetTypeSelected.
     */
    private DropDownPopup2 sealDepositPopup;

    private Context context;

    private ToDoListBean toDoListBean;
    private String buyerOrgName;
    private String buyerOrgId;
    private String oaOrderNum;

    private String targetType;
    /**
     * Receiving unit id. 0 means none chosen, and in that case checkRunnable and
     * submitOutWarehouse send destId as null.
     */
    private int storeId;
    /**
     * Value of the "outWarehouseType" extra. It chooses the title, the document bill-type string
     * in createDocument and applyOrderInfo, and the follow-up loads after fetching an order.
     */
    private int billType;

    /**
     * Receiving unit picked by the user or restored from a document. A submit is refused while it
     * is null and the target chooser is visible.
     */
    private TargetBean targetBean;
    /**
     * Passed to SelectTargetActivity as "outType". Set for types 200 (3), 240 (7) and 600 (6)
     * only.
     */
    private int outType;
    /**
     * Set only for bill type 800, to "810" or "820". checkRunnable sends it as is, and
     * outInventoryType falls back to a per-type value while it is empty.
     */
    private String inventoryType;

    boolean checking = false;
    /**
     * Only read in onBackPressed, where the unsaved-changes dialog needs checking to be true and
     * this to be false.
     */
    boolean hasChanged = false;
    /**
     * Index of the newest code. addCodeToList gives the next scan pendingCount + 1, and
     * updateCodeCount recomputes it as the highest index over all three lists: with indexes 1, 2
     * and 4 present, it becomes 4 and the next scan gets 5.
     */
    int pendingCount = 0;
    /**
     * True while a checkRunnable post is pending or its request is in flight. It keeps
     * addCodeToList and onNetworkConnected from queuing a second poll.
     */
    boolean refreshScheduled = false;
    String billCode = null;
    /**
     * Non-severe check messages carried across polls, keyed by message text. The pool thread
     * writes it and onResume reads it, both inside synchronized blocks on the map.
     */
    Map<String, ResultInfo> resultInfoMap = new HashMap<>();

    // Check codes against the server.
    Handler handler = new Handler();
    /**
     * Polls from the main-thread handler. Each run joins waitCodes into "code" + "s" + index items
     * separated by commas, hands the network call to ThreadPoolManager, merges the answer through
     * saveScanResults, and re-posts itself six seconds later unless an error dialog or an
     * exception stops the cycle.
     */
    Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing()) {
                    return;
                }
                // With nothing waiting, the poll ends and refreshScheduled is cleared, so the next
                // added code starts a new cycle.
                if (waitCodes.size() > 0) {
                    String destId = null;
                    // A storeId of 0 means no receiving unit, so destId stays null rather than
                    // "0".
                    if (storeId != 0) {
                        destId = storeId + "";
                    }
                    // Two waiting codes A with index 1 and B with index 2 give "As1,Bs2," here;
                    // the trim below removes the trailing comma, leaving "As1,Bs2".
                    StringBuilder sb = new StringBuilder();
                    for (CodeInfo codeInfo : waitCodes) {
                        sb.append(codeInfo.getCode());
                        sb.append("s" + codeInfo.getCodeIndex());
                        sb.append(",");
                    }
                    String codes = sb.toString();
                    // The list was checked non-empty, so the string ends with a comma and dropping
                    // the last character always leaves the joined codes.
                    if (!TextUtils.isEmpty(codes) && codes.length() > 0) {
                        codes = codes.substring(0, codes.length() - 1);
                    }
                    String finalDestId = destId;
                    String finalCodes = codes;
                    // The request and the database writes run on a pool thread. Every view change
                    // afterwards goes back through runOnUiThread.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Sends destId, the joined codes, inventoryType, the bill code as
                                // soloCode (empty without a document) and oaOrderNum, and expects
                                // a CodeAndDealerInfo body with a String error type.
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
                                // The else branch below covers both a failed response and one with
                                // no body, and shows the response's message text.
                                if (response.d() && response.e() != null) {
                                    List<CodeInfo> codeInfos = ((CodeAndDealerInfo) response.e()).getCodesInfo();
                                    // Only a non-empty codesInfo leads to the merge and the next
                                    // poll.
                                    if (codeInfos != null && codeInfos.size() > 0) {
                                        // saveScanResults gets a copy of waitCodes taken now.
                                        // Codes scanned while the merge runs are not in the copy,
                                        // so they stay waiting for the next poll.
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
                                        if (UserInfoStore.hasDsPermission()) {
                                            errors.clear();
                                        }
                                        if (UserInfoStore.hasZyBakPermission()) {
                                            errors.clear();
                                        }
                                        // Shares the lock with onResume, which reads and clears
                                        // the same map when the screen returns.
                                        synchronized (resultInfoMap) {
                                        String resultInfoStr = ((CodeAndDealerInfo) response.e()).getResultInfo();
                                        if (!TextUtils.isEmpty(resultInfoStr)) {
                                            // resultInfo is a JSON object whose keys are message
                                            // texts and whose values are code lists. Gson parses
                                            // it into a plain Map, where JSON arrays become
                                            // ArrayList, which is why the instanceof checks below
                                            // test for ArrayList.
                                            Map map = new Gson().fromJson(resultInfoStr, Map.class);
                                            Set keys = map.keySet();
                                            Iterator iterator = keys.iterator();
                                            while (iterator.hasNext()) {
                                                Object key = iterator.next();
                                                // Keys containing any of three marker words count as
                                                // severe and go straight into errors. Every other
                                                // key is merged into resultInfoMap so it survives
                                                // until a severe error or onResume shows it.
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
                                                    // If the key already holds codes, duplicates are
                                                    // dropped from the stored list and the new ones
                                                    // appended. Stored [A, B] plus new [B, C]: B is
                                                    // removed, giving [A], and appending gives [A, B,
                                                    // C].
                                                    ResultInfo info = resultInfoMap.get((String) key);
                                                    if (info != null && info.getProduct() != null && info.getProduct().size() > 0 && resultInfo.getProduct() != null) {
                                                        List<String> list = info.getProduct();
                                                        List<String> mList = resultInfo.getProduct();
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
                                                        resultInfoMap.put((String) key, resultInfo);
                                                    }
                                                }
                                            }
                                        }
                                        // When a severe error is present, the pending non-severe
                                        // messages join the same list and the map is emptied, so
                                        // one dialog shows everything and onResume has nothing
                                        // left to repeat.
                                        if (errors.size() > 0) {
                                            if (resultInfoMap != null && resultInfoMap.size() > 0) {
                                                Set<String> keys = resultInfoMap.keySet();
                                                for (String str : keys) {
                                                    errors.add(resultInfoMap.get(str));
                                                }
                                                resultInfoMap.clear();
                                            }
                                        }
                                        }
                                        // Runs after saveScanResults has queued its own UI
                                        // updates, so the lists have already moved when this
                                        // dialog or reschedule happens.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                // Dealer info replaces the grid's data only when the
                                                // server sends a non-empty list; an empty list
                                                // leaves the current grid.
                                                if (((CodeAndDealerInfo) response.e()).getDealerInfo() != null && ((CodeAndDealerInfo) response.e()).getDealerInfo().size() > 0) {
                                                    dealerAdapter.setNewData(((CodeAndDealerInfo) response.e()).getDealerInfo());
                                                }
                                                // On a severe error, an interrupting CodeNum is
                                                // posted and the dialog lists the errors. The next
                                                // poll waits until the dialog's button is pressed,
                                                // and refreshScheduled stays true meanwhile, so new
                                                // scans do not start a second poll.
                                                if (errors.size() > 0) {
                                                    CodeNum num = new CodeNum();
                                                    num.setInterrupt(true);
                                                    EventBus.getDefault().post(num);

                                                    DialogUtils.showQuickAdapterDialogWithCallback(DiaoOutWarehouseHaveQrCodeNewNewActivity.this, "扫码失败", "你刚扫的码有以下较严重错误，请解决问题后再继续扫码：", new BaseQuickAdapter(R.layout.item_textview2_vertical, errors) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, Object item) {
                                                            ResultInfo headInfo = (ResultInfo) item;
                                                            helper.setText(R.id.tv, getData().indexOf(headInfo) + 1 + "." + headInfo.getError());
                                                            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                                                            if (headInfo.getProduct() != null && headInfo.getProduct().size() > 0) {
                                                                recyclerView.setVisibility(View.VISIBLE);
                                                                recyclerView.setLayoutManager(new MyLinearLayoutManager(DiaoOutWarehouseHaveQrCodeNewNewActivity.this));
                                                                // The tag marks a recycled RecyclerView that already
                                                                // has its SpaceItemDecoration, so rebinding the row
                                                                // does not stack another decoration.
                                                                if (recyclerView.getTag(R.id.recyclerView) == null) {
                                                                    recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                                                                    recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                                                                }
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
                                                            // Polling resumes six seconds after the user
                                                            // acknowledges the error dialog.
                                                            handler.postDelayed(checkRunnable, 6 * 1000);
                                                        }
                                                    });
                                                } else {
                                                    // Without severe errors, the next poll is queued
                                                    // right away for six seconds later.
                                                    handler.postDelayed(checkRunnable, 6 * 1000);
                                                }
                                            }
                                        });
                                    }
                                } else {//服务器异常
                                    // Failure branch. Clearing refreshScheduled lets the next scan
                                    // or a network reconnect start polling again, since nothing is
                                    // re-posted here.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                // An empty message falls back to a fixed text, so
                                                // the dialog always has content.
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
                                // Any exception in the request or merge also ends the cycle and
                                // clears the flag, leaving waitCodes untouched for a later poll.
                                e.printStackTrace();
                                refreshScheduled = false;
                            }
                        }
                    });
                } else {
                    // Also cancels any stray post, so at most one poll can be queued after this.
                    handler.removeCallbacks(checkRunnable);
                    refreshScheduled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    int count = 0;

    /**
     * Detached whenever the remark is filled in from loaded data, so that loading text does not
     * mark the bill as changed. Reattached right after.
     */
    RemarkTextWatcher remarkWatcher;

    @Override
    protected void initViews() {
        // context is needed later by showProgressDialog, so dialogs can only be shown after this
        // method has run.
        context = this;
        // Clears greenDAO's cached entities so the queries below load fresh objects rather than
        // ones left in the session by an earlier screen.
        DaoManager.getInstance().getDaoSession().clear();
        // Caps the remark at 125 characters through the project's MaxLengthInputFilter.
        etRemark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        btnSave.setVisibility(View.VISIBLE);

        cbChooseUser.setVisibility(View.GONE);
        etRemark.setVisibility(View.VISIBLE);
        remarkWatcher = new RemarkTextWatcher();
        etRemark.addTextChangedListener(remarkWatcher);
        // A missing extra gives -1, which matches no case below, so the screen keeps its default
        // title and creates no document.
        billType = getIntent().getIntExtra("outWarehouseType", -1);
        billNum = getIntent().getStringExtra("OPERATION_TYPE");
        orderNo = getIntent().getStringExtra("DOCUMENT_NUMBER");

        // Opens the scan head before the per-type setup. On devices without one, openScanner only
        // logs.
        openScanner();
        // For a new bill, each type builds a local document whose code is a type prefix plus the
        // current milliseconds, e.g. "dho_<millis>" for type 200, together with its bill-type
        // string, status "0" and version 0.
        switch (billType) {
            case 200://调货出库
                initTitleBar("调货出库");
                outType = 3;
                if (!"modify".equals(billNum)) {
                    // The document is only built in memory here; it is first written when a scan,
                    // remark edit or target pick stores it.
                    createDocument("dho_" + System.currentTimeMillis(),
                            "5",
                            String.valueOf(0),
                            0);
                }
                break;
            case 240://平台分销出库
                initTitleBar("平台分销出库");
                outType = 7;
                cbChooseTarget.setVisibility(View.VISIBLE);
                cbChooseUser.setVisibility(View.GONE);
                etRemark.setVisibility(View.VISIBLE);
                if (!"modify".equals(billNum)) {
                    createDocument("fxo_" + System.currentTimeMillis(),
                            "8",
                            String.valueOf(0),
                            0);
                }
                break;
            case 600://其他出库
                // Users whose org type is "43" get a title from a string resource instead of the
                // literal one.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar(R.string.recipients_out_warehouse);
                } else {
                    initTitleBar("其他出库");
                }
                outType = 6;
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                etRemark.setVisibility(View.VISIBLE);
                if (!"modify".equals(billNum)) {
                    createDocument("other_" + System.currentTimeMillis(),
                            "10",
                            String.valueOf(0),
                            0);
                }
                break;
            case 270://运营分销出库
                initTitleBar("运营分销出库");
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                mBillDetailLayout.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);

                if (!"modify".equals(billNum)) {
                    createDocument("fyo_" + System.currentTimeMillis(),
                            "11",
                            String.valueOf(0),
                            0);
                }
                String toDoListStr = getIntent().getStringExtra("todolist_data");
                ToDoListBean bean = JSON.parseObject(toDoListStr,
                        new TypeReference<ToDoListBean>() {
                        });
                if (bean != null) {
                    EventBus.getDefault().post(new ToDoRequest(bean, 270));
                }
                break;
            case 800://老酒封存收藏
                initTitleBar("老酒封存收藏");
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                mSealDepositLayout.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
                List<String> sealDepositTxtList = new ArrayList<>();
                sealDepositTxtList.add("老酒封存收藏");

                // Type 800 starts as "810" with its child details shown, the same state
                // onTargetTypeSelected(0) sets.
                inventoryType = "810";
                mSealDepositTargetNameTv.setText("老酒封存收藏");
                mSealDepositChildlayout.setVisibility(View.VISIBLE);
                // The popup lists one entry, so a selection from it arrives as index 0.
                sealDepositPopup = new DropDownPopup2(DiaoOutWarehouseHaveQrCodeNewNewActivity.this, sealDepositTxtList);
                sealDepositPopup.setOnItemSelectedListener(index -> onTargetTypeSelected(index));
                if (!"modify".equals(billNum)) {
                    createDocument("zklo_" + System.currentTimeMillis(),
                            "12",
                            String.valueOf(0),
                            0);

                }
                break;

        }
        // The three sections start hidden while their lists are empty; the same visibility block
        // is repeated after each list change.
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

        updateHintVisibility();


        // Three columns. Each cell shows an ErrorProduct's tubiaokey underlined.
        rv_target_error.setLayoutManager(new GridLayoutManager(this, 3));
        // Built over errorProducts. Later calls to setNewData swap its data for dealer info from
        // the server, or for an empty list when the receiving unit changes.
        dealerAdapter = new BaseQuickAdapter<ErrorProduct, BaseViewHolder>(R.layout.item_img_textview, errorProducts) {

            @Override
            protected void convert(BaseViewHolder holder, ErrorProduct item) {
                int paddingValue = getResources().getDimensionPixelSize(R.dimen.dp10);
                LinearLayout ll_root = holder.getView(R.id.ll_root);
                ll_root.setPadding(0, paddingValue, 0, 0);
                TextView tv_barCode = holder.getView(R.id.tv_barCode);
                tv_barCode.setText(item.getTubiaokey());
                // The underline flag marks the tubiaokey as tappable, and the click opens a dialog
                // with that key as title and its errorinfo as message.
                tv_barCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_barCode.getPaint().setAntiAlias(true);
                tv_barCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showOptionDialog(mContext, item.getTubiaokey(), item.getErrorinfo(), "确定", true);
                    }
                });
            }
        };
        rv_target_error.setAdapter(dealerAdapter);


        rv_scan_error.setLayoutManager(new MyLinearLayoutManager(this));
        rv_scan_error.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        // Same row layout as the wait list, but both texts are red so rejected codes stand out.
        errorAdapter = new BaseQuickAdapter<CodeInfo, BaseViewHolder>(R.layout.item_code_new, errorCodes) {
            @Override
            protected void convert(BaseViewHolder holder, CodeInfo item) {
                if (item != null) {
                    TextView tv_code_num = holder.getView(R.id.tv_code_num);
                    TextView tv_code = holder.getView(R.id.tv_code);
                    tv_code_num.setTextColor(getResources().getColor(R.color.red));
                    tv_code.setTextColor(getResources().getColor(R.color.red));
                    // A row reads "index type：" then the code, e.g. index 3 of a bottle code gives
                    // "3 瓶码：" beside the code.
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    holder.addOnClickListener(R.id.tv_delete);
                    // On devices whose manufacturer string contains "UBX", the code text gets
                    // extra vertical padding from dp11.
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int paddingValue = getResources().getDimensionPixelSize(R.dimen.dp11);
                        holder.getView(R.id.tv_code).setPadding(0, paddingValue, 0, paddingValue);
                    }
                }
            }
        };
        rv_scan_error.setAdapter(errorAdapter);
        // The delete button of an error row goes through onErrorItemChildClick, which asks for
        // confirmation first.
        errorAdapter.setOnItemChildClickListener((adapter, view, position) -> onErrorItemChildClick(adapter, view, position));


        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        rv_scan_wait.setLayoutManager(manager);
        rv_scan_wait.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        // Rows show a waiting code's index, type and code; deleting one goes through
        // onWaitItemChildClick.
        waitAdapter = new BaseQuickAdapter<CodeInfo, BaseViewHolder>(R.layout.item_code_new, waitCodes) {
            @Override
            protected void convert(BaseViewHolder holder, CodeInfo item) {
                if (item != null) {
                    TextView tv_code_num = holder.getView(R.id.tv_code_num);
                    TextView tv_code = holder.getView(R.id.tv_code);
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    holder.addOnClickListener(R.id.tv_delete);
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int paddingValue = getResources().getDimensionPixelSize(R.dimen.dp11);
                        holder.getView(R.id.tv_code).setPadding(0, paddingValue, 0, paddingValue);
                    }
                }

            }
        };
        rv_scan_wait.setAdapter(waitAdapter);
        waitAdapter.setOnItemChildClickListener((adapter, view, position) -> onWaitItemChildClick(adapter, view, position));


        rv_scan_send.setLayoutManager(new MyLinearLayoutManager(this));
        rv_scan_send.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.white), getResources().getDimensionPixelSize(R.dimen.dp12)));
        // Draws each CodeAndDealerInfo group from codeDealers; saveScanResults, initFilter and
        // deleteCodeInList change it.
        sendAdapter = new ErrorCodeAndProductAdapter(codeDealers);
        rv_scan_send.setAdapter(sendAdapter);

        initScanner();

    }

    private void onTargetTypeSelected(int index) {
        // Index 0 selects "810" and shows the child-bill details; index 1 selects "820", hides
        // every child view and clears oaOrderNum so the checks and the submit send an empty
        // application number.
        switch (index) {
            case 0:
                inventoryType = "810";
                mSealDepositTargetNameTv.setText("老酒封存收藏");
                mSealDepositChildlayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                inventoryType = "820";
                mSealDepositTargetNameTv.setText("老酒移库");
                mSealDepositChildlayout.setVisibility(View.GONE);
                mSealDepositSimpleLayout.setVisibility(View.GONE);
                mSealDepositMoreRv.setVisibility(View.GONE);
                mSealDepositCheckMoreBtn.setVisibility(View.GONE);
                mSealDepositSelectBillNameTv.setText("");
                oaOrderNum = "";
                break;
        }
    }

    private void onErrorItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete button is handled. The edit dialog shows the code, and confirming
        // removes the row.
        CodeInfo item = (CodeInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                if (item == null) {
                    return;
                }
                // The position and item are captured when the dialog opens; removeErrorCode uses
                // that position.
                DialogUtils.showEditDialog(this, false,
                        "删除条码",
                        "删除",
                        item.getCode(),
                        (dialog, input) -> removeErrorCode(adapter, position, item, dialog, input)
                );
                break;
        }
    }

    /**
     * Removes the row at the captured position if one is still there, then posts the CodeInfo to
     * deleteCodeInList, which deletes the stored row and refreshes counts. The dialog input is not
     * read.
     */
    private static void removeErrorCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        // Unlike the wait list, nothing moves error rows while the dialog is open except another
        // delete.
        if (adapter.getItem(position) != null) {
            adapter.remove(position);
            EventBus.getDefault().post(item);
        }
    }

    private void onWaitItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CodeInfo item = (CodeInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                if (item == null) {
                    return;
                }
                DialogUtils.showEditDialog(this, false,
                        "删除条码",
                        "删除",
                        item.getCode(),
                        (dialog, input) -> removeWaitCode(adapter, position, item, dialog, input)
                );
                break;
        }
    }

    /**
     * Like removeErrorCode for the wait list, but the row is looked up by item, because a poll
     * can move codes out of the list while the dialog is open.
     */
    private static void removeWaitCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        // When a poll has already moved the code, indexOf returns -1, nothing is posted, and the
        // database row keeps whatever status the poll gave it.
        int index = adapter.getData().indexOf(item);
        if (index != -1) {
            adapter.remove(index);
            EventBus.getDefault().post(item);
        }
    }

    /**
     * Builds the in-memory document only. Owner and seller code come from the "username"
     * preference, seller name from the stored user info, and the out date is the current time.
     */
    private void createDocument(String billId, String billType, String status, int version) {
        // Replaces any existing documentDetails, so later writes go to the row for the new bill
        // code.
        documentDetails = new Documentdetails();
        documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
        documentDetails.setBillCode(billId);
        documentDetails.setBillType(billType);
        documentDetails.setBillStatus(status);
        documentDetails.setBillVersion(version);
        documentDetails.setSellerOrgName(UserInfoStore.loadUserInfo().getName());
        documentDetails.setSellerCode(SPUtils.getInstance().getString("username"));
        documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
        // isCode 1 marks the bill as a coded one; applyOrderInfo sets the same value on a reused
        // document.
        documentDetails.setIsCode(1);
    }

    private void updateHintVisibility() {
        // The null check allows calls before views are bound. All three lists must be empty for
        // the hint notes to show.
        if (scode_info != null) {
            if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeDealers.size() == 0) {
                scode_info.setVisibility(View.GONE);
                ct_del_ecode.setVisibility(View.GONE);
                mHintNotes.setVisibility(View.VISIBLE);
            } else {
                scode_info.setVisibility(View.VISIBLE);
                ct_del_ecode.setVisibility(View.VISIBLE);
                mHintNotes.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The warning appears only while unsaved changes exist. The first dialog callback only
        // dismisses; the second runs saveAndExit, which stores the local copy before leaving.
        if (checking && !hasChanged) {
            showBaseDlg("提示！",
                    "您还有未保存的操作，现在退出，本地缓存数据可能有丢失风险，请点击“保存”再退出。",
                    "暂不退出",
                    "继续退出")
                    .a((dialog, which) -> dismissDialog(dialog, which))
                    .b((dialog, which) -> saveAndExit(dialog, which))
                    .b()
                    .show();
        } else {
            // Without unsaved changes, back exits directly and nothing is written.
            super.onBackPressed();
        }
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Keeps the local copy before leaving. The product name becomes a JSON array with one
     * ProductBeanOrderList (product id and name) per group, or "" with no groups, and the row is
     * written only while checking is true.
     */
    private void saveAndExit(MaterialDialog dialog, DialogAction which) {
        if (documentDetails != null) {
            String productName = documentDetails.getProductName();
            DocumentdetailsDao dao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // Looks up the stored row by bill code so its id can be reused and the write lands on
            // the same record.
            Documentdetails insert = dao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            // Records the products of the grouped codes only; waiting and rejected codes are not
            // listed.
            if (codeDealers != null && codeDealers.size() > 0) {
                List<ProductBeanOrderList> list = new ArrayList<>();
                for (CodeAndDealerInfo codeInfo : codeDealers) {
                    ProductBeanOrderList productBeanOrderList = new ProductBeanOrderList();
                    productBeanOrderList.setProductId(codeInfo.getProductCode());
                    productBeanOrderList.setProductName(codeInfo.getProductName());
                    list.add(productBeanOrderList);
                }
                documentDetails.setProductName(JSON.toJSONString(list));
            } else {
                documentDetails.setProductName("");
            }
            if (insert != null) {
                documentDetails.setId(insert.getId());
            }
            // Writes only while changes are pending; otherwise the stored row keeps its earlier
            // product name.
            if (checking) {
                dao.c(documentDetails);
                if (documentDetails.getProductName() != null && !documentDetails.getProductName().equals(productName)) {
                    checking = true;
                }
            }
        }
        if (checking) {
            EventBus.getDefault().post(new ToDoRequest(4));
        }
        // Called directly so the base behaviour runs without the checking test of this class's
        // onBackPressed.
        super.onBackPressed();
    }


    @Override
    public void onScannerInit(boolean is) {
        // true hides the scan area and shows the camera entry; false does the reverse.
        if (is) {
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    ExtendedEditText codeEditText;

    boolean isBusy = false;

    boolean isDirty = false;

    String lastScanCode = null;

    private void updateCodeCount(boolean isShowOnView) {
        // Tallies box and bottle codes across all three lists. From the groups only, it also works
        // out pieces and bottles for tv_send_count, and ends by posting a CodeNum with the two
        // code counts.
        try {
            int boxCodeNum = 0;
            int barCodeNum = 0;
            int barCount = 0;
            int maxIndex = 0;
            double boxCount = 0;
            // Error and waiting codes count toward the code totals and the highest index, but not
            // toward pieces or bottles.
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
                // A failure in any group is caught here, so groups after it are not counted while
                // the code counts gathered so far are still posted.
                for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                    //折算件数
                    double packageNum = (codeAndDealerInfo.getBoxCount() * codeAndDealerInfo.getBoxNum() + codeAndDealerInfo.getBarCount()) / (double) codeAndDealerInfo.getBoxNum();
                    // Pieces = (boxes × box size + bottles) / box size, rounded to two decimals
                    // through NumberFormatUtils. A group with box size 6, 2 box codes and 3 bottle
                    // codes gives (12 + 3) / 6 = 2.5 pieces. The box size is the divisor.
                    boxCount += Double.valueOf(NumberFormatUtils.formatTwoDecimals(packageNum, true));
                    if (codeAndDealerInfo.getCodesInfo() != null) {
                        for (CodeInfo codeInfo : codeAndDealerInfo.getCodesInfo()) {
                            if (codeInfo.getCodeIndex() > pendingCount) {
                                pendingCount = codeInfo.getCodeIndex();
                            }
                            if ("箱码".equals(codeInfo.getCodeType())) {
                                boxCodeNum++;
                                // A box code adds its group's box size to the bottle total: the
                                // same group gives 2 × 6 + 3 = 15 bottles.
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
                e.printStackTrace();
            }
            // pendingCount becomes the highest index over all lists, or 0 when every list is
            // empty, whatever the loops above set.
            pendingCount = maxIndex;
            // addCodeToList passes false, so a new waiting code leaves the shipped total alone;
            // the grouped codes have not changed at that point.
            if (isShowOnView) {
                if (tv_send_count != null) {
                    tv_send_count.setText(NumberFormatUtils.formatTwoDecimals(boxCount, true) + "件 (" + barCount + "瓶)");
                }
            }
            // Carries the box-code and bottle-code counts as strings for other subscribers.
            EventBus.getDefault().post(new CodeNum(String.valueOf((boxCodeNum)), String.valueOf(barCodeNum)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchOrderData() {
        // Fetches the unsubmitted order for orderNo. The callback runs on the main thread, since
        // it updates views directly.
        k.b("https://m.example/precision/app/delivery/unSubmittedOrderDataNew").a("orderNo", orderNo).a(this).a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
            @Override
            public void onResponse(i<SalesOutDocumentInfo, String> response) {
                if (isFinishing()) {
                    return;
                }
                Log.v("test code ____:",response.b()+"");
                if (response.d()) {
                    SalesOutDocumentInfo bean = response.e();
                    applyOrderInfo(bean);
                    // Only types 270 and 800 need this second request; the other types have all
                    // they need in the order itself.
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
        // The bill is identified by its unique code when the order has one, and by its order
        // number otherwise.
        if (TextUtils.isEmpty(bean.getOrder().getUniqueCode())) {
            billNo = bean.getOrder().getNo();
        } else {
            billNo = bean.getOrder().getUniqueCode();
        }
        DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
        // Looks up a local document by its BillNo property. Finding one means this device has an
        // earlier copy of the order.
        Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillNo.a(billNo)).c();
        if (null != details) {//本地已有该单据缓存
            int billVersion = bean.getOrder().getOrdersVersion();
            // Local copy newer than the server: with server version 3 and local 4, the user is
            // told, the local data is reloaded and the server's codes are ignored. With equal or
            // higher server versions, the server data is applied below.
            if (bean.getOrder().getOrdersVersion() < details.getBillVersion()) {
                //服务端版本低于本地缓存，恢复本地数据
                DialogUtils.showOptionDialog(this, "缓存恢复", "系统检测到本设备中有尚未保存的操作，已为你自动恢复到最新版本，请确认信息是否正确并及时保存。", "确定", true);
                if (!TextUtils.isEmpty(details.getBuyerOrgId()) && bean.getOrder() != null
                        && bean.getOrder().getBuyerOrgId() != null
                        && details.getBuyerOrgId().equals(bean.getOrder().getBuyerOrgId())
                        && bean.getDealerInfo() != null && bean.getDealerInfo().size() > 0) {
                    dealerAdapter.setNewData(bean.getDealerInfo());
                }
                String billNoTemp = billNo;
                // loadDocumentData touches the database and then posts to the UI, so it runs on a
                // short-lived Timer thread after 1 ms rather than on the main thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadDocumentData(billNoTemp);
                    }
                }, 1);
                return;
            }
            // The server is at least as new, so the local record is reused under its id, its
            // status set to "1" and its version set to the server's.
            documentDetails = details;
            documentDetails.setBillStatus("1");
            documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
            documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
            documentDetails.setIsCode(1);
            // ordersVersion is remembered so that the first edit afterwards writes version + 1.
            documentDetails.setBillVersion(billVersion);
            ordersVersion = billVersion;
        } else {
            /*create document*/
            int version = 1;
            // A server version of 0 is treated as 1 so the first edit writes 2.
            if (bean.getOrder().getOrdersVersion() != 0) {
                version = bean.getOrder().getOrdersVersion();
            }
            ordersVersion = version;
            if (TextUtils.isEmpty(billNo)) {
                billNo = bean.getOrder().getNo();
            }
            // Bill-type strings per screen type: 200→"5", 600→"10", 240→"8", 270→"11", 800→"12".
            // Status "1" marks a bill that already exists on the server.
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
            // The target is filled only where the chooser is visible. buyerOrgId is parsed with
            // Integer.parseInt, so it must be numeric.
            if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE &&
                    bean.getOrder() != null && bean.getOrder().getBuyerOrgId() != null) {
                targetBean = new TargetBean();
                // A non-numeric buyerOrgId throws NumberFormatException, and nothing in this
                // method catches it.
                targetBean.setSTOREID(Integer.parseInt(bean.getOrder().getBuyerOrgId()));
                // Name shown is buyer code plus org name; a blank buyer code contributes "", e.g.
                // code "C1" and name "N" give "C1N".
                targetBean.setSTORENAME((StringUtils.isSpace(bean.getOrder().getBuyerCode()) ? "" : bean.getOrder().getBuyerCode()) + bean.getOrder().getBuyerOrgName());
                tvChooseTargetName.setText(targetBean.getSTORENAME());
                // Without a server org type, a buyer code starting with "TER" gives type "1" and
                // anything else gives "2".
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
            // A salesman from the server becomes a YeDaiBean tag on tvChooseUserName, which
            // submitOutWarehouse reads as ydId.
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
            // Setting text programmatically would fire afterTextChanged, so the watcher is
            // detached while the server remark is filled in.
            if (bean.getOrder() != null && !TextUtils.isEmpty(bean.getOrder().getRemark())) {
                /*显示服务端返回的备注信息*/
                if (remarkWatcher != null) {
                    // The remark is also copied to the document, since the detached watcher will
                    // not do it.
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
            // Server codes are grouped and written on a pool thread by groupAndSaveCodes.
            if (mCodeInfos != null && mCodeInfos.size() > 0) {
                groupAndSaveCodes(mCodeInfos);
            }
            // The new document is not written here; the first scan, remark edit or selection
            // stores it.
            return;
        }
        // From here on the local record is reused with server values: the same target, salesman,
        // remark and code handling as for a new document, followed by a write.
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
        // Clearing IsUpdata before the write records that the local copy now matches the server.
        documentDetails.setIsUpdata(false);
        documentdetailsDao.c(documentDetails);
    }

    @Override
    protected void initData() {
        // Only reopened bills load anything; a new bill starts empty with the document from
        // initViews.
        if ("modify".equals(billNum)) {
            // In offline mode the local document loads on a Timer background thread after 300 ms,
            // while the progress dialog shown below is up.
            if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {//判断是离线还是在线 0为离线
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadDocumentData(orderNo);
                    }
                }, 300);
                showProgressDialog();
            } else {//在线
                /*从服务器获取订单数据*/
                fetchOrderData();
            }
        }
        // Read on every initData call. The field is volatile, though addCodeToList reads it on the
        // main thread.
        codeLimit = SPUtils.getInstance().getInt("max_scan_count", 100);
    }

    DiaoOutWarehouseHaveQrCodeNewNewActivity.RemarkTextWatcher remarkTextWatcher;

    boolean saved = false;

    // Removes the error codes from the lists and from the local database.
    public void initFilter() {


        // Two parts: rejected codes are wiped from errorCodes and from the table (status "2" rows
        // for this bill), then accepted codes that carry error codes are taken out of their groups
        // and their rows deleted.
        CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();

        boolean change = false;
        // The error list is cleared only when errorAdapter exists, so nothing counts as changed
        // before the adapters are built.
        if (errorCodes != null && errorCodes.size() > 0) {
            if (errorAdapter != null) {
                errorCodes.clear();
                errorAdapter.notifyDataSetChanged();
                change = true;
            }

            // Deletes every stored status-"2" row of the bill in one call, including rows of error
            // codes not currently listed.
            List<CodeInfo> clist = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.CodeStatus.a("2")).b();
            if (clist != null && clist.size() > 0) {

                codeInfoDao.a(clist);
            }

        }


        // A grouped code that came back with error codes is removed from its group too, even
        // though the check accepted its product.
        if (codeDealers != null && codeDealers.size() > 0) {

            List<CodeInfo> deleteList = new ArrayList<>();

            for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                if (codesInfo != null && codesInfo.size() > 0) {

                    List<CodeInfo> list = new ArrayList<>();
                    list.addAll(codesInfo);
                    // Loops over a copy, because removeAll below changes codesInfo.
                    for (CodeInfo codeInfo : list) {
                        if (codeInfo.getErrorCode() != null && codeInfo.getErrorCode().size() > 0) {

                            CodeInfo cd = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                            if (cd != null) {
                                codeInfoDao.d(cd);
                            }

                            deleteList.add(codeInfo);
                        }
                    }
                    // deleteList is emptied after each group, so every group removes only its own
                    // codes.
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


        // With nothing removed, only a toast appears and the document and version are left as they
        // were.
        if (change == false) {
            ToastUtils.showShort("没有错误码待清除");
        } else {
            ToastUtils.showShort("清除成功");

            // If no stored row has the current top index, the count steps back by one. With
            // indexes 1–5 and code 5 removed, pendingCount goes to 4.
            CodeInfo last = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.CodeIndex.a(pendingCount)).c();
            if (last == null) {
                pendingCount--;
            }
            // A clear is a change that needs saving, so leaving the screen afterwards asks first.
            checking = true;
            if (documentDetails != null) {
                documentDetails.setIsUpdata(true);
            }

            try {
                // Walks a copy because sendAdapter.remove shrinks codeDealers. Every group left
                // with no codes is removed.
                List<CodeAndDealerInfo> list = new ArrayList<>();
                list.addAll(codeDealers);

                for (CodeAndDealerInfo codeAndDealerInfo : list) {
                    List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                    if (codesInfo != null && codesInfo.size() != 0) {
                        continue;
                    } else {
                        if (codeDealers.indexOf(codeAndDealerInfo) != -1) {
                            // Uses the group's current position in codeDealers, since earlier
                            // removals shift the positions.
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
            updateHintVisibility();


            // Recomputes pendingCount from the lists, replacing the single decrement above.
            updateCodeCount(true);

            if (documentDetails != null) {
                // First change after a load: the document gets ordersVersion + 1 and ordersVersion
                // goes to -1.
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

            // With no codes left at all, numbering starts again at 1 with the next scan.
            if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeDealers.size() == 0) {
                pendingCount = 0;
            }


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeInfo bean) {
        // Receives the CodeInfo posted by removeErrorCode or removeWaitCode after the row has
        // already left the adapter.
        checking = true;

        // Deleting the newest code frees its index; updateCodeCount below recomputes pendingCount
        // anyway.
        if (bean.getCodeIndex() == pendingCount) {
            pendingCount--;
        }


        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);

            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            // The stored row is found by bill code and code, not by index, so a repeated code maps
            // to one row.
            CodeInfo cd = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(bean.getCode())).c();
            if (cd != null) {
                codeInfoDao.d(cd);
            }

        }

        try {
            // Removes at most one empty group per event and stops there, since the loop iterates
            // codeDealers while removing from it.
            for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
                List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
                if (codesInfo != null && codesInfo.size() != 0) {
                    continue;
                } else {
                    if (codeDealers.indexOf(codeAndDealerInfo) != -1) {
                        sendAdapter.remove(codeDealers.indexOf(codeAndDealerInfo));
                        // The break matters: continuing the loop after sendAdapter.remove would
                        // iterate a list that has just been changed.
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
        updateHintVisibility();

        updateCodeCount(true);

        // Deleting is a change, so the document takes the version bump and is written again by
        // bill code.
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

        // Resets numbering once every list is empty, as initFilter does.
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeDealers.size() == 0) {
            pendingCount = 0;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean infoBean) {

        // Counts the grouped codes so that the limit applies to all three lists together.
        int sendCodeSize = 0;
        for (int m = 0; m < codeDealers.size(); m++) {
            CodeAndDealerInfo codeAndDealerInfo = codeDealers.get(m);
            sendCodeSize = sendCodeSize + codeAndDealerInfo.getCodesInfo().size();
        }
        // With a limit of 100 and 40 rejected, 10 waiting and 50 grouped, 100 ≥ 100, so the scan
        // is refused with a failure sound.
        if (errorCodes.size() + waitCodes.size() + sendCodeSize >= codeLimit) {
            playSound(false);
            ToastUtils.showShort("数码已达上限");
            return;
        }

        // A code already present in any of the three lists is refused. The checks stop at the
        // first list that has it.
        boolean isSameCode = false;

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


        // Without a document, an accepted code is dropped silently, since both its bill code and
        // its storage depend on documentDetails.
        if (!isSameCode && documentDetails != null) {
            documentDetails.setIsUpdata(true);
            pendingCount++;
            checking = true;
            final CodeInfo codeBean = new CodeInfo();
            codeBean.setBillCode(documentDetails.getBillCode());
            codeBean.setCode(infoBean.getCode());
            codeBean.setCodeType(infoBean.getCodeType());
            // Each new code gets the next index: with pendingCount 7, the new code becomes 8 with
            // status 0 (waiting).
            codeBean.setCodeIndex(pendingCount);
            codeBean.setCodeStatus(0);
            // After more than 60 waiting rows, the list is fixed at dp500 high and scrolls instead
            // of growing.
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


            // The first waiting code starts the six-second poll; later scans join the batch that
            // poll sends.
            if (!refreshScheduled) {
                handler.postDelayed(checkRunnable, 6000L);
                refreshScheduled = true;
            }

            // The success sound plays before the counters and storage are updated.
            playSound(true);

            // false skips the shipped-total text, which only changes when codes are grouped.
            updateCodeCount(false);


            ToastUtils.showShort("添加成功");

            // Stores the document before the code, bumping the version on the first change after a
            // load.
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

            // Reuses the id of an earlier row with the same bill code and code, so re-adding a
            // deleted-then-rescanned code keeps one row.
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            CodeInfo cd = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeBean.getCode())).c();
            if (cd != null) {

                codeBean.setId(cd.getId());

            }

            // The code is stored as waiting (status 0), so loadDocumentData can restore it to
            // waitCodes if the screen is left before a poll.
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
            updateHintVisibility();


        }

    }


    @OnClick({2131296452, 2131297364, 2131296408, 2131296409, 2131296428, 2131296429, 2131297263, 2131296377,
            2131296385, 2131297369, 2131297188, 2131296406, 2131296976, 2131297013, 2131297011, 2131296990})
    public void onViewClicked(View view) {
        // The @OnClick list above binds the taps; this switch tells them apart by R.id.
        switch (view.getId()) {
            case R.id.tv_change_camera:
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.btn_save:
                this.showSubmitConfirm(1L,"是否确定保存?");
                break;
            case R.id.btn_submit:  //提交
                // In no-code distribution mode (finished), submit only stops the scan head and
                // does not send the bill.
                if (finished) {
                    stopDecode();

                } else {
                    this.showSubmitConfirm(2L,"提交后单据不允许再修改，确认要继续提交吗?");


                }
                break;
            case R.id.cl_oval_max_input:  //手动输入
            case R.id.tv_input:
                // Manual entry goes through onManualCodeInput, which posts the same CodeInfoBean
                // event a scan would.
                DialogUtils.showEditDialog(this, true, "手动输入条形码", "保存", null, (dialog, input) -> onManualCodeInput(dialog, input));
                break;
            case R.id.cb_choose_target:
            case R.id.et_choose_target:
                // SelectTargetActivity answers through EventBus; getSelectTarget receives the
                // TargetBean.
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            case R.id.cb_choose_user:
                // The salesman chooser needs a receiving unit first, since its storeId and type
                // are passed on.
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
                // Confirming runs initFilter and the other callback only dismisses; either way the
                // clear cannot be undone.
                showBaseDlg("提示！", "将对错误码进行清除，清除后不可恢复，是否确认该操作！", "确定", "取消").a((dialog, which) -> {
                    onClearErrorCodesConfirm(dialog, which);
                }).b((dialog, which) -> {
                    dismissDialog(dialog, which);
                }).b().show();
                break;
            case R.id.cb_choose_bill_code_layout:
                // Type-270 bill chooser, given the current oaOrderNum and order type 270.
                Intent intent3 = new Intent(this, QueryOperationSellsBillOrderActivity.class);
                intent3.putExtra("oaOrderNum", oaOrderNum);
                intent3.putExtra("orderType", 270);
                startActivity(intent3);
                break;
            case R.id.scan_out_products_check_more_btn:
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
                // The popup opens under the seal-deposit layout; its choice goes to
                // onTargetTypeSelected.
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
                // Opens the seal-deposit bill list with the current oaOrderNum and order type 800.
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
        initFilter();
    }

    private static void onManualCodeInput(MaterialDialog dialog, CharSequence input) {
        // Empty input gets its own toast. Otherwise the first matching rule sets the code type.
        String inputCode = input.toString();
        if (!TextUtils.isEmpty(inputCode)) {
            // A valid short code is taken as a bottle code, and a 27-character code as a box code;
            // anything else is rejected as invalid.
            if (CodeValidator.isValidShortCodeWithoutUrl(inputCode)) {
                EventBus.getDefault().post(new CodeInfoBean("瓶码", inputCode));

            } else if (CodeValidator.isLength27Code(inputCode)) {
                // Posting through EventBus lets this static helper reach addCodeToList, which runs
                // its limit and duplicate checks as for a scan.
                EventBus.getDefault().post(new CodeInfoBean("箱码", inputCode));

            } else {
                ToastUtils.showShort("无效码");
            }
        } else {
            ToastUtils.showShort("请输入数码");
        }
    }

    int counter = 0;


    /**
     * saveOrSubmit is 1 for save and 2 for submit. A bill needs at least one code, and a submit
     * needs a receiving unit wherever the target chooser is shown. The request goes out only
     * after the user confirms message.
     */
    private void showSubmitConfirm(long saveOrSubmit, String message) {
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && codeDealers.size() == 0) {
            ToastUtils.showShort("请先添加数码");
            return;
        }
        if (saveOrSubmit != 1 && cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE
                && targetBean == null) {
            ToastUtils.showShort("请选择收货单位");
            return;
        }
        showBaseDlg("提示！", message, "确定", "取消")
                .a((dialog, which) -> submitOutWarehouse(saveOrSubmit))
                .b((dialog, which) -> dismissDialog(dialog, which))
                .b()
                .show();
    }

    /**
     * Sends every code of the three lists with the bill's target, salesman and remark. Code 1 is a
     * save or a finished outbound; code 3 carries the error products to list.
     */
    private void submitOutWarehouse(long saveOrSubmit) {
        // No further checks run while the bill is being sent.
        handler.removeCallbacks(checkRunnable);
        // Clearing the flag lets a later scan start polling again after this request.
        refreshScheduled = false;

        // The remark is sent only while its field is visible, URL-encoded as UTF-8, so "a b" goes
        // out as "a+b".
        String remark = "";
        if (etRemark != null && etRemark.getVisibility() == View.VISIBLE) {
            remark = etRemark.getText().toString();
            try {
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A storeId of 0 means no target, so destId goes out as null rather than "0".
        String destId = storeId == 0 ? null : storeId + "";
        // ydId comes from the salesman tag: a YeDaiBean when a salesman was picked or loaded, or a
        // TargetBean when the chosen target carried a salesman name; otherwise it stays null.
        String ydId = null;
        if (tvChooseUserName.getTag() instanceof YeDaiBean) {
            ydId = ((YeDaiBean) tvChooseUserName.getTag()).getUserId() + "";
        } else if (tvChooseUserName.getTag() instanceof TargetBean) {
            ydId = ((TargetBean) tvChooseUserName.getTag()).getUserId() + "";
        }

        k.b("https://m.shop.example/precision/app/delivery/submitHaveCodeOutStorage")
                .a("orderNo", orderNo)
                .a("saveOrSubmit", saveOrSubmit)
                .a("destId", destId)
                .a("inventoryType", outInventoryType())
                .a("codes", joinCodes())
                .a("ydId", ydId)
                .a("remark", remark)
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a("oaOrderNum", oaOrderNum)
                .a(this)
                .a(new ResponseCallback<OutWarehouseBean>(this, saveOrSubmit == 1 ? "正在保存数据..." : "正在提交出库...", false) {
                    @Override
                    public void onResponse(i<OutWarehouseBean, String> response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.d() && response.e() != null) {
                            // The server reports success with 1 and listed errors with 3; other
                            // values on this branch show nothing.
                            if (response.b() == 1) {
                                // The cached bill is marked saved (1) or submitted (2) and no
                                // longer counts as changed offline.
                                if (documentDetails != null) {
                                    documentDetails.setBillStatus(saveOrSubmit == 1 ? "1" : "2");
                                    documentDetails.setIsUpdata(false);
                                    DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                                    Documentdetails stored = documentdetailsDao.d()
                                            .a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                                            .c();
                                    if (stored != null) {
                                        documentDetails.setId(stored.getId());
                                    }
                                    documentdetailsDao.c(documentDetails);
                                }
                                checking = false;
                                EventBus.getDefault().post(new ToDoRequest(4));
                                // A save keeps the screen open and adopts the returned order id,
                                // so the next save targets that order. A submit shows the success
                                // dialog, which closes the screen.
                                if (saveOrSubmit == 1) {
                                    if (!TextUtils.isEmpty(response.e().getOrderid())) {
                                        orderNo = response.e().getOrderid();
                                    }
                                    ToastUtils.showLong("保存成功");
                                } else {
                                    showOutSuccessDialog(response.e());
                                }
                            } else if (response.b() == 3) {
                                // The error dialog receives saveOrSubmit, which chooses between
                                // the save and submit titles.
                                showOutErrorDialog(saveOrSubmit, response.f(), response.e());
                            }
                        } else {
                            // Failed requests show the response's message as a short toast; the
                            // lists and the document stay as they are.
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }


    /**
     * The bill type the submit names: 800 keeps the 810/820 chosen on screen; the other screen types
     * send their own, 200 as a transfer (230) and 600 as an other-out (610).
     */
    private String outInventoryType() {
        if (!TextUtils.isEmpty(inventoryType)) {
            return inventoryType;
        }
        // Reached only when inventoryType is empty, which is every type except 800.
        switch (billType) {
            case 200:
                return OrderTypeDetailEnum.DIAOHUO.getValue();
            case 600:
                return OrderTypeDetailEnum.OTHER_OUT.getValue();
            default:
                return String.valueOf(billType);
        }
    }


    /*------出库成功的弹窗显示------*/
    @SuppressLint("SetTextI18n")
    private void showOutSuccessDialog(OutWarehouseBean outWarehouseBean) {
        // Shows the returned order id, date and quantity. The target line is hidden when the
        // target is empty, and the delivery-mode and status rows are always hidden.
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);

        ((TextView) dlgView.findViewById(R.id.dlg_tv_order_id)).setText("出库单号：" + outWarehouseBean.getOrderid());
        ((TextView) dlgView.findViewById(R.id.dlg_tv_date)).setText("出库时间：" + outWarehouseBean.getDate());
        ((TextView) dlgView.findViewById(R.id.dlg_tv_goods_count)).setText("出库数量：" + outWarehouseBean.getGoodscount());

        TextView tvTarget = dlgView.findViewById(R.id.dlg_tv_target);
        // An empty target prints a bare label, but the line is hidden right after, so it is never
        // seen.
        tvTarget.setText("出库目标：" + (TextUtils.isEmpty(outWarehouseBean.getTarget()) ? "" : outWarehouseBean.getTarget()));
        if (TextUtils.isEmpty(outWarehouseBean.getTarget())) {
            tvTarget.setVisibility(View.GONE);
        }
        dlgView.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE); // 配送方式
        dlgView.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE); // 状态

        // Back and outside taps do not close the dialog; only its button does, and that finishes
        // the activity.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .b(false)
                .a(false)
                .a("出库成功！")
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(dlgView, false)
                .c("确定")
                .a((dialog1, which) -> onDialogConfirm(dialog1, which))
                .b();
        dialog.show();
    }

    /**
     * Finishing after a submit ends the screen once the bill has been sent.
     */
    private void onDialogConfirm(MaterialDialog dialog1, DialogAction which) {
        dialog1.dismiss();
        finish();
    }


    private void showOutErrorDialog(long errorType, String msg, OutWarehouseBean outWarehouseBean) {
        // 1 is a save; any other value is treated as a submit.
        String title = (errorType == 1L) ? "保存失败" : "出库失败";
        List<OutWarehouseBean.ErrorproductsInfo> products = outWarehouseBean.getErrorproducts();

        // 去掉原因相同的重复项
        for (int i = 0; i < products.size() - 1; i++) {
            // Deletes later products whose cause equals an earlier one, walking backwards so
            // removals do not skip items. Causes [X, Y, X, X] end as [X, Y]. Products with a null
            // cause are kept.
            for (int j = products.size() - 1; j > i; j--) {
                if (products.get(j).getCause() != null && products.get(j).getCause().equals(products.get(i).getCause())) {
                    products.remove(j);
                }
            }
        }

        // Each remaining cause becomes a red 15dp row with dp10/dp5 padding.
        DialogUtils.showAdapterDialog(this,
                title,
                R.color.main_color,
                "确认",
                new BaseQuickAdapter<OutWarehouseBean.ErrorproductsInfo, BaseViewHolder>(R.layout.item_textview_line, products) {
                    @Override
                    protected void convert(BaseViewHolder helper, OutWarehouseBean.ErrorproductsInfo item) {
                        bindErrorItem(helper, item);
                    }

                    protected void bindErrorItem(BaseViewHolder helper, OutWarehouseBean.ErrorproductsInfo item) {
                        TextView tvCause = helper.getView(R.id.tv);
                        tvCause.setTextColor(getResources().getColor(R.color.red));
                        tvCause.setText(item.getCause());
                        tvCause.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                        //得到dimens指定的像素值
                        int lrPadding = getResources().getDimensionPixelSize(R.dimen.dp10);
                        int tbPadding = getResources().getDimensionPixelSize(R.dimen.dp5);
                        tvCause.setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
                    }
                },
                new LinearLayoutManager(this));
    }


    private String joinCodes() {
        // Order is rejected, waiting, then grouped codes, each as code + "s" + index: C1 at index
        // 1 and C2 at index 2 give "C1s1,C2s2". No codes give "".
        StringBuilder builder = new StringBuilder();
        for (CodeInfo codeInfo : errorCodes) {
            builder.append(codeInfo.getCode());
            builder.append("s" + codeInfo.getCodeIndex());//s为分隔符
            builder.append(",");
        }
        for (CodeInfo codeInfo : waitCodes) {
            builder.append(codeInfo.getCode());
            builder.append("s" + codeInfo.getCodeIndex());
            builder.append(",");
        }
        for (CodeAndDealerInfo codeAndDealerInfo : codeDealers) {
            List<CodeInfo> codesInfo = codeAndDealerInfo.getCodesInfo();
            if (codesInfo != null) {
                for (CodeInfo codeInfo : codesInfo) {
                    builder.append(codeInfo.getCode());
                    builder.append("s" + codeInfo.getCodeIndex());
                    builder.append(",");
                }
            }
        }
        // The trailing comma is removed only when something was appended.
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().length() > 0) {
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return builder.toString();
    }

    //出库的的选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        // Picking a target is a change that needs saving.
        checking = true;
        this.targetBean = targetBean;
        tvChooseTargetName.setText(targetBean.getSTORENAME());
        targetType = targetBean.getTYPE();
        storeId = targetBean.getSTOREID();
        // A target without a salesman name resets the salesman label and tag, so no ydId is sent.
        if (StringUtils.isSpace(targetBean.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(targetBean.getName());
            tvChooseUserName.setTag(targetBean);
        }

        // Changing to a different receiving unit, or having none before, empties the error-product
        // grid, since its entries belong to the old unit.
        if (documentDetails != null) {
            if (TextUtils.isEmpty(documentDetails.getBuyerOrgId())) {
                dealerAdapter.setNewData(new ArrayList<>());
            } else {
                if (!documentDetails.getBuyerOrgId().equals(targetBean.getSTOREID() + "")) {
                    dealerAdapter.setNewData(new ArrayList<>());
                }
            }

            documentDetails.setIsUpdata(true);
            documentDetails.setBuyerOrgName(targetBean.getSTORENAME());
            documentDetails.setBuyerOrgId(targetBean.getSTOREID() + "");
            documentDetails.setBuyerOrgType(targetBean.getTYPE());
            documentDetails.setYdName(targetBean.getName());
            documentDetails.setYdId(targetBean.getUserId());

            // 替换版本号
            if (ordersVersion > 0) {
                // Stores ordersVersion + 1 on the first change after a load and then resets, so
                // later picks keep that version.
                documentDetails.setBillVersion(ordersVersion + 1);
                ordersVersion = -1;
            }

            // The row is found by bill code so the write replaces the existing document.
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails unique = documentdetailsDao.d()
                    .a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                    .c();
            if (unique != null) documentDetails.setId(unique.getId());
            documentdetailsDao.c(documentDetails);
        }
    }

    //出库选择业务员
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean yeDaiBean) {
        // Only the salesman changes; the target and grid stay as they are.
        checking = true;
        tvChooseUserName.setText(yeDaiBean.getName());
        tvChooseUserName.setTag(yeDaiBean);

        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            documentDetails.setYdName(yeDaiBean.getName());
            documentDetails.setYdId(yeDaiBean.getUserId());

            // 替换版本号
            if (ordersVersion > 0) {
                documentDetails.setBillVersion(ordersVersion + 1);
                ordersVersion = -1;
            }

            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails unique = documentdetailsDao.d()
                    .a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                    .c();
            if (unique != null) documentDetails.setId(unique.getId());
            documentdetailsDao.c(documentDetails);
        }
    }

    // 根据待办事件的类型填充单据信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(ToDoRequest todoRequest) {
        // Status 270 fills the operations-distribution header and status 800 the seal-deposit
        // header; other statuses, such as the 4 posted after saves, are ignored here.
        int status = todoRequest.status;
        switch (status) {
            case 270:
                ToDoListBean toDoListBean = todoRequest.todoBean;
                if (toDoListBean != null) {
                    mScanTodolistDetailBottomLayout.setVisibility(View.VISIBLE);
                    // checking follows the bean's isUpdata: loadDocumentData re-posts with false
                    // so a restore does not count as a change, while the bean from initViews may
                    // carry its own value.
                    checking = toDoListBean.getIsUpdata();

                    this.toDoListBean = toDoListBean;
                    oaOrderNum = toDoListBean.getOaOrderNum();
                    mOperationsSellsOrderNumTv.setText("订单编号：" + toDoListBean.getOaOrderNum());
                    mReceiptComany.setText(toDoListBean.getBuyerOrgName());

                    mScanOutProductSimpleLayout.setVisibility(View.VISIBLE);
                    mNotYetComplexDetailRv.setVisibility(View.GONE);


                    // Without product items, nothing below runs: no buyer, order number or
                    // document changes.
                    if (toDoListBean.getProductItems() != null) {
                        // More than two products: the first two appear as "【id】name" lines and the
                        // full list waits behind "check more". Otherwise all lines are shown
                        // directly.
                        if (toDoListBean.getProductItems().size() > 2) {    //大于两条数据 显示查看更多按钮
                            mNotYetProductsNameTv.setText((TextUtils.isEmpty(toDoListBean.getProductItems().get(0).getProductName()) ? "" : ("【" + toDoListBean.getProductItems().get(0).getProductId() + "】" + toDoListBean.getProductItems().get(0).getProductName())) +
                                    "\n" +
                                    (TextUtils.isEmpty(toDoListBean.getProductItems().get(1).getProductName()) ? "" : ("【" + toDoListBean.getProductItems().get(1).getProductId() + "】" + toDoListBean.getProductItems().get(1).getProductName()))
                            );

                            ToDoListProductAdapter productAdapter = new ToDoListProductAdapter(toDoListBean.getProductItems());
                            mNotYetComplexDetailRv.setLayoutManager(new LinearLayoutManager(this));
                            mNotYetComplexDetailRv.setAdapter(productAdapter);

                            mProductsCheckMoreBtn.setText("\n查看更多");
                            mProductsCheckMoreBtn.setVisibility(View.VISIBLE);
                        } else {    //隐藏查看更多按钮
                            mProductsCheckMoreBtn.setVisibility(View.GONE);
                            for (int i = 0; i < toDoListBean.getProductItems().size(); i++) {
                                if (i > 0) {
                                    mNotYetProductsNameTv.append("\n" + (TextUtils.isEmpty(toDoListBean.getProductItems().get(i).getProductName()) ? "" : ("【" + toDoListBean.getProductItems().get(i).getProductId() + "】" + toDoListBean.getProductItems().get(i).getProductName())));
                                } else {
                                    mNotYetProductsNameTv.setText((TextUtils.isEmpty(toDoListBean.getProductItems().get(i).getProductName()) ? "" : ("【" + toDoListBean.getProductItems().get(i).getProductId() + "】" + toDoListBean.getProductItems().get(i).getProductName())));
                                }
                            }
                        }

                        buyerOrgName = toDoListBean.getBuyerOrgName();
                        buyerOrgId = toDoListBean.getBuyerOrgId();
                        orderNo = toDoListBean.getOrderNum();
                        // Also sets destId for the later checks and submit.
                        storeId = Integer.parseInt(toDoListBean.getBuyerOrgId());
                        /*普通配送出库——无码*/
                        if (toDoListBean.getBuyerOrgId().equals(toDoListBean.getSellerOrgId())) {
                            finished = true;
                            btnSave.setVisibility(View.GONE);
                            distributionAdapter = new DistributionEditCodeAdapter(toDoListBean.getProductItems());
                            distributionAdapter.setQuantityListener(new DistributionEditCodeAdapter.QuantityChangeListener() {
                                @Override
                                public void notifyQuantity(long bottleNum, int position) {
                                    LogUtils.v("bottleNum:" + bottleNum + "---->>position:" + position);
                                    for (NoCodeBean libraryDetailBean : noCodeBeans) {
                                        if (toDoListBean.getProductItems().get(position).getProductId().equals(libraryDetailBean.getProductId())) {
                                            libraryDetailBean.setBar(String.valueOf(bottleNum));
                                        }
                                    }
                                    LogUtils.v("mProductLists:::::" + JSON.toJSONString(noCodeBeans));
                                }
                            });

                            // Starts each product's bottle count at its waitCount, e.g. 12 waiting
                            // bottles give bar "12", until the quantity listener reports an edit.
                            noCodeBeans.clear();
                            for (int i = 0; i < toDoListBean.getProductItems().size(); i++) {
                                NoCodeBean noCodeBean = new NoCodeBean();
                                noCodeBean.setBar(String.valueOf(toDoListBean.getProductItems().get(i).getWaitCount()));
                                noCodeBean.setProductId(toDoListBean.getProductItems().get(i).getProductId());
                                noCodeBean.setProductName(toDoListBean.getProductItems().get(i).getProductName());
                                noCodeBeans.add(noCodeBean);
                            }

                            // Tapping a count field only moves focus to it.
                            distributionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                onItemChildFocus(adapter, view, position);
                            });
                            mDistributionNoCodeRv.setLayoutManager(new LinearLayoutManager(this));
                            mDistributionNoCodeRv.setAdapter(distributionAdapter);
                            mIncludeNoCodeLayout.setVisibility(View.VISIBLE);
                            mQrCodeLayout.setVisibility(View.GONE);
                            llScan.setVisibility(View.GONE);
                        } else {
                            mIncludeNoCodeLayout.setVisibility(View.GONE);
                            mQrCodeLayout.setVisibility(View.VISIBLE);
                            llScan.setVisibility(View.VISIBLE);
                        }

                        if (documentDetails != null) {
                            documentDetails.setIsUpdata(true);
                            documentDetails.setBuyerOrgId(toDoListBean.getBuyerOrgId());
                            documentDetails.setBuyerOrgName(toDoListBean.getBuyerOrgName());
                            documentDetails.setOpeationSellJson(JSON.toJSONString(toDoListBean));
                            if (ordersVersion > 0) {
                                documentDetails.setBillVersion(ordersVersion + 1);
                                ordersVersion = -1;
                            }
                        }
                    }
                }
                break;
            case 800:
                ToDoListBean printListBean = todoRequest.todoBean;
                // The 800 branch reads the first product for the summary rows.
                if (printListBean.getProductItems() != null) {
                    // As in the 270 branch, checking follows the bean's isUpdata.
                    checking = printListBean.getIsUpdata();
                    oaOrderNum = printListBean.getOaOrderNum();
                    buyerOrgName = printListBean.getBuyerOrgName();
                    buyerOrgId = printListBean.getBuyerOrgId();
                    orderNo = printListBean.getOrderNum();
                    storeId = Integer.parseInt(printListBean.getBuyerOrgId());

                    mSealDepositSimpleLayout.setVisibility(View.VISIBLE);
                    mSealDepositMoreRv.setVisibility(View.GONE);
                    mSealDepositCheckMoreBtn.setVisibility(View.GONE);
                    mSealDepositSelectBillNameTv.setText("申请单：" + printListBean.getOaOrderNum());
                    // The summary shows only the first product: name, planned bottles and pieces,
                    // waiting bottles and pieces, and months.
                    mSealDepositProductNameTv.setText("产品名称：【" + printListBean.getProductItems().get(0).getProductId() + "】" + printListBean.getProductItems().get(0).getProductName());
                    mSealDepositCountTv.setText(printListBean.getProductItems().get(0).getPlanCount() + "瓶(" + printListBean.getProductItems().get(0).getPlanChestNum() + ")件");
                    mSealDepositSurplus.setText(printListBean.getProductItems().get(0).getWaitCount() + "瓶(" + printListBean.getProductItems().get(0).getWaitChestNum() + ")件");
                    mSealDepositCreateDate.setText(printListBean.getProductItems().get(0).getMonths() + "个月");

                    // With more than one product, a full list is attached behind the "check more"
                    // button.
                    if (printListBean.getProductItems().size() > 1) {
                        //设置查看更多
                        QuerySealDepositChildDetailAdapter adapter = new QuerySealDepositChildDetailAdapter(printListBean.getProductItems());
                        mSealDepositMoreRv.setLayoutManager(new LinearLayoutManager(this));
                        mSealDepositMoreRv.setAdapter(adapter);
                        mSealDepositCheckMoreBtn.setVisibility(View.VISIBLE);
                        mSealDepositCheckMoreBtn.setText("查看更多");
                    }

                    if (documentDetails != null) {
                        documentDetails.setIsUpdata(true);
                        documentDetails.setBuyerOrgId(printListBean.getBuyerOrgId());
                        documentDetails.setBuyerOrgName(printListBean.getBuyerOrgName());
                        documentDetails.setOpeationSellJson(JSON.toJSONString(printListBean));

                        if (ordersVersion > 0) {    //替换版本号
                            documentDetails.setBillVersion(ordersVersion + 1);
                            ordersVersion = -1;
                        }
                    }
                }
                break;
        }
    }

    DiaoOutWarehouseHaveQrCodeNewNewActivity.ScanReceiver scanReceiver;

    private void onItemChildFocus(BaseQuickAdapter adapter, View view, int position){
        // Records which count field was tapped and gives it focus.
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

    private void focusEditText(EditText editText) {
        // Re-enabling focus in touch mode lets requestFocus succeed on a field that has been made
        // non-focusable.
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setCursorVisible(true);
        editText.requestFocus();
    }

    @Override
    public void onNetworkConnected() {
        // After a reconnect, polling resumes only if codes are waiting and no poll is already
        // pending.
        if (!refreshScheduled && waitCodes.size() > 0) {
            handler.postDelayed(checkRunnable, 6000);
            refreshScheduled = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Non-severe messages left over from earlier polls are dropped and summed up in a single
        // notice that the faulty codes are shown in red.
        synchronized (resultInfoMap) {
        if (resultInfoMap != null && resultInfoMap.size() > 0) {
            resultInfoMap.clear();
            // The dialog's button callback does nothing, so pressing it only closes the notice.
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
    }


    /**
     * 初始化等待框
     */
    private void showProgressDialog() {
        try {
            // The dialog cannot be cancelled by back or an outside tap, so only
            // dismissProgressDialog closes it.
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
            // Does nothing when no dialog exists or it is already closed, so callers need not
            // check.
            if (null != confirmDialog && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveScanResults(List<CodeInfo> resultCodes, List<CodeInfo> pendingCodes) {
        // Runs on the pool thread that made the request. Matching and writes happen here; the list
        // changes are posted to the UI thread.
        if (isFinishing()) {
            return;
        }
        // tempWaitCodes collects every pending code that got an answer, so they can leave
        // waitCodes. tempErrorCodes collects the rejected ones.
        List<CodeInfo> tempWaitCodes = new ArrayList<>();
        List<CodeInfo> tempErrorCodes = new ArrayList<>();
        // Filled from codeDealers on the UI thread just before the merge below. Its
        // CodeAndDealerInfo objects are shared with codeDealers, so the counts, codes and error
        // maps merged into them change entries the send list already holds before the list is
        // swapped.
        List<CodeAndDealerInfo> tempCodeDealers = new ArrayList<>();

        try {
            // Rows are keyed by bill code plus code; error-code and error-product rows point back
            // to the code row's id.
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
            ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();

            Map<String, CodeAndDealerInfo> cdiMap = new HashMap<>();
            // One empty list stands in for every missing error list in this batch and is only read
            // below.
            ArrayList<ErrorCode> nullErrorCode = new ArrayList<>();
            ArrayList<ErrorProduct> nullErrorProduct = new ArrayList<>();
            // A result code that matches no pending code is skipped, and a pending code with no
            // result stays waiting for the next poll.
            for (CodeInfo codeInfo : resultCodes) {

                if (codeInfo.errorCode == null) {
                    codeInfo.setErrorCode(nullErrorCode);
                }

                if (codeInfo.errorProduct == null) {
                    codeInfo.setErrorProduct(nullErrorProduct);
                }

                // Only the first pending code with the same code text is used; the break ends the
                // search for this result.
                for (CodeInfo cf : pendingCodes) {
                    if (!codeInfo.getCode().equals(cf.getCode())) {
                        continue;
                    }

                    // The server answer takes its bill code, index and type from the pending
                    // entry, so numbering stays as scanned.
                    codeInfo.setBillCode(cf.getBillCode());
                    codeInfo.setCodeIndex(cf.getCodeIndex());
                    codeInfo.setCodeType(cf.getCodeType());
                    // Status 1 means accepted; the branches below turn it into 2 when the code is
                    // rejected.
                    codeInfo.setCodeStatus(1);

                    CodeInfo temp;

                    /**
                     * 红章：如果是次品，或者还有错误信息
                     */
                    List<ErrorCode> errorCodes1 = null;
                    try {
                        errorCodes1 = codeInfo.getErrorCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With error codes, the code is rejected when it has no product or the first
                    // error's tubiaokey contains the marker character. Otherwise it continues to
                    // grouping with its errors kept.
                    if (errorCodes1 != null && !errorCodes1.isEmpty()) {
                        ErrorCode errorCode = codeInfo.getErrorCode().get(0);

                        /**
                         * 错误码情况(如果产品为空，说明该码是无效 或者是次品)
                         * 如果产品信息为空
                         */
                        if (TextUtils.isEmpty(codeInfo.getProductCode()) || null != errorCode.getTubiaokey() && errorCode.getTubiaokey().contains("异")) {
                            // Rejected codes are stored with status 2, shown in the error list and
                            // removed from waiting.
                            codeInfo.setCodeStatus(2);

                            temp = codeInfoDao.queryBuilder()
                                    .where(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode()))
                                    .c();
                            if (null != temp) {
                                codeInfo.setId(temp.getId());
                            }
                            codeInfoDao.c(codeInfo);
                            tempErrorCodes.add(codeInfo);
                            // The pending entry is what gets removed from waitCodes, so removal
                            // uses the objects that are really in that list.
                            tempWaitCodes.add(cf);
                            break;
                        }

                    } else if (TextUtils.isEmpty(codeInfo.getProductCode())) {
                        // No errors but also no product: also rejected, status 2.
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

                    // The accepted code is written first, so the error rows below can point to its
                    // id.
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

                    // Each current error code is tagged with codeInfo's id as it stands after the
                    // write, then written.
                    if (errorCodes1 != null && !errorCodes1.isEmpty()) {
                        for (ErrorCode ec : errorCodes1) {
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

                    // Grouped by product code. Three codes of product P with barOrBoxType "0",
                    // "1", "1" give one group with boxCount 1, barCount 2 and three codes.
                    CodeAndDealerInfo cdi = cdiMap.get(codeInfo.getProductCode());
                    if (null != cdi) {
                        cdi.getCodesInfo().add(codeInfo);
                        // "0" counts as a box; any other value, null included, counts as a bottle.
                        if ("0".equals(codeInfo.getBarOrBoxType())) {
                            cdi.setBoxCount(cdi.getBoxCount() + 1);
                        } else {
                            cdi.setBarCount(cdi.getBarCount() + 1);
                        }

                        //添加 错误明细信息
                        if (errorProducts1 != null && !errorProducts1.isEmpty()) {
                            for (ErrorProduct ec : errorProducts1) {
                                cdi.getEpMap().put(ec.getTubiaokey(), ec);
                            }
                        }

                    } else {

                        // A group's box size and syb code come from its first code.
                        CodeAndDealerInfo codeAndDealerInfo = new CodeAndDealerInfo();

                        if ("0".equals(codeInfo.getBarOrBoxType())) {
                            codeAndDealerInfo.setBoxCount(codeAndDealerInfo.getBoxCount() + 1);
                        } else {
                            codeAndDealerInfo.setBarCount(codeAndDealerInfo.getBarCount() + 1);
                        }
                        // updateCodeCount divides by this box size for the piece total.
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
                    // Accepted codes also leave the waiting list.
                    tempWaitCodes.add(cf);
                    break;
                }
            }

            // Merges the new groups into a copy of codeDealers on the UI thread, since that list
            // belongs to the UI thread. The swap happens in the second runnable below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // The copy is taken on the UI thread, where codeDealers is changed, so it matches what
            // the adapter shows.
            tempCodeDealers.addAll(codeDealers);
            String dealerCode = null;
            // New groups are appended in HashMap key order, not in scan order.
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

                    // A group with the same product code takes the new counts, codes and error
                    // products; otherwise the new group is appended.
                    if (!TextUtils.isEmpty(cai2.getProductCode())) {
                        if (cai2.getProductCode().equals(key)) {
                            Map<String, ErrorProduct> epMap1 = cai2.getEpMap();
                            // An existing group without a map adopts the new group's map.
                            if (null != epMap1) {
                                epMap1.putAll(codeAndDealerInfo.getEpMap());
                            } else {
                                cai2.setEpMap(codeAndDealerInfo.getEpMap());
                            }
                            // Counts add up: an existing 2 boxes and 1 bottle plus a new 1 box
                            // gives 3 boxes and 1 bottle.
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
                // Only groups with no existing match for their product code are added as new
                // entries.
                if (!in) {
                    tempCodeDealers.add(codeAndDealerInfo);
                }

            }
                }
            });

            // Stops before touching views once the activity is finishing; the writes above are
            // already done.
            if (isFinishing()) {
                return;
            }
            // Both runnables are posted from this pool thread to the main looper in order, so the
            // merge has finished before this one reads tempCodeDealers.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Answered codes leave the waiting list and rejected ones join the error
                        // list.
                        DiaoOutWarehouseHaveQrCodeNewNewActivity.this.waitCodes.removeAll(tempWaitCodes);

                        if (tempErrorCodes != null && tempErrorCodes.size() > 0) {
                            DiaoOutWarehouseHaveQrCodeNewNewActivity.this.errorCodes.addAll(tempErrorCodes);
                        }

                        // codeDealers is replaced only when the merged copy has entries, so an
                        // empty merge keeps the current groups.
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

                        updateHintVisibility();

                        // The error list is fixed at dp500 high beyond 60 rows and is not shrunk
                        // back here.
                        if (errorCodes.size() > 60) {
                            int height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            ViewGroup.LayoutParams lp = rv_scan_error.getLayoutParams();
                            ((LinearLayout.LayoutParams) lp).height = height;
                        }
                        // The wait list is fixed at dp500 beyond 60 rows and returns to
                        // wrap_content at 60 or fewer, since polls shrink it.
                        if (waitCodes.size() > 60) {
                            int height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            ViewGroup.LayoutParams lp = rv_scan_wait.getLayoutParams();
                            ((LinearLayout.LayoutParams) lp).height = height;
                        } else {
                            // The new height takes effect on the next layout pass; invalidate asks
                            // for a redraw.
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
                        // Updates pendingCount and the shipped total from the new lists.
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

    ExtendedEditText codeInput;

    DiaoOutWarehouseHaveQrCodeNewNewActivity.CodeHandler codeHandler;

    String currentCode = null;

    // Groups scanned codes by product, stores them, and refreshes the lists and counters.
    private void groupAndSaveCodes(List<CodeInfo> codes) {
        // Called from applyOrderInfo with the server's codes, which already carry their product
        // data.
        if(isFinishing()){
            return;
        }
        // Codes without a product go to the error list, and the product groups are appended to
        // codeDealers; both are filled on the pool thread and handed over in the UI runnable.
        List<CodeInfo> noProductCodes = new ArrayList<>();
        List<CodeAndDealerInfo>  groups = new ArrayList<>();
        // The progress dialog is shown on the calling thread and closed by the UI runnable below.
        showProgressDialog();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
              try {
                  // The DAO handles are captured here and also used by the Timer task that saves
                  // the codes.
                  CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                  ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                  ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();
                  Map<String,CodeAndDealerInfo> codeAndDealerInfoMap = new HashMap<>();

                  // One shared empty list stands in for missing error lists, as in
                  // saveScanResults.
                  ArrayList<ErrorCode> temp = new ArrayList<>();
                  ArrayList<ErrorProduct> temp1 = new ArrayList<>();
                  boolean isSybCode = true;
                  String lastSybCode = null;
                  // Reads documentDetails for every code, so it must exist before this runs, which
                  // applyOrderInfo ensures.
                  for(CodeInfo codeInfo : codes){
                      if(codeInfo.errorCode == null){
                          codeInfo.setErrorCode(temp);
                      }
                      if(codeInfo.errorProduct == null){
                          codeInfo.setErrorProduct(temp1);
                      }
                      codeInfo.setBillCode(documentDetails.getBillCode());
                      // Server codes carry their position as sort, which becomes the index used
                      // for numbering.
                      codeInfo.setCodeIndex(codeInfo.getSort());
                      // 判断码类型：瓶码或箱码
                      if (CodeValidator.isValidShortCode(codeInfo.getCode())) {
                          // A short code is a bottle code and a 27-digit code a box code; if
                          // neither rule matches, the code keeps the type the server sent.
                          codeInfo.setCodeType("瓶码");
                      } else if(CodeValidator.isValid27DigitCode(codeInfo.getCode())) {
                          codeInfo.setCodeType("箱码");
                      }
                      // Starts accepted; a missing product turns it into a rejected code with
                      // status 2.
                      codeInfo.setCodeStatus(1);
                      // Rejected codes are written right away, reusing the id of an existing row
                      // with the same bill code and code.
                      if(TextUtils.isEmpty(codeInfo.getProductCode())){
                          codeInfo.setCodeStatus(2);
                          CodeInfo codeInfo1 = codeInfoDao.d()
                                  .a(CodeInfoDao.Properties.billCode.a((Object) documentDetails.getBillCode()), CodeInfoDao.Properties.code.a((Object) codeInfo.getCode()))
                                  .c();
                          if (codeInfo1 != null) {
                              codeInfo.setId(codeInfo1.getId());
                          }
                          codeInfoDao.c(codeInfo);
                          noProductCodes.add(codeInfo);
                      } else {
                          // Tracks whether all accepted codes share one syb code; nothing below
                          // reads the result.
                          if(isSybCode){
                              if(TextUtils.isEmpty(lastSybCode)){
                                  lastSybCode = codeInfo.getSybCode();
                              } else {
                                  if(!lastSybCode.equals(codeInfo.getSybCode())){
                                      isSybCode = false;
                                  }
                              }
                          }
                          List<ErrorProduct> errorProducts = null;
                          try {
                              errorProducts = codeInfo.getErrorProduct();
                          } catch (Exception e) {
                              e.printStackTrace();
                          }

                          //有产品信息，以品规来分组
                          CodeAndDealerInfo codeAndDealerInfo = codeAndDealerInfoMap.get(codeInfo.getProductCode());
                          if(codeAndDealerInfo != null){
                              codeAndDealerInfo.getCodesInfo().add(codeInfo);
                              if("0".equals(codeInfo.getBarOrBoxType())){
                                  codeAndDealerInfo.setBoxCount(codeAndDealerInfo.getBoxCount() + 1);
                              } else {
                                  codeAndDealerInfo.setBarCount(codeAndDealerInfo.getBarCount() + 1);
                              }
                              if(errorProducts != null && !errorProducts.isEmpty()){
                                  for (ErrorProduct errorProduct : errorProducts) {
                                      codeAndDealerInfo.getEpMap().put(errorProduct.getTubiaokey(), errorProduct);
                                  }
                              }
                          } else {
                              codeAndDealerInfo = new CodeAndDealerInfo();
                              if("0".equals(codeInfo.getBarOrBoxType())){
                                  codeAndDealerInfo.setBoxCount(codeAndDealerInfo.getBoxCount() + 1);
                              } else {
                                  codeAndDealerInfo.setBarCount(codeAndDealerInfo.getBarCount() + 1);
                              }
                              codeAndDealerInfo.setBoxNum(codeInfo.getBoxNum());
                              List<CodeInfo> codesInfo = new ArrayList<>();
                              codesInfo.add(codeInfo);
                              codeAndDealerInfo.setCodesInfo(codesInfo);

                              Map<String,ErrorProduct> errorProductMap = new HashMap<>();
                              if(errorProducts != null && !errorProducts.isEmpty()) {
                                  for (ErrorProduct errorProduct : errorProducts) {
                                      errorProductMap.put(errorProduct.getTubiaokey(), errorProduct);
                                  }
                              }
                              codeAndDealerInfo.setEpMap(errorProductMap);
                              codeAndDealerInfo.setSybCode(codeInfo.getSybCode());
                              codeAndDealerInfo.setProductCode(codeInfo.getProductCode());
                              codeAndDealerInfo.setProductName(codeInfo.getProductName());
                              codeAndDealerInfoMap.put(codeInfo.getProductCode(), codeAndDealerInfo);
                          }
                      }
                  }
                  if(!UserInfoStore.hasDsPermission()){
                      UserInfoStore.hasZyBakPermission();
                  }
                  // Turns the map into a list in key order for codeDealers.
                  for(String productCode : codeAndDealerInfoMap.keySet()){
                      CodeAndDealerInfo codeAndDealerInfo = codeAndDealerInfoMap.get(productCode);
                      groups.add(codeAndDealerInfo);
                  }

                  // Skips the UI update when the screen is closing; rejected codes are already
                  // stored by then.
                  if(isFinishing()){
                      return;
                  }

                  // Fills the lists on the UI thread and then schedules the storage of the grouped
                  // codes.
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          try {
                              dismissProgressDialog();
                              // Appends without clearing, so calling this twice adds the same
                              // codes twice.
                              if(noProductCodes != null && noProductCodes.size() > 0)
                                  errorCodes.addAll(noProductCodes);
                              if (groups != null && groups.size() > 0)
                                  codeDealers.addAll(groups);
                              if(errorAdapter != null)
                                  errorAdapter.notifyDataSetChanged();
                              if (waitAdapter != null)
                                  waitAdapter.notifyDataSetChanged();
                              if (sendAdapter != null)
                                  sendAdapter.notifyDataSetChanged();

                              if (errorCodes.size()== 0) {
                                  rlError.setVisibility(View.GONE);
                              } else {
                                  rlError.setVisibility(View.VISIBLE);
                              }
                              if (waitCodes.size()== 0) {
                                  rlWait.setVisibility(View.GONE);
                              } else {
                                  rlWait.setVisibility(View.VISIBLE);
                              }
                              if (codeDealers.size() == 0) {
                                  rlSend.setVisibility(View.GONE);
                              } else {
                                  rlSend.setVisibility(View.VISIBLE);
                              }
                              updateHintVisibility();

                              // Fixed height beyond 60 rows, as in saveScanResults.
                              if (errorCodes.size() > 60) {
                                  ((LinearLayout.LayoutParams) rv_scan_error.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                              }
                              if (waitCodes.size()> 60) {
                                  ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                              } else {
                                  ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                  rv_scan_wait.invalidate();
                              }
                              if(errorAdapter != null)
                                  errorAdapter.notifyDataSetChanged();
                              if (waitAdapter != null)
                                  waitAdapter.notifyDataSetChanged();
                              if (sendAdapter != null)
                                  sendAdapter.notifyDataSetChanged();
                              // Sets pendingCount to the highest server sort, so new scans
                              // continue after it.
                              updateCodeCount(true);

                              // Each group's codes are copied here on the UI thread, so the
                              // background task below never walks lists the UI thread changes.
                              final List<List<CodeInfo>> codeListsToSave = new ArrayList<>();
                              for (CodeAndDealerInfo group : codeDealers) {
                                  if (group.getCodesInfo() != null) {
                                      codeListsToSave.add(new ArrayList<>(group.getCodesInfo()));
                                  }
                              }
                              // Persist the grouped codes and their error records in the background
                              final Timer timer = new Timer();
                              // The Timer thread runs once and cancels itself; storage happens off
                              // the UI thread.
                              timer.schedule(new TimerTask() {
                                  @Override
                                  public void run() {
                                      timer.cancel();
                                      try {
                                          // This runs on a separate Timer thread about 10 ms after
                                          // the UI update. It walks the copies of every group in
                                          // codeDealers, not only this batch, so codes from earlier
                                          // calls are written again each time.
                                          for(List<CodeInfo> codeInfos : codeListsToSave){
                                              if(codeInfos == null)
                                                  continue;
                                              for(CodeInfo codeInfo : codeInfos) {
                                                  CodeInfo dbCodeInfo = codeInfoDao.d()
                                                          .a(CodeInfoDao.Properties.billCode.a((Object) documentDetails.getBillCode()), CodeInfoDao.Properties.code.a((Object) codeInfo.getCode()))
                                                          .c();
                                                  // An existing row keeps its id, and its earlier
                                                  // error rows are cleared before the current ones are
                                                  // written, the same delete-then-insert order
                                                  // saveScanResults uses.
                                                  if (dbCodeInfo != null) {
                                                      codeInfo.setId(dbCodeInfo.getId());
                                                      try {
                                                          errorCodeDao.a(dbCodeInfo.getErrorCode());
                                                          errorProductDao.a(dbCodeInfo.getErrorProduct());
                                                      } catch (Throwable throwable) {
                                                          throwable.printStackTrace();
                                                      }
                                                  }
                                                  // Grouped codes are stored with status 1, so a later
                                                  // loadDocumentData puts them back into groups.
                                                  codeInfoDao.c(codeInfo);

                                                  List<ErrorCode> temp = null;
                                                  List<ErrorProduct> temp1 = null;
                                                  try {
                                                      temp = codeInfo.getErrorCode();
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                                  try {
                                                      temp1 = codeInfo.getErrorProduct();
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                                  // Each error row gets the code row's id after the
                                                  // write, so it stays linked to that code.
                                                  if (temp != null && !temp.isEmpty()) {
                                                      for (ErrorCode errorCode : temp) {
                                                          errorCode.setCodeInfoId(codeInfo.getId());
                                                          errorCodeDao.c(errorCode);
                                                      }
                                                  }
                                                  if (temp1 != null && !temp1.isEmpty()) {
                                                      for (ErrorProduct errorProduct : temp1) {
                                                          errorProduct.setCodeInfoId(codeInfo.getId());
                                                          errorProductDao.c(errorProduct);
                                                      }
                                                  }
                                              }
                                          }
                                      } catch (Throwable throwable) {
                                          throwable.printStackTrace();
                                      }
                                  }
                              }, 10);


                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  });

              } catch (Exception e) {
                  e.printStackTrace();
              }
            }
        };
        // The work runs on the shared thread pool, and its UI part is posted back to the main
        // thread.
        ThreadPoolManager.getInstance().execute(runnable);
    }

    private void loadDocumentData(String billCode) {
        // Called on Timer threads, from initData after 300 ms offline or from applyOrderInfo after
        // 1 ms. It reads the database here and posts every view change.
        try {
            final List<CodeInfo> waitCodeInfos = new ArrayList<>();
            final List<CodeInfo> errorCodeInfos = new ArrayList<>();
            final List<CodeAndDealerInfo> allDealers = new ArrayList<CodeAndDealerInfo>();

            // Loads by the billCode property with greenDAO's unique(), so the result is one
            // document or null.
            Documentdetails documentdetails = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao().queryBuilder()
                    .where(DocumentdetailsDao.Properties.billCode.eq(billCode)).unique();
            // Without a stored document, the list view is not touched, but the runnable below
            // still closes the progress dialog.
            if (documentdetails != null) {
                documentDetails = documentdetails;
                // Every stored code row of the bill is reloaded and sorted back into the three
                // lists by status.
                List<CodeInfo> codeInfos = DaoManager.getInstance().getDaoSession().getCodeInfoDao().queryBuilder().where(CodeInfoDao.Properties.billCode.eq(billCode)).list();

                if (codeInfos != null && !codeInfos.isEmpty()) {
                    CodeAndDealerInfo ddi;

                    //用来存放经销商码数据
                    Map<String, CodeAndDealerInfo> codeInfoMap = new HashMap<>();

                    boolean isTheSameCode = true;
                    String theFirstCode = "";
                    // Status 0 goes back to waiting, 1 into product groups, and any other value
                    // into errors.
                    for (CodeInfo ci : codeInfos) {
                        // Waiting codes are polled again once the lists are restored.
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

                            List<ErrorProduct> errorProduct = null;
                            try {
                                errorProduct = ci.getErrorProduct();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Regrouped with the same per-product rules used when the codes were
                            // first grouped.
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
                            // Status 2 (rejected) and any other value land here.
                            errorCodeInfos.add(ci);
                        }
                    }

                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }

                    for (String key : codeInfoMap.keySet()) {
                        CodeAndDealerInfo value = codeInfoMap.get(key);
                        allDealers.add(value);
                    }
                }
                // Skips the view restore for a finishing screen; the runnable below still closes
                // the dialog.
                if (isFinishing()) {
                    return;
                }
                // Restores the header fields first, then replaces the three lists from the stored
                // rows.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The target is rebuilt only where the chooser is visible and the
                            // document has both a buyer name and id. The id is parsed as a number.
                            if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE) {
                                targetBean = new TargetBean();
                                if (!TextUtils.isEmpty(documentDetails.getBuyerOrgName())
                                        && !TextUtils.isEmpty(documentDetails.getBuyerOrgId())) {
                                    targetBean.setSTOREID(Integer.parseInt(documentDetails.getBuyerOrgId()));
                                    targetBean.setSTORENAME(TextUtils.isEmpty(documentDetails.getBuyerOrgName()) ? "" : documentDetails.getBuyerOrgName());
                                    if (!TextUtils.isEmpty(documentDetails.getBuyerOrgType())) {
                                        targetBean.setTYPE(documentDetails.getBuyerOrgType());
                                    } else {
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
                            // The salesman is restored as a YeDaiBean tag, so submit sends its id
                            // as ydId.
                            if (!TextUtils.isEmpty(documentDetails.getYdName())) {
                                YeDaiBean yeDaiBean = new YeDaiBean();
                                yeDaiBean.setName(documentDetails.getYdName());
                                yeDaiBean.setUserId(documentDetails.getYdId());
                                tvChooseUserName.setText(yeDaiBean.getName());
                                tvChooseUserName.setTag(yeDaiBean);
                            }
                            try {
                                //备注
                                if (!TextUtils.isEmpty(documentDetails.getRemark())) {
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
                            // The lists are cleared before refilling, so loading the same bill
                            // twice does not duplicate codes.
                            errorCodes.clear();
                            waitCodes.clear();
                            codeDealers.clear();
                            if (waitCodeInfos != null && waitCodeInfos.size() > 0) {
                                waitCodes.addAll(waitCodeInfos);
                            }

                            if (errorCodeInfos != null && errorCodeInfos.size() > 0) {
                                errorCodes.addAll(errorCodeInfos);
                            }

                            // Grouped codes are shown only when at least one group was rebuilt.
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


                            // Large lists get the fixed dp500 height; the wait list is not reset
                            // to wrap_content here.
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
                            // Visibility is set after updateCodeCount, from the restored lists.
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
                            updateHintVisibility();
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
        // Posted after the restore, so the dialog closes and waiting codes start polling once the
        // lists are back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();

                // Resumes the six-second poll for codes that were still waiting when the bill was
                // left.
                if (waitCodes != null && waitCodes.size() > 0) {
                    handler.postDelayed(checkRunnable, 6000L);
                    refreshScheduled = true;
                }
            }
        });

        if (billType == 270 && documentDetails != null) {
            if (!TextUtils.isEmpty(documentDetails.getOpeationSellJson())) {
                ToDoListBean bean =
                        JSON.parseObject(documentDetails.getOpeationSellJson(),
                                new TypeReference<ToDoListBean>() {
                                });
                // isUpdata false makes the handler set checking to false, so the restored bill is
                // not marked as changed.
                bean.setIsUpdata(false);
                EventBus.getDefault().post(new ToDoRequest(bean, 270));
            }

        } else if (billType == 800 && documentDetails != null) {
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

  private void loadTodoList(String oaOrderNo) {
    Kalle.a("https://m.liquor-shop.example/precision/app/yyfx/getTodoList")
        .a("oaOrderNum", oaOrderNo).a(this)
        .a(new ResponseCallback<List<ToDoListBean>>(this,false) {

          @Override public void onResponse(SimpleResponse<List<ToDoListBean>, String> response) {
            if (response.isSucceed()) {
              Log.v("运营分销出库修改详情数据", JSON.toJSONString(response.succeed()));
              if (response.succeed() != null && response.succeed().size() == 1) {

                mScanTodolistDetailBottomLayout.setVisibility(View.VISIBLE);
                toDoListBean = response.succeed().get(0);
                ToDoListBean mToDoListBean = response.succeed().get(0);

                oaOrderNum = mToDoListBean.getOaOrderNum();
                mOperationsSellsOrderNumTv.setText("订单编号：" + mToDoListBean.getOaOrderNum());
                mReceiptComany.setText(mToDoListBean.getBuyerOrgName());
                mScanOutProductSimpleLayout.setVisibility(View.VISIBLE);
                mNotYetComplexDetailRv.setVisibility(View.GONE);

                if (mToDoListBean.getProductItems() != null) {
                  // Beyond two products, the first two names are shown and the rest sit behind
                  // "check more".
                  if(mToDoListBean.getProductItems().size() > 2){
                    //商品名称两行显示
                    mNotYetProductsNameTv.setText(
                        mToDoListBean.getProductItems().get(0).getProductName() + "\n"
                            + mToDoListBean.getProductItems().get(1).getProductName());
                    //商品名称完整显示，看不完可查看更多
                    ToDoListProductAdapter mToDoListProductAdapter =
                        new ToDoListProductAdapter(mToDoListBean.getProductItems());
                    mNotYetComplexDetailRv.setLayoutManager(new LinearLayoutManager(DiaoOutWarehouseHaveQrCodeNewNewActivity.this));
                    mNotYetComplexDetailRv.setAdapter(mToDoListProductAdapter);
                    mProductsCheckMoreBtn.setText("\n查看更多");
                    mProductsCheckMoreBtn.setVisibility(View.VISIBLE);
                  }else{
                    mProductsCheckMoreBtn.setVisibility(View.GONE);
                    for (int i = 0; i < mToDoListBean.getProductItems().size(); i++) {
                      if (i > 0) {
                        mNotYetProductsNameTv.append("\n"+mToDoListBean.getProductItems().get(i).getProductName());
                      }else{
                        mNotYetProductsNameTv.setText(mToDoListBean.getProductItems().get(i).getProductName());

                      }
                    }
                  }


                  
                  // storeId is parsed from the buyer id, so that id must be numeric.
                  buyerOrgName = mToDoListBean.getBuyerOrgName();
                  buyerOrgId = mToDoListBean.getBuyerOrgId();
                  orderNo = mToDoListBean.getOrderNum();
                  storeId = Integer.parseInt(mToDoListBean.getBuyerOrgId());

                  // Equal buyer and seller again switch to no-code mode, with save hidden and
                  // scanning replaced by quantity fields.
                  if (mToDoListBean.getBuyerOrgId().equals(mToDoListBean.getSellerOrgId())) {
                    finished = true;
                    btnSave.setVisibility(View.GONE);
                    distributionAdapter =
                        new DistributionEditCodeAdapter(mToDoListBean.getProductItems());
                    distributionAdapter.setQuantityListener(
                        new DistributionEditCodeAdapter.QuantityChangeListener() {
                          @Override public void notifyQuantity(long quantity, int position) {
                            LogUtils.v("bottleNum:" + quantity + "---->>position:" + position);
                            for (NoCodeBean bean : noCodeBeans) {
                              if (mToDoListBean.getProductItems().get(position).getProductId()
                                  .equals(bean.getProductId())) {
                                bean.setBar(String.valueOf(quantity));
                              }
                            }
                            LogUtils.v("mProductLists:::::" + JSON.toJSONString(noCodeBeans));
                          }
                        });

                    // Starts each product's bottle count at its waitCount for the quantity
                    // listener to update.
                    noCodeBeans.clear();
                    for (int i = 0; i < mToDoListBean.getProductItems().size(); i++) {
                      NoCodeBean bean = new NoCodeBean();
                      bean.setBar(String.valueOf(mToDoListBean.getProductItems().get(i).getWaitCount()));
                      bean.setProductId(mToDoListBean.getProductItems().get(i).getProductId());
                      bean.setProductName(mToDoListBean.getProductItems().get(i).getProductName());
                      noCodeBeans.add(bean);
                    }
                    distributionAdapter.setOnItemChildClickListener(
                        (adapter, view, position) -> onItemChildFocus(adapter, view, position));

                    mDistributionNoCodeRv.setLayoutManager(new LinearLayoutManager(DiaoOutWarehouseHaveQrCodeNewNewActivity.this));
                    mDistributionNoCodeRv.setAdapter(distributionAdapter);
                    mIncludeNoCodeLayout.setVisibility(View.VISIBLE);
                    mQrCodeLayout.setVisibility(View.GONE);
                    llScan.setVisibility(View.GONE);
                  } else {
                    mIncludeNoCodeLayout.setVisibility(View.GONE);
                    mQrCodeLayout.setVisibility(View.VISIBLE);
                    llScan.setVisibility(View.VISIBLE);
                  }
                }
              }
            } else {
              ToastUtils.showLong(response.failed());
            }
          }

          // Focuses the tapped count field, the same way the activity's own onItemChildFocus does.
          private void onItemChildFocus(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
              case R.id.distribution_et_piece_count:
                etInput = (ExtendedEditText) view;
                focusEditText(etInput);
                break;

              case R.id.distribution_et_bottle_count:
                scanInput = (ExtendedEditText) view;
                focusEditText(scanInput);
                break;
              default:
                break;
            }
          }
        });
  }

  private void loadFcjList(String oaOrderNo) {
    Kalle.a("https://m.liquor-shop.example/precision/app/yyfx/getFcjList")
        .a("oaOrderNum", oaOrderNo).a(this)
        .a(new ResponseCallback<List<ToDoListBean>>(this,false) {

          @Override public void onResponse(SimpleResponse<List<ToDoListBean>, String> response) {
            Log.v("新酒封存申请单", JSON.toJSONString(response.succeed()));
            // Success is not checked separately; anything other than exactly one result leaves the
            // header as it was.
            if (response.succeed() != null && response.succeed().size() == 1) {
              //新酒封存申请单
              EventBus.getDefault().post(new ToDoRequest(response.succeed().get(0),800));

            }
          }
        });
  }

  /**
   * Reports that this screen needs the network, since checks and submits are only sent online.
   */
  @Override protected boolean isNetworkRequired() {
    return true;
  }

  /**
   * Mirrors every remark edit into the document: it marks the bill changed, bumps the version once
   * after a load, and rewrites the stored row for each change.
   */
  class RemarkTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override public void afterTextChanged(Editable s) {
          // Without a document, typing changes nothing but the text field.
          if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            checking = true;
            documentDetails.setRemark(s.toString());
            // The version bump happens only on the first change after a load, as in the other
            // handlers.
            if (ordersVersion > 0) {
              documentDetails.setBillVersion(ordersVersion + 1);
              ordersVersion = -1;
            }
            DocumentdetailsDao documentdetailsDao =
                  DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // reuse the stored row's id so the save replaces it
            Documentdetails bean = documentdetailsDao.queryBuilder().where(DocumentdetailsDao.Properties.billCode.eq(documentDetails.getBillCode())).unique();
            if (bean != null) {
            documentDetails.setId(bean.getId());
            }
            documentdetailsDao.c(documentDetails);
          }
        }
  }

  void initScanner() {
    }

    /**
     * ScanActivity keeps its ScanManager private. The Urovo ScanManager is a handle on the one
     * system scan service, so a second handle opens the same scan head.
     */
    private void openScanner() {
        try {
            new ScanManager().openScanner();
        } catch (Exception e) {
            AppLogger.logError("调openScanner方法出错,原因:该设备无扫描头");
        }
    }

    /**
     * Stops the scan head's decoding through its own ScanManager handle, as openScanner does.
     */
    private void stopDecode() {
        try {
            new ScanManager().stopDecode();
        } catch (Exception e) {
            AppLogger.logError("调stopDecode方法出错,原因:该设备无扫描头");
        }
    }

    /**
     * Only the type of the codeHandler field; no handler of this type is created.
     */
    static class CodeHandler extends Handler {
    }

    /**
     * Only the type of the scanReceiver field. Scans reach this screen through ScanActivity's own
     * receiver, so no receiver of this type is created or registered.
     */
    abstract class ScanReceiver extends BroadcastReceiver {
    }


  /**
   * Layout with the three code lists, the headers for types 270 and 800 and the no-code section
   * bound above.
   */
  @Override protected int getLayoutId() {
    return R.layout.activity_sales_out_warehouse_have_qr_code_new;
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

}

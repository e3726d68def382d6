/*
 * Runs a scan-to-stock-in screen for two document kinds, chosen by the outWarehouseType extra (200
 * or 600). Scanned codes are kept in three lists: waitCodes (status 0, not yet checked),
 * errorCodes (status 2) and sendCodes (status 1 codes grouped by product). Each accepted scan
 * joins waitCodes and the local code table. While codes wait, refreshTask sends them to the
 * checkCodes endpoint about every 6 seconds on a pool thread, and mergeScanResults moves the
 * answers into the other two lists on the UI thread. A local Documentdetails header, billDocument,
 * and the code rows let unsaved work be restored, and billVersion compared with the server's
 * ordersVersion decides whether the server copy or the local copy wins. Save and submit both send
 * every code in all three lists, and when the reply carries codes they replace the local lists
 * through loadCodes.
 */
package com.zalrobex.langjiu.ui.main.newinout;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ErrorCodeAndProductAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.bean.cache.SubmitInfo;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.ui.main.out.SelectTargetActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Codes reach addCodeToList as CodeInfoBean events, for example from the manual input dialog,
 * while picker results arrive as TargetBean and YeDaiBean events. Every subscriber here runs on
 * the main thread. Worker threads in mergeScanResults and loadCodes build new groups and hand them
 * to the UI thread through runOnUiThread.
 */
public class InWarehouseHaveQrCodeLocalActivity extends ScanActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rv_target_error)
    RecyclerView rv_target_error;
    @BindView(R.id.san_hint_notes)
    LinearLayout mHintNotes;
    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    @BindView(R.id.rv_scan_send)
    RecyclerView rv_scan_send;
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.cl_oval_max)
    TextView cl_oval_max;
    @BindView(R.id.cl_oval_max_input)
    TextView cl_oval_max_input;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;
    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;
    @BindView(R.id.scode_info)
    TextView scode_info;
    @BindView(R.id.tv_scan_delete)
    TextView tv_scan_delete;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    /**
     * Chosen receiving unit. It is set from picker events, the server order or the local header,
     * and confirmSubmit requires it while the target picker is visible.
     */
    private TargetBean target;
    /**
     * Destination id sent as destId. A value of 0 means no unit, and refreshTask and
     * submitDocument then send null.
     */
    private int storeId;
    private String targetType;
    /**
     * Starting data of dealerAdapter, which is shown as a grid of error product keys. Later server
     * dealer info replaces it through setNewData.
     */
    private List<ErrorProduct> errorProducts = new ArrayList<>();
    /**
     * Codes with status 2, drawn in red. Both the polling merge and loadCodes append here, and the
     * local-table restore replaces it.
     */
    private List<CodeInfo> errorCodes = new ArrayList<>();
    /**
     * Scanned codes with status 0 that checkCodes has not answered yet. refreshTask only does work
     * while this list is non-empty.
     */
    private List<CodeInfo> waitCodes = new ArrayList<>();
    /**
     * Status 1 codes with one entry per product code. Each entry carries its box and bottle
     * counts, its codes and an error map keyed by tubiaokey.
     */
    private List<CodeAndDealerInfo> sendCodes = new ArrayList<>();
    /**
     * errorCodeAdapter and waitAdapter are built on errorCodes and waitCodes themselves, so later
     * code edits those lists and then calls notifyDataSetChanged. dealerAdapter's data is swapped
     * with setNewData.
     */
    private BaseQuickAdapter dealerAdapter;
    private BaseQuickAdapter errorCodeAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter sendAdapter;
    /**
     * Order number from the launch intent. It names the server order to fetch, or the local bill
     * to restore, in modify mode.
     */
    private String documentNumber = "";
    /**
     * Holds the server version while no local edit has been made. The first edit writes
     * billVersion + 1 into billDocument and sets this field to -1, so later edits do not bump
     * again. Example: server 3 gives local 4, and further edits keep 4.
     */
    private int billVersion = -1;//主表版本
    /**
     * 3 for type 200 and 6 for type 600. It is passed to SelectTargetActivity.
     */
    private int outType;
    private int outWarehouseType;
    private String operationType;
    /**
     * Set by resolveInventoryType only for org types 40, 42 and 43 on type 600. In every other
     * case it stays as it was and is sent that way.
     */
    private String inventoryType;
    /**
     * Local header of the document being edited. While it is null, addCodeToList drops scans and
     * the edit handlers skip the header update.
     */
    Documentdetails billDocument;
    boolean dataChanged = false;
    boolean submitted = false;
    /**
     * Highest codeIndex across the three lists. A new scan gets maxCodeIndex + 1, and
     * refreshCounts resets the value from the lists.
     */
    int maxCodeIndex = 0;
    RemarkWatcher remarkWatcher;
    MaterialDialog loadingDialog;
    /**
     * True while a refreshTask run is posted or in flight. It keeps addCodeToList and
     * onNetworkConnected from posting a second run.
     */
    boolean refreshScheduled = false;
    /**
     * User id sent as ydId. confirmSubmit fills it from the user field's tag.
     */
    String userId = null;
    /**
     * Non-fatal check messages gathered across polling runs on the pool thread, keyed by message.
     * They are flushed into the failure dialog together with the next fatal result, or cleared by
     * onResume. The map is concurrent because it is written off the UI thread and cleared on it.
     */
    Map<String, ResultInfo> errorResults = new ConcurrentHashMap<>();

    @Override
    protected boolean isNetworkRequired() {
        return true;
    }

    /**
     * When code is true, rl_camera is shown and the llScan block is hidden; false does the
     * opposite.
     */
    @Override
    public void onScannerInit(boolean code) {
        if (code) {
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_have_qr_code_new;
    }

    /**
     * Reads the launch extras, prepares the header for type 200 or 600, and builds the four
     * RecyclerViews. initData uses the operationType and documentNumber stored here, so this must
     * run first.
     */
    @Override
    protected void initViews() {
        mSubmitBtn.setText("提交入库");
        // Clears the shared DAO session before this screen reads anything through it.
        DaoManager.getInstance().getDaoSession().clear();

        // Remark text is capped at 125 by MaxLengthInputFilter. The remark box is only made
        // visible for type 600.
        etRemark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        btnSave.setVisibility(View.VISIBLE);
        cbChooseUser.setVisibility(View.GONE);
        etRemark.setVisibility(View.GONE);
        // The watcher is kept in a field so the restore paths can detach it while they set the
        // text and attach it again afterwards.
        remarkWatcher = new RemarkWatcher();
        etRemark.addTextChangedListener(remarkWatcher);
        Intent intent = getIntent();
        outWarehouseType = intent.getIntExtra("outWarehouseType", -1);
        operationType = intent.getStringExtra("OPERATION_TYPE");
        documentNumber = intent.getStringExtra("DOCUMENT_NUMBER");
        // Needs outWarehouseType, read just above, to decide whether inventoryType becomes
        // OTHER_IN.
        resolveInventoryType();
        // Only 200 and 600 are handled. Any other value leaves billDocument null, so scans are
        // dropped unless modify mode later loads a header.
        switch (outWarehouseType) {
            case 200:
                initTitleBar("调货出库");
                outType = 3;
                // In modify mode the header comes later from initData, so a fresh header is built
                // only for a new document.
                if (!"modify".equals(operationType)) {
                    // The bill code is a prefix followed by the current time in milliseconds. It
                    // is created with bill type 5, status 0 and version 0.
                    createDocument("dho_" + System.currentTimeMillis(), "5", "0", 0);
                }
                break;
            case 600:
                initTitleBar("其他入库");
                etRemark.setHint("请输入入库说明");
                outType = 6;
                // Type 600 hides both pickers and shows the remark box. confirmSubmit then skips
                // the target check, and submitDocument sends the encoded remark.
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                etRemark.setVisibility(View.VISIBLE);
                if (!"modify".equals(operationType)) {
                    createDocument("otherino_" + System.currentTimeMillis(), "9", "0", 0);
                }
                break;
        }
        // The sections are hidden while their lists are empty. The same three-way visibility block
        // is repeated after every change to the lists.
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
        if (sendCodes.size() == 0) {
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }
        updateHintVisibility();
        rv_target_error.setLayoutManager(new GridLayoutManager(this, 3));
        // dealerAdapter shows one underlined tubiaokey per error product in a three-column grid.
        dealerAdapter = new BaseQuickAdapter<ErrorProduct, BaseViewHolder>(R.layout.item_img_textview, errorProducts) {
            @Override
            protected void convert(BaseViewHolder helper, ErrorProduct item) {
                final int dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
                LinearLayout ll = helper.getView(R.id.ll_root);
                ll.setPadding(0, dp10, 0, 0);
                TextView tv = helper.getView(R.id.tv_barCode);
                tv.setText(item.getTubiaokey());
                tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv.getPaint().setAntiAlias(true);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a key opens a dialog with the key as its title and errorinfo as
                        // its message.
                        DialogUtils.showOptionDialog(mContext, item.getTubiaokey(), item.getErrorinfo(), "确定", true);
                    }
                });
            }
        };
        rv_target_error.setAdapter(dealerAdapter);

        rv_scan_error.setLayoutManager(new MyLinearLayoutManager(this));
        rv_scan_error.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        // Error rows use the same item layout as the wait list but are drawn in red. The prefix
        // shown is codeIndex followed by the code type.
        errorCodeAdapter = new BaseQuickAdapter<CodeInfo, BaseViewHolder>(R.layout.item_code_new, errorCodes) {
            @Override
            protected void convert(BaseViewHolder helper, CodeInfo item) {
                if (item != null) {
                    TextView tv_code_num = helper.getView(R.id.tv_code_num);
                    TextView tv_code = helper.getView(R.id.tv_code);
                    tv_code_num.setTextColor(getResources().getColor(R.color.red));
                    tv_code.setTextColor(getResources().getColor(R.color.red));
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    helper.addOnClickListener(R.id.tv_delete);

                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        //UBX 设备额外内边距
                        int i = getResources().getDimensionPixelSize(R.dimen.dp11);
                        View tv_code1 = helper.getView(R.id.tv_code);
                        tv_code1.setPadding(0, i, 0, i);
                    }

                }
            }
        };
        rv_scan_error.setAdapter(errorCodeAdapter);
        // Delete uses the clicked position both to read the item and, after confirmation, to
        // remove it, provided that position still holds an item.
        errorCodeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CodeInfo item = (CodeInfo) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    if (item == null) return;
                    DialogUtils.showEditDialog(this, false, "删除条码", "删除", item.getCode(), (dialog, input) -> {
                        if (adapter.getItem(position) != null) {
                            adapter.remove(position);
                            // Posting the removed CodeInfo hands it to deleteCodeInList, which
                            // deals with its stored row, the counts and the header.
                            EventBus.getDefault().post(item);
                        }
                    });
                    break;
                default:
                    break;
            }
        });

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        rv_scan_wait.setLayoutManager(linearLayoutManager);
        rv_scan_wait.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        // Wait rows show the codes that the check endpoint has not answered yet, in default
        // colours.
        waitAdapter = new BaseQuickAdapter<CodeInfo, BaseViewHolder>(R.layout.item_code_new, waitCodes) {
            @Override
            protected void convert(BaseViewHolder helper, CodeInfo item) {
                if (item != null) {
                    TextView tv_code_num = helper.getView(R.id.tv_code_num);
                    TextView tv_code = helper.getView(R.id.tv_code);
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    helper.addOnClickListener(R.id.tv_delete);
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        //UBX 设备额外内边距
                        int i = getResources().getDimensionPixelSize(R.dimen.dp11);
                        View tv_code1 = helper.getView(R.id.tv_code);
                        tv_code1.setPadding(0, i, 0, i);
                    }
                }
            }
        };
        rv_scan_wait.setAdapter(waitAdapter);
        waitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CodeInfo item = (CodeInfo) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_delete:
                    if (item == null) return;
                    DialogUtils.showEditDialog(this, false, "删除条码", "删除", item.getCode(), (dialog, input) -> {
                        // The item is located again when the user confirms, because
                        // mergeScanResults may have removed wait entries while the dialog was open
                        // and shifted the positions.
                        int index = adapter.getData().indexOf(item);
                        if (index != -1) {
                            adapter.remove(index);
                            EventBus.getDefault().post(item);
                        }
                    });
                    break;
                default:
                    break;
            }
        });

        MyLinearLayoutManager linearLayoutManager2 = new MyLinearLayoutManager(this);
        rv_scan_send.setLayoutManager(linearLayoutManager2);
        rv_scan_send.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.white), getResources().getDimensionPixelSize(R.dimen.dp12)));
        // Send groups are rendered by ErrorCodeAndProductAdapter straight from sendCodes.
        sendAdapter = new ErrorCodeAndProductAdapter(sendCodes);
        rv_scan_send.setAdapter(sendAdapter);
    }

    /**
     * Builds a fresh header with the stored username as owner and buyer code and the current time
     * as date. initViews calls it with status 0 and version 0 for a new document. applyOrderInfo
     * calls it with status 1 and the server version when the order has no local header yet.
     */
    private void createDocument(String billCode, String billType, String billStatus, int billVersion) {
        billDocument = new Documentdetails();
        billDocument.setOwnerId(SPUtils.getInstance().getString("username"));
        billDocument.setBillCode(billCode);
        billDocument.setBillType(billType);
        billDocument.setBillStatus(billStatus);
        billDocument.setBillVersion(billVersion);
        billDocument.setBuyerOrgName(UserInfoStore.loadUserInfo().getName());
        billDocument.setBuyerCode(SPUtils.getInstance().getString("username"));
        billDocument.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
        billDocument.setIsCode(1);
    }

    /**
     * Shows the hint notes only while all three lists are empty; otherwise it shows scode_info and
     * the clear-errors button. The null check covers calls made before the views are bound.
     */
    private void updateHintVisibility() {
        if (scode_info != null) {
            if (errorCodes.size() == 0 && waitCodes.size() == 0 && sendCodes.size() == 0) {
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

    /**
     * Leaving with unsaved edits asks first. The first dialog lambda only dismisses; the second
     * updates the header and then leaves.
     */
    @Override
    public void onBackPressed() {
        if (dataChanged && !submitted) {
            showBaseDlg("提示！", "您还有未保存的操作，现在退出，本地缓存数据可能有丢失风险，请点击“保存”再退出。", "暂不退出", "继续退出")
                    .a((dialog, which) -> dialog.dismiss())
                    .b((dialog, which) -> {
                        if (billDocument != null) {
                            String productName = billDocument.getProductName();
                            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                            // Header returned for this bill code. Only its id is used below.
                            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
                            // Before leaving, each send group's product code and name are packed
                            // as a JSON list into productName. With no groups, productName becomes
                            // an empty string.
                            if (sendCodes != null && sendCodes.size() > 0) {
                                List<ProductBeanOrderList> orderItems = new ArrayList<>();
                                for (CodeAndDealerInfo info : sendCodes) {
                                    ProductBeanOrderList item = new ProductBeanOrderList();
                                    item.setProductId(info.getProductCode());
                                    item.setProductName(info.getProductName());
                                    orderItems.add(item);
                                }
                                billDocument.setProductName(JSON.toJSONString(orderItems));
                            } else {
                                billDocument.setProductName("");
                            }
                            // Copies the id of the header returned for the same bill code, so
                            // billDocument carries that row's id when it is passed to
                            // documentdetailsDao.c.
                            if (details != null) {
                                billDocument.setId(details.getId());
                            }
                            if (dataChanged) {
                                documentdetailsDao.c(billDocument);
                                if (billDocument.getProductName() != null && !billDocument.getProductName().equals(productName)) {
                                    dataChanged = true;
                                }
                            }
                        }
                        if (dataChanged) {
                            EventBus.getDefault().post(new ToDoRequest(4));
                        }
                        super.onBackPressed();
                    }).b().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only modify mode loads anything. It relies on operationType and documentNumber having been
     * set in initViews.
     */
    @Override
    protected void initData() {
        if ("modify".equals(operationType)) {
            // ServiceStatus 0 is treated as a document kept on this device: it is rebuilt from the
            // local tables after 300 ms on a Timer thread. The loading dialog shown next is closed
            // by loadDocument's last UI runnable. Any other status fetches the unsubmitted order
            // from the server.
            if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run ends the Timer thread after this one-shot task.
                        timer.cancel();
                        loadDocument(documentNumber);
                    }
                }, 300);
                showLoadingDialog();
            } else {
                loadUnsubmittedOrder();
            }
        }
    }

    /**
     * Requests the unsubmitted order under documentNumber and passes the body to applyOrderInfo.
     * The reply is ignored once the activity is finishing, because applyOrderInfo touches views.
     */
    private void loadUnsubmittedOrder() {
        Kalle.b("https://service.example/precision/app/delivery/unSubmittedOrderDataNew")
                .a("orderNo", documentNumber)
                .a(this)
                .a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
                    @Override
                    public void onResponse(SimpleResponse<SalesOutDocumentInfo, String> response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.d()) {
                            SalesOutDocumentInfo info = response.e();
                            applyOrderInfo(info);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    /**
     * Merges a server order with any local header that has the same unique code. If the server's
     * ordersVersion is at least the local bill version, the server copy wins; otherwise the local
     * edits are newer and the screen is rebuilt from the local tables. Example: local 4, after an
     * edit on top of server 3, restores the local copy; server 5, after another device saved,
     * wins.
     */
    private void applyOrderInfo(SalesOutDocumentInfo info) {
        if (info != null && info.getOrder() != null) {
            String uniqueCode;
            // The unique code, or the order number when the unique code is empty, is the bill code
            // that links the order to the local rows.
            if (TextUtils.isEmpty(info.getOrder().getUniqueCode())) {
                uniqueCode = info.getOrder().getNo();
            } else {
                uniqueCode = info.getOrder().getUniqueCode();
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(uniqueCode)).c();
            if (details != null) {
                int localVersion = info.getOrder().getOrdersVersion();
                if (info.getOrder().getOrdersVersion() >= details.getBillVersion()) {
                    billDocument = details;
                    // Status 1 marks a header that the server already knows. The version copied
                    // here is the one the first local edit bumps by one.
                    billDocument.setBillStatus("1");
                    billDocument.setOwnerId(SPUtils.getInstance().getString("username"));
                    billDocument.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
                    billDocument.setIsCode(1);
                    billDocument.setBillVersion(localVersion);
                    billVersion = localVersion;

                    if (info.getDealerInfo() != null && info.getDealerInfo().size() > 0) {
                        dealerAdapter.setNewData(info.getDealerInfo());
                    }

                    // The buyer is restored only when the target picker is shown, which is type
                    // 200, and only when the order has a buyer org id.
                    if (cbChooseTarget != null) {
                        if (cbChooseTarget.getVisibility() == View.VISIBLE) {
                            if (info.getOrder() != null && !TextUtils.isEmpty(info.getOrder().getBuyerOrgId())) {
                                target = new TargetBean();
                                // The type comes from buyerOrgType when it is present. Otherwise a
                                // buyer code starting with TER gives 1, and anything else, null
                                // included, gives 2.
                                if (!TextUtils.isEmpty(info.getOrder().getBuyerOrgType())) {
                                    target.setTYPE(info.getOrder().getBuyerOrgType());
                                } else {
                                    if (info.getOrder().getBuyerCode() != null && info.getOrder().getBuyerCode().startsWith("TER")) {
                                        target.setTYPE("1");
                                    } else {
                                        target.setTYPE("2");
                                    }
                                }
                                // The numeric buyerOrgId is parsed into the target and written
                                // back into the header as text.
                                target.setSTOREID(Integer.parseInt(info.getOrder().getBuyerOrgId()));
                                // The display name is the buyer code, when not blank, followed by
                                // the org name: code TER01 with name Shop gives TER01Shop.
                                // loadDocument relies on this when it tests the stored name for
                                // the TER prefix.
                                target.setSTORENAME((StringUtils.isSpace(info.getOrder().getBuyerCode()) ? "" : info.getOrder().getBuyerCode()) + info.getOrder().getBuyerOrgName());
                                tvChooseTargetName.setText(target.getSTORENAME());
                                targetType = target.getTYPE();
                                storeId = target.getSTOREID();
                                billDocument.setBuyerOrgName(target.getSTORENAME());
                                billDocument.setBuyerOrgId(target.getSTOREID() + "");
                                billDocument.setBuyerOrgType(target.getTYPE());
                            }
                        }
                    }
                    if (info.getSalesmanInfo() != null) {
                        SalesOutDocumentInfo.SalesmanInfo salesman = info.getSalesmanInfo();
                        YeDaiBean bean = new YeDaiBean();
                        bean.setName(salesman.getName());
                        bean.setUserId(salesman.getUserId());
                        tvChooseUserName.setText(bean.getName());
                        tvChooseUserName.setTag(bean);
                        billDocument.setYdName(bean.getName());
                        billDocument.setYdId(bean.getUserId());
                    }
                    // The watcher is detached while the server remark is set. Otherwise
                    // RemarkWatcher would flag the header as edited, set dataChanged and bump the
                    // version just for the restore.
                    if (info.getOrder() != null && !TextUtils.isEmpty(info.getOrder().getRemark())) {
                        if (remarkWatcher != null) {
                            etRemark.removeTextChangedListener(remarkWatcher);
                        }
                        etRemark.setText(info.getOrder().getRemark());
                        etRemark.setSelection(etRemark.getText().length());
                        billDocument.setRemark(info.getOrder().getRemark());
                        if (remarkWatcher != null) {
                            etRemark.addTextChangedListener(remarkWatcher);
                        }
                    }

                    // loadCodes groups and shows the server codes on a pool thread; this method
                    // continues without waiting for it.
                    List<CodeInfo> codes = info.getCodesInfo();
                    if (codes != null && codes.size() > 0) {
                        loadCodes(codes);
                    }
                    // A set isUpdata on the local header marks edits that were not yet saved.
                    // Because the server copy has just replaced them, the user is asked to check
                    // whether someone else edited this document.
                    if (details.getIsUpdata() != null && details.getIsUpdata()) {
                        DialogUtils.showOptionDialog(this, "缓存未恢复", "系统检测到本设备中有尚未保存的操作，但服务器是最新版本，已为你恢复到服务器版本！请确认是否有其他人操作了此单据。", "确定", true);
                    }
                    // Clears the unsaved flag and passes the refreshed header to
                    // documentdetailsDao.c.
                    billDocument.setIsUpdata(false);
                    documentdetailsDao.c(billDocument);
                } else {
                    DialogUtils.showOptionDialog(this, "缓存恢复", "系统检测到本设备中有尚未保存的操作，已为你自动恢复到最新版本，请确认信息是否正确并及时保存。", "确定", true);
                    if (!TextUtils.isEmpty(details.getBuyerOrgId())) {
                        if (info.getOrder() != null && info.getOrder().getBuyerOrgId() != null) {
                            if (details.getBuyerOrgId().equals(info.getOrder().getBuyerOrgId())) {
                                if (info.getDealerInfo() != null && info.getDealerInfo().size() > 0) {
                                    dealerAdapter.setNewData(info.getDealerInfo());
                                }
                            }
                        }

                    }
                    // loadDocument runs on a Timer thread after 1 ms, so its table reads happen
                    // off the UI thread; it posts its view updates back to the UI thread.
                    String finalUniqueCode = uniqueCode;
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            loadDocument(finalUniqueCode);
                        }
                    }, 1);
                }
            } else {
                // No local header exists. A server version of 0 is treated as 1 so that
                // billVersion stays above 0 and the first edit still bumps it, from 1 to 2.
                billVersion = info.getOrder().getOrdersVersion() == 0 ? 1 : info.getOrder().getOrdersVersion();
                if (TextUtils.isEmpty(uniqueCode)) {
                    uniqueCode = info.getOrder().getNo();
                }
                // New header with status 1: bill type 5 for type 200, 9 for type 600.
                if (outWarehouseType == 200) {
                    createDocument(uniqueCode, "5", "1", billVersion);
                } else if (outWarehouseType == 600) {
                    createDocument(uniqueCode, "9", "1", billVersion);
                }

                if (info.getDealerInfo() != null && info.getDealerInfo().size() > 0) {
                    dealerAdapter.setNewData(info.getDealerInfo());
                }

                if (cbChooseTarget != null) {
                    if (cbChooseTarget.getVisibility() == View.VISIBLE) {
                        if (info.getOrder() != null && info.getOrder().getBuyerOrgId() != null) {
                            target = new TargetBean();
                            target.setSTOREID(Integer.parseInt(info.getOrder().getBuyerOrgId()));
                            target.setSTORENAME((StringUtils.isSpace(info.getOrder().getBuyerCode()) ? "" : info.getOrder().getBuyerCode()) + info.getOrder().getBuyerOrgName());
                            tvChooseTargetName.setText(target.getSTORENAME());
                            if (!TextUtils.isEmpty(info.getOrder().getBuyerOrgType())) {
                                target.setTYPE(info.getOrder().getBuyerOrgType());
                            } else {
                                if (info.getOrder().getBuyerCode() != null && info.getOrder().getBuyerCode().startsWith("TER")) {
                                    target.setTYPE("1");
                                } else {
                                    target.setTYPE("2");
                                }
                            }
                            targetType = target.getTYPE();
                            storeId = target.getSTOREID();
                            billDocument.setBuyerOrgName(target.getSTORENAME());
                            billDocument.setBuyerOrgId(target.getSTOREID() + "");
                            billDocument.setBuyerOrgType(target.getTYPE());
                        }
                    }
                }
                if (info.getSalesmanInfo() != null) {
                    SalesOutDocumentInfo.SalesmanInfo salesman = info.getSalesmanInfo();
                    YeDaiBean bean = new YeDaiBean();
                    bean.setName(salesman.getName());
                    bean.setUserId(salesman.getUserId());
                    tvChooseUserName.setText(bean.getName());
                    tvChooseUserName.setTag(bean);
                    billDocument.setYdName(bean.getName());
                    billDocument.setYdId(bean.getUserId());
                }

                if (info.getOrder() != null && !TextUtils.isEmpty(info.getOrder().getRemark())) {
                    if (remarkWatcher != null) {
                        etRemark.removeTextChangedListener(remarkWatcher);
                    }
                    etRemark.setText(info.getOrder().getRemark());
                    etRemark.setSelection(etRemark.getText().length());
                    billDocument.setRemark(info.getOrder().getRemark());
                    if (remarkWatcher != null) {
                        etRemark.addTextChangedListener(remarkWatcher);
                    }
                }

                List<CodeInfo> codes = info.getCodesInfo();
                if (codes != null && codes.size() > 0) {
                    loadCodes(codes);
                }
            }
        }
    }

    /**
     * Polling step that first runs on the UI thread through handler. While waitCodes is non-empty,
     * it sends them to checkCodes on a pool thread, merges the answer, decides which results stop
     * scanning, and posts itself again 6 s later from the UI update. With waitCodes empty, it
     * removes pending posts and clears refreshScheduled so the next scan can start it.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing()) {
                    return;
                }
                if (waitCodes.size() > 0) {
                    String destId2 = null;
                    // storeId 0 means no destination, which is sent as null.
                    if (storeId != 0) {
                        destId2 = storeId + "";
                    }
                    // Each wait code is sent as the code, the letter s and its codeIndex, comma
                    // joined. Codes A with index 1 and B with index 2 give As1,Bs2.
                    StringBuilder sb = new StringBuilder();
                    for (CodeInfo info : waitCodes) {
                        sb.append(info.getCode());
                        sb.append("s" + info.getCodeIndex());
                        sb.append(",");
                    }
                    String codeStr = sb.toString();
                    // Drops the trailing comma. The list is non-empty here, so at least one comma
                    // exists.
                    if (!TextUtils.isEmpty(codeStr) && codeStr.length() > 0) {
                        codeStr = codeStr.substring(0, codeStr.length() - 1);
                    }

                    String finalDestId = destId2;
                    String finalCodeStr = codeStr;
                    // The request returns its response directly, so it runs on a pool thread with
                    // the destination and code string captured as finals.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SimpleResponse<CodeAndDealerInfo, String> response = Kalle.b("https://service.example/precision/app/asynchronous/checkCodes")
                                        .a("destId", finalDestId)
                                        .a("codes", finalCodeStr)
                                        .a("inventoryType", inventoryType)
                                        .a("soloCode", billDocument != null ? billDocument.getBillCode() : "")
                                        .a(InWarehouseHaveQrCodeLocalActivity.this).a(new TypeReference<CodeAndDealerInfo>() {
                                        }.getType(), new TypeReference<String>() {
                                        }.getType());

                                if (response.d() && response.e() != null) {
                                    List<CodeInfo> codeInfos = response.e().getCodesInfo();
                                    if (codeInfos != null && codeInfos.size() > 0) {
                                        // Merging gets a snapshot of waitCodes taken on this
                                        // thread. The live list changes only later, in the UI
                                        // runnables that mergeScanResults posts.
                                        mergeScanResults(codeInfos, new ArrayList<>(waitCodes));

                                        // Business-unit check. The first non-empty sybCode is the
                                        // reference, taken from the current send groups and then
                                        // from the returned codes. The first mismatch adds one
                                        // fatal result and stops the loop. Returned codes with an
                                        // empty sybCode are skipped in the second loop.
                                        List<ResultInfo> resultInfos2 = new ArrayList<>();
                                        String sybCode = null;
                                        List<CodeAndDealerInfo> sendcodesCopy = new ArrayList<>(sendCodes);
                                        for (CodeAndDealerInfo info : sendcodesCopy) {
                                            if (TextUtils.isEmpty(sybCode)) {
                                                sybCode = info.getSybCode();
                                            } else {
                                                if (!sybCode.equals(info.getSybCode())) {
                                                    ResultInfo resultInfo = new ResultInfo();
                                                    resultInfo.setError("单据中的产品不属于同一个事业部！请一个单据只入一个事业部的产品。");
                                                    resultInfos2.add(resultInfo);
                                                    break;
                                                }
                                            }
                                        }
                                        if (resultInfos2.size() == 0) {
                                            for (CodeInfo info : codeInfos) {
                                                if (TextUtils.isEmpty(sybCode)) {
                                                    sybCode = info.getSybCode();
                                                } else {
                                                    if (!TextUtils.isEmpty(info.getSybCode())) {
                                                        if (!sybCode.equals(info.getSybCode())) {
                                                            ResultInfo resultInfo = new ResultInfo();
                                                            resultInfo.setError("单据中的产品不属于同一个事业部！请一个单据只入一个事业部的产品。");
                                                            resultInfos2.add(resultInfo);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Users with either permission may mix business units, so
                                        // the result of the check is discarded for them.
                                        if (UserInfoStore.hasDsPermission() || UserInfoStore.hasZyBakPermission()) {
                                            resultInfos2.clear();
                                        }
                                        // resultInfo is JSON mapping each message to a list of
                                        // product strings. Messages containing 无效, 异常, 出过库 or 入过库
                                        // are fatal and shown now. All other messages are kept in
                                        // errorResults across runs.
                                        String result = response.e().getResultInfo();
                                        if (!TextUtils.isEmpty(result)) {
                                            Map<String, List<String>> resultInfos = new Gson().fromJson(result, Map.class);
                                            for (String key : resultInfos.keySet()) {
                                                if (key.contains("无效") || key.contains("异常") || key.contains("出过库") || key.contains("入过库")) {
                                                    ResultInfo resultInfo = new ResultInfo();
                                                    resultInfo.setError(key.toString());
                                                    if (resultInfos.get(key) != null && resultInfos.get(key) instanceof ArrayList) {
                                                        resultInfo.setProduct(resultInfos.get(key));
                                                    }
                                                    resultInfos2.add(resultInfo);
                                                } else {
                                                    ResultInfo resultInfo = new ResultInfo();
                                                    resultInfo.setError(key.toString());
                                                    if (resultInfos.get(key) != null && resultInfos.get(key) instanceof ArrayList) {
                                                        resultInfo.setProduct(resultInfos.get(key));
                                                    }
                                                    ResultInfo oldResultInfo = errorResults.get(key);
                                                    // A message seen before merges the product lists
                                                    // without duplicates: old [P1, P2] minus the new
                                                    // entries leaves [P1], and adding new [P2, P3] gives
                                                    // [P1, P2, P3]. When there is no usable old list, or
                                                    // the new list is null, the new entry replaces the
                                                    // stored one.
                                                    if (oldResultInfo != null&&oldResultInfo.getProduct()!=null&&oldResultInfo.getProduct().size()>0&&resultInfo.getProduct()!=null) {
                                                        List<String> oldProducts = oldResultInfo.getProduct();
                                                        List<String> newProducts = resultInfo.getProduct();
                                                        List<String> oldCopy = new ArrayList<>(oldProducts);
                                                        for (String oldP : oldCopy) {
                                                            for (String newP : newProducts) {
                                                                if (oldP.equals(newP)) {
                                                                    oldProducts.remove(oldP);
                                                                }
                                                            }
                                                        }
                                                        oldProducts.addAll(newProducts);
                                                        oldResultInfo.setProduct(oldProducts);
                                                    } else {
                                                        errorResults.put(key, resultInfo);
                                                    }

                                                }
                                            }
                                        }
                                        // Stored non-fatal messages are shown only together with a
                                        // fatal one and are then cleared. Otherwise onResume
                                        // reports them later.
                                        if (resultInfos2.size() > 0 && errorResults != null && errorResults.size() > 0) {
                                            for (String key : errorResults.keySet()) {
                                                resultInfos2.add(errorResults.get(key));
                                            }
                                            errorResults.clear();
                                        }
                                        final List<ResultInfo> finalResultInfos = resultInfos2;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                if (response.e().getDealerInfo() != null && response.e().getDealerInfo().size() > 0) {
                                                    dealerAdapter.setNewData(response.e().getDealerInfo());
                                                }
                                                // A CodeNum with interrupt set is posted and the
                                                // failure dialog opens. Polling is rescheduled only
                                                // from the dialog's callback.
                                                if (finalResultInfos.size() > 0) {
                                                    CodeNum codeNum = new CodeNum();
                                                    codeNum.setInterrupt(true);
                                                    EventBus.getDefault().post(codeNum);

                                                    DialogUtils.showQuickAdapterDialogWithCallback(InWarehouseHaveQrCodeLocalActivity.this, "扫码失败", "你刚扫的码有以下较严重错误，请解决问题后再继续扫码：", new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, finalResultInfos) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, ResultInfo item) {
                                                            bindResult(helper, item);
                                                        }

                                                        protected void bindResult(BaseViewHolder helper, ResultInfo item) {
                                                            TextView tv = helper.getView(R.id.tv);
                                                            // Numbers each result by its position in the dialog
                                                            // list, starting at 1.
                                                            tv.setText((getData().indexOf(item) + 1) + "." + item.getError());
                                                            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                                                            if (item.getProduct() != null && item.getProduct().size() > 0) {
                                                                recyclerView.setVisibility(View.VISIBLE);
                                                                recyclerView.setLayoutManager(new MyLinearLayoutManager(InWarehouseHaveQrCodeLocalActivity.this));
                                                                // The tag marks a row whose nested list already has
                                                                // its divider, so a recycled row does not add
                                                                // another decoration on every bind.
                                                                if (recyclerView.getTag(R.id.recyclerView) == null) {
                                                                    recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                                                                    recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                                                                }
                                                                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {
                                                                    @Override
                                                                    protected void convert(BaseViewHolder helper, String item) {
                                                                        bindProductName(helper, item);
                                                                    }

                                                                    protected void bindProductName(BaseViewHolder helper, String item) {
                                                                        helper.setText(R.id.tv_barCode, item);
                                                                    }
                                                                });
                                                            } else {
                                                                recyclerView.setVisibility(View.GONE);
                                                            }

                                                        }
                                                    }, (dialog, which) -> {
                                                        handler.postDelayed(refreshTask, 6000);
                                                    });
                                                } else {
                                                    // No fatal results: poll again in 6 s.
                                                    // refreshScheduled stays true.
                                                    handler.postDelayed(refreshTask, 6000);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // This branch resets refreshScheduled, posts an interrupting
                                    // CodeNum and shows the message, or 未知错误 when the message is
                                    // empty. Polling stays off until a new scan, a reconnect or
                                    // loadDocument starts it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                String msg = response.f();
                                                if (TextUtils.isEmpty(msg)) {
                                                    msg = "未知错误";
                                                }
                                                refreshScheduled = false;
                                                CodeNum codeNum = new CodeNum();
                                                codeNum.setInterrupt(true);
                                                EventBus.getDefault().post(codeNum);
                                                DialogUtils.showOptionDialog(InWarehouseHaveQrCodeLocalActivity.this, "未知错误", msg, "确定", true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // An exception on the pool thread also clears refreshScheduled, so
                                // a later scan or reconnect can start polling again.
                                e.printStackTrace();
                                refreshScheduled = false;
                            }
                        }
                    });

                } else {
                    // Nothing is waiting, so pending posts are removed and the flag is cleared.
                    handler.removeCallbacks(refreshTask);
                    refreshScheduled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so refreshTask, posted through
     * this handler, runs there.
     */
    Handler handler = new Handler();

    /**
     * Removes every error code: the red list with its status 2 rows, and every send-group code
     * whose errorCode list is non-empty. Groups left empty are removed, then sections, counts and
     * header are updated. A toast says whether anything was cleared.
     */
    public void clearErrorCodes() {
        CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
        boolean cleared = false;
        if (errorCodes != null && errorCodes.size() > 0) {
            if (errorCodeAdapter != null) {
                errorCodes.clear();
                errorCodeAdapter.notifyDataSetChanged();
                cleared = true;
            }

            // The status 2 rows of this bill returned by this chain are handed to codeInfoDao.a.
            List<CodeInfo> errorcodeInfos = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.CodeStatus.a("2")).b();
            if (errorcodeInfos != null && errorcodeInfos.size() > 0) {
                codeInfoDao.a(errorcodeInfos);
            }
        }
        if (sendCodes != null && sendCodes.size() > 0) {
            // This local errorCodes shadows the field. It collects one group's flagged codes and
            // is emptied before the next group.
            List<CodeInfo> errorCodes = new ArrayList<>();
            for (CodeAndDealerInfo info : sendCodes) {
                List<CodeInfo> codeInfoss = info.getCodesInfo();
                if (codeInfoss != null && codeInfoss.size() > 0) {
                    List<CodeInfo> calCount2 = new ArrayList<>();
                    calCount2.addAll(codeInfoss);
                    for (CodeInfo code : calCount2) {
                        // A send code counts as an error when its errorCode list is non-empty. Its
                        // stored row for this bill, if one is returned, goes to codeInfoDao.d.
                        if (code.getErrorCode() != null && code.getErrorCode().size() > 0) {
                            CodeInfo info1 = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
                            if (info1 != null) {
                                codeInfoDao.d(info1);
                            }
                            errorCodes.add(code);
                        }
                    }
                    if (errorCodes.size() > 0) {
                        codeInfoss.removeAll(errorCodes);
                    } else {
                        // A group with no flagged codes is skipped and leaves cleared unchanged.
                        continue;
                    }
                    errorCodes.clear();
                    if (sendAdapter != null) {
                        sendAdapter.notifyDataSetChanged();
                    }
                    cleared = true;
                }
            }
        }
        if (!cleared) {
            ToastUtils.showShort("没有错误码待清除");
        } else {
            ToastUtils.showShort("清除成功");
            try {
                // If no stored row carries maxCodeIndex any more, the counter drops by one.
                // refreshCounts below then sets it to the highest index left in the lists.
                CodeInfo billCodeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()),
                        CodeInfoDao.Properties.CodeIndex.a(maxCodeIndex)).c();
                if (billCodeInfo == null) {
                    maxCodeIndex--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dataChanged = true;
            if (billDocument != null) {
                billDocument.setIsUpdata(true);
            }
            try {
                // Iterates over a copy while groups with no codes are removed through sendAdapter,
                // each at its current index in sendCodes.
                List<CodeAndDealerInfo> sendcodesCopy = new ArrayList<>(sendCodes);
                for (CodeAndDealerInfo info : sendcodesCopy) {
                    List<CodeInfo> codeInfoss = info.getCodesInfo();
                    if ((codeInfoss == null || codeInfoss.size() == 0) && sendCodes.indexOf(info) != -1) {
                        sendAdapter.remove(sendCodes.indexOf(info));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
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
            if (sendCodes.size() == 0) {
                rlSend.setVisibility(View.GONE);
            } else {
                rlSend.setVisibility(View.VISIBLE);
            }
            updateHintVisibility();
            refreshCounts(true);

            // The first edit after a server version writes billVersion + 1. Setting billVersion to
            // -1 afterwards stops further bumps until the server supplies a version again.
            if (billDocument != null) {
                if (billVersion > 0) {
                    billDocument.setBillVersion(billVersion + 1);
                }
                DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
                if (details != null) {
                    billDocument.setId(details.getId());
                }
                documentdetailsDao.c(billDocument);
                billVersion = -1;
            }

            // With every list empty, numbering restarts and the next scan gets index 1.
            if (errorCodes.size() == 0 && waitCodes.size() == 0 && sendCodes.size() == 0) {
                maxCodeIndex = 0;
            }
        }
    }

    /**
     * Runs after a row is deleted from the error or wait list. It lowers maxCodeIndex if the
     * deleted code held it, passes the code's stored row to codeInfoDao.d, removes the first send
     * group left without codes, and refreshes sections, counts and header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeInfo code) {
        dataChanged = true;
        // With indexes 1 to 5, deleting 5 makes the next scan get 5 again. Deleting 3 leaves the
        // highest at 5, so the next scan gets 6, since refreshCounts below resets the counter to
        // the highest remaining index.
        if (code.getCodeIndex() == maxCodeIndex) {
            maxCodeIndex--;
        }
        if (billDocument != null) {
            billDocument.setIsUpdata(true);
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            CodeInfo info = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
            if (info != null) {
                codeInfoDao.d(info);
            }
        }
        try {
            // Only the first empty group is removed. The loop breaks right after because the list
            // has changed.
            for (CodeAndDealerInfo info : sendCodes) {
                List<CodeInfo> codeInfoss = info.getCodesInfo();
                if ((codeInfoss == null || codeInfoss.size() == 0) && sendCodes.indexOf(info) != -1) {
                    sendAdapter.remove(sendCodes.indexOf(info));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        if (sendCodes.size() == 0) {
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }
        updateHintVisibility();
        refreshCounts(true);

        if (billDocument != null) {
            if (billVersion > 0) {
                billDocument.setBillVersion(billVersion + 1);
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
            if (details != null) {
                billDocument.setId(details.getId());
            }
            documentdetailsDao.c(billDocument);
            billVersion = -1;
        }
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && sendCodes.size() == 0) {
            maxCodeIndex = 0;
        }
    }

    /**
     * Each remark edit marks the header as unsaved, sets dataChanged, copies the text, bumps the
     * version once, and passes the header, with the id of this bill's row, to
     * documentdetailsDao.c.
     */
    class RemarkWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (billDocument != null) {
                billDocument.setIsUpdata(true);
                dataChanged = true;
                billDocument.setRemark(s.toString());
                if (billVersion > 0) {
                    billDocument.setBillVersion(billVersion + 1);
                    billVersion = -1;
                }
                DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
                if (details != null) {
                    billDocument.setId(details.getId());
                }
                documentdetailsDao.c(billDocument);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * A code already present in the error list, the wait list or any send group is refused with
     * playSound(false) and a toast. Otherwise it joins waitCodes with status 0 and the next index.
     * Polling starts if it is not already scheduled, and the code and header are passed to their
     * DAOs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfoBean) {
        boolean existed = false;
        for (CodeInfo info : errorCodes) {
            if (info.getCode().equals(codeInfoBean.getCode())) {
                playSound(false);
                ToastUtils.showShort("您已添加了此码，请确认");
                existed = true;
                break;
            }
        }
        if (!existed) {
            for (CodeInfo info : waitCodes) {
                if (info.getCode().equals(codeInfoBean.getCode())) {
                    playSound(false);
                    ToastUtils.showShort("您已添加了此码，请确认");
                    existed = true;
                    break;
                }
            }
        }
        if (!existed) {
            for (CodeAndDealerInfo info : sendCodes) {
                List<CodeInfo> infoList = info.getCodesInfo();
                if (infoList == null) {
                    continue;
                }
                for (CodeInfo info1 : infoList) {
                    if (info1.getCode().equals(codeInfoBean.getCode())) {
                        playSound(false);
                        ToastUtils.showShort("您已添加了此码，请确认");
                        existed = true;
                        break;
                    }
                }
                if (existed) {
                    break;
                }
            }
        }

        // Without a header there is no bill code to attach, so the scan is dropped without a
        // message.
        if (!existed && billDocument != null) {
            billDocument.setIsUpdata(true);
            maxCodeIndex++;
            dataChanged = true;
            CodeInfo codeInfo = new CodeInfo();
            codeInfo.setBillCode(billDocument.getBillCode());
            codeInfo.setCode(codeInfoBean.getCode());
            codeInfo.setCodeType(codeInfoBean.getCodeType());
            // Index example: with a highest index of 7, this code gets 8.
            codeInfo.setCodeIndex(maxCodeIndex);
            codeInfo.setCodeStatus(0);
            // Beyond 60 wait rows, the list gets a fixed dp500 height instead of growing with its
            // content.
            if (waitAdapter.getData().size() > 60) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
            }
            waitAdapter.addData(codeInfo);
            if (waitCodes.size() == 0) {
                rlWait.setVisibility(View.GONE);
            } else {
                rlWait.setVisibility(View.VISIBLE);
            }
            // Only the first scan after polling stopped posts refreshTask; later scans are picked
            // up by that run.
            if (!refreshScheduled) {
                handler.postDelayed(refreshTask, 6000);
                refreshScheduled = true;
            }
            playSound(true);
            // false leaves tv_send_count alone because the send groups did not change. Box and
            // bottle counts are still posted as CodeNum.
            refreshCounts(false);
            ToastUtils.showShort("添加成功");
            if (billDocument != null) {
                if (billVersion > 0) {
                    billDocument.setBillVersion(billVersion + 1);
                }
                DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
                if (details != null) {
                    billDocument.setId(details.getId());
                }
                documentdetailsDao.c(billDocument);
                billVersion = -1;
            }
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            // A stored row with the same bill and code lends its id to the new object before the
            // object goes to codeInfoDao.c.
            CodeInfo codeInfo1 = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
            if (codeInfo1 != null) {
                codeInfo.setId(codeInfo1.getId());
            }
            codeInfoDao.c(codeInfo);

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
            if (sendCodes.size() == 0) {
                rlSend.setVisibility(View.GONE);
            } else {
                rlSend.setVisibility(View.VISIBLE);
            }
            updateHintVisibility();
        }
    }

    /**
     * Dispatches clicks by view id. The pickers open SelectTargetActivity, save and submit go
     * through confirmSubmit with state 1 or 2, the camera views call ScanLauncher, manual input
     * classifies the typed code, and ct_del_ecode asks for confirmation before clearErrorCodes.
     */
    @OnClick({2131296452, 2131297364, 2131296408, 2131296409, 2131296428, 2131296429, 2131297263, 2131296377,
            2131296385, 2131297369, 2131297188})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.cb_choose_target:
            case R.id.et_choose_target:
                intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            // The user picker needs a chosen unit, because storeId and the unit's type are passed
            // to it.
            case R.id.cb_choose_user:
                if (target == null) {
                    ToastUtils.showShort("请先选择收货单位");
                    return;
                }
                intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("storeId", storeId);
                if (target != null) {
                    intent.putExtra("userType", target.getTYPE());
                }
                startActivity(intent);
                break;
            case R.id.btn_save:
                confirmSubmit(1L, "是否确定保存?");
                break;
            case R.id.btn_submit:
                confirmSubmit(2, "提交后单据不允许再修改，确认要继续提交吗?");
                break;
            case R.id.cl_oval_max:
                ScanLauncher.startCapture(InWarehouseHaveQrCodeLocalActivity.this, 1);
                break;
            case R.id.cl_oval_max_input:
            case R.id.tv_input:
                // Typed text is classified like a scan. Text passing isValidShortCodeWithoutUrl
                // becomes 瓶码 and text passing isLength27Code becomes 箱码, each posted as
                // CodeInfoBean so it reaches addCodeToList. Anything else, or empty input, only
                // gets a toast.
                DialogUtils.showEditDialog(this, true, "手动输入条形码", "保存", null, (dialog, input) -> {
                    String scandata = input.toString();
                    if (!TextUtils.isEmpty(scandata)) {
                        if (CodeValidator.isValidShortCodeWithoutUrl(scandata)) {
                            EventBus.getDefault().post(new CodeInfoBean("瓶码", scandata));
                        } else if (CodeValidator.isLength27Code(scandata)) {
                            EventBus.getDefault().post(new CodeInfoBean("箱码", scandata));
                        } else {
                            ToastUtils.showShort("无效码");
                        }
                    } else {
                        ToastUtils.showShort("请输入数码");
                    }
                });
                break;
            case R.id.ct_del_ecode:
                showBaseDlg("提示！", "将对错误码进行清除，清除后不可恢复，是否确认该操作！",
                        "确定", "取消")
                        .a((dialog, which) -> clearErrorCodes())
                        .b((dialog, which) -> dialog.dismiss()).b().show();
                break;
            case R.id.tv_change_camera:
                ScanLauncher.startCapture(InWarehouseHaveQrCodeLocalActivity.this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void confirmSubmit(final long state, String message) {
        // Checks that something was scanned and, when the target picker is visible, that a unit is
        // chosen. It then reads the user id and asks for confirmation before calling
        // submitDocument with the given state, 1 to save and 2 to submit.
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && sendCodes.size() == 0) {
            ToastUtils.showShort("请先添加数码");
            return;
        }
        // Recomputed so that inventoryType matches the org type stored at the moment of saving.
        resolveInventoryType();
        if (cbChooseTarget != null) {
            // Org type 43 skips the target check entirely.
            if (cbChooseTarget.getVisibility() == View.VISIBLE && !"43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                String targetName = tvChooseTargetName.getText().toString();
                // The placeholder text counts as no choice.
                if (TextUtils.isEmpty(targetName) || "选择收货单位".equals(targetName)) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
                // Org type 40 with outType 2 sends -999 as the destination instead of a picked
                // unit.
                if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && outType == 2) {
                    storeId = -999;
                } else {
                    if (target == null) {
                        ToastUtils.showShort("请选择收货单位");
                        return;
                    }

                    targetType = target.getTYPE();
                    storeId = target.getSTOREID();
                }
            }
        }
        if (cbChooseUser != null) {
            if (cbChooseUser.getVisibility() == View.VISIBLE) {
                // userId comes from whichever bean the pickers stored as the tag, a YeDaiBean or a
                // TargetBean. Without a tag it keeps its previous value.
                if (tvChooseUserName.getTag() != null) {
                    if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                        userId = ((YeDaiBean) tvChooseUserName.getTag()).getUserId() + "";
                    } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                        userId = ((TargetBean) tvChooseUserName.getTag()).getUserId() + "";
                    }
                }
            }
        }

        showBaseDlg("提示！", message, "确定", "取消")
                .a((dialog, which) -> submitDocument(state, ""))
                .b((dialog, which) -> dialog.dismiss()).b().show();
    }

    /**
     * Sends every code with save (1) or submit (2). When the reply has a body, it takes the server
     * version and sets status 1, or 2 for a submit without result messages. If codes come back,
     * they replace all three lists and a success or result dialog follows.
     */
    private void submitDocument(long state, String packperson) {
        // Polling stops for the request. A later scan, a reconnect or loadDocument restarts it.
        handler.removeCallbacks(refreshTask);
        refreshScheduled = false;
        String remarkStr = "";
        // The remark is sent only for type 600, where its box is visible, and is URL-encoded as
        // UTF-8.
        if (etRemark != null && etRemark.getVisibility() == View.VISIBLE) {
            remarkStr = etRemark.getText().toString();
            try {
                remarkStr = URLEncoder.encode(remarkStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String destId = storeId + "";

        // 0 means no unit, which is sent as null.
        if (storeId == 0) {
            destId = null;
        }
        String order = documentNumber;
        // A device-only document sends an empty order number, so only soloCode carries its bill
        // code.
        if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {
            order = "";
        }

        // The progress text depends on state: 1 shows the saving text, anything else the stock-in
        // text.
        ResponseCallback<CodeAndDealerInfo> callback = new ResponseCallback<CodeAndDealerInfo>(this, state == 1 ? "正在保存数据..." : "正在提交入库...", false) {
            @Override
            public void onResponse(SimpleResponse<CodeAndDealerInfo, String> response) {
                try {
                    if (response.d() && response.e() != null) {
                        if (billDocument != null) {
                            // Dealer errors are replaced by the server list, or cleared when the
                            // server sends none.
                            if (response.e().getDealerInfo() != null && response.e().getDealerInfo().size() > 0) {
                                dealerAdapter.setNewData(response.e().getDealerInfo());
                            } else {
                                dealerAdapter.setNewData(null);
                            }
                            // The returned version becomes billVersion, so the next edit bumps
                            // from it.
                            billVersion = response.e().getOrdersVersion();
                            billDocument.setBillVersion(billVersion);
                            billDocument.setBillStatus("1");
                            billDocument.setIsUpdata(false);
                            dataChanged = true;
                            // Status 2 is set only for a submit with no result messages. A submit
                            // that returns messages stays at 1.
                            if (state == 2) {
                                if (TextUtils.isEmpty(response.e().getResultInfo())) {
                                    billDocument.setBillStatus("2");
                                }
                            }
                            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
                            if (details != null) {
                                billDocument.setId(details.getId());
                            }
                            documentdetailsDao.c(billDocument);
                        }
                        List<CodeInfo> codeInfos = response.e().getCodesInfo();
                        // The returned codes replace all three lists. The lists are cleared and
                        // notified first because loadCodes only appends.
                        if (codeInfos != null && codeInfos.size() > 0) {
                            errorCodes.clear();
                            waitCodes.clear();
                            sendCodes.clear();
                            if (errorCodeAdapter != null) {
                                errorCodeAdapter.notifyDataSetChanged();
                            }
                            if (waitAdapter != null) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (sendAdapter != null) {
                                sendAdapter.notifyDataSetChanged();
                            }
                            loadCodes(codeInfos);
                            String result = response.e().getResultInfo();
                            if (TextUtils.isEmpty(result)) {
                                if (state == 1) {
                                    DialogUtils.showCheckDialog(InWarehouseHaveQrCodeLocalActivity.this, "你的单据已保存成功", "确定", true);
                                } else {
                                    //发送事件
                                    EventBus.getDefault().post(new ToDoRequest(4));
                                    showSubmitSuccess(response.e().getSubmitInfo());
                                }

                            } else {
                                List<ResultInfo> resultInfos2 = new ArrayList<>();
                                // The result messages are parsed as a map from message to product
                                // list, with one ResultInfo per message.
                                Map<String, List<String>> resultInfos = new Gson().fromJson(result, Map.class);
                                for (String key : resultInfos.keySet()) {
                                    ResultInfo resultInfo = new ResultInfo();
                                    resultInfo.setError(key.toString());
                                    if (resultInfos.get(key) != null && resultInfos.get(key) instanceof ArrayList) {
                                        resultInfo.setProduct(resultInfos.get(key));
                                    }
                                    resultInfos2.add(resultInfo);
                                }
                                showSubmitResult(state, response.f(), resultInfos2);
                            }
                        }
                        dataChanged = true;
                    } else if (response.f() != null && response.f().contains("网络")) {
                        DialogUtils.showOptionDialog(InWarehouseHaveQrCodeLocalActivity.this, "无法连接服务器", "无法连接到服务器，系统已暂时为你缓存了数据，但请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                    } else {
                        DialogUtils.showOptionDialog(InWarehouseHaveQrCodeLocalActivity.this, "提示", response.f(), "确定", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // codes carries collectCodes over all three lists. jiujuan is the empty string that
        // confirmSubmit passes, and ydId is null unless a user was picked.
        Kalle.b("https://service.example/precision/app/delivery/submitHaveCodeOutStorageNew")
                .a("orderNo", order).a("saveOrSubmit", state).a("destId", destId).a("inventoryType", inventoryType).a("jiujuan", packperson)
                .a("ydId", userId).a("remark", remarkStr).a("soloCode", billDocument != null ? billDocument.getBillCode() : "").a("codes", collectCodes())
                .a(this).a(callback);
    }

    /**
     * Lists the server's result messages, each with its products. The dialog is titled 保存成功 for a
     * save and 入库失败 for a submit, with the error text as its message.
     */
    private void showSubmitResult(long state, String error, List<ResultInfo> resultInfos) {
        DialogUtils.showQuickAdapterDialog(this, state == 1 ? "保存成功" : "入库失败", error, new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, resultInfos) {
            @Override
            protected void convert(BaseViewHolder helper, ResultInfo item) {
                bindResult(helper, item);
            }

            protected void bindResult(BaseViewHolder helper, ResultInfo item) {
                TextView tv = helper.getView(R.id.tv);
                // Numbering uses the row's layout position plus 1.
                tv.setText((helper.getLayoutPosition() + 1) + "." + item.getError());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                if (item.getProduct() != null && item.getProduct().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new MyLinearLayoutManager(InWarehouseHaveQrCodeLocalActivity.this));
                    // Same tag guard as in the polling dialog, so recycled rows keep a single
                    // divider.
                    if (recyclerView.getTag(R.id.recyclerView) == null) {
                        recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                        recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                    }
                    recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            bindProductName(helper, item);
                        }

                        protected void bindProductName(BaseViewHolder helper, String item) {
                            helper.setText(R.id.tv_barCode, item);
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Only org types 40, 42 and 43 on type 600 set inventoryType to OTHER_IN. Every other case
     * leaves the field as it was.
     */
    private void resolveInventoryType() {
        switch (UserInfoStore.loadUserInfo().getOrgType()) {
            case "42":
            case "43":
            case "40":
                if (outWarehouseType == 600) {
                    inventoryType = OrderTypeDetailEnum.OTHER_IN.getValue();
                }
                break;
        }
    }

    /**
     * Success dialog filled from SubmitInfo: order number, end time, box and bottle totals and the
     * target name. Its button dismisses it and finishes the activity.
     */
    private void showSubmitSuccess(SubmitInfo submitInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        ((TextView) view.findViewById(R.id.dlg_tv_order_id)).setText("入库单号：" + submitInfo.getOrderNo());
        ((TextView) view.findViewById(R.id.dlg_tv_date)).setText("入库时间：" + TimeUtils.millis2String(submitInfo.getEndDate()));
        ((TextView) view.findViewById(R.id.dlg_tv_goods_count)).setText("入库总数：" + submitInfo.getTotalBoxNum() + "件" + "(" + submitInfo.getNum() + "瓶)");
        ((TextView) view.findViewById(R.id.dlg_tv_target)).setText("入库目标：" + tvChooseTargetName.getText().toString());
        view.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        view.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE);
        // The target row is hidden when SubmitInfo has no opposite id.
        if (TextUtils.isEmpty(submitInfo.getOppositeId())) {
            view.findViewById(R.id.dlg_tv_target).setVisibility(View.GONE);
        }
        new MaterialDialog.Builder(this).b(false).a(false).a("入库成功！").b(R.color.main_color).d(R.color.red).e(R.color.main_color).h(R.color.white).a(view, false).c("确定").a((dialog, which) -> {
            dialog.dismiss();
            finish();
        }).b().show();
    }

    /**
     * Joins every code in the error, wait and send lists as the code, s and codeIndex, comma
     * separated. E with index 1, W with index 2 and S with index 3 give Es1,Ws2,Ss3. With nothing
     * scanned it returns an empty string.
     */
    private String collectCodes() {
        StringBuilder builder = new StringBuilder();
        for (CodeInfo code : errorCodes) {
            builder.append(code.getCode());
            builder.append("s" + code.getCodeIndex());
            builder.append(",");
        }
        for (CodeInfo code : waitCodes) {
            builder.append(code.getCode());
            builder.append("s" + code.getCodeIndex());
            builder.append(",");
        }
        for (CodeAndDealerInfo code : sendCodes) {
            List<CodeInfo> codeInfos = code.getCodesInfo();
            if (codeInfos != null) {
                for (CodeInfo code1 : codeInfos) {
                    builder.append(code1.getCode());
                    builder.append("s" + code1.getCodeIndex());
                    builder.append(",");
                }
            }
        }
        String codeStr = builder.toString();
        if (!TextUtils.isEmpty(codeStr) && codeStr.length() > 0) {
            codeStr = codeStr.substring(0, codeStr.length() - 1);
        }
        return codeStr;
    }

    /**
     * Picker result for the receiving unit. It sets target, storeId and type, and takes the unit's
     * user when the unit carries a name, otherwise it resets the user field. It clears dealer
     * errors when the buyer changes and updates the header with the one-time version bump.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        dataChanged = true;
        this.target = targetBean;
        tvChooseTargetName.setText(targetBean.getSTORENAME());
        targetType = targetBean.getTYPE();
        storeId = targetBean.getSTOREID();
        if (StringUtils.isSpace(targetBean.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(targetBean.getName());
            tvChooseUserName.setTag(targetBean);
        }

        // Dealer errors belong to the old buyer, so they are cleared when no buyer was recorded or
        // a different id is chosen.
        if (billDocument != null) {
            if (TextUtils.isEmpty(billDocument.getBuyerOrgId())) {
                dealerAdapter.setNewData(new ArrayList<>());
            } else {
                if (!billDocument.getBuyerOrgId().equals(targetBean.getSTOREID() + "")) {
                    dealerAdapter.setNewData(new ArrayList<>());
                }
            }
            billDocument.setIsUpdata(true);
            billDocument.setBuyerOrgName(targetBean.getSTORENAME());
            billDocument.setBuyerOrgId(targetBean.getSTOREID() + "");
            billDocument.setBuyerOrgType(targetBean.getTYPE());
            billDocument.setYdName(targetBean.getName());
            billDocument.setYdId(targetBean.getUserId());
            if (billVersion > 0) {
                billDocument.setBillVersion(billVersion + 1);
                billVersion = -1;
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
            if (details != null) {
                billDocument.setId(details.getId());
            }
            documentdetailsDao.c(billDocument);
        }
    }

    /**
     * Picker result for the user. The user is shown and kept as the tag for confirmSubmit, then
     * written into the header with the same unsaved flag and one-time bump.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean yeDaiBean) {
        dataChanged = true;
        tvChooseUserName.setText(yeDaiBean.getName());
        tvChooseUserName.setTag(yeDaiBean);
        if (billDocument != null) {
            billDocument.setIsUpdata(true);
            billDocument.setYdName(yeDaiBean.getName());
            billDocument.setYdId(yeDaiBean.getUserId());
            if (billVersion > 0) {
                billDocument.setBillVersion(billVersion + 1);
                billVersion = -1;
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(billDocument.getBillCode())).c();
            if (details != null) {
                billDocument.setId(details.getId());
            }
            documentdetailsDao.c(billDocument);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Restarts polling after a reconnect if codes are waiting and no run is scheduled.
     */
    @Override
    public void onNetworkConnected() {
        if (!refreshScheduled) {
            if (waitCodes.size() > 0) {
                handler.postDelayed(refreshTask, 6000);
                refreshScheduled = true;
            }
        }
    }

    /**
     * Counts box and bottle codes over all three lists and posts them as CodeNum. It resets
     * maxCodeIndex to the highest index present and, when isCount is true, shows the send total in
     * cases and bottles. Cases per group are (boxCount × boxNum + barCount) / boxNum: boxNum 6
     * with 2 boxes and 3 bottles gives 2.5 cases and 15 bottles.
     */
    private void refreshCounts(boolean isCount) {
        try {
            int quantity = 0;
            int boxCount = 0;
            int barCount = 0;
            int maxIndex = 0;
            for (CodeInfo code : errorCodes) {
                if (code.getCodeIndex() > maxCodeIndex) {
                    maxCodeIndex = code.getCodeIndex();
                }
                if ("箱码".equals(code.getCodeType())) {
                    boxCount++;
                } else if ("瓶码".equals(code.getCodeType())) {
                    barCount++;
                }
                if (code.getCodeIndex() > maxIndex) {
                    maxIndex = code.getCodeIndex();
                }
            }
            for (CodeInfo code : waitCodes) {
                if (code.getCodeIndex() > maxCodeIndex) {
                    maxCodeIndex = code.getCodeIndex();
                }
                if ("箱码".equals(code.getCodeType())) {
                    boxCount++;
                } else if ("瓶码".equals(code.getCodeType())) {
                    barCount++;
                }
                if (code.getCodeIndex() > maxIndex) {
                    maxIndex = code.getCodeIndex();
                }
            }
            double dealerCount = 0;
            try {
                for (CodeAndDealerInfo code : sendCodes) {
                    double proBoxCount1 = (double) (code.getBoxCount() * code.getBoxNum() + code.getBarCount()) / code.getBoxNum();
                    dealerCount += Double.valueOf(NumberFormatUtils.formatTwoDecimals(proBoxCount1, true));
                    List<CodeInfo> codeInfos = code.getCodesInfo();
                    if (codeInfos != null) {
                        for (CodeInfo code1 : codeInfos) {
                            if (code1.getCodeIndex() > maxCodeIndex) {
                                maxCodeIndex = code1.getCodeIndex();
                            }
                            if ("箱码".equals(code1.getCodeType())) {
                                boxCount++;
                                // Bottles are counted only for send codes: a box code adds its
                                // group's boxNum and a bottle code adds 1.
                                quantity += code.getBoxNum();
                            } else if ("瓶码".equals(code1.getCodeType())) {
                                barCount++;
                                quantity++;
                            }
                            if (code1.getCodeIndex() > maxIndex) {
                                maxIndex = code1.getCodeIndex();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The final value is the highest index seen, so a deleted top index is reused. It is 0
            // when all lists are empty.
            maxCodeIndex = maxIndex;
            if (isCount) {
                if (tv_send_count != null) {
                    tv_send_count.setText(NumberFormatUtils.formatTwoDecimals(dealerCount, true) + "件" + " (" + quantity + "瓶)");
                }
            }
            //发送箱码数量和瓶码数量
            EventBus.getDefault().post(new CodeNum(String.valueOf(boxCount), String.valueOf(barCount)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored non-fatal scan messages are cleared on resume and reported once through a generic
     * dialog about codes marked in red.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (errorResults != null && errorResults.size() > 0) {
            errorResults.clear();
            new MaterialDialog.Builder(this)
                    .a("扫码有误")
                    .b("你刚刚扫的数码中有部分出现错误，系统已为你标记为红色，请解决问题后在提交。")
                    .c("确定")
                    .a(false)
                    .c(true)
                    .a(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .c();
        }
    }

    /**
     * Creates a loading dialog that the user cannot cancel. Exceptions are printed and ignored.
     */
    private void showLoadingDialog() {
        try {
            loadingDialog = DialogUtils.showMessageDialog(this, getString(R.string.progress_loading_data));
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog only if it exists and is showing.
     */
    private void hideLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the polling pool thread. Each returned code is matched to its wait entry by code
     * text, takes its bill code, index and type, and is sorted. Error codes go to the red list;
     * the rest are passed to the DAOs with their error rows and grouped by product. Two UI
     * runnables, posted in order, then merge the groups into sendCodes and update the lists and
     * views.
     */
    private void mergeScanResults(List<CodeInfo> codeInfos, List<CodeInfo> waitCopy) {
        if (isFinishing()) {
            return;
        }
        List<CodeInfo> removeCodes = new ArrayList<>();
        List<CodeInfo> errorCodes2 = new ArrayList<>();
        List<CodeAndDealerInfo> sendcodesCopy = new ArrayList<>();
        try {
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
            ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();
            Map<String, CodeAndDealerInfo> map = new HashMap<>();
            List<ErrorCode> errorCodesNew = new ArrayList<>();
            List<ErrorProduct> errorProductsNew = new ArrayList<>();
            for (CodeInfo code : codeInfos) {
                // Codes with no error lists are given the empty lists created above.
                if (code.errorCode == null) {
                    code.setErrorCode(errorCodesNew);
                }
                if (code.errorProduct == null) {
                    code.setErrorProduct(errorProductsNew);
                }
                for (CodeInfo code2 : waitCopy) {
                    if (code.getCode().equals(code2.getCode())) {
                        // Index, type and bill code are taken from the matching wait entry.
                        code.setBillCode(code2.getBillCode());
                        code.setCodeIndex(code2.getCodeIndex());
                        code.setCodeType(code2.getCodeType());
                        code.setCodeStatus(1);
                        List<ErrorCode> errorCodes = null;
                        try {
                            errorCodes = code.getErrorCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When error codes are present, the code gets status 2 if it has no
                        // product code or the first error's tubiaokey contains 异. Otherwise it
                        // falls through to the normal product path. Without error codes, a missing
                        // product code alone gives status 2.
                        if (errorCodes != null && !errorCodes.isEmpty()) {
                            ErrorCode errorProduct1 = code.getErrorCode().get(0);
                            if (TextUtils.isEmpty(code.getProductCode()) || (errorProduct1.getTubiaokey() != null && errorProduct1.getTubiaokey().contains("异"))) {
                                code.setCodeStatus(2);
                                CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
                                if (codeInfo != null) {
                                    code.setId(codeInfo.getId());
                                }
                                codeInfoDao.c(code);
                                errorCodes2.add(code);
                                removeCodes.add(code2);
                                break;
                            }
                        } else if (TextUtils.isEmpty(code.getProductCode())) {
                            code.setCodeStatus(2);
                            CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
                            if (codeInfo != null) {
                                code.setId(codeInfo.getId());
                            }
                            codeInfoDao.c(code);
                            errorCodes2.add(code);
                            removeCodes.add(code2);
                            break;
                        }
                        // Normal path: the id of any stored row is reused, that row's old error
                        // rows are handed to the DAOs' a methods, and the new errors are tied to
                        // this code's id before going to the DAOs.
                        CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
                        if (codeInfo != null) {
                            code.setId(codeInfo.getId());
                        }
                        codeInfoDao.c(code);
                        if (codeInfo != null && codeInfo.getErrorCode() != null && codeInfo.getErrorCode().size() > 0) {
                            errorCodeDao.a(codeInfo.getErrorCode());
                        }
                        if (errorCodes != null && !errorCodes.isEmpty()) {
                            for (ErrorCode error : errorCodes) {
                                error.setCodeInfoId(code.getId());
                                errorCodeDao.c(error);
                            }
                        }
                        if (codeInfo != null && codeInfo.getErrorProduct() != null && codeInfo.getErrorProduct().size() > 0) {
                            errorProductDao.a(codeInfo.getErrorProduct());
                        }
                        List<ErrorProduct> errorProducts = null;
                        try {
                            errorProducts = code.getErrorProduct();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (errorProducts != null && !errorProducts.isEmpty()) {
                            for (ErrorProduct error : errorProducts) {
                                error.setCodeInfoId(code.getId());
                                errorProductDao.c(error);
                            }
                        }
                        // Groups by product code. An existing group gets the code, one box or
                        // bottle count (barOrBoxType 0 counts as a box) and its error products by
                        // tubiaokey. A new group copies boxNum, sybCode, product code and name
                        // from its first code.
                        CodeAndDealerInfo info = map.get(code.getProductCode());

                        if (info != null) {//同一产品
                            info.getCodesInfo().add(code);
                            if ("0".equals(code.getBarOrBoxType())) {
                                info.setBoxCount(info.getBoxCount() + 1);
                            } else {
                                info.setBarCount(info.getBarCount() + 1);
                            }
                            if (errorProducts != null && !errorProducts.isEmpty()) {//产品中的错误信息
                                for (ErrorProduct error : errorProducts) {
                                    info.getEpMap().put(error.getTubiaokey(), error);
                                }
                            }
                        } else {
                            info = new CodeAndDealerInfo();
                            if ("0".equals(code.getBarOrBoxType())) {
                                info.setBoxCount(info.getBoxCount() + 1);
                            } else {
                                info.setBarCount(info.getBarCount() + 1);
                            }
                            info.setBoxNum(code.getBoxNum());
                            List<CodeInfo> codesList = new ArrayList<>();
                            codesList.add(code);
                            info.setCodesInfo(codesList);
                            Map<String, ErrorProduct> map2 = new HashMap<>();
                            if (errorProducts != null && !errorProducts.isEmpty()) {
                                for (ErrorProduct error : errorProducts) {
                                    map2.put(error.getTubiaokey(), error);
                                }
                            }
                            info.setEpMap(map2);
                            info.setSybCode(code.getSybCode());
                            info.setProductCode(code.getProductCode());
                            info.setProductName(code.getProductName());
                            map.put(code.getProductCode(), info);
                        }
                        // Matched wait entries are collected here and removed later on the UI
                        // thread.
                        removeCodes.add(code2);
                        break;
                    }
                }
            }

            // First UI runnable: starts from a copy of sendCodes and merges each new group into
            // it. It runs before the second runnable because both are posted in order to the main
            // looper.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            sendcodesCopy.addAll(sendCodes);
            String sybCode2 = null;
            boolean isSameSybCode = true;

            // Business-unit rule: sybCode2 is the first new group's unit. A new group with another
            // unit, or any existing group whose unit differs from sybCode2, flags the pair with a
            // 跨事业部入库 error unless the user has either permission. Example: a new group in unit A
            // and an existing group in unit B both get the error.
            for (String key : map.keySet()) {
                CodeAndDealerInfo info = map.get(key);
                if (TextUtils.isEmpty(sybCode2)) {
                    sybCode2 = info.getSybCode();
                } else {
                    if (!sybCode2.equals(info.getSybCode())) {
                        isSameSybCode = false;
                    }
                }
                boolean added = false;
                for (CodeAndDealerInfo info2 : sendcodesCopy) {
                    if (TextUtils.isEmpty(sybCode2) || !sybCode2.equals(info2.getSybCode())) {
                        isSameSybCode = false;
                    }
                    if (UserInfoStore.hasDsPermission() || UserInfoStore.hasZyBakPermission()) {
                        isSameSybCode = true;
                    }

                    if (!isSameSybCode) {
                        ErrorProduct ep = new ErrorProduct();
                        ep.setTubiaokey("跨事业部入库");
                        ep.setErrorinfo("该产品与其他产品不属于同一个事业部！请一个单据只入一个事业部的产品。");
                        // Because this is already the UI thread, runOnUiThread runs the lambda at
                        // once. The marker is added to the existing group only if that group has
                        // none yet.
                        runOnUiThread(() -> {
                            Map<String, ErrorProduct> map3 = info2.getEpMap();
                            if (map3 == null) {
                                map3 = new HashMap<>();
                                info2.setEpMap(map3);
                            }
                            if (map3.get("跨事业部入库") == null) {
                                map3.put("跨事业部入库", ep);
                            }
                        });

                        if (info.getEpMap() != null) {
                            info.getEpMap().put("跨事业部入库", ep);
                        } else {
                            Map<String, ErrorProduct> map2 = new HashMap<>();
                            map2.put("跨事业部入库", ep);
                            info.setEpMap(map2);
                        }
                    }
                    // A new group with the same product code as an existing one is merged into it:
                    // the error map, counts and codes are added, and the new group is not
                    // appended.
                    if (!TextUtils.isEmpty(info2.getProductCode()) && info2.getProductCode().equals(key)) {
                        runOnUiThread(() -> {
                            Map<String, ErrorProduct> map3 = info2.getEpMap();
                            if (map3 != null) {
                                map3.putAll(info.getEpMap());
                            } else {
                                info2.setEpMap(info.getEpMap());
                            }
                            info2.setBarCount(info2.getBarCount() + info.getBarCount());
                            info2.setBoxCount(info2.getBoxCount() + info.getBoxCount());
                            List<CodeInfo> codesInfo = info2.getCodesInfo();
                            if (codesInfo != null) {
                                codesInfo.addAll(info.getCodesInfo());
                            }
                        });
                        added = true;
                        break;
                    }
                }
                // The product is not yet in the list, so its group is appended.
                if (!added) {
                    sendcodesCopy.add(info);
                }
            }
                }
            });

            // No list changes are posted once the activity is finishing.
            if (isFinishing()) {
                return;
            }

            // Second UI runnable: removes the matched waits and appends the error codes. It
            // replaces sendCodes with the merged copy when that copy is non-empty, then refreshes
            // the views, heights and counts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        waitCodes.removeAll(removeCodes);
                        if (errorCodes2 != null && errorCodes2.size() > 0) {
                            errorCodes.addAll(errorCodes2);
                        }
                        if (sendcodesCopy != null && sendcodesCopy.size() > 0) {
                            sendCodes.clear();
                            sendCodes.addAll(sendcodesCopy);
                        }

                        if (errorCodeAdapter != null) {
                            errorCodeAdapter.notifyDataSetChanged();
                        }
                        if (waitAdapter != null) {
                            waitAdapter.notifyDataSetChanged();
                        }
                        if (sendAdapter != null) {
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
                        if (sendCodes.size() == 0) {
                            rlSend.setVisibility(View.GONE);
                        } else {
                            rlSend.setVisibility(View.VISIBLE);
                        }
                        updateHintVisibility();

                        if (errorCodes.size() > 60) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                        }
                        // More than 60 waits gets a fixed height; otherwise the list returns to
                        // wrap content as it shrinks.
                        if (waitCodes.size() > 60) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rv_scan_wait.invalidate();
                        }

                        if (errorCodeAdapter != null) {
                            errorCodeAdapter.notifyDataSetChanged();
                        }
                        if (waitAdapter != null) {
                            waitAdapter.notifyDataSetChanged();
                        }
                        if (sendAdapter != null) {
                            sendAdapter.notifyDataSetChanged();
                        }
                        refreshCounts(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a server code list into error and send entries on a pool thread, behind a loading
     * dialog. Each code gets this bill, its sort value as index and a type from the validators,
     * and is grouped by product. Mixed business units flag every group unless the user has either
     * permission. The UI runnable appends to the lists, so the submit path clears them first.
     */
    private void loadCodes(List<CodeInfo> codeInfos) {
        if (isFinishing()) {
            return;
        }
        List<CodeAndDealerInfo> sendcodesCopy = new ArrayList<>();
        List<CodeInfo> errorCodes2 = new ArrayList<>();
        showLoadingDialog();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                    ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                    ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();
                    Map<String, CodeAndDealerInfo> map = new HashMap<>();
                    List<ErrorCode> errorCodesNew = new ArrayList<>();
                    List<ErrorProduct> errorProductsNew = new ArrayList<>();
                    boolean isSameSybCode = true;
                    String sybCode = null;
                    for (CodeInfo code : codeInfos) {
                        if (code.errorCode == null) {
                            code.setErrorCode(errorCodesNew);
                        }
                        if (code.errorProduct == null) {
                            code.setErrorProduct(errorProductsNew);
                        }
                        code.setBillCode(billDocument.getBillCode());
                        code.setCodeIndex(code.getSort());
                        // The type follows the code format: valid short codes are 瓶码 and 27-digit
                        // codes are 箱码. Any other code keeps its type.
                        if (CodeValidator.isValidShortCode(code.getCode())) {
                            code.setCodeType("瓶码");
                        } else if (CodeValidator.isValid27DigitCode(code.getCode())) {
                            code.setCodeType("箱码");
                        }
                        code.setCodeStatus(1);
                        // A missing product code makes the code an error with status 2. Only these
                        // codes are passed to codeInfoDao.c here; send codes follow later in the
                        // timer task.
                        if (TextUtils.isEmpty(code.getProductCode())) {
                            code.setCodeStatus(2);
                            CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
                            if (codeInfo != null) {
                                code.setId(codeInfo.getId());
                            }
                            codeInfoDao.c(code);
                            errorCodes2.add(code);
                        } else {
                            // The first non-empty sybCode is the reference, and a single differing
                            // code marks the whole load as mixed.
                            if (isSameSybCode) {
                                if (TextUtils.isEmpty(sybCode)) {
                                    sybCode = code.getSybCode();
                                } else {
                                    if (!sybCode.equals(code.getSybCode())) {
                                        isSameSybCode = false;
                                    }
                                }
                            }
                            List<ErrorProduct> errorProducts = null;
                            try {
                                errorProducts = code.getErrorProduct();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CodeAndDealerInfo info = map.get(code.getProductCode());

                            if (info != null) {//同一产品
                                info.getCodesInfo().add(code);
                                if ("0".equals(code.getBarOrBoxType())) {
                                    info.setBoxCount(info.getBoxCount() + 1);
                                } else {
                                    info.setBarCount(info.getBarCount() + 1);
                                }
                                if (errorProducts != null && !errorProducts.isEmpty()) {//产品中的错误信息
                                    for (ErrorProduct error : errorProducts) {
                                        info.getEpMap().put(error.getTubiaokey(), error);
                                    }
                                }
                            } else {
                                info = new CodeAndDealerInfo();
                                if ("0".equals(code.getBarOrBoxType())) {
                                    info.setBoxCount(info.getBoxCount() + 1);
                                } else {
                                    info.setBarCount(info.getBarCount() + 1);
                                }
                                info.setBoxNum(code.getBoxNum());
                                List<CodeInfo> codesList = new ArrayList<>();
                                codesList.add(code);
                                info.setCodesInfo(codesList);
                                Map<String, ErrorProduct> map2 = new HashMap<>();
                                if (errorProducts != null && !errorProducts.isEmpty()) {
                                    for (ErrorProduct error : errorProducts) {
                                        map2.put(error.getTubiaokey(), error);
                                    }
                                }
                                info.setEpMap(map2);
                                info.setSybCode(code.getSybCode());
                                info.setProductCode(code.getProductCode());
                                info.setProductName(code.getProductName());
                                map.put(code.getProductCode(), info);
                            }
                        }
                    }
                    // Either permission overrides a mixed result.
                    if (UserInfoStore.hasDsPermission() || UserInfoStore.hasZyBakPermission()) {
                        isSameSybCode = true;
                    }

                    for (String key : map.keySet()) {
                        CodeAndDealerInfo info = map.get(key);
                        // A mixed load adds the 跨事业部入库 error to every group, not only to the one
                        // that differs.
                        if (!isSameSybCode) {
                            Map<String, ErrorProduct> map3 = info.getEpMap();
                            if (map3 == null) {
                                map3 = new HashMap<>();
                                info.setEpMap(map3);
                            }
                            ErrorProduct ep = new ErrorProduct();
                            ep.setTubiaokey("跨事业部入库");
                            ep.setErrorinfo("该产品与其他产品不属于同一个事业部！请一个单据只入一个事业部的产品。");
                            map3.put("跨事业部入库", ep);
                        }
                        sendcodesCopy.add(info);
                    }

                    if (isFinishing()) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Closes the dialog that was opened before the pool task started.
                                hideLoadingDialog();
                                // Appends to the lists; it does not replace them.
                                if (errorCodes2 != null && errorCodes2.size() > 0) {
                                    errorCodes.addAll(errorCodes2);
                                }
                                if (sendcodesCopy != null && sendcodesCopy.size() > 0) {
                                    sendCodes.addAll(sendcodesCopy);
                                }

                                if (errorCodeAdapter != null) {
                                    errorCodeAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (sendAdapter != null) {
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
                                if (sendCodes.size() == 0) {
                                    rlSend.setVisibility(View.GONE);
                                } else {
                                    rlSend.setVisibility(View.VISIBLE);
                                }
                                updateHintVisibility();

                                if (errorCodes.size() > 60) {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                }
                                if (waitCodes.size() > 60) {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                } else {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    rv_scan_wait.invalidate();
                                }

                                if (errorCodeAdapter != null) {
                                    errorCodeAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (sendAdapter != null) {
                                    sendAdapter.notifyDataSetChanged();
                                }
                                refreshCounts(true);

                                // Rows are written after the lists are shown, off the UI thread,
                                // reading copies of the send groups' code lists taken here.
                                List<List<CodeInfo>> codeLists = new ArrayList<>();
                                for (CodeAndDealerInfo sendInfo : sendCodes) {
                                    if (sendInfo.getCodesInfo() != null) {
                                        codeLists.add(new ArrayList<>(sendInfo.getCodesInfo()));
                                    }
                                }
                                Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        try {
                                            for (List<CodeInfo> codeInfoss : codeLists) {
                                                if (codeInfoss != null) {
                                                    for (CodeInfo code : codeInfoss) {
                                                        // For each send code, a stored row with the same
                                                        // bill and code lends its id and has its old error
                                                        // rows handed to the DAOs. The code and its new
                                                        // error rows, tied to that id, follow.
                                                        CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(billDocument.getBillCode()), CodeInfoDao.Properties.Code.a(code.getCode())).c();
                                                        if (codeInfo != null) {
                                                            code.setId(codeInfo.getId());
                                                            try {
                                                                errorCodeDao.a(codeInfo.getErrorCode());
                                                                errorProductDao.a(codeInfo.getErrorProduct());
                                                            } catch (Throwable e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        codeInfoDao.c(code);
                                                        List<ErrorCode> errorCodes = null;
                                                        List<ErrorProduct> errorProducts = null;
                                                        try {
                                                            errorCodes = code.getErrorCode();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            errorProducts = code.getErrorProduct();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (errorCodes != null && !errorCodes.isEmpty()) {
                                                            for (ErrorCode error : errorCodes) {
                                                                error.setCodeInfoId(code.getId());
                                                                errorCodeDao.c(error);
                                                            }
                                                        }
                                                        if (errorProducts != null && !errorProducts.isEmpty()) {
                                                            for (ErrorProduct error : errorProducts) {
                                                                error.setCodeInfoId(code.getId());
                                                                errorProductDao.c(error);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Throwable e) {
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
                    e.printStackTrace();
                }
            }
        };
        ThreadPoolManager.getInstance().execute(runnable);
    }

    /**
     * Rebuilds the screen from the local tables for one bill code and is called from Timer
     * threads. Status 0 rows become waits, status 1 rows product groups, and any other status
     * errors. The target, user and remark are restored from the header and the lists replaced,
     * then a final UI runnable closes the loading dialog and restarts polling when waits exist.
     */
    private void loadDocument(String order) {
        try {
            List<CodeInfo> codeInfos1 = new ArrayList<>();
            List<CodeInfo> errorCodes2 = new ArrayList<>();
            List<CodeAndDealerInfo> sendcodesCopy = new ArrayList<>();

            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(order)).c();
            if (details != null) {
                billDocument = details;

                CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                List<CodeInfo> codeInfos = codeInfoDao.d().a(CodeInfoDao.Properties.BillCode.a(order)).b();
                if (codeInfos != null && !codeInfos.isEmpty()) {
                    Map<String, CodeAndDealerInfo> map = new HashMap<>();
                    boolean isSameSybCode = true;
                    // Starts empty, so the first non-empty unit becomes the reference.
                    String sybCode = "";
                    for (CodeInfo codeInfo : codeInfos) {
                        if (codeInfo.getCodeStatus() == 0) {
                            codeInfos1.add(codeInfo);
                        } else if (1 == codeInfo.getCodeStatus()) {
                            if (isSameSybCode) {
                                if (TextUtils.isEmpty(sybCode)) {
                                    sybCode = codeInfo.getSybCode();
                                } else {
                                    if (!sybCode.equals(codeInfo.getSybCode())) {
                                        isSameSybCode = false;
                                    }
                                }
                            }
                            List<ErrorProduct> errorProducts = null;
                            try {
                                errorProducts = codeInfo.getErrorProduct();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CodeAndDealerInfo cadInfo = map.get(codeInfo.getProductCode());
                            if (cadInfo != null) {//同一产品
                                cadInfo.getCodesInfo().add(codeInfo);
                                if ("0".equals(codeInfo.getBarOrBoxType())) {
                                    cadInfo.setBoxCount(cadInfo.getBoxCount() + 1);
                                } else {
                                    cadInfo.setBarCount(cadInfo.getBarCount() + 1);
                                }
                                if (errorProducts != null && !errorProducts.isEmpty()) {//产品中的错误信息
                                    for (ErrorProduct error : errorProducts) {
                                        cadInfo.getEpMap().put(error.getTubiaokey(), error);
                                    }
                                }
                            } else {
                                cadInfo = new CodeAndDealerInfo();
                                if ("0".equals(codeInfo.getBarOrBoxType())) {
                                    cadInfo.setBoxCount(cadInfo.getBoxCount() + 1);
                                } else {
                                    cadInfo.setBarCount(cadInfo.getBarCount() + 1);
                                }
                                cadInfo.setBoxNum(codeInfo.getBoxNum());
                                List<CodeInfo> codesList = new ArrayList<>();
                                codesList.add(codeInfo);
                                cadInfo.setCodesInfo(codesList);
                                Map<String, ErrorProduct> map2 = new HashMap<>();
                                if (errorProducts != null && !errorProducts.isEmpty()) {
                                    for (ErrorProduct error : errorProducts) {
                                        map2.put(error.getTubiaokey(), error);
                                    }
                                }
                                cadInfo.setEpMap(map2);
                                cadInfo.setSybCode(codeInfo.getSybCode());
                                cadInfo.setProductCode(codeInfo.getProductCode());
                                cadInfo.setProductName(codeInfo.getProductName());
                                map.put(codeInfo.getProductCode(), cadInfo);
                            }
                        } else {
                            errorCodes2.add(codeInfo);
                        }
                    }

                    // Either permission overrides a mixed result, as in loadCodes.
                    if (UserInfoStore.hasDsPermission() || UserInfoStore.hasZyBakPermission()) {
                        isSameSybCode = true;
                    }

                    for (String key : map.keySet()) {
                        CodeAndDealerInfo info = map.get(key);
                        if (!isSameSybCode) {
                            Map<String, ErrorProduct> map3 = info.getEpMap();
                            if (map3 == null) {
                                map3 = new HashMap<>();
                                info.setEpMap(map3);
                            }
                            ErrorProduct ep = new ErrorProduct();
                            ep.setTubiaokey("跨事业部入库");
                            ep.setErrorinfo("该产品与其他产品不属于同一个事业部！请一个单据只入一个事业部的产品。");
                            map3.put("跨事业部入库", ep);
                        }
                        sendcodesCopy.add(info);
                    }
                }
                // A finishing activity returns here, before any UI work is posted.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cbChooseTarget != null) {
                                if (cbChooseTarget.getVisibility() == View.VISIBLE) {
                                    // A new TargetBean is created whenever the picker is visible,
                                    // but it is filled and shown only when the header has both a
                                    // buyer name and a buyer id.
                                    target = new TargetBean();
                                    if (!TextUtils.isEmpty(billDocument.getBuyerOrgName()) && !TextUtils.isEmpty(billDocument.getBuyerOrgId())) {
                                        target.setSTOREID(Integer.parseInt(billDocument.getBuyerOrgId()));
                                        target.setSTORENAME(TextUtils.isEmpty(billDocument.getBuyerOrgName()) ? "" : billDocument.getBuyerOrgName());
                                        if (!TextUtils.isEmpty(billDocument.getBuyerOrgType())) {
                                            target.setTYPE(billDocument.getBuyerOrgType());
                                        } else {
                                            // The stored name starts with the buyer code when that
                                            // code was present (see applyOrderInfo), so a TER
                                            // prefix gives type 1 here as it does for the code
                                            // there.
                                            if (billDocument.getBuyerOrgName().startsWith("TER")) {
                                                target.setTYPE("1");
                                            } else {
                                                target.setTYPE("2");
                                            }
                                        }
                                        tvChooseTargetName.setText(target.getSTORENAME());
                                        targetType = target.getTYPE();
                                        storeId = target.getSTOREID();
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(billDocument.getYdName())) {
                                YeDaiBean bean = new YeDaiBean();
                                bean.setName(billDocument.getYdName());
                                bean.setUserId(billDocument.getYdId());
                                tvChooseUserName.setText(bean.getName());
                                tvChooseUserName.setTag(bean);
                            }
                            try {
                                // The watcher is detached so that restoring the remark does not
                                // count as an edit.
                                if (!TextUtils.isEmpty(billDocument.getRemark())) {
                                    if (remarkWatcher != null) {
                                        etRemark.removeTextChangedListener(remarkWatcher);
                                    }
                                    etRemark.setText(billDocument.getRemark());
                                    etRemark.setSelection(etRemark.getText().length());
                                    if (remarkWatcher != null) {
                                        etRemark.addTextChangedListener(remarkWatcher);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The lists are replaced rather than appended, so a repeated restore
                            // does not duplicate rows.
                            errorCodes.clear();
                            waitCodes.clear();
                            sendCodes.clear();
                            if (codeInfos1 != null && codeInfos1.size() > 0) {
                                waitCodes.addAll(codeInfos1);
                            }
                            if (errorCodes2 != null && errorCodes2.size() > 0) {
                                errorCodes.addAll(errorCodes2);
                            }
                            if (sendcodesCopy != null && sendcodesCopy.size() > 0) {
                                sendCodes.clear();
                                sendCodes.addAll(sendcodesCopy);
                            }

                            if (errorCodeAdapter != null) {
                                errorCodeAdapter.notifyDataSetChanged();
                            }
                            if (waitAdapter != null) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (sendAdapter != null) {
                                sendAdapter.notifyDataSetChanged();
                            }

                            if (errorCodes.size() > 60) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }
                            if (waitCodes.size() > 60) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }
                            if (errorCodeAdapter != null) {
                                errorCodeAdapter.notifyDataSetChanged();
                            }
                            if (waitAdapter != null) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (sendAdapter != null) {
                                sendAdapter.notifyDataSetChanged();
                            }
                            refreshCounts(true);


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
                            if (sendCodes.size() == 0) {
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

        // Posted after the restore runnable, so when it runs waitCodes already holds the restored
        // waits. It is also posted when no header was found or the reads above threw.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                if (waitCodes != null && waitCodes.size() > 0) {
                    handler.postDelayed(refreshTask, 6000);
                    refreshScheduled = true;
                }
            }
        });
    }
}

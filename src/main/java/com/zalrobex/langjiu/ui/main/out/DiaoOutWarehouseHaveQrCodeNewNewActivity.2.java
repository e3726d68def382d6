package com.zalrobex.langjiu.ui.main.out;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ErrorCodeAndProductAdapter;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.DropDownPopup2;
import com.zalrobex.langjiu.view.ExtendedEditText;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Outbound scanning screen for several bill kinds, chosen by the "outWarehouseType" extra: 200,
 * 240, 600, 270 or 800. Scanned codes are kept in three lists (error, wait, send), and each list
 * drives its own section.
 */
public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.scode_info)
    TextView scode_info;
    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    @BindView(R.id.rv_scan_send)
    RecyclerView rv_scan_send;
    @BindView(R.id.rv_target_error)
    RecyclerView rv_target_error;

    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.seal_deposit_select_layout)
    CustumBgLayout mSealDepositLayout;
    @BindView(R.id.seal_deposit_select_target_name_tv)
    TextView mSealDepositTargetNameTv;
    @BindView(R.id.seal_deposit_select_bill_target_name_tv)
    TextView mSealDepositSelectBillNameTv;
    @BindView(R.id.seal_deposit_child_bill_rv)
    RecyclerView mSealDepositMoreRv;
    @BindView(R.id.seal_deposit_item_detail_layout)
    LinearLayout mSealDepositSimpleLayout;
    @BindView(R.id.seal_deposit_check_more_btn)
    TextView mSealDepositCheckMoreBtn;
    @BindView(R.id.scan_out_bill_child_seal_deposit_layout)
    RelativeLayout mSealDepositChildlayout;
    @BindView(R.id.scan_out_bill_detail_layout)
    RelativeLayout mBillDetailLayout;
    @BindView(R.id.san_hint_notes)
    LinearLayout mHintNotes;
    private BaseQuickAdapter dealerAdapter;
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter sendAdapter;
    private Context context;

    ExtendedEditText scanInput;

    private List<ErrorProduct> errorProducts = new ArrayList<>();
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();

    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();
    /**
     * 出库类型 3 调货出库  6 其他出库  7 平台分销出库
     */
    private int outType;

    private String orderNo = "";
    private String oaOrderNum;


    private int billType;
    private String billNum;

    /**
     * Back press asks for confirmation only while checking is true and hasChanged is false.
     * saveAndExit writes to the database only while checking is true.
     */
    boolean checking = false;

    boolean hasChanged = false;

    int count = 0;

    Documentdetails documentDetails;

    RemarkTextWatcher remarkWatcher;
    private DropDownPopup2 sealDepositPopup;

    private String inventoryType;

    @Override
    protected void initViews() {
        context = this;
        // Drops entities cached in the shared session, so this screen reads stored rows instead of
        // objects an earlier screen left in memory.
        DaoManager.getInstance().getDaoSession().clear();
        // The remark is capped at 125 through MaxLengthInputFilter.
        etRemark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        btnSave.setVisibility(View.VISIBLE);

        cbChooseUser.setVisibility(View.GONE);
        etRemark.setVisibility(View.VISIBLE);
        remarkWatcher = new RemarkTextWatcher();
        etRemark.addTextChangedListener(remarkWatcher);
        // Defaults to -1 when the extra is absent. No case matches -1, so no title is set, outType
        // stays 0 and no document is created.
        billType = getIntent().getIntExtra("outWarehouseType", -1);
        billNum = getIntent().getStringExtra("OPERATION_TYPE");
        orderNo = getIntent().getStringExtra("DOCUMENT_NUMBER");

        openScanner();
        switch (billType) {
            case 200://调货出库
                initTitleBar("调货出库");
                outType = 3;
                // In "modify" mode no new document is built here, so documentDetails stays null
                // unless it is set elsewhere. saveAndExit checks for that null.
                if (!"modify".equals(billNum)) {
                    // The bill code is a prefix plus the current millis, e.g. "dho_" followed by
                    // 13 digits. Two documents made in the same millisecond would share a code.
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
                // Org type "43" gets the recipients title resource; every other org type gets the
                // literal title.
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

                String toDoListStr = getIntent().getStringExtra("todolist_data");
                ToDoListBean bean = JSON.parseObject(toDoListStr,
                        new TypeReference<ToDoListBean>() {
                        });
                if (bean != null) {
                    EventBus.getDefault().post(new ToDoRequest(bean, 270));
                }
                if (!"modify".equals(billNum)) {
                    createDocument("fyo_" + System.currentTimeMillis(),
                            "11",
                            String.valueOf(0),
                            0);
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

                // Starts on "810", the same state onTargetTypeSelected(0) produces.
                inventoryType = "810";
                mSealDepositTargetNameTv.setText("老酒封存收藏");
                mSealDepositChildlayout.setVisibility(View.VISIBLE);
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
        // Each section is visible only when its list has entries. On a fresh screen all three
        // lists are empty, so all three start hidden.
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


        // Error products are shown three per row. Tapping the underlined code opens a dialog with
        // that product's error info.
        rv_target_error.setLayoutManager(new GridLayoutManager(this, 3));
        dealerAdapter = new BaseQuickAdapter<ErrorProduct, BaseViewHolder>(R.layout.item_img_textview, errorProducts) {

            @Override
            protected void convert(BaseViewHolder holder, ErrorProduct item) {
                int paddingValue = getResources().getDimensionPixelSize(R.dimen.dp10);
                LinearLayout ll_root = holder.getView(R.id.ll_root);
                ll_root.setPadding(0, paddingValue, 0, 0);
                TextView tv_barCode = holder.getView(R.id.tv_barCode);
                tv_barCode.setText(item.getTubiaokey());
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
        errorAdapter = new BaseQuickAdapter<CodeInfo, BaseViewHolder>(R.layout.item_code_new, errorCodes) {
            @Override
            protected void convert(BaseViewHolder holder, CodeInfo item) {
                if (item != null) {
                    TextView tv_code_num = holder.getView(R.id.tv_code_num);
                    TextView tv_code = holder.getView(R.id.tv_code);
                    tv_code_num.setTextColor(getResources().getColor(R.color.red));
                    tv_code.setTextColor(getResources().getColor(R.color.red));
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    holder.addOnClickListener(R.id.tv_delete);
                    // Rows get extra vertical padding only on devices whose manufacturer string
                    // contains "UBX". An empty manufacturer skips this.
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int paddingValue = getResources().getDimensionPixelSize(R.dimen.dp11);
                        holder.getView(R.id.tv_code).setPadding(0, paddingValue, 0, paddingValue);
                    }
                }
            }
        };
        rv_scan_error.setAdapter(errorAdapter);
        errorAdapter.setOnItemChildClickListener((adapter, view, position) -> onErrorItemChildClick(adapter, view, position));


        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        rv_scan_wait.setLayoutManager(manager);
        rv_scan_wait.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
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
        sendAdapter = new ErrorCodeAndProductAdapter(codeDealers);
        rv_scan_send.setAdapter(sendAdapter);

        initScanner();

    }

    /**
     * Index 0 restores "810" and shows the child bill area. Index 1 switches to "820", hides every
     * child-bill view and clears the chosen bill name and oaOrderNum, so no bill from the "810"
     * mode is kept. Any other index changes nothing.
     */
    private void onTargetTypeSelected(int index) {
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

    /**
     * A tap on a row's delete view asks for confirmation. Rows whose item is null are ignored.
     */
    private void onErrorItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
                        (dialog, input) -> removeErrorCode(adapter, position, item, dialog, input)
                );
                break;
        }
    }

    /**
     * Runs when the delete dialog is confirmed. It removes the row at the position captured when
     * the dialog opened, re-checking first that a row is still there. It then posts the item
     * captured at that time on EventBus, so subscribers can drop the code too.
     */
    private static void removeErrorCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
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
     * Same flow as removeErrorCode, applied to the wait list.
     */
    private static void removeWaitCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        if (adapter.getItem(position) != null) {
            adapter.remove(position);
            EventBus.getDefault().post(item);
        }
    }

    /**
     * Builds the in-memory document only. Nothing is written here; storage happens in saveAndExit.
     * Owner and seller code both come from the stored "username". Status always starts at "0" and
     * version at 0.
     */
    private void createDocument(String billId, String billType, String status, int version) {
        documentDetails = new Documentdetails();
        documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
        documentDetails.setBillCode(billId);
        documentDetails.setBillType(billType);
        documentDetails.setBillStatus(status);
        documentDetails.setBillVersion(version);
        documentDetails.setSellerOrgName(UserInfoStore.loadUserInfo().getName());
        documentDetails.setSellerCode(SPUtils.getInstance().getString("username"));
        documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
        documentDetails.setIsCode(1);
    }

    /**
     * The hint notes and the two header views are opposites: the notes show only when all three
     * lists are empty. The null check covers calls made before the views are bound.
     */
    private void updateHintVisibility() {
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
            super.onBackPressed();
        }
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * Leaves the screen in every case, even when documentDetails is null or nothing is written.
     */
    private void saveAndExit(MaterialDialog dialog, DialogAction which) {
        if (documentDetails != null) {
            // Taken before productName is rebuilt, so the old and new values can be compared after
            // writing.
            String productName = documentDetails.getProductName();
            DocumentdetailsDao dao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // The lookup is by bill code. When it returns a record, its id is copied onto
            // documentDetails below.
            Documentdetails insert = dao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            // productName becomes a JSON array with one entry per send row, duplicates kept; e.g.
            // two rows give an array of two objects holding productId and productName. An empty
            // list stores "".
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
            if (checking) {
                dao.c(documentDetails);
                if (documentDetails.getProductName() != null && !documentDetails.getProductName().equals(productName)) {
                    checking = true;
                }
            }
        }
        if (checking) {
            // Posted only while checking is true, after the optional write.
            EventBus.getDefault().post(new ToDoRequest(4));
        }
        super.onBackPressed();
    }


    @Override
    public void onScannerInit(boolean is) {
        if (is) {
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

}

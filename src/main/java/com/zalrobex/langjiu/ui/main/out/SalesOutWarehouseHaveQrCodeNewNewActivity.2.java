package com.zalrobex.langjiu.ui.main.out;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ErrorCodeAndProductAdapter;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.TransceiverTypeBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Outbound sales screen for scanned codes. It shows error, waiting and sent code lists and
 * collects the event, red-packet and invoice choices that are stored with a local Documentdetails
 * record on exit.
 */
public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity{

    protected FragmentActivity activity;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.do_not_make_bill_checkbox)
    CheckBox doNotMakeBillCb;
    @BindView(R.id.sell_out_do_not_make_bill_layout)
    LinearLayout doNotMakeBillCbLayout;
    @BindView(R.id.is_join_make_bill_checkbox)
    CheckBox makeBillCb;
    @BindView(R.id.sell_out_make_bill_cb_layout)
    LinearLayout makeBillCbLayout;

    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.cb_choose_jiu)
    CustumBgLayout cb_choose_jiu;
    @BindView(R.id.san_hint_notes)
    LinearLayout mHintNotes;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    @BindView(R.id.rv_scan_send)
    RecyclerView rv_scan_send;
    @BindView(R.id.rv_target_error)
    RecyclerView rv_target_error;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;

    @BindView(R.id.sell_out_teste_events_layout)
    LinearLayout mTesteEventsLayout;
    @BindView(R.id.sell_out_catering_events_layout)
    LinearLayout mIsJoinCateringLayout;
    @BindView(R.id.is_join_teste_events_checkbox)
    CheckBox mIsJoinTesteEventsCb;
    @BindView(R.id.is_join_logistics_events_checkbox)
    CheckBox mIsJoinLogisticsEventsCb;
    @BindView(R.id.do_not_join__events_checkbox)
    CheckBox mDoNotJoinEventsCb;
    @BindView(R.id.is_join_catering_events_checkbox)
    CheckBox mIsJoinCateringEventsCb;
    @BindView(R.id.sell_out_logistics_events_layout)
    LinearLayout mIsJoinLogisticsLayout;
    @BindView(R.id.sell_out_do_not_join_events_layout)
    LinearLayout mDoNotJoinEventsLayout;

    @BindView(R.id.do_not_join_hongbao_checkbox)
    CheckBox mJoinNoHongbaoCb;
    @BindView(R.id.do_not_join_hongbao_layout)
    LinearLayout mJoinNoHongbaoLayout;
    @BindView(R.id.is_join_yes_hongbao_checkbox)
    CheckBox mJoinYesHongbaoCb;
    @BindView(R.id.join_yes_hongbao_layout)
    LinearLayout mJoinYesHongbaoLayout;

    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;
    @BindView(R.id.scode_info)
    TextView scode_info;

    @BindView(R.id.et_remark)
    EditText etRemark;

    private List<ErrorProduct> errorProducts = new ArrayList<>();
    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();

    private BaseQuickAdapter dealerAdapter;
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter dealerCodeAdapter;
    private BaseQuickAdapter waitAdapter;

    /**
     * 出库类型
     */
    private int orderState;
    /**
     * 业务类型
     */
    private String mode;
    /**
     * 订单号
     */
    private String orderNo = "";

    private int maxScanCount;//最大扫码量

    /**
     * 红包台状态
     */
    private String hongbaoStatus = null;
    /**
     * Because this field is static, its value outlives the activity instance and is shared by
     * every instance in the process. A new screen starts with the last choice made on a previous
     * one, and saveAndExit writes that value even when nothing was chosen here.
     */
    private static String eventType;
    /////////////////////// 是否开票状态 //////////////////////////
    private String billStatus = null;

    /**
     * Set by the event and invoice selectors. It controls both the exit prompt and whether
     * saveAndExit writes the record.
     */
    boolean dataChanged = false;

    RemarkTextWatcher remarkWatcher;

    boolean saved = false;
    int scanCount = 0;

    Documentdetails documentDetails;
    Map<String, ResultInfo> resultInfoMap = new HashMap<>();
    Handler handler = new Handler();

    List<TransceiverTypeBean> transceiverTypes = new ArrayList<TransceiverTypeBean>();

    @Override
    protected void initViews() {
        // Clears the greenDAO session's entity cache before any query, so rows are read from the
        // database rather than from objects cached in an earlier screen.
        DaoManager.getInstance().getDaoSession().clear();
        //初始化过滤器，计算字符串
        etRemark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        btnSave.setVisibility(View.VISIBLE);
        cbChooseUser.setVisibility(View.GONE);
        etRemark.setVisibility(View.VISIBLE);
        cb_choose_jiu.setVisibility(View.GONE);

        remarkWatcher = new RemarkTextWatcher();
        etRemark.addTextChangedListener(remarkWatcher);
        Intent intent = getIntent();
        orderState = intent.getIntExtra("outWarehouseType", -1);
        mode = intent.getStringExtra("OPERATION_TYPE");
        orderNo = intent.getStringExtra("DOCUMENT_NUMBER");

        activity = SalesOutWarehouseHaveQrCodeNewNewActivity.this;

        // Only outbound type 300 sets the title, scan limit, option listeners and a new document.
        // Any other type leaves these unset and documentDetails null.
        if (orderState == 300) {
            initTitleBar("销售出库");
            maxScanCount = 1;
            cbChooseUser.setVisibility(View.VISIBLE);
            // For org types "40" and "42", the choose-jiu option is shown. Initial order data is
            // loaded only for new documents, not in "modify" mode.
            if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())
                    || "42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                cb_choose_jiu.setVisibility(View.VISIBLE);
                if (!"modify".equals(mode)) {
                    loadOrderInitData("");
                }
            }

            // In "modify" mode no document is created here, so documentDetails stays null in this
            // class.
            if (!"modify".equals(mode)) {
                documentDetails = new Documentdetails();
                documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
                //时间戳，自动生成
                documentDetails.setBillCode("pdo_" + System.currentTimeMillis());
                documentDetails.setBillType("2");//销售出库
                documentDetails.setBillStatus("0");
                documentDetails.setSellerOrgName(UserInfoStore.loadUserInfo().getName());//移动端的操作人
                documentDetails.setSellerCode(SPUtils.getInstance().getString("username"));//移动端的操作人
                documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));//创建时间
                documentDetails.setIsCode(1);//扫码出库
            }


            mIsJoinCateringLayout.setOnClickListener(v -> selectCateringEvent(v));
            mIsJoinLogisticsLayout.setOnClickListener(v -> selectLogisticsEvent(v));
            mTesteEventsLayout.setOnClickListener(v -> selectTesteEvent(v));
            mDoNotJoinEventsLayout.setOnClickListener(v -> selectNoEvent(v));

            mJoinYesHongbaoLayout.setOnClickListener(v -> selectYesHongbao(v));
            mJoinNoHongbaoLayout.setOnClickListener(v -> selectNoHongbao(v));

            makeBillCbLayout.setOnClickListener(v -> selectMakeBill(v));
            doNotMakeBillCbLayout.setOnClickListener(v -> selectNoMakeBill(v));
        }


        // All three lists are still empty at this point, so each section starts hidden.
        if (errorCodes.size() == 0)
            rlError.setVisibility(View.GONE);
        else
            rlError.setVisibility(View.VISIBLE);
        if (waitCodes.size() == 0)
            rlWait.setVisibility(View.GONE);
        else
            rlWait.setVisibility(View.VISIBLE);
        if (dealerCodes.size() == 0)
            rlSend.setVisibility(View.GONE);
        else
            rlSend.setVisibility(View.VISIBLE);

        //更新条码信息显示
        showNoScannerDialog();

        // Error products are laid out three per row.
        rv_target_error.setLayoutManager(new GridLayoutManager(this, 3));
        dealerAdapter = new BaseQuickAdapter(R.layout.item_img_textview, errorProducts) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                convertErrorProduct(baseViewHolder, (ErrorProduct) o);
            }

            protected void convertErrorProduct(BaseViewHolder helper, final ErrorProduct item) {
                int space = getResources().getDimensionPixelSize(R.dimen.dp10);
                LinearLayout ll_root = helper.getView(R.id.ll_root);
                ll_root.setPadding(0, space, 0, 0);

                final TextView tv_barCode = helper.getView(R.id.tv_barCode);
                tv_barCode.setText(item.getTubiaokey());
                tv_barCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_barCode.getPaint().setAntiAlias(true);//抗锯齿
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
        errorAdapter = new BaseQuickAdapter(R.layout.item_code_new, errorCodes) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                convertErrorCode(baseViewHolder, (CodeInfo) o);
            }

            protected void convertErrorCode(BaseViewHolder helper, CodeInfo item) {
                if (item != null) {
                    final TextView tv_code_num = helper.getView(R.id.tv_code_num);
                    final TextView tv_code = helper.getView(R.id.tv_code);
                    tv_code_num.setTextColor(getResources().getColor(R.color.red));
                    tv_code.setTextColor(getResources().getColor(R.color.red));
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    helper.addOnClickListener(R.id.tv_delete);
                    // On devices whose manufacturer name contains "UBX", each code row gets dp11
                    // of extra top and bottom padding.
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int paddingScan = getResources().getDimensionPixelSize(R.dimen.dp11);
                        helper.getView(R.id.tv_code).setPadding(0, paddingScan, 0, paddingScan);
                    }
                }
            }
        };
        rv_scan_error.setAdapter(errorAdapter);
        errorAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> onErrorItemChildClick(adapter, view, position)
        );
        rv_scan_wait.setLayoutManager(new MyLinearLayoutManager(this));
        rv_scan_wait.addItemDecoration(new SpaceItemDecoration(Color.parseColor("#E1E1E1"), 1));
        waitAdapter = new BaseQuickAdapter(R.layout.item_code_new, waitCodes) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                convertWaitCode(baseViewHolder, (CodeInfo) o);
            }

            protected void convertWaitCode(BaseViewHolder helper, CodeInfo item) {
                if (item != null) {
                    final TextView tv_code_num = helper.getView(R.id.tv_code_num);
                    final TextView tv_code = helper.getView(R.id.tv_code);
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    helper.addOnClickListener(R.id.tv_delete);

                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int paddingScan = getResources().getDimensionPixelSize(R.dimen.dp11);
                        helper.getView(R.id.tv_code).setPadding(0, paddingScan, 0, paddingScan);
                    }
                }
            }
        };
        rv_scan_wait.setAdapter(waitAdapter);
        waitAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> onWaitItemChildClick(adapter, view, position)
        );
        rv_scan_send.setLayoutManager(new MyLinearLayoutManager(this));
        rv_scan_send.addItemDecoration(new SpaceItemDecoration(getResources().getColor(R.color.white), getResources().getDimensionPixelSize(R.dimen.dp12)));
        dealerCodeAdapter = new ErrorCodeAndProductAdapter(dealerCodes);
        rv_scan_send.setAdapter(dealerCodeAdapter);
    }

    //选择活动
    private void selectCateringEvent(View v) {
        if (!mIsJoinCateringEventsCb.isChecked()) {
            mIsJoinCateringEventsCb.setChecked(true);
            mIsJoinLogisticsEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(false);
            mIsJoinTesteEventsCb.setChecked(false);
            eventType = "1";
            dataChanged = true;
        }
    }

    private void selectLogisticsEvent(View v) {
        if (!mIsJoinLogisticsEventsCb.isChecked()) {
            mIsJoinLogisticsEventsCb.setChecked(true);
            mIsJoinCateringEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(false);
            mIsJoinTesteEventsCb.setChecked(false);
            eventType = "0";
            dataChanged = true;
        }
    }

    private void selectTesteEvent(View v) {
        if (!mIsJoinTesteEventsCb.isChecked()) {
            mIsJoinTesteEventsCb.setChecked(true);
            mIsJoinCateringEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(false);
            mIsJoinLogisticsEventsCb.setChecked(false);
            eventType = "2";
            dataChanged = true;
        }
    }

    private void selectNoEvent(View v) {
        if (!mDoNotJoinEventsCb.isChecked()) {
            mIsJoinLogisticsEventsCb.setChecked(false);
            mIsJoinCateringEventsCb.setChecked(false);
            mIsJoinTesteEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(true);
            eventType = "-1";
            dataChanged = true;
        }
    }

    //选择红包
    private void selectYesHongbao(View v) {
        if (!mJoinYesHongbaoCb.isChecked()) {
            mJoinYesHongbaoCb.setChecked(true);
            mJoinNoHongbaoCb.setChecked(false);
            hongbaoStatus = "1";
        }
    }

    private void selectNoHongbao(View v) {
        if (!mJoinNoHongbaoCb.isChecked()) {
            mJoinNoHongbaoCb.setChecked(true);
            mJoinYesHongbaoCb.setChecked(false);
            hongbaoStatus = "0";
        }
    }

    //选择是否开票
    private void selectMakeBill(View v) {
        if (!makeBillCb.isChecked()) {
            makeBillCb.setChecked(true);
            doNotMakeBillCb.setChecked(false);
            billStatus = "1";
            dataChanged = true;
        }
    }

    private void selectNoMakeBill(View v) {
        if (!doNotMakeBillCb.isChecked()) {
            doNotMakeBillCb.setChecked(true);
            makeBillCb.setChecked(false);
            billStatus = "0";
            dataChanged = true;
        }
    }


    private void onErrorItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        // The item is read when the delete icon is clicked. The dialog then shows its code for
        // confirmation.
        final CodeInfo item = (CodeInfo) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_delete) {//删除
            if (item == null)
                return;
            DialogUtils.showEditDialog(this, false, "删除条码", "删除", item.getCode(),
                    (dialog, input) -> removeErrorCode(adapter, position, item, dialog, input));
        }
    }

    /**
     * Removal uses the position captured when the dialog opened. It is skipped when nothing is at
     * that position any more. The removed CodeInfo is posted on EventBus so subscribers can react
     * to the deletion.
     */
    private static void removeErrorCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        if (adapter.getItem(position) != null) {
            adapter.remove(position);
            EventBus.getDefault().post(item);
        }
    }

    private void onWaitItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        final CodeInfo item = (CodeInfo) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_delete) {//删除
            if (item == null)
                return;
            DialogUtils.showEditDialog(this, false, "删除条码", "删除", item.getCode(),
                    (dialog, input) -> removeWaitCode(adapter, position, item, dialog, input));
        }
    }

    /**
     * Same rule as removeErrorCode, applied to the waiting list.
     */
    private static void removeWaitCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        if (adapter.getItem(position) != null) {
            adapter.remove(position);
            EventBus.getDefault().post(item);
        }
    }

    //更新扫码状态
    private void showNoScannerDialog() {
        if (scode_info != null) {
            if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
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
        // The prompt appears only while a choice has changed and saved is false. "暂不退出" just
        // closes the dialog. "继续退出" saves and then leaves.
        if (dataChanged && !saved) {
            showBaseDlg("提示！", "您还有未保存的操作，现在退出，本地缓存数据可能有丢失风险，请点击“保存”再退出。", "暂不退出", "继续退出")
                    .a(
                            (dialog, which) -> dismissExitDialog(dialog, which)
                    )
                    .b(
                            (dialog, which) -> saveAndExit(dialog, which)
                    )
                    .b()
                    .show();
            return;
        }
        super.onBackPressed();
    }

    private static void dismissExitDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * 退出保存
     */
    private void saveAndExit(MaterialDialog dialog, DialogAction which) {
        // documentDetails is created only for type 300 outside "modify" mode. Otherwise it stays
        // null, nothing is written, and only the refresh event and the exit below run.
        if (documentDetails != null) {
            documentDetails.setXljTerSalePrize(eventType);
            documentDetails.setHtHbStatus(hongbaoStatus);
            documentDetails.setKaiPiaoStatus(billStatus);
            // The product summary is kept from before it is rebuilt so it can be compared with the
            // new value after the write.
            String productNameHis = documentDetails.getProductName();
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails temp = (Documentdetails) documentdetailsDao.queryBuilder()
                    .where(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            // Each dealer code adds one productId/productName entry, with no merging. Two scanned
            // codes of the same product give a two-element JSON array. An empty list stores "".
            if (dealerCodes != null && dealerCodes.size() > 0) {
                List<ProductBeanOrderList> details = new ArrayList<>();
                for (CodeAndDealerInfo temp2 : dealerCodes) {
                    ProductBeanOrderList temp3 = new ProductBeanOrderList();
                    temp3.setProductId(temp2.getProductCode());
                    temp3.setProductName(temp2.getProductName());
                    details.add(temp3);
                }
                documentDetails.setProductName(JSON.toJSONString(details));
            } else {
                documentDetails.setProductName("");
            }
            // When a stored document with the same bill code was found, its id is copied so
            // documentDetails carries that primary key.
            if (temp != null) {
                documentDetails.setId(temp.getId());
            }

            // The document is written only when an event or invoice choice was made. The
            // red-packet choice alone does not set dataChanged, so it is not persisted here.
            if (dataChanged) {
                documentdetailsDao.c(documentDetails);
                if (documentDetails.getProductName() != null && !documentDetails.getProductName().equals(productNameHis)) {
                    dataChanged = true;
                }
            }
        }
        //数据有变化时发送刷新请求
        if (dataChanged)
            EventBus.getDefault().post(new ToDoRequest(4));
        // This calls the superclass directly, so the unsaved-changes prompt in onBackPressed is
        // not shown again.
        super.onBackPressed();
    }

    @Override
    public void onScannerInit(boolean isCamera) {
        // Camera mode hides the scan bar and shows the camera area. Hardware scanning does the
        // reverse.
        if (isCamera) {//相机模式
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

}

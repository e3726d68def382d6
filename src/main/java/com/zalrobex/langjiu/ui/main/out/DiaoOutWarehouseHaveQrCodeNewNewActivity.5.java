package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.DistributionEditCodeAdapter;
import com.zalrobex.langjiu.adapter.QuerySealDepositChildDetailAdapter;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.ToDoListBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.ui.todolist.ToDoListProductAdapter;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.view.ExtendedEditText;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaoOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {
    private TargetBean targetBean;

    private String targetType;
    private int storeId;
    ExtendedEditText scanInput;

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> codeDealers = new ArrayList<>();
    Documentdetails documentDetails;
    RemarkTextWatcher remarkWatcher;

    private BaseQuickAdapter dealerAdapter;


    private String orderNo = "";
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.btn_save)
    Button btnSave;

    /*--------待出库------*/
    @BindView(R.id.tv_choose_bill_code_name)
    TextView mOperationsSellsOrderNumTv;//编号
    @BindView(R.id.scan_out_receipt_company_right_tv)
    TextView mReceiptComany;//收货单位
    @BindView(R.id.scan_out_not_yet_sent_product_right_tv)
    TextView mNotYetProductsNameTv;//待出库产品名称
    @BindView(R.id.scan_out_products_check_more_btn)
    TextView mProductsCheckMoreBtn;//查看更多 待出库
    @BindView(R.id.scan_out_product_complex_detail_rv)
    RecyclerView mNotYetComplexDetailRv;//所有待出库数据
    @BindView(R.id.scan_todolist_detail_bottom_layout)
    RelativeLayout mScanTodolistDetailBottomLayout;//待出库底部布局
    @BindView(R.id.scan_out_product_simple_detail_layout)
    RelativeLayout mScanOutProductSimpleLayout;//待出库布局

    @BindView(R.id.seal_deposit_select_bill_target_name_tv)
    TextView mSealDepositSelectBillNameTv;//编号
    @BindView(R.id.seal_deposit_check_more_btn)
    TextView mSealDepositCheckMoreBtn;//查看更多
    @BindView(R.id.seal_deposit_product_name_tv)
    TextView mSealDepositProductNameTv;//商品信息
    @BindView(R.id.seal_deposit_product_surplus_right_tv)
    TextView mSealDepositSurplus;//余数
    @BindView(R.id.seal_deposit_product_count_right_tv)
    TextView mSealDepositCountTv;//数量
    @BindView(R.id.seal_deposit_create_date_right_tv)
    TextView mSealDepositCreateDate;//月份

    @BindView(R.id.include_sales_out_warehouse_no_code_layout)
    View mIncludeNoCodeLayout;//无码基层布局
    @BindView(R.id.sales_out_warehouse_qr_code_layout)
    LinearLayout mQrCodeLayout;//扫码
    @BindView(R.id.incloude_sales_out_warehouse_no_code_rv)
    RecyclerView mDistributionNoCodeRv; //普通配送-无码  销售出库无码
    @BindView(R.id.seal_deposit_item_detail_layout)
    LinearLayout mSealDepositSimpleLayout;//单个基层布局
    @BindView(R.id.seal_deposit_child_bill_rv)
    RecyclerView mSealDepositMoreRv;//查看更多
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    private DistributionEditCodeAdapter distributionAdapter;

    private String oaOrderNum;
    private String buyerOrgName;
    private String buyerOrgId;
    private ToDoListBean toDoListBean;

    private List<NoCodeBean> noCodeBeans = new ArrayList<>();

    /**
     * Set only when the no-code distribution mode is entered.
     */
    private boolean finished = false;
    /**
     * -1 means no pending version. Any positive value is applied once as value + 1 to the bill and
     * then reset.
     */
    private int ordersVersion = -1;
    boolean checking = false;
    int counter = 0;


    /*------出库成功的弹窗显示------*/
    @SuppressLint("SetTextI18n")
    private void showOutSuccessDialog(OutWarehouseBean outWarehouseBean) {
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);

        ((TextView) dlgView.findViewById(R.id.dlg_tv_order_id)).setText("出库单号：" + outWarehouseBean.getOrderid());
        ((TextView) dlgView.findViewById(R.id.dlg_tv_date)).setText("出库时间：" + outWarehouseBean.getDate());
        ((TextView) dlgView.findViewById(R.id.dlg_tv_goods_count)).setText("出库数量：" + outWarehouseBean.getGoodscount());

        TextView tvTarget = dlgView.findViewById(R.id.dlg_tv_target);
        // The target line is hidden entirely when the target is empty instead of showing a bare
        // label.
        tvTarget.setText("出库目标：" + (TextUtils.isEmpty(outWarehouseBean.getTarget()) ? "" : outWarehouseBean.getTarget()));
        if (TextUtils.isEmpty(outWarehouseBean.getTarget())) {
            tvTarget.setVisibility(View.GONE);
        }
        dlgView.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE); // 配送方式
        dlgView.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE); // 状态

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
     * Confirming the success dialog also closes this screen, so the user cannot return to a bill
     * that has already shipped.
     */
    private void onDialogConfirm(MaterialDialog dialog1, DialogAction which) {
        dialog1.dismiss();
        finish();
    }


    private void showOutErrorDialog(long errorType, String msg, OutWarehouseBean outWarehouseBean) {
        // An errorType of exactly 1 is titled as a save failure, and every other value as an
        // outbound failure.
        String title = (errorType == 1L) ? "保存失败" : "出库失败";
        List<OutWarehouseBean.ErrorproductsInfo> products = outWarehouseBean.getErrorproducts();

        // 去掉原因相同的重复项
        for (int i = 0; i < products.size() - 1; i++) {
            // Walks j backwards so that removing entry j never shifts an entry still to be
            // checked. The outer bound is read again on each pass as the list shrinks. The first
            // entry with a given cause is kept and later ones are dropped. Entries whose cause is
            // null are never removed. For example, causes [A, B, A, null, null] become [A, B,
            // null, null].
            for (int j = products.size() - 1; j > i; j--) {
                if (products.get(j).getCause() != null && products.get(j).getCause().equals(products.get(i).getCause())) {
                    products.remove(j);
                }
            }
        }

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


    /**
     * Builds one comma-separated string with each code written as code + "s" + codeIndex. Error
     * codes come first, then waiting codes, then each dealer's codes, and dealers with a null list
     * are skipped. For example, codes X1 (index 3) and Y2 (index 0) give "X1s3,Y2s0".
     */
    private String joinCodes() {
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
        // Drops the trailing comma left by the last entry. With no codes at all the empty string
        // is returned unchanged.
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().length() > 0) {
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return builder.toString();
    }

    //出库的的选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        checking = true;
        this.targetBean = targetBean;
        tvChooseTargetName.setText(targetBean.getSTORENAME());
        targetType = targetBean.getTYPE();
        storeId = targetBean.getSTOREID();
        // isSpace counts null, empty and whitespace-only names as blank. In that case the prompt
        // text is shown and the tag is cleared, so no salesperson is carried over.
        if (StringUtils.isSpace(targetBean.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(targetBean.getName());
            tvChooseUserName.setTag(targetBean);
        }

        // The dealer list is emptied when the stored bill has no buyer yet or names a different
        // store. Reselecting the same store keeps it. The store id is compared as its decimal
        // string.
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
                documentDetails.setBillVersion(ordersVersion + 1);
                ordersVersion = -1;
            }

            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // Looks up the stored bill with the same bill code. When one exists, its id is copied
            // onto documentDetails so both refer to that row before it is passed to the DAO.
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


    Handler handler = new Handler();

    // 根据待办事件的类型填充单据信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(ToDoRequest todoRequest) {
        int status = todoRequest.status;
        switch (status) {
            // Fills the waiting-to-ship layout from the to-do bean and chooses between scanning
            // and no-code entry.
            case 270:
                ToDoListBean toDoListBean = todoRequest.todoBean;
                if (toDoListBean != null) {
                    mScanTodolistDetailBottomLayout.setVisibility(View.VISIBLE);
                    // The changed flag is taken from the to-do bean instead of being forced on as
                    // it is for manual selections.
                    checking = toDoListBean.getIsUpdata();

                    this.toDoListBean = toDoListBean;
                    oaOrderNum = toDoListBean.getOaOrderNum();
                    mOperationsSellsOrderNumTv.setText("订单编号：" + toDoListBean.getOaOrderNum());
                    mReceiptComany.setText(toDoListBean.getBuyerOrgName());

                    mScanOutProductSimpleLayout.setVisibility(View.VISIBLE);
                    mNotYetComplexDetailRv.setVisibility(View.GONE);


                    if (toDoListBean.getProductItems() != null) {
                        // With more than two products, only the first two go into the text, and
                        // the full list sits in the hidden RecyclerView behind the more button. A
                        // product with an empty name leaves an empty line.
                        if (toDoListBean.getProductItems().size() > 2) {    //大于两条数据 显示查看更多按钮
                            mNotYetProductsNameTv.setText((TextUtils.isEmpty(toDoListBean.getProductItems().get(0).getProductName()) ? "" : ("【" + toDoListBean.getProductItems().get(0).getProductId() + "】" + toDoListBean.getProductItems().get(0).getProductName())) +
                                    "\n" +
                                    (TextUtils.isEmpty(toDoListBean.getProductItems().get(1).getProductName()) ? "" : ("【" + toDoListBean.getProductItems().get(1).getProductId() + "】" + toDoListBean.getProductItems().get(1).getProductName()))
                            );

                            ToDoListProductAdapter productAdapter = new ToDoListProductAdapter(toDoListBean.getProductItems());
                            mNotYetComplexDetailRv.setLayoutManager(new LinearLayoutManager(this));
                            mNotYetComplexDetailRv.setAdapter(productAdapter);

                            // The leading newline pushes the label below the two product lines
                            // shown beside it.
                            mProductsCheckMoreBtn.setText("\n查看更多");
                            mProductsCheckMoreBtn.setVisibility(View.VISIBLE);
                        } else {    //隐藏查看更多按钮
                            mProductsCheckMoreBtn.setVisibility(View.GONE);
                            // The first product replaces any earlier text and the rest are
                            // appended one per line. With zero products the text view is left as
                            // it was.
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
                        // The buyer org id must be a decimal integer. Integer.parseInt throws
                        // NumberFormatException on null or non-numeric text, and this runs before
                        // any layout below is switched.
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

                            // Cleared before rebuilding so that a repeated event does not
                            // duplicate entries. Each entry starts from the product's waiting
                            // count.
                            noCodeBeans.clear();
                            for (int i = 0; i < toDoListBean.getProductItems().size(); i++) {
                                NoCodeBean noCodeBean = new NoCodeBean();
                                noCodeBean.setBar(String.valueOf(toDoListBean.getProductItems().get(i).getWaitCount()));
                                noCodeBean.setProductId(toDoListBean.getProductItems().get(i).getProductId());
                                noCodeBean.setProductName(toDoListBean.getProductItems().get(i).getProductName());
                                noCodeBeans.add(noCodeBean);
                            }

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
            // Fills the seal-deposit layout from the first product and offers the full list when
            // there are more.
            case 800:
                ToDoListBean printListBean = todoRequest.todoBean;
                // Only the item list is checked for null. Item 0 is read unconditionally below, so
                // the list must hold at least one product.
                if (printListBean.getProductItems() != null) {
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
                    mSealDepositProductNameTv.setText("产品名称：【" + printListBean.getProductItems().get(0).getProductId() + "】" + printListBean.getProductItems().get(0).getProductName());
                    mSealDepositCountTv.setText(printListBean.getProductItems().get(0).getPlanCount() + "瓶(" + printListBean.getProductItems().get(0).getPlanChestNum() + ")件");
                    mSealDepositSurplus.setText(printListBean.getProductItems().get(0).getWaitCount() + "瓶(" + printListBean.getProductItems().get(0).getWaitChestNum() + ")件");
                    mSealDepositCreateDate.setText(printListBean.getProductItems().get(0).getMonths() + "个月");

                    // The more button stays hidden from above unless there is more than one
                    // product. In that case the full list goes into the hidden RecyclerView.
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


}

package com.zalrobex.langjiu.ui.main.out;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.JiuQuanAdapter;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.bean.cache.SubmitInfo;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sales outbound screen built on ScanActivity. Scanned codes are kept in three lists: errorCodes,
 * waitCodes and dealerCodes. The bill itself is persisted through greenDAO as a Documentdetails
 * row, looked up by its bill code.
 */
public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    private String targetType;

    private List<CodeInfo> errorCodes = new ArrayList<>();
    private List<CodeInfo> waitCodes = new ArrayList<>();
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>();
    Documentdetails documentDetails;
    private String pendingBillCode = null;
    /**
     * A value of -1 means no version bump is pending. Any positive value is written back once as
     * billVersion + 1 and then reset to -1.
     */
    private int billVersion = -1;
    boolean dataChanged = false;

    private BaseQuickAdapter dealerAdapter;

    int scanCount = 0;
    MaterialDialog dialog;
    JiuQuanAdapter jiuQuanAdapter;

    Map<String, ResultInfo> resultInfoMap = new HashMap<>();
    List<JiuQuanInfoBean> jiuQuanList = new ArrayList<>();

    private void showJiuQuanDialog(String billId, List<JiuQuanInfoBean> jiuQuanInfoBeans, long orderId, String data) {
        // The list object given to the adapter is never replaced. It is only cleared and refilled,
        // so the adapter created on the first call sees the new items.
        jiuQuanList.clear();

        jiuQuanList.addAll(jiuQuanInfoBeans);

        // The dialog and its adapter are built once and reused on later calls. Only the list
        // contents and the listeners change.
        if (dialog == null) {
            dialog = new MaterialDialog.a(this)
                    .a(R.layout.dialog_jiuquan_layout, false)
                    .a(false)
                    .b();
            dialog.h().setPadding(0, 0, 0, 0);

            RecyclerView rvJiuQuanList = (RecyclerView) dialog.h().findViewById(R.id.rv_jiuquan);

            jiuQuanAdapter = new JiuQuanAdapter(this, jiuQuanList);
            rvJiuQuanList.setLayoutManager(new MyLinearLayoutManager(this));
            rvJiuQuanList.setAdapter(jiuQuanAdapter);

        }
        jiuQuanAdapter.notifyDataSetChanged();

        Window window = dialog.getWindow();
        if (window != null) {
            // Height depends on the item count. Zero or one item gives 25% of the screen, then
            // 35%, 45%, 50% and 60% for two to five items, and 75% above five. Width is always
            // 90%. For example, a 2000 px screen with 3 items gives 900 px.
            double height = ScreenUtils.getScreenHeight() * 0.25;
            int widHeight = (int) height;

            if (jiuQuanInfoBeans.size() == 2) {
                height = ScreenUtils.getScreenHeight() * 0.35;
                widHeight = (int) height;
            } else if (jiuQuanInfoBeans.size() == 3) {
                height = ScreenUtils.getScreenHeight() * 0.45;
                widHeight = (int) height;
            } else if (jiuQuanInfoBeans.size() == 4) {
                height = ScreenUtils.getScreenHeight() * 0.50;
                widHeight = (int) height;
            } else if (jiuQuanInfoBeans.size() == 5) {
                height = ScreenUtils.getScreenHeight() * 0.60;
                widHeight = (int) height;
            } else if (jiuQuanInfoBeans.size() > 5) {
                height = ScreenUtils.getScreenHeight() * 0.75;
                widHeight = (int) height;
            }
            double width = ScreenUtils.getScreenWidth() * 0.9;
            int widWidth = (int) width;
            window.setLayout(widWidth, widHeight);
        }

        TextView textView = (TextView) dialog.h().findViewById(R.id.tv_title);
        // The title is set only for a non-empty billId. Otherwise the reused view keeps the text
        // it already shows.
        if (billId != null && billId.length() > 0) {
            textView.setText(billId);
        }
        TextView mCancel = (TextView) dialog.h().findViewById(R.id.ct_save);
        mCancel.setText("确定");
        // The listener is attached again on every call, so it captures this call's orderId and
        // data.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list dialog closes before the confirmation prompt shows data. Confirming
                // submits the selection, and cancelling only dismisses the prompt.
                dialog.cancel();
                showBaseDlg("提示！",
                        data,
                        "确定", "取消")
                        .a((dialog1, action) -> onJiuQuanConfirm(orderId, dialog1, action))
                        .b((dialog, action) -> {
                            dismissJiuQuanDialog(dialog, action);
                        })
                        .b()
                        .show();

            }

            // Joins the ids of the selected items with commas and no leading comma. If nothing is
            // selected, an empty string is passed to submitOrder.
            private void onJiuQuanConfirm(long orderId, MaterialDialog dialog, DialogAction action) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < jiuQuanList.size(); i++) {
                    if (jiuQuanList.get(i).isJiuQuanIsSelect()) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(jiuQuanList.get(i).getId());
                    }
                }
                submitOrder(orderId, buffer.toString());
            }

            private void dismissJiuQuanDialog(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
            }
        });

        dialog.h().findViewById(R.id.ct_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    MaterialDialog confirmDialog;

    private String inventoryType;
    private int storeId;
    private TargetBean selectedTarget;
    private int orderState;

    /**
     * Sets inventoryType only for org types 40, 42 and 43, and only when orderState is 300. A
     * target type of "1" maps to CG_PAIDAN and any other value maps to CG_TUANGOU. In all other
     * cases inventoryType keeps its previous value.
     */
    private void resolveInventoryType() {
        switch (UserInfoStore.loadUserInfo().getOrgType()) {
            case "40":
                if (orderState != 300) {
                    break;
                }
                // 判断单据是排单还是团购
                inventoryType = "1".equals(targetType)
                        ? OrderTypeDetailEnum.CG_PAIDAN.getValue()
                        : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                // Only org type 40 maps an empty or null target type to CG_PAIDAN. For 42 and 43
                // that case stays CG_TUANGOU.
                if (TextUtils.isEmpty(targetType)) {
                    inventoryType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                }
                break;
            case "42":
                if (orderState != 300) {
                    break;
                }
                inventoryType = "1".equals(targetType)
                        ? OrderTypeDetailEnum.CG_PAIDAN.getValue()
                        : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                break;
            case "43":
                if (orderState != 300) {
                    break;
                }
                inventoryType = "1".equals(targetType)
                        ? OrderTypeDetailEnum.CG_PAIDAN.getValue()
                        : OrderTypeDetailEnum.CG_TUANGOU.getValue();
                break;
            default:
                break;
        }
    }

    /**
     * The delivery mode and status rows are always hidden. The target row is hidden as well when
     * the result has no opposite id.
     */
    private void showSuccessDialog(SubmitInfo submitInfo) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        TextView tvBillCode = (TextView) dialogView.findViewById(R.id.dlg_tv_order_id);
        tvBillCode.setText("出库单号：" + submitInfo.getOrderNo());

        TextView tvDate = (TextView) dialogView.findViewById(R.id.dlg_tv_date);
        tvDate.setText("出库时间：" + TimeUtils.millis2String(submitInfo.getEndDate()));

        TextView tvCount1 = (TextView) dialogView.findViewById(R.id.dlg_tv_goods_count);
        tvCount1.setText("出库总数：" + submitInfo.getTotalBoxNum() + "件(" + submitInfo.getNum() + "瓶)");

        TextView tvTarget = (TextView) dialogView.findViewById(R.id.dlg_tv_target);
        tvTarget.setText("出库目标：" + tvChooseTargetName.getText().toString());

        dialogView.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        dialogView.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE);

        if (TextUtils.isEmpty(submitInfo.getOppositeId())) {
            dialogView.findViewById(R.id.dlg_tv_target).setVisibility(View.GONE);
        }

        new MaterialDialog.a(SalesOutWarehouseHaveQrCodeNewNewActivity.this)
                .b(false)
                .a(false)
                .a("出库成功！")
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(dialogView, false)
                .c("确定")
                .a((dialog, action) -> onDialogConfirm(dialog, action))
                .b()
                .show();
    }

    /**
     * Confirming the success dialog also closes this screen.
     */
    private void onDialogConfirm(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        finish();
    }

    /**
     * Joins every code as code + "s" + codeIndex, separated by commas. Error codes come first,
     * then waiting codes, then dealer codes. For example, "A" at index 1 and "B" at index 2 give
     * "As1,Bs2". With no codes the result is "". A dealer entry whose code list is null adds
     * nothing.
     */
    private String joinCodes() {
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
        for (CodeAndDealerInfo codeAndDealerInfo : dealerCodes) {
            List<CodeInfo> codes = codeAndDealerInfo.getCodesInfo();
            if (codes != null)
                for (CodeInfo code : codes) {
                    builder.append(code.getCode());

                    builder.append("s" + code.getCodeIndex());
                    builder.append(",");
                }
        }
        // The trailing comma is only cut when something was appended. On an empty builder,
        // substring(0, -1) would throw.
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().length() > 0)
            return builder.toString().substring(0, builder.toString().length() - 1);
        else return builder.toString();
    }

    /**
     * Runs on the main thread when a target is chosen and marks the screen as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        dataChanged = true;
        this.selectedTarget = targetBean;
        tvChooseTargetName.setText(targetBean.getSTORENAME());

        targetType = targetBean.getTYPE();
        storeId = targetBean.getSTOREID();

        // A blank salesperson name shows the placeholder text and clears the tag, so no
        // salesperson object stays attached.
        if (StringUtils.isSpace(targetBean.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(targetBean.getName());
            tvChooseUserName.setTag(targetBean);
        }

        // Dealer codes are dropped when the stored buyer was empty or was a different store. They
        // are kept when the same store is chosen again.
        if (documentDetails != null) {
            if (TextUtils.isEmpty(documentDetails.getBuyerOrgId()))
                dealerAdapter.setNewData(new ArrayList<>());
            else if (!documentDetails.getBuyerOrgId().equals("" + targetBean.getSTOREID())) {
                dealerAdapter.setNewData(new ArrayList<>());
            }
            documentDetails.setIsUpdata(true);

            documentDetails.setBuyerOrgName(targetBean.getSTORENAME());
            documentDetails.setBuyerOrgId(targetBean.getSTOREID() + "");
            documentDetails.setBuyerOrgType(targetBean.getTYPE());
            documentDetails.setYdName(targetBean.getName());
            documentDetails.setYdId(targetBean.getUserId());
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
                billVersion = -1;
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // Copies the id of the stored row with the same bill code onto the entity, so the
            // write is tied to that row.
            Documentdetails result = (Documentdetails) documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            if (result != null) {
                documentDetails.setId(result.getId());
            }
            documentdetailsDao.c(documentDetails);
        }

    }

    /**
     * Same flow as choosing a target, but it changes only the salesperson name and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean yeDaiBean) {
        dataChanged = true;
        tvChooseUserName.setText(yeDaiBean.getName());
        tvChooseUserName.setTag(yeDaiBean);
        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            documentDetails.setYdName(yeDaiBean.getName());
            documentDetails.setYdId(yeDaiBean.getUserId());
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
                billVersion = -1;
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails result = (Documentdetails) documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            if (result != null) {
                documentDetails.setId(result.getId());
            }
            documentdetailsDao.c(documentDetails);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map is cleared before the warning is shown, so each batch of failed results is
        // reported only once.
        if (resultInfoMap != null && resultInfoMap.size() > 0) {
            resultInfoMap.clear();
            new MaterialDialog.a(SalesOutWarehouseHaveQrCodeNewNewActivity.this)
                    .a("扫码有误")
                    .b("你刚刚扫的数码中有部分出现错误，系统已为你标记为红色，请解决问题后在提交。")
                    .c("确定")
                    .a(false)
                    .c(true)
                    .a(new MaterialDialog.h() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).c();
        }
    }

    private void showLoadingDialog() {
        // If the loading dialog fails to show, the exception is only printed and the screen
        // carries on without it.
        try {
            confirmDialog = DialogUtils.showMessageDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, getString(R.string.progress_loading_data));
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        try {
            // Does nothing when no loading dialog exists or it is already hidden.
            if (confirmDialog != null && confirmDialog.isShowing())
                confirmDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Collects bottle and box codes for a stock-in, refuses repeats, shows their counts and submits
 * them to the server as one comma-joined string. Codes reach the list only through the
 * addCodeToList EventBus subscriber, and manual entry posts to it too. Deletion requests arrive as
 * CodeRefreshBean events. scanCodeList is the shared state: each change is followed by
 * updateTotalCount and an adapter refresh. After a submit, the reply is routed to a success
 * dialog, a partial-success page or an error/shortage page, and the list is cleared once one of
 * them opens.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CodeAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.ui.main.out.SelectTargetActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe :扫码入库
 */
public class InitializeInWarehouseScanCodeActivity extends ScanActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    @BindView(R.id.ll_choose_target)
    LinearLayout llChooseTarget;
    @BindView(R.id.et_choose_target)
    EditText etChooseTarget;
    @BindView(R.id.btn_choose_target)
    Button btnChooseTarget;

    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    @BindView(R.id.lv_scan_goods)
    MyListView lvScanGoods;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Codes in the order they were added. The adapter is built over this list in initViews, and
     * every mutation below is followed by updateTotalCount and notifyDataSetChanged so the count
     * and the rows stay in step.
     */
    private List<CodeInfoBean> scanCodeList = new ArrayList<>();
    private CodeAdapter scanAdapter;

    private int inWarehouseType;//入库类型

    /**
     * Holds the last toast shown so it can be cancelled before the next one; otherwise rapid scans
     * would queue a backlog of messages.
     */
    private Toast toast;
    /**
     * Set per inWarehouseType in initViews and passed to SelectTargetActivity as its "outType"
     * extra.
     */
    private int outType;//目标仓库类别
    private TargetBean selectedTarget;
    private String targetType;
    private int targetStoreId;

    /**
     * Reused buffer for the merged error and shortage list built in openQrCodeErrorPages; it is
     * cleared before each use so earlier submits do not pile up in it.
     */
    private List<IntoWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();
    private List<String> errorBarcodes = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_warehouse_have_qr_code;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The @Subscribe methods below only receive events while this activity is registered with
        // EventBus.
        return true;
    }

    @Override
    protected void initViews() {
        llChooseTarget.setVisibility(View.GONE);
        // An intent without the extra gives -1, which falls to the default case: no title bar is
        // set and outType stays 0.
        inWarehouseType = getIntent().getIntExtra("inWarehouseType", -1);
        switch (inWarehouseType) {
            case 1:
                initTitleBar("期初入库", "");
                outType = 2;
                break;
            case 2:
                initTitleBar("调货入库", "无码入库");
                outType = 3;
                break;
            case 3:
                initTitleBar("采购退货", "无码入库");
                outType = 1;
                break;
            case 4:
                initTitleBar("借货入库", "无码入库");
                outType = 4;
                // When the stored user's org type is "43", the title set just above is replaced;
                // outType keeps the value 4.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("还货入库", "无码入库");
                }
                break;
            case 5:
                initTitleBar("领用退货", "无码入库");
                outType = 5;
                llChooseTarget.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        scanAdapter = new CodeAdapter(this, scanCodeList);
        lvScanGoods.setAdapter(scanAdapter);
        updateTotalCount();
    }


    @Override
    public void onBackPressed() {
        // One handler only dismisses the dialog. The other calls super.onBackPressed, which leaves
        // the screen and drops the unsubmitted list held in memory.
        showBaseDlg("提示！", "返回会清空您尚未保存的扫码记录，请先点击“提交”再返回！是否继续退出？", "取消", "继续退出")
                .a((dialog, which) -> {
                    dialog.dismiss();
                }).b((dialog, which) -> {
            super.onBackPressed();
        })
                .b().show();
    }

    /**
     * 重新设置扫码数量
     */
    @SuppressLint("SetTextI18n")
    private void updateTotalCount() {
        // Only entries typed "箱码" or "瓶码" are counted, so an entry of any other type is listed but
        // counted nowhere. For example, two box codes and one bottle code give "商品总数：2箱1瓶". The
        // counts are also posted as a CodeNum event.
        int boxCount = 0;
        int bottleCount = 0;
        for (CodeInfoBean codeInfo : scanCodeList) {
            if ("箱码".equals(codeInfo.getCodeType())) {
                boxCount += 1;
            } else if ("瓶码".equals(codeInfo.getCodeType())) {
                bottleCount += 1;
            }
        }
        tvScanTotalCount.setText("商品总数：" + (boxCount == 0 ? "0箱" : boxCount + "箱") + (bottleCount == 0 ? "0瓶" : bottleCount + "瓶"));
        EventBus.getDefault().post(new CodeNum(String.valueOf(boxCount), String.valueOf(bottleCount)));
    }

    /**
     * 删除单个码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean codeRefreshBean) {
        // On confirm, the entry the event identifies is removed, then the count and the rows are
        // refreshed.
        showBaseDlg("提示！", "是否确定删除？", "确定", "取消")
                .a((dialog, which) -> {
                    scanCodeList.remove(codeRefreshBean.getIndex());
                    updateTotalCount();
                    scanAdapter.notifyDataSetChanged();
                }).b((dialog, which) -> {
            dialog.dismiss();

        })
                .b().show();
    }

    /**
     * 添加扫描的条码
     *
     * @param codeInfoBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfoBean) {
        // A code counts as a duplicate when its string equals one already listed. A duplicate
        // plays the failure sound and shows a warning. A new code plays the success sound, is
        // appended, and refreshes the count and the list.
        boolean isHaveAdded = false;
        for (int i = 0; i < scanCodeList.size(); i++) {
            if (codeInfoBean.getCode().equals(scanCodeList.get(i).getCode())) {
                if (toast != null) {
                    toast.cancel();
                }
                playSound(false);
                toast = Toast.makeText(this, "您已添加了此码，请确认", Toast.LENGTH_SHORT);
                toast.show();
                isHaveAdded = true;
            }
        }
        if (!isHaveAdded) {
            playSound(true);
            scanCodeList.add(codeInfoBean);
            updateTotalCount();
            scanAdapter.notifyDataSetChanged();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT);
            toast.show();

        }
    }

    @OnClick({R.id.btn_choose_target, R.id.ll_scan, R.id.btn_add, R.id.tv_right_text, R.id.btn_submit,
            R.id.et_choose_target})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Maps inWarehouseType 1–5 to the same noQrCodeType for the no-code screen. Any other
            // type starts it without the extra. finish() then closes this screen, so codes scanned
            // here are discarded.
            case R.id.tv_right_text: {//无码入库
                Intent intent = new Intent(this, PurchaseInWarehouseNoQrCodeActivity.class);
                switch (inWarehouseType) {
                    case 1:
                        intent.putExtra("noQrCodeType", 1);
                        break;
                    case 2:
                        intent.putExtra("noQrCodeType", 2);
                        break;
                    case 3:
                        intent.putExtra("noQrCodeType", 3);
                        break;
                    case 4:
                        intent.putExtra("noQrCodeType", 4);
                        break;
                    case 5:
                        intent.putExtra("noQrCodeType", 5);
                        break;
                    default:
                        break;
                }
                startActivity(intent);
                finish();
                break;
            }
            // The target row is hidden in initViews, so these two cases open target selection only
            // if the row is shown again. TargetBean events are handled by getSelectTarget.
            case R.id.btn_choose_target: {//目标仓库
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            }
            case R.id.et_choose_target: {//目标仓库
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            }
            case R.id.ll_scan: {
                //打开扫码页面
                ScanLauncher.startCapture(this, 1);
                break;
            }
            case R.id.btn_add: //添加
                addManualCode();
                break;
            case R.id.btn_submit: //提交
                submitCodes();
                break;
            default:
                break;
        }
    }


    /**
     * 提交前判断列表是否为空
     */
    private void submitCodes() {
        // An empty list stops the submit with a toast. Otherwise the user must confirm before
        // submitToServer runs.
        if (scanCodeList == null || scanCodeList.isEmpty()) {
            ToastUtils.showShort("请先添加数码");
        } else {
            showBaseDlg("提示！", "是否确定提交入库？", "确定", "取消")
                    .a((dialog, which) -> {
                        submitToServer();
                    }).b((dialog, which) -> {
                dialog.dismiss();
            })
                    .b().show();
        }
    }

    private void submitToServer() {
        String url = "https://m.winery.example/precision/app/receiving/submitInitialInStorage";
        // Sends joinCodes() as the "codes" parameter. Only the scanned codes are sent; the
        // selected target fields are not included.
        com.yanzhenjie.kalle.k.b(url)
                .a("codes", joinCodes())
                .a(new ResponseCallback<IntoWarehouseBean>(InitializeInWarehouseScanCodeActivity.this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
                        if (response.d()) {
                            if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty())
                                    || (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
                                if (TextUtils.isEmpty(response.e().getOrderid())) {
                                    openQrCodeErrorPages(response);
                                } else {
                                    dispatchPartialSuccess(response);
                                }
                            } else {
                                showSuccessDialog(response.e());
                            }
                            EventBus.getDefault().post(new ToDoRequest(4));
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(IntoWarehouseBean intoWarehouseBean) {
        // Fills the shared dialog layout with the order id, date, goods count, dealer and status
        // from the reply, and hides the delivery-mode row. Its button handler clears the list and
        // closes the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        ((TextView) view.findViewById(R.id.dlg_tv_order_id)).setText("入库单号：" + intoWarehouseBean.getOrderid());
        ((TextView) view.findViewById(R.id.dlg_tv_date)).setText("入库时间：" + intoWarehouseBean.getDate());
        ((TextView) view.findViewById(R.id.dlg_tv_goods_count)).setText("入库数量：" + intoWarehouseBean.getGoodscount());
        ((TextView) view.findViewById(R.id.dlg_tv_target)).setText("收货单位：" + intoWarehouseBean.getDealer());
        view.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.dlg_tv_status)).setText("状态：" + intoWarehouseBean.getStatus());
        new MaterialDialog.a(this)
                .b(false)
                .a("入库成功！")
                .a(false)
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(view, false)
                .c("确定")
                .a((dialog, which) -> {
                    dialog.dismiss();
                    clearScanList();
                    finish();
                })
                .b().show();
    }

    private void dispatchPartialSuccess(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
        // Only called when at least one list is non-empty, so exactly one of these three mutually
        // exclusive branches runs. Errors only send type 1, shortages only type 2, and both type
        // 3. Each passes the whole reply bean.
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 1);
            startActivity(intent);
            clearScanList();
        }
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 2);
            startActivity(intent);
            clearScanList();
        }
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) {

            Intent intent = new Intent(this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 3);
            startActivity(intent);
            clearScanList();
        }
    }

    private void openQrCodeErrorPages(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
        // Errors only open the error-code page, and shortages only open the shortage page. The
        // three conditions exclude each other, as in dispatchPartialSuccess.
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(this, IntoWarehouseErrorQrCodeActivity.class);
            intent.putExtra("errorList", (Serializable) response.e().getErrorlist());
            startActivity(intent);
            clearScanList();
        }
        if (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty() && (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) response.e().getShortagelist());
            startActivity(intent);
            clearScanList();
        }
        // With both lists present, each error reason becomes a shortage entry holding that reason
        // and its barcodes. These entries go first and the server's shortage entries are appended
        // after them, so 2 error reasons plus 1 shortage give 3 entries. All of them are shown on
        // the shortage page.
        if (response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty() && response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) {
            shortageList.clear();
            for (int i = 0; i < response.e().getErrorlist().size(); i++) {
                IntoWarehouseBean.ShortagelistBean shortagelistBean = new IntoWarehouseBean.ShortagelistBean();
                shortagelistBean.setReason(response.e().getErrorlist().get(i).getReason());
                // 每个错误原因使用各自的数码列表
                errorBarcodes = new ArrayList<>();
                for (int j = 0; j < response.e().getErrorlist().get(i).getList().size(); j++) {
                    String barcode = response.e().getErrorlist().get(i).getList().get(j).getBarcode();
                    errorBarcodes.add(barcode);
                }
                shortagelistBean.setList(errorBarcodes);
                shortageList.add(shortagelistBean);
            }
            shortageList.addAll(response.e().getShortagelist());
            Intent intent = new Intent(this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) shortageList);
            startActivity(intent);
            clearScanList();
        }
    }

    /**
     * 清空列表
     */
    private void clearScanList() {
        // Recounting here also posts a 0/0 CodeNum event.
        scanCodeList.clear();
        updateTotalCount();
        scanAdapter.notifyDataSetChanged();
    }


    /**
     * Appends a comma after every code, then strips the last one: codes "A" and "B" give "A,B". An
     * empty list gives "".
     */
    private String joinCodes() {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < scanCodeList.size(); i++) {
            codes.append(scanCodeList.get(i).getCode());
            codes.append(",");
        }
        if (!TextUtils.isEmpty(codes.toString()) && codes.toString().length() > 0) {
            return codes.toString().substring(0, codes.toString().length() - 1);
        } else {
            return codes.toString();
        }
    }

    /**
     * 手动输入数码并添加到列表
     */
    private void addManualCode() {
        // The code is posted as an event instead of being added directly, so manual entries pass
        // through the same duplicate check and sounds as scanned ones. The short-code test is
        // tried first, and its matches are typed as bottle codes. Otherwise a code passing the
        // length-27 test is typed as a box code. Anything else is rejected with a toast.
        String manualCode = EditTextUtils.getTrimmedText(etAdd);
        if (!TextUtils.isEmpty(manualCode)) {
            if (CodeValidator.isValidShortCodeWithoutUrl(manualCode)) {
                EventBus.getDefault().post(new CodeInfoBean("瓶码", manualCode));
            } else if (CodeValidator.isLength27Code(manualCode)) {
                EventBus.getDefault().post(new CodeInfoBean("箱码", manualCode));
            } else {
                ToastUtils.showShort("无效码");
            }
        } else {
            ToastUtils.showShort("请输入数码");
        }
        // The input is cleared in every case, including empty or rejected input.
        etAdd.setText("");
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean bean) {
        // Shows the store name in the target field and keeps its type and store id; submitToServer
        // reads none of these.
        this.selectedTarget = bean;
        etChooseTarget.setText(bean.getSTORENAME());
        targetType = bean.getTYPE();
        targetStoreId = bean.getSTOREID();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onScannerInit(boolean isSuccess) {

    }

}

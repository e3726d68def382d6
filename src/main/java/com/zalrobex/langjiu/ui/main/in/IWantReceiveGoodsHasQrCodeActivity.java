/*
 * Drives the coded receiving screen. initViews reads the order type and two serialized beans from
 * the launching intent, fills the order header and the expected-goods list, and binds codeAdapter
 * to codeList. Codes enter codeList only through the addCodeToList event handler, whether typed in
 * and posted by addCodeFromInput or posted from elsewhere, and deleteCodeInList removes them.
 * Every change to the list is followed by updateScanCount and notifyDataSetChanged. The two submit
 * paths send either the joined codes or just the order number through Kalle, then route the reply
 * to a success dialog, a partial-result screen or a failure screen, each of which empties
 * codeList.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.CodeAdapter;
import com.zalrobex.langjiu.adapter.NeedIntoGoodsAdapter;
import com.zalrobex.langjiu.adapter.VerifyOutWarehouseGoodsAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.bean.OutWarehouseOrderIdBean;
import com.zalrobex.langjiu.bean.VerifyOrderIdSuccessBean;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货界面--有码
 */
public class IWantReceiveGoodsHasQrCodeActivity extends ScanActivity {

    //头部提示信息布局
    @BindView(R.id.rl_back)
    RelativeLayout                      rlBack;
    @BindView(R.id.tv_title)
    TextView                            tvTitle;
    @BindView(R.id.tv_right_text)
    TextView                            tvRightText;
    /**
     * Keeps the last toast shown by addCodeToList so the next one can cancel it first; rapid scans
     * then replace the message instead of queueing several toasts.
     */
    private Toast                    toast;
    @BindView(R.id.ll_scan)
    LinearLayout                     llScan;                    //扫描
    @BindView(R.id.hint_ma)
    TextView                            hint_ma;
    @BindView(R.id.add_layout)
    LinearLayout                     add_layout;
    @BindView(R.id.et_add)
    EditText                            etAdd;
    @BindView(R.id.btn_add)
    Button                              btnAdd;
    @BindView(R.id.tv_total_count)
    TextView                            tvTotalCount;
    @BindView(R.id.tv_order_total_count)
    TextView                            mOrderTotalCount;
    @BindView(R.id.lv_goods)
    MyListView                          lvGoods;
    @BindView(R.id.tv_bottom_divide_line)
    TextView                            tvBottomDivideLine;
    @BindView(R.id.tv_scan_total_count)
    TextView                            tvScanTotalCount;
    @BindView(R.id.lv_scan_goods)
    MyListView                          lvScanGoods;
    @BindView(R.id.btn_submitNumber)
    Button                              btnSubmitNumber;
    //整单入库布局
    @BindView(R.id.btn_submitOrder)
    Button                              btnSubmitOrder;
    @BindView(R.id.tv_wait_total_count)
    TextView                            tvWaitTotalCount;
    //搜索
    @BindView(R.id.ll_search)
    LinearLayout                     llSearch;
    @BindView(R.id.et_search)
    EditText                            etSearch;
    @BindView(R.id.btn_select)
    TextView                            btnSelect;
    @BindView(R.id.btn_verify)
    TextView                            btnVerify;
    @BindView(R.id.lv_wait_goods)
    MyListView                          lvWaitGoods;
    @BindView(R.id.tv_order_id)
    TextView                            tvOrderId;
    @BindView(R.id.tv_supplier)
    TextView                            tvSupplier;
    @BindView(R.id.tv_receipt_company)
    TextView                            tvReceiptCompany;
    @BindView(R.id.tv_date)
    TextView                            tvDate;
    @BindView(R.id.tv_order_detail)
    TextView                            mOrderDetail;//收发类别
    @BindView(R.id.tv_oa_order_num)
    TextView                            mOaOrderNum;//OA订单编号
    @BindView(R.id.tv_sendorder)
    TextView                            tvSendorder;
    @BindView(R.id.tv_order_remark)
    TextView                            mRemarkTv;//备注

    /**
     * Built in initViews over the same codeList instance, so any change to codeList must be
     * followed by notifyDataSetChanged for the list view to match.
     */
    private CodeAdapter           codeAdapter;
    /**
     * The codes added so far, in order of adding, without repeated code values. Its size decides
     * whether whole-order submission is allowed, and joinCodes turns it into the submitted "codes"
     * parameter.
     */
    private List<CodeInfoBean> codeList = new ArrayList<>();

    /**
     * Set to true only by a successful verifyDeliveryOrder reply and never reset here, so after
     * one success the verify button only shows a toast.
     */
    private boolean    orderVerified  = false;//订单是否已验证过
    //出库单号
    private String     deliveryOrderId;
    /**
     * Sent as the "codeState" parameter of the code submission; it stays 1 in this class.
     */
    private int     codeState      = 1;
    /**
     * Read from the "receiveGoodsListBean" extra in initViews and dereferenced there without a
     * check, so the launching intent must carry it. It also supplies the order number for every
     * request.
     */
    private InPurchaseOrderBean  purchaseOrder;
    /**
     * Rebuilt for each error reason while errors are merged into shortageList, so every merged
     * entry gets a list of its own.
     */
    private List<String>             barcodeList  = new ArrayList<>();
    /**
     * Reused across calls: handleErrorResult clears it before merging the error and shortage lists
     * into it.
     */
    private List<IntoWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();
    /**
     * The "receiveGoodsType" extra (1 to 5); it picks the title in initViews and is forwarded
     * unchanged when switching to the no-code screen.
     */
    private int                      goodsType;
    /**
     * From the "receiveGoodsBean" extra; its items feed the expected-goods list and its serial
     * numbers feed the delivery-order picker.
     */
    private ConfirmIntoStorageBean receiveGoodsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_receive_goods_has_qr_code;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // Hides the scan entry, the manual-input row, the scanned-code count and the per-code
        // submit button, so at start only the whole-order button and the title bar action remain
        // for submitting.
        llScan.setVisibility(View.GONE);
        hint_ma.setVisibility(View.GONE);
        add_layout.setVisibility(View.GONE);
        tvScanTotalCount.setVisibility(View.GONE);
        btnSubmitNumber.setVisibility(View.GONE);
        // A missing extra gives -1, which matches no case, so no title bar is set up. For type 4
        // with org type "43", initTitleBar runs twice and the second call replaces the label with
        // 还货入库.
        switch (goodsType = getIntent().getIntExtra("receiveGoodsType", -1)) {
            case 1:
                //采购入库
                initTitleBar("采购入库");
                break;
            case 2:
                //调货入库
                initTitleBar("调货入库");
                mOrderDetail.setVisibility(View.VISIBLE);
                break;
            case 3:
                //采购退货
                initTitleBar("采购退货");
                break;
            case 4:
                //借货入库
                initTitleBar("借货入库", "无码入库");
                if (TextUtils.equals("43", UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar("还货入库", "无码入库");
                }
                break;
            case 5:
                //领用退货
                initTitleBar("领用退货", "无码入库");
                break;
        }

        // Both casts expect the extras to hold these exact bean types; receiveGoodsBean is used
        // below without a null check.
        receiveGoodsBean = (ConfirmIntoStorageBean) getIntent().getSerializableExtra("receiveGoodsBean");
        purchaseOrder = (InPurchaseOrderBean) getIntent().getSerializableExtra("receiveGoodsListBean");
        // String.valueOf lets the type detail be compared as text. Only "270" shows the OA number
        // and receiving company and hides the dispatch number; 230, 240 and 260 change only the
        // category label and leave the OA row as the layout sets it.
        switch (String.valueOf(purchaseOrder.getTypeDetail())) {
            case "230":
                mOrderDetail.setText("收发类别：调货入库");
                break;
            case "240":
                mOrderDetail.setText("收发类别：平台分销入库");
                break;
            case "260":
                mOrderDetail.setText("收发类别：转接入库");
                break;
            case "270":
                mOrderDetail.setText("收发类别：运营分销入库");
                mOaOrderNum.setText("OA订单编号：" + purchaseOrder.getNcOrderNo());
                mOaOrderNum.setVisibility(View.VISIBLE);
                tvReceiptCompany.setVisibility(View.VISIBLE);
                tvSendorder.setVisibility(View.GONE);
                break;
            default:
                mOaOrderNum.setVisibility(View.GONE);
                break;
        }
        // The delivery-order search row starts hidden, although its verify and select buttons are
        // still wired in onViewClicked.
        llSearch.setVisibility(View.GONE);
        tvOrderId.setText("单据号：" + purchaseOrder.getNo());
        tvDate.setText("时间：" + purchaseOrder.getCreateDateYmdHMS());
        tvSendorder.setText("发货单号：" + purchaseOrder.getNcOrderNo());
        //发货单位
        tvSupplier.setText("发货单位：【" + purchaseOrder.getSellerOrgId() + "】" + purchaseOrder.getSellerOrgName());
        tvReceiptCompany.setText("收货单位：【" + purchaseOrder.getBuyerOrgId() + "】" + purchaseOrder.getBuyerOrgName());
        mRemarkTv.setText("备注：" + purchaseOrder.getRemark());
        // The same total-code count fills both the header line and the standalone total.
        tvTotalCount.setText("商品总数：" + purchaseOrder.getTotalProCodeNum() + "瓶");
        mOrderTotalCount.setText(purchaseOrder.getTotalProCodeNum() + "瓶");

        //规格
        NeedIntoGoodsAdapter needIntoGoodsAdapter = new NeedIntoGoodsAdapter(receiveGoodsBean.getItems());
        // Shows the expected items of receiveGoodsBean; this list is fixed for the life of the
        // screen.
        lvGoods.setAdapter(needIntoGoodsAdapter);
        //已添加数码列表
        codeAdapter = new CodeAdapter(this, codeList);
        // After this point codeAdapter exists, so updateScanCount and the list handlers may run.
        lvScanGoods.setAdapter(codeAdapter);
        //已添加商品总数
        updateScanCount();
    }

    //已添加商品总数
    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        // Counts codes by their type text; codes whose type is neither 箱码 nor 瓶码 are added to
        // neither count.
        int boxCount = 0;
        int curCount = 0;
        for (CodeInfoBean bean : codeList) {
            if ("箱码".equals(bean.getCodeType())) {
                boxCount++;
            } else if ("瓶码".equals(bean.getCodeType())) {
                curCount++;
            }
        }

        // Both branches of each check give the same text, so the result is always
        // "<boxes>箱<bottles>瓶". Example: two box codes and three bottle codes give 商品总数：2箱3瓶, and
        // an empty list gives 0箱0瓶.
        String countStr = "";
        if (boxCount == 0) {
            countStr += "0箱";
        } else {
            countStr += boxCount + "箱";
        }
        if (curCount == 0) {
            countStr += "0瓶";
        } else {
            countStr += curCount + "瓶";
        }
        tvScanTotalCount.setText("商品总数：" + countStr);
    }

    @Override
    public void onScannerInit(boolean success) {

    }

    /**
     * Runs on the main thread for each CodeRefreshBean posted. Nothing changes until the user
     * confirms; then the entry at the bean's index is removed and the count and list are refreshed
     * together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean bean) {
        showBaseDlg("提示！", "是否确定删除？", "确定", "取消")
                .a((materialDialog, dialogAction) -> {
                    codeList.remove(bean.getIndex());
                    updateScanCount();
                    codeAdapter.notifyDataSetChanged();
                })
                .b((materialDialog, dialogAction) -> materialDialog.dismiss())
                .b()
                .show();
    }

    //将扫描到的二维码集合渲染到界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfoBean) {
        // A code counts as a duplicate only when its getCode text equals that of an entry already
        // in the list. The loop does not stop at a match, but since adding is refused for
        // duplicates, at most one entry can match.
        boolean isHad = false;
        for (int i = 0; i < codeList.size(); i++) {
            if (!codeInfoBean.getCode().equals(codeList.get(i).getCode())) {
                continue;
            }
            if (toast != null) {
                toast.cancel();
            }
            //播放提示音
            playSound(false);
            toast = Toast.makeText(this, "您已添加了此码，请确认", Toast.LENGTH_SHORT);
            toast.show();
            isHad = true;
        }

        // For a new code, plays the success sound (true), appends it, updates the count and list,
        // and replaces any earlier toast. For a duplicate, the error sound (false) and the warning
        // toast are used instead, and the list is left untouched.
        if (!isHad) {
            //播放提示音
            playSound(true);
            codeList.add(codeInfoBean);
            updateScanCount();

            codeAdapter.notifyDataSetChanged();

            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOutWarehouseOrderId(OutWarehouseOrderIdBean bean) {
        // Puts the picked delivery order number into the search box, where validateSearchOrderId
        // later reads it.
        etSearch.setText(bean.getOutWarehouseOrderId());
    }

    @OnClick({R.id.rl_back, R.id.ll_scan, R.id.btn_add, R.id.btn_submitNumber, R.id.btn_submitOrder, R.id.btn_select, R.id.btn_verify, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                // Opens the capture screen with request code 1.
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.btn_add:
                //添加
                addCodeFromInput();
                break;
            case R.id.btn_submitNumber:
                //提交数码入库
                if (codeList.isEmpty()) {
                    ToastUtils.showShort("没有添加数码" + "\n" + "请扫码或输入数码进行入库");
                    return;
                }
                showBaseDlg("提示！", "是否确定提交数码入库？", "确定", "取消")
                        .a((materialDialog, dialogAction) -> {
                            submitCodesToStorage();
                        })
                        .b((materialDialog, dialogAction) -> materialDialog.dismiss())
                        .b()
                        .show();
                break;
            case R.id.btn_submitOrder:
                //提交整单入库
                if (codeList.isEmpty()) {
                    showBaseDlg("提示！", "是否确定提交整单入库？", "确定", "取消")
                            .a((materialDialog, dialogAction) -> {
                                submitWholeOrder();
                            })
                            .b((materialDialog, dialogAction) -> materialDialog.dismiss())
                            .b()
                            .show();
                } else {
                    ToastUtils.showShort("已添加商品码" + "\n" + "无法整单入库");
                }

                break;
            case R.id.btn_select:
                //选择出库单号
                Intent outIntent = new Intent(this, SelectOutWarehouseOrderIdActivity.class);
                outIntent.putStringArrayListExtra("outWarehouseOrderId", (ArrayList<String>) receiveGoodsBean.getSerialnos());
                startActivity(outIntent);
                break;
            case R.id.btn_verify:
                //验证出库单号
                if (validateSearchOrderId()) {
                    if (!orderVerified) {
                        verifyDeliveryOrder();
                    } else {
                        ToastUtils.showShort("已验证成功");
                    }
                }
                break;
            case R.id.tv_right_text:
                //跳转到无码入库界面
                Intent intent = new Intent(this, IWantReceiveGoodsNoQrCodeActivity.class);
                intent.putExtra("receiveGoodsListBean", purchaseOrder);
                intent.putExtra("receiveGoodsBean", receiveGoodsBean);
                switch (goodsType) {
                    case 1:
                        //采购入库
                        intent.putExtra("receiveGoodsType", 1);
                        break;
                    case 2:
                        //调货入库
                        intent.putExtra("receiveGoodsType", 2);
                        break;
                    case 3:
                        //采购退货
                        intent.putExtra("receiveGoodsType", 3);
                        break;
                    case 4:
                        //借货入库
                        intent.putExtra("receiveGoodsType", 4);
                        break;
                    case 5:
                        //领用退货
                        intent.putExtra("receiveGoodsType", 5);
                        break;
                }
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    //数码入库
    private void submitCodesToStorage() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.shop.example/precision/app/receiving/submitHaveOrderInStorage")
                .a("codeState", codeState)
                .a("InventoryNo", purchaseOrder.getNo())
                .a("codes", joinCodes()))
                .a(new ResponseCallback<IntoWarehouseBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
                        // On d(), the IntoWarehouseBean from e() is classified. If its error or
                        // shortage list is non-empty and it has an order id, the result is
                        // partial; the same lists without an order id mean full failure; if both
                        // lists are empty it is shown as success. Example: one error entry plus an
                        // order id goes to handlePartResult. Otherwise the text from f() is shown
                        // as a toast.
                        if (response.d()) {
                            //如果errerList为空，说明入库成功，弹出成功提示框，入库失败进入错码分类界面
                            if (((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) ||
                                    (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) &&
                                    !TextUtils.isEmpty(response.e().getOrderid())) {//部分成功
                                handlePartResult(response);
                            } else if (((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) ||
                                    (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) &&
                                    TextUtils.isEmpty(response.e().getOrderid())) {//完全失败
                                handleErrorResult(response);
                            } else {
                                showInStorageSuccess(response.e());
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }


    //整单入库
    private void submitWholeOrder() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.shop.example/precision/app/receiving/submitAllInStorage")
                .a("No", purchaseOrder.getNo()))
                .a(new ResponseCallback<IntoWarehouseBean>(this) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
                        if (response.d()) {
                            // When b() equals 3, resultInfo is a JSON object text. Gson parses it
                            // into a map; each key becomes one ResultInfo error, and a JSON array
                            // value, which Gson yields as an ArrayList, becomes its product list.
                            // Example: {"R":["X","Y"]} gives one entry with error R and products X
                            // and Y. Values that are not arrays leave the product unset, and an
                            // empty resultInfo gives a dialog with only the f() text.
                            if (response.b() == 3 && response.e() != null) {
                                String result = response.f();
                                String resultInfo = response.e().getResultInfo();
                                List<ResultInfo> resultInfoList = new ArrayList<>();
                                if (!TextUtils.isEmpty(resultInfo)) {
                                    //把json字符串转为map
                                    Map<String, Object> map = new Gson().fromJson(resultInfo, Map.class);
                                    for (Object key : map.keySet()) {
                                        ResultInfo info = new ResultInfo();
                                        info.setError(key.toString());
                                        if (map.get(key) != null && map.get(key) instanceof ArrayList) {
                                            info.setProduct((List<String>) map.get(key));
                                        }
                                        resultInfoList.add(info);
                                    }
                                }
                                showResultDialog("提示", result, resultInfoList);
                            } else {
                                //如果errerList为空，说明入库成功，弹出成功提示框，入库失败进入错码分类界面
                                if (((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) ||
                                        (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) &&
                                        !TextUtils.isEmpty(response.e().getOrderid())) {//部分成功
                                    handlePartResult(response);
                                } else if (((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) ||
                                        (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) &&
                                        TextUtils.isEmpty(response.e().getOrderid())) {//完全失败
                                    handleErrorResult(response);
                                } else {
                                    showInStorageSuccess(response.e());
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    private void showResultDialog(String title, String result, List<ResultInfo> resultInfoList) {
        // Lists each ResultInfo as a numbered error text with its product codes listed beneath.
        DialogUtils.showQuickAdapterDialog(this, title, result,
                new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, resultInfoList) {
                    @Override
                    protected void convert(BaseViewHolder helper, ResultInfo item) {
                        TextView tv = helper.getView(R.id.tv);
                        // The layout position is zero-based, so one is added; the first error
                        // reads "1.<error>".
                        tv.setText((helper.getLayoutPosition() + 1) + "." + item.getError());

                        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                        if (item.getProduct() != null && item.getProduct().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            // View holders are recycled, so the layout manager and spacing
                            // decoration are added only on first bind; adding the decoration on
                            // every bind would stack the spacing.
                            if (recyclerView.getLayoutManager() == null) {
                                recyclerView.setLayoutManager(new MyLinearLayoutManager(IWantReceiveGoodsHasQrCodeActivity.this));
                                recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                            }
                            recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    helper.setText(R.id.tv_barCode, item);
                                }
                            });
                        } else {
                            // Rows with no product list hide the inner list, so a recycled row
                            // does not keep showing the products of an earlier row.
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //入库成功
    @SuppressLint("SetTextI18n")
    private void showInStorageSuccess(IntoWarehouseBean bean) {
        // Fills the shared success layout from the reply bean and hides the delivery-mode row,
        // which does not apply to receiving.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        TextView tvOrderId = (TextView) view.findViewById(R.id.dlg_tv_order_id);
        tvOrderId.setText("入库单号：" + bean.getOrderid());
        TextView tvDate = (TextView) view.findViewById(R.id.dlg_tv_date);
        tvDate.setText("入库时间：" + bean.getDate());
        TextView tvGoodsCount = (TextView) view.findViewById(R.id.dlg_tv_goods_count);
        tvGoodsCount.setText("入库数量：" + bean.getGoodscount());
        TextView tvTarget = (TextView) view.findViewById(R.id.dlg_tv_target);
        tvTarget.setText("收货单位：" + bean.getDealer());
        View tvDeliveryMode = view.findViewById(R.id.dlg_tv_delivery_mode);
        tvDeliveryMode.setVisibility(View.GONE);
        TextView tvStatus = (TextView) view.findViewById(R.id.dlg_tv_status);
        tvStatus.setText("状态：" + bean.getStatus());

        // The only confirm action empties codeList and closes the screen, so a successful
        // submission cannot be sent again from here.
        new MaterialDialog.a(this)
                .b(false)
                .a("入库成功！")
                .b(R.color.main_color)
                .a(false)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(view, false)
                .c("确定")
                .a((materialDialog, dialogAction) -> {
                    materialDialog.dismiss();
                    clearCodeList();
                    finish();
                })
                .b()
                .show();
    }

    //部分入库成功(跳转到部分入库成功界面)
    private void handlePartResult(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
        //type=1 只是错码
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            // The three conditions exclude each other; since both callers only arrive here when at
            // least one list is non-empty, exactly one branch runs. It passes the whole bean with
            // type 1, 2 or 3 and then empties the code list.
            Intent intent = new Intent(IWantReceiveGoodsHasQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 1);
            startActivity(intent);
            clearCodeList();
        }
        //type=2 只是少码
        if ((response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) &&
                (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            Intent intent = new Intent(IWantReceiveGoodsHasQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 2);
            startActivity(intent);
            clearCodeList();
        }
        //type=3 错码和少码都存在
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
            Intent intent = new Intent(IWantReceiveGoodsHasQrCodeActivity.this, PartIntoWarehouseSuccessActivity.class);
            intent.putExtra("intoWarehouseBean", response.e());
            intent.putExtra("type", 3);
            startActivity(intent);
            clearCodeList();
        }
    }

    //完全失败
    private void handleErrorResult(com.yanzhenjie.kalle.simple.i<IntoWarehouseBean, String> response) {
        //表示错码
        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() == null || response.e().getShortagelist().isEmpty())) {
            // Errors only: just the error list goes to the error-code screen, and the local code
            // list is emptied.
            IntoWarehouseBean bean = response.e();
            Intent intent = new Intent(IWantReceiveGoodsHasQrCodeActivity.this, IntoWarehouseErrorQrCodeActivity.class);
            intent.putExtra("errorList", (Serializable) bean.getErrorlist());
            startActivity(intent);
            clearCodeList();
        }
        //表示少码
        if ((response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty()) &&
                (response.e().getErrorlist() == null || response.e().getErrorlist().isEmpty())) {
            // Shortages only: the shortage list goes straight to the shortage screen.
            IntoWarehouseBean bean = response.e();
            Intent intent = new Intent(IWantReceiveGoodsHasQrCodeActivity.this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) bean.getShortagelist());
            startActivity(intent);
            clearCodeList();
        }
        //表示都存在

        if ((response.e().getErrorlist() != null && !response.e().getErrorlist().isEmpty()) &&
                (response.e().getShortagelist() != null && !response.e().getShortagelist().isEmpty())) {
            // When both lists exist, every error is turned into a shortage-shaped entry with the
            // same reason and its barcodes, and the real shortages are appended after them.
            // Example: error R1 with barcodes b1 and b2, plus shortage S1, gives the list
            // [R1:[b1,b2], S1], all shown on the shortage screen.
            IntoWarehouseBean bean = response.e();
            // Clears entries left from an earlier failure so they are not shown again.
            shortageList.clear();
            for (int i = 0; i < bean.getErrorlist().size(); i++) {
                IntoWarehouseBean.ShortagelistBean shortagelistBean = new IntoWarehouseBean.ShortagelistBean();
                shortagelistBean.setReason(bean.getErrorlist().get(i).getReason());
                //每个错误原因单独的条码列表
                barcodeList = new ArrayList<>();
                for (int j = 0; j < bean.getErrorlist().get(i).getList().size(); j++) {
                    String barcode = bean.getErrorlist().get(i).getList().get(j).getBarcode();
                    barcodeList.add(barcode);
                }
                shortagelistBean.setList(barcodeList);
                shortageList.add(shortagelistBean);
            }
            shortageList.addAll(bean.getShortagelist());
            Intent intent = new Intent(IWantReceiveGoodsHasQrCodeActivity.this, IntoWarehouseShortageQrCodeActivity.class);
            intent.putExtra("shortageList", (Serializable) shortageList);
            startActivity(intent);
            clearCodeList();
        }
    }

    /**
     * Resets the code list, the count text and the list view together; every submission outcome
     * except a refused or failed request calls this.
     */
    private void clearCodeList() {
        codeList.clear();
        updateScanCount();
        codeAdapter.notifyDataSetChanged();
    }

    //将集合转成以逗号分隔的字符串
    private String joinCodes() {
        // Joins the codes with commas and trims the last comma. Example: codes a and b give "a,b";
        // an empty list gives an empty string.
        StringBuilder codeBuilder = new StringBuilder();
        for (int i = 0; i < codeList.size(); i++) {
            codeBuilder.append(codeList.get(i).getCode());
            codeBuilder.append(",");
        }
        if (!TextUtils.isEmpty(codeBuilder.toString()) && codeBuilder.toString().length() > 0) {
            return codeBuilder.toString().substring(0, codeBuilder.toString().length() - 1);
        }
        return codeBuilder.toString();
    }

    //添加
    private void addCodeFromInput() {
        // The input is trimmed first. The short-code check runs before the 27-length check, so
        // input passing both is added as a bottle code. Valid codes are posted through EventBus,
        // so typed codes pass through the same duplicate check and sound in addCodeToList as any
        // other posted code.
        String input = EditTextUtils.getTrimmedText(etAdd);
        if (!TextUtils.isEmpty(input)) {
            //判断二维码是否合法
            if (CodeValidator.isValidShortCodeWithoutUrl(input)) {
                //添加瓶码
                EventBus.getDefault().post(new CodeInfoBean("瓶码", input));
            } else if (CodeValidator.isLength27Code(input)) {
                //添加箱码
                EventBus.getDefault().post(new CodeInfoBean("箱码", input));
            } else {
                ToastUtils.showShort("无效码");
            }
        } else {
            ToastUtils.showShort("请输入数码");
        }
        // The input box is cleared in every case, including invalid or empty input.
        etAdd.setText("");
    }

    /**
     * 验证搜索对应的订单号
     */
    private boolean validateSearchOrderId() {
        // Stores the trimmed text in the shared field as a side effect; verifyDeliveryOrder reads
        // that field rather than the box.
        deliveryOrderId = EditTextUtils.getTrimmedText(etSearch);
        if (TextUtils.isEmpty(deliveryOrderId)) {
            ToastUtils.showShort("请选择出库单号");
            return false;
        }
        return true;
    }

    //验证出库单号
    private void verifyDeliveryOrder() {
        ((com.yanzhenjie.kalle.simple.g.a) com.yanzhenjie.kalle.k.b("https://m.shop.example/precision/app/receiving/checkDeliveryOrder")
                .a("deliveryorderid", deliveryOrderId)
                .a("orderid", purchaseOrder.getNo()))
                .a(new ResponseCallback<VerifyOrderIdSuccessBean>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<VerifyOrderIdSuccessBean, String> response) {
                        // Only on d() is the order marked verified and the pending total and goods
                        // list filled. On failure orderVerified stays false, so the button can be
                        // pressed again to retry.
                        if (response.d()) {
                            orderVerified = true;
                            VerifyOrderIdSuccessBean bean = response.e();
                            tvWaitTotalCount.setText("待入库总数：" + bean.getTotalcount());
                            VerifyOutWarehouseGoodsAdapter adapter = new VerifyOutWarehouseGoodsAdapter(bean.getGoodslist());
                            lvWaitGoods.setAdapter(adapter);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }
}

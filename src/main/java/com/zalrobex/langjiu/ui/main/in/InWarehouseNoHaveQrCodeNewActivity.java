/*
 * Builds and submits an inbound warehouse order for goods without QR codes, in one of three modes
 * picked by the "noQrCodeType" intent extra: sales return (1), distribution return (250) or other
 * inbound (600). The user picks products and a return unit (and, in some modes, a staff member) on
 * other screens, and those choices arrive here as EventBus events. Each added product goes into
 * two parallel lists: one drives the on-screen list and one is serialised as the request payload.
 * submit() checks the inputs and works out the order type, then asks for confirmation, and
 * submitInStorage() posts the payload to one of two endpoints. The response is shown as a success
 * dialog, which clears the lists and closes the screen, or as a deduplicated error list.
 */
package com.zalrobex.langjiu.ui.main.in;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ProductAndCountAdapter;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.IntoWarehouseBean;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.out.SelectTargetActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InWarehouseNoHaveQrCodeNewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_piece_count)
    EditText etPieceCount;
    @BindView(R.id.et_bottle_count)
    EditText etBottleCount;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.mlv_product_count)
    MyListView mlvProductCount;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    /**
     * Mode read from the intent in initViews; it drives the title, which rows are visible,
     * validation, the order type and which endpoint is used.
     */
    private int noQrCodeType;

    /**
     * Kept index-aligned with noCodeVos: addProduct appends to both, and deleteCodeInList removes
     * the same index from both, so one list's index addresses the same product in the other.
     */
    private List<NoCodeBean> noCodeBeans = new ArrayList<>();//列表显示的商品
    private List<SubmitInStorageParam.NoCodeVo> noCodeVos = new ArrayList<>();//入库时使用的集合

    private ProductAndCountAdapter productAdapter;

    private List<String> productNames = new ArrayList<>();
    private List<IntoWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();

    /**
     * Id of the product last received through a ProductBean event; it stays 0 until one arrives,
     * and it is not reset after a product is added.
     */
    private int productId;

    /**
     * Sent unchanged with every submission; nothing in this class assigns them.
     */
    String inventoryNo = null;
    String codeState = "0";
    private String orderType;
    private String targetType;
    /**
     * 0 means no unit has been chosen; submitInStorage then sends a null sourceId instead of "0".
     */
    private int storeId;
    /**
     * Only overwritten in submit() when the user row is visible and carries a tag, so an earlier
     * value survives a later submit without a selection.
     */
    String userId = null;
    private TargetBean selectedTarget;
    private int outType;
    /**
     * Same value for every submission from this screen instance, so a retried submit sends the
     * same soloCode.
     */
    String soloCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_warehouse_no_qr_code_new;
    }

    @Override
    protected void initViews() {
        // Current time in milliseconds as a decimal string, set once per screen.
        soloCode = "" + System.currentTimeMillis();
        // Caps the inbound remark at 125 per MaxLengthInputFilter's rule.
        et_remark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});
        et_remark.setVisibility(View.VISIBLE);
        et_remark.setHint("\u8bf7\u8f93\u5165\u5165\u5e93\u8bf4\u660e");
        cbChooseTarget.setVisibility(View.VISIBLE);
        // -1 when the extra is missing; such a value matches no case below, so no title is set and
        // outType stays 0.
        noQrCodeType = getIntent().getIntExtra("noQrCodeType", -1);
        switch (noQrCodeType){
            case 1://销售退货
                initTitleBar("\u9500\u552e\u9000\u8d27");
                tvChooseTargetName.setText("\u9009\u62e9\u9000\u8d27\u5355\u4f4d");
                outType = 6;
                // For org type "43" the title is replaced after the case's own title was set; the
                // return-unit label and outType still apply.
                if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
                    initTitleBar("\u8fd8\u8d27\u5165\u5e93");
                }
                break;
            case 600://其他入库
                cbChooseUser.setVisibility(View.GONE);
                cbChooseTarget.setVisibility(View.GONE);
                et_remark.setVisibility(View.VISIBLE);
                initTitleBar("\u5176\u4ed6\u5165\u5e93");
                et_remark.setHint("\u8bf7\u8f93\u5165\u5165\u5e93\u8bf4\u660e");
                break;
            case 250://分销退货
                cbChooseUser.setVisibility(View.GONE);
                initTitleBar("\u5206\u9500\u9000\u8d27");
                tvChooseTargetName.setText("\u9009\u62e9\u9000\u8d27\u5355\u4f4d");
                outType = 7;
                if("43".equals(UserInfoStore.loadUserInfo().getOrgType())){
                    initTitleBar("\u8fd8\u8d27\u5165\u5e93");
                }
                break;
        }
        // The adapter wraps noCodeBeans itself, so later changes to that list appear after
        // notifyDataSetChanged().
        productAdapter = new ProductAndCountAdapter(this, noCodeBeans);
        mlvProductCount.setAdapter(productAdapter);
    }

    /**
     * Delivered on the main thread; it fills the product name and stores the id that addProduct
     * will use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ProductBean bean){
        productId = bean.getProductId();
        etProductName.setText(bean.getProductname());
    }

    /**
     * Asks for confirmation before deleting the row at the event's index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(final CodeRefreshBean bean) {
        showBaseDlg("\u63d0\u793a\uff01", "\u662f\u5426\u786e\u5b9a\u5220\u9664\uff1f", "\u786e\u5b9a", "\u53d6\u6d88").a((dialog, which) -> {
            // Both lists must lose the same index, or later indices would pair a displayed product
            // with another product's payload.
            noCodeBeans.remove(bean.getIndex());
            noCodeVos.remove(bean.getIndex());
            productAdapter.notifyDataSetChanged();
        }).b((dialog, which) -> dialog.dismiss()).b().show();
    }

    /**
     * Stores the chosen return unit and copies its type and store id; submit() reads
     * selectedTarget again to refresh them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean h1){
        selectedTarget = h1;
        tvChooseTargetName.setText(h1.getSTORENAME());
        targetType = h1.getTYPE();
        storeId = h1.getSTOREID();
        // A target with a blank name resets the staff row to its prompt and clears the tag, so
        // submit() takes no user id from it.
        if(StringUtils.isSpace(h1.getName())){
            tvChooseUserName.setText("\u9009\u62e9\u4e1a\u52a1\u4eba\u5458");
            tvChooseUserName.setTag(null);
        }else {
            tvChooseUserName.setText(h1.getName());
            tvChooseUserName.setTag(h1);
        }
    }

    /**
     * A YeDaiBean chosen on the staff screen is kept as the row's tag, and submit() reads its user
     * id from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean h1){
        tvChooseUserName.setText(h1.getName());
        tvChooseUserName.setTag(h1);
    }


    @OnClick({R.id.tv_right_text,R.id.et_product_name, R.id.cb_choose_target, R.id.cb_choose_user, R.id.iv_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Switches to the QR-code inbound screen; modes 1–5 are passed through as
                // "inWarehouseType", and any other mode, such as 250 or 600, adds no extra.
                Intent intent = new Intent(this,PurchaseInWarehouseHasQrCodeActivity.class);
                switch (noQrCodeType){
                    case 1:
                        intent.putExtra("inWarehouseType",1);
                        break;
                    case 2:
                        intent.putExtra("inWarehouseType",2);
                        break;
                    case 3:
                        intent.putExtra("inWarehouseType",3);
                        break;
                    case 4:
                        intent.putExtra("inWarehouseType",4);
                        break;
                    case 5:
                        intent.putExtra("inWarehouseType",5);
                        break;
                }
                startActivity(intent);
                // This screen closes so the QR-code screen replaces it.
                finish();
                break;
            case R.id.et_product_name://选择商品
                ActivityUtils.startActivity(this,ProductListActivity.class);
                break;
            case R.id.cb_choose_target:
                //选择退货单位
                Intent intent1 = new Intent(this, SelectTargetActivity.class);
                // 6 for sales return and 7 for distribution return, as set in initViews; 0 for
                // other modes.
                intent1.putExtra("outType", outType);
                startActivity(intent1);
                break;
            case R.id.cb_choose_user:
                //选择业务员
                if (selectedTarget == null) {
                    ToastUtils.showShort("\u8bf7\u5148\u9009\u62e9\u9000\u8d27\u5355\u4f4d");
                    return;
                }
                Intent intent2 = new Intent(this, SelectTargetActivity.class);
                intent2.putExtra("storeId", storeId);
                if (selectedTarget != null) {
                    intent2.putExtra("userType", selectedTarget.getTYPE());
                }
                startActivity(intent2);
                break;
            case R.id.iv_add:
                addProduct();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Validates inputs, fixes the order type, target and user id, then shows a confirm dialog;
     * only the positive button submits.
     */
    private void submit() {
        // An empty product list stops the submit before any dialog is shown.
        if (noCodeVos == null || noCodeVos.isEmpty()) {
            ToastUtils.showShort("\u8fd8\u672a\u6dfb\u52a0\u4ea7\u54c1\uff0c\u8bf7\u70b9+\u53f7\u6dfb\u52a0");
            return;
        }
        // Must run before the request is built, because submitInStorage sends orderType as
        // "inventoryType".
        setOrderType();
        // Unit checks apply only when the unit row is visible, the org type is not "43" and the
        // mode is not 5; mode 600 hides the row, so it skips them.
        if(cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && !"43".equals(UserInfoStore.loadUserInfo().getOrgType())
                && noQrCodeType != 5){
            if (TextUtils.isEmpty(tvChooseTargetName.getText().toString())){
                ToastUtils.showShort("\u8bf7\u9009\u62e9\u9000\u8d27\u5355\u4f4d");
                return;
            }
            // For org type "40" with outType 2, the store id is forced to -999 and no selected
            // target is required.
            if("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && outType == 2){
                storeId = -999;
            }else {
                if(selectedTarget == null){
                    ToastUtils.showShort("\u8bf7\u9009\u62e9\u9000\u8d27\u5355\u4f4d");
                    return;
                }
                // Re-reads type and store id from the selected target so the request matches the
                // latest choice.
                targetType = selectedTarget.getTYPE();
                storeId = selectedTarget.getSTOREID();
            }
        }
        // The tag may be a YeDaiBean (picked from the staff list) or a TargetBean (the unit
        // carried a name); either way the numeric user id becomes a string.
        if(cbChooseUser != null && cbChooseUser.getVisibility() == View.VISIBLE){
            if(tvChooseUserName.getTag() != null) {
                if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                    userId = "" + ((YeDaiBean) tvChooseUserName.getTag()).getUserId();
                } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                    userId = "" + ((TargetBean) tvChooseUserName.getTag()).getUserId();
                }
            }
        }
        // Confirming calls submitInStorage(2); since 2 is not 1, the success path shows the
        // dialog, not the "saved" toast.
        showBaseDlg("\u63d0\u793a\uff01", "\u662f\u5426\u786e\u5b9a\u63d0\u4ea4\u5165\u5e93\uff1f", "\u786e\u5b9a", "\u53d6\u6d88").a((dialog, which) -> submitInStorage(2)).b((dialog, which) -> dialog.dismiss()).b().show();
    }

    /**
     * Posts the product list and the chosen order data; isSubmit picks the loading text and how
     * success is reported.
     */
    private void submitInStorage(long isSubmit) {
        String remark = "";
        // The remark is URL-encoded before it is sent, e.g. "a b" becomes "a+b"; if encoding
        // throws, the raw text is sent.
        if(et_remark != null && et_remark.getVisibility() == View.VISIBLE){
            remark = et_remark.getText().toString();
            try {
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String sourceId = "" + storeId;
        // Example: storeId 15 sends "15", while the default 0 sends null.
        if(storeId == 0){
            sourceId = null;
        }

        // Regenerates the code only if it is empty; otherwise the value from initViews is reused.
        if(TextUtils.isEmpty(soloCode)){
            soloCode = "" + System.currentTimeMillis();
        }

        // Modes other than 600 use the sales-return endpoint with target, source, user and order
        // type; mode 600 uses the other-inbound endpoint without them.
        if(noQrCodeType != 600) {
            Kalle.post("https://m.langjiu.cn/precision/app/receiving/xsth/submitInStorage")
                    .param("inventoryNo", inventoryNo)
                    .param("codeState", codeState)
                    .param("targetId", UserInfoStore.loadUserInfo().getOrgid())
                    .param("sourceId", sourceId)
                    .param("isSubmit", isSubmit)
                    .param("ywId", userId)
                    .param("inventoryType", orderType)//入库订单类型
                    .param("prolist", JSON.toJSONString(noCodeVos))
                    .param("remark", remark)
                    .param("soloCode", soloCode)
                    .tag(this).perform(new ResponseCallback<OutWarehouseBean>(this, isSubmit == 1 ? "\u6b63\u5728\u4fdd\u5b58\u6570\u636e..." : "\u6b63\u5728\u63d0\u4ea4...", false) {
                @Override
                public void onResponse(SimpleResponse<OutWarehouseBean, String> response) {
                    // When d() holds, a b() of 1 means success and 3 means the entity holds error
                    // products; other codes do nothing. When d() fails, f() is shown as a toast.
                    if (response.d()) {
                        if (response.b() == 1) {
                            if (isSubmit == 1) {
                                ToastUtils.showLong("\u4fdd\u5b58\u6210\u529f");
                            } else {
                                showSuccessDialog(response.e());
                            }
                            EventBus.getDefault().post(new ToDoRequest(4));
                        } else if(response.b() == 3){//用于显示返回的错误提示
                            try {
                                showErrorProducts(response.e().getSaveOrSubmit(),response.f(),response.e());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtils.showShort(response.f());
                    }
                }
            });
        }else {
            // Other-inbound request: only the inventory number, code state, submit flag, remark,
            // product list and soloCode are sent.
            Kalle.post("https://m.langjiu.cn/precision/app/receiving/other/submitInStorage")
                    .param("inventoryNo", inventoryNo)
                    .param("codeState", codeState)
                    .param("isSubmit", isSubmit)
                    .param("remark", remark)
                    .param("prolist", JSON.toJSONString(noCodeVos))
                    .param("soloCode", soloCode)
                    .tag(this).perform(new ResponseCallback<OutWarehouseBean>(this, isSubmit == 1 ? "\u6b63\u5728\u4fdd\u5b58\u6570\u636e..." : "\u6b63\u5728\u63d0\u4ea4...", false) {
                @Override
                public void onResponse(SimpleResponse<OutWarehouseBean, String> response) {
                    if (response.d()) {
                        if (response.b() == 1) {
                            // Unlike the other branch, success here shows the dialog whatever
                            // isSubmit is.
                            showSuccessDialog(response.e());
                            EventBus.getDefault().post(new ToDoRequest(4));
                        } else if(response.b() == 3){//用于显示返回的错误提示
                            try {
                                showErrorProducts(response.e().getSaveOrSubmit(),response.f(),response.e());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtils.showShort(response.f());
                    }
                }
            });
        }
    }

    /**
     * Titles the dialog from saveOrSubmit (1 gets one title, anything else the other) and lists
     * each distinct cause in red. Exceptions thrown here are caught and printed by the callers'
     * try blocks.
     */
    private void showErrorProducts(long saveOrSubmit, String error, OutWarehouseBean entity) {
        String title = saveOrSubmit == 1 ? "\u4fdd\u5b58\u5931\u8d25" : "\u5165\u5e93\u5931\u8d25";
        // The entity's own list is edited in place, so duplicate causes are removed from it for
        // good.
        List<OutWarehouseBean.ErrorproductsInfo> errorproducts = entity.getErrorproducts();
        //去掉原因相同的错误项
        for (int i = 0; i < errorproducts.size() - 1; i++) {
            // For each i, scans j from the end down to i+1 and removes later items whose non-null
            // cause equals item i's. Walking down keeps the indices still to visit valid. Example:
            // causes [A, B, A, A] become [A, B]. An empty list skips the loop, because size() − 1
            // is −1.
            for (int j = (errorproducts.size() - 1); j > i; j--) {
                if(errorproducts.get(j).getCause() != null && errorproducts.get(j).getCause().equals(errorproducts.get(i).getCause())){
                    errorproducts.remove(j);
                }
            }
        }
        // Each row uses item_textview_line and is bound by bindErrorProduct; the list uses a
        // vertical LinearLayoutManager.
        DialogUtils.showAdapterDialog(this, title, R.color.main_color, "\u786e\u8ba4", new BaseQuickAdapter<OutWarehouseBean.ErrorproductsInfo,BaseViewHolder>(R.layout.item_textview_line,errorproducts){
            @Override
            protected void convert(BaseViewHolder helper, OutWarehouseBean.ErrorproductsInfo item) {
                bindErrorProduct(helper,item);
            }

            // Styles the row's text view with red 15dip text showing the cause.
            protected void bindErrorProduct(BaseViewHolder helper, OutWarehouseBean.ErrorproductsInfo item) {
                TextView tvOrg = helper.getView(R.id.tv);
                tvOrg.setTextColor(getResources().getColor(R.color.red));
                tvOrg.setText(item.getCause());
                tvOrg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f);
                // Padding is dp10 on the left and right and dp5 on the top and bottom.
                int padding = getResources().getDimensionPixelSize(R.dimen.dp10);
                int padding5 = getResources().getDimensionPixelSize(R.dimen.dp5);
                tvOrg.setPadding(padding,padding5,padding,padding5);
            }
        }, new LinearLayoutManager(this));
    }

    /**
     * Fills the success layout with the order id, date, goods count, receiving unit and status
     * from the response entity.
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(OutWarehouseBean entity) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        ((TextView) contentView.findViewById(R.id.dlg_tv_order_id)).setText("\u5165\u5e93\u5355\u53f7\uff1a" + entity.getOrderid());
        ((TextView) contentView.findViewById(R.id.dlg_tv_date)).setText("\u5165\u5e93\u65f6\u95f4\uff1a" + entity.getDate());
        ((TextView) contentView.findViewById(R.id.dlg_tv_goods_count)).setText("\u5165\u5e93\u6570\u91cf\uff1a" + entity.getGoodscount());
        // The dealer is shown when it is non-empty; otherwise the target is shown.
        if(TextUtils.isEmpty(entity.getDealer())){
            ((TextView) contentView.findViewById(R.id.dlg_tv_target)).setText("\u6536\u8d27\u5355\u4f4d\uff1a" + entity.getTarget());
        }else {
            ((TextView) contentView.findViewById(R.id.dlg_tv_target)).setText("\u6536\u8d27\u5355\u4f4d\uff1a" + entity.getDealer());
        }
        // The delivery-mode row is hidden because inbound orders have no delivery mode to show.
        contentView.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        ((TextView) contentView.findViewById(R.id.dlg_tv_status)).setText("\u72b6\u6001\uff1a" + entity.getStatus());

        // The dialog is built with the library's builder; its confirm button is the only way out
        // shown here.
        new MaterialDialog.a(this).b(false)
                .a("\u5165\u5e93\u6210\u529f\uff01").b(R.color.main_color).a(false)
                .d(R.color.red).e(R.color.main_color).h(R.color.white)
                .a(contentView, false).c("\u786e\u5b9a")
                .a((dialog, which) -> {
                    // Dismisses the dialog, clears both lists, then finishes the screen.
                    dialog.dismiss();
                    clearList();
                    finish();
                }).b().show();
    }

    /**
     * Clears both parallel lists together so they stay aligned, then refreshes the adapter.
     */
    private void clearList() {
        noCodeVos.clear();
        noCodeBeans.clear();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Maps org type and mode to orderType. A pair with no case, such as mode 600 or mode 250
     * outside org "40", leaves orderType unchanged (null if never set).
     */
    private void setOrderType() {
        // Org types "40", "42" and "43" each have their own mode table; any other org type sets
        // nothing.
        switch (UserInfoStore.loadUserInfo().getOrgType()) {
            case "40":
                switch (noQrCodeType) {
                    case 1:
                        // Example: org "40", mode 1, targetType "1" gives TH_PAIDAN; any other
                        // targetType, including null, gives TH_TUANGOU.
                        orderType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 2:
                        orderType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3:
                        orderType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4:
                        orderType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                    // Distribution return sends the literal "250" rather than an enum value.
                    case 250://分销退货
                        orderType = "250";
                        break;
                }
                break;
            case "42":
                switch (noQrCodeType) {
                    case 1:
                        orderType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2:
                        orderType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3:
                        orderType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4:
                        orderType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                }
                break;
            case "43":
                switch (noQrCodeType) {
                    case 1:
                        orderType = OrderTypeDetailEnum.CG_PAIDAN.getValue();
                        break;
                    case 2:
                        orderType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;
                    case 3:
                        orderType = "1".equals(targetType) ? OrderTypeDetailEnum.TH_PAIDAN.getValue() : OrderTypeDetailEnum.TH_TUANGOU.getValue();
                        break;
                    case 4:
                        orderType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    case 5:
                        orderType = OrderTypeDetailEnum.LINGYONG.getValue();
                        break;
                }
                break;
        }
    }

    /**
     * Adds the entered product to both lists and clears the inputs; it does not check for
     * duplicate products.
     */
    private void addProduct() {
        String productName = EditTextUtils.getTrimmedText(etProductName);
        String pieceCount = EditTextUtils.getTrimmedText(etPieceCount);
        String bottleCount = EditTextUtils.getTrimmedText(etBottleCount);
        if (TextUtils.isEmpty(productName)) {
            ToastUtils.showShort("\u8bf7\u9009\u62e9\u5546\u54c1");
            return;
        }
        // At least one of the piece and bottle counts is required; the counts are kept as strings
        // and not parsed here.
        if (TextUtils.isEmpty(pieceCount) && TextUtils.isEmpty(bottleCount)) {
            ToastUtils.showShort("\u8bf7\u586b\u5199\u5546\u54c1\u6570\u91cf");
            return;
        }
        String productId = "";
        SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();
        NoCodeBean noCodeBean = new NoCodeBean();
        noCodeBean.setProductName(productName);
        // Uses the stored id from the last ProductBean event; it becomes "0" if none arrived.
        productId = this.productId+"";
        noCodeBean.setProductId(productId);
        // An empty count becomes "0"; e.g. pieces "2" with bottles empty gives box "2", bar "0".
        noCodeBean.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);
        noCodeBean.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);

        noCodeVo.setProductId(productId);
        noCodeVo.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);
        noCodeVo.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);
        // Both lists are appended in the same call so their indices stay paired.
        noCodeVos.add(noCodeVo);
        noCodeBeans.add(noCodeBean);
        productAdapter.notifyDataSetChanged();
        // Only the text fields are cleared; the productId field keeps its last value.
        etProductName.setText("");
        etPieceCount.setText("");
        etBottleCount.setText("");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

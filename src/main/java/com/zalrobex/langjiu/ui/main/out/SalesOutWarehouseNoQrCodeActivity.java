/*
 * Records an outbound stock movement without scanning product codes, in one of several modes
 * picked by the intent extra noQrCodeType. initViews reads that extra and the stored org type to
 * set the title, which picker rows show, and outType. Picker screens (ProductListActivity,
 * SelectTargetActivity) send their choices back as EventBus events, handled on the main thread.
 * addProduct appends each entry to two parallel lists: noCodeBeans feeds the on-screen adapter and
 * noCodeVos is serialised for the server, so the two must stay index-aligned. submit validates the
 * form, resolves inventoryType, asks for confirmation, then submitNoCodeOut posts the order and
 * shows a success or error dialog.
 */
package com.zalrobex.langjiu.ui.main.out;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ProductAndCountAdapter;
import com.zalrobex.langjiu.bean.CodeRefreshBean;
import com.zalrobex.langjiu.bean.NoCodeBean;
import com.zalrobex.langjiu.bean.OutWarehouseBean;
import com.zalrobex.langjiu.bean.ProductBean;
import com.zalrobex.langjiu.bean.SubmitInStorageParam;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.TransceiverTypeBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.ProductListActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.MyListView;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.util.popup.BasePopupWindow;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售出库-无码出库
 */
public class SalesOutWarehouseNoQrCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_choose_target_name)
    TextView tvChooseTargetName;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_piece_count)
    EditText etPieceCount;
    @BindView(R.id.et_bottle_count)
    EditText etBottleCount;
    @BindView(R.id.mlv_product_count)
    MyListView mlvProductCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Whether this target row is visible decides whether submit checks that a receiving unit was
     * chosen.
     */
    @BindView(R.id.cb_choose_target)
    CustumBgLayout cbChooseTarget;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    /**
     * Only noQrCodeType 1 makes this agent row visible in initViews, and submit reads the agent
     * only while it is visible.
     */
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_choose_jiu_name)
    TextView tv_choose_jiu_name;
    /**
     * Shown only for noQrCodeType 1 when the org type is "40"; every other case leaves it hidden.
     */
    @BindView(R.id.cb_choose_jiu)
    CustumBgLayout cb_choose_jiu;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    //出库类型
    private int noQrCodeType;

    //无码出库商品适配器
    private ProductAndCountAdapter productAdapter;

    //无码出库商品实体类
    private List<NoCodeBean> noCodeBeans = new ArrayList<>();

    //提交无码出库商品实体类
    private List<SubmitInStorageParam.NoCodeVo> noCodeVos = new ArrayList<>();

    //商品默认id
    private int productId;


    //出库单据类型
    private String inventoryType;
    //目标单位类型
    private String targetType;
    //目标单位id
    private int storeId;
    //已选目标单位
    private TargetBean selectedTarget;

    //业代编号id
    String userId = null;
    /**
     * When this equals "NoCodeActivity", the one-argument initTitleBar overload is used instead of
     * the one that also passes a right-hand label.
     */
    private String source;
    /**
     * Passed to SelectTargetActivity. Types 1–5 copy noQrCodeType, 240 maps to 7, and type 6
     * leaves it at 0. submit also checks it against 2 for org "40".
     */
    private int outType;
    private List<String> strings = new ArrayList<>();
    private List<OutWarehouseBean.ShortagelistBean> shortageList = new ArrayList<>();

    /**
     * A timestamp string taken once in initViews and sent with every submit from this screen
     * instance, so a retried submit carries the same value; it is only regenerated if empty.
     */
    String soloCode;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_no_qr_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }


    /**
     * Hides the agent and aged-liquor rows first, then re-shows them per type, so a type that
     * shows nothing leaves only the target row. The product adapter is built last, over the shared
     * noCodeBeans list.
     */
    @Override
    protected void initViews() {
        // Taken before anything else, so it exists even if the type switch matches no case.
        soloCode = System.currentTimeMillis() + "";

        //隐藏业代
        cbChooseUser.setVisibility(View.GONE);
        //隐藏陈酒
        cb_choose_jiu.setVisibility(View.GONE);

        //初始化备注
        et_remark.setFilters(new MaxLengthInputFilter[]{new MaxLengthInputFilter(125)});

        // The remark box shows for every type; submitNoCodeOut reads it only while visible, and
        // the filter above caps it at 125 characters.
        et_remark.setVisibility(View.VISIBLE);
        et_remark.setHint("备注");

        Intent intent = getIntent();
        // The default -1 matches no case, which leaves the title untouched, outType at 0, and the
        // target row visible.
        noQrCodeType = intent.getIntExtra("noQrCodeType", -1);
        source = intent.getStringExtra("SOURCE");

        // Each case sets the title and outType and adjusts picker visibility; resolveOrderType
        // later maps the same value to the server's order type.
        switch (noQrCodeType) {
            //销售出库
            case 1:
                if ("NoCodeActivity".equals(source)) {
                    initTitleBar("销售出库");
                } else {
                    initTitleBar("销售出库", "有码出库");
                }
                //显示业代
                cbChooseUser.setVisibility(View.VISIBLE);
                //销售出库
                outType = 1;

                //40类型机构可选陈酒回收商
                if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    //显示陈酒
                    cb_choose_jiu.setVisibility(View.VISIBLE);
                    //加载陈酒
                    loadTransceiverTypes();
                }

                break;

            //退货企业
            case 2:
                if ("NoCodeActivity".equals(source)) {
                    initTitleBar("采购退货");
                } else {
                    initTitleBar("采购退货", "有码退货");
                }

                //退货企业
                outType = 2;

                //采购退货默认选择企业,无需手动选择,且不能修改
                String orgType = UserInfoStore.loadUserInfo().getOrgType();
                // For org types "40" and "43" the target is fixed: the label is set and the picker
                // disabled. "42" keeps the picker usable. Any other value matches no case.
                switch (orgType) {
                    case "40":
                    case "43":
                        tvChooseTargetName.setText("企业");
                        // Sent as destId by submitNoCodeOut, which turns only 0 into null.
                        storeId = -999;
                        cbChooseTarget.setEnabled(false);
                        break;
                    case "42":
                        break;
                }

                break;

            //调货仓库
            case 3:
                if ("NoCodeActivity".equals(source)) {
                    initTitleBar("调货出库");
                } else {
                    initTitleBar("调货出库");
                }
                outType = 3;
                break;

            //还货仓库
            case 4:
                if ("NoCodeActivity".equals(source)) {
                    initTitleBar("还货出库");
                } else {
                    initTitleBar("还货出库", "有码出库");
                }
                outType = 4;

                //43类型机构显示为借货出库
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    // Org type "43" overrides the title set just above, keeping the same source
                    // rule for the right-hand label.
                    if ("NoCodeActivity".equals(source)) {
                        initTitleBar("借货出库");
                    } else {
                        initTitleBar("借货出库", "有码出库");
                    }
                }

                break;

            //其他出库
            case 6:
                // outType stays 0 here. Both pickers are hidden, so submit skips target validation
                // and the agent lookup.
                if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                    initTitleBar(R.string.recipients_out_warehouse);
                } else {
                    initTitleBar("其他出库");
                }
                cbChooseUser.setVisibility(View.GONE);
                cbChooseTarget.setVisibility(View.GONE);
                break;

            //领用出库
            case 5:
                if ("NoCodeActivity".equals(source)) {
                    initTitleBar("领用出库");
                } else {
                    initTitleBar("领用出库", "有码出库");
                }
                outType = 5;
                // Hiding the target row makes submit skip the receiving-unit check for this type.
                cbChooseTarget.setVisibility(View.GONE);
                cbChooseUser.setVisibility(View.GONE);
                break;
            //分销出库
            case 240:
                initTitleBar("分销出库");
                // SelectTargetActivity receives 7, while resolveOrderType sets inventoryType "240"
                // only for org type "40".
                outType = 7;
                cbChooseTarget.setVisibility(View.VISIBLE);
                cbChooseUser.setVisibility(View.GONE);
                break;
        }

        // The adapter holds the same noCodeBeans list instance, so add, remove and clear on it,
        // followed by notifyDataSetChanged, update the displayed rows.
        productAdapter = new ProductAndCountAdapter(this, noCodeBeans);
        mlvProductCount.setAdapter(productAdapter);
    }

    /**
     * Result of ProductListActivity. The id is kept for the next addProduct, and the name fills
     * the field that addProduct requires to be non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProduct(ProductBean productBean) {
        productId = productBean.getProductId();
        etProductName.setText(productBean.getProductname());
    }

    /**
     * Raised with a row index. After the user confirms, the row is removed from both parallel
     * lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeRefreshBean cr) {
        showBaseDlg("提示！", "是否确定删除？", "确定", "取消")
                .a((dialog, which) -> removeCodeAt(cr, dialog, which))
                .b((dialog, which) -> cancelDeleteDialog(dialog, which))
                .b().show();
    }

    /**
     * Removes the same index from both lists, keeping noCodeBeans and noCodeVos aligned. Without
     * both removals the submitted prolist would differ from the rows on screen.
     */
    private void removeCodeAt(CodeRefreshBean cr, MaterialDialog dialog, DialogAction action) {
        noCodeBeans.remove(cr.getIndex());
        noCodeVos.remove(cr.getIndex());
        productAdapter.notifyDataSetChanged();
    }

    private void cancelDeleteDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * Stores the whole bean because submit re-reads TYPE and STOREID from selectedTarget. The
     * target can also carry a default agent: a non-blank name puts the TargetBean in the agent
     * label's tag, and a blank one resets the label and clears the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        selectedTarget = targetBean;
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
    }

    /**
     * A picked agent replaces any default that came with the target. submit tells the two apart by
     * the tag's class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean yeDaiBean) {
        tvChooseUserName.setText(yeDaiBean.getName());
        tvChooseUserName.setTag(yeDaiBean);
    }

    /**
     * Every listed id routes here; the product name field opens the product picker instead of
     * taking typed input.
     */
    @OnClick({R.id.iv_add, R.id.btn_submit, R.id.cb_choose_target, R.id.cb_choose_user, R.id.cb_choose_jiu, R.id.et_product_name, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //添加商品
            case R.id.iv_add:
                addProduct();
                break;
            //提交
            case R.id.btn_submit:
                submit();
                break;
            //选择去向
            case R.id.cb_choose_target:
                // outType tells the picker which kind of destination to list.
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", outType);
                startActivity(intent);
                break;
            //选择业代编号
            case R.id.cb_choose_user:
                // The agent picker is scoped by the chosen unit's storeId and TYPE, so a target
                // must be selected first.
                if (selectedTarget == null) {
                    ToastUtils.showShort("请先选择收货单位");
                    return;
                }

                Intent intent2 = new Intent(this, SelectTargetActivity.class);
                intent2.putExtra("storeId", storeId);

                //选择目标单位类型
                if (selectedTarget != null) {
                    intent2.putExtra("userType", selectedTarget.getTYPE());
                }
                startActivity(intent2);

                break;

            //选择商品
            case R.id.et_product_name:
                Intent intent1 = new Intent(this, ProductListActivity.class);
                intent1.putExtra("inOrOut", "1");
                startActivity(intent1);
                break;

            //选择陈酒
            case R.id.cb_choose_jiu:
                showTransceiverPopup(view);
                break;

            //跳转有码
            case R.id.tv_right_text:
                // Opens the code-scanning screen for types 1–5. Types 6 and 240 start it with no
                // outWarehouseType extra. finish closes this screen, and the rows entered so far
                // go with it.
                Intent intent3 = new Intent(this, SalesOutWarehouseHaveQrCodeActivity.class);

                switch (noQrCodeType) {
                    //销售出库
                    case 1:
                        intent3.putExtra("outWarehouseType", 1);
                        break;

                    //退货企业
                    case 2:
                        intent3.putExtra("outWarehouseType", 2);
                        break;

                    //调货仓库
                    case 3:
                        intent3.putExtra("outWarehouseType", 3);
                        break;

                    //还货仓库
                    case 4:
                        intent3.putExtra("outWarehouseType", 4);
                        break;
                    //领用出库
                    case 5:
                        intent3.putExtra("outWarehouseType", 5);
                        break;
                }
                startActivity(intent3);
                finish();
                break;
        }
    }

    /**
     * Needs a product name and at least one of the two counts. An empty count becomes "0"; for
     * example, pieces "2" with bottles blank gives box "2" and bar "0". The form is cleared
     * afterwards for the next entry.
     */
    private void addProduct() {

        String productName = EditTextUtils.getTrimmedText(etProductName);

        final String pieceCount = EditTextUtils.getTrimmedText(etPieceCount);

        final String bottleCount = EditTextUtils.getTrimmedText(etBottleCount);

        if (TextUtils.isEmpty(productName)) {
            ToastUtils.showShort("请选择商品");
            return;
        }

        if (TextUtils.isEmpty(pieceCount) && TextUtils.isEmpty(bottleCount)) {
            ToastUtils.showShort("请填写商品数量");
            return;
        }

        SubmitInStorageParam.NoCodeVo noCodeVo = new SubmitInStorageParam.NoCodeVo();
        NoCodeBean noCodeBean = new NoCodeBean();

        noCodeBean.setProductName(productName);

        noCodeBean.setProductId(productId + "");

        noCodeBean.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);

        noCodeBean.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);

        noCodeVo.setProductId(productId + "");

        noCodeVo.setBox(TextUtils.isEmpty(pieceCount) ? "0" : pieceCount);

        noCodeVo.setBar(TextUtils.isEmpty(bottleCount) ? "0" : bottleCount);

        // Both lists grow together, so index i in one matches index i in the other.
        // deleteCodeInList depends on this.
        noCodeVos.add(noCodeVo);

        noCodeBeans.add(noCodeBean);

        productAdapter.notifyDataSetChanged();

        //清除EditText内容
        etProductName.setText("");

        // Clearing the counts stops the next add from reusing them by accident. productId is left
        // as it is until the next ProductBean event.
        etPieceCount.setText("");

        etBottleCount.setText("");
    }

    /**
     * resolveOrderType runs first, using the targetType from the last getSelectTarget. The target
     * is checked only when its row is visible, the org type is not "43", and the type is not 5.
     * The agent id is then taken from the label's tag.
     */
    private void submit() {

        if (noCodeVos == null || noCodeVos.isEmpty()) {
            ToastUtils.showShort("还未添加产品，请点+号添加");
            return;
        }

        // Org types other than "40", "42" and "43", and types without a case, leave inventoryType
        // at its earlier value, which is null until it is first set.
        resolveOrderType();

        //验证去向单位
        if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && !"43".equals(UserInfoStore.loadUserInfo().getOrgType()) && noQrCodeType != 5) {
            // The label text is the check here; selectedTarget is checked separately below.
            if (TextUtils.isEmpty(tvChooseTargetName.getText().toString())) {
                ToastUtils.showShort("请选择收货单位");
                return;
            }
            //40类型机构的采购退货
            if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && outType == 2) {
                // Org "40" returns go to the fixed destination set in initViews, so no
                // selectedTarget is needed.
                storeId = -999;
            } else {
                if (selectedTarget == null) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
                // Re-reads from selectedTarget so destId and targetType match the last unit
                // picked.
                targetType = selectedTarget.getTYPE();
                storeId = selectedTarget.getSTOREID();
            }
        }

        //业代
        if (cbChooseUser != null && cbChooseUser.getVisibility() == View.VISIBLE && tvChooseUserName.getTag() != null) {
            // When the tag is null, userId keeps its earlier value, which is null on the first
            // submit.
            if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                userId = ((YeDaiBean) tvChooseUserName.getTag()).getUserId() + "";
            } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                userId = ((TargetBean) tvChooseUserName.getTag()).getUserId() + "";
            }
        }

        // Nothing is sent until the user confirms; the first handler registered starts
        // submitNoCodeOut.
        showBaseDlg("提示！", "是否确定提交出库？", "确定", "取消")
                .a((dialog, which) -> onSubmitConfirmed(dialog, which))
                .b((dialog, which) -> cancelSubmitDialog(dialog, which))
                .b().show();
    }

    private void onSubmitConfirmed(MaterialDialog dialog, DialogAction action) {
        submitNoCodeOut();
    }

    private void cancelSubmitDialog(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }


    /**
     * 提交无码出库
     */
    private void submitNoCodeOut() {

        //备注
        String remark = "";

        // The remark is URL-encoded as UTF-8 before it becomes a request parameter. If encoding
        // throws, the raw text is kept.
        if (et_remark != null && et_remark.getVisibility() == View.VISIBLE) {
            remark = et_remark.getText().toString();
            try {
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // A storeId of 0 means no destination was ever set (types 5 and 6, for example), so destId
        // goes as null. Any other value, including -999, is sent as text.
        String destId = storeId + "";
        if (storeId == 0) {
            destId = null;
        }

        if (TextUtils.isEmpty(soloCode)) {
            soloCode = System.currentTimeMillis() + "";
        }

        //陈酒回收商
        String jiuTypeCode = null;
        // The aged-liquor code is sent only for sales outbound by org type "40". It is the first
        // type loaded unless the user picked another.
        if (noQrCodeType == 1 && "40".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            jiuTypeCode = transceiverCode;
        }

        // prolist is the JSON form of noCodeVos, not of the displayed beans. tag(this) ties the
        // request to this activity.
        Kalle.b("https://m.service.example/precision/app/delivery/submitNoHaveCodeOutStorage")
                .param("destId", destId)
                .param("inventoryType", inventoryType)
                .param("prolist", JSON.toJSONString(noCodeVos))
                .param("ydId", userId)
                .param("remark", remark)
                .param("soloCode", soloCode)
                .param("transceiverType", jiuTypeCode)
                .tag(this)
                .perform(new ResponseCallback<OutWarehouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<OutWarehouseBean, String> response) {
                        // A successful response can still report a partial outbound. A non-empty
                        // errorlist or shortagelist leads to the error dialog instead of the
                        // success one.
                        if (response.isSucceed()) {

                            //不完整出库
                            if ((response.succeed().getErrorlist() != null && !response.succeed().getErrorlist().isEmpty())
                                    || (response.succeed().getShortagelist() != null && !response.succeed().getShortagelist().isEmpty())) {
                                try {
                                    showErrorDialog(response.succeed().getSaveOrSubmit(), response.failed(), response.succeed());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showSuccessDialog(response.succeed());
                            }
                        } else {
                            // The failure message is shown as a toast, and the lists are kept so
                            // the user can retry.
                            ToastUtils.showShort(response.failed());
                        }
                    }
                });
    }

    /**
     * A saveOrSubmit of 1 gives the save-failure title; any other value gives the outbound-failure
     * title. Causes are de-duplicated before display, so causes [A, B, A] show as [A, B].
     */
    private void showErrorDialog(long saveOrSubmit, String failedMessage, OutWarehouseBean bean) {

        String title = saveOrSubmit == 1 ? "保存失败" : "出库失败";

        List<OutWarehouseBean.ErrorproductsInfo> errorproducts = bean.getErrorproducts();
        // For each i, j walks backwards from the end, so removing a later duplicate never shifts
        // an index still to be visited. Equal causes keep only their first occurrence, and entries
        // with a null cause are never removed.
        for (int i = 0; i < errorproducts.size() - 1; i++) {
            for (int j = errorproducts.size() - 1; j > i; j--) {
                if (errorproducts.get(j).getCause() != null && errorproducts.get(j).getCause().equals(errorproducts.get(i).getCause())) {
                    errorproducts.remove(j);
                }
            }
        }

        // Each remaining cause is drawn in red at 15dp, padded by the dp10 and dp5 dimens, in a
        // plain vertical list.
        DialogUtils.showAdapterDialog(this, title, R.color.main_color, "确认", new BaseQuickAdapter<OutWarehouseBean.ErrorproductsInfo, BaseViewHolder>(R.layout.item_textview_line, errorproducts) {
            @Override
            protected void convert(BaseViewHolder helper, OutWarehouseBean.ErrorproductsInfo item) {

                TextView tv = helper.getView(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.red));
                tv.setText(item.getCause());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tv.setPadding(getResources().getDimensionPixelSize(R.dimen.dp10), getResources().getDimensionPixelSize(R.dimen.dp5),
                        getResources().getDimensionPixelSize(R.dimen.dp10), getResources().getDimensionPixelSize(R.dimen.dp5));
            }
        }, new LinearLayoutManager(this));
    }

    /**
     * 解析出库类型
     */
    private void resolveOrderType() {

        // The outer switch is on the stored org type and the inner one on noQrCodeType. A pair
        // with no case leaves inventoryType unchanged.
        final String orgType = UserInfoStore.loadUserInfo().getOrgType();
        switch (orgType) {
            case "43":
                switch (noQrCodeType) {
                    //销售出库
                    case 1:
                        // A target TYPE of "1" selects CG_PAIDAN; any other value, including null,
                        // selects CG_TUANGOU.
                        inventoryType = ("1".equals(targetType) ? OrderTypeDetailEnum.CG_PAIDAN : OrderTypeDetailEnum.CG_TUANGOU).getValue();
                        break;

                    //采购退货
                    case 2:
                        inventoryType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        break;

                    //调货出库
                    case 3:
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;

                    //借货出库
                    case 4:
                        // For org type "43", type 4 maps to JIEHUO, matching the borrow title set
                        // in initViews.
                        inventoryType = OrderTypeDetailEnum.JIEHUO.getValue();
                        break;
                    //领用出库
                    case 5:
                        // Type 5 has a case only under org type "43".
                        inventoryType = OrderTypeDetailEnum.LINGYONG.getValue();
                        break;
                    //其他出库
                    case 6:
                        inventoryType = OrderTypeDetailEnum.OTHER_OUT.getValue();
                        break;
                }
                break;
            case "42":
                switch (noQrCodeType) {
                    //销售出库
                    case 1:
                        inventoryType = ("1".equals(targetType) ? OrderTypeDetailEnum.CG_PAIDAN : OrderTypeDetailEnum.CG_TUANGOU).getValue();
                        break;

                    //采购退货
                    case 2:
                        inventoryType = OrderTypeDetailEnum.TH_PAIDAN.getValue();
                        break;

                    //调货出库
                    case 3:
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;

                    //还货出库
                    case 4:
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    //其他出库
                    case 6:
                        inventoryType = OrderTypeDetailEnum.OTHER_OUT.getValue();
                        break;
                }

                break;
            case "40":
                switch (noQrCodeType) {
                    //销售出库
                    case 1:
                        inventoryType = ("1".equals(targetType) ? OrderTypeDetailEnum.CG_PAIDAN : OrderTypeDetailEnum.CG_TUANGOU).getValue();
                        break;

                    //采购退货
                    case 2:
                        // Org type "40" returns use TH_QY where "42" and "43" use TH_PAIDAN,
                        // matching the fixed destination set for "40".
                        inventoryType = OrderTypeDetailEnum.TH_QY.getValue();
                        break;

                    //调货出库
                    case 3:
                        inventoryType = OrderTypeDetailEnum.DIAOHUO.getValue();
                        break;

                    //还货出库
                    case 4:
                        inventoryType = OrderTypeDetailEnum.HUANHUO.getValue();
                        break;
                    //其他出库
                    case 6:
                        inventoryType = OrderTypeDetailEnum.OTHER_OUT.getValue();
                        break;
                    //分销出库
                    case 240:
                        // Only org type "40" maps type 240, and it does so with a literal value
                        // rather than an enum.
                        inventoryType = "240";
                        break;
                }
                break;

        }
    }

    /**
     * Fills the outbound number, time, quantity and target from the response. Delivery mode and
     * status are always hidden, and the target line is hidden when the response has none.
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog(OutWarehouseBean resultBean) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);

        ((TextView) view.findViewById(R.id.dlg_tv_order_id)).setText("出库单号：" + resultBean.getOrderid());
        ((TextView) view.findViewById(R.id.dlg_tv_date)).setText("出库时间：" + resultBean.getDate());
        ((TextView) view.findViewById(R.id.dlg_tv_goods_count)).setText("出库数量：" + resultBean.getGoodscount());
        ((TextView) view.findViewById(R.id.dlg_tv_target)).setText("出库目标：" + (TextUtils.isEmpty(resultBean.getTarget()) ? "" : resultBean.getTarget()));

        // The target text is set to "" above before this, so the line is hidden rather than left
        // showing just its prefix.
        if (TextUtils.isEmpty(resultBean.getTarget())) {
            view.findViewById(R.id.dlg_tv_target).setVisibility(View.GONE);
        }

        view.findViewById(R.id.dlg_tv_delivery_mode).setVisibility(View.GONE);
        view.findViewById(R.id.dlg_tv_status).setVisibility(View.GONE);


        // The only button handler registered is onSuccessConfirmed.
        new MaterialDialog.Builder(this)
                .b(false)
                .a(false)
                .a("出库成功！")
                .b(R.color.main_color)
                .d(R.color.red)
                .e(R.color.main_color)
                .h(R.color.white)
                .a(view, false)
                .c("确定")
                .a((dialog, which) -> onSuccessConfirmed(dialog, which))
                .b().show();
    }

    /**
     * Clears both lists before closing, so nothing from this order stays in the shared adapter
     * data.
     */
    private void onSuccessConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        clearLists();
        finish();
    }

    /**
     * Both lists are cleared together to keep them aligned.
     */
    private void clearLists() {
        noCodeVos.clear();
        noCodeBeans.clear();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * This same list instance backs the popup adapter, so refilling it and calling
     * notifyDataSetChanged updates the popup.
     */
    List<TransceiverTypeBean> transceiverTypes = new ArrayList<>();
    /**
     * Stays "" until a load succeeds or the user picks an entry.
     */
    String transceiverCode = "";
    /**
     * Called only from initViews, for sales outbound by org type "40". A non-empty result replaces
     * the list and preselects the first entry's code and name. An empty result changes nothing.
     */
    private void loadTransceiverTypes() {
        Kalle.b("https://m.service.example/precision/app/getTransceiverType")
                .tag(this)
                .perform(new ResponseCallback<List<TransceiverTypeBean>>(this, false) {
                    @Override
                    public void onResponse(SimpleResponse<List<TransceiverTypeBean>, String> response) {
                        if (response.isSucceed()) {
                            if (response.succeed() != null && response.succeed().size() > 0) {
                                transceiverTypes.clear();
                                transceiverTypes.addAll(response.succeed());

                                transceiverCode = response.succeed().get(0).getDataCode();
                                tv_choose_jiu_name.setText(response.succeed().get(0).getDataName());
                            }
                        } else {
                            // A failed load is reported in a dialog, and the code stays at its
                            // previous value.
                            DialogUtils.showOptionDialog(SalesOutWarehouseNoQrCodeActivity.this, "提示", response.failed(), "确定", true);
                        }
                    }
                });
    }
    /**
     * Built lazily on the first tap and reused afterwards; the width is taken from the anchor view
     * at that first tap.
     */
    BasePopupWindow popupHelper;
    BasePopupWindow.PopupGravity popupOffset;
    BaseQuickAdapter transceiverAdapter;

    /**
     * The popup lists transceiverTypes. Picking a row updates the label and transceiverCode, then
     * closes the popup.
     */
    private void showTransceiverPopup(View view) {
        if (popupHelper == null) {
            int width = view.getWidth();
            popupHelper = new BasePopupWindow(this, R.layout.popu_status_select, width,
                    LinearLayout.LayoutParams.WRAP_CONTENT) {

                @Override
                protected void initViews() {

                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);

                    recyclerView.setLayoutManager(new LinearLayoutManager(SalesOutWarehouseNoQrCodeActivity.this));
                    transceiverAdapter = new BaseQuickAdapter<TransceiverTypeBean, BaseViewHolder>(R.layout.item_textview_line, transceiverTypes) {

                        @Override
                        protected void convert(BaseViewHolder helper, TransceiverTypeBean item) {
                            helper.setText(R.id.tv, item.getDataName());
                        }
                    };
                    recyclerView.setAdapter(transceiverAdapter);

                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();
                    PopupWindow popupWindow = getPopupWindow();
                    // A background drawable is set together with outside-touchable, so a tap
                    // outside the popup closes it.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                }

                @Override
                protected void initData() {

                }
            };
        }
        // transceiverAdapter is assigned inside the popup's initViews callback; this null check
        // guards the case where it has not been set yet.
        if (transceiverAdapter != null) {
            transceiverAdapter.notifyDataSetChanged();
            // The listener is set again on every open. It reads the bean from the adapter by
            // position, so it always matches the current list.
            transceiverAdapter.setOnItemClickListener((adapter, view1, position) -> {

                TransceiverTypeBean typeBean = (TransceiverTypeBean) adapter.getItem(position);
                tv_choose_jiu_name.setText(typeBean.getDataName());
                transceiverCode = typeBean.getDataCode();
                popupHelper.getPopupWindow().dismiss();
            });
        }

        if (null == popupOffset) {
            // Created once and reused for every later showing.
            popupOffset = new BasePopupWindow.PopupGravity(384);
        }

        // Skips showing when the popup is already open, so repeated taps do not stack windows.
        if (!popupHelper.getPopupWindow().isShowing()) {
            popupHelper.showAt(view, popupOffset, 0, 0);
        }
    }

}

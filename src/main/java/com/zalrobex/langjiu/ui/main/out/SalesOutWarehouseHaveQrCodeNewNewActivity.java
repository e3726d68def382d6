package com.zalrobex.langjiu.ui.main.out;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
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
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.JiuQuanAdapter;
import com.zalrobex.langjiu.bean.CodeNum;
import com.zalrobex.langjiu.bean.JiuQuanInfoBean;
import com.zalrobex.langjiu.bean.TargetBean;
import com.zalrobex.langjiu.bean.TransceiverTypeBean;
import com.zalrobex.langjiu.bean.cache.CodeAndDealerInfo;
import com.zalrobex.langjiu.bean.cache.CodeInfo;
import com.zalrobex.langjiu.bean.cache.Documentdetails;
import com.zalrobex.langjiu.bean.cache.ErrorProduct;
import com.zalrobex.langjiu.bean.cache.ResultInfo;
import com.zalrobex.langjiu.callback.ListResponseCallback;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.util.popup.PopupHelper;
import com.zalrobex.langjiu.view.CustumBgLayout;
import com.zalrobex.langjiu.view.SpaceItemDecoration;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SalesOutWarehouseHaveQrCodeNewNewActivity extends ScanActivity {

    private static String tag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_scan_total_count)
    TextView tvScanTotalCount;
    @BindView(R.id.rv_scan_wait)
    RecyclerView rv_scan_wait;
    @BindView(R.id.tv_send_count)
    TextView tv_send_count;
    @BindView(R.id.rv_scan_send)
            RecyclerView rv_scan_send;

    @BindView(R.id.tv_scan_delete)
            TextView tv_scan_delete;

    @BindView(R.id.scode_info)
    TextView scode_info;

    @BindView(R.id.rv_scan_error)
    RecyclerView rv_scan_error;

    @BindView(R.id.cb_choose_target) //更换客户
    CustumBgLayout cbChooseTarget; //框
    @BindView(R.id.tv_choose_target_name) //客户名
            TextView tvChooseTargetName;

    @BindView(R.id.cb_choose_jiu)
            CustumBgLayout cb_choose_jiu; //框
    @BindView(R.id.tv_choose_jiu_name)
            TextView tv_choose_jiu_name;

    @BindView(R.id.cl_oval_max)
    TextView cl_oval_max;

    @BindView(R.id.cl_oval_max_input)
    TextView cl_oval_max_input;

    @BindView(R.id.rv_target_error)
    RecyclerView rv_target_error;

    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    @BindView(R.id.btn_save)
    Button btnSave; //确认
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_wait)
    LinearLayout rlWait;
    @BindView(R.id.rl_send)
    LinearLayout rlSend;
    @BindView(R.id.rl_error)
    LinearLayout rlError;
    @BindView(R.id.cb_choose_user)
    CustumBgLayout cbChooseUser;
    @BindView(R.id.is_join_make_bill_checkbox)
    CheckBox makeBillCb;
    @BindView(R.id.sell_out_make_bill_cb_layout)
    LinearLayout makeBillCbLayout;
    @BindView(R.id.sell_out_make_bill_layout)
    LinearLayout makeBillLayout;
    @BindView(R.id.do_not_make_bill_checkbox)
    CheckBox doNotMakeBillCb;
    @BindView(R.id.sell_out_do_not_make_bill_layout)
    LinearLayout doNotMakeBillCbLayout;

    @BindView(R.id.tv_choose_user_name)
    TextView tvChooseUserName;
    @BindView(R.id.is_join_teste_events_checkbox)
    CheckBox mIsJoinTesteEventsCb;
    @BindView(R.id.sell_out_teste_events_layout)
    LinearLayout mTesteEventsLayout;
    @BindView(R.id.do_not_join__events_checkbox)
    CheckBox mDoNotJoinEventsCb;
    @BindView(R.id.sell_out_do_not_join_events_layout)
    LinearLayout mDoNotJoinEventsLayout;
    @BindView(R.id.is_join_yes_hongbao_checkbox)
    CheckBox mJoinYesHongbaoCb;
    @BindView(R.id.join_yes_hongbao_layout)
    LinearLayout mJoinYesHongbaoLayout;
    @BindView(R.id.do_not_join_hongbao_checkbox)
    CheckBox mJoinNoHongbaoCb;
    @BindView(R.id.do_not_join_hongbao_layout)
    LinearLayout mJoinNoHongbaoLayout;
    @BindView(R.id.sell_out_is_events_layout)
    LinearLayout mIsJoinEventsLayout;
    @BindView(R.id.sell_join_yesno_hongbao_layout)
    LinearLayout mHongbaoEventsLayout;

    @BindView(R.id.san_hint_notes)
    LinearLayout mHintNotes;
    @BindView(R.id.is_join_logistics_events_checkbox)
    CheckBox mIsJoinLogisticsEventsCb;
    @BindView(R.id.sell_out_logistics_events_layout)
    LinearLayout mIsJoinLogisticsLayout;
    @BindView(R.id.is_join_catering_events_checkbox)
    CheckBox mIsJoinCateringEventsCb;
    @BindView(R.id.sell_out_catering_events_layout)
    LinearLayout mIsJoinCateringLayout;

    @BindView(R.id.sales_upload_pic_layout)
    RelativeLayout mUploadPicLayout;
    @BindView(R.id.upload_pic_btn_1)
    TextView mUploadPic1;
    @BindView(R.id.upload_pic_btn_2)
    TextView mUploadPic2;
    @BindView(R.id.upload_pic_btn_3)
    TextView mUploadPic3;
    @BindView(R.id.upload_pic_btn_4)
    TextView mUploadPic4;
    @BindView(R.id.del_pic_btn_1)
    TextView mDelPicBtn1;
    @BindView(R.id.del_pic_btn_2)
    TextView mDelPicBtn2;
    @BindView(R.id.del_pic_btn_3)
    TextView mDelPicBtn3;
    @BindView(R.id.del_pic_btn_4)
    TextView mDelPicBtn4;
    @BindView(R.id.ct_del_ecode)
    TextView ct_del_ecode;



    private List<ErrorProduct> errorProducts = new ArrayList<>();
    private List<CodeInfo> errorCodes = new ArrayList<>();//异常数据
    private List<CodeInfo> waitCodes = new ArrayList<>(); //等待发送的数据
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>(); //经销商数据

    private int storeId; //终端Id(实体Id)

    private String targetType; //客户类型
    private String orderNo = ""; //送货单号

    private int promotionType = 0;
    /**
     * Set while a submit is in progress so a second tap does not send it twice.
     */
    private boolean isSubmitting = false;//防止重复提交

    private String  billNo = null;
    private String  billStatus = null;

    private int billVersion = -1;

    private volatile int maxCodeCount = 0;
    private Map<String, String> extraParams;

    private BaseQuickAdapter dealerAdapter;//经销商数据
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter dealerCodeAdapter;

    RemarkTextWatcher remarkWatcher;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private String mode;

    Documentdetails documentDetails;
    protected FragmentActivity activity;

    MaterialDialog dialog;
    MaterialDialog confirmDialog;
    PopupHelper.PopupGravity popupAnimation;
    PopupHelper    scanHelper;

    JiuQuanAdapter  jiuQuanAdapter;
    boolean dataChanged = false;
    boolean  hasLoaded =  false;

    int scanCount = 0;
    boolean autoRefreshStarted = false;

    private int orderState;

    String currentErrorMsg = null;

    List<JiuQuanInfoBean>  jiuQuanList =  new ArrayList<>();
    /**
     * Holds non-serious check messages between polls until a serious error flushes them into the
     * error dialog.
     */
    Map<String,ResultInfo> resultInfoMap  = new HashMap<>();

    private int linkType;
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    BaseQuickAdapter<TransceiverTypeBean,BaseViewHolder> transceiverAdapter;

    private int maxScanCount;

    private String inventoryType;

    private TargetBean selectedTarget;

    String scanInputText = "";
    String lastScanText = "";

    Handler handler = new Handler();
    /**
     * Sends every code waiting in waitCodes to the server in one request. The reply decides which
     * codes are accepted and which raise errors. Any exception or an empty queue clears
     * autoRefreshStarted, so the check can be started again.
     */
    Runnable checkCodesTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing()) return;
                if(waitCodes.size()>0){
                    String destId = "" + storeId;
                    // A storeId of 0 means no customer is chosen, so destId goes out as null
                    // rather than "0".
                    if (storeId == 0) {
                        destId = null;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (CodeInfo info : waitCodes) {
                        sb.append(info.getCode());
                        // Each code is sent as code + "s" + index, joined by commas. For example,
                        // codes A1 (index 0) and B2 (index 3) become "A1s0,B2s3,", and the
                        // trailing comma is cut off below.
                        sb.append("s"+info.getCodeIndex());
                        sb.append(",");
                    }
                    //去掉最后一个逗号拼接
                    String codes = !TextUtils.isEmpty(sb.toString()) && sb.toString().length() > 0
                            ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();
                    stopDecode();

                    // soloCode is sent as an empty string while documentDetails is null.
                    Kalle.b("https://m.distributor.example/precision/app/asynchronous/checkCodes").a("destId", destId).a("codes", codes).a("inventoryType", inventoryType).a("soloCode", documentDetails != null ?  documentDetails.getBillCode() : "").a(SalesOutWarehouseHaveQrCodeNewNewActivity.this).a(new ListResponseCallback<CodeAndDealerInfo>(
                            SalesOutWarehouseHaveQrCodeNewNewActivity.this) {

                        @Override
                        public void onResponse(SimpleResponse<CodeAndDealerInfo, String> response) {
                            // The reply can arrive after the activity has finished, so the result
                            // is dropped in that case.
                            if (isFinishing()) return;
                            if (response.d() && response.e() != null) {
                                // The upload-picture area is only ever shown here when addJpg is
                                // 1. It is never hidden again by this callback.
                                if(response.e().getAddJpg()==1&&mUploadPicLayout.getVisibility()==View.GONE){
                                    mUploadPicLayout.setVisibility(View.VISIBLE);
                                }
                                // The dealer list is replaced only when the reply carries at least
                                // one dealer. An empty or missing list keeps the previous data.
                                if (response.e().getDealerInfo() != null&&response.e().getDealerInfo().size()>0) {
                                    dealerAdapter.setNewData(response.e().getDealerInfo());
                                }
                                List<CodeInfo> codesInfoList  = response.e().getCodesInfo();

                                List<ResultInfo> resultInfos = new ArrayList<>();
                                if(codesInfoList!=null&&codesInfoList.size()>0) {
                                    String sybCode = null;
                                    for(CodeAndDealerInfo codeAndDealerInfo : dealerCodes){
                                        if(TextUtils.isEmpty(sybCode)){
                                            sybCode = codeAndDealerInfo.getSybCode();
                                        }
                                    }

                                    if(resultInfos.size() == 0) {
                                        for (CodeInfo codeInfo : codesInfoList) {
                                            if (TextUtils.isEmpty(sybCode)) {
                                                sybCode = codeInfo.getSybCode();
                                            }
                                        }
                                    }
                                    if(UserInfoStore.isManagerRole() || UserInfoStore.isSupplierRole()){
                                        resultInfos.clear();
                                    }

                                    String resultInfo = response.e().getResultInfo();

                                    if (!TextUtils.isEmpty(resultInfo)) {
                                        Gson gson = new Gson();
                                        // resultInfo is a JSON object whose keys are messages and
                                        // whose values are lists of codes. Gson turns JSON arrays
                                        // into ArrayList. Any other value type leaves the entry's
                                        // product list null.
                                        Map map = gson.fromJson(resultInfo, Map.class);
                                        Iterator iterable = map.keySet().iterator();

                                        while (iterable.hasNext()) {
                                            Object key = iterable.next();
                                            String keyStr = (String) key;
                                            // A key containing any of these substrings counts as a
                                            // serious error. It goes straight into resultInfos,
                                            // which stops scanning below. Every other key is only
                                            // stored in resultInfoMap.
                                            if(keyStr.contains("无效") || keyStr.contains("异常") || keyStr.contains("出过库")){
                                                //中断处理  不添加到库
                                                ResultInfo errorInfo  = new ResultInfo();
                                                errorInfo.setError(key.toString());
                                                if(map.get(key) != null && map.get(key) instanceof ArrayList){
                                                    errorInfo.setProduct((List<String>) map.get(key));
                                                }
                                                resultInfos.add(errorInfo);
                                            } else {
                                                ResultInfo errorInfo  = new ResultInfo();
                                                errorInfo.setError(key.toString());
                                                if(map.get(key) != null && map.get(key) instanceof ArrayList){
                                                    errorInfo.setProduct((List<String>) map.get(key));
                                                }

                                                // Non-serious messages build up in resultInfoMap
                                                // across polls, keyed by the message text. When the
                                                // key is already stored with codes, any stored code
                                                // that comes back again is removed and the new list
                                                // is appended. Each code then appears once, with the
                                                // latest ones last. For example, stored [a, b] plus
                                                // new [b, c] gives [a, c, b]. The stored list is
                                                // edited in place. Repeats inside the new list
                                                // itself are kept.
                                                ResultInfo resultFind  = resultInfoMap.get(keyStr);
                                                if ( resultFind != null && resultFind.getProduct() != null && resultFind.getProduct().size() > 0
                                                        && errorInfo.getProduct() != null ) {
                                                    // 原来有的   保存
                                                    List<String> mapList = resultFind.getProduct();
                                                    List<String> errorList = errorInfo.getProduct();
                                                    List<String> codeList = new ArrayList<>(mapList);
                                                    for (String c :codeList){
                                                        for (String e : errorList){
                                                            if(c.equals(e)){
                                                                //相同去除
                                                                mapList.remove(c);
                                                            }
                                                        }
                                                    }
                                                    mapList.addAll(errorList);
                                                    // 重新存储
                                                    resultFind.setProduct(mapList);
                                                } else {
                                                    resultInfoMap.put(keyStr, errorInfo );
                                                }




                                            }
                                        }
                                    }
                                    // Stored non-serious messages are only shown alongside at
                                    // least one serious error. They are appended after the serious
                                    // entries and then cleared. Without a serious error they stay
                                    // in resultInfoMap for later polls.
                                    if(resultInfos.size() > 0){
                                        if(resultInfoMap != null &&resultInfoMap.size() > 0){
                                            for(String problemKeys : resultInfoMap.keySet() ){
                                                resultInfos.add(resultInfoMap.get(problemKeys));
                                            }
                                            resultInfoMap.clear();
                                        }

                                    }


                                }

                                // A copy of waitCodes is passed, so later changes to the queue do
                                // not affect this result. The last argument is true only when no
                                // serious error was found. codesInfoList may be null here.
                                handleCheckedCodes(codesInfoList, new ArrayList<>(waitCodes), resultInfos.size() > 0 ? false : true);

                                //打印错误信息 并且停止 扫码
                                if(resultInfos.size() > 0){
                                    // On a serious error, autoRefreshStarted is reset and an
                                    // interrupt CodeNum is posted on the EventBus before the
                                    // dialog is shown.
                                    autoRefreshStarted = false;
                                    CodeNum codeNum = new CodeNum();
                                    codeNum.setInterrupt(true);
                                    EventBus.getDefault().post(codeNum);

                                    DialogUtils.showListDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "扫码失败", "你刚扫的码有以下较严重错误，请解决问题后再继续扫码：", new BaseQuickAdapter(R.layout.item_textview2_vertical, resultInfos) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, Object item) {
                                            bindErrorItem(helper, (ResultInfo) item);
                                        }

                                        protected void bindErrorItem(BaseViewHolder helper, ResultInfo item) {
                                            TextView tvProduct = helper.getView(R.id.tv);
                                            // Entries are numbered from 1 by their position in the
                                            // dialog's list.
                                            tvProduct.setText(getData().indexOf(item)+1 + "." + item.getError());

                                            RecyclerView recyclerView = helper.getView(R.id.recyclerView);

                                            if(item .getProduct() != null && item.getProduct().size() > 0 ){
                                                recyclerView.setLayoutManager( new MyLinearLayoutManager(SalesOutWarehouseHaveQrCodeNewNewActivity.this));

                                                recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                                                recyclerView.setAdapter(new BaseQuickAdapter(R.layout.item_textview, item.getProduct()) {
                                                    @Override
                                                    protected void convert(BaseViewHolder helper, Object item) {

                                                        bindProductItem(helper, (String) item);
                                                    }

                                                    protected void bindProductItem(BaseViewHolder helper, String item) {
                                                        helper.setText(R.id.tv_barCode, item);
                                                    }
                                                });
                                            }else{
                                                //  RecyclerView 布局消失
                                                recyclerView.setVisibility(View.GONE);

                                            }



                                        }
                                    });

                                }

                            } else {
                                // The failure path runs on the UI thread. It resets
                                // autoRefreshStarted and posts an interrupt the same way as the
                                // serious-error path, falling back to a fixed text when the server
                                // gives no message.
                                runOnUiThread(() -> {
                                    try {
                                        if (isFinishing()) return;
                                        String msg = response.f();
                                        if (TextUtils.isEmpty(msg)) {
                                            msg = "未知错误";
                                        }


                                        autoRefreshStarted = false;
                                        CodeNum codeNum = new CodeNum();
                                        codeNum.setInterrupt(true);
                                        EventBus.getDefault().post(codeNum);

                                        DialogUtils.showMessageDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "未知错误", msg, "确定", true);
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                });

                            }
                        }

                    });
                }else{
                    // With nothing queued, any pending run is cancelled and the flag cleared, so a
                    // new scan can start the check again.
                    handler.removeCallbacks(checkCodesTask);
                    autoRefreshStarted = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag after any exception lets the next scan start the check again
                // instead of leaving it blocked.
                autoRefreshStarted = false;
            }
        }
    };

    List<TransceiverTypeBean> transceiverTypes = new ArrayList<>();
}

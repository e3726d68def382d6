/*
 * Runs a scan-based sales out-of-warehouse screen. Codes that are scanned or typed in go into a
 * waiting list. A repeating poll sends them to the server, and each reply moves them into an error
 * list or into groups keyed by product code. Three lists hold the codes (errorCodes, waitCodes and
 * dealerCodes), and most paths that change them then refresh the adapters, the section visibility
 * and the count line through updateCodeCount. The bill being edited lives in documentDetails and
 * is written to the local greenDAO tables after most edits, with billVersion raised once per round
 * of edits. In modify mode the bill is restored either from the local cache by loadDocumentData or
 * from the server by startDecode and fillOrderInfo, and saving or submitting goes through
 * checkAndSubmit and submitOrder, which stop the poll and send every code with its scan index.
 */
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
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.manage.MyLinearLayoutManager;
import com.zalrobex.langjiu.ui.ScanActivity;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.util.popup.BasePopupWindow;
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

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.PopupWindow;
import butterknife.OnClick;
import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.k;
import com.zalrobex.langjiu.adapter.ErrorCodeAndProductAdapter;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.bean.SalesOutDocumentInfo;
import com.zalrobex.langjiu.bean.SellOutWarehouseEventsBean;
import com.zalrobex.langjiu.bean.YeDaiBean;
import com.zalrobex.langjiu.bean.cache.ErrorCode;
import com.zalrobex.langjiu.bean.cache.SubmitInfo;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.constant.OrderTypeDetailEnum;
import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DocumentdetailsDao;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;
import com.zalrobex.langjiu.manage.DaoManager;
import com.zalrobex.langjiu.manage.ThreadPoolManager;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.todo.ToDoRequest;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.util.CompressHelper;
import com.zalrobex.langjiu.util.FileUtils;
import com.zalrobex.langjiu.util.MaxLengthInputFilter;
import com.zalrobex.langjiu.util.NumberFormatUtils;
import com.zalrobex.langjiu.util.ScanLauncher;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen built on ScanActivity. It supplies initViews, initData, getLayoutId and onScannerInit,
 * and receives four kinds of main-thread EventBus posts: CodeInfoBean for a new code, CodeInfo for
 * a deleted code, TargetBean for a chosen receiver and YeDaiBean for a chosen salesman. Database
 * work runs on the UI thread, on ThreadPoolManager threads and on short-lived java.util.Timer
 * threads, depending on the path.
 */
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



    /**
     * Backing list handed to dealerAdapter when it is built. Each dealerAdapter.setNewData call
     * swaps in another list, so after the first such call this list is no longer the one the grid
     * shows.
     */
    private List<ErrorProduct> errorProducts = new ArrayList<>();
    /**
     * Codes the server could not tie to a product, or accepted codes whose first error code has a
     * tubiaokey containing "异". They are stored with codeStatus 2 and drawn in red by
     * errorAdapter. loadDocumentData puts every cached status other than 0 and 1 here.
     */
    private List<CodeInfo> errorCodes = new ArrayList<>();//异常数据
    /**
     * Codes added by scanning or manual input that the poll has not answered yet. Each has
     * codeStatus 0, and loadDocumentData puts cached status-0 rows back into this list.
     */
    private List<CodeInfo> waitCodes = new ArrayList<>(); //等待发送的数据
    /**
     * Accepted codes, one CodeAndDealerInfo per product code, each holding its box and bottle
     * counts, box size, error products and the codes themselves. The codes in these groups carry
     * codeStatus 1 in the cache.
     */
    private List<CodeAndDealerInfo> dealerCodes = new ArrayList<>(); //经销商数据

    /**
     * Receiver id sent as destId. A value of 0 means no receiver was chosen and is sent as null.
     * checkAndSubmit sets -999 when org type "40" is combined with maxScanCount 2.
     */
    private int storeId; //终端Id(实体Id)

    private String targetType; //客户类型
    /**
     * Read from the DOCUMENT_NUMBER extra and used by startDecode. submitOrder sends it as
     * orderNo, except when ServiceStatus is "0", where it sends an empty string.
     */
    private String orderNo = ""; //送货单号

    /**
     * Copied from getShowHongBao in loadOrderInitData. When it is 1, checkAndSubmit stops until
     * hongbaoStatus has a value.
     */
    private int promotionType = 0;
    private boolean isSubmitting = false;//防止重复提交

    private String  billNo = null;
    private String  billStatus = null;

    /**
     * Last version number taken from the server or the cache, or -1. The first local edit after a
     * load writes billVersion + 1 into documentDetails and sets this back to -1, so later edits do
     * not raise it again. For example, version 4 becomes 5 on the first edit and stays 5 until
     * submitOrder stores the server's next version here.
     */
    private int billVersion = -1;

    /**
     * Upper bound on codes across all three lists. initData reads it from the "max_scan_count"
     * preference, with 100 when the preference is unset.
     */
    private volatile int maxCodeCount = 0;
    /**
     * Maps picture slot "1" to "4" to a server path and is sent as JSON in qhlOutJpgMapString. It
     * is created in initData, so picture handling must not run before that.
     */
    private Map<String, String> extraParams;

    /**
     * Shows ErrorProduct items in the three-column rv_target_error grid and takes the server's
     * dealer info through setNewData.
     */
    private BaseQuickAdapter dealerAdapter;//经销商数据
    private BaseQuickAdapter errorAdapter;
    private BaseQuickAdapter waitAdapter;
    private BaseQuickAdapter dealerCodeAdapter;

    /**
     * Kept in a field so code that sets the remark text can detach it first. Otherwise restoring a
     * remark would mark the bill changed and raise its version.
     */
    RemarkTextWatcher remarkWatcher;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Holds "modify" when the screen opens an existing bill. Any other value, including null,
     * starts a new bill.
     */
    private String mode;

    /**
     * Bill being edited. initViews creates it for a new bill, and fillOrderInfo or
     * loadDocumentData replace it for an existing one. saveDocument and refreshPicViews use it
     * without a null check.
     */
    Documentdetails documentDetails;
    protected FragmentActivity activity;

    /**
     * Dialog for the jiuQuan entries, built on first use in showJiuQuanDialog and reused
     * afterwards.
     */
    MaterialDialog dialog;
    /**
     * Loading dialog opened by showLoadingDialog and closed by dismissLoadingDialog.
     */
    MaterialDialog confirmDialog;
    BasePopupWindow.PopupGravity popupAnimation;
    /**
     * Popup listing the transceiver types. showTransceiverTypePopup builds it on first use, sized
     * to the anchor's width.
     */
    BasePopupWindow    scanHelper;

    JiuQuanAdapter  jiuQuanAdapter;
    /**
     * Set by most edit paths. A good submitOrder reply clears it, and a save reply sets it again.
     * onBackPressed uses it to offer saving before leaving, and saveAndExit uses it to decide
     * whether to write and post a refresh.
     */
    boolean dataChanged = false;
    boolean  hasLoaded =  false;

    /**
     * Highest scan index handed out so far. addCodeToList gives the next code scanCount + 1, and
     * updateCodeCount resets it to the highest index still present in the lists.
     */
    int scanCount = 0;
    /**
     * Set while the poll is scheduled or running, so addCodeToList does not post a second copy of
     * checkCodesTask. It is cleared when the poll stops for any reason.
     */
    boolean autoRefreshStarted = false;

    /**
     * Read from the outWarehouseType extra, or -1 when the extra is absent. The value 300 turns on
     * the option rows and the new-bill setup in initViews. It also makes the screen choose
     * loadOrderInitData over loadTransceiverTypes and query jiuQuan entries before a submit.
     */
    private int orderState;

    /**
     * Holds the chosen salesman's user id as text and is sent as ydId. It keeps its last value
     * when the salesman row has no tag.
     */
    String currentErrorMsg = null;

    /**
     * The same list instance is handed to jiuQuanAdapter, so it is cleared and refilled rather
     * than replaced.
     */
    List<JiuQuanInfoBean>  jiuQuanList =  new ArrayList<>();
    /**
     * Less serious poll messages, keyed by message text, each with the codes it named and merged
     * across polls. They are added to the error dialog when a serious message arrives. Otherwise
     * they wait until onResume clears them and shows a single notice.
     */
    Map<String,ResultInfo> resultInfoMap  = new HashMap<>();

    /**
     * Comes from loadOrderInitData. A value of 1 shows the channel rows and makes a channel choice
     * required in checkAndSubmit.
     */
    private int linkType;
    /**
     * Server paths of the four pictures. Between picking an image and a successful upload, the
     * field holds a local file path, and an empty string means the slot is free.
     */
    private String picUrl1;
    private String picUrl2;
    private String picUrl3;
    private String picUrl4;
    BaseQuickAdapter<TransceiverTypeBean,BaseViewHolder> transceiverAdapter;

    /**
     * Set to 1 for orderState 300 and passed to SelectTargetActivity as outType. checkAndSubmit
     * also compares it with 2.
     */
    private int maxScanCount;

    /**
     * Set by resolveInventoryType and sent with both the poll and the submit request. It stays
     * null for the org types and states that method does not handle.
     */
    private String inventoryType;

    /**
     * Receiver chosen on this screen or restored from a bill. It must be set before a salesman can
     * be picked and, for a submit, before anything is sent.
     */
    private TargetBean selectedTarget;

    /**
     * Data code of the chosen transceiver type, sent as transceiverType. Its display name is kept
     * in pendingJiuQuan.
     */
    String scanInputText = "";
    String lastScanText = "";

    /**
     * Main-thread Handler that runs checkCodesTask. Calling removeCallbacks on it is how the poll
     * is stopped.
     */
    Handler handler = new Handler();
    /**
     * Poll that sends every waiting code to the server, shows serious problems and hands the reply
     * to checkCodes. It reschedules itself only through checkCodes, 6 seconds later, and only when
     * the reply had no serious problems. An empty waiting list, a failed reply or an exception
     * stops it until addCodeToList or loadDocumentData starts it again.
     */
    Runnable checkCodesTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing()) return;
                // Runs only while there are codes to check. With none, any pending run is removed
                // and the flag is cleared, so the next scan restarts the poll.
                if(waitCodes.size()>0){
                    // A storeId of 0 means no receiver and is sent as a null destId, the same rule
                    // submitOrder uses.
                    String destId = "" + storeId;
                    if (storeId == 0) {
                        destId = null;
                    }
                    // Each code is sent as the code, "s" and its scan index. Codes "A1" at index 3
                    // and "B2" at index 4 build "A1s3,B2s4,", and the last comma is cut below; an
                    // empty builder stays "".
                    StringBuilder sb = new StringBuilder();
                    for (CodeInfo info : waitCodes) {
                        sb.append(info.getCode());
                        sb.append("s"+info.getCodeIndex());
                        sb.append(",");
                    }
                    //去掉最后一个逗号拼接
                    String codes = !TextUtils.isEmpty(sb.toString()) && sb.toString().length() > 0
                            ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();
                    // Recomputed on every run, so a receiver chosen since the last poll changes
                    // the type that is sent.
                    resolveInventoryType();

                    // The bill code goes as soloCode, or an empty string when there is no bill
                    // yet.
                    Kalle.b("https://m.distributor.example/precision/app/asynchronous/checkCodes").a("destId", destId).a("codes", codes).a("inventoryType", inventoryType).a("soloCode", documentDetails != null ?  documentDetails.getBillCode() : "").a(SalesOutWarehouseHaveQrCodeNewNewActivity.this).a(new ListResponseCallback<CodeAndDealerInfo>(
                            SalesOutWarehouseHaveQrCodeNewNewActivity.this) {

                        @Override
                        public void onResponse(SimpleResponse<CodeAndDealerInfo, String> response) {
                            // The reply may arrive after the screen has begun to close, and then
                            // nothing is touched.
                            if (isFinishing()) return;
                            if (response.d() && response.e() != null) {
                                // An addJpg of 1 reveals the picture slots. This callback never
                                // hides them.
                                if(response.e().getAddJpg()==1&&mUploadPicLayout.getVisibility()==View.GONE){
                                    mUploadPicLayout.setVisibility(View.VISIBLE);
                                }
                                // Dealer info replaces the grid only when the reply carries some,
                                // so an empty list leaves the earlier entries on screen.
                                if (response.e().getDealerInfo() != null&&response.e().getDealerInfo().size()>0) {
                                    dealerAdapter.setNewData(response.e().getDealerInfo());
                                }
                                List<CodeInfo> codesInfoList  = response.e().getCodesInfo();

                                // Serious problems from this reply. Any entry here stops the poll
                                // and opens the error dialog below.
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
                                    if(UserInfoStore.hasDsPermission() || UserInfoStore.hasZyBakPermission()){
                                        resultInfos.clear();
                                    }

                                    // resultInfo is a JSON object whose keys are messages and
                                    // whose values, when they are arrays, list the codes
                                    // concerned.
                                    String resultInfo = response.e().getResultInfo();

                                    if (!TextUtils.isEmpty(resultInfo)) {
                                        Gson gson = new Gson();
                                        Map map = gson.fromJson(resultInfo, Map.class);
                                        Iterator iterable = map.keySet().iterator();

                                        while (iterable.hasNext()) {
                                            Object key = iterable.next();
                                            String keyStr = (String) key;
                                            // A key containing any of these three phrases counts
                                            // as serious and goes straight into resultInfos. Every
                                            // other key is kept in resultInfoMap.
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

                                                // A message seen in an earlier poll has its code
                                                // list merged: duplicates are removed from the
                                                // stored list and the new codes appended. A stored
                                                // [A, B] plus a new [B, C] becomes [A] after the
                                                // removal and [A, B, C] after addAll.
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
                                                    // Without a stored list that has codes, the new
                                                    // entry takes the key, replacing any older entry
                                                    // even when the new one carries no codes.
                                                    resultInfoMap.put(keyStr, errorInfo );
                                                }




                                            }
                                        }
                                    }
                                    // Stored messages are shown only together with a serious one.
                                    // They are appended after it and the map is emptied; otherwise
                                    // they keep accumulating for onResume.
                                    if(resultInfos.size() > 0){
                                        if(resultInfoMap != null &&resultInfoMap.size() > 0){
                                            for(String problemKeys : resultInfoMap.keySet() ){
                                                resultInfos.add(resultInfoMap.get(problemKeys));
                                            }
                                            resultInfoMap.clear();
                                        }

                                    }


                                }

                                // The copy of waitCodes lets checkCodes match codes while the live
                                // list keeps changing. Passing false when there are serious
                                // problems keeps the poll from being rescheduled. A null codes
                                // list goes through as an empty one, so the screen is still
                                // refreshed and, without serious problems, the poll continues.
                                checkCodes(codesInfoList != null ? codesInfoList : new ArrayList<CodeInfo>(), new ArrayList<>(waitCodes), resultInfos.size() > 0 ? false : true);

                                //打印错误信息 并且停止 扫码
                                if(resultInfos.size() > 0){
                                    // Clearing the flag lets the next scan start the poll afresh.
                                    // The CodeNum flagged with setInterrupt(true) is posted on
                                    // EventBus for its subscribers.
                                    autoRefreshStarted = false;
                                    CodeNum codeNum = new CodeNum();
                                    codeNum.setInterrupt(true);
                                    EventBus.getDefault().post(codeNum);

                                    // Rows are numbered from 1 by the item's position in the
                                    // dialog's data. Each row lists the codes named by that
                                    // message, if any.
                                    DialogUtils.showQuickAdapterDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "扫码失败", "你刚扫的码有以下较严重错误，请解决问题后再继续扫码：", new BaseQuickAdapter(R.layout.item_textview2_vertical, resultInfos) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, Object item) {
                                            bindErrorItem(helper, (ResultInfo) item);
                                        }

                                        protected void bindErrorItem(BaseViewHolder helper, ResultInfo item) {
                                            TextView tvProduct = helper.getView(R.id.tv);
                                            tvProduct.setText(getData().indexOf(item)+1 + "." + item.getError());

                                            RecyclerView recyclerView = helper.getView(R.id.recyclerView);

                                            if(item .getProduct() != null && item.getProduct().size() > 0 ){
                                                recyclerView.setVisibility(View.VISIBLE);
                                                recyclerView.setLayoutManager( new MyLinearLayoutManager(SalesOutWarehouseHaveQrCodeNewNewActivity.this));

                                                // Recycled row views keep their tag, so the spacing
                                                // decoration is added once per view instead of
                                                // piling up on each bind.
                                                if (recyclerView.getTag(R.id.recyclerView) == null) {
                                                    recyclerView.addItemDecoration(new SpaceItemDecoration(-1, 10));
                                                    recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                                                }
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
                                // The failure branch moves its work onto the UI thread, and a
                                // missing message becomes "未知错误". The poll is not rescheduled
                                // here, so it stays stopped until a new code is added.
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

                                        DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "未知错误", msg, "确定", true);
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                });

                            }
                        }

                    });
                }else{
                    handler.removeCallbacks(checkCodesTask);
                    autoRefreshStarted = false;
                }

            } catch (Exception e) {
                // An exception also stops the poll, since nothing reschedules it. Clearing the
                // flag lets addCodeToList start it again.
                e.printStackTrace();
                autoRefreshStarted = false;
            }
        }
    };

    List<TransceiverTypeBean> transceiverTypes = new ArrayList<>();

//最大扫码量

    /**
     * 红包台状态
     */
    private String hongbaoStatus = null;

    boolean saved = false;

    @Override
    protected void initViews() {
        // Clearing the DAO session drops the entities it has cached, so later queries read rows
        // from the database.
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
        // outWarehouseType decides most branches below. Without it the value is -1 and only the
        // shared list setup runs.
        orderState = intent.getIntExtra("outWarehouseType", -1);
        mode = intent.getStringExtra("OPERATION_TYPE");
        orderNo = intent.getStringExtra("DOCUMENT_NUMBER");

        activity = SalesOutWarehouseHaveQrCodeNewNewActivity.this;

        if (orderState == 300) {
            initTitleBar("销售出库");
            maxScanCount = 1;
            cbChooseUser.setVisibility(View.VISIBLE);
            // Org types "40" and "42" also get the transceiver picker. For a new bill,
            // loadOrderInitData is called with an empty code, so the first type in the reply is
            // preselected.
            if ("40".equals(UserInfoStore.loadUserInfo().getOrgType())
                    || "42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                cb_choose_jiu.setVisibility(View.VISIBLE);
                if (!"modify".equals(mode)) {
                    loadOrderInitData("");
                }
            }

            if (!"modify".equals(mode)) {
                // A new bill gets a local code of "pdo_" plus the current time in milliseconds,
                // status "0" and type "2". fillOrderInfo and loadDocumentData replace this object
                // for existing bills.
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


            // The option rows respond to clicks only on this path. For other states they stay
            // inert.
            mIsJoinCateringLayout.setOnClickListener(v -> selectCateringEvent(v));
            mIsJoinLogisticsLayout.setOnClickListener(v -> selectLogisticsEvent(v));
            mTesteEventsLayout.setOnClickListener(v -> selectTesteEvent(v));
            mDoNotJoinEventsLayout.setOnClickListener(v -> selectNoEvent(v));

            mJoinYesHongbaoLayout.setOnClickListener(v -> selectYesHongbao(v));
            mJoinNoHongbaoLayout.setOnClickListener(v -> selectNoHongbao(v));

            makeBillCbLayout.setOnClickListener(v -> selectMakeBill(v));
            doNotMakeBillCbLayout.setOnClickListener(v -> selectNoMakeBill(v));
        }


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

        // Three-column grid for the dealerAdapter entries.
        rv_target_error.setLayoutManager(new GridLayoutManager(this, 3));
        dealerAdapter = new BaseQuickAdapter(R.layout.item_img_textview, errorProducts) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                convertErrorProduct(baseViewHolder, (ErrorProduct) o);
            }

            protected void convertErrorProduct(BaseViewHolder helper, final ErrorProduct item) {
                // Each entry's code is underlined and opens a dialog with that entry's error text
                // when tapped.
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
                    // The row label is the scan index followed by the code type and a colon, for
                    // example "7 箱码：".
                    tv_code_num.setText(item.getCodeIndex() + " " + item.getCodeType() + "：");
                    tv_code.setText(item.getCode());
                    helper.addOnClickListener(R.id.tv_delete);
                    // Devices whose manufacturer string contains this marker get extra vertical
                    // padding on the code text.
                    if (!TextUtils.isEmpty(Build.MANUFACTURER) && (Build.MANUFACTURER.equals("UBX") || Build.MANUFACTURER.contains("UBX"))) {
                        int paddingScan = getResources().getDimensionPixelSize(R.dimen.dp11);
                        helper.getView(R.id.tv_code).setPadding(0, paddingScan, 0, paddingScan);
                    }
                }
            }
        };
        rv_scan_error.setAdapter(errorAdapter);
        // Only the delete button in a row is registered as a child click target.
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
        // Accepted codes are shown per product by ErrorCodeAndProductAdapter, which is built on
        // dealerCodes.
        dealerCodeAdapter = new ErrorCodeAndProductAdapter(dealerCodes);
        rv_scan_send.setAdapter(dealerCodeAdapter);
    }

    //选择活动
    private void selectCateringEvent(View v) {
        // The four channel rows act as radio buttons. Choosing one unchecks the others and sets
        // channelType to "1" here, "0" for logistics, "2" for the test row and "-1" for none.
        // Tapping the row already chosen changes nothing, so a choice can be switched but not
        // cleared.
        if (!mIsJoinCateringEventsCb.isChecked()) {
            mIsJoinCateringEventsCb.setChecked(true);
            mIsJoinLogisticsEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(false);
            mIsJoinTesteEventsCb.setChecked(false);
            channelType = "1";
            dataChanged = true;
        }
    }

    private void selectLogisticsEvent(View v) {
        if (!mIsJoinLogisticsEventsCb.isChecked()) {
            mIsJoinLogisticsEventsCb.setChecked(true);
            mIsJoinCateringEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(false);
            mIsJoinTesteEventsCb.setChecked(false);
            channelType = "0";
            dataChanged = true;
        }
    }

    private void selectTesteEvent(View v) {
        if (!mIsJoinTesteEventsCb.isChecked()) {
            mIsJoinTesteEventsCb.setChecked(true);
            mIsJoinCateringEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(false);
            mIsJoinLogisticsEventsCb.setChecked(false);
            channelType = "2";
            dataChanged = true;
        }
    }

    /**
     * "-1" is an explicit choice of none. checkAndSubmit rejects only a null channelType.
     */
    private void selectNoEvent(View v) {
        if (!mDoNotJoinEventsCb.isChecked()) {
            mIsJoinLogisticsEventsCb.setChecked(false);
            mIsJoinCateringEventsCb.setChecked(false);
            mIsJoinTesteEventsCb.setChecked(false);
            mDoNotJoinEventsCb.setChecked(true);
            channelType = "-1";
            dataChanged = true;
        }
    }

    //选择红包
    private void selectYesHongbao(View v) {
        // The hongbao pair works the same way, with hongbaoStatus "1" or "0". Unlike the channel
        // and make-bill rows, it does not set dataChanged, so changing only this choice does not
        // trigger the leave prompt.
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
        // The make-bill pair sets billStatus "1" or "0" and marks the bill changed.
        // loadOrderInitData picks "1" when the row is shown and nothing was chosen.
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
        // The item is read when the row is tapped. removeErrorCode later removes the row at the
        // position captured here and posts the item, so deleteCodeInList can clean up the cache
        // and the counts.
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
     * Removal goes through the adapter, which holds errorCodes, so the list and the view change
     * together. The posted CodeInfo reaches deleteCodeInList on this screen.
     */
    private static void removeErrorCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        if (adapter.getItem(position) != null) {
            adapter.remove(position);
            EventBus.getDefault().post(item);
        }
    }

    private void onWaitItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        // Same flow as the error list. The removal is done by removeWaitCode.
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
     * Like removeErrorCode for the waiting list, but the row is looked up by item, because a poll
     * can move codes out of the list while the dialog is open.
     */
    private static void removeWaitCode(BaseQuickAdapter adapter, int position, CodeInfo item, MaterialDialog dialog, CharSequence input) {
        int index = adapter.getData().indexOf(item);
        if (index != -1) {
            adapter.remove(index);
            EventBus.getDefault().post(item);
        }
    }

    //更新扫码状态
    private void showNoScannerDialog() {
        // The hint panel shows only when all three lists are empty. Otherwise the code info line
        // and the clear-errors button are shown instead.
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
        // Leaving with unsaved edits opens a dialog whose two handlers either just close it or
        // save the bill locally and leave. Without edits the activity closes at once.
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
        // Copies the option choices into the bill, rebuilds its product summary from dealerCodes
        // and writes it to the cache under the id of the stored row with the same bill code.
        if (documentDetails != null) {
            documentDetails.setXljTerSalePrize(channelType);
            documentDetails.setHtHbStatus(hongbaoStatus);
            documentDetails.setKaiPiaoStatus(billStatus);
            String productNameHis = documentDetails.getProductName();
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails temp = (Documentdetails) documentdetailsDao.queryBuilder()
                    .where(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            // The summary is a JSON array with one productId and productName pair per dealer
            // group, or an empty string when there are no groups.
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
            // Reusing the stored row's id keeps one cached row per bill code.
            if (temp != null) {
                documentDetails.setId(temp.getId());
            }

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
        super.onBackPressed();
    }

    @Override
    public void onScannerInit(boolean isCamera) {
        // Camera mode shows the camera area and hides the hardware-scanner area; otherwise the
        // reverse.
        if (isCamera) {//相机模式
            llScan.setVisibility(View.GONE);
            rl_camera.setVisibility(View.VISIBLE);
        } else {
            llScan.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Each instance of this screen holds its own channel choice.
     */
    private String channelType;

    boolean pendingFlag = false;

    /**
     * 更新二维码总数
     */
    private void updateCodeCount(boolean isUpdateUI) {
        // Walks all three lists to count box and bottle codes for the CodeNum event, and totals
        // the dealer groups into pieces and bottles for tv_send_count. The text changes only when
        // isUpdateUI is true, but the event is posted every time. scanCount ends as the highest
        // index found, or 0 when all lists are empty.
        try {
            int barWeiNum = 0;
            int boxCount = 0;
            int barCodeCount = 0;
            int lastScanCount = 0;
            // 1.更新扫码数量
            for (CodeInfo codeInfo : errorCodes) {
                final int code_index = codeInfo.getCodeIndex();
                if (code_index > scanCount) {
                    scanCount = code_index;
                }
                if ("箱码".equals(codeInfo.getCodeType())) {
                    boxCount++;
                } else if ("瓶码".equals(codeInfo.getCodeType())) {
                    barCodeCount++;
                }
                if (code_index > lastScanCount) {
                    lastScanCount = code_index;
                }
            }
            for (CodeInfo codeInfo : waitCodes) {
                final int code_index = codeInfo.getCodeIndex();
                if (code_index > scanCount) {
                    scanCount = code_index;
                }
                if ("箱码".equals(codeInfo.getCodeType())) {
                    boxCount++;
                } else if ("瓶码".equals(codeInfo.getCodeType())) {
                    barCodeCount++;
                }
                if (code_index > lastScanCount) {
                    lastScanCount = code_index;
                }
            }
            // Each group adds (boxCount * boxNum + barCount) / boxNum pieces, rounded to two
            // decimals. For example, 2 box codes and 3 bottle codes of a 6-bottle product give (12
            // + 3) / 6 = 2.5 pieces.
            double sumboxcount = 0.0;
            try {
                for (CodeAndDealerInfo detailsQrcodeInfo : dealerCodes) {
                    //计算箱数
                    double sumNumber = detailsQrcodeInfo.getBoxCount() * detailsQrcodeInfo.getBoxNum() + detailsQrcodeInfo.getBarCount();
                    double e = sumNumber / detailsQrcodeInfo.getBoxNum();
                    sumboxcount = sumboxcount + Double.valueOf(NumberFormatUtils.formatTwoDecimals(e, true));//double类型取两位小数

                    List<CodeInfo> codesInfo = detailsQrcodeInfo.getCodesInfo();
                    if (codesInfo != null) {
                        for (CodeInfo codeInfo : codesInfo) {
                            final int code_index = codeInfo.getCodeIndex();
                            if (code_index > scanCount) {
                                scanCount = code_index;
                            }
                            // The bottle total counts a box code as boxNum bottles and a bottle
                            // code as one, so the example above shows 15 bottles. Error and
                            // waiting codes are left out of both totals.
                            if ("箱码".equals(codeInfo.getCodeType())) {
                                boxCount++;
                                barWeiNum += detailsQrcodeInfo.getBoxNum();
                            } else if ("瓶码".equals(codeInfo.getCodeType())) {
                                barCodeCount++;
                                barWeiNum++;
                            }
                            if (code_index > lastScanCount) {
                                lastScanCount = code_index;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both trackers end at the same maximum, so this always leaves scanCount at the
            // highest index still present, no matter what it was before.
            scanCount = lastScanCount;
            if (isUpdateUI && tv_send_count != null) {//刷新扫码后数量
                tv_send_count.setText(NumberFormatUtils.formatTwoDecimals(sumboxcount, true) + "件 (" + barWeiNum + "瓶)");
            }
            // Box and bottle counts from all three lists are posted as strings.
            EventBus.getDefault().post(new CodeNum(String.valueOf(boxCount), String.valueOf(barCodeCount)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Only modify mode loads a bill. A ServiceStatus of "0" reads it from the local cache
        // after a loading dialog appears; anything else fetches it from the server by order
        // number.
        if ("modify".equals(mode)) {
            if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {
                // The java.util.Timer runs loadDocumentData on its own thread about 300 ms later.
                // The loading dialog is shown right away, before that load starts.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadDocumentData(orderNo);
                    }
                }, 300L);
                showLoadingDialog();
            } else {
                startDecode();
            }
        }

        // The limit read here is the stored one. loadMaxScanCount only writes a new value, which
        // is read the next time the screen starts.
        maxCodeCount = SPUtils.getInstance().getInt("max_scan_count", 100);
        // extraParams must exist before any picture code runs, including the showPictures call
        // that fillOrderInfo makes when the startDecode reply arrives.
        extraParams = new HashMap<>();

        loadMaxScanCount();
    }

    /**
     * Fetches the server's unsubmitted data for orderNo and hands it to fillOrderInfo. Any other
     * reply shows its message as a long toast.
     */
    private void startDecode() {
        ((com.yanzhenjie.kalle.simple.g.a) k.b("https://app.example/precision/app/delivery/unSubmittedOrderDataNew")
                .a("orderNo", orderNo)
                .a(this))
                .a(new ResponseCallback<SalesOutDocumentInfo>(this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<SalesOutDocumentInfo, String> response) {
                        if (response.d()) {
                            SalesOutDocumentInfo data = response.e();
                            fillOrderInfo(data);
                        } else {
                            ToastUtils.showLong(response.f());
                        }
                    }
                });
    }

    /**
     * Applies a server copy of the bill. It restores the option choices, then compares the server
     * version with the cached bill under the same key. If the server copy is at least as new, the
     * cached row is updated from it; if the cache is newer, the cached bill is reloaded instead;
     * with no cached bill, a new one is built. Null data or a null order does nothing.
     */
    private void fillOrderInfo(SalesOutDocumentInfo data) {
        //是否参加促销活动
        if (data != null && data.getOrder() != null) {
            // channelType may be null here. With linkType 1, that blocks saving until a channel is
            // chosen.
            channelType = data.getOrder().getXljTerSalePrize();
            if (!TextUtils.isEmpty(channelType)) {
                mIsJoinEventsLayout.setVisibility(View.VISIBLE);
                if ("1".equals(data.getOrder().getXljTerSalePrize())) {
                    mIsJoinCateringEventsCb.setChecked(true);
                } else if ("0".equals(data.getOrder().getXljTerSalePrize())) {
                    mIsJoinLogisticsEventsCb.setChecked(true);
                } else if ("-1".equals(data.getOrder().getXljTerSalePrize())) {
                    mDoNotJoinEventsCb.setChecked(true);
                } else if ("2".equals(data.getOrder().getXljTerSalePrize())) {
                    mIsJoinTesteEventsCb.setChecked(true);
                }
            } else {
                mIsJoinEventsLayout.setVisibility(View.GONE);
            }

            //是否参加红包
            hongbaoStatus = data.getHtHbStatus();
            // Any non-empty status other than "1" is shown as no.
            if (!TextUtils.isEmpty(hongbaoStatus)) {
                mHongbaoEventsLayout.setVisibility(View.VISIBLE);
                if ("1".equals(hongbaoStatus)) {
                    mJoinYesHongbaoCb.setChecked(true);
                    mJoinNoHongbaoCb.setChecked(false);
                } else {
                    mJoinNoHongbaoCb.setChecked(true);
                    mJoinYesHongbaoCb.setChecked(false);
                }
            } else {
                mHongbaoEventsLayout.setVisibility(View.GONE);
            }

            //是否开票
            billStatus = data.getKaiPiaoStatus();
            // An empty status hides the row and is stored as null.
            if (!ObjectUtils.isEmpty(billStatus)) {
                makeBillLayout.setVisibility(View.VISIBLE);
                if ("1".equals(billStatus)) {
                    makeBillCb.setChecked(true);
                } else if ("0".equals(billStatus)) {
                    doNotMakeBillCb.setChecked(true);
                }
            } else {
                makeBillLayout.setVisibility(View.GONE);
                billStatus = null;
            }

            final String billKey;
            // The cache key is the order's uniqueCode when it has one, and its order number
            // otherwise.
            if (TextUtils.isEmpty(data.getOrder().getUniqueCode())) {
                billKey = data.getOrder().getNo();
            } else {
                billKey = data.getOrder().getUniqueCode();
            }
            //查找本地缓存单据
            DocumentdetailsDao dao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            // The cached bill under that key decides which copy wins.
            Documentdetails cacheDocument = (Documentdetails) dao.d().a(DocumentdetailsDao.Properties.BillCode.a(billKey)).c();
            if (cacheDocument != null) {//修改缓存数据
                int billVersionNew = data.getOrder().getOrdersVersion();
                // Equal versions also take the server copy. Server 5 against a cached 5 or 4
                // updates the cache, while a cached 6 keeps the local edits.
                if (data.getOrder().getOrdersVersion() >= cacheDocument.getBillVersion()) {
                    documentDetails = cacheDocument;
                    documentDetails.setBillStatus("1");
                    documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
                    documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
                    documentDetails.setIsCode(1);
                    documentDetails.setBillVersion(billVersionNew);
                    billVersion = billVersionNew;

                    if (orderState == 300) {
                        // The transceiver types are reloaded so the bill's stored type is selected
                        // again.
                        loadOrderInitData(data.getOrder().getTransceiverType());
                    } else {
                        loadTransceiverTypes(data.getOrder().getTransceiverType());
                    }
                    if (data.getDealerInfo() != null && data.getDealerInfo().size() > 0) {
                        dealerAdapter.setNewData(data.getDealerInfo());
                    }
                    // The receiver is rebuilt only when its row is visible and the order names a
                    // buyer id. The id must parse as an int, or parseInt throws
                    // NumberFormatException.
                    if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && data.getOrder() != null && !TextUtils.isEmpty(data.getOrder().getBuyerOrgId())) {
                        selectedTarget = new TargetBean();
                        // The type comes from buyerOrgType. Without it, a buyer code starting with
                        // "TER" gives "1" and anything else "2", so "TER001" with no type gives
                        // "1".
                        if (!TextUtils.isEmpty(data.getOrder().getBuyerOrgType())) {
                            selectedTarget.setTYPE(data.getOrder().getBuyerOrgType());
                        } else if (data.getOrder().getBuyerCode() != null && data.getOrder().getBuyerCode().startsWith("TER")) {
                            selectedTarget.setTYPE("1");
                        } else {
                            selectedTarget.setTYPE("2");
                        }
                        selectedTarget.setSTOREID(Integer.parseInt(data.getOrder().getBuyerOrgId()));
                        // The shown name is the buyer code followed by the org name; a blank buyer
                        // code is left out.
                        selectedTarget.setSTORENAME((StringUtils.isSpace(data.getOrder().getBuyerCode()) ? "" : data.getOrder().getBuyerCode()) + data.getOrder().getBuyerOrgName());
                        tvChooseTargetName.setText(selectedTarget.getSTORENAME());
                        targetType = selectedTarget.getTYPE();
                        storeId = selectedTarget.getSTOREID();

                        documentDetails.setBuyerOrgName(selectedTarget.getSTORENAME());
                        documentDetails.setBuyerOrgId(selectedTarget.getSTOREID() + "");
                        documentDetails.setBuyerOrgType(selectedTarget.getTYPE());
                    }
                    if (data.getSalesmanInfo() != null) {//通过网络获取业代
                        SalesOutDocumentInfo.SalesmanInfo salesmanInfo = data.getSalesmanInfo();
                        YeDaiBean yeDaiBean = new YeDaiBean();
                        yeDaiBean.setName(salesmanInfo.getName());
                        yeDaiBean.setUserId(salesmanInfo.getUserId());
                        tvChooseUserName.setText(yeDaiBean.getName());
                        tvChooseUserName.setTag(yeDaiBean);
                        documentDetails.setYdName(yeDaiBean.getName());
                        documentDetails.setYdId(yeDaiBean.getUserId());
                    }
                    if (data.getOrder() != null && !TextUtils.isEmpty(data.getOrder().getRemark())) {
                        // The watcher is detached while the text is set, so restoring the remark
                        // does not mark the bill changed or raise its version.
                        if (remarkWatcher != null)
                            etRemark.removeTextChangedListener(remarkWatcher);
                        etRemark.setText(data.getOrder().getRemark());
                        etRemark.setSelection(etRemark.getText().length());
                        documentDetails.setRemark(data.getOrder().getRemark());
                        if (remarkWatcher != null)
                            etRemark.addTextChangedListener(remarkWatcher);
                    }
                    //解析码集合
                    List<CodeInfo> codeInfos = data.getCodesInfo();
                    // The codes are sorted into the lists on a pool thread by processScannedCodes.
                    if (codeInfos != null && codeInfos.size() > 0) {
                        processScannedCodes(codeInfos);
                    }
                    // isUpdata set on the cached bill means local edits were overwritten by this
                    // server copy, and the user is told so.
                    if (cacheDocument.getIsUpdata() != null && cacheDocument.getIsUpdata()) {
                        DialogUtils.showOptionDialog(this, "缓存未恢复", "系统检测到本设备中有尚未保存的操作，但服务器是最新版本，已为你恢复到服务器版本！请确认是否有其他人操作了此单据。", "确定", true);
                    }
                    // The flag is cleared and the row is written once the server data is in place.
                    documentDetails.setIsUpdata(false);
                    showPictures(data);
                    dao.c(documentDetails);
                } else {
                    // The cached bill is newer. The user is told it was restored, and dealer info
                    // from the server is shown only when the cached buyer matches the order's
                    // buyer.
                    DialogUtils.showOptionDialog(this, "缓存恢复", "系统检测到本设备中有尚未保存的操作，已为你自动恢复到最新版本，请确认信息是否正确并及时保存。", "确定", true);
                    if (!TextUtils.isEmpty(cacheDocument.getBuyerOrgId()) && data.getOrder() != null && data.getOrder().getBuyerOrgId() != null && cacheDocument.getBuyerOrgId().equals(data.getOrder().getBuyerOrgId())) {
                        if (data.getDealerInfo() != null && data.getDealerInfo().size() > 0) {
                            dealerAdapter.setNewData(data.getDealerInfo());
                        }
                    }
                    // loadDocumentData then reads the cached bill on a Timer thread about 1 ms
                    // later.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            loadDocumentData(billKey);
                        }
                    }, 1L);
                }

            } else {
                // No cached bill exists, so a new one is built from the server order and marked
                // status "1".
                documentDetails = new Documentdetails();
                // documentDetails must exist before showPictures, which writes the picture paths
                // into it.
                showPictures(data);
                documentDetails.setOwnerId(SPUtils.getInstance().getString("username"));
                documentDetails.setBillCode(TextUtils.isEmpty(billKey) ? data.getOrder().getNo() : billKey);
                documentDetails.setBillType("2");
                documentDetails.setBillStatus("1");
                documentDetails.setSellerOrgName(UserInfoStore.loadUserInfo().getName());
                documentDetails.setSellerCode(SPUtils.getInstance().getString("username"));
                documentDetails.setOutDate(TimeUtils.millis2String(System.currentTimeMillis()));
                documentDetails.setIsCode(1);
                // A server version of 0 is stored as 1, so the first local edit raises it to 2.
                int billVersionNew = data.getOrder().getOrdersVersion() == 0 ? 1 : data.getOrder().getOrdersVersion();
                documentDetails.setBillVersion(billVersionNew);
                billVersion = billVersionNew;
                if (orderState == 300) {
                    loadOrderInitData(data.getOrder().getTransceiverType());
                } else {
                    loadTransceiverTypes(data.getOrder().getTransceiverType());
                }
                if (data.getDealerInfo() != null && data.getDealerInfo().size() > 0) {
                    dealerAdapter.setNewData(data.getDealerInfo());
                }
                if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && data.getOrder() != null && data.getOrder().getBuyerOrgId() != null) {
                    selectedTarget = new TargetBean();
                    selectedTarget.setSTOREID(Integer.parseInt(data.getOrder().getBuyerOrgId()));
                    selectedTarget.setSTORENAME((StringUtils.isSpace(data.getOrder().getBuyerCode()) ? "" : data.getOrder().getBuyerCode()) + data.getOrder().getBuyerOrgName());
                    tvChooseTargetName.setText(selectedTarget.getSTORENAME());
                    if (!TextUtils.isEmpty(data.getOrder().getBuyerOrgType())) {
                        selectedTarget.setTYPE(data.getOrder().getBuyerOrgType());
                    } else if (data.getOrder().getBuyerCode() != null && data.getOrder().getBuyerCode().startsWith("TER")) {
                        selectedTarget.setTYPE("1");
                    } else {
                        selectedTarget.setTYPE("2");
                    }
                    targetType = selectedTarget.getTYPE();
                    storeId = selectedTarget.getSTOREID();
                    documentDetails.setBuyerOrgName(selectedTarget.getSTORENAME());
                    documentDetails.setBuyerOrgId(selectedTarget.getSTOREID() + "");
                    documentDetails.setBuyerOrgType(selectedTarget.getTYPE());
                }
                if (data.getSalesmanInfo() != null) {//通过网络获取业代
                    SalesOutDocumentInfo.SalesmanInfo salesmanInfo = data.getSalesmanInfo();
                    YeDaiBean yeDaiBean = new YeDaiBean();
                    yeDaiBean.setName(salesmanInfo.getName());
                    yeDaiBean.setUserId(salesmanInfo.getUserId());
                    tvChooseUserName.setText(yeDaiBean.getName());
                    tvChooseUserName.setTag(yeDaiBean);
                    documentDetails.setYdName(yeDaiBean.getName());
                    documentDetails.setYdId(yeDaiBean.getUserId());
                }
                if (data.getOrder() != null && !TextUtils.isEmpty(data.getOrder().getRemark())) {
                    if (remarkWatcher != null)
                        etRemark.removeTextChangedListener(remarkWatcher);
                    etRemark.setText(data.getOrder().getRemark());
                    etRemark.setSelection(etRemark.getText().length());
                    documentDetails.setRemark(data.getOrder().getRemark());
                    if (remarkWatcher != null)
                        etRemark.addTextChangedListener(remarkWatcher);
                }
                //解析码集合
                List<CodeInfo> codeInfos = data.getCodesInfo();
                if (codeInfos != null && codeInfos.size() > 0) {
                    processScannedCodes(codeInfos);
                }
            }
        }
    }

    private String lastBillNo = null;

    boolean flagF = false;

    List<JiuQuanInfoBean> jiuQuanInfoList = new ArrayList<>();


    /**
     * Shows the picture slots named in the server's map, copies the map into extraParams and
     * stores each path in the bill. Keys other than "1" to "4" are carried in extraParams but not
     * shown. A null or empty map hides the section.
     */
    private void showPictures(SalesOutDocumentInfo result) {
        if (result.getQhlOutJpgMap() != null) {
            if (result.getQhlOutJpgMap().size() >= 1) {
                mUploadPicLayout.setVisibility(View.VISIBLE);
                extraParams.clear();
                extraParams = new HashMap<>(result.getQhlOutJpgMap());
                for (Map.Entry<String, String> entry : result.getQhlOutJpgMap().entrySet()) {
                    if ("1".equals(entry.getKey())) {
                        // The "图片.N" label is what onViewClicked reads to choose between viewing a
                        // picture and picking one.
                        mUploadPic1.setText("图片.1");
                        mDelPicBtn1.setVisibility(View.VISIBLE);
                        picUrl1 = entry.getValue();
                        documentDetails.setPicUrl1(picUrl1);
                    }
                    if ("2".equals(entry.getKey())) {
                        mUploadPic2.setText("图片.2");
                        mDelPicBtn2.setVisibility(View.VISIBLE);
                        picUrl2 = entry.getValue();
                        documentDetails.setPicUrl2(picUrl2);
                    }
                    if ("3".equals(entry.getKey())) {
                        mUploadPic3.setText("图片.3");
                        mDelPicBtn3.setVisibility(View.VISIBLE);
                        picUrl3 = entry.getValue();
                        documentDetails.setPicUrl3(picUrl3);
                    }
                    if ("4".equals(entry.getKey())) {
                        mUploadPic4.setText("图片.4");
                        mDelPicBtn4.setVisibility(View.VISIBLE);
                        picUrl4 = entry.getValue();
                        documentDetails.setPicUrl4(picUrl4);
                    }
                }
            } else {
                mUploadPicLayout.setVisibility(View.GONE);
            }
        } else {
            mUploadPicLayout.setVisibility(View.GONE);
        }
    }

    // 删除选中的码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCodeInList(CodeInfo codeInfo) {
        // Cleans up after a code row was removed from a list. It deletes the code's cached row,
        // drops one emptied dealer group, refreshes the screen and writes the bill. Removing the
        // last index lowers scanCount, so with indexes 1 to 5 deleting 5 gives 4; updateCodeCount
        // below then sets it to the highest index left in any case.
        dataChanged = true;
        if (codeInfo.getCodeIndex() == scanCount) {
            scanCount--;
        }
        if (documentDetails != null) {
            // isUpdata marks that the cache holds edits not yet on the server. fillOrderInfo warns
            // when such edits are overwritten.
            documentDetails.setIsUpdata(true);
            CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
            // The cached row is found by bill code and code text, so deleting a code never touches
            // another bill's row for the same code.
            CodeInfo codeInfo1 = codeInfoDao.d()
                    .a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()),
                            CodeInfoDao.Properties.code.a(codeInfo.getCode()))
                    .c();
            if (codeInfo1 != null) {
                codeInfoDao.d(codeInfo1);
            }
        }

        try {
            // 判断发送的经销商是否已经没有数码了，如果是，就去掉它
            for (CodeAndDealerInfo dealerInfo : dealerCodes) {
                // The loop walks dealerCodes itself, and the adapter removal changes that list, so
                // it stops after the first removal.
                List<CodeInfo> codesInfo = dealerInfo.getCodesInfo();
                if (codesInfo == null || codesInfo.size() == 0) {
                    if (dealerCodes.indexOf(dealerInfo) != -1) {
                        dealerCodeAdapter.remove(dealerCodes.indexOf(dealerInfo));
                        break;
                    }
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
        if (dealerCodes.size() == 0) {
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }

        showNoScannerDialog();
        updateCodeCount(true);
        if (documentDetails != null) {
            // The version is raised only once per round of edits; see billVersion.
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails documentdetails = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                    .c();
            if (documentdetails != null) {
                documentDetails.setId(documentdetails.getId());
            }
            documentdetailsDao.c(documentDetails);
            billVersion = -1;
        }

        if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
            scanCount = 0;
        }
    }

    /**
     * 清除所有错误码
     */
    public void clearErrorCodes() {
        // Removes every error code: the whole error list with its cached status-2 rows, and,
        // inside dealer groups, every code that carries error codes, with its cached row. If
        // nothing was removed it only shows a toast. Otherwise it drops emptied groups, refreshes
        // the screen and writes the bill with the usual version raise.
        CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
        boolean isOper = false;
        if (errorCodes != null && errorCodes.size() > 0) {
            if (errorAdapter != null) {
                errorCodes.clear();
                errorAdapter.notifyDataSetChanged();
                isOper = true;
            }
            // Cached error rows for this bill are queried by bill code and status 2 and handed to
            // the DAO as one list.
            List<CodeInfo> proList = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.codeStatus.a("2")).b();
            if (proList != null && proList.size() > 0) {
                codeInfoDao.a(proList);
            }
        }
        if (dealerCodes != null && dealerCodes.size() > 0) {
            List<CodeInfo> tmpCodes = new ArrayList<>();
            // Accepted codes flagged with error codes count as error codes here and leave both
            // their group and the cache.
            for (CodeAndDealerInfo temp : dealerCodes) {
                List<CodeInfo> codesInfo = temp.getCodesInfo();
                if (codesInfo != null && codesInfo.size() > 0) {
                    List<CodeInfo> tmpList = new ArrayList<>();
                    tmpList.addAll(codesInfo);
                    // Iterating a copy lets the flagged codes be collected while the group's own
                    // list stays untouched until removeAll.
                    for (CodeInfo codeinfo : tmpList) {
                        if (codeinfo.getErrorCode() != null && codeinfo.getErrorCode().size() > 0) {
                            CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()), CodeInfoDao.Properties.code.a(codeinfo.getCode()))
                                    .c();
                            if (codeInfo != null) {
                                codeInfoDao.d(codeInfo);
                            }
                            tmpCodes.add(codeinfo);
                        }
                    }
                    if (tmpCodes.size() > 0) {
                        codesInfo.removeAll(tmpCodes);
                        tmpCodes.clear();
                        isOper = true;
                        if (dealerCodeAdapter != null) {
                            dealerCodeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        if (!isOper) {
            ToastUtils.showShort("没有错误码待清除");
            return;
        }
        ToastUtils.showShort("清除成功");

        try {
            // When no cached row still has index scanCount, the counter is lowered by one.
            // updateCodeCount below sets it from the lists anyway.
            CodeInfo codeInfo = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()),
                    CodeInfoDao.Properties.codeIndex.a(scanCount))
                    .c();
            if (codeInfo == null) {
                scanCount--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        dataChanged = true;
        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
        }

        try {
            // A copy is walked so that removing groups through the adapter does not disturb the
            // loop. This lets every empty group go, not only the first.
            ArrayList<CodeAndDealerInfo> dealerCodes1 = new ArrayList<>();
            dealerCodes1.addAll(dealerCodes);

            // 判断发送的经销商是否已经没有数码了，如果是，就去掉它
            for (CodeAndDealerInfo dealerInfo : dealerCodes1) {
                List<CodeInfo> codesInfo = dealerInfo.getCodesInfo();
                if (codesInfo == null || codesInfo.size() == 0) {
                    if (dealerCodes.indexOf(dealerInfo) != -1) {
                        dealerCodeAdapter.remove(dealerCodes.indexOf(dealerInfo));
                    }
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
        if (dealerCodes.size() == 0) {
            rlSend.setVisibility(View.GONE);
        } else {
            rlSend.setVisibility(View.VISIBLE);
        }

        showNoScannerDialog();
        updateCodeCount(true);
        if (documentDetails != null) {
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
            }
            DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails documentdetails = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                    .c();
            if (documentdetails != null) {
                documentDetails.setId(documentdetails.getId());
            }
            documentdetailsDao.c(documentDetails);
            billVersion = -1;
        }

        if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
            scanCount = 0;
        }
    }

    /**
     * 添加码到等待列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCodeToList(CodeInfoBean codeInfoBean) {
        // Adds a scanned or typed code to the waiting list after a capacity check and a duplicate
        // check across all three lists. On success it gives the code the next scan index, starts
        // the poll if needed and writes the bill and the code to the cache. Without a bill nothing
        // is added and no message is shown.
        int size = 0;
        for (int i = 0; i < dealerCodes.size(); i++) {
            size = size + dealerCodes.get(i).getCodesInfo().size();
        }
        // With maxCodeCount 100, 30 error, 10 waiting and 60 grouped codes already reach 100, so
        // the new code is refused.
        if (errorCodes.size() + waitCodes.size() + size >= maxCodeCount) {
            playSound(false);
            ToastUtils.showShort("数码已达上限");
            return;
        }
        // Duplicates are matched by exact code text. The first match plays the failure sound,
        // shows a toast and ends the search.
        boolean flag = false;
        for (CodeInfo temp : errorCodes) {
            if (temp.getCode().equals(codeInfoBean.getCode())) {
                playSound(false);
                ToastUtils.showShort("您已添加了此码，请确认");
                flag = true;
                break;
            }
        }
        if (!flag) {
            for (CodeInfo temp : waitCodes) {
                if (temp.getCode().equals(codeInfoBean.getCode())) {
                    playSound(false);
                    ToastUtils.showShort("您已添加了此码，请确认");
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            for (CodeAndDealerInfo dealerInfo : dealerCodes) {
                List<CodeInfo> codesInfo = dealerInfo.getCodesInfo();
                if (codesInfo != null) {
                    boolean isHas = false;
                    for (CodeInfo temp : codesInfo) {
                        if (temp.getCode().equals(codeInfoBean.getCode())) {
                            playSound(false);
                            ToastUtils.showShort("您已添加了此码，请确认");
                            isHas = true;
                            break;
                        }
                    }
                    if (isHas) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        if (!flag) {
            if (documentDetails != null) {
                documentDetails.setIsUpdata(true);
                // The new code gets scanCount + 1 as its index and status 0, meaning waiting.
                scanCount += 1;
                dataChanged = true;
                CodeInfo codeInfo = new CodeInfo();
                codeInfo.setBillCode(documentDetails.getBillCode());
                codeInfo.setCode(codeInfoBean.getCode());
                codeInfo.setCodeType(codeInfoBean.getCodeType());
                codeInfo.setCodeIndex(scanCount);
                codeInfo.setCodeStatus(0);

                // Past 60 rows the waiting list is given a fixed height of dp500. checkCodes and
                // processScannedCodes set it back to wrap content once it shrinks.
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
                // 首次添加时延时启动一次待处理码的任务
                if (!autoRefreshStarted) {
                    // Only one poll is scheduled at a time. Codes added while it is pending are
                    // sent on its next run.
                    handler.postDelayed(checkCodesTask, 6000);
                    autoRefreshStarted = true;
                }
                playSound(true);
                // Passing false posts the counts without changing the count text.
                updateCodeCount(false);
                ToastUtils.showShort("添加成功");
                if (documentDetails != null) {
                    if (billVersion > 0) {
                        documentDetails.setBillVersion(billVersion + 1);
                    }
                    DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                    Documentdetails documentdetails = documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode()))
                            .c();
                    if (documentdetails != null) {
                        documentDetails.setId(documentdetails.getId());
                    }
                    documentdetailsDao.c(documentDetails);
                    billVersion = -1;
                }
                // The code is cached with status 0, reusing the id of a row with the same bill
                // code and code, so loadDocumentData can put it back into the waiting list.
                CodeInfoDao codeInfoDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                CodeInfo codeInfo1 = codeInfoDao.d().a(CodeInfoDao.Properties.billCode.a(documentDetails.getBillCode()),
                        CodeInfoDao.Properties.code.a(codeInfo.getCode()))
                        .c();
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
                if (dealerCodes.size() == 0) {
                    rlSend.setVisibility(View.GONE);
                } else {
                    rlSend.setVisibility(View.VISIBLE);
                }

                showNoScannerDialog();
            }
        }
    }

    @OnClick({R.id.cl_oval_max, R.id.cl_oval_max_input, R.id.tv_change_camera, R.id.cb_choose_jiu, R.id.cb_choose_target, R.id.et_choose_target, R.id.cb_choose_user, R.id.btn_save, R.id.btn_submit,
            R.id.ct_del_ecode, R.id.upload_pic_btn_1, R.id.upload_pic_btn_2, R.id.upload_pic_btn_3, R.id.upload_pic_btn_4, R.id.del_pic_btn_1,
            R.id.del_pic_btn_2, R.id.del_pic_btn_3, R.id.del_pic_btn_4, R.id.tv_input})
    public void onViewClicked(View v) {
        // One click handler for all bound controls, switched on the view id.
        switch (v.getId()) {
            case R.id.cb_choose_jiu:
                showTransceiverTypePopup(v);
                break;

            case R.id.cl_oval_max:
                // Both capture buttons start the camera capture with the same argument, 1.
                ScanLauncher.startCapture(this, 1);
                break;
            case R.id.tv_change_camera:
                ScanLauncher.startCapture(this, 1);
                break;

            case R.id.tv_input://手动输入条形码
            case R.id.cl_oval_max_input://手动输入条形码
                // The typed text goes to onCodeInput, which classifies it and posts it like a
                // scanned code.
                DialogUtils.showEditDialog(this, true, "手动输入条形码",
                        "保存",
                        null,
                        (dialog1, which) -> onCodeInput(dialog1, which));
                break;

            case R.id.ct_del_ecode://清除错误码
                showBaseDlg("提示！", "将对错误码进行清除，清除后不可恢复，是否确认该操作！", "确定", "取消")
                        .a((dialog, which) ->
                                // 清除错误码
                                onDialogOk(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            dismissDialog(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.cb_choose_target://选择收获单位
            case R.id.et_choose_target://选择收获单位
                // Started with startActivity, so nothing comes back through onActivityResult. A
                // chosen receiver is applied by the TargetBean subscriber, getSelectTarget.
                Intent intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("outType", maxScanCount);
                startActivity(intent);
                break;

            case R.id.cb_choose_user://选择用户
                // A salesman can be picked only after a receiver is chosen, and the receiver's
                // store id and type are passed along.
                if (selectedTarget == null) {
                    ToastUtils.showShort("请先选择收货单位");
                    return;
                }
                intent = new Intent(this, SelectTargetActivity.class);
                intent.putExtra("storeId", storeId);
                if (selectedTarget != null) {
                    intent.putExtra("userType", selectedTarget.getTYPE());
                }
                this.startActivity(intent);
                break;

            case R.id.btn_save://保存
                // 1 means save and 2 means submit throughout checkAndSubmit and submitOrder.
                checkAndSubmit(1L, "是否确定保存?");
                break;

            case R.id.btn_submit://提交
                checkAndSubmit(2L, "提交后单据不允许再修改，确认要继续提交吗?");
                break;

            case R.id.upload_pic_btn_1:
                // A slot labelled "图片.1" already holds a picture, so a tap enlarges it from the
                // storage base URL. Otherwise the image selector opens with request code 1001,
                // which onActivityResult maps to slot 1. Codes 1002 to 1004 map to slots 2 to 4
                // the same way.
                if ("图片.1".equals(mUploadPic1.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl1);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1001);
                }
                break;

            case R.id.upload_pic_btn_2:
                if ("图片.2".equals(mUploadPic2.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl2);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1002);
                }

                break;

            case R.id.upload_pic_btn_3:
                if ("图片.3".equals(mUploadPic3.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl3);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1003);
                }
                break;

            case R.id.upload_pic_btn_4:
                if ("图片.4".equals(mUploadPic4.getText().toString().trim())) {
                    CommonUtils.showBigPhoto(this, ObsConfig.getBaseUrl() + picUrl4);
                } else {
                    com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, 1004);
                }
                break;

            case R.id.del_pic_btn_1:
                // The confirm handler here is onSaveClick, which deletes picture 1 on the server.
                // The other three delete buttons use their own handlers for slots 2 to 4.
                showBaseDlg("提示！", "确定删除图片.1？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onSaveClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            onSaveCancel(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.del_pic_btn_2:
                showBaseDlg("提示！", "确定删除图片.2？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onSubmitClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            onSubmitCancel(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.del_pic_btn_3:
                showBaseDlg("提示！", "确定删除图片.3？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onOptionThreeClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            onOptionThreeCancel(dialog, which);
                        })
                        .b()
                        .show();
                break;

            case R.id.del_pic_btn_4:
                showBaseDlg("提示！", "确定删除图片.4？", "确定", "取消")
                        .a((dialog, which) ->
                                // 删除确认
                                onOptionFourClick(dialog, which))
                        .b((dialog, which) -> {
                            // 取消
                            onOptionFourCancel(dialog, which);
                        })
                        .b()
                        .show();
                break;

            default:
                break;
        }
    }

    MaterialDialog materialDialog;

    String inputText = "";

    private void onDialogOk(MaterialDialog materialDialog, DialogAction dialogAction) {
        clearErrorCodes();
    }

    private static void onDialogCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    /**
     * Classifies typed text and posts it on EventBus as a CodeInfoBean, which addCodeToList on
     * this screen receives like a scanned code. The short-code test runs first, so text passing
     * both tests counts as "瓶码". Text passing neither test is rejected with a toast.
     */
    private static void onCodeInput(MaterialDialog materialDialog, CharSequence inputText) {
        String faqrcode = inputText.toString();
        if (TextUtils.isEmpty(faqrcode)) {
            ToastUtils.showShort("请输入数码");
        } else if (CodeValidator.isValidShortCodeWithoutUrl(faqrcode)) {
            EventBus.getDefault().post(new CodeInfoBean("瓶码", faqrcode));
        } else if (CodeValidator.isLength27Code(faqrcode)) {
            EventBus.getDefault().post(new CodeInfoBean("箱码", faqrcode));
        } else {
            ToastUtils.showShort("无效码");
        }
    }

    private void onSaveClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(1);
    }

    private static void onSaveCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void onSubmitClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(2);
    }

    private static void onSubmitCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void onOptionThreeClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(3);
    }

    private static void onOptionThreeCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    private void onOptionFourClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        deletePicture(4);
    }

    private static void onOptionFourCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    /**
     * Runs the shared checks for save (1) and submit (2): a channel when linkType is 1, at least
     * one code, a hongbao choice when required, and a receiver for a submit. It then fills
     * storeId, targetType and the salesman id. Finally it either asks for confirmation or, for a
     * submit with orderState 300, queries jiuQuan entries first.
     */
    private void checkAndSubmit(final long saveOrSubmit, String msg) {
        // channelType belongs to this instance of the screen. With linkType 1 it must be chosen
        // before anything is sent.
        if (linkType == 1 && channelType == null) {
            ToastUtils.showShort("请选择一种渠道类型（餐饮/流通/不参与）");
            return;
        }
        // 提交时，必须有数码数据
        if (errorCodes.size() == 0 && waitCodes.size() == 0 && dealerCodes.size() == 0) {
            ToastUtils.showShort("请先添加数码");
            return;
        }
        // 提交时，必须选择红包
        if (promotionType == 1 && TextUtils.isEmpty(hongbaoStatus)) {
            DialogUtils.showCheckDialog(this, "请选择红包活动", "确定", true);
            return;
        }

        // Once the checks pass, the bill type is resolved from the chosen target for the request.
        resolveInventoryType();

        // The receiver check is skipped when its row is hidden and for org type "43". A save may
        // go without a receiver; a submit may not.
        if (cbChooseTarget != null && cbChooseTarget.getVisibility() == View.VISIBLE && !"43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            String target = tvChooseTargetName.getText().toString();
            if (TextUtils.isEmpty(target) || "选择收货单位".equals(target)) {
                if (saveOrSubmit != 1) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }
            } else if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) && maxScanCount == 2) {
                // Org type "40" with maxScanCount 2 sends -999 instead of a chosen store.
                storeId = -999;
            } else {
                if (selectedTarget == null) {
                    ToastUtils.showShort("请选择收货单位");
                    return;
                }

                targetType = selectedTarget.getTYPE();
                storeId = selectedTarget.getSTOREID();
            }
        }


        // The salesman tag is a YeDaiBean from the salesman picker or a TargetBean set by
        // getSelectTarget. Either way its user id is sent as ydId, and a null tag leaves the
        // earlier value in place.
        if (cbChooseUser != null && cbChooseUser.getVisibility() == View.VISIBLE) {
            if (tvChooseUserName.getTag() != null) {
                if (tvChooseUserName.getTag() instanceof YeDaiBean) {
                    currentErrorMsg = ((YeDaiBean) (tvChooseUserName.getTag())).getUserId() + "";
                } else if (tvChooseUserName.getTag() instanceof TargetBean) {
                    currentErrorMsg = ((TargetBean) (tvChooseUserName.getTag())).getUserId() + "";
                }
            }
        }


        // Only a submit with orderState 300 asks for jiuQuan entries. A save, or any other state,
        // goes straight to the confirmation dialog.
        if (saveOrSubmit == 2 && orderState == 300) {// 提交前先查询可兑换的酒券

            fetchJiuQuan(saveOrSubmit, msg);

        } else {

            // The confirm handler calls submitOrder with an empty jiuQuan list.
            showBaseDlg("提示！", msg, "确定", "取消")
                    .a((a, b) -> onSubmitConfirmed(saveOrSubmit, a, b))
                    .b((a, b) -> dismissDialog(a, b))
                    .b().show();

        }

    }

    private void onSubmitConfirmed(final long saveOrSubmit, final MaterialDialog dialog, DialogAction which) {
        submitOrder(saveOrSubmit, "");
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }


    /**
     * Stops the poll and sends every code with its index, together with the receiver, the
     * salesman, the options and the picture map. Codes still waiting are sent unchecked along with
     * the rest. A good reply stores the server version and status, rebuilds the lists from the
     * returned codes and shows the outcome. The poll is not restarted here; the next added code
     * starts it.
     */
    private void submitOrder(final long saveOrSubmit, String json) {
        handler.removeCallbacks(checkCodesTask);
        autoRefreshStarted = false;

        String remark = "";
        // The remark is sent only when its field is visible, URL-encoded as UTF-8. Java always
        // supports UTF-8, so the catch does not run for this encoding.
        if (etRemark != null && etRemark.getVisibility() == View.VISIBLE) {
            remark = etRemark.getText().toString();
            try {
                remark = URLEncoder.encode(remark, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        String _destId = storeId + "";
        if (storeId == 0) {
            _destId = null;
        }

        String mTransceiverType = scanInputText;
        String mOrderNo = orderNo;
        // Bills loaded from the local cache are sent without an order number and are identified by
        // soloCode.
        if ("0".equals(getIntent().getStringExtra("ServiceStatus"))) {
            mOrderNo = "";
        }

        //提交酒码
        k.b("https://m.company.example/precision/app/delivery/submitHaveCodeOutStorageNew")
                .a("orderNo", mOrderNo)
                .a("saveOrSubmit", saveOrSubmit)
                .a("destId", _destId)
                .a("inventoryType", inventoryType)
                .a("jiujuan", json)
                .a("ydId", currentErrorMsg)
                .a("remark", remark)
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a("codes", joinCodes())
                .a("transceiverType", mTransceiverType)
                .a("xljTerSalePrize", channelType)
                .a("htHbStatus", hongbaoStatus)
                .a("kaiPiaoStatus", billStatus)
                .a("qhlOutJpgMapString", JSON.toJSONString(extraParams))
                .a(this)
                .a(new ResponseCallback<CodeAndDealerInfo>(SalesOutWarehouseHaveQrCodeNewNewActivity.this, saveOrSubmit == 1 ? "正在保存数据..." : "正在提交出库...", false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<CodeAndDealerInfo, String> response) {
                        try {
                            if (response.d() && response.e() != null) {
                                // With a bill present, the reply's version becomes the new base
                                // and the bill is marked saved and clean. A submit with no result
                                // messages is marked status "2", and the row is then written under
                                // its cached id.
                                if (documentDetails != null) {
                                    if (response.e().getDealerInfo() != null && response.e().getDealerInfo().size() > 0) {
                                        dealerAdapter.setNewData(response.e().getDealerInfo());
                                    } else {
                                        dealerAdapter.setNewData(null);
                                    }
                                    // After this, the next local edit writes this version + 1 into
                                    // the bill.
                                    billVersion = response.e().getOrdersVersion();
                                    documentDetails.setBillVersion(billVersion);
                                    documentDetails.setBillStatus("1");
                                    documentDetails.setIsUpdata(false);
                                    dataChanged = false;
                                    if (saveOrSubmit == 2 && TextUtils.isEmpty(response.e().getResultInfo())) {
                                        documentDetails.setBillStatus("2");
                                    }
                                    DocumentdetailsDao documentdetailsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                                    Documentdetails details = documentdetailsDao.d().a(DocumentdetailsDao.Properties.BillCode.a(documentDetails.getBillCode())).c();
                                    if (details != null) {
                                        documentDetails.setId(details.getId());
                                    }
                                    documentdetailsDao.c(documentDetails);
                                }

                                //重新刷新数据
                                List<CodeInfo> codes = response.e().getCodesInfo();
                                // Only a reply that carries codes rebuilds the lists. They are
                                // emptied and refilled by processScannedCodes on a pool thread, so
                                // the dialogs below can appear before the lists are back.
                                if (codes != null && codes.size() > 0) {
                                    errorCodes.clear();
                                    waitCodes.clear();
                                    dealerCodes.clear();

                                    if (errorAdapter != null) {
                                        errorAdapter.notifyDataSetChanged();
                                    }
                                    if (waitAdapter != null) {
                                        waitAdapter.notifyDataSetChanged();
                                    }
                                    if (dealerCodeAdapter != null) {
                                        dealerCodeAdapter.notifyDataSetChanged();
                                    }

                                    processScannedCodes(codes);

                                    String resultInfo = response.e().getResultInfo();
                                    if (TextUtils.isEmpty(resultInfo)) {
                                        if (saveOrSubmit == 1) {
                                            DialogUtils.showCheckDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "你的单据已保存成功", "确定", true);
                                            dataChanged = true;
                                        } else {
                                            EventBus.getDefault().post(new ToDoRequest(4));
                                            showSuccessDialog(response.e().getSubmitInfo());
                                        }
                                    } else {
                                        // Result messages become dialog rows the same way the poll
                                        // builds them: each key is a message, and each array value
                                        // lists its codes.
                                        List<ResultInfo> infoList = new ArrayList<>();
                                        Map<String, Object> map = new Gson().fromJson(resultInfo, Map.class);
                                        for (Object key : map.keySet()) {
                                            ResultInfo itemInfo = new ResultInfo();
                                            itemInfo.setError(key.toString());
                                            if (map.get(key) != null && map.get(key) instanceof ArrayList) {
                                                itemInfo.setProduct((List<String>) map.get(key));
                                            }
                                            infoList.add(itemInfo);
                                        }
                                        showResultDialog(saveOrSubmit, response.f(), infoList);
                                    }
                                }

                                // An addJpg of 0 clears every picture slot and the map sent as
                                // qhlOutJpgMapString. This check runs even when no codes came
                                // back.
                                if (response.e().getAddJpg() == 0) {
                                    clearPics();
                                } else {
                                    if (mUploadPicLayout.getVisibility() == View.GONE) {
                                        mUploadPicLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A message mentioning "网络" is treated as a connection problem and
                                // answered with the cached-data notice.
                                if (response.f() != null && response.f().contains("网络")) {
                                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "无法连接服务器", "无法连接到服务器，系统已暂时为你缓存了数据，但请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                                } else {
                                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Lists result messages with their codes in a dialog. The title reports a successful save for
     * 1 and a failed submit otherwise, and a save also sets dataChanged.
     */
    private void showResultDialog(long saveOrSubmit, String msg, List<ResultInfo> info) {

        String title = "";
        if (saveOrSubmit == 1) {
            title = "保存成功";
            dataChanged = true;
        } else {
            title = "出库失败";
        }

        DialogUtils.showQuickAdapterDialog(this, title, msg, new BaseQuickAdapter<ResultInfo, BaseViewHolder>(R.layout.item_textview2_vertical, info) {


            @Override
            protected void convert(BaseViewHolder baseViewHolder, ResultInfo resultInfo) {
                bindErrorItem(baseViewHolder, resultInfo);
            }

            protected void bindErrorItem(BaseViewHolder viewHolder, ResultInfo item) {

                ((TextView) viewHolder.getView(R.id.tv)).setText((viewHolder.getLayoutPosition() + 1) + "." + item.getError());
                // Rows are numbered by layout position, starting from 1, and each nested list
                // shows the codes for that message.
                RecyclerView rv = viewHolder.getView(R.id.recyclerView);
                if (item.getProduct() != null && item.getProduct().size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    rv.setLayoutManager(new MyLinearLayoutManager(SalesOutWarehouseHaveQrCodeNewNewActivity.this));
                    // A decoration is added only the first time a row is bound.
                    if (rv.getTag(R.id.recyclerView) == null) {
                        rv.addItemDecoration(new SpaceItemDecoration(-1, 10));
                        rv.setTag(R.id.recyclerView, Boolean.TRUE);
                    }
                    rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, item.getProduct()) {

                        @Override
                        protected void convert(BaseViewHolder baseViewHolder, String s) {
                            bindProductItem(baseViewHolder, s);
                        }

                        protected void bindProductItem(BaseViewHolder viewHolder, String item) {
                            viewHolder.setText(R.id.tv_barCode, item);
                        }
                    });
                } else {
                    rv.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * 提交前查询可兑换的酒券
     */
    private void fetchJiuQuan(final long saveOrSubmit, String msg) {
        // Asks the server for jiuQuan entries for the chosen store and all codes, then shows the
        // choice dialog, or a plain confirmation when there are none. Without a receiver the store
        // id is sent as null.
        String sId = null;
        if (selectedTarget != null) {
            sId = selectedTarget.getSTOREID() + "";
        }

        // Unlike joinCodes, these codes are sent without the "s" index suffix, for example
        // "A1,B2".
        StringBuffer codes = new StringBuffer();
        for (CodeInfo item : errorCodes) {
            codes.append(item.getCode());
            codes.append(",");
        }
        for (CodeInfo item : waitCodes) {
            codes.append(item.getCode());
            codes.append(",");
        }
        for (CodeAndDealerInfo item : dealerCodes) {
            List<CodeInfo> infos = item.getCodesInfo();
            if (infos == null)
                continue;
            for (CodeInfo codeInfo : infos) {
                codes.append(codeInfo.getCode());
                codes.append(",");
            }
        }
        // Removes the trailing comma. checkAndSubmit has already refused the case where all three
        // lists are empty.
        codes.deleteCharAt(codes.length() - 1);


        k.b("https://m.company.example/precision/app/getJiujuan")
                .a("storeId", sId)
                .a("codes", codes.toString())
                .a(SalesOutWarehouseHaveQrCodeNewNewActivity.this)
                .a(new ResponseCallback<List<JiuQuanInfoBean>>(SalesOutWarehouseHaveQrCodeNewNewActivity.this, false) {
                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<List<JiuQuanInfoBean>, String> response) {
                        if (response.d()) {
                            // The title is the receiver's name, or a fixed message when there is
                            // no named receiver.
                            String storeName = selectedTarget != null && !StringUtils.isSpace(selectedTarget.getSTORENAME()) ? selectedTarget.getSTORENAME() : "经销商存在可兑换的酒劵！";
                            if (response.e() != null && response.e().size() > 0) {
                                showJiuQuanDialog(storeName, response.e(), saveOrSubmit, msg);
                            } else {
                                showBaseDlg("提示！", msg, "确定", "取消").a((a, b) -> confirmSubmit(saveOrSubmit, a, b)).b((a, b) -> closeDialog(a, b)).b().show();

                            }
                        } else {
                            if (response.f() != null && response.f().contains("网络")) {
                                DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "无法连接服务器", "无法连接到服务器，系统已暂时为你缓存了数据，但请及时在网络畅通后再试，避免数据丢失。", "确定", true);
                            } else {
                                DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                            }
                        }
                    }

                    private void closeDialog(MaterialDialog a, DialogAction b) {
                        a.dismiss();
                    }

                    private void confirmSubmit(long saveOrSubmit, MaterialDialog a, DialogAction b) {
                        submitOrder(saveOrSubmit, "");
                    }


                });
    }

    private String pendingBillCode = null;

    /**
     * The parameters are the dialog title, the entries, the save-or-submit value and the
     * confirmation message. The dialog and its adapter are built once. On each call the shared
     * list is refilled and the button listeners are set again, so they capture this call's values.
     */
    private void showJiuQuanDialog(String billId, List<JiuQuanInfoBean> jiuQuanInfoBeans, long orderId, String data) {
        jiuQuanList.clear();

        jiuQuanList.addAll(jiuQuanInfoBeans);

        // The adapter is created only together with the dialog, so later calls rely on
        // notifyDataSetChanged on the same list.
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
            // The height grows with the entry count: one entry takes 25% of the screen, two 35%,
            // three 45%, four 50%, five 60% and more 75%, with 90% of the width. On a
            // 2000-pixel-tall screen, three entries give 900 pixels.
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
        // An empty title keeps whatever the reused dialog showed before.
        if (billId != null && billId.length() > 0) {
            textView.setText(billId);
        }
        TextView mCancel = (TextView) dialog.h().findViewById(R.id.ct_save);
        mCancel.setText("确定");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

            private void onJiuQuanConfirm(long orderId, MaterialDialog dialog, DialogAction action) {
                // Ids of the selected entries are joined with commas, for example "7,9". With none
                // selected the result is "", and the submit goes ahead without entries.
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

    /**
     * Sets inventoryType from targetType for org types "40", "42" and "43" when orderState is 300:
     * "1" picks CG_PAIDAN and anything else CG_TUANGOU. For "40" only, an empty targetType also
     * gives CG_PAIDAN. Other cases leave the previous value. The org type must not be null, since
     * a switch on a null String throws NullPointerException.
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
     * Fills the success layout from the submit reply and the chosen receiver's name. The receiver
     * row is hidden when the reply has no oppositeId, and the button closes the screen through
     * onDialogConfirm.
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

    private void onDialogConfirm(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        finish();
    }

    /**
     * Joins every code, in error, waiting and group order, as the code, "s" and its index,
     * separated by commas. Error "X" at 2, waiting "Y" at 3 and grouped "Z" at 1 give
     * "Xs2,Ys3,Zs1". Groups with a null code list are skipped, and empty lists give "".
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
        if (!TextUtils.isEmpty(builder.toString()) && builder.toString().length() > 0)
            return builder.toString().substring(0, builder.toString().length() - 1);
        else return builder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(TargetBean targetBean) {
        // Applies a chosen receiver: its name, type and store id, the salesman carried in the
        // TargetBean when it names one, and the bill, which is written with the usual version
        // raise. The dealer grid is emptied when the bill had no buyer or a different one, and
        // kept for the same buyer.
        dataChanged = true;
        this.selectedTarget = targetBean;
        tvChooseTargetName.setText(targetBean.getSTORENAME());

        targetType = targetBean.getTYPE();
        storeId = targetBean.getSTOREID();

        // A blank name resets the salesman row to its placeholder with no tag, so checkAndSubmit
        // keeps the earlier salesman id.
        if (StringUtils.isSpace(targetBean.getName())) {
            tvChooseUserName.setText("选择业务人员");
            tvChooseUserName.setTag(null);
        } else {
            tvChooseUserName.setText(targetBean.getName());
            tvChooseUserName.setTag(targetBean);
        }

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
            Documentdetails result = (Documentdetails) documentdetailsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            if (result != null) {
                documentDetails.setId(result.getId());
            }
            documentdetailsDao.c(documentDetails);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectYeDai(YeDaiBean yeDaiBean) {
        // Applies a chosen salesman. The tag is what checkAndSubmit reads for ydId, and the bill
        // is written with the usual version raise.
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
        // Messages the poll left in resultInfoMap are dropped here and replaced by one notice
        // through the MaterialDialog builder. This happens on every resume while such messages are
        // pending.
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

    /**
     * Opens a loading dialog that cannot be cancelled and keeps it in confirmDialog for
     * dismissLoadingDialog. Failures are only printed.
     */
    private void showLoadingDialog() {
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
            if (confirmDialog != null && confirmDialog.isShowing())
                confirmDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String currentText = "";

    // 将查询结果与待发送码匹配，存库并按产品归入经销商列表
    private void checkCodes(final List<CodeInfo> testCodes, final List<CodeInfo> pendingCodes, final boolean shoudCheckOther){
        // Matches the server's codes against the snapshot of waiting codes on a pool thread,
        // writes them to the cache and sorts them into error codes or per-product groups. The
        // result is then applied to the lists on the UI thread. Server codes with no waiting match
        // are ignored, and testCodes is emptied afterwards. When shoudCheckOther is true, the poll
        // is scheduled again 6 seconds later.
        if (SalesOutWarehouseHaveQrCodeNewNewActivity.this.isFinishing()) {
            return;
        }

        // delWait and addGood are filled on the pool thread and applied to the screen's lists only
        // inside runOnUiThread. dealers is filled from dealerCodes on the UI thread so the UI step
        // can swap the whole list in one go.
        final List<CodeInfo> delWait = new ArrayList<>();
        final List<CodeInfo> addGood = new ArrayList<>();
        final List<CodeAndDealerInfo> dealers = new ArrayList<>();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    CodeInfoDao dao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                    ErrorCodeDao errorCodeDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                    ErrorProductDao errorProductDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();

                    Map<String, CodeAndDealerInfo> map = new HashMap<>();

                    ArrayList<ErrorCode> emptyEC = new ArrayList<>();//作为空的防窜货集合
                    ArrayList<ErrorProduct> emptyEP = new ArrayList<>();//作为空的错误关联集合
                    // Missing error lists are filled with shared empty lists, so the later checks
                    // see zero entries instead of null.
                    for (CodeInfo codeInfo : testCodes) {

                        if (codeInfo.errorCode == null) {
                            codeInfo.setErrorCode(emptyEC);
                        }
                        if (codeInfo.errorProduct == null) {
                            codeInfo.setErrorProduct(emptyEP);
                        }
                        for (CodeInfo codeInfo1 : pendingCodes) {
                            // A matched code takes its bill code, index and type from the waiting
                            // entry and starts as status 1.
                            if (codeInfo.getCode().equals(codeInfo1.getCode())) {
                                codeInfo.setBillCode(codeInfo1.getBillCode());
                                codeInfo.setCodeIndex(codeInfo1.getCodeIndex());
                                codeInfo.setCodeType(codeInfo1.getCodeType());
                                codeInfo.setCodeStatus(1);
                                List<ErrorCode> errorCode = null;
                                try {
                                    errorCode = codeInfo.getErrorCode();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // With error codes present, a missing product code or a first
                                // error whose tubiaokey contains "异" makes the code an error code
                                // with status 2. Without error codes, only a missing product code
                                // does.
                                if (errorCode != null && !errorCode.isEmpty()) {
                                    //有防窜货
                                    ErrorCode ecode = codeInfo.getErrorCode().get(0);
                                    //或者有窜货
                                    if (TextUtils.isEmpty(codeInfo.getProductCode()) || (ecode.getTubiaokey() != null && ecode.getTubiaokey().contains("异"))) {
                                        //属于异常码
                                        codeInfo.setCodeStatus(2);
                                        //判重
                                        CodeInfo exsit = dao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode())
                                                , CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                                        if (exsit != null) {
                                            codeInfo.setId(exsit.getId());
                                        }
                                        dao.c(codeInfo);
                                        // addGood collects the error codes found here. They go
                                        // into errorCodes on the UI thread, and the matching
                                        // waiting entries are removed there.
                                        addGood.add(codeInfo);
                                        delWait.add(codeInfo1);
                                        break;
                                    }
                                } else {
                                    //没有防窜货，如果没有错误码
                                    if (TextUtils.isEmpty(codeInfo.getProductCode())) {
                                        //属于异常码
                                        codeInfo.setCodeStatus(2);
                                        //判重
                                        CodeInfo exsit = dao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode())
                                                , CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                                        if (exsit != null) {
                                            codeInfo.setId(exsit.getId());
                                        }
                                        dao.c(codeInfo);
                                        addGood.add(codeInfo);
                                        delWait.add(codeInfo1);
                                        break;
                                    }
                                }
                                //如果正码重扫，有删除错码关联
                                CodeInfo exsit = dao.d().a(CodeInfoDao.Properties.BillCode.a(documentDetails.getBillCode())
                                        , CodeInfoDao.Properties.Code.a(codeInfo.getCode())).c();
                                // Accepted codes reuse the cached row's id. The old row's error
                                // codes and error products are deleted, and the new ones are
                                // written tied to this code through codeInfoId.
                                if (exsit != null) {
                                    codeInfo.setId(exsit.getId());
                                }
                                dao.c(codeInfo);
                                if (exsit != null && exsit.getErrorCode() != null && exsit.getErrorCode().size() > 0) {
                                    errorCodeDao.a(exsit.getErrorCode());
                                }
                                if (errorCode != null && !errorCode.isEmpty()) {
                                    for (ErrorCode e : errorCode) {
                                        e.setCodeInfoId(codeInfo.getId());
                                        errorCodeDao.c(e);
                                    }
                                }
                                if (exsit != null && exsit.getErrorProduct() != null && exsit.getErrorProduct().size() > 0) {
                                    errorProductDao.a(exsit.getErrorProduct());
                                }
                                List<ErrorProduct> ePs = null;
                                try {
                                    ePs = codeInfo.getErrorProduct();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (ePs != null && !ePs.isEmpty()) {
                                    for (ErrorProduct e : ePs) {
                                        e.setCodeInfoId(codeInfo.getId());
                                        errorProductDao.c(e);
                                    }
                                }
                                // 按产品编码放入集合
                                if (map.get(codeInfo.getProductCode()) == null) {
                                    // A new group is made per product code. A barOrBoxType of "0"
                                    // counts as a box and anything else as a bottle, and error
                                    // products are keyed by tubiaokey so repeats collapse into one
                                    // entry.
                                    CodeAndDealerInfo dealerCodeInfo1 = new CodeAndDealerInfo();
                                    if ("0".equals(codeInfo.getBarOrBoxType())) {
                                        dealerCodeInfo1.setBoxCount(dealerCodeInfo1.getBoxCount() + 1);
                                    } else {
                                        dealerCodeInfo1.setBarCount(dealerCodeInfo1.getBarCount() + 1);
                                    }
                                    dealerCodeInfo1.setBoxNum(codeInfo.getBoxNum());
                                    List<CodeInfo> codeInfosList = new ArrayList<>();
                                    codeInfosList.add(codeInfo);
                                    dealerCodeInfo1.setCodesInfo(codeInfosList);
                                    Map<String, ErrorProduct> epMap = new HashMap<>();
                                    if (ePs != null && !ePs.isEmpty()) {
                                        for (ErrorProduct e : ePs) {
                                            epMap.put(e.getTubiaokey(), e);
                                        }
                                    }
                                    dealerCodeInfo1.setEpMap(epMap);
                                    dealerCodeInfo1.setSybCode(codeInfo.getSybCode());
                                    dealerCodeInfo1.setProductCode(codeInfo.getProductCode());
                                    dealerCodeInfo1.setProductName(codeInfo.getProductName());
                                    map.put(codeInfo.getProductCode(), dealerCodeInfo1);
                                } else {
                                    // An existing group gets the code appended and one more box or
                                    // bottle.
                                    map.get(codeInfo.getProductCode()).getCodesInfo().add(codeInfo);
                                    if ("0".equals(codeInfo.getBarOrBoxType())) {
                                        map.get(codeInfo.getProductCode()).setBoxCount(map.get(codeInfo.getProductCode()).getBoxCount() + 1);
                                    } else {
                                        map.get(codeInfo.getProductCode()).setBarCount(map.get(codeInfo.getProductCode()).getBarCount() + 1);
                                    }
                                    if (ePs != null && !ePs.isEmpty()) {
                                        for (ErrorProduct e : ePs) {
                                            map.get(codeInfo.getProductCode()).getEpMap().put(e.getTubiaokey(), e);
                                        }
                                    }
                                }
                                // Either way the waiting entry is marked for removal, and the
                                // search for this server code ends.
                                delWait.add(codeInfo1);
                                break;
                            }
                        }
                    }

                    if (SalesOutWarehouseHaveQrCodeNewNewActivity.this.isFinishing()) {
                        //判断页面是否存活
                        return;
                    }

                    testCodes.clear();//清空
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // dealers starts as a copy of the current groups. A new group for
                                // a product already shown is merged into that existing group
                                // object, so its counts and codes add up: 2 boxes plus 1 box and 1
                                // bottle give 3 boxes and 1 bottle. New products are appended.
                                dealers.addAll(dealerCodes);
                                String sybCode = null;
                                for (String key : map.keySet()){
                                    CodeAndDealerInfo dealerInfo = map.get(key);
                                    boolean have = false;
                                    //找经销商
                                    if (TextUtils.isEmpty(sybCode)){
                                        sybCode  = dealerInfo.getSybCode();
                                    }else {
                                        if (!sybCode.equals(dealerInfo.getSybCode())){
                                            // 换了新的经销商
                                        }
                                    }

                                    for (CodeAndDealerInfo codeInfo: dealerCodes){

                                        if (!TextUtils.isEmpty(sybCode)){
                                            sybCode.equals(codeInfo.getSybCode());
                                        }

                                        if (!UserInfoStore.hasDsPermission()){
                                            UserInfoStore.hasZyBakPermission();
                                        }

                                        if (!TextUtils.isEmpty(codeInfo.getProductCode()) && codeInfo.getProductCode().equals(key)){
                                            //有相同的产品
                                            Map<String, ErrorProduct> newMap = codeInfo.getEpMap();
                                            if (newMap != null){
                                                newMap.putAll(dealerInfo.getEpMap());
                                            }else {
                                                codeInfo.setEpMap(dealerInfo.getEpMap());
                                            }
                                            codeInfo.setBarCount(codeInfo.getBarCount() + dealerInfo.getBarCount());
                                            codeInfo.setBoxCount(codeInfo.getBoxCount() + dealerInfo.getBoxCount());
                                            List<CodeInfo> codeInfos = codeInfo.getCodesInfo();
                                            if (codeInfos != null){
                                                codeInfos.addAll(dealerInfo.getCodesInfo());
                                            }
                                            have = true;
                                            break;
                                        }
                                    }

                                    if (!have){
                                        dealers.add(dealerInfo);
                                    }
                                }

                                // The lists change only here, on the UI thread. The group list is
                                // replaced only when there is at least one group.
                                waitCodes.removeAll(delWait);
                                if (addGood != null && addGood.size() > 0) {
                                    errorCodes.addAll(addGood);
                                }
                                if (dealers != null && dealers.size() > 0) {
                                    dealerCodes.clear();
                                    dealerCodes.addAll(dealers);
                                }
                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null){
                                    dealerCodeAdapter.notifyDataSetChanged();
                                }
                                // The poll continues only after a reply without serious problems.
                                if (shoudCheckOther) {
                                    handler.postDelayed(checkCodesTask, 6000);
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

                                if (dealerCodes.size() == 0){
                                    rlSend.setVisibility(View.GONE);
                                } else {
                                    rlSend.setVisibility(View.VISIBLE);
                                }

                                showNoScannerDialog();

                                // Past 60 rows the error and waiting lists get a fixed height. The
                                // waiting list goes back to wrap content when it shrinks.
                                if (errorCodes.size() > 60) {
                                    ((LinearLayout.LayoutParams) rv_scan_error.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                }
                                if (waitCodes.size() > 60) {
                                    ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                } else {
                                    ((LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    rv_scan_wait.invalidate();
                                }
                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null){
                                    dealerCodeAdapter.notifyDataSetChanged();
                                }

                                updateCodeCount(true);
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
        // 交给线程池管理
        ThreadPoolManager.getInstance().execute(r);
    }

    private String billCode = null;

    String pendingJiuQuan = "";

    /**
     * Sorts codes that arrive with a server copy of the bill into error codes and per-product
     * groups on a pool thread. It then appends them to the lists on the UI thread and caches the
     * grouped codes on a Timer thread. Every code is tied to the current bill and takes its server
     * sort value as its scan index. New groups are appended, not merged into groups already in
     * dealerCodes, and submitOrder empties the lists before calling.
     */
    private void processScannedCodes(List<CodeInfo> scannedCodes) {
        // Does nothing once the screen is closing. No loading dialog is shown and the batch is left
        // as it is.
        if (SalesOutWarehouseHaveQrCodeNewNewActivity.this.isFinishing()) {
            return;
        }
        // 开启子线程处理扫描的数据信息

        final List<CodeInfo> errorInfos = new ArrayList<>();
        final List<CodeAndDealerInfo> dealerInfos = new ArrayList<>();

        // The loading dialog is closed by the UI step.
        showLoadingDialog(); //开启扫描中提示框

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    CodeInfoDao ciDao = DaoManager.getInstance().getDaoSession().getCodeInfoDao();
                    ErrorCodeDao ecDao = DaoManager.getInstance().getDaoSession().getErrorCodeDao();
                    ErrorProductDao epDao = DaoManager.getInstance().getDaoSession().getErrorProductDao();

                    // 1.新建一个Map容器存放数据，调用CodeAndDealerInfo这个bean类
                    Map<String, CodeAndDealerInfo> dealerCode = new HashMap<>();
                    // 2.扫描结果处理
                    List<ErrorCode> emptyErrorCodes = new ArrayList<>();
                    List<ErrorProduct> emptyErrorProducts = new ArrayList<>();
                    // 记录有效码的 sybCode 是否一致
                    boolean flag = true;
                    String oldCode = null;
                    for (CodeInfo scanCode : scannedCodes) {
                        if (scanCode.errorCode == null) {
                            scanCode.setErrorCode(emptyErrorCodes);
                        }
                        if (scanCode.errorProduct == null) {
                            scanCode.setErrorProduct(emptyErrorProducts);
                        }
                        scanCode.setBillCode(documentDetails.getBillCode());
                        // The server's sort value becomes the scan index, so joinCodes and
                        // updateCodeCount see the server's order.
                        scanCode.setCodeIndex(scanCode.getSort()); //setCodeIndex = sort

                        // A short code becomes "瓶码" and a 27-digit code "箱码". A code passing
                        // neither test keeps the type it arrived with.
                        if (CodeValidator.isValidShortCode(scanCode.getCode())) {
                            scanCode.setCodeType("瓶码");
                        } else if (CodeValidator.isValid27DigitCode(scanCode.getCode())) {
                            scanCode.setCodeType("箱码");
                        }

                        scanCode.setCodeStatus(1);
                        // 3.判断二维码是否是有效二维码
                        if (TextUtils.isEmpty(scanCode.getProductCode())) {
                            //如果产品编码判断不为空，则说明二维码是有效的，则把有效的二维码存储到箱码的集合中，否则保存到错误二维码集合中去
                            // 如果是无效二维码数据，则每次进来都需要判断一下二维码是否已经存在
                            scanCode.setCodeStatus(2);

                            // Codes without a product code are cached right away as status 2,
                            // reusing the id of a row with the same bill code and code.
                            CodeInfo dbCode = (CodeInfo) ciDao.d()
                                    .a(CodeInfoDao.Properties.billCode.a((Object) SalesOutWarehouseHaveQrCodeNewNewActivity.this.documentDetails.getBillCode()),
                                            CodeInfoDao.Properties.code.a((Object) scanCode.getCode())).c();
                            if (dbCode != null) {
                                scanCode.setId(dbCode.getId());
                            }
                            ciDao.c(scanCode);
                            errorInfos.add(scanCode);
                            continue;
                        }
                        if (flag) {
                            if (TextUtils.isEmpty(oldCode)) {
                                oldCode = scanCode.getSybCode();
                            } else {
                                if (!oldCode.equals(scanCode.getSybCode())) {
                                    flag = false;
                                }
                            }
                        }
                        List<ErrorProduct> eps = null;
                        try {
                            eps = scanCode.getErrorProduct();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Codes are grouped per product code as in checkCodes, with a barOrBoxType
                        // of "0" counted as a box.
                        CodeAndDealerInfo item = dealerCode.get(scanCode.getProductCode());

                        // 存放条码或箱码
                        if (item != null) {
                            item.getCodesInfo().add(scanCode);
                            if ("0".equals(scanCode.getBarOrBoxType())) { // 箱码
                                int boxCount = item.getBoxCount();
                                item.setBoxCount(boxCount + 1);
                            } else { // 条码
                                int barCount = item.getBarCount();
                                item.setBarCount(barCount + 1);
                            }

                            if (eps != null && !eps.isEmpty()) {
                                for (ErrorProduct errorProduct : eps) {
                                    item.getEpMap().put(errorProduct.getTubiaokey(), errorProduct);
                                }
                            }
                        } else {
                            CodeAndDealerInfo cadinfo = new CodeAndDealerInfo();
                            if ("0".equals(scanCode.getBarOrBoxType())) { // 箱码
                                int boxCount = cadinfo.getBoxCount();
                                cadinfo.setBoxCount(boxCount + 1);
                            } else {
                                int barCount = cadinfo.getBarCount();
                                cadinfo.setBarCount(barCount + 1);
                            }
                            cadinfo.setBoxNum(scanCode.getBoxNum());
                            List<CodeInfo> items = new ArrayList<>();
                            items.add(scanCode);
                            cadinfo.setCodesInfo(items);
                            Map<String, ErrorProduct> map = new HashMap<>();
                            if (eps != null && !eps.isEmpty()) {
                                for (ErrorProduct errorProduct : eps) {
                                    map.put(errorProduct.getTubiaokey(), errorProduct);
                                }
                            }
                            cadinfo.setEpMap(map);

                            cadinfo.setSybCode(scanCode.getSybCode());
                            cadinfo.setProductCode(scanCode.getProductCode());
                            cadinfo.setProductName(scanCode.getProductName());
                            dealerCode.put(scanCode.getProductCode(), cadinfo);
                        }

                    }
                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }
                    for (String code : dealerCode.keySet()) {
                        CodeAndDealerInfo item = dealerCode.get(code);
                        dealerInfos.add(item);
                    }

                    // scannedCodes is emptied here, so a caller's list cannot be reused after this
                    // call.
                    scannedCodes.clear();

                    /**
                     * 如果退出了扫描界面则不继续执行
                     */
                    if (isFinishing()) return;


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dismissLoadingDialog(); //关闭扫描中提示框

                                if (errorInfos != null && errorInfos.size() > 0) {
                                    errorCodes.addAll(errorInfos);
                                }
                                if (dealerInfos != null && dealerInfos.size() > 0) {
                                    dealerCodes.addAll(dealerInfos);
                                }
                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null) {
                                    dealerCodeAdapter.notifyDataSetChanged();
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
                                if (dealerCodes.size() == 0) {
                                    rlSend.setVisibility(View.GONE);
                                } else {
                                    rlSend.setVisibility(View.VISIBLE);
                                }

                                showNoScannerDialog();


                                if (errorCodes.size() > 60) {
                                    LinearLayout.LayoutParams codescannedScrollParams = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                    codescannedScrollParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                }
                                if (waitCodes.size() > 60) {
                                    LinearLayout.LayoutParams codescannedScrollParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    codescannedScrollParams.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                                } else {
                                    LinearLayout.LayoutParams codescannedScrollParams = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                    codescannedScrollParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    rv_scan_wait.invalidate();
                                }

                                if (errorAdapter != null) {
                                    errorAdapter.notifyDataSetChanged();
                                }
                                if (waitAdapter != null) {
                                    waitAdapter.notifyDataSetChanged();
                                }
                                if (dealerCodeAdapter != null) {
                                    dealerCodeAdapter.notifyDataSetChanged();
                                }

                                updateCodeCount(true);

                                // Copies of each group's code list are taken on the UI thread, so
                                // the Timer thread does not read lists the screen may still
                                // change.
                                final List<List<CodeInfo>> savedCodes = new ArrayList<>();
                                for (CodeAndDealerInfo info : dealerCodes) {
                                    if (info.getCodesInfo() != null) {
                                        savedCodes.add(new ArrayList<>(info.getCodesInfo()));
                                    }
                                }
                                // 稍后在后台把有效码及其错误信息写入数据库
                                java.util.Timer timer = new java.util.Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        try {
                                            // Walks a copy of every entry in dealerCodes taken on
                                            // the UI thread, including those from earlier batches,
                                            // so codes scanned before are looked up and written
                                            // again on each batch.
                                            for (List<CodeInfo> scs : savedCodes) {
                                                if (scs != null) {
                                                    for (CodeInfo sc : scs) {
                                                        // Each code reuses its cached row's id. The old
                                                        // row's error rows are deleted, and the new ones are
                                                        // written with the code's id.
                                                        CodeInfo dbCode = (CodeInfo) ciDao.d()
                                                                .a(CodeInfoDao.Properties.billCode.a((Object) SalesOutWarehouseHaveQrCodeNewNewActivity.this.documentDetails.getBillCode()),
                                                                        CodeInfoDao.Properties.code.a((Object) sc.getCode())).c();
                                                        if (dbCode != null) {
                                                            sc.setId(dbCode.getId());

                                                            try {
                                                                ecDao.a(dbCode.getErrorCode());
                                                                epDao.a(dbCode.getErrorProduct());
                                                            } catch (Throwable throwable) {
                                                                throwable.printStackTrace();
                                                            }
                                                        }
                                                        ciDao.c(sc);

                                                        List<ErrorCode> errorCodes = null;
                                                        List<ErrorProduct> errorProducts = null;
                                                        try {
                                                            errorCodes = sc.getErrorCode();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            errorProducts = sc.getErrorProduct();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (errorCodes != null && !errorCodes.isEmpty()) {
                                                            for (ErrorCode ec : errorCodes) {
                                                                ec.setCodeInfoId(sc.getId());
                                                                ecDao.c(ec);
                                                            }
                                                        }
                                                        if (errorProducts != null && !errorProducts.isEmpty()) {
                                                            for (ErrorProduct ep : errorProducts) {
                                                                ep.setCodeInfoId(sc.getId());
                                                                epDao.c(ep);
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
        ThreadPoolManager.getInstance().execute(runnable); //线程池处理
    }


    /**
     * Rebuilds the screen from the cached bill. Codes with status 0 go back to waiting, status 1
     * into per-product groups, and any other status into errors. The bill's options, receiver,
     * salesman, remark and pictures are restored on the UI thread. It queries the database on the
     * calling thread, which is a Timer thread for both callers. The last step closes the loading
     * dialog and starts the poll when codes are waiting, even if no cached bill was found.
     */
    private void loadDocumentData(final String billCode) {

        try {
            final List<CodeInfo> waitList = new ArrayList<>();
            final List<CodeInfo> errList = new ArrayList<>();
            final List<CodeAndDealerInfo> sendList = new ArrayList<>();


            Documentdetails details = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao().queryBuilder().where(DocumentdetailsDao.Properties.billCode.eq(billCode)).unique();
            if (null != details) {
                documentDetails = details;

                List<CodeInfo> list = DaoManager.getInstance().getDaoSession().getCodeInfoDao().queryBuilder().where(CodeInfoDao.Properties.billCode.eq(billCode)).list();
                if (null != list && !list.isEmpty()) {
                    boolean allDsStatus = true;
                    String allDsValue = "";

                    Map<String, CodeAndDealerInfo> map = new HashMap<>();
                    for (CodeInfo info : list) {
                        // A status of 0 means the poll has not answered this code yet.
                        if (info.getCodeStatus() == 0) {
                            waitList.add(info);
                        } else if (1 == info.getCodeStatus()) {
                            if (allDsStatus) {
                                if (TextUtils.isEmpty(allDsValue)) {
                                    allDsValue = info.getSybCode();
                                } else if (!allDsValue.equals(info.getSybCode())) {
                                    allDsStatus = false;
                                }
                            }

                            List<ErrorProduct> errorProductList = null;
                            try {
                                errorProductList = info.getErrorProduct();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            CodeAndDealerInfo dealerInfo = map.get(info.getProductCode());
                            if (null != dealerInfo) {
                                dealerInfo.getCodesInfo().add(info);
                                // Box and bottle counts follow the same barOrBoxType rule as
                                // checkCodes.
                                if ("0".equals(info.getBarOrBoxType())) {
                                    dealerInfo.setBoxCount(dealerInfo.getBoxCount() + 1);
                                } else {
                                    dealerInfo.setBarCount(dealerInfo.getBarCount() + 1);
                                }
                                if (null != errorProductList && !errorProductList.isEmpty()) {
                                    for (ErrorProduct ep : errorProductList) {
                                        dealerInfo.getEpMap().put(ep.getTubiaokey(), ep);
                                    }
                                }
                            } else {
                                dealerInfo = new CodeAndDealerInfo();
                                if ("0".equals(info.getBarOrBoxType())) {
                                    dealerInfo.setBoxCount(dealerInfo.getBoxCount() + 1);
                                } else {
                                    dealerInfo.setBarCount(dealerInfo.getBarCount() + 1);
                                }
                                dealerInfo.setBoxNum(info.getBoxNum());
                                List<CodeInfo> cs = new ArrayList<>();
                                cs.add(info);
                                dealerInfo.setCodesInfo(cs);

                                Map<String, ErrorProduct> tubiaoMap = new HashMap<>();
                                if (null != errorProductList && !errorProductList.isEmpty()) {
                                    for (ErrorProduct ep : errorProductList) {
                                        tubiaoMap.put(ep.getTubiaokey(), ep);
                                    }
                                }
                                dealerInfo.setEpMap(tubiaoMap);
                                dealerInfo.setSybCode(info.getSybCode());
                                dealerInfo.setProductCode(info.getProductCode());
                                dealerInfo.setProductName(info.getProductName());

                                map.put(info.getProductCode(), dealerInfo);
                            }

                        } else {
                            errList.add(info);
                        }
                    }


                    //通过之前的状态判断一下，All是否确定
                    if (!UserInfoStore.hasDsPermission()) {
                        UserInfoStore.hasZyBakPermission();
                    }


                    Set<String> productCodeSet = map.keySet();
                    for (String key : productCodeSet) {
                        sendList.add(map.get(key));
                    }
                }


                if (isFinishing()) {
                    return;
                }
                // Posting from this background thread queues the runnable, and the one queued at
                // the end runs after it. That way waitCodes is already filled when the poll check
                // runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            channelType = documentDetails.getXljTerSalePrize();
                            if (!TextUtils.isEmpty(channelType)) {
                                mIsJoinEventsLayout.setVisibility(View.VISIBLE);

                                if ("1".equals(channelType)) {
                                    mIsJoinCateringEventsCb.setChecked(true);
                                } else if ("0".equals(channelType)) {
                                    mIsJoinLogisticsEventsCb.setChecked(true);
                                } else if ("-1".equals(channelType)) {
                                    mDoNotJoinEventsCb.setChecked(true);
                                } else if ("2".equals(channelType)) { //测试活动
                                    mIsJoinTesteEventsCb.setChecked(true);
                                }
                            } else {
                                mIsJoinEventsLayout.setVisibility(View.GONE);
                            }

                            hongbaoStatus = documentDetails.getHtHbStatus();
                            if (!TextUtils.isEmpty(hongbaoStatus)) {
                                mHongbaoEventsLayout.setVisibility(View.VISIBLE);
                                if ("1".equals(hongbaoStatus)) {
                                    mJoinYesHongbaoCb.setChecked(true);
                                    mJoinNoHongbaoCb.setChecked(false);
                                } else {
                                    mJoinNoHongbaoCb.setChecked(true);
                                    mJoinYesHongbaoCb.setChecked(false);
                                }
                            } else {
                                mHongbaoEventsLayout.setVisibility(View.GONE);
                            }

                            billStatus = documentDetails.getKaiPiaoStatus();
                            if (!ObjectUtils.isEmpty(billStatus)) {
                                makeBillLayout.setVisibility(View.VISIBLE);
                                if ("1".equals(billStatus)) {
                                    makeBillCb.setChecked(true);
                                } else if ("0".equals(billStatus)) {
                                    doNotMakeBillCb.setChecked(true);
                                }
                            } else {
                                makeBillLayout.setVisibility(View.GONE);
                                billStatus = null;
                            }


                            // The receiver is rebuilt only when its row is visible and the bill
                            // stores both a name and an id.
                            if (null != cbChooseTarget && cbChooseTarget.getVisibility() == View.VISIBLE) {
                                selectedTarget = new TargetBean();

                                if (!TextUtils.isEmpty(documentDetails.getBuyerOrgName()) && !TextUtils.isEmpty(documentDetails.getBuyerOrgId())) {

                                    selectedTarget.setSTOREID(Integer.parseInt(documentDetails.getBuyerOrgId()));
                                    selectedTarget.setSTORENAME(TextUtils.isEmpty(documentDetails.getBuyerOrgName()) ? "" : documentDetails.getBuyerOrgName());

                                    if (!TextUtils.isEmpty(documentDetails.getBuyerOrgType())) {
                                        selectedTarget.setTYPE(documentDetails.getBuyerOrgType());
                                    } else {
                                        // Without a stored type, the prefix check runs on the
                                        // stored name, which fillOrderInfo builds as the buyer
                                        // code plus the org name. For example, "TER001" followed
                                        // by a name gives "1".
                                        if (documentDetails.getBuyerOrgName().startsWith("TER")) {
                                            selectedTarget.setTYPE("1");
                                        } else {
                                            selectedTarget.setTYPE("2");
                                        }
                                    }

                                    tvChooseTargetName.setText(selectedTarget.getSTORENAME());

                                    targetType = selectedTarget.getTYPE();
                                    storeId = selectedTarget.getSTOREID();
                                }
                            }

                            if (!TextUtils.isEmpty(documentDetails.getYdName())) {
                                YeDaiBean ydBean = new YeDaiBean();
                                ydBean.setName(documentDetails.getYdName());
                                ydBean.setUserId(documentDetails.getYdId());
                                tvChooseUserName.setText(ydBean.getName());
                                tvChooseUserName.setTag(ydBean);
                            }

                            try {
                                if (!TextUtils.isEmpty(documentDetails.getRemark())) {
                                    // The watcher is detached while the stored remark is set, so
                                    // loading does not mark the bill changed.
                                    if (null != remarkWatcher) {
                                        etRemark.removeTextChangedListener(remarkWatcher);
                                    }
                                    etRemark.setText(documentDetails.getRemark());
                                    etRemark.setSelection(etRemark.getText().length());

                                    if (null != remarkWatcher) {
                                        etRemark.addTextChangedListener(remarkWatcher);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The three lists are replaced as a whole with what the cache held.
                            errorCodes.clear();
                            waitCodes.clear();
                            dealerCodes.clear();
                            if (null != waitList && waitList.size() > 0) {
                                waitCodes.addAll(waitList);
                            }
                            if (null != errList && errList.size() > 0) {
                                errorCodes.addAll(errList);
                            }
                            if (null != sendList && sendList.size() > 0) {
                                dealerCodes.clear();
                                dealerCodes.addAll(sendList);
                            }

                            if (null != errorAdapter) {
                                errorAdapter.notifyDataSetChanged();
                            }
                            if (null != waitAdapter) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (null != dealerCodeAdapter) {
                                dealerCodeAdapter.notifyDataSetChanged();
                            }

                            if (errorCodes.size() > 60) {
                                LinearLayout.LayoutParams ep = (LinearLayout.LayoutParams) rv_scan_error.getLayoutParams();
                                ep.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }
                            if (waitCodes.size() > 60) {
                                LinearLayout.LayoutParams ep = (LinearLayout.LayoutParams) rv_scan_wait.getLayoutParams();
                                ep.height = getResources().getDimensionPixelSize(R.dimen.dp500);
                            }

                            if (null != errorAdapter) {
                                errorAdapter.notifyDataSetChanged();
                            }
                            if (null != waitAdapter) {
                                waitAdapter.notifyDataSetChanged();
                            }
                            if (null != dealerCodeAdapter) {
                                dealerCodeAdapter.notifyDataSetChanged();
                            }

                            updateCodeCount(true);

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
                            if (dealerCodes.size() == 0) {
                                rlSend.setVisibility(View.GONE);
                            } else {
                                rlSend.setVisibility(View.VISIBLE);
                            }

                            showNoScannerDialog();


                            // The transceiver types are reloaded with the bill's stored code, so
                            // that type is selected again.
                            if (orderState == 300) {
                                loadOrderInitData(documentDetails.getTransceiverType());
                            } else {
                                loadTransceiverTypes(documentDetails.getTransceiverType());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Pictures are restored even if the steps above threw, since this call
                        // sits outside the try.
                        refreshPicViews();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This step runs whether or not a cached bill was found, so the loading dialog always
        // closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                if (null != waitCodes && waitCodes.size() > 0) {
                    handler.postDelayed(checkCodesTask, 6000);
                    autoRefreshStarted = true;
                }
            }
        });
    }

    /**
     * Loads the transceiver types into the shared list used by the popup and selects one: the
     * entry whose data code equals transceiverCode, or the first entry when the code is empty. A
     * code with no match leaves the previous choice. The choice is copied into the bill but not
     * written to the cache here.
     */
    private void loadTransceiverTypes(String transceiverCode) {
        k.b("https://m.shop.example/precision/app/getTransceiverType").a(this).a(new ResponseCallback<List<TransceiverTypeBean>>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<TransceiverTypeBean>, String> response) {
                if (response.d()) {
                    transceiverTypes.clear();
                    transceiverTypes.addAll(response.e());
                    if (transceiverTypes != null && transceiverTypes.size() > 0) {
                        if (!TextUtils.isEmpty(transceiverCode)) {
                            for (TransceiverTypeBean transceiverTypeBean : transceiverTypes)
                                if (transceiverCode.equals(transceiverTypeBean.getDataCode())) {
                                    scanInputText = transceiverTypeBean.getDataCode();
                                    pendingJiuQuan = transceiverTypeBean.getDataName();
                                    if (tv_choose_jiu_name != null) {
                                        tv_choose_jiu_name.setText(transceiverTypeBean.getDataName());
                                    }
                                    break;
                                }
                        } else {
                            scanInputText = response.e().get(0).getDataCode();
                            pendingJiuQuan = response.e().get(0).getDataName();
                            if (tv_choose_jiu_name != null) {
                                tv_choose_jiu_name.setText(response.e().get(0).getDataName());
                            }
                        }
                        if (documentDetails != null) {
                            documentDetails.setTransceiverType(scanInputText);
                            documentDetails.setTransceiverName(pendingJiuQuan);
                        }
                    }
                } else {
                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                }
            }
        });
    }

    /**
     * Loads the settings used when orderState is 300: linkType, the hongbao flag, the make-bill
     * flag and the transceiver types. A section that ends up hidden has its value set to null.
     */
    private void loadOrderInitData(String transceiverCode) {
        k.b("https://m.shop.example/precision/app/getOrderInitData").a(this).a(new ResponseCallback<SellOutWarehouseEventsBean>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<SellOutWarehouseEventsBean, String> response) {
                if (response.d()) {
                    linkType = response.e().getLinkType();
                    // Only linkType 1 shows the events section; any other value hides it and drops
                    // channelType.
                    if (linkType == 1) {
                        mIsJoinEventsLayout.setVisibility(View.VISIBLE);
                    } else {
                        channelType = null;
                        mIsJoinEventsLayout.setVisibility(View.GONE);
                    }

                    // A promotionType of 1 makes a hongbao choice required in checkAndSubmit.
                    promotionType = response.e().getShowHongBao();

                    // When the make-bill row is shown and nothing was chosen yet, "1" is chosen,
                    // so a new bill defaults to making one.
                    if (response.e().getShowKaiPiao() == 1) {
                        makeBillLayout.setVisibility(View.VISIBLE);
                        if ("1".equals(billStatus)) {
                            makeBillCb.setChecked(true);
                        } else if ("0".equals(billStatus)) {
                            doNotMakeBillCb.setChecked(true);
                        } else {
                            makeBillCb.setChecked(true);
                            billStatus = "1";
                        }
                    } else {
                        makeBillLayout.setVisibility(View.GONE);
                        billStatus = null;
                    }

                    if (promotionType == 1) {
                        if ("1".equals(hongbaoStatus)) {
                            mJoinYesHongbaoCb.setChecked(true);
                            mJoinNoHongbaoCb.setChecked(false);
                        } else if ("0".equals(hongbaoStatus)) {
                            mJoinNoHongbaoCb.setChecked(true);
                            mJoinYesHongbaoCb.setChecked(false);
                        }
                        mHongbaoEventsLayout.setVisibility(View.VISIBLE);
                    } else {
                        hongbaoStatus = null;
                        mHongbaoEventsLayout.setVisibility(View.GONE);
                    }

                    // The transceiver selection works as in loadTransceiverTypes.
                    transceiverTypes.clear();
                    transceiverTypes.addAll(response.e().getDataDictionaries());
                    if (transceiverTypes != null && transceiverTypes.size() > 0) {
                        if (!TextUtils.isEmpty(transceiverCode)) {
                            for (TransceiverTypeBean transceiverTypeBean : transceiverTypes) {
                                if (transceiverCode.equals(transceiverTypeBean.getDataCode())) {
                                    scanInputText = transceiverTypeBean.getDataCode();
                                    pendingJiuQuan = transceiverTypeBean.getDataName();
                                    if (tv_choose_jiu_name != null) {
                                        tv_choose_jiu_name.setText(transceiverTypeBean.getDataName());
                                    }
                                    break;
                                }
                            }
                        } else {
                            scanInputText = response.e().getDataDictionaries().get(0).getDataCode();
                            pendingJiuQuan = response.e().getDataDictionaries().get(0).getDataName();
                            if (tv_choose_jiu_name != null) {
                                tv_choose_jiu_name.setText(response.e().getDataDictionaries().get(0).getDataName());
                            }
                        }
                        if (documentDetails != null) {
                            documentDetails.setTransceiverType(scanInputText);
                            documentDetails.setTransceiverName(pendingJiuQuan);
                        }
                    }
                } else {
                    DialogUtils.showOptionDialog(SalesOutWarehouseHaveQrCodeNewNewActivity.this, "提示", response.f(), "确定", true);
                }
            }
        });
    }

    /**
     * Shows the transceiver type list under the anchor, building the popup once with the anchor's
     * width. The adapter reads transceiverTypes directly, so notifying it is enough to show a
     * reloaded list. A popup already on screen is not shown again.
     */
    private void showTransceiverTypePopup(View anchor) {
        if (scanHelper == null) {
            int width = anchor.getWidth();
            scanHelper = new BasePopupWindow(this, R.layout.popu_status_select, width, -2) {
                @Override
                protected void initViews() {
                    RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(SalesOutWarehouseHaveQrCodeNewNewActivity.this));
                    transceiverAdapter = new BaseQuickAdapter<TransceiverTypeBean, BaseViewHolder>(R.layout.item_textview_line, transceiverTypes) {

                        @Override
                        protected void convert(BaseViewHolder baseViewHolder, TransceiverTypeBean transceiverTypeBean) {
                            bindTransceiverType(baseViewHolder, transceiverTypeBean);
                        }

                        protected void bindTransceiverType(BaseViewHolder baseViewHolder, TransceiverTypeBean transceiverTypeBean) {
                            baseViewHolder.setText(R.id.tv, transceiverTypeBean.getDataName());
                        }
                    };
                    recyclerView.setAdapter(transceiverAdapter);
                }

                @Override
                protected void configureWindow() {
                    super.configureWindow();
                    PopupWindow popupWindow = getPopupWindow();
                    // A background drawable together with outside touch lets a tap outside the
                    // list close the popup.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                }

                @Override
                protected void initData() {

                }
            };
        }
        if (transceiverAdapter != null) {
            transceiverAdapter.notifyDataSetChanged();
            transceiverAdapter.setOnItemClickListener(this::onTransceiverTypeClicked);
        }
        if (popupAnimation == null) {
            popupAnimation = new BasePopupWindow.PopupGravity(384);
        }
        if (!scanHelper.getPopupWindow().isShowing()) {
            scanHelper.showAt(anchor, popupAnimation, 0, 0);
        }
    }

    /**
     * Applies the chosen type, closes the popup and writes the bill with the usual version raise.
     */
    private void onTransceiverTypeClicked(BaseQuickAdapter adapter, View view, int position) {
        TransceiverTypeBean transceiverTypeBean = transceiverAdapter.getItem(position);
        tv_choose_jiu_name.setText(transceiverTypeBean.getDataName());
        scanInputText = transceiverTypeBean.getDataCode();
        pendingJiuQuan = transceiverTypeBean.getDataName();

        scanHelper.getPopupWindow().dismiss();

        dataChanged = true;

        if (documentDetails != null) {
            documentDetails.setIsUpdata(true);
            documentDetails.setTransceiverType(scanInputText);
            documentDetails.setTransceiverName(pendingJiuQuan);
            if (billVersion > 0) {
                documentDetails.setBillVersion(billVersion + 1);
                billVersion = -1;
            }
            DocumentdetailsDao documentsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
            Documentdetails documents = documentsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
            if (documents != null) {
                documentDetails.setId(documents.getId());
            }
            documentsDao.c(documentDetails);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> pathList;
        // Only a result that carries data is handled. Request codes 1001 to 1004 map to picture
        // slots 1 to 4. The slot shows as filled at once, with picUrlN holding the local path;
        // uploadPicture replaces it with the server path and adds it to extraParams only on
        // success.
        if (data != null) {
            pathList = data.getStringArrayListExtra("select_result");
            if (requestCode == 1001 && data != null) {
                data.getBooleanExtra("is_camera_image", false);
                mUploadPic1.setText("图片.1");
                mDelPicBtn1.setVisibility(View.VISIBLE);
                picUrl1 = pathList.get(0);
                uploadPicture(1, pathList.get(0));
            } else if (requestCode == 1002 && data != null) {
                mUploadPic2.setText("图片.2");
                mDelPicBtn2.setVisibility(View.VISIBLE);
                picUrl2 = pathList.get(0);
                uploadPicture(2, pathList.get(0));
            } else if (requestCode == 1003 && data != null) {
                mUploadPic3.setText("图片.3");
                mDelPicBtn3.setVisibility(View.VISIBLE);
                picUrl3 = pathList.get(0);
                uploadPicture(3, pathList.get(0));
            } else if (requestCode == 1004 && data != null) {
                mUploadPic4.setText("图片.4");
                mDelPicBtn4.setVisibility(View.VISIBLE);
                picUrl4 = pathList.get(0);
                uploadPicture(4, pathList.get(0));
            }
            com.donkingliang.imageselector.d.b.a(this);
        }
    }

    /**
     * Sends the picture as a base64 data URI with the bill code and slot number. On success the
     * returned server path replaces the local one, the bill is written and the slot enters
     * extraParams. A failure only shows a toast.
     */
    private void uploadPicture(int imageIndex, String imagePath) {
        k.b("https://m.shop.example/precision/app/uploadJpgWithOrderSoloCode")
                .a("file", toBase64Image(imagePath))
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a("imgNum", imageIndex)
                .a(this)
                .a(new ResponseCallback<String>(this) {

                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            switch (imageIndex) {
                                case 1:
                                    picUrl1 = response.e();
                                    break;
                                case 2:
                                    picUrl2 = response.e();
                                    break;
                                case 3:
                                    picUrl3 = response.e();
                                    break;
                                case 4:
                                    picUrl4 = response.e();
                                    break;
                            }
                            saveDocument();
                            updatePicEntry(imageIndex, true);
                        } else {
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    // Compresses the image and returns it as a base64 data URI
    private String toBase64Image(String path) {
        // The prefix uses the original file's extension, so "photo.jpg" gives
        // "data:image/jpg;base64,", while the encoded bytes come from the compressed copy. A path
        // with no dot uses the whole path as the type.
        String imageType = "data:image/" + path.substring(path.lastIndexOf(".") + 1) + ";base64,";
        String iconPath = CompressHelper.getInstance(activity.getApplicationContext()).compressToFile(new File(path)).getPath();
        String base64 = FileUtils.encodeFileToBase64(iconPath);
        base64 = imageType + base64;
        return base64;
    }

    /**
     * Asks the server to drop a slot's picture. On success the slot is reset, picUrlN emptied, the
     * bill written and the slot removed from extraParams.
     */
    private void deletePicture(int imageIndex) {
        k.b("https://m.shop.example//precision/app/deleteJpgWithOrderSoloCode")
                .a("imgNum", imageIndex)
                .a("soloCode", documentDetails != null ? documentDetails.getBillCode() : "")
                .a(this)
                .a(new ResponseCallback<String>(this) {

                    @Override
                    public void onResponse(com.yanzhenjie.kalle.simple.i<String, String> response) {
                        if (response.d()) {
                            switch (imageIndex) {
                                case 1:
                                    mUploadPic1.setText("点击上传图片");
                                    mDelPicBtn1.setVisibility(View.INVISIBLE);
                                    picUrl1 = "";
                                    break;
                                case 2:
                                    mUploadPic2.setText("点击上传图片");
                                    mDelPicBtn2.setVisibility(View.INVISIBLE);
                                    picUrl2 = "";
                                    break;
                                case 3:
                                    mUploadPic3.setText("点击上传图片");
                                    mDelPicBtn3.setVisibility(View.INVISIBLE);
                                    picUrl3 = "";
                                    break;
                                case 4:
                                    mUploadPic4.setText("点击上传图片");
                                    mDelPicBtn4.setVisibility(View.INVISIBLE);
                                    picUrl4 = "";
                                    break;
                            }
                            saveDocument();
                            updatePicEntry(imageIndex, false);
                        } else {
                            ToastUtils.showShort(response.f());

                        }
                    }
                });
    }

    /**
     * Writes the four picture paths into the bill and saves it under its cached id with the usual
     * version raise. documentDetails must be set.
     */
    private void saveDocument() {
        if (billVersion > 0) {
            documentDetails.setBillVersion(billVersion + 1);
            billVersion = -1;
        }
        documentDetails.setPicUrl1(picUrl1);
        documentDetails.setPicUrl2(picUrl2);
        documentDetails.setPicUrl3(picUrl3);
        documentDetails.setPicUrl4(picUrl4);
        DocumentdetailsDao documentsDao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
        Documentdetails documents = documentsDao.d().a(DocumentdetailsDao.Properties.billCode.a((Object) documentDetails.getBillCode())).c();
        if (documents != null) {
            documentDetails.setId(documents.getId());
        }
        documentsDao.c(documentDetails);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_out_warehouse_have_qr_code_new;
    }


    /**
     * Restores the picture slots from the cached bill. Filled slots are added to extraParams.
     * Empty slots are reset but not removed from the map, and when all four are empty the section
     * is hidden and extraParams is left as it was.
     */
    private void refreshPicViews() {
        if (TextUtils.isEmpty(documentDetails.getPicUrl1())
                && TextUtils.isEmpty(documentDetails.getPicUrl2())
                && TextUtils.isEmpty(documentDetails.getPicUrl3())
                && TextUtils.isEmpty(documentDetails.getPicUrl4())) {
            mUploadPicLayout.setVisibility(View.GONE);
        } else {
            mUploadPicLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(documentDetails.getPicUrl1())) {
                mUploadPic1.setText("图片." + 1);
                mDelPicBtn1.setVisibility(View.VISIBLE);
                picUrl1 = documentDetails.getPicUrl1();
                extraParams.put("1", picUrl1);
            } else {
                mUploadPic1.setText("点击上传图片");
                mDelPicBtn1.setVisibility(View.INVISIBLE);
                picUrl1 = "";
            }

            if (!TextUtils.isEmpty(documentDetails.getPicUrl2())) {
                mUploadPic2.setText("图片." + 2);
                mDelPicBtn2.setVisibility(View.VISIBLE);
                picUrl2 = documentDetails.getPicUrl2();
                extraParams.put("2", picUrl2);
            } else {
                mUploadPic2.setText("点击上传图片");
                mDelPicBtn2.setVisibility(View.INVISIBLE);
                picUrl2 = "";
            }

            if (!TextUtils.isEmpty(documentDetails.getPicUrl3())) {
                mUploadPic3.setText("图片." + 3);
                mDelPicBtn3.setVisibility(View.VISIBLE);
                picUrl3 = documentDetails.getPicUrl3();
                extraParams.put("3", picUrl3);
            } else {
                mUploadPic3.setText("点击上传图片");
                mDelPicBtn3.setVisibility(View.INVISIBLE);
                picUrl3 = "";
            }

            if (!TextUtils.isEmpty(documentDetails.getPicUrl4())) {
                mUploadPic4.setText("图片." + 4);
                mDelPicBtn4.setVisibility(View.VISIBLE);
                picUrl4 = documentDetails.getPicUrl4();
                extraParams.put("4", picUrl4);
            } else {
                mUploadPic4.setText("点击上传图片");
                mDelPicBtn4.setVisibility(View.INVISIBLE);
                picUrl4 = "";
            }
        }
    }

    /**
     * Keeps extraParams in step with a slot after an upload (set is true) or a delete (set is
     * false), and makes the section visible. An index outside 1 to 4 is ignored when setting but
     * clears the whole map when removing.
     */
    private void updatePicEntry(int index, boolean set) {
        mUploadPicLayout.setVisibility(View.VISIBLE);
        if (set) {
            switch (index) {
                case 1:
                    extraParams.put("1", picUrl1);
                    break;
                case 2:
                    extraParams.put("2", picUrl2);
                    break;
                case 3:
                    extraParams.put("3", picUrl3);
                    break;
                case 4:
                    extraParams.put("4", picUrl4);
                    break;
            }
        } else {
            switch (index) {
                case 1:
                    if (extraParams.containsKey("1")) {
                        extraParams.remove("1");
                    }
                    break;
                case 2:
                    if (extraParams.containsKey("2")) {
                        extraParams.remove("2");
                    }
                    break;
                case 3:
                    if (extraParams.containsKey("3")) {
                        extraParams.remove("3");
                    }
                    break;
                case 4:
                    if (extraParams.containsKey("4")) {
                        extraParams.remove("4");
                    }
                    break;
                default:
                    extraParams.clear();
                    break;
            }
        }
    }

    /**
     * Empties every slot, the map and the four paths, and hides the section. submitOrder calls it
     * when the reply has addJpg 0.
     */
    private void clearPics() {
        extraParams.clear();
        picUrl1 = "";
        picUrl2 = "";
        picUrl3 = "";
        picUrl4 = "";

        mUploadPic1.setText("点击上传图片");
        mDelPicBtn1.setVisibility(View.INVISIBLE);
        picUrl1 = "";

        mUploadPic2.setText("点击上传图片");
        mDelPicBtn2.setVisibility(View.INVISIBLE);
        picUrl2 = "";

        mUploadPicLayout.setVisibility(View.GONE);

        mUploadPic3.setText("点击上传图片");
        mDelPicBtn3.setVisibility(View.INVISIBLE);
        picUrl3 = "";

        mUploadPic4.setText("点击上传图片");
        mDelPicBtn4.setVisibility(View.INVISIBLE);
        picUrl4 = "";
    }

    /**
     * Saves the remark into the bill after each text change, marks the bill changed and writes it
     * to the cache with the usual one-time version raise. Code that sets the remark itself
     * detaches this watcher first.
     */
    class RemarkTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text typed before a bill exists is not stored.
            if (documentDetails != null) {
                documentDetails.setIsUpdata(true);
                dataChanged = true;
                documentDetails.setRemark(s.toString());
                if (billVersion > 0) {
                    documentDetails.setBillVersion(billVersion + 1);
                    billVersion = -1;
                }
                DocumentdetailsDao dao = DaoManager.getInstance().getDaoSession().getDocumentdetailsDao();
                // reuse the id of a cached bill with the same bill code
                Documentdetails documentdetails = dao.d().a(DocumentdetailsDao.Properties.billCode.a(documentDetails.getBillCode())).c();
                if (documentdetails != null) {
                    documentDetails.setId(documentdetails.getId());
                }
                dao.c(documentDetails);
            }

        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Stores the server's code limit in the "max_scan_count" preference, or 500 when the request
     * fails. initData reads the preference before this request is sent, so the new limit takes
     * effect from the next start.
     */
    private void loadMaxScanCount() {
        ((com.yanzhenjie.kalle.simple.j.a) k.a("https://api.example/precision/app/getMaxNum")
                .a(this)).a(new ResponseCallback<Integer>(this) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<Integer, String> response) {
                if (response.d()) {
                    SPUtils.getInstance().put("max_scan_count", response.e().intValue());
                }else {
                    SPUtils.getInstance().put("max_scan_count", 500);
                }
            }
        });
    }
}

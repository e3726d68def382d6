/*
 * Shows the trace result for an inspection code and reports the device's position with it.
 * initViews reads the code from the launching intent, wires the main trace list and starts
 * location, either at once or after the permission grant. The first accepted location fix builds a
 * "latitude,longitude" string and calls queryTrace, which posts the code, position and flags and
 * fills the product header, trace list, bar code list and report-phone link from the response.
 * Pages that post a BarCodeInfoBean on the EventBus trigger a second kind of query that fills only
 * the batch list below. The querying flag and allFlag are shared state that link the location
 * callback, the delayed check in initData and the two kinds of query.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.location.b_2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BarCodeAdapter;
import com.zalrobex.langjiu.adapter.TraceResultNewAdapter;
import com.zalrobex.langjiu.bean.BarCodeInfoBean;
import com.zalrobex.langjiu.bean.InspectLogBean;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.yanzhenjie.kalle.Kalle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 查询物流信息页面
 */
public class InspectCorrectResultsNewActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife from the layout that getLayoutId returns; they may be used
     * only after binding, so inside initViews and later.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nsv)
    NestedScrollView nestedScrollView;

    /**
     * Hidden in initViews and shown by queryTrace only when the response carries no trace details.
     */
    @BindView(R.id.tv_no_logistics_info)
    TextView tvNoLogisticsInfo;  // 没有相关物流信息布局
    /**
     * Hidden until a response carries a phone number; it then shows an underlined number that
     * opens the dialer.
     */
    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @BindView(R.id.rv_trace_result)
    RecyclerView rvTraceResult;

    /**
     * Backing list of traceAdapter; queryTrace appends to it and then calls notifyDataSetChanged
     * on the adapter.
     */
    private List<InspectResultsBeanNew.InspectorDetailVoList> traceList = new ArrayList<>();
    /**
     * Created in initViews over traceList, so queryTrace must not run before initViews.
     */
    private TraceResultNewAdapter traceAdapter;
    private String inspectCode;  // 稽查码

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Request code 0 matches the one used in requestLocationPermission, so only that request
        // starts location here.
        if (requestCode == 0 && hasLocationPermission()) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Any denied permission closes the screen, because the main query is only issued from a
        // location result.
        finish();
    }

    private boolean hasLocationPermission() {
        // Checks both entries of the permissions array against this activity.
        return EasyPermissions.a(this, permissions);
    }

    private void requestLocationPermission() {
        // Asks for the location permissions with request code 0; the result comes back through
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.a(
                this,
                "此应用需要以下权限，请允许",
                0,
                permissions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_results_new;
    }

    @Override
    protected void initViews() {
        initTitleBar("稽查溯源结果");
        // Both views start hidden so that an old message or phone link is never shown before a
        // response arrives.
        tvNoLogisticsInfo.setVisibility(View.GONE);
        tv_tel.setVisibility(View.GONE);
        if (!hasLocationPermission()) {
            requestLocationPermission();
        }

        Intent intent = getIntent();
        // The code to look up is passed by the caller under the key "inputInspect";
        // getSelectTarget may later replace it.
        inspectCode = intent.getStringExtra("inputInspect");
        // The adapter keeps a reference to traceList, so later appends to that list show after
        // notifyDataSetChanged.
        traceAdapter = new TraceResultNewAdapter(this, traceList);
        rvTraceResult.setLayoutManager(new LinearLayoutManager(this));
        rvTraceResult.setAdapter(traceAdapter);
        // Location is started here only if permission is already held; otherwise after the grant.
        if (hasLocationPermission()) {
            startLocation();
        }
    }

    // 定位
    public LocationClient locationClient = null;
    /**
     * Permissions checked and requested by hasLocationPermission and requestLocationPermission.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Starts at 1 and is raised to 2 by the first accepted fix, so the listener builds the
     * location string and queries at most once.
     */
    private int locateCount = 1;
    /**
     * Last accepted position as "latitude,longitude", or null until a fix is accepted; it is sent
     * as the location parameter.
     */
    private String location;

    /**
     * Location callback. Results pass only when o() gives 61, 161 or 66, and only the first such
     * result (locateCount 1) is used.
     */
    private b_2 locationListener = new b_2() {
        @Override
        public void a(BDLocation location) {
            if (location != null) {
                // Any result type other than 61, 161 or 66 returns before the counter is bumped, so
                // a failed fix never uses up the single accepted callback and a later result can
                // still trigger the query.
                if (location.o() != 61 && location.o() != 161 && location.o() != 66)  // 定位失败
                    return;
                // Raising the counter first means a later accepted result skips the whole block,
                // even while a query is still running.
                if (InspectCorrectResultsNewActivity.this.locateCount == 1) {
                    InspectCorrectResultsNewActivity.this.locateCount += 1;
                    // Collects every field of the result into one readable text, with extra lines
                    // that depend on the result type.
                    StringBuffer sb = new StringBuffer(256);
                    sb.append("time : ");
                    /**
                     * 时间也可以使用System.currentTimeMillis()，location.getTime()是获取百度定位sdk返回的时间
                     */
                    sb.append(location.g());
                    sb.append("\nlocType : ");
                    // 获取定位类型
                    sb.append(location.o());
                    sb.append("\nlocType description : ");
                    // 定位类型的含义
                    sb.append(location.p());
                    sb.append("\nlatitude : ");
                    // 获取纬度信息
                    sb.append(location.h());
                    sb.append("\nlontitude : ");
                    // 获取经度信息
                    sb.append(location.i());
                    sb.append("\nradius : ");
                    // 获取定位精准度
                    sb.append(location.l());

                    sb.append("\nCountryCode : ");
                    // 国家编码
                    sb.append(location.z());

                    sb.append("\nCountry : ");
                    // 国家信息
                    sb.append(location.y());

                    sb.append("\ncitycode : ");
                    // 城市编码
                    sb.append(location.v());

                    sb.append("\nProvince : ");
                    // 省份信息
                    sb.append(location.x());

                    sb.append("\ncity : ");
                    // 城市信息
                    sb.append(location.w());

                    sb.append("\nDistrict : ");
                    // 区县信息
                    sb.append(location.A());

                    sb.append("\nStreet : ");
                    // 街道信息
                    sb.append(location.B());

                    sb.append("\naddr : ");
                    // 地址信息
                    sb.append(location.u());

                    sb.append("\nUserIndoorState: ");
                    sb.append(location.b());

                    sb.append("\nDirection(not all devices have value): ");
                    sb.append(location.r());

                    sb.append("\nlocationdescribe: ");
                    // 位置语义化信息
                    sb.append(location.C());
                    sb.append("\nPoi: ");
                    // POI信息
                    if (location.a() != null && !location.a().isEmpty()) {
                        for (int i = 0; i < location.a().size(); i++) {
                            Poi poi = (Poi) location.a().get(i);
                            sb.append(poi.c() + ";");
                        }
                    }

                    // Only 61, 161 and 66 get past the check at the top, so one of the first three
                    // branches is the one that runs here.
                    if (location.o() == 61) {

                        // GPS定位结果
                        sb.append("\nspeed : ");
                        // 获取运动速度信息
                        sb.append(location.k());

                        sb.append("\nsatellite : ");
                        // 获取卫星数
                        sb.append(location.q());

                        sb.append("\nheight : ");
                        // 获取海拔高度信息
                        sb.append(location.j());

                        sb.append("\ngps status : ");
                        // 获取GPS的当前状态
                        sb.append(location.H());

                        sb.append("\ndescribe : ");
                        sb.append("gps定位成功");

                    } else if (location.o() == 161) {
                        // 网络定位结果
                        if (location.n()) {
                            sb.append("\nheight : ");
                            sb.append(location.j());
                        }
                        // 运营商信息
                        sb.append("\noperationers : ");
                        sb.append(location.J());

                        sb.append("\ndescribe : ");
                        sb.append("网络定位成功");
                    } else if (location.o() == 66) {
                        // 离线定位结果
                        sb.append("\ndescribe : ");
                        sb.append("离线定位成功，离线定位结果也是有效的");
                    } else if (location.o() == 167) {
                        sb.append("\ndescribe : ");
                        sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    } else if (location.o() == 63) {
                        sb.append("\ndescribe : ");
                        sb.append("网络不同导致定位失败，请检查网络是否通畅");
                    } else if (location.o() == 62) {
                        sb.append("\ndescribe : ");
                        sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    }

                    // Example: latitude 30.5 and longitude 114.3 give the string "30.5,114.3"
                    // stored in the location field.
                    double latitude = location.h();
                    double longitude = location.i();

                    // 纬度、经度
                    InspectCorrectResultsNewActivity.this.location = String.valueOf(latitude) + "," + String.valueOf(longitude);

                    // Skips the query when one has already been issued; otherwise resets allFlag
                    // to 0 so the first full query never asks for everything.
                    if (!querying) {
                        allFlag = 0;
                        queryTrace(true, InspectCorrectResultsNewActivity.this.location);
                    }

                }
            }
        }

    };
    /**
     * Set to true at the start of every queryTrace call and cleared only in initData when no
     * position exists yet, so the location callback and the delayed check issue at most one
     * location-driven query between them.
     */
    boolean querying = false;

    /**
     * Builds a LocationClient on the application context, registers locationListener, applies the
     * options and starts it; onDestroy later unregisters and stops this client.
     */
    private void startLocation() {

        //创建定位客户端
        locationClient = new LocationClient(getApplicationContext());

        //定位客户端接收地址请求监听
        locationClient.a(locationListener);

        //定位客户端配置项Option
        /**
         * 配置项option的创建
         */
        LocationClientOption locationOption = new LocationClientOption();
        // High-accuracy mode; the comment on setting GPS below says that this mode needs GPS set
        // to true.
        locationOption.a(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式，分别支持精度高，仅设备和仅网络的定位模式。
        locationOption.a("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.a(true);
        //可选，设置是否使用gps，默认false;使用高精度和仅用设备两种定位模式的，参数必须设置为true
        locationOption.b(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationOption.b(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locationOption.c(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationOption.f(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        locationOption.e(false);
        // The remaining option values are passed as written, without their own comments.
        locationOption.a(5 * 60 * 1000);
        locationOption.d(true);
        locationOption.g(false);
        //设置配置项到locationClient中
        locationClient.a(locationOption);
        //开始定位
        locationClient.b();
    }

    @Override
    protected void initData() {

        // Runs once, 500 ms after initData, on the thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // No accepted fix yet: the user is told the position is still being found, and the
                // query is left for the location callback to issue.
                if (ObjectUtils.isEmpty(location)) {
                    Toast.makeText(InspectCorrectResultsNewActivity.this, "还在获取定位地址", Toast.LENGTH_SHORT).show();
                    querying = false;
                } else {
                    if (!querying) {
                        allFlag = 0;
                        queryTrace(true, location);
                    }
                }
            }
        }, 500);


    }

    /**
     * Called on the main thread for each BarCodeInfoBean posted on the EventBus. It replaces
     * inspectCode and runs the batch-list query with the current position, which may still be
     * null. It does not check the querying flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(BarCodeInfoBean codeBean) {
        inspectCode = codeBean.getCode();
        queryTrace(false, location);
    }

    /**
     * Backing list of traceBarcodeAdapter; only queries with locateToQuery false fill it, and they
     * clear it first.
     */
    List<InspectResultsBeanNew.InspectorDetailVoList> barcodeList = new ArrayList<>();
    /**
     * Sent as "quanbu". It is reset to 0 before each location-driven query and set by that query's
     * response, so the next batch-list query from getSelectTarget uses the value of the last full
     * result.
     */
    int allFlag = 0;

    /**
     * locateToQuery true asks for the full result for the current code; false asks for the batch
     * list only. The response handler splits on the same flag.
     */
    private void queryTrace(boolean locateToQuery, String location) {
        // Set before the finishing check, so a call made while the screen closes still blocks
        // later location-driven queries.
        querying = true;
        if (isFinishing())
            return;
        // caixiang is 1 for batch-list queries and 0 for location-driven ones.
        int caixiang = !locateToQuery?1:0;

        // flag is 1 only when locateToQuery is true and the intent extra "oldatail" is false or
        // absent; in every other case it is 0.
        int flag = getIntent().getBooleanExtra("oldatail", false) || !locateToQuery ? 0 : 1;
        try {
            // Posts code, location, flag, caixiang and quanbu; the generic type of
            // ResponseCallback sets how the reply body is read into an InspectResultsBeanNew.
            Kalle.b("https://m.example/precision/app/secret/inspector/checkNew")
                    .a("code", inspectCode)
                    .a("location", location)
                    .a("flag", flag)
                    .a("caixiang", caixiang)
                    .a("quanbu", allFlag)
                    .a(this)
                    .a(new ResponseCallback<InspectResultsBeanNew>(this, false) {
                        @Override
                        public void onResponse(com.yanzhenjie.kalle.simple.SimpleResponse<InspectResultsBeanNew, String> response) {
                            try {
                                // When d() is false, the else branch at the end shows f() in a
                                // dialog that closes the screen.
                                if (response.d()) {
                                    // An empty body ends the handler without changing any view.
                                    if (response.e() == null) return;
                                    // An InspectLogBean is posted on the EventBus only for
                                    // location-driven queries from a screen opened without
                                    // "oldatail", matching the case where flag was sent as 1.
                                    if (!getIntent().getBooleanExtra("oldatail", false)&& locateToQuery) {
                                        EventBus.getDefault().post(new InspectLogBean());//生成稽查记录
                                    }


                                    InspectResultsBeanNew bean = response.e();
                                    // The product part is required for both kinds of query;
                                    // without it nothing is shown.
                                    if (bean == null || bean.getProductInfoB() == null) return;
                                    //是查询全部的批次列表
                                    if (!locateToQuery) {
                                        // The list is cleared and the adapter refreshed before the
                                        // new items are added, so an empty reply also removes the
                                        // old rows.
                                        barcodeList.clear();
                                        if (traceBarcodeAdapter != null) {
                                            traceBarcodeAdapter.notifyDataSetChanged();
                                        }
                                        // The adapter and its layout manager are created on the
                                        // first non-empty reply and reused after that.
                                        if(bean.getInspectorDetailVoList()!=null&& bean.getInspectorDetailVoList().size()>0){
                                            barcodeList.addAll(bean.getInspectorDetailVoList());
                                            if (traceBarcodeAdapter != null) {
                                                traceBarcodeAdapter.notifyDataSetChanged();
                                            } else {
                                                traceBarcodeAdapter = new TraceResultNewAdapter(InspectCorrectResultsNewActivity.this, barcodeList);
                                                rv_trace_result_barcode.setLayoutManager(new LinearLayoutManager(InspectCorrectResultsNewActivity.this));
                                                rv_trace_result_barcode.setAdapter(traceBarcodeAdapter);
                                            }
                                        }else{
                                            // wlmsg may hold a JSON object; when it has a
                                            // non-blank "errorMsg", that text replaces the default
                                            // toast.
                                            String errorMsg = null;
                                            String msg = bean.getWlmsg();
                                            if (!StringUtils.isSpace(msg)) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(msg);
                                                    errorMsg = jsonObject.getString("errorMsg");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            ToastUtils.showShort(StringUtils.isSpace(errorMsg)?"您查询的产品还没有物流信息":errorMsg);
                                        }
                                        // Batch-list replies stop here and leave the header, trace
                                        // list and bar codes from the full query as they were.
                                        return;
                                    }




                                    // Header fields fall back to "无" when blank; for example
                                    // productId A1 with a blank name shows "【A1】无".
                                    InspectResultsBeanNew.ProductInfoB productInfo = bean.getProductInfoB();

                                    tvProductname.setText("【" + bean.getProductInfoB().getProductId() + "】" + (StringUtils.isSpace(productInfo.getProductname()) ? "无" : productInfo.getProductname()));
                                    tvScx.setText("生产线：" + (StringUtils.isSpace(bean.getScx()) ? "无" : bean.getScx()));
                                    tvBc.setText("班次：" + (StringUtils.isSpace(bean.getBc()) ? "无" : bean.getBc()));
                                    tvStrScrq.setText("生产日期：" + (StringUtils.isSpace(bean.getStrScrq()) ? "无" : bean.getStrScrq()));
                                    tvBoxCode.setText("箱码：" + (StringUtils.isSpace(bean.getBoxCode()) ? "无" : bean.getBoxCode()));
                                    tvPch.setText("批次号：" + (StringUtils.isSpace(bean.getPch()) ? "无" : bean.getPch()));
                                    // Details are appended to traceList; the adapter is refreshed
                                    // once, near the end of this handler.
                                    if (bean.getInspectorDetailVoList() != null&&bean.getInspectorDetailVoList().size()>0) {
                                        traceList.addAll(bean.getInspectorDetailVoList());
                                    } else {
                                        // No details: the no-info view shows the server message or
                                        // a default text, plus an optional report phone.
                                        tvNoLogisticsInfo.setVisibility(View.VISIBLE);
                                        String errorMsg = null;
                                        String tel = null;
                                        String telstr = "举报电话：";
                                        String msg = bean.getWlmsg();
                                        if (!StringUtils.isSpace(msg)) {
                                            try {
                                                // getString throws when a key is missing, so a reply
                                                // with errorMsg but no tel keeps errorMsg and leaves
                                                // tel null, and no phone link is shown.
                                                JSONObject jsonObject = new JSONObject(msg);
                                                errorMsg = jsonObject.getString("errorMsg");
                                                tel = jsonObject.getString("tel");
                                                // telstr is optional; without it the label stays
                                                // "举报电话：".
                                                if (jsonObject.has("telstr"))
                                                    telstr = jsonObject.getString("telstr");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Blank or missing errorMsg falls back to the text that
                                        // says the product has no logistics information yet.
                                        tvNoLogisticsInfo.setText(StringUtils.isSpace(errorMsg) ? "您查询的产品还没有物流信息" : errorMsg);
                                        if (!StringUtils.isSpace(tel)) {
                                            // Example: tel 12345 gives the label followed by 12345
                                            // in blue and underlined; Html.fromHtml turns the font
                                            // and u tags into styling.
                                            String tvTelInfo = telstr + "<font color=blue><u>" + tel + "</u></font>";
                                            tv_tel.setText(Html.fromHtml(tvTelInfo));
                                            tv_tel.setVisibility(View.VISIBLE);
                                            final String telNumber = tel;
                                            tv_tel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // ACTION_DIAL only opens the dialer with the number
                                                    // filled in; nothing is called without the user.
                                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
                                                    startActivity(intent);
                                                }
                                            });
                                        } else {
                                            tv_tel.setVisibility(View.GONE);
                                        }
                                    }
                                    // Errors while building the bar code part are caught here, but
                                    // traceAdapter is then not refreshed in this call.
                                    try {
                                        // With child codes, a synthetic "拆箱" row carrying the box
                                        // code and child codes is appended to traceList in one of
                                        // two cases. With details and isCxpm "1", allFlag becomes
                                        // 1 and the row follows the details. With no details,
                                        // isCxpm "1" and ziflag 1, allFlag stays 0 and the row
                                        // replaces the no-info message.
                                        if (bean.getChildrenCode() != null && bean.getChildrenCode().size() > 0) {
                                            if (bean.getInspectorDetailVoList() != null && bean.getInspectorDetailVoList().size() > 0 && "1".equals(bean.getIsCxpm())) {
                                                allFlag = 1;
                                                tvNoLogisticsInfo.setVisibility(View.GONE);
                                                InspectResultsBeanNew.InspectorDetailVoList boxcodeinfo = new InspectResultsBeanNew.InspectorDetailVoList();
                                                boxcodeinfo.setType("拆箱");
                                                boxcodeinfo.set_boxCode(bean.getBoxCode());
                                                boxcodeinfo.set_childrenCode(bean.getChildrenCode());
                                                traceList.add(boxcodeinfo);
                                            }else {
                                                if ((bean.getInspectorDetailVoList() == null || bean.getInspectorDetailVoList().size() == 0)&& "1".equals(bean.getIsCxpm()) && bean.getZiflag() == 1) {
                                                    allFlag = 0;
                                                    tvNoLogisticsInfo.setVisibility(View.GONE);
                                                    InspectResultsBeanNew.InspectorDetailVoList boxcodeinfo = new InspectResultsBeanNew.InspectorDetailVoList();
                                                    boxcodeinfo.setType("拆箱");
                                                    boxcodeinfo.set_boxCode(bean.getBoxCode());
                                                    boxcodeinfo.set_childrenCode(bean.getChildrenCode());
                                                    traceList.add(boxcodeinfo);
                                                }
                                            }
                                            // The bar code list shows all child codes, whichever
                                            // branch ran above.
                                            BarCodeAdapter barCodeAdapter = new BarCodeAdapter(InspectCorrectResultsNewActivity.this, bean.getChildrenCode());
                                            rv_bar_code.setLayoutManager(new LinearLayoutManager(InspectCorrectResultsNewActivity.this));
                                            rv_bar_code.setAdapter(barCodeAdapter);
                                        } else {
                                            // Without child codes, a non-blank barCode is shown as
                                            // a list with that single entry; otherwise rv_bar_code
                                            // keeps whatever adapter it had.
                                            if (!StringUtils.isSpace(bean.getBarCode())) {
                                                InspectResultsBeanNew.ChildrenCode childrenCode = new InspectResultsBeanNew.ChildrenCode();
                                                childrenCode.setCode(bean.getBarCode());
                                                List<InspectResultsBeanNew.ChildrenCode> childrenCodes = new ArrayList<>();
                                                childrenCodes.add(childrenCode);
                                                BarCodeAdapter barCodeAdapter = new BarCodeAdapter(InspectCorrectResultsNewActivity.this, childrenCodes);
                                                rv_bar_code.setLayoutManager(new LinearLayoutManager(InspectCorrectResultsNewActivity.this));
                                                rv_bar_code.setAdapter(barCodeAdapter);
                                            }
                                        }
                                        // One refresh covers the details and the synthetic row
                                        // added above.
                                        traceAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // Failure reply: a dialog titled "提示！" shows f() of the
                                    // response with a 确定 button and registers finishOnConfirm.
                                    new MaterialDialog.Builder(InspectCorrectResultsNewActivity.this)
                                            .a(false)
                                            .a("提示！")
                                            .b(R.color.ljj)
                                            .a(GravityEnum.CENTER)
                                            .b(response.f())
                                            .d(R.color.black)
                                            .c("确定")
                                            .a(this::finishOnConfirm)
                                            .b()
                                            .show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Finishes the activity once the failure dialog is answered.
                        private void finishOnConfirm(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Header views filled by full query results, each with the "无" fallback.
     */
    @BindView(R.id.tv_pch)
    TextView tvPch;
    @BindView(R.id.tv_strScrq)
    TextView tvStrScrq;
    @BindView(R.id.tv_scx)
    TextView tvScx;
    @BindView(R.id.tv_bc)
    TextView tvBc;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_boxCode)
    TextView tvBoxCode;

    /**
     * Shows child codes, or the single barCode when there are none; its adapter is replaced on
     * each full query.
     */
    @BindView(R.id.rv_bar_code)
    RecyclerView rv_bar_code;
    /**
     * Shows the batch list from getSelectTarget queries through traceBarcodeAdapter.
     */
    @BindView(R.id.rv_trace_result_barcode)
    RecyclerView rv_trace_result_barcode;
    /**
     * Null until the first non-empty batch-list reply, which creates it over barcodeList.
     */
    TraceResultNewAdapter traceBarcodeAdapter;

    /**
     * Bound title-bar views that this class never uses directly.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    /**
     * Stops the location client if startLocation ran; without permission the client is never
     * created and stays null.
     */
    @Override
    protected void onDestroy() {
        // The client runs on the application context, so it is stopped with the screen.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }
}

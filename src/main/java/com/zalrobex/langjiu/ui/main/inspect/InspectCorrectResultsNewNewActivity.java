/*
 * Shows the tracing-inspection result for a scanned code. The screen takes one location fix, sends
 * the code and coordinates to an inspection endpoint, and fills the header text and a trace list
 * from the reply. initViews wires two trace lists and starts locating only when location
 * permission is held. The first request comes either from the first usable fix in the listener or
 * from a check 500 ms after initData, and the requesting flag stops the other path from sending a
 * second one. A BarCodeInfoBean event reruns the request in its second form, whose rows go to a
 * separate barcode list, and tapping any row except a 拆箱 row fetches that order's fields and
 * builds a detail dialog from them.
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.BarCodeAdapter;
import com.zalrobex.langjiu.adapter.TraceResultNewAdapter;
import com.zalrobex.langjiu.bean.BarCodeInfoBean;
import com.zalrobex.langjiu.bean.InspectLogBean;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;
import com.zalrobex.langjiu.bean.StringKY;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 稽查溯源结果
 */
public class InspectCorrectResultsNewNewActivity extends BaseActivity {


    @BindView(R.id.tv_bc)
    TextView tvBc;
    /**
     * Header line set from the reply as the code type in 【】 brackets followed by the code, e.g.
     * type 箱码 and code 123 give "【箱码】123".
     */
    @BindView(R.id.tv_top)
    TextView tv_top;

    /**
     * Box line, shown only when the reply has no child codes.
     */
    @BindView(R.id.tv_top_box)
    TextView tv_top_box;
    /**
     * Dial link for the number in wlmsg; hidden unless a number is found there.
     */
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_scx)
    TextView tvScx;
    @BindView(R.id.tv_strScrq)
    TextView tvStrScrq;
    @BindView(R.id.tv_boxCode)
    TextView tvBoxCode;
    @BindView(R.id.tv_pch)
    TextView tvPch;

    @BindView(R.id.rv_trace_result)
    RecyclerView rvTraceResult;

    /**
     * Lists the reply's child codes with a fresh BarCodeAdapter on each first-form reply that has
     * them.
     */
    @BindView(R.id.rv_bar_code)
    RecyclerView rv_bar_code;
    @BindView(R.id.tv_hint_code)
    TextView tv_hint_code;

    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.nsv)
    NestedScrollView nestedScrollView;
    /**
     * Empty-state text, shown when a first-form reply has no trace rows.
     */
    @BindView(R.id.tv_no_logistics_info)
    TextView tvNoLogisticsInfo;

    /**
     * Sent as the code parameter. It is read from the inputInspect extra and replaced by each
     * BarCodeInfoBean event.
     */
    private String inputCode;
    private TraceResultNewAdapter traceAdapter;
    /**
     * Rows for first-form requests (isCxpm true). It is only ever appended to, so the rows from
     * each such reply, plus any synthetic 拆箱 row, add to what is already shown.
     */
    private List<InspectResultsBeanNew.InspectorDetailVoList> traceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_results_new_new;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Created in startLocation and stopped in onDestroy; it stays null if location permission is
     * never granted.
     */
    public LocationClient locationClient = null;
    /**
     * Coordinates from the first accepted fix as "latitude,longitude", e.g. 31.23 and 121.47 give
     * "31.23,121.47". Null until then, which the delayed check in initData tests.
     */
    private String location;

    /**
     * Both permissions are checked and requested together.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Starts at 1 and becomes 2 after the first accepted fix, so only one fix is ever handled
     * while the screen lives.
     */
    private int locateCount = 1;

    // --------------定位

    /**
     * 定位
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void a(BDLocation bdLocation) {
            // Ignores null fixes and failed fixes (server, network or criteria errors).
            if (null == bdLocation || bdLocation.o() == 167 || bdLocation.o() == BDLocation.TypeNetWorkException || bdLocation.o() == BDLocation.TypeCriteriaException) return;
            // After the first fix passes the filter, locateCount is 2 and every later fix fails
            // this test.
            if (locateCount < 2) {
                //定位并校验
                locateCount++;

                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(bdLocation.g());

                sb.append("\nlocType : ");// 定位类型
                sb.append(bdLocation.o());
                sb.append("\nlocType description : ");// 对应的定位类型说明
                sb.append(bdLocation.p());
                sb.append("\nlatitude : ");// 纬度
                sb.append(bdLocation.h());
                sb.append("\nlontitude : ");// 经度
                sb.append(bdLocation.i());
                sb.append("\nradius : ");// 半径
                sb.append(bdLocation.l());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(bdLocation.z());
                sb.append("\nCountry : ");// 国家名称
                sb.append(bdLocation.y());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(bdLocation.v());
                sb.append("\nProvince : ");// 省
                sb.append(bdLocation.x());
                sb.append("\ncity : ");// 城市
                sb.append(bdLocation.w());
                sb.append("\nDistrict : ");// 区
                sb.append(bdLocation.A());
                sb.append("\nStreet : ");// 街道
                sb.append(bdLocation.B());
                sb.append("\naddr : ");// 地址信息
                sb.append(bdLocation.u());
                sb.append("\nUserIndoorState: ");// 用户室内外判断结果
                sb.append(bdLocation.b());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(bdLocation.r());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(bdLocation.C());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                // Each entry is cast to Poi and appended with a trailing semicolon; a null or
                // empty list adds nothing after the label.
                if (bdLocation.a() != null && !bdLocation.a().isEmpty()) {
                    for (int i = 0; i < bdLocation.a().size(); i++) {
                        Poi poi = (Poi) bdLocation.a().get(i);
                        sb.append(poi.c() + ";");
                    }
                }

                // Extra detail depends on which BDLocation type constant the fix matches; any
                // other value gets no describe line.
                if (bdLocation.o() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(bdLocation.k());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(bdLocation.q());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(bdLocation.j());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(bdLocation.H());// gps质量判断
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                } else if (bdLocation.o() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (bdLocation.n()) {
                        sb.append("\nheight : ");
                        sb.append(bdLocation.j());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(bdLocation.J());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");

                } else if (bdLocation.o() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");

                } else if (bdLocation.o() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");

                } else if (bdLocation.o() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");

                } else if (bdLocation.o() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }

                double latitude = bdLocation.h();
                double longitude = bdLocation.i();
                // This string is what gets sent as the location parameter of every later request.
                location = latitude + "," + longitude;

                // Skipped when initData's delayed check has already sent the first request,
                // because requesting stays true afterwards.
                if (!requesting) {
                    allFlag = 0; //  标记全部 0 默认    1 全部
                    // 请求接口
                    requestInspectResult(true, location);
                }
            }
        }
    };

    /**
     * True only when both entries of permissions are held; it gates startLocation here and in
     * onPermissionsGranted.
     */
    private boolean checkLocationPermission() {
        return EasyPermissions.a(this, permissions);
    }

    private void requestLocationPermission() {
        // Uses request code 0, which onPermissionsGranted tests before starting location.
        EasyPermissions.a(this, "此应用需要以下权限，请允许", 0, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Starts locating only for request code 0 and only when both permissions are now held, so
        // a partial grant leaves location unset.
        if (requestCode == 0 && checkLocationPermission()) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Any denied permission closes the screen.
        finish();
    }

    @Override
    protected void initViews() {
        initTitleBar("稽查溯源结果");

        // Both start hidden; requestInspectResult shows them only for a first-form reply without
        // trace rows.
        tvNoLogisticsInfo.setVisibility(View.GONE);
        tv_tel.setVisibility(View.GONE);

        // Location is started below only if permission is already held; otherwise after the grant.
        if (!checkLocationPermission()) requestLocationPermission();

        // May be null if the extra is absent; the value is sent unchanged as the code parameter.
        inputCode = getIntent().getStringExtra("inputInspect");

        // Both a row tap and a tap on one of its child views open the order detail for that row.
        traceAdapter = new TraceResultNewAdapter(this, traceList);
        rvTraceResult.setLayoutManager(new LinearLayoutManager(this));
        rvTraceResult.setAdapter(traceAdapter);
        traceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                queryOrderInfo(traceList.get(position)); // 查询出库单信息
            }
        });
        traceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                queryOrderInfo(traceList.get(position)); // 查询出库单信息
            }
        });


        // A second adapter of the same type is bound to barcodeList, which holds rows from
        // second-form requests; its listeners read the tapped item from the adapter.
        barcodeAdapter = new TraceResultNewAdapter(this, barcodeList);
        rv_trace_result_barcode.setLayoutManager(new LinearLayoutManager(this));
        rv_trace_result_barcode.setAdapter(barcodeAdapter);
        barcodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                queryOrderInfo((InspectResultsBeanNew.InspectorDetailVoList) barcodeAdapter.getItem(position)); // 查询出库单信息
            }
        });
        barcodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                queryOrderInfo((InspectResultsBeanNew.InspectorDetailVoList) barcodeAdapter.getItem(position)); // 查询出库单信息
            }
        });

        // When permission was already held, no request was made above, so locating starts here;
        // otherwise onPermissionsGranted starts it after the grant.
        if (checkLocationPermission()) {
            startLocation();
        }
    }

    /**
     * Reached only once permission is held. Each call builds a new client on the application
     * context and attaches locationListener before applying the options and starting it.
     */
    private void startLocation() {
        //声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        locationClient.a(locationListener);
        //构建LocationClientOption,用于设置定位参数
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度模式
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回经纬度坐标类型
        option.a("bd09ll");
        option.a(true);
        option.b(0);
        option.b(true);
        option.c(true);
        option.f(false);
        option.e(false);
        option.a(300000);
        option.d(true);
        option.g(false);
        locationClient.a(option);
        //启动定位
        locationClient.b();
    }

    @Override
    protected void initData() {
        // Gives the listener 500 ms to produce a fix before deciding whether to send the first
        // request from here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Without a fix this only shows a toast and clears requesting, leaving the
                // listener to send the first request when its fix arrives.
                if (ObjectUtils.isEmpty(location)) {
                    Toast.makeText(InspectCorrectResultsNewNewActivity.this, "还在获取定位地址", Toast.LENGTH_SHORT).show();  //  如果定位地址为空
                    requesting = false;
                } else {
                    // With a fix, the first request goes out unless the listener has already sent
                    // it.
                    if (!requesting) {
                        allFlag = 0; // 标记全部 0 默认    1 全部
                        // 请求接口
                        requestInspectResult(true, location);
                    }
                }
            }
        }, 500);

    }

    /**
     * Runs on the main thread for each posted BarCodeInfoBean. It replaces inputCode and requests
     * with isCxpm false, so the reply fills barcodeList instead of the header and traceList. It
     * does not check requesting, and location is still null if no fix has arrived yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectTarget(BarCodeInfoBean beanTemp) {
        inputCode = beanTemp.getCode();
        requestInspectResult(false, location);
    }

    /**
     * Set true at the start of every request and cleared only by initData when there is no
     * location yet. It gates only the automatic first request, not the event-driven ones.
     */
    boolean requesting = false;

    @BindView(R.id.rv_trace_result_barcode)
    RecyclerView rv_trace_result_barcode;


    /**
     * isCxpm selects the request form: true for the automatic first lookup, false for codes that
     * arrive through BarCodeInfoBean.
     */
    private void requestInspectResult(boolean isCxpm, String address) {
        // 正在请求接口
        requesting = true;
        // requesting is set before this check, so a finishing screen still counts as having
        // requested.
        if (isFinishing()) return;

        // Worked cases: isCxpm true without oldatail gives caixiang 0 and flag 1; isCxpm false
        // gives caixiang 1 and flag 0; oldatail true always forces flag 0.
        int pm = 0;
        int ziflag = 0;
        if (isCxpm) {
            pm = 0;
        } else {
            pm = 1;
        }

        if (getIntent().getBooleanExtra("oldatail", false)) {
            ziflag = 0;
        } else {
            if (isCxpm) {
                ziflag = 1;
            } else {
                ziflag = 0;
            }
        }
        try {
            // The keys code, location, flag, caixiang and quanbu carry inputCode, address, ziflag,
            // pm and allFlag. quanbu takes allFlag as it stands when the request is built.
            g.a builder = (g.a) Kalle.b("https://m.trace-host.example/precision/app/secret/inspector/checkNew")
                    .a("code", inputCode)
                    .a("location", address)
                    .a("flag", ziflag)
                    .a("caixiang", pm)
                    .a("quanbu", allFlag);
            ((g.a) builder.a(this)).a(new ResponseCallback<InspectResultsBeanNew>(this, false) {
                @Override
                public void onResponse(SimpleResponse<InspectResultsBeanNew, String> response) {

                    try {
                        if (response.d()) {
                            // A successful reply with no body leaves the screen unchanged.
                            if (null == response.e()) return;

                            // InspectLogBean is posted only for a first-form request made without
                            // oldatail, which is the one case that sent flag 1.
                            if (!getIntent().getBooleanExtra("oldatail", false) && isCxpm) {

                                EventBus.getDefault().post(new InspectLogBean());

                            }

                            InspectResultsBeanNew resultsBean = response.e();

                            // Neither request form renders anything unless the reply carries
                            // product info.
                            if (resultsBean != null && resultsBean.getProductInfoB() != null) {

                                if (isCxpm) {

                                    InspectResultsBeanNew.ProductInfoB productInfoB = resultsBean.getProductInfoB();

                                    tv_top.setText("【" + resultsBean.getInCodeType() + "】" + resultsBean.getInCode());

                                    // The box line appears only when there are no child codes. It
                                    // shows the box code plus the 盒码 if present, otherwise the 瓶码,
                                    // otherwise the box code alone.
                                    if ((resultsBean.getChildrenCode() == null || resultsBean.getChildrenCode().size() == 0)) {
                                        if (!TextUtils.isEmpty(resultsBean.getHeCode())) {
                                            tv_top_box.setText("【箱码】" + resultsBean.getBoxCode() + "\r\n【盒码】" + resultsBean.getHeCode());
                                        } else if (!TextUtils.isEmpty(resultsBean.getPinCode())) {
                                            tv_top_box.setText("【箱码】" + resultsBean.getBoxCode() + "\r\n【瓶码】" + resultsBean.getPinCode());
                                        } else {
                                            tv_top_box.setText("【箱码】" + resultsBean.getBoxCode());
                                        }
                                        tv_top_box.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_top_box.setVisibility(View.GONE);
                                    }


                                    // Every blank field, meaning null or whitespace only, shows 无
                                    // after its label.
                                    tvProductname.setText("【" + resultsBean.getProductInfoB().getProductId() + "】" + (StringUtils.isSpace(productInfoB.getProductname()) ? "无" : productInfoB.getProductname()));
                                    tvScx.setText("生产线：" + (StringUtils.isSpace(resultsBean.getScx()) ? "无" : resultsBean.getScx()));
                                    tvBc.setText("班次：" + (StringUtils.isSpace(resultsBean.getBc()) ? "无" : resultsBean.getBc()));
                                    tvStrScrq.setText("生产日期：" + (StringUtils.isSpace(resultsBean.getStrScrq()) ? "无" : resultsBean.getStrScrq()));
                                    tvBoxCode.setText("箱码：" + (StringUtils.isSpace(resultsBean.getBoxCode()) ? "无" : resultsBean.getBoxCode()));
                                    // The box code text is set, but the view is then hidden.
                                    tvBoxCode.setVisibility(View.GONE);
                                    tvPch.setText("批次号：" + (StringUtils.isSpace(resultsBean.getPch()) ? "无" : resultsBean.getPch()));

                                    // Server rows are appended to traceList. With no rows, the
                                    // wlmsg JSON supplies the empty-state message and the dial
                                    // link instead.
                                    if ((resultsBean.getInspectorDetailVoList() != null) && resultsBean.getInspectorDetailVoList().size() > 0) {
                                        traceList.addAll(resultsBean.getInspectorDetailVoList());
                                    } else {
                                        // 设置提示文字
                                        tvNoLogisticsInfo.setVisibility(View.VISIBLE);

                                        String errorMsg = null;
                                        String tel = null;
                                        String desc = "举报电话：";
                                        try {
                                            // getString throws for a missing key. If errorMsg is
                                            // absent, both errorMsg and tel stay null; if only tel
                                            // is absent, errorMsg is kept. A telstr entry replaces
                                            // the default 举报电话： prefix.
                                            String wlmsgSting = resultsBean.getWlmsg();
                                            if (!StringUtils.isSpace(wlmsgSting)) {
                                                JSONObject jsonObject = new JSONObject(wlmsgSting);
                                                errorMsg = jsonObject.getString("errorMsg");
                                                tel = jsonObject.getString("tel");
                                                if (jsonObject.has("telstr")) {
                                                    desc = jsonObject.getString("telstr");
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // A blank errorMsg falls back to the default no-logistics
                                        // text.
                                        tvNoLogisticsInfo.setText(StringUtils.isSpace(errorMsg) ? "您查询的产品还没有物流信息" : errorMsg);

                                        // The final copies exist because the click listener must
                                        // capture effectively final values.
                                        String finalDesc = desc;
                                        if (!StringUtils.isSpace(tel)) {
                                            // e.g. tel 123 with the default prefix renders the
                                            // prefix followed by a blue underlined 123.
                                            String telStr = finalDesc + "<font color=blue><u>" + tel + "</u></font>";
                                            String finalTel = tel;
                                            tv_tel.setText(Html.fromHtml(telStr));
                                            tv_tel.setVisibility(View.VISIBLE);
                                            tv_tel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // ACTION_DIAL opens the dialer with the number
                                                    // filled in; the user still has to place the call.
                                                    Intent callPhoneIntent = new Intent(Intent.ACTION_DIAL,
                                                            Uri.parse("tel:" + finalTel));
                                                    startActivity(callPhoneIntent);
                                                }
                                            });
                                        } else {
                                            tv_tel.setVisibility(View.GONE);
                                        }
                                    }

                                    if (resultsBean.getChildrenCode() != null && resultsBean.getChildrenCode().size() > 0) {

                                        // With server rows present and an isCxpm of "1" in the
                                        // reply, allFlag becomes 1, so the next request sends
                                        // quanbu 1, and a synthetic 拆箱 row holding the box code
                                        // and child codes is appended.
                                        if (null != resultsBean.getInspectorDetailVoList() && resultsBean.getInspectorDetailVoList().size() > 0) {
                                            if ("1".equals(resultsBean.getIsCxpm())) {
                                                allFlag = 1;
                                                tvNoLogisticsInfo.setVisibility(View.GONE);
                                                InspectResultsBeanNew.InspectorDetailVoList inspectorDetailVoList = new InspectResultsBeanNew.InspectorDetailVoList();
                                                inspectorDetailVoList.setType("拆箱");
                                                inspectorDetailVoList.set_boxCode(resultsBean.getBoxCode());
                                                inspectorDetailVoList.set_childrenCode(resultsBean.getChildrenCode());
                                                traceList.add(inspectorDetailVoList);
                                            }
                                        } else {
                                            // Without server rows, the same 拆箱 row is added only
                                            // when the reply's isCxpm is "1" and its ziflag is 1,
                                            // and allFlag is reset to 0.
                                            if ("1".equals(resultsBean.getIsCxpm())) {
                                                if (resultsBean.getZiflag() == 1) {
                                                    allFlag = 0;
                                                    tvNoLogisticsInfo.setVisibility(View.GONE);
                                                    InspectResultsBeanNew.InspectorDetailVoList inspectorDetailVoList = new InspectResultsBeanNew.InspectorDetailVoList();
                                                    inspectorDetailVoList.setType("拆箱");
                                                    inspectorDetailVoList.set_boxCode(resultsBean.getBoxCode());
                                                    inspectorDetailVoList.set_childrenCode(resultsBean.getChildrenCode());
                                                    traceList.add(inspectorDetailVoList);
                                                }
                                            }
                                        }

                                        BarCodeAdapter barCodeAdapter = new BarCodeAdapter(InspectCorrectResultsNewNewActivity.this, resultsBean.getChildrenCode());
                                        rv_bar_code.setLayoutManager(new LinearLayoutManager(InspectCorrectResultsNewNewActivity.this));
                                        rv_bar_code.setAdapter(barCodeAdapter);

                                    } else {
                                        // The child-code hint is hidden when the reply has no
                                        // child codes.
                                        tv_hint_code.setVisibility(View.GONE);
                                    }
                                    // One notify covers both the appended server rows and any
                                    // synthetic 拆箱 row.
                                    traceAdapter.notifyDataSetChanged();
                                } else {
                                    // A second-form reply replaces barcodeList rather than
                                    // appending to it; the first notify clears the shown rows even
                                    // if the reply has none.
                                    barcodeList.clear();
                                    if (barcodeAdapter != null) {
                                        barcodeAdapter.notifyDataSetChanged();
                                    }

                                    if (resultsBean.getInspectorDetailVoList() != null && resultsBean.getInspectorDetailVoList().size() > 0) {
                                        barcodeList.addAll(resultsBean.getInspectorDetailVoList());
                                        if (barcodeAdapter != null) {
                                            barcodeAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Only errorMsg is read here; a missing key or bad JSON
                                        // keeps the default text in the toast.
                                        String errorMsg = null;
                                        String wlmsgSting = resultsBean.getWlmsg();
                                        if (!StringUtils.isSpace(wlmsgSting)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(wlmsgSting);
                                                errorMsg = jsonObject.getString("errorMsg");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        ToastUtils.showShort(StringUtils.isSpace(errorMsg) ? "您查询的产品还没有物流信息" : errorMsg);
                                    }
                                }
                            }

                        } else {
                            // When response.d() is false, a dialog shows the text from
                            // response.f(), and its 确定 button finishes the activity through
                            // onDialogAction.
                            new MaterialDialog.Builder(InspectCorrectResultsNewNewActivity.this)
                                    .a(false)
                                    .a("提示！")
                                    .b(R.color.ljj)
                                    .a(GravityEnum.CENTER)
                                    .b(response.f())
                                    .d(R.color.black)
                                    .c("确定")
                                    .a((dialog, which) -> onDialogAction(dialog, which))
                                    .b().show();
                        }
                    } catch (Exception e) {
                        // An exception while rendering is printed, and whatever was already drawn
                        // stays on screen.
                        e.printStackTrace();
                    }
                }

                private void onDialogAction(MaterialDialog dialog, DialogAction which) {
                    InspectCorrectResultsNewNewActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adapter over barcodeList, created in initViews and checked for null before each notify.
     */
    TraceResultNewAdapter barcodeAdapter;

    /**
     * Rows from second-form requests; cleared and refilled on each such reply.
     */
    List<InspectResultsBeanNew.InspectorDetailVoList> barcodeList = new ArrayList<>();
    /**
     * Sent as quanbu. It is reset to 0 before each automatic first request and changed only by
     * first-form replies with child codes, so its value carries into later event-driven requests.
     */
    int allFlag = 0;

    /**
     * 订单信息弹框
     *
     * @param inspectorDetailVoList
     * @return
     */
    public MaterialDialog createOrderDialog(InspectResultsBeanNew.InspectorDetailVoList inspectorDetailVoList, List<StringKY> stringKYS) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .a(R.layout.dialog_inspect_results_new_new, true)
                .c();
        View view = dialog.h();
        TextView tv_01 = view.findViewById(R.id.tv_01);
        TextView tv_02 = view.findViewById(R.id.tv_02);
        TextView tv_03 = view.findViewById(R.id.tv_03);
        TextView tv_04 = view.findViewById(R.id.tv_04);
        TextView tv_05 = view.findViewById(R.id.tv_05);
        TextView tv_07 = view.findViewById(R.id.tv_07);
        TextView tv_08 = view.findViewById(R.id.tv_08);
        // A missing remark leaves only the label.
        tv_08.setText("　　备注：" + (TextUtils.isEmpty(inspectorDetailVoList.getRemark()) ? "" : inspectorDetailVoList.getRemark()));

        TextView tv_nfkds = view.findViewById(R.id.cl_d_type);
        RecyclerView rv_06 = view.findViewById(R.id.rv_06);

        // Each key/value pair from the order map becomes one selectable 11dp line, with key and
        // value separated by two spaces.
        BaseQuickAdapter<StringKY, BaseViewHolder> adapter = new BaseQuickAdapter<StringKY, BaseViewHolder>(R.layout.item_textview, stringKYS) {
            @Override
            protected void convert(BaseViewHolder helper, StringKY item) {
                helper.setText(R.id.tv_barCode, "" + item.getKey() + "  " + item.getValue() + "");
                TextView tv_barCode = helper.getView(R.id.tv_barCode);
                tv_barCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tv_barCode.setTextIsSelectable(true);
            }
        };
        rv_06.setLayoutManager(new LinearLayoutManager(this));
        rv_06.setAdapter(adapter);

        String str_rkdh = null;
        String str_rklx = null;
        String str_sj = null;
        String str_rksl = null;
        String str_fshdw = null;
        String str_shfhdw = null;
        // Exactly 入库, or any type containing 入, gets inbound wording and the 收 marker; exactly 出库,
        // or any type containing 出, gets outbound wording and 发. The sending and receiving unit
        // labels swap between the two, and a type containing both characters takes the inbound
        // case because it is tested first.
        if ("入库".equals(inspectorDetailVoList.getType())) {
            str_rkdh = "入库单号：";
            str_rklx = "入库类型：";
            str_sj = "入库时间：";
            str_rksl = "入库数量（件）：";
            str_fshdw = "收货单位：";
            str_shfhdw = "发货单位：";
            tv_nfkds.setText("收");
        } else if (!StringUtils.isSpace(inspectorDetailVoList.getType()) && inspectorDetailVoList.getType().contains("入")) {
            str_rkdh = "入库单号：";
            str_rklx = "入库类型：";
            str_sj = "入库时间：";
            str_rksl = "入库数量（件）：";
            str_fshdw = "收货单位：";
            str_shfhdw = "发货单位：";
            tv_nfkds.setText("收");
        } else if ("出库".equals(inspectorDetailVoList.getType())) {
            str_rkdh = "出库单号：";
            str_rklx = "出库类型：";
            str_sj = "出库时间：";
            str_rksl = "出库数量（件）：";
            str_fshdw = "发货单位：";
            str_shfhdw = "收货单位：";
            tv_nfkds.setText("发");
        } else if (!StringUtils.isSpace(inspectorDetailVoList.getType()) && inspectorDetailVoList.getType().contains("出")) {
            str_rkdh = "出库单号：";
            str_rklx = "出库类型：";
            str_sj = "出库时间：";
            str_rksl = "出库数量（件）：";
            str_fshdw = "发货单位：";
            str_shfhdw = "收货单位：";
            tv_nfkds.setText("发");
        }
        tv_01.setText(str_rkdh + (TextUtils.isEmpty(inspectorDetailVoList.getNo()) ? "无" : inspectorDetailVoList.getNo()));
        tv_02.setText(str_rklx + (TextUtils.isEmpty(inspectorDetailVoList.getTypeName()) ? "无" : inspectorDetailVoList.getTypeName()));
        tv_03.setText(str_sj + (TextUtils.isEmpty(inspectorDetailVoList.getOutDateString()) ? "无" : inspectorDetailVoList.getOutDateString()));
        // A unit code, when present, is shown in brackets before the name, e.g. code A1 and name X
        // give "[A1] X" after the label; a blank name shows 无.
        tv_04.setText(str_fshdw + (TextUtils.isEmpty(inspectorDetailVoList.getLydwCode()) ? "" : "[" + inspectorDetailVoList.getLydwCode() + "] ") + (StringUtils.isSpace(inspectorDetailVoList.getLydw()) ? "无" : inspectorDetailVoList.getLydw()));
        // tv_05 receives only its label text; no quantity is appended.
        tv_05.setText(str_rksl);
        tv_07.setText(str_shfhdw + (TextUtils.isEmpty(inspectorDetailVoList.getCompanyCode()) ? "" : "[" + inspectorDetailVoList.getCompanyCode() + "] ") + (StringUtils.isSpace(inspectorDetailVoList.getCompany()) ? "无" : inspectorDetailVoList.getCompany()));

        return dialog;
    }


    private void queryOrderInfo(InspectResultsBeanNew.InspectorDetailVoList inspectorDetailVoList) {
        // Synthetic 拆箱 rows are skipped, because they are built locally from child codes rather
        // than taken from the server's rows.
        if ("拆箱".equals(inspectorDetailVoList.getType())) return;
        // The row's number is sent as serialNo.
        g.a builder = (g.a) Kalle.b("https://m.trace-host.example/precision/app/secret/inspector/getOrderInfoBySerialNoForJiCha")
                .a("serialNo", inspectorDetailVoList.getNo()).a(this);
        builder.a(new ResponseCallback<String>(this, false) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {

                if (response.d()) {
                    Gson gson = new Gson();
                    // Gson parses the reply text into a Map. Rows follow that map's key order, and
                    // a null value leaves the StringKY value unset.
                    Map<String, Object> map = gson.fromJson(response.e(), Map.class);
                    List<StringKY> dataList = new ArrayList<>();
                    for (Object key : map.keySet()) {

                        StringKY stringKY = new StringKY();

                        stringKY.setKey(key.toString());
                        if (map.get(key) != null) {
                            stringKY.setValue(map.get(key).toString());
                        }
                        dataList.add(stringKY);
                    }

                    // The dialog is built from the tapped row and the key/value pairs collected
                    // above.
                    createOrderDialog(inspectorDetailVoList, dataList);

                } else {
                    // On failure, the response text is shown as a long toast and no dialog is
                    // built.
                    ToastUtils.showLong(response.f());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client runs on the application context, so it is stopped with the screen.
        if (locationClient != null) {
            // The listener is unregistered before the client is stopped, so no fix reaches a
            // destroyed screen.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }
}

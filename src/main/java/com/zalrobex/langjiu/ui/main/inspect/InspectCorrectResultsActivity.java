/*
 * Shows the results of inspecting one code: the code comes from the inputInspect intent extra, a
 * location is taken from the first accepted listener callback, and both are posted to the server,
 * with returned items appended to a RecyclerView list. Locating needs the two location
 * permissions; when they are missing they are requested, a grant starts locating and a denial
 * closes the screen. A 500 ms timer set up in initData and the location listener share
 * locationText and locationCheckDone, so the query is sent by whichever of the two runs second.
 * When response.d() is false a dialog is shown whose confirm handler closes the screen.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.Manifest;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.LocationClientOption;
import com.baidu.location.b_2;
import com.baidu.location.c_2;
import com.baidu.location.h;
import com.baidu.location.i;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.TraceResultAdapter;
import com.zalrobex.langjiu.bean.InspectResultsBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.c;

public class InspectCorrectResultsActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    @BindView(R.id.rv_trace_result)
    RecyclerView rvTraceResult;

    /**
     * The adapter is built around traceResults itself, so appending to that list and calling
     * notifyDataSetChanged is how new results reach the screen.
     */
    private TraceResultAdapter traceAdapter;
    /**
     * 稽查结果数据集合
     */
    private List<InspectResultsBean> traceResults = new ArrayList<>();
    /**
     * 稽查的数码
     */
    private String inspectCode;
    /**
     * 定位Client
     */
    public h locationClient = null;
    /**
     * Both names go together to the check and to the request, and the grant callback re-checks the
     * whole pair.
     */
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Null until the listener accepts a callback, then two numbers joined by a comma with no
     * space, as 31.2 and 121.4 give "31.2,121.4"; null or empty tells the timer there is no
     * location yet.
     */
    private String locationText;
    /**
     * Starts at 1 and becomes 2 on the first accepted callback; any value other than 1 makes the
     * listener return at once, so at most one location is used.
     */
    private int locationCallbackCount = 1;
    /**
     * Set once the delayed check in initData has run.
     */
    private boolean locationCheckDone = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_results;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    //=========================位置权限请求begin==================================================
    private boolean hasLocationPermission() {
        // Hands both permission names to c.a and returns its result; initViews and the grant
        // callback both use it to decide whether to start locating.
        return c.a(this, locationPermissions);
    }

    private void requestLocationPermission() {
        // Request code 0 here must match the check in onPermissionsGranted, or a grant would never
        // start locating.
        c.a(this, "此应用需要以下权限，请允许",
                0, locationPermissions);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The pair is checked again through hasLocationPermission rather than trusting perms, so
        // locating starts only when that check returns true.
        if (requestCode == 0 && hasLocationPermission()) {
            startLocating();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        //请求位置权限被拒绝后，直接finish 当前Activity
        finish();
    }

    //=========================位置权限请求end====================================================
    @Override
    protected void initViews() {
        initTitleBar(R.string.inspect_results);

        // The permission request does not block. startLocating runs below only if the permission
        // is already held; otherwise after the grant.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        }
        // Read before locating starts so that any query sent later already has the code; null if
        // the extra is absent.
        inspectCode = getIntent().getStringExtra("inputInspect");
        traceAdapter = new TraceResultAdapter(this, traceResults);
        rvTraceResult.setLayoutManager(new LinearLayoutManager(this));
        rvTraceResult.setAdapter(traceAdapter);
        if (hasLocationPermission()) {
            startLocating();
        }
    }

    /**
     * Creates a fresh h on the application context each time it runs, registers locationListener
     * on it, applies the option values set below and finally calls b(). It is reached from
     * initViews when permission is already held or from onPermissionsGranted, so locationClient
     * stays null if neither path runs.
     */
    private void startLocating() {
        //声明定位Client
        locationClient = new h(getApplicationContext());
        //注册监听函数
        locationClient.a(locationListener);
        //定位参数
        LocationClientOption option = new LocationClientOption();
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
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
        // The options are handed over only after all of them are set, and before b() is called.
        locationClient.a(option);
        locationClient.b();
    }


    @Override
    protected void initData() {
        // There is one check, 500 ms after initData. If no usable location has arrived by then,
        // a toast is shown and the query is sent once the listener records a location.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Marked done before the location test, so a callback accepted after this point
                // sends the query itself instead of waiting.
                locationCheckDone = true;
                // ObjectUtils.isEmpty treats both null and an empty string as empty, so no
                // accepted callback yet means the toast path.
                if (ObjectUtils.isEmpty(locationText)) {
                    Toast.makeText(InspectCorrectResultsActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                } else {
                    queryInspectResults(locationText);

                }
            }
        }, 500);
    }

    /**
     * 网络请求查询稽查结果
     */
    private void queryInspectResults(String location) {
        // Sends inspectCode and the given location string through call.a with a ResponseCallback.
        // When response.d() is true, response.e() is appended only if it is non-null and
        // non-empty, so an empty result leaves the list as it was; each call adds to the list
        // rather than replacing it.
        String url = "https://app-server.example/precision/app/secret/inspector/checkNew";
        g.a call = k.
                b(url).a("code", inspectCode).a("location", location);

        call.a(new ResponseCallback<List<InspectResultsBean>>(this, false) {
            @Override
            public void onResponse(com.yanzhenjie.kalle.simple.i<List<InspectResultsBean>, String> response) {
                if (response.d()) {
                    if (response.e() != null && response.e().size() > 0) {
                        traceResults.addAll(response.e());
                        traceAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Otherwise a dialog is built around response.f() with one confirm action
                    // wired to finishOnConfirm, so the user leaves the screen after reading it.
                    MaterialDialog md = new MaterialDialog.a(InspectCorrectResultsActivity.this)
                            .a(false)
                            .a("提示！")
                            .b(R.color.ljj)
                            .a(GravityEnum.CENTER)
                            .b(response.f())
                            .d(R.color.black)
                            .c("确定")
                            .a((dialog, action) -> finishOnConfirm(dialog, action))
                            .b();
                    md.show();
                }
            }

            /**
             * 对话框确定按钮点击逻辑
             * @param dialog MaterialDialog
             * @param action DialogAction
             */
            private void finishOnConfirm(MaterialDialog dialog, DialogAction action) {
                // Closes the activity itself, not just the dialog, so this outcome ends the
                // results screen.
                InspectCorrectResultsActivity.this.finish();
            }
        });

    }

    //=========================定位监听Listener begin==============================================
    /**
     * 实现监听的接口
     */
    private b_2 locationListener = new b_2() {

        @Override
        public void a(c_2 bdLocation) {

            // 只处理第一次有效的定位结果
            if (bdLocation == null || (bdLocation.o() != 61 && bdLocation.o() != 161 && bdLocation.o() != 66)
                    || locationCallbackCount != 1) {
                return;
            } else {
                locationCallbackCount++;
            }
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(bdLocation.g());
            sb.append("\nlocType : ");// 定位类型
            sb.append(bdLocation.o());
            sb.append("\nlocType description : ");// 定位类型说明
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
            sb.append("\nDirection(not all devices have value): "); // 方向
            sb.append(bdLocation.r());
            sb.append("\nlocationdescribe: ");// 位置语义化信息
            sb.append(bdLocation.C());
            sb.append("\nPoi: ");// POI信息
            // The list from a() is read only when it is non-null and non-empty; each entry adds
            // its c() followed by a semicolon.
            if (bdLocation.a() != null && !bdLocation.a().isEmpty()) {
                for (int i = 0; i < bdLocation.a().size(); i++) {
                    i poi = bdLocation.a().get(i);
                    sb.append(poi.c() + ";");
                }
            }
            if (bdLocation.o() == 61) {// GPS定位结果
                sb.append("\nspeed : ");// 速度
                sb.append(bdLocation.k());
                sb.append("\nsatellite : ");// 卫星数目
                sb.append(bdLocation.q());
                sb.append("\nheight : ");// 海拔高度
                sb.append(bdLocation.j());
                sb.append("\ngps status : ");// gps质量判断
                sb.append(bdLocation.H());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (bdLocation.o() == 161) {// 网络定位结果
                if (bdLocation.n()) {
                    sb.append("\nheight : ");
                    sb.append(bdLocation.j());
                }
                sb.append("\noperationers : ");// 运营商信息
                sb.append(bdLocation.J());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (bdLocation.o() == 66) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (bdLocation.o() == 167) {
                sb.append("\ndescribe : ");
                sb.append(
                        "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (bdLocation.o() == 63) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (bdLocation.o() == 62) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // locationText is formed by concatenating the two doubles, so its format follows
            // Double.toString, where 0.0001 would appear as 1.0E-4.
            double latitude = bdLocation.h();
            double longitude = bdLocation.i();
            locationText = "" + latitude + "," + longitude;
            // If the timer has not run yet, sending is left to it; it will find locationText set
            // and call queryInspectResults.
            if (locationCheckDone) {
                queryInspectResults(locationText);
            }
        }

    };
//=========================位置监听Listener end===============================================

    @Override
    protected void onDestroy() {
        // The client runs on the application context, so it is stopped with the screen.
        if (locationClient != null) {
            // The null check covers screens closed before locating ever started, such as after a
            // permission denial.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }
}

/*
 * Main screen that pages between tab fragments in a ViewPager tied to an AlphaTabsIndicator,
 * choosing both the tab labels and the page list from the stored user's org type. initViews
 * reshapes the indicator and builds MainPagerAdapter with matching pages. It then starts the
 * version check and asks for READ_PHONE_STATE. The version check either offers an update through
 * ApkUpdater or shows the PDA tip dialog. Each onResume refreshes pending sign-in and confirmation
 * counts, passed on through BroadcastManager, and the scan limit saved in SPUtils under
 * max_scan_count.
 */
package com.zalrobex.langjiu.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ListResponseCallback;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.inspect.InspectLogFragment;
import com.zalrobex.langjiu.ui.inventory.InventoryJCYFragment;
import com.zalrobex.langjiu.ui.inventory.InventoryNewFragment;
import com.zalrobex.langjiu.ui.main.HomeFragment;
import com.zalrobex.langjiu.ui.main.HomesFragment;
import com.zalrobex.langjiu.ui.main.HomesFragment43;
import com.zalrobex.langjiu.ui.main.HomesFragmentDS;
import com.zalrobex.langjiu.ui.my.UsersFragment;
import com.zalrobex.langjiu.ui.todolist.ToDoListFragment;
import com.zalrobex.langjiu.util.ApkUpdater;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.util.server.BroadcastManager;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.alpha_indicator)
    AlphaTabsIndicator alphaIndicator;

    @BindView(R.id.atv_my_first)
    AlphaTabView atv_my_first;
    @BindView(R.id.todolist_nav)
    AlphaTabView todolistNav;
    @BindView(R.id.atv_my_inventory)
    AlphaTabView myInventory;
    @BindView(R.id.atv_inspect_log)
    AlphaTabView inspectLog;
    @BindView(R.id.atv_my_info)
    AlphaTabView atv_my_info;

    /**
     * Folder under external storage holding lj.apk, which checkAppUpdate deletes; it ends in a
     * slash so a file name can be appended directly.
     */
    private String storageDir = Environment.getExternalStorageDirectory() + "/lj/app/";
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 puts
     * the first press outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Calls MyApplication.initialize before super.onCreate, so the network client is rebuilt
     * before any setup the base class runs, and cookie and authorization values saved in SPUtils
     * after the application started become common parameters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //initialize app
        MyApplication.getMyApplication().initialize();
        super.onCreate(savedInstanceState);
    }

    /**
     * Tabs and pages must stay in the same order, because the indicator follows the pager by
     * position; the org-type checks here mirror those in MainPagerAdapter.
     */
    @Override
    protected void initViews() {
        // Org type 0 gets five tabs: the inventory and profile tabs are relabelled and the
        // inspect-log tab moves to third place, matching the pages home, to-do,
        // InspectLogFragment, InventoryJCYFragment and UsersFragment.
        if ("0".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            try {
                // The label lives in the private mText field, so it is written by reflection;
                // myInventory is then only invalidated to redraw, while atv_my_info also has its
                // private initText method invoked.
                Class alphaTabViewclass = Class.forName(myInventory.getClass().getName());
                Field AtvmTextField = alphaTabViewclass.getDeclaredField("mText");
                AtvmTextField.setAccessible(true);
                AtvmTextField.set(myInventory, "库存查询");
                myInventory.invalidate();
                Class atvinfoclass = Class.forName(atv_my_info.getClass().getName());
                Field AtvinfoField = atvinfoclass.getDeclaredField("mText");
                AtvinfoField.setAccessible(true);
                AtvinfoField.set(atv_my_info, "个人中心");
                Method Atvitemit = atvinfoclass.getDeclaredMethod("initText");
                Atvitemit.setAccessible(true);
                Atvitemit.invoke(atv_my_info);
                // Re-adding the same views after removeAllViews fixes their order to first, to-do,
                // inspect log, inventory, profile, whatever order the layout declared.
                alphaIndicator.removeAllViews();
                alphaIndicator.addView(atv_my_first);
                alphaIndicator.addView(todolistNav);
                alphaIndicator.addView(inspectLog);
                alphaIndicator.addView(myInventory);
                alphaIndicator.addView(atv_my_info);
            } catch (Exception e) {
                // A reflection failure is only printed; labels already set keep their text, and a
                // failure before removeAllViews leaves the layout's tab order.
                e.printStackTrace();
            }
        } else {
            // Other org types drop the inspect-log tab, since their adapter has no
            // InspectLogFragment page.
            alphaIndicator.removeView(inspectLog);
        }

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.addOnPageChangeListener(mainPagerAdapter);
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not recreate their views.
        viewPager.setOffscreenPageLimit(2);
        alphaIndicator.setViewPager(viewPager);
        checkAppUpdate();
        if (!hasPhonePermission()) {
            requestPhonePermission();
        }
    }

    /**
     * Builds the page fragments once in the constructor and returns the stored instance for each
     * index.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private List<Fragment> fragments = new ArrayList<>();

        MainPagerAdapter(FragmentManager fm) {
            super(fm);

            // The first page is picked in priority order: DS permission wins over org type, then
            // 40 or 42 gives HomesFragment, 43 gives HomesFragment43, anything else HomeFragment;
            // for example org type 43 without DS permission yields HomesFragment43.
            if (UserInfoStore.hasDsPermission()) {
                fragments.add(new HomesFragmentDS());
            } else if ("40".equals(UserInfoStore.loadUserInfo().getOrgType()) || "42".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                fragments.add(new HomesFragment());
            } else if ("43".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                fragments.add(new HomesFragment43());
            } else {
                fragments.add(new HomeFragment());
            }

            //待办
            fragments.add(new ToDoListFragment());
            // Org type 0 ends with five pages, every other type with four; this count must agree
            // with the tabs kept in initViews.
            if ("0".equals(UserInfoStore.loadUserInfo().getOrgType())) {
                //巡检记录
                fragments.add(new InspectLogFragment());
                //库存查询
                fragments.add(new InventoryJCYFragment());
            } else {
                //库存查询
                fragments.add(new InventoryNewFragment());
            }
            //个人中心
            fragments.add(new UsersFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Deletes any leftover lj.apk, then sends type 2 and the installed version code to the
     * app-info service; the reply decides between the update dialog and the PDA tip.
     */
    private void checkAppUpdate() {
        File file = new File(storageDir + "lj.apk");
        if (file.exists()) {
            file.delete();
        }
        // Stays 0 if the package lookup fails, and version 0 is then reported.
        int versionCode = 0;
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        k.b("https://m.shop.example/precision/app/index/getAppInfo")
                .a("type", "2")
                .a("version", versionCode + "")
                .a(this)
                .a(new ListResponseCallback<String>(this) {
                    @Override
                    public void onResponse(i<String, String> response) {
                        // When response.d() holds, response.e() is read as a JSON object;
                        // otherwise response.f() is shown as a short toast and nothing else
                        // happens.
                        if (response.d()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.e());
                                boolean update = jsonObject.getBoolean("isNew");
                                // An isNew of false together with isUpdate "0" shows the update
                                // dialog with its last argument false; a missing title, remark,
                                // url or isUpdate key throws and is only printed, so no dialog
                                // appears.
                                if (!update) {
                                    String title = jsonObject.getString("title");
                                    String remark = jsonObject.getString("remark");
                                    String url = jsonObject.getString("url");
                                    String isUpdate = jsonObject.getString("isUpdate");
                                    if ("0".equals(isUpdate)) {
                                        new ApkUpdater().showUpdateDialog(MainActivity.this, title, remark, url, false);
                                        // Returning here keeps the PDA tip hidden while an update
                                        // is offered; with isNew true or any other isUpdate value,
                                        // control falls through to the tip check.
                                        return;
                                    }
                                }
                                // The tip appears only when the stored user's pdaTipDisplay is
                                // "1".
                                if ("1".equals(UserInfoStore.loadUserInfo().getPdaTipDisplay()))
                                    showPdaTipDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else ToastUtils.showShort(response.f());
                    }
                });
    }

    @Override
    protected void initData() {
        fetchMaxScanCount();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both cases, so it never returns to a previous screen; presses at
        // 10000 ms and 11500 ms exit, while a second press at 12500 ms only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果两次按键时间间隔大于2000毫秒，则不退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showShort("再次点击将退出应用");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //两次按键小于2秒时，退出应用
                finish();
                System.exit(0);

            }
            //不返回上一界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasPhonePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    private void requestPhonePermission() {
        EasyPermissions.requestPermissions(this, "此应用需要以下权限，请允许", 0, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        AppLogger.logInfo("-----权限允许----onPermissionsGranted--------");
    }

    /**
     * A denied list of exactly one permission, as from requestPhonePermission, shows a toast and
     * closes the activity; longer lists go to the base handling with request code 0 when some
     * permission is permanently denied, otherwise the phone permission is asked for again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        AppLogger.logInfo("-----权限拒接----onPermissionsDenied--------");
        if (perms.size() == 1) {
            ToastUtils.showLong("此应用需要权限，请允许");
            finish();
        } else {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                super.onPermissionsDenied(0, perms);
            } else {
                requestPhonePermission();
            }
        }
    }

    /**
     * Refreshes counts each time the activity returns to the foreground, so receivers of these
     * broadcasts get fresh values after other screens were used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadNotSignedOrderNum("200,300");
        fetchWaitConfirmCount();
        fetchMaxScanCount();
    }

    /**
     * 获取待签收数量
     */
    private void loadNotSignedOrderNum(String orderType) {
        k.b("https://m.shop.example/precision/m/orders/getNotSignedOrderNum").a("orderType", orderType)
                .a(new ResponseCallback<com.alibaba.fastjson.JSONObject>(this, false) {
                    @Override
                    public void onResponse(i<com.alibaba.fastjson.JSONObject, String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject;
                        // A null body is replaced by zero counts for keys 200 and 300, matching
                        // the order types requested, so receivers still get both keys.
                        if (response.e() != null) {
                            jsonObject = response.e();
                        } else {
                            jsonObject = new com.alibaba.fastjson.JSONObject();
                            jsonObject.put("300", 0);
                            jsonObject.put("200", 0);
                        }
                        Log.v("LY_待签收", JSON.toJSONString(jsonObject));
                        // Receivers must use the same sign_in_notification and
                        // signInNotificationResult strings to get this object.
                        BroadcastManager.getInstance(MainActivity.this).sendJsonBroadcast("sign_in_notification", "signInNotificationResult", jsonObject);
                    }
                });
    }

    /**
     * 获取待确认的对付/核销数量
     */
    private void fetchWaitConfirmCount() {
        k.b("https://m.shop.example/precision/app/df/getWaitForMyConfirmationDfOrderNumber")
                .a(new ResponseCallback<Integer>(this, false) {
                    @Override
                    public void onResponse(i<Integer, String> response) {
                        // Defaults to 0 when there is no body, so a call without a value
                        // broadcasts zero rather than skipping the update.
                        int num = 0;
                        if (response.e() != null) {
                            num = response.e();
                        }
                        Log.v("LY__待对付/核销", num + "" + "值");
                        BroadcastManager.getInstance(MainActivity.this).sendIntBroadcast("stay_cash_and_check_notification_count", "cashAndCheck", num);
                    }
                });
    }

    /**
     * Builds a full-width, full-height dialog from pop_fc01_layout; it is called here only from
     * the version-check reply.
     */
    public void showPdaTipDialog() {
        final View view = View.inflate(this, R.layout.pop_fc01_layout, null);
        // 对话框
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        // Not cancelable, so back presses and outside taps leave it open and only the ct_left view
        // dismisses it.
        dialog.setCancelable(false);

        view.findViewById(R.id.ct_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Screens shorter than 1500 pixels give view_b the dp30 height and taller ones dp70, so a
        // 1280-pixel screen gets dp30; the params change before show so the first layout uses
        // them.
        if (ScreenUtils.getScreenHeight() < 1500) {
            ((RelativeLayout.LayoutParams) view.findViewById(R.id.view_b).getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp30);
        } else {
            ((RelativeLayout.LayoutParams) view.findViewById(R.id.view_b).getLayoutParams()).height = getResources().getDimensionPixelSize(R.dimen.dp70);
        }
        dialog.show();
    }

    /**
     * Stores the limit under max_scan_count: response.e() when response.d() holds, otherwise 500.
     */
    private void fetchMaxScanCount() {
        k.a("https://m.shop.example/precision/app/getMaxNum").a(this)
                .a(new ResponseCallback<Integer>(this) {
                    @Override
                    public void onResponse(i<Integer, String> response) {
                        if (response.d()) {
                            SPUtils.getInstance().put("max_scan_count", response.e());
                        } else {
                            SPUtils.getInstance().put("max_scan_count", 500);
                        }
                    }
                });
    }
}

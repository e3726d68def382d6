/*
 * Drives a hardware barcode scanner through ScanManager and routes each decoded broadcast by the
 * scanType extra: a scanType of 1 posts the code on EventBus and keeps scanning, and any other
 * value opens InspectCorrectResultsActivity and closes this screen. onCreate sets up vibration,
 * two sounds and the scanner, and registers a connectivity receiver if isNetworkRequired allows
 * it. onResume and onPause open and close the scanner and register and unregister scanReceiver in
 * matching pairs. onDestroy releases the worker thread, the sound pool and the connectivity
 * receiver. When opening the scanner throws, a dialog offers to switch to camera capture.
 */
package com.zalrobex.langjiu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.ui.main.inspect.InspectCorrectResultsActivity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.ScanLauncher;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity {

    private ScanManager scanManager;
    private HandlerThread scanThread;
    private Handler scanHandler;
    private int scanType = 1;//扫码类型，默认为1：为1时发送瓶码/箱码，否则跳转稽查结果
    /**
     * Gates posting decodeRunnable in onResume and removing it in onPause, so the repeating decode
     * loop can only run while the activity is in the foreground.
     */
    private boolean decoding = false;
    
    //声音池和震动管理
    private SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load and used by playSound; loading is asynchronous, so a
     * play issued before loading finishes produces no sound.
     */
    private int successSoundId;
    private int warnSoundId;//警告音
    private Vibrator vibrator;

    NetworkChangeReceiver networkReceiver;

    /**
     * 播放音效
     * @param isSuccess true播放成功音效，false播放失败音效
     */
    public void playSound(boolean isSuccess) {
        // Throwable is caught so that a sound failure cannot interrupt the scan handling that
        // called this method.
        try {
            if (isSuccess) {
                // Full volume on both channels, priority 0, no looping and normal playback rate.
                soundPool.play(successSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            } else {
                soundPool.play(warnSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 初始化震动器
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        
        // 初始化声音池
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        successSoundId = soundPool.load(this, R.raw.scan_sound, 1);
        warnSoundId = soundPool.load(this, R.raw.warn, 1);
        
        // Runs before the network receiver is set up and may open the no-scanner dialog straight
        // away.
        initScanner();
        if (isNetworkRequired()) {
            // 创建 IntentFilter 并指定要接收的广播类型
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            // 创建 BroadcastReceiver 并注册它到系统
            networkReceiver = new NetworkChangeReceiver();
            // onDestroy unregisters this only under the same isNetworkRequired check, so an
            // override must return the same value in both places.
            registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openScanner();
        // scanFilter is only assigned when initScanner succeeds, so on a device without a scan
        // head no receiver is registered; the same check in onPause keeps registering and
        // unregistering paired.
        if (scanFilter != null) {
            registerReceiver(scanReceiver, scanFilter);
        }

        if (decoding) {
            scanHandler.post(decodeRunnable);
        }

        try {
            int[] types = {
                    6
            };
            int[] values = {
                    0
            };

            // Failures here are caught by this inner Throwable handler and printed, so resuming
            // carries on even without a scan head.
            try {
                scanManager.setParameterInts(types, values);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            AppLogger.logError("调setParameterInts方法出错,原因:该设备无扫描头");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Decoding is stopped before the scanner is closed.
        stopDecode();
        closeScanner();
        if (decoding) {
            scanHandler.removeCallbacks(decodeRunnable);
        }
        if (scanFilter != null) {
            unregisterReceiver(scanReceiver);
        }

    }

    @Override
    protected void initViews() {
        // 从Intent获取扫码类型
        Intent intent = getIntent();
        // Falls back to 1 when the extra is absent, which selects the EventBus branch in
        // scanReceiver.
        scanType = intent.getIntExtra("scanType", 1);
    }

    /**************************
     * 扫描管理begin
     **************************/
    private IntentFilter scanFilter;

    /**
     * Any exception from openScanner skips the rest of the setup, so scanThread, scanHandler and
     * scanFilter stay null; the later null checks in onResume, onPause and onDestroy rely on that.
     */
    private void initScanner() {
        scanManager = new ScanManager();
        try {
            scanManager.openScanner();
            scanManager.switchOutputMode(0);

            scanThread = new HandlerThread(ScanActivity.class.getSimpleName());
            scanThread.start();
            scanHandler = new Handler(scanThread.getLooper());

            try {
                // A failure to set host triggering is swallowed, and initialisation still counts
                // as successful.
                scanManager.setTriggerMode(Triggering.HOST);
            } catch (Throwable e) {
            }

            initFilter();
            onScannerInit(true);
        }catch (Exception e){
            AppLogger.logError("调openScanner方法出错,原因:该设备无扫描头");
            onScannerInit(false);
        }
    }

    // 扫描头初始化结果回调，无扫描头时提示切换到摄像头
    public void onScannerInit(boolean isScanner) {
        if (!isScanner) {
            showNoScannerDialog();
        }
    }

    private void initFilter() {
        scanFilter = new IntentFilter();
        // Only broadcasts with this action reach scanReceiver.
        scanFilter.addAction("urovo.rcv.message");
    }

    private void showNoScannerDialog() {
        DialogUtils.showConfirmDialog(this , "检测到您的设备不支持激光头，是否切换到摄像头",
                "确定","取消" ,(dialog, which) -> onDialogConfirm(dialog ,which));
    }

    private void onDialogConfirm(MaterialDialog dialog, DialogAction which) {
        // Passes the current scanType, so the camera path keeps the same routing choice.
        ScanLauncher.startCapture(this, scanType);
    }

    private Runnable decodeRunnable = new Runnable() {
        @Override
        public void run() {
            startDecode();
            // Reschedules itself on scanThread every 1000 ms until removeCallbacks is called in
            // onPause or onDestroy.
            scanHandler.postDelayed(this, 1000);
        }
    };

    private void startDecode() {
        if (scanManager != null) {
            scanManager.startDecode();
        }
    }

    private void stopDecode() {
        if (scanManager != null) {
            try {
                scanManager.stopDecode();
            }catch (Exception e){
                AppLogger.logError("调stopDecode方法出错,原因:该设备无扫描头");
            }
        }
    }


    private void openScanner() {
        if (scanManager != null) {
            try {
                scanManager.openScanner();
            }catch (Exception e){
                AppLogger.logError("调openScanner方法出错,原因:该设备无扫描头");
            }
        }

    }
    private void closeScanner() {
        if (scanManager != null) {
            try {
                scanManager.closeScanner();
            }catch (Exception e){
                AppLogger.logError("调closeScanner方法出错,原因:该设备无扫描头");
            }
        }
    }

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 扫码后震动
            vibrator.vibrate(200);
            
            // The payload is read from the "barcode" key first and from "barocode" only when that
            // is missing or empty.
            byte[] barocode = intent
                    .getByteArrayExtra("barcode");
            if (barocode == null || barocode.length == 0) {
                barocode = intent.getByteArrayExtra("barocode");
            }
            int barocodelen = intent.getIntExtra("length", 0);
            byte temp = intent.getByteExtra("barcodeType", (byte) 0);

            // Decodes the first barocodelen bytes with the platform default charset; if the length
            // extra is absent it defaults to 0 and the string is empty.
            String barcode = new String(barocode, 0, barocodelen);

            // In this mode every branch returns without finish(), so the screen stays open for
            // consecutive scans, even after an invalid code.
            if (scanType == 1){
                if (CodeValidator.isValidShortCode(barcode)) {
                    // Short codes are posted with the label 瓶码 and codes accepted by
                    // isValid27DigitCode with 箱码; either way only the part returned by extractCode
                    // is posted.
                    EventBus.getDefault().post(new CodeInfoBean("瓶码" ,CodeValidator.extractCode(barcode)));
                    return;
                } else if (CodeValidator.isValid27DigitCode(barcode)){
                    EventBus.getDefault().post(new CodeInfoBean("箱码" ,CodeValidator.extractCode(barcode)));
                    return;
                }else {
                    ToastUtils.showShort("异常数码，找不到对应产品，请确认数码正确性");
                    playSound(false);
                    return;
                }
            }

            // For any scanType other than 1, a valid code plays the success sound and opens the
            // result screen with the extracted code in the "inputInspect" extra.
            if (CodeValidator.isValidCode(barcode)) {
                playSound(true);
                Intent intent1 = new Intent(ScanActivity.this, InspectCorrectResultsActivity.class);
                intent1.putExtra("inputInspect",CodeValidator.extractCode(barcode));
                startActivity(intent1);
            } else {
                ToastUtils.showShort("异常数码，找不到对应产品，请确认数码正确性");
                playSound(false);
            }
            // Reached after a success or a failure, so in this mode each launch handles a single
            // scan.
            finish();
        }
    };

    // 释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // scanHandler exists only if initScanner succeeded.
        if (scanHandler != null) {
            scanHandler.removeCallbacks(decodeRunnable);
        }
        closeScanner();
        if (scanThread != null) {
            // Quitting stops the looper, so no decode callback runs after destruction.
            scanThread.quit();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (isNetworkRequired()){
            if (networkReceiver != null){
                unregisterReceiver(networkReceiver);
            }
        }
    }

    /**************************
     * 扫描管理end
     **************************/


    /********************** 网络判断start *************************************/
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Only a connected mobile or Wi-Fi network triggers the hook; a broadcast reporting a
            // disconnect does nothing.
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnected())
                    || (wifiNetworkInfo != null && wifiNetworkInfo.isConnected())) {
                onNetworkConnected();
            }
        }
    }

    /**
     * Empty hook that subclasses can override, used together with isNetworkRequired.
     */
    public void onNetworkConnected() {
    }

    /**
     * 设置是否检测网络，重写这个方法时在OnCreate中判断网络连接，返回true是为检测
     */
    protected boolean isNetworkRequired(){
        // Defaults to false, so the base activity never registers the connectivity receiver.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
    /********************** 网络判断end *************************************/
}

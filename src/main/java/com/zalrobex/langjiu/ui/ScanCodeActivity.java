/*
 * Receives barcode broadcasts from the handheld scanner and reacts according to scanType. Mode 1
 * validates bottle or case codes and posts a CodeInfoBean on EventBus. Mode 2 forwards the text
 * after '=' to the inspection result screen. Any other mode validates the code and opens the next
 * screen, or warns and closes. The scanner, the receiver and the sound pool are set up in onResume
 * and released in onPause and onDestroy. Continuous scanning is a one-second repeating task on a
 * background HandlerThread, which the start and pause buttons switch on and off.
 */
package com.zalrobex.langjiu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.ui.main.inspect.InputQrCodeInspectActivity;
import com.zalrobex.langjiu.ui.main.inspect.InspectCorrectResultsNewNewActivity;
import com.zalrobex.langjiu.ui.main.inspect.ProductInfoActivity;
import com.zalrobex.langjiu.util.CodeValidator;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码：按 scanType 区分扫码、稽查、数码输入
 */
public class ScanCodeActivity extends BaseActivity {
    @BindView(R.id.iv_start_scan)
    ImageView startScan;
    @BindView(R.id.iv_pause_scan)
    ImageView stopScan;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;
    //扫码
    private ScanManager scanManager;
    //连续扫码，涉及定时任务
    private boolean scanning = false;
    /**
     * Runs decodeTask on scanThread's looper, so the repeated startDecode calls stay off the main
     * thread. It is created in onCreate, before any click or onResume can use it.
     */
    private Handler scanHandler;
    /**
     * Lives from onCreate until onDestroy quits it.
     */
    private HandlerThread scanThread;
    //连续扫码定时任务
    private Runnable decodeTask = new Runnable() {
        @Override
        public void run() {
            if (scanManager != null) {
                scanManager.startDecode();
            }
            // The task reposts itself, so one post makes it decode about every 1000 ms until
            // removeCallbacks cancels it. The null check above is needed because scanManager is
            // only assigned in setupScanner.
            scanHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Read in initViews, where a missing extra gives -1. onReceive treats 1 and 2 specially and
     * sends every other value, including -1 and 3, to its last branch.
     */
    private int scanType;
    /**
     * 扫码结束震动、声音提示
     */
    private int successSoundId;
    /**
     * Obtained in onCreate.
     */
    private Vibrator vibrator;
    /**
     * 有问题的时候提示
     */
    private int warnSoundId;
    /**
     * 声音池，实现短暂时间内多次短声音提示
     */
    private SoundPool soundPool;
    /**
     * 广播接收器，获取扫码数据
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Vibration happens before any check, so even a broadcast that is then dropped for
            // lacking bytes still vibrates for 200 ms.
            vibrator.vibrate(200);
            // If "barcode" is absent or empty, the "barocode" key is tried next. Only a null
            // result stops processing, so an empty array from the second key goes on as an empty
            // string.
            byte[] bytes = intent.getByteArrayExtra("barcode");
            if (bytes == null || bytes.length == 0) {
                bytes = intent.getByteArrayExtra("barocode");
            }
            if (bytes == null) {
                return;
            }
            // The length extra defaults to 0, and values outside 0..bytes.length are clamped to
            // the array length. For example, 12 bytes with length 20 decodes all 12, while a
            // missing length decodes to "".
            int len = intent.getIntExtra("length", 0);
            if (len < 0 || len > bytes.length) {
                len = bytes.length;
            }
            byte barcodeType = intent.getByteExtra("barcodeType", (byte) 0);
            // Decoded with the platform default charset.
            String barcode = new String(bytes, 0, len);
            if (scanType == 1) { // 扫码，必须是瓶码或箱码
                boolean isRightCode = true;
                // The short-code test runs before the 27-digit test, and the value posted is
                // extractCode's result, not the raw scan.
                if (CodeValidator.isValidShortCode(barcode)) {
                    EventBus.getDefault().post(new CodeInfoBean("瓶码", CodeValidator.extractCode(barcode)));
                } else if (CodeValidator.isValid27DigitCode(barcode)) {
                    EventBus.getDefault().post(new CodeInfoBean("箱码", CodeValidator.extractCode(barcode)));
                } else {
                    ToastUtils.showShort("无效码");
                    isRightCode = false;
                }
                // The pool allows one stream, so a new tone can cut off the previous one when
                // scans arrive quickly.
                if (isRightCode) {
                    soundPool.play(successSoundId, 1, 1, 0, 0, 1);
                } else {
                    soundPool.play(warnSoundId, 1, 1, 0, 0, 1);
                }
            } else if (scanType == 2) { // 稽查，不需要校验
                soundPool.play(successSoundId, 1, 1, 0, 0, 1);
                Intent intent1 = new Intent(ScanCodeActivity.this, InspectCorrectResultsNewNewActivity.class);
                // Only getValueAfterEquals' result is passed on. This activity stays open, so
                // scanning can continue after returning.
                intent1.putExtra("inputInspect", CodeValidator.getValueAfterEquals(barcode));
                startActivity(intent1);
            } else {
                // A valid code plays the success tone and opens the next screen with extractCode's
                // value. An invalid one plays the warning tone, shows a toast and closes this
                // screen.
                if (CodeValidator.isValidCode(barcode)) {
                    soundPool.play(successSoundId, 1, 1, 0, 0, 1);
                    Intent intent1;
                    // 是否属于是稽查
                    if (scanType == 2) {
                        intent1 = new Intent(ScanCodeActivity.this, InspectCorrectResultsNewNewActivity.class);
                    } else {
                        intent1 = new Intent(ScanCodeActivity.this, ProductInfoActivity.class);
                    }
                    intent1.putExtra("inputInspect", CodeValidator.extractCode(barcode));
                    startActivity(intent1);
                } else {
                    soundPool.play(warnSoundId, 1, 1, 0, 0, 1);
                    ToastUtils.showShort("此数码非示例酒业数码，如有疑问，请联系管理人员！");
                    // After an invalid code the user must reopen scanning.
                    finish();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    /**
     * The thread and handler are created once per activity instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //扫码准备
        scanThread = new HandlerThread(ScanCodeActivity.class.getSimpleName());
        scanThread.start();
        scanHandler = new Handler(scanThread.getLooper());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * The scanner and sounds are rebuilt on every resume. Continuous scanning restarts only if it
     * was running before the pause, because onPause leaves scanning set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupScanner();
        IntentFilter filter = new IntentFilter();
        filter.addAction("urovo.rcv.message");//扫描结束action
        registerReceiver(scanReceiver, filter);
        if (scanning) {
            scanHandler.post(decodeTask);
        }
    }

    /**
     * Stops decoding and the repeat task but keeps scanning true, so onResume can resume it.
     * Unregistering here pairs with the registration in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (scanManager != null) {
            scanManager.stopDecode();
        }
        if (scanning) {
            scanHandler.removeCallbacks(decodeTask);
        }
        unregisterReceiver(scanReceiver);
    }

    /**
     * The task is removed before the thread quits. closeScanner releases the scanner opened in
     * setupScanner.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanHandler.removeCallbacks(decodeTask);
        scanThread.quit();
        if (scanManager != null) {
            scanManager.closeScanner();
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    protected void initViews() {
        //区分扫码类型：扫码、稽查、数码输入
        scanType = getIntent().getIntExtra("scanType", -1);
        // Any value other than 1, 2 or 3 leaves the title bar untouched.
        switch (scanType) {
            case 1:
                initTitleBar("扫码", "");
                break;
            case 2:
                initTitleBar("稽查", "手动稽查");
                break;
            case 3:
                initTitleBar("扫码", "数码输入");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_start_scan, R.id.iv_pause_scan, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start_scan:
                //开始扫码
                scanning = true;
                // Removing before posting keeps a second tap on start from creating two chains,
                // which would decode twice per second.
                scanHandler.removeCallbacks(decodeTask);
                scanHandler.post(decodeTask);
                break;
            case R.id.iv_pause_scan:
                //暂停扫码
                if (scanning) {
                    // scanManager is already set here, because onResume runs before any click.
                    scanManager.stopDecode();
                    scanHandler.removeCallbacks(decodeTask);
                    scanning = false;
                }
                break;
            case R.id.tv_right_text:
                //手动输入
                Intent intent = new Intent(ScanCodeActivity.this, InputQrCodeInspectActivity.class);
                // The mode is forwarded to the input screen, and this screen finishes so that Back
                // does not return to it.
                intent.putExtra("scanType", scanType);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called on every onResume. It opens a new ScanManager, selects output mode 0, and replaces
     * any earlier SoundPool so that the sound ids refer to the current pool.
     */
    private void setupScanner() {
        scanManager = new ScanManager();
        scanManager.openScanner();
        scanManager.switchOutputMode(0);
        // 获取 SoundPool 实例
        if (soundPool != null) {
            soundPool.release();
        }
        // Uses one stream on the notification stream type, with quality argument 100.
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        // 加载声音
        String filePath = "/etc/Scan_new.ogg"; // 扫码提示音文件路径
        // load returns ids immediately while loading continues in the background, so a scan right
        // after resume may play no sound.
        successSoundId = soundPool.load(filePath, 1);
        warnSoundId = soundPool.load(ScanCodeActivity.this, R.raw.warn, 1);
    }

}

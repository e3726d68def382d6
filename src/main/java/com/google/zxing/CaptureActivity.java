/*
 * Runs a camera scan loop and hands each code on by scan type. The loop starts only once both the
 * preview surface exists and onResume has started a decode thread: openCamera starts the preview
 * and asks for one frame, decodeFrame reads it on that thread, and the main thread then either
 * asks for the next frame or calls handleResult. The paused flag stops the loop. It is set while a
 * code is handed on, while the input dialog is open and while a gallery picture decodes, and
 * resumeScanning clears it and restarts after a delay. Gallery pictures and typed codes reach the
 * same handleResult, and flashOn is applied to whichever light source is available.
 */
package com.google.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.view.ViewfinderView;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.CodeInfoBean;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeNew40Activity;
import com.zalrobex.langjiu.ui.main.inspect.InputQrCodeInspectActivity;
import com.zalrobex.langjiu.ui.main.inspect.InspectCorrectResultsNewNewActivity;
import com.zalrobex.langjiu.ui.main.inspect.ProductInfoActivity;
import com.zalrobex.langjiu.util.BitmapLuminanceSource;
import com.zalrobex.langjiu.util.CodeValidator;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * Camera scan screen, used when the device has no scan head. Codes come from the camera preview,
 * from a picture picked from the gallery, or from manual input, and are handed on by the
 * "scanType" extra as ScanCodeActivity does: 1 posts bottle/case codes on EventBus, 2 opens the
 * inspection result, 3 the product info, and 4 (storage scan of an NC delivery note) opens the
 * receiving screen for that note.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Passed with the call in onViewClicked and matched in onActivityResult; results for any other
     * request code are ignored.
     */
    private static final int REQUEST_PICK_PICTURE = 1101;
    /** Pause after a handled code before the next preview frame is decoded. */
    private static final long RESCAN_DELAY_MS = 1500;

    SurfaceView capturePreviewView;
    ViewfinderView captureViewfinderView;
    TextView captureTopHint;
    TextView rightTv;
    ImageView ivFlash;
    LinearLayout captureGoInput;
    ImageView line;
    FrameLayout captureFrame;
    TextView mPicBtn;
    ImageView mLogoImg;
    TextView tv_capture_um;
    TextView tv_hint;

    /**
     * Read once in initViews, and -1 when the extra is absent. In handleResult, -1 falls into the
     * same branch as 3.
     */
    private int scanType;
    private Camera camera;
    /**
     * Lets onResume tell whether the surface survived the pause, since surfaceCreated then does
     * not fire again.
     */
    private boolean surfaceReady;
    /**
     * Outlives a camera close, so openCamera reapplies it to each newly opened camera.
     */
    private boolean flashOn;
    /** Set while a code is being handed on, so further frames are not decoded. */
    private boolean paused;
    /** Set while a picture from the gallery is being decoded. */
    private boolean pictureDecoding;

    /**
     * Receives decode results and the delayed rescans on the UI thread; onPause drops all of its
     * pending callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every onResume and quit in onPause. While decodeHandler is null, openCamera and
     * onPreviewFrame do nothing.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * One reader is reused for every preview frame, is used only on the decode thread, and is
     * reset after each frame.
     */
    private final MultiFormatReader frameReader = new MultiFormatReader();

    /**
     * Allows only one stream, so a new beep cuts off the one before; it is released in onDestroy.
     */
    private SoundPool soundPool;
    private int successSoundId;
    private int warnSoundId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews() {
        scanType = getIntent().getIntExtra("scanType", -1);
        // Sets the title and the right button per type. Any other value, including a missing
        // extra, gets the default.
        switch (scanType) {
            case 2:
                initTitleBar("稽查");
                rightTv.setText("手动稽查");
                break;
            case 3:
                initTitleBar("扫码");
                rightTv.setText("数码输入");
                break;
            case 4:
                initTitleBar("扫码签收");
                rightTv.setText("手动输入");
                tv_hint.setText("请扫描发货单上的二维码");
                break;
            default:
                initTitleBar("扫码");
                rightTv.setText("手动输入");
                break;
        }
        captureTopHint.setText("将二维码放入框内，即可自动扫描");
        // From here on, surfaceCreated and surfaceDestroyed drive openCamera and closeCamera.
        capturePreviewView.getHolder().addCallback(this);

        // Set once and reused by decodeWithState for every frame; decodePicture builds its own
        // hints and adds TRY_HARDER.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        frameReader.setHints(hints);

        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        successSoundId = soundPool.load(this, R.raw.scan_sound, 1);
        warnSoundId = soundPool.load(this, R.raw.warn, 1);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A quit HandlerThread cannot be restarted, so each resume creates a fresh one.
        decodeThread = new HandlerThread("CaptureDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // onActivityResult runs before onResume, so a picture still being decoded keeps preview
        // decoding paused until its result arrives; otherwise scanning restarts.
        paused = pictureDecoding;
        // Only when the surface survived the pause; otherwise surfaceCreated opens the camera, and
        // by then decodeHandler already exists.
        if (surfaceReady) {
            openCamera(capturePreviewView.getHolder());
        }
        startScanLine();
    }

    @Override
    protected void onPause() {
        // The camera is closed before the decode thread quits, so no new frame is handed to it.
        closeCamera();
        line.clearAnimation();
        mainHandler.removeCallbacksAndMessages(null);
        decodeThread.quit();
        decodeThread = null;
        decodeHandler = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        if (flashOn) {
            setTorch(this, false);
        }
        super.onDestroy();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_flash:
                toggleFlash();
                break;
            case R.id.select_pic:
                com.donkingliang.imageselector.d.b.a().c(true).a(true).b(true).a(this, REQUEST_PICK_PICTURE);
                break;
            case R.id.right_tv:
                if (scanType == 2 || scanType == 3) {
                    // Same as ScanCodeActivity: typed codes are checked on the input screen.
                    Intent intent = new Intent(this, InputQrCodeInspectActivity.class);
                    intent.putExtra("scanType", scanType);
                    startActivity(intent);
                    finish();
                } else {
                    showInputDialog();
                }
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- camera preview

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Returns at once if onResume has not made decodeHandler yet; onResume then opens the
        // camera, because surfaceReady is now set.
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // A second call while a camera is open is ignored, and without a decode thread there would
        // be nowhere to send frames.
        if (camera != null || decodeHandler == null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no back-facing camera");
            }
            // Rotates only what is shown, for a portrait screen; the frame bytes still come in the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            if (flashOn) {
                applyCameraFlash();
            }
            camera.startPreview();
            // Starts the loop, which holds one frame at a time.
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            // A half-opened camera is released before the error dialog, which closes the screen.
            closeCamera();
            showCameraError();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                // Clearing the callback before stopping means no further frame reaches
                // onPreviewFrame once the camera is released.
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (Exception e) {
                // Failures here are only logged, so release still runs and the field is cleared.
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Without a camera the screen cannot scan; the message closes it on any button or on cancel.
     */
    private void showCameraError() {
        FinishListener finishListener = new FinishListener(this);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("相机打开失败，请检查相机权限后重试")
                .setPositiveButton("确定", finishListener)
                .setOnCancelListener(finishListener)
                .show();
    }

    private void requestFrame() {
        // While paused or without a camera the loop ends here; only resumeScanning or openCamera
        // starts it again.
        if (camera == null || paused) {
            return;
        }
        try {
            // A one-shot callback delivers a single frame. The next one is asked for only after
            // that frame has been decoded, so frames never queue up on the decode thread.
            camera.setOneShotPreviewCallback((data, cam) -> onPreviewFrame(data, cam));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        Handler handler = decodeHandler;
        // A null handler means onPause has run; the frame is dropped.
        if (data == null || handler == null || cam == null) {
            return;
        }
        // The size is read from the camera each time so the luminance source knows how the byte
        // array is laid out.
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        handler.post(() -> decodeFrame(data, width, height));
    }

    /**
     * Runs on the decode thread. A frame without a code asks for the next one.
     */
    private void decodeFrame(byte[] data, int width, int height) {
        String text = null;
        try {
            // The crop is the whole frame (left 0, top 0, full width and height), not only the
            // viewfinder square, and false means no mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // A frame with no code throws NotFoundException, which is a ReaderException, and
            // leaves text null.
            text = frameReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame.
        } finally {
            // Runs on success too, so no state carries over to the next frame.
            frameReader.reset();
        }
        final String result = text;
        // The outcome is handled on the main thread, since handleResult touches views, dialogs and
        // the camera loop.
        mainHandler.post(() -> {
            if (result != null) {
                handleResult(result);
            } else {
                requestFrame();
            }
        });
    }

    /**
     * Resumes preview decoding after a short pause, so the same code is not read again at once.
     */
    private void resumeScanning() {
        // The flag clears at once but the frame request waits. A valid bottle code handled at time
        // t means the next frame is asked for at t + 1500 ms; if the camera has closed by then,
        // requestFrame simply returns.
        paused = false;
        mainHandler.postDelayed(this::requestFrame, RESCAN_DELAY_MS);
    }

    private void startScanLine() {
        // Posting waits for layout, so both heights are known. For example, a 600 px frame and a 4
        // px line give 596 px of travel, and each 2000 ms pass restarts from the top. If there is
        // no room, no animation is started.
        captureFrame.post(() -> {
            int travel = captureFrame.getHeight() - line.getHeight();
            if (travel <= 0) {
                return;
            }
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, travel);
            animation.setDuration(2000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            line.startAnimation(animation);
        });
    }

    // ---------------------------------------------------------------- flash

    private void toggleFlash() {
        // Flips the state and its label first. An open camera gets the new mode through its
        // parameters, and otherwise the camera2 torch is used.
        flashOn = !flashOn;
        ivFlash.setSelected(flashOn);
        tv_capture_um.setText(flashOn ? "轻触关闭" : "轻触照亮");
        if (camera != null) {
            applyCameraFlash();
        } else {
            setTorch(this, flashOn);
        }
    }

    private void applyCameraFlash() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Torch mode keeps the light on for as long as the preview runs.
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception e) {
            // A camera that rejects the flash mode only logs the error, and the state stays
            // toggled.
            e.printStackTrace();
        }
    }

    /**
     * Turns the torch of the first camera that has a flash on or off while no camera is open. Returns
     * false when the device has no such camera.
     */
    public static boolean setTorch(Context context, boolean on) {
        // CameraManager.setTorchMode exists from API 23, so older devices get false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) {
                return false;
            }
            // Only the first camera that reports a flash is switched, and true is returned right
            // after it.
            for (String id : manager.getCameraIdList()) {
                Boolean hasFlash = manager.getCameraCharacteristics(id)
                        .get(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    manager.setTorchMode(id, on);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // ---------------------------------------------------------------- picture from the gallery

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and other requests are ignored.
        if (requestCode != REQUEST_PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Only the first selected picture is decoded.
        String path = paths.get(0);
        // Pauses preview decoding before the work starts. pictureDecoding keeps the onResume that
        // follows from clearing paused again.
        paused = true;
        pictureDecoding = true;
        // Decoding runs off the main thread because the picture may be large, and the outcome
        // comes back through mainHandler.
        new Thread(() -> {
            String text = decodePicture(path);
            mainHandler.post(() -> {
                pictureDecoding = false;
                if (text != null) {
                    handleResult(text);
                } else {
                    playSound(false);
                    ToastUtils.showShort("未识别到二维码");
                    resumeScanning();
                }
            });
        }).start();
    }

    /**
     * Reads the code in the picture at path, or returns null when there is none. Large pictures
     * are scaled down to at most about 1600 pixels on their longer side first.
     */
    public static String decodePicture(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Halves the picture until its longer side is at most 1600. For 4000×3000: 4000 is over
        // 1600, 2000 is over 1600, and 1000 is not, so sample is 4 and the bitmap is about
        // 1000×750. When the bounds cannot be read, sample stays 1 and the decode below returns
        // null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1600) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Trying harder suits a single still image, unlike the preview loop, which moves on to the
        // next frame.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Runs whether or not a code was found, freeing the bitmap in both cases.
            bitmap.recycle();
        }
    }

    // ---------------------------------------------------------------- manual input

    private void showInputDialog() {
        // Pauses while the dialog is open. Every way out (empty input, the cancel button,
        // dismissal) calls resumeScanning, and a non-empty entry goes to handleResult.
        paused = true;
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint(scanType == 4 ? "请输入发货单号" : "请输入数码");
        new AlertDialog.Builder(this)
                .setTitle("手动输入")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Trimmed first, so whitespace-only input counts as empty.
                    String text = input.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showShort(scanType == 4 ? "请输入发货单号" : "请输入数码");
                        resumeScanning();
                    } else {
                        handleResult(text);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> resumeScanning())
                .setOnCancelListener(dialog -> resumeScanning())
                .show();
    }

    // ---------------------------------------------------------------- handing the code on

    /**
     * Hands a decoded or typed code on by scanType, as ScanCodeActivity does with a laser scan.
     */
    void handleResult(String code) {
        // Set first. Only type 1, a type 4 mismatch or a failed lookup, and a picture miss resume
        // afterwards; the other branches open another screen or finish.
        paused = true;
        if (scanType == 1) {
            // Bottle and case codes are posted for the scanning screen underneath; this screen
            // stays open for the next code.
            if (CodeValidator.isValidShortCode(code)) {
                playSound(true);
                EventBus.getDefault().post(new CodeInfoBean("瓶码", CodeValidator.extractCode(code)));
            } else if (CodeValidator.isValid27DigitCode(code)) {
                playSound(true);
                EventBus.getDefault().post(new CodeInfoBean("箱码", CodeValidator.extractCode(code)));
            } else {
                playSound(false);
                ToastUtils.showShort("无效码");
            }
            resumeScanning();
        } else if (scanType == 2) {
            playSound(true);
            Intent intent = new Intent(this, InspectCorrectResultsNewNewActivity.class);
            // No validity check is made for type 2, unlike types 1 and 3.
            intent.putExtra("inputInspect", CodeValidator.getValueAfterEquals(code));
            startActivity(intent);
        } else if (scanType == 4) {
            handleStorageScan(code);
        } else {
            // Covers type 3 and every unlisted value. An invalid code warns and closes the screen
            // instead of resuming.
            if (CodeValidator.isValidCode(code)) {
                playSound(true);
                Intent intent = new Intent(this, ProductInfoActivity.class);
                intent.putExtra("inputInspect", CodeValidator.extractCode(code));
                startActivity(intent);
            } else {
                playSound(false);
                ToastUtils.showShort("此数码非示例酒业数码，如有疑问，请联系管理人员！");
                finish();
            }
        }
    }

    /**
     * Storage scan: the code is the NC number of a delivery note. When the caller already passed
     * that note's order and products (the "ncNum" extra), the code must match it; otherwise both are
     * fetched for the scanned number. Then the receiving screen for the note opens.
     */
    private void handleStorageScan(String code) {
        String ncNum = getIntent().getStringExtra("ncNum");
        // Compares only when the caller gave a number, and does so as an exact, case-sensitive
        // string match.
        if (!TextUtils.isEmpty(ncNum) && !ncNum.equals(code)) {
            playSound(false);
            ToastUtils.showShort("扫描的发货单与当前单据不一致");
            resumeScanning();
            return;
        }
        InPurchaseOrderBean order = (InPurchaseOrderBean) getIntent().getSerializableExtra("InPurchaseOrderBean");
        @SuppressWarnings("unchecked")
        ArrayList<ConfirmIntoStorageBean40.ItemsBean> products =
                (ArrayList<ConfirmIntoStorageBean40.ItemsBean>) getIntent().getSerializableExtra("ProductList");
        // The stored pair is used only when both extras are present; if either is missing, both
        // are fetched again.
        if (order != null && products != null) {
            playSound(true);
            openStorageReceive(order, products);
            return;
        }
        // Looks up the order for the scanned number. Only when response.d() holds and response.e()
        // is non-null does the product request follow; otherwise response.f() or a default message
        // is shown and scanning resumes.
        Kalle.a("https://m.vendor.example/precision/m/orders/dealerBuyInOrder")
                .a("ncNo", code)
                .a(this)
                .a(new ResponseCallback<InPurchaseOrderBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<InPurchaseOrderBean, String> response) {
                        if (response.d() && response.e() != null) {
                            loadStorageProducts(code, response.e());
                        } else {
                            playSound(false);
                            ToastUtils.showShort(TextUtils.isEmpty(response.f()) ? "未找到该发货单" : response.f());
                            resumeScanning();
                        }
                    }
                });
    }

    private void loadStorageProducts(String ncNum, InPurchaseOrderBean order) {
        Kalle.a("https://m.service.example/precision/m/orders/dealerBuyInOrdersProducts")
                .a("ncNum", ncNum)
                .a(this)
                .a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(this) {
                    @Override
                    public void onResponse(SimpleResponse<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                        // The product list from this response goes on together with the order from
                        // the first request, so the receiving screen opens only after both
                        // requests succeed.
                        if (response.d()) {
                            playSound(true);
                            openStorageReceive(order, response.e());
                        } else {
                            playSound(false);
                            ToastUtils.showShort(response.f());
                            resumeScanning();
                        }
                    }
                });
    }

    private void openStorageReceive(InPurchaseOrderBean order, ArrayList<ConfirmIntoStorageBean40.ItemsBean> products) {
        Intent intent = new Intent(this, IWantReceiveGoodsHasQrCodeNew40Activity.class);
        // Forwards the caller's receiveGoodsType, or 1 when none was given. The finish below keeps
        // Back from returning to this scanner.
        intent.putExtra("receiveGoodsType", getIntent().getIntExtra("receiveGoodsType", 1));
        intent.putExtra("InPurchaseOrderBean", order);
        intent.putExtra("ProductList", products);
        startActivity(intent);
        finish();
    }

    private void playSound(boolean success) {
        try {
            // Full volume on both channels, priority 0, no loop and normal rate. Any failure is
            // only logged, so a sound problem never stops a code from being handed on.
            soundPool.play(success ? successSoundId : warnSoundId, 1, 1, 0, 0, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

/*
 * Scan screen with a back button, a manual-input switch and a flash toggle. Clicks arrive at
 * onViewClicked, which picks the action by the view's id, and the flash state is kept so onDestroy
 * can turn the torch off.
 */
package com.zalrobex.langjiu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.ui.main.inspect.InputQrCodeInspectActivity;

import me.devilsen.czxing.view.ScanView;

/**
 * Camera scan screen built on CZXing's ScanView, with a back button, manual input and a flash
 * switch. The "scanType" extra is passed on to manual input as ScanCodeActivity does.
 */
public class CustomizeActivity extends BaseActivity {

    LinearLayout captureScanBack;
    TextView captureTopHint;
    TextView leftTv;
    LinearLayout captureGoInput;
    TextView rightTv;
    ImageView ivFlash;
    ImageView line;
    FrameLayout captureFrame;
    ScanView mScanView;
    RelativeLayout titleLayout;
    TextView tv_capture_um;

    /**
     * Read from the "scanType" extra, -1 when the extra is missing; it is only forwarded to manual
     * input.
     */
    private int scanType;
    /**
     * Current flash state; starts off and flips on each tap.
     */
    private boolean flashOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customize;
    }

    @Override
    protected void initViews() {
        scanType = getIntent().getIntExtra("scanType", -1);
        captureTopHint.setText("将二维码放入框内，即可自动扫描");
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.capture_scan_back:
                finish();
                break;
            case R.id.right_tv:
                Intent intent = new Intent(this, InputQrCodeInspectActivity.class);
                intent.putExtra("scanType", scanType);
                startActivity(intent);
                // This screen finishes after opening manual input, so going back from there skips
                // the camera.
                finish();
                break;
            case R.id.iv_flash:
                flashOn = !flashOn;
                ivFlash.setSelected(flashOn);
                CaptureActivity.setTorch(this, flashOn);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Turns the torch off only when it was left on, and before the activity is torn down.
        if (flashOn) {
            CaptureActivity.setTorch(this, false);
        }
        super.onDestroy();
    }
}

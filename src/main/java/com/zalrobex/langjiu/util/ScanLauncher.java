/*
 * Starts scanning screens by Intent, each carrying the scan type under the key "scanType".
 * startScan tries the device ScanManager first and falls back to the camera-based CaptureActivity
 * on any exception; startCapture goes straight to the camera. startStorageScan also passes the
 * order number, receive type, order bean and product list for a storage scan.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.content.Intent;
import android.device.ScanManager;

import com.google.zxing.CaptureActivity;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.ui.ScanCodeActivity;

import java.util.ArrayList;

/**
 * <p>描述：扫码功能启动</p>
 */
public class ScanLauncher {

    /**
     * 开启电子标签PDA扫码，失败时改用摄像头扫码
     *
     * @param context  上下文
     * @param scanType 扫描类型
     */
    public static void startScan(Context context, int scanType) {
        // Opening the scanner is the probe: if openScanner or the launch throws, the catch opens
        // CaptureActivity with the same scan type instead.
        ScanManager scanManager = new ScanManager();
        try {
            scanManager.openScanner();
            Intent intent = new Intent(context, ScanCodeActivity.class);
            intent.putExtra("scanType", scanType);
            context.startActivity(intent);
            // The scanner is closed as soon as the launch call returns, so this method does not
            // keep it open for ScanCodeActivity.
            scanManager.closeScanner();
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("scanType", scanType);
            context.startActivity(intent);
        }
    }

    /**
     * 描述：开启摄像头的二维码标签扫描
     *
     * @param context  上下文
     * @param scanType 扫描类型
     */
    public static void startCapture(Context context, int scanType) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("scanType", scanType);
        context.startActivity(intent);
    }

    /**
     * 封装入库扫码
     */
    public static void startStorageScan(Context context, int scanType, String ncNum, int receiveGoodsType, InPurchaseOrderBean bean, ArrayList<ConfirmIntoStorageBean40.ItemsBean> list) {
        //开始扫描
        Intent i = new Intent(context, CaptureActivity.class);
        // Each extra is written straight into the Intent, so its type must be one an Intent can
        // carry.
        i.putExtra("scanType", scanType);
        i.putExtra("ncNum", ncNum);
        i.putExtra("receiveGoodsType", receiveGoodsType);
        i.putExtra("InPurchaseOrderBean", bean);
        i.putExtra("ProductList", list);
        context.startActivity(i);
    }
}

/*
 * Renders one purchase in-warehouse order as a list card and handles its single action button. The
 * constructor inflates item_newnew_order and binds the fields through ButterKnife. bindData fills
 * the texts and badges and then picks btnStatus's label, background and visibility. The click
 * listener from setListener dispatches on the label the button carries at click time, so
 * bindData's choice decides which action runs. The "查看电子签章" action downloads a PDF with OkHttp
 * into an external-storage folder, shows a blocking progress dialog held in mDialog, and opens the
 * saved file in WebViewUtilActivity when the download finishes.
 */
package com.zalrobex.langjiu.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.imageselector.d.d;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean42;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.bean.ProductBeanOrderList;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.MyApplication;
import com.zalrobex.langjiu.ui.WebViewUtilActivity;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeNew42Activity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.util.UserInfoStore;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PurchaseInWarehouseItemNewNewHolder extends BaseViewHolder<InPurchaseOrderBean> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.btn_accept)
    Button btnStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ct_bill_type;
    @BindView(R.id.ct_code_type)
    CustumBgTextView ct_code_type;
    @BindView(R.id.tv_product_info)
    TextView tv_product_info;
    @BindView(R.id.tv_prodcut_01)
    TextView tv_prodcut_01;
    @BindView(R.id.tv_prodcut_02)
    TextView tv_prodcut_02;
    @BindView(R.id.tv_prodcut_03)
    TextView tv_prodcut_03;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;

    /**
     * These four badges are set by the status branch in bindData. The orgType check at the end of
     * bindData can hide the two sign badges again.
     */
    @BindView(R.id.not_yet_get_tv)
    CustumBgTextView mNotYetGetTv;
    @BindView(R.id.already_get_signed_tv)
    CustumBgTextView mAlreadyGetSigned;
    @BindView(R.id.not_yet_sign_tv)
    CustumBgTextView mNotYetSignTv;
    @BindView(R.id.already_signed_seal_tv)
    CustumBgTextView mAlreadySignedSealTv;


    @BindView(R.id.img_status)
    ImageView img_status;

    /**
     * Created by showPro and dismissed by destroyDialog from the download callback. A second
     * download started before the first ends replaces this reference, so only the newest dialog
     * can be dismissed.
     */
    MaterialDialog mDialog;

    /**
     * Binding runs against itemView, which must already have been set up by the super call with
     * this layout.
     */
    public PurchaseInWarehouseItemNewNewHolder(ViewGroup parent) {
        super(parent, R.layout.item_newnew_order);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setListener(final InPurchaseOrderBean bean) {
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels compared here are the exact strings bindData writes. A changed label
                // in one place has to be changed in the other too, or the click falls through to
                // the final else branch.
                if ("签收".equals(btnStatus.getText())) {
                    ((g.a) k.b("https://m.shop.example/precision/m/orders/confirmIn")
                            .a("no", bean.getNo())
                            .a(getContext())).a(
                            new ResponseCallback<ConfirmIntoStorageBean42>(getContext()) {
                                @Override
                                public void onResponse(i<ConfirmIntoStorageBean42, String> response) {
                                    // When response.d() is true, the receive-goods screen opens
                                    // with type 1, the list bean and the ConfirmIntoStorageBean42
                                    // from the response. Otherwise the value of response.f() is
                                    // logged and shown as a toast.
                                    if (response.d()) {
                                        ConfirmIntoStorageBean42 receiveGoodsBean = response.e();
                                        Intent i = new Intent(v.getContext(), IWantReceiveGoodsHasQrCodeNew42Activity.class);
                                        i.putExtra("receiveGoodsType", 1);
                                        i.putExtra("receiveGoodsListBean", bean);
                                        i.putExtra("receiveGoodsBean", receiveGoodsBean);
                                        PurchaseInWarehouseItemNewNewHolder.this.getContext().startActivity(i);
                                    } else {
                                        AppLogger.logError(response.f());
                                        Toast.makeText(v.getContext(), response.f(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else if ("查看电子签章".equals(btnStatus.getText())) {
                    // Nothing happens without a signature record, because the PDF URL comes from
                    // its ossUrl.
                    if (bean == null || bean.getRecordSignature() == null) {
                        return;
                    }
                    // Both branches build the same full URL from the OBS base URL and ossUrl and
                    // then start the download.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String url3 = CommonUtils.showBigPhoto(ObsConfig.getBaseUrl(), bean.getRecordSignature().getOssUrl());
                        down(url3);
                    } else {
                        String url3 = CommonUtils.showBigPhoto(ObsConfig.getBaseUrl(), bean.getRecordSignature().getOssUrl());
                        down(url3);
                    }
                } else if ("无云签账号".equals(btnStatus.getText())) {
                    // Shows a non-dismissable notice with a single confirm button, whose handler
                    // just closes it.
                    showBaseDlg("提示！", "云签未建立账号，请联系城市经理，通过OA模板“XX002”进行反馈", "确定")
                            .a((dialog, action) -> {
                                dialog.dismiss();
                            })
                            .b()
                            .show();
                } else {
                    // Reached for the "去签章" label and for any label bindData did not set. It
                    // dereferences recordSignature without a check; bindData sets "去签章" only when
                    // a signature record exists.
                    WebViewUtilActivity.start(getContext(), bean.getRecordSignature().getYunUrl(), "去签章");
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(InPurchaseOrderBean bean) {

        // May be null. It is used only as a null check in the status "5" branch; later code reads
        // bean.getRecordSignature() directly.
        InPurchaseOrderBean.RecordSignature item = bean.getRecordSignature();
        tvOrderId.setText(bean.getNo());
        // The text is still filled in, but the view is hidden on the next line.
        tvGoodsName.setText("[" + bean.getProductId() + "] " + bean.getProductPre());
        tvGoodsName.setVisibility(View.GONE);
        tvShipper.setText("发货单位：" + "[" + bean.getSellerCode() + "] " + bean.getSellerOrgName());
        // TextUtils.isEmpty treats null and "" alike, so a missing date shows "无". The same
        // fallback applies to the order and shipper-order numbers and the receipt date.
        tvDate.setText("发货时间：" + (TextUtils.isEmpty(bean.getOutDateStr()) ? "无" : bean.getOutDateStr()));
        tv_nc_po_no.setText("订单编号：" + (TextUtils.isEmpty(bean.getNcPoNo()) ? "无" : bean.getNcPoNo()));
        tvShipperOrder.setText("郎酒发货单：" + (TextUtils.isEmpty(bean.getNcOrderNo()) ? "无" : bean.getNcOrderNo()));
        tvAccept.setText("收货单位：" + "[" + bean.getBuyerCode() + "] " + bean.getBuyerOrgName());
        tv_end_date.setText("收货时间：" + (TextUtils.isEmpty(bean.getInEndDateStr()) ? "无" : bean.getInEndDateStr()));


        // Holders are reused for other rows, so all three product lines are reset first. Otherwise
        // lines from the previous bean would stay visible.
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);

        if (bean.getItems() != null && bean.getItems().size() > 0) {
            tv_product_info.setText("产品信息：共" + bean.getItems().size() + "项");
            ll_product.setVisibility(View.VISIBLE);

            for (int i = 0; i < bean.getItems().size(); i++) {
                ProductBeanOrderList item1 = bean.getItems().get(i);
                if (i == 0) {
                    tv_prodcut_01.setVisibility(View.VISIBLE);
                    tv_prodcut_01.setText("【" + item1.getProductId() + "】" + item1.getProductName());
                } else if (i == 1) {
                    tv_prodcut_02.setVisibility(View.VISIBLE);
                    tv_prodcut_02.setText("【" + item1.getProductId() + "】" + item1.getProductName());
                } else if (i == 2) {
                    tv_prodcut_03.setVisibility(View.VISIBLE);
                    break;
                }

            }

        } else {
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }
        //设置检查状态
        if ("4".equals(bean.getStatus())) {//未入库未签收
            mNotYetGetTv.setVisibility(View.VISIBLE);
            mAlreadyGetSigned.setVisibility(View.GONE);
            mNotYetSignTv.setVisibility(View.VISIBLE);
            mAlreadySignedSealTv.setVisibility(View.GONE);
        } else if ("5".equals(bean.getStatus())) {//已入库
            mAlreadyGetSigned.setVisibility(View.VISIBLE);
            mNotYetGetTv.setVisibility(View.GONE);
            // For status "5", the "signed" badge needs both yunState and qianState equal to "1".
            // Without a signature record, neither sign badge is shown.
            if (item != null) {
                if ("1".equals(bean.getRecordSignature().getYunState()) && "1".equals(bean.getRecordSignature().getQianState())) {
                    mAlreadySignedSealTv.setVisibility(View.VISIBLE);
                    mNotYetSignTv.setVisibility(View.GONE);
                } else {
                    mAlreadySignedSealTv.setVisibility(View.GONE);
                    mNotYetSignTv.setVisibility(View.VISIBLE);
                }
            } else {
                mNotYetSignTv.setVisibility(View.GONE);
                mAlreadySignedSealTv.setVisibility(View.GONE);
            }
        } else {
            mNotYetGetTv.setVisibility(View.GONE);
            mAlreadyGetSigned.setVisibility(View.GONE);
            mNotYetSignTv.setVisibility(View.GONE);
            mAlreadySignedSealTv.setVisibility(View.GONE);
        }
        // The code type label is set but hidden just after, so it never appears on screen.
        if (bean.getIscode() == 1) {
            ct_code_type.setText("有码");
        } else {
            ct_code_type.setText("无码");
        }

        ct_code_type.setVisibility(View.GONE);

        // Replace-delivery orders hide the button here. The inAble block below runs later and can
        // make it visible again, so the final visibility depends on the order of these steps.
        if (bean.isReplaceDelivery()) {
            ct_bill_type.setVisibility(View.VISIBLE);

            if (btnStatus.getVisibility() == View.VISIBLE) {
                btnStatus.setVisibility(View.GONE);
            }
        } else {
            ct_bill_type.setVisibility(View.GONE);
        }

        // tv_nc_po_no is hidden in both branches. Only the shipper-order line depends on the
        // seller being "0203" or "0202".
        if ("0203".equals(bean.getSellerCode()) || "0202".equals(bean.getSellerCode())) {
            tv_nc_po_no.setVisibility(View.GONE);
            tvShipperOrder.setVisibility(View.VISIBLE);
        } else {
            tv_nc_po_no.setVisibility(View.GONE);
            tvShipperOrder.setVisibility(View.GONE);
        }

        // Any inAble other than "0", including null, gives the "签收" button. With "0", the button
        // depends on the signature record. Example: yunState "1", qianState "1", status "5" and a
        // non-empty ossUrl give "查看电子签章"; the same with an empty ossUrl hides the button.
        if ("0".equals(bean.getInAble())) {
            if (bean.getRecordSignature() != null && ("1".equals(bean.getRecordSignature().getYunState()) || "2".equals(bean.getRecordSignature().getYunState()))) {

                if ("1".equals(bean.getRecordSignature().getQianState()) && "5".equals(bean.getStatus())) {
                    //显示查看电子签章
                    if (!TextUtils.isEmpty(bean.getRecordSignature().getOssUrl())) {
                        btnStatus.setVisibility(View.VISIBLE);
                        btnStatus.setBackground(getContext().getResources().getDrawable(R.drawable.check_the_pdf_btn_g));
                        btnStatus.setTextColor(getContext().getResources().getColor(R.color.color_757575));
                        btnStatus.setText("查看电子签章");
                    } else {
                        btnStatus.setVisibility(View.GONE);
                    }
                } else {
                    //显示去签章
                    if (MyApplication.getMyApplication().isHaveSign()) {
                        btnStatus.setBackground(getContext().getResources().getDrawable(R.drawable.go_to_the_sign_btn_bg));
                        btnStatus.setTextColor(getContext().getResources().getColor(R.color.color_3F9FFC));
                        btnStatus.setVisibility(View.VISIBLE);
                        btnStatus.setText("去签章");
                    } else {//无云签账号
                        btnStatus.setBackground(getContext().getResources().getDrawable(R.drawable.go_to_the_sign_btn_bg));
                        btnStatus.setTextColor(getContext().getResources().getColor(R.color.color_3F9FFC));
                        btnStatus.setVisibility(View.VISIBLE);
                        btnStatus.setText("无云签账号");
                    }

                    // A yunState of "2" hides the button again when the user has an account, even
                    // though the label "去签章" was just set.
                    if ("2".equals(bean.getRecordSignature().getYunState()) && MyApplication.getMyApplication().isHaveSign()) {
                        btnStatus.setVisibility(View.GONE);
                    }
                }
            } else {
                btnStatus.setVisibility(View.GONE);
            }
        } else {
            btnStatus.setBackground(getContext().getResources().getDrawable(R.drawable.go_to_the_sign_btn_bg));
            btnStatus.setTextColor(getContext().getResources().getColor(R.color.color_3F9FFC));
            btnStatus.setVisibility(View.VISIBLE);
            btnStatus.setText("签收");
        }

        // This runs last and overrides the earlier decisions. For any orgType other than "40", the
        // sign badges and every signature-related button are hidden, which leaves only a "签收"
        // button visible.
        if (!"40".equals(UserInfoStore.loadUserInfo().getOrgType())) {

            mNotYetSignTv.setVisibility(View.GONE);
            mAlreadySignedSealTv.setVisibility(View.GONE);

            if ("无云签账号".equals(btnStatus.getText()) || "去签章".equals(btnStatus.getText()) || "查看电子签章".equals(btnStatus.getText())) {
                btnStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下载pdf文件并打开
     */
    public void down(String url) {
        showPro();
        theNewDown(url);
    }

    public String getPath() {
        // mkdirs also creates any missing parent folders. The
        // path is returned whether or not creation succeeded.
        File filesdir = new File(Environment.getExternalStorageDirectory() + "/langjiu/pdf");
        String filePath = "";
        // Both branches return the same absolute path. The only difference is that the first one
        // also tries to create the folder.
        if (!filesdir.exists()) {
            filesdir.mkdirs();
            System.out.println("文件夹已经创建了");
            filePath = filesdir.getAbsolutePath();
        } else {
            filePath = filesdir.getAbsolutePath();
            System.out.println("文件已经存在");
        }
        return filePath;
    }

    /**
     * The dialog cannot be cancelled by the back key or an outside tap, so it stays up until
     * destroyDialog runs. If creating it throws, the error is printed and the download still goes
     * ahead.
     */
    private void showPro() {
        try {
            mDialog = DialogUtils.showMessageDialog(getContext(), getContext().getString(R.string.progress_loading_data));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The checks let every ending of the download call this safely, even when showPro failed or
     * the dialog is already gone.
     */
    private void destroyDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the builder rather than a built dialog, so the caller can attach the confirm handler
     * before building, as the "无云签账号" click does.
     */
    public MaterialDialog.a showBaseDlg(String title, String content, String confirm) {
        return new MaterialDialog.a(getContext()).b(false).a(false)
                .h(R.color.white).a(title).b(R.color.ljj)
                .b(content).a(GravityEnum.CENTER).c(confirm);
    }

    /**
     * The target folder is resolved before the request is queued. Each download uses a new
     * OkHttpClient, and enqueue runs the callbacks off the calling thread.
     */
    private void theNewDown(String url) {
        String filePath = getPath();
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the progress dialog; the user gets no message.
                destroyDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws FileNotFoundException {
                ResponseBody body = response.body();
                // A non-2xx response is closed without reading its body, and the dialog is
                // dismissed.
                if (!response.isSuccessful()) {
                    response.close();
                    destroyDialog();
                    return;
                }
                InputStream is = body.byteStream();
                // The file is written in the getPath folder under the name d.a(url) plus ".pdf".
                // FileOutputStream truncates any existing file of that name.
                File file = new File(filePath, d.a(url) + ".pdf");
                LogUtils.e("听说你很皮：" + file.getPath());
                FileOutputStream fos = null;
                int len = 0;
                try {
                    fos = new FileOutputStream(file);
                    // The body is copied in chunks of up to 2048 bytes until read returns -1 at
                    // end of stream.
                    byte[] buf = new byte[2048];
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    //下载完成
                    destroyDialog();
                    // The viewer gets the local file path, not the remote URL, and is started
                    // directly from the callback thread.
                    WebViewUtilActivity.start(getContext(), file.getPath(), "查看电子签章");
                } catch (IOException e) {
                    e.printStackTrace();
                    destroyDialog();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    body.close();
                }
            }
        });

    }
}

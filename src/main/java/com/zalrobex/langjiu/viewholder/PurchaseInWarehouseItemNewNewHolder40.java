/*
 * Shows one purchase inbound order as a list row and wires its buttons. bindData fills the text
 * fields and decides which sign, seal, status and tag views are visible from the bean's string
 * state codes. setListener attaches click handlers that work on the same bean. The sign and seal
 * buttons ask the server for a signing page through getZiOrZhangRequest and open it in a browser.
 * The status and modify buttons fetch the order's product lines and start the receive-goods detail
 * screen, while viewing an e-seal downloads a PDF with OkHttp behind a progress dialog kept in
 * mDialog.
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
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.d.d;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.ConfirmIntoStorageBean40;
import com.zalrobex.langjiu.bean.InPurchaseOrderBean;
import com.zalrobex.langjiu.constant.ObsConfig;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.WebViewUtilActivity;
import com.zalrobex.langjiu.ui.main.in.IWantReceiveGoodsHasQrCodeNewDetail40Activity;
import com.zalrobex.langjiu.util.AppLogger;
import com.zalrobex.langjiu.util.CommonUtils;
import com.zalrobex.langjiu.util.DialogUtils;
import com.zalrobex.langjiu.view.CustumBgTextView;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.i;
import com.yanzhenjie.kalle.simple.j;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PurchaseInWarehouseItemNewNewHolder40 extends BaseViewHolder<InPurchaseOrderBean> {

    @BindView(R.id.tv_nc_po_no)
    TextView tv_nc_po_no;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;//单号
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;//发货单位
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.btn_accept)
    Button btnStatus;
    @BindView(R.id.img_status)
    ImageView img_status;

    @BindView(R.id.btn__driver_sign)
    Button mDriverSignBtn;
    @BindView(R.id.btn_storage_manager_sign)
    Button mStorageMSignBtn;
    @BindView(R.id.btn_xxx_sign)
    Button mXxxSignBtn;
    @BindView(R.id.btn_accept_modify)
    Button mAcceptModify;
    @BindView(R.id.not_yet_get_tv)
    CustumBgTextView mNotYetGetTv;
    @BindView(R.id.already_get_signed_tv)
    CustumBgTextView mAlreadyGetSigned;
    @BindView(R.id.not_yet_sign_tv)
    CustumBgTextView mNotYetSignTv;
    @BindView(R.id.already_signed_seal_tv)
    CustumBgTextView mAlreadySignedSealTv;
    @BindView(R.id.not_need_sign_tv)
    CustumBgTextView mNotNeedSignTv;
    @BindView(R.id.tv_shipper_order)
    TextView tvShipperOrder;

    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.ct_code_type)
    CustumBgTextView ct_code_type;
    @BindView(R.id.ct_bill_type)
    CustumBgTextView ct_bill_type;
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
     * Progress dialog created by showPro before a download and dismissed by destroyDialog from the
     * download callback; it stays null until the first download is started.
     */
    MaterialDialog mDialog;

    /**
     * Inflates item_newnew_order through the base class first, so itemView exists when ButterKnife
     * binds the annotated fields to it.
     */
    public PurchaseInWarehouseItemNewNewHolder40(ViewGroup parent) {
        super(parent, R.layout.item_newnew_order);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each handler is a closure over the bean passed in, and every call replaces the previous
     * listeners, so a recycled row acts on the bean it was last given.
     */
    @Override
    public void setListener(InPurchaseOrderBean bean) {
        mDriverSignBtn.setOnClickListener(v -> {
            // The integer passed is the urlType code sent to the server: 0 driver signature, 1
            // warehouse keeper signature, 2 dealer seal, 3 carrier seal; the string is only the
            // page title.
            getZiOrZhangRequest(bean.getNcOrderNo(), 0, "司机签字");
        });

        mStorageMSignBtn.setOnClickListener(v -> {
            getZiOrZhangRequest(bean.getNcOrderNo(), 1, "库管签字");
        });

        // The seal type is chosen from ZhangCopywritingState, the same code bindData uses for the
        // button label; any value other than "2" or "3" makes the click do nothing.
        mXxxSignBtn.setOnClickListener(v -> {
            if ("2".equals(bean.getZhangCopywritingState())) {
                getZiOrZhangRequest(bean.getNcOrderNo(), 2, "经销商签章");
            } else if ("3".equals(bean.getZhangCopywritingState())) {
                getZiOrZhangRequest(bean.getNcOrderNo(), 3, "承运商签章");
            }
        });

        // Requests the product lines for this order by its NC order number; when response.d() is
        // true the list, the bean and receiveGoodsType 1 go to the detail screen, otherwise
        // response.f() is logged and shown as a toast.
        mAcceptModify.setOnClickListener(v -> {

            ((j.a) k.a("https://m.liquor-portal.example/precision/m/orders/dealerBuyInOrdersProducts")
                    .a("ncNum", bean.getNcOrderNo())
                    .a(getContext()))
                    .a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(getContext()) {
                        @Override
                        public void onResponse(i<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                            if (response.d()) {
                                ArrayList<ConfirmIntoStorageBean40.ItemsBean> item =
                                        response.e();
                                Intent intent = new Intent(v.getContext(),
                                        IWantReceiveGoodsHasQrCodeNewDetail40Activity.class);
                                intent.putExtra("receiveGoodsType", 1);
                                // putExtra with a bean object compiles only for the Serializable
                                // or Parcelable overloads, so InPurchaseOrderBean has to stay one
                                // of those for this call to work.
                                intent.putExtra("InPurchaseOrderBean", bean);
                                intent.putExtra("ProductList", item);

                                PurchaseInWarehouseItemNewNewHolder40.this.getContext().startActivity(intent);
                            } else {
                                AppLogger.logError(response.f());
                                Toast.makeText(v.getContext(), response.f(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });

        // Chooses its action from the button's current text, which bindData sets, so each label
        // here has to match bindData's strings exactly; if "签收" were changed in only one place, a
        // click would fall through to the final branch instead.
        btnStatus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same product-line request and detail-screen launch as the modify button,
                        // with receiveGoodsType 1.
                        if ("签收".equals(btnStatus.getText())) {

                            ((j.a) k.a("https://m.liquor-portal.example/precision/m/orders/dealerBuyInOrdersProducts")
                                    .a("ncNum", bean.getNcOrderNo())
                                    .a(getContext()))
                                    .a(new ResponseCallback<ArrayList<ConfirmIntoStorageBean40.ItemsBean>>(getContext()) {
                                        @Override
                                        public void onResponse(i<ArrayList<ConfirmIntoStorageBean40.ItemsBean>, String> response) {
                                            if (response.d()) {
                                                ArrayList<ConfirmIntoStorageBean40.ItemsBean> item =
                                                        response.e();
                                                Intent intent = new Intent(v.getContext(),
                                                        IWantReceiveGoodsHasQrCodeNewDetail40Activity.class);
                                                intent.putExtra("receiveGoodsType", 1);
                                                intent.putExtra("InPurchaseOrderBean", bean);
                                                intent.putExtra("ProductList", item);

                                                PurchaseInWarehouseItemNewNewHolder40.this.getContext().startActivity(intent);
                                            } else {
                                                AppLogger.logError(response.f());
                                                Toast.makeText(v.getContext(), response.f(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                        } else if ("查看电子签章".equals(btnStatus.getText())) {//查看电子签章
                            if (bean == null) {
                                return;
                            }
                            // Both branches download the file at the storage base URL joined with
                            // the bean's OSS path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上
                                down(CommonUtils.joinPath(ObsConfig.getBaseUrl(), bean.getOssUrl()));
                            } else {
                                down(CommonUtils.joinPath(ObsConfig.getBaseUrl(), bean.getOssUrl()));
                            }
                        } else if ("上传e签宝异常".equals(btnStatus.getText())) {
                            // Shows the server-supplied error text in a dialog built by
                            // showBaseDlg; the attached lambda dismisses it when invoked.
                            showBaseDlg("提示！", bean.getError(), "确定")
                                    .a((dialog1, which) -> dialog1.dismiss())
                                    .b().show();
                        } else {
                            // Any other label falls here: an empty cloud URL means the contract is
                            // still uploading, so a retry hint is shown; otherwise the URL opens
                            // in the browser for sealing.
                            if (TextUtils.isEmpty(bean.getYunUrl())) {
                                DialogUtils.showOptionDialog(getContext(), "提示", "合同上传中，请稍后刷新进行签章", "确定", true);
                            } else {
                                WebViewUtilActivity.openInBrowser(getContext(), bean.getYunUrl(), "去签章");
                            }
                        }
                    }
                }
        );

    }

    //直接通过下载下来
    public void down(String path) {
        // An empty path returns before showPro, so no blocking progress dialog is opened for a
        // download that never starts; showPro must run before theNewDown so mDialog exists when
        // the callback dismisses it.
        if (TextUtils.isEmpty(path)) {
            DialogUtils.showOptionDialog(getContext(), "提示", "查看签章地址为空,若有疑问，请联系管理员！", "确定", true);
            return;
        }
        showPro();
        theNewDown(path);
    }

    //获取下载路径
    public String getPath() {
        // Builds the folder orderapp/pdf under external storage; mkdir creates only the last
        // level, and the absolute path is returned whether or not the folder already existed.
        File file = new File(Environment.getExternalStorageDirectory() + "/orderapp/pdf");
        String path;
        if (!file.exists()) {
            file.mkdir();
            System.out.println("文件夹已经创建了");
            path = file.getAbsolutePath();
        } else {
            path = file.getAbsolutePath();
            System.out.println("文件已经存在");
        }
        return path;
    }

    /**
     * The dialog cannot be cancelled by back or outside touch, so it stays up until the download
     * callback dismisses it; any exception is printed and swallowed, leaving mDialog at its
     * earlier value.
     */
    private void showPro() {
        try {
            mDialog =
                    DialogUtils.showMessageDialog(getContext(), getContext().getString(R.string.progress_loading_data));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null and isShowing checks make repeated calls harmless, which matters because several
     * exit paths of the download callback call this.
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
     * Returns the builder rather than a dialog so callers can attach a button handler and then
     * build and show it; the title, content and button text are used as given and the content is
     * centred.
     */
    public MaterialDialog.a showBaseDlg(String title, String content, String btnTxt) {
        return new MaterialDialog.a(getContext())
                .b(false).a(false)
                .h(R.color.white)
                .a(title)
                .b(R.color.ljj)
                .b(content)
                .a(GravityEnum.CENTER)
                .c(btnTxt);
    }

    /**
     * 0--司机签字；1--库管签字；2--经销商签章；3--承运商签章
     */
    private void getZiOrZhangRequest(String ncOrderNo, int urlType, String title) {
        ((j.a) k.a("https://m.liquor-portal.example/precision/m/orders/getZiOrZhangUrl")
                .a("ncOrderNo", ncOrderNo)
                .a("urlType", urlType)
                .a(this))
                .a(new ResponseCallback<String>(getContext(), false) {
                    // Sends the NC order number and urlType code; when response.d() is true, an
                    // empty response.e() shows a "contract still uploading, refresh later" hint,
                    // otherwise that URL opens in the browser under the given title.
                    @Override
                    public void onResponse(i<String, String> response) {
                        if (response.d()) {
                            if (TextUtils.isEmpty(response.e())) {
                                DialogUtils.showOptionDialog(PurchaseInWarehouseItemNewNewHolder40.this.getContext(), "提示", "合同上传中，请稍后刷新进行签字", "确定", true);
                            } else {
                                WebViewUtilActivity.openInBrowser(PurchaseInWarehouseItemNewNewHolder40.this.getContext(), response.e(), title);
                            }
                            AppLogger.logError("LY_新增签章请求url：：" + response);
                        } else {
                            // When response.d() is false, response.f() is shown as a short toast
                            // and nothing opens.
                            ToastUtils.showShort(response.f());
                        }
                    }
                });
    }

    //新的下载文件
    private void theNewDown(String path) {
        // Resolves the target folder before the request starts, and the callback captures it as s;
        // a new OkHttpClient is built for each download.
        String s = getPath();
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(path)
                .build();
        Call call = okHttpClient.newCall(request);
        // The callback runs when the request finishes, not inside this method, so the progress
        // dialog stays up until one of its exit paths calls destroyDialog.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only dismisses the progress dialog; no message is shown.
                destroyDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws FileNotFoundException {
                // A non-success HTTP status closes the response and dismisses the dialog without
                // writing any file.
                if (!response.isSuccessful()) {
                    response.close();
                    destroyDialog();
                    return;
                }
                InputStream is = response.body().byteStream();
                // The file goes into folder s, named d.a(path) with a .pdf suffix.
                File pdfFile = new File(s, d.a(path) + ".pdf");
                LogUtils.e("听说你很皮：" + pdfFile.getPath());
                FileOutputStream fos = null;
                // Copies the body in 2048-byte chunks until read returns -1; a 5000-byte PDF takes
                // writes of 2048, 2048 and 904 bytes.
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                try {//写文件操作
                    fos = new FileOutputStream(pdfFile);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();//写完记得刷新一下
                } catch (IOException e1) {
                    e1.printStackTrace();
                    destroyDialog();
                    return;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Closing the body releases the connection and runs on both the success path
                    // and the error path.
                    response.body().close();
                }
                // The PDF is opened in WebViewUtilActivity only after the whole body has been
                // written and the stream closed.
                destroyDialog();
                WebViewUtilActivity.start(getContext(), pdfFile.getPath(), "查看电子签章");
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(InPurchaseOrderBean bean) {
        bean.getRecordSignature();

        // Empty dates show as a bare label and empty order numbers as "无"; for example an empty
        // fhTime gives "发货时间：" with nothing after it.
        tvOrderId.setText(bean.getNcOrderNo());
        tvGoodsName.setText("入库单：" + bean.getNo());

        tvShipper.setText("发货单位：" + bean.getFhDealer());
        tvDate.setText("发货时间：" + (TextUtils.isEmpty(bean.getFhTime()) ? "" : bean.getFhTime()));
        tv_nc_po_no.setText("订单编号：" + (TextUtils.isEmpty(bean.getNcPoNo()) ? "无" : bean.getNcPoNo()));
        tvShipperOrder.setText("厂家发货单：" + (TextUtils.isEmpty(bean.getNcOrderNo()) ? "无" : bean.getNcOrderNo()));
        tvAccept.setText("收货单位：" + bean.getShDealer());
        tv_end_date.setText("收货时间：" + (TextUtils.isEmpty(bean.getShTime()) ? "" : bean.getShTime()));

        // All three product lines are hidden first so a recycled row keeps none from its previous
        // bean; only the first line is then filled, with the whole product string, and the count
        // comes from getCountProd.
        tv_prodcut_01.setVisibility(View.GONE);
        tv_prodcut_02.setVisibility(View.GONE);
        tv_prodcut_03.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getProduct())) {
            tv_product_info.setText("产品信息：共" + bean.getCountProd() + "项");
            ll_product.setVisibility(View.VISIBLE);
            tv_prodcut_01.setVisibility(View.VISIBLE);
            tv_prodcut_01.setText(bean.getProduct());
        } else {
            tv_product_info.setText("产品信息：共0项");
            ll_product.setVisibility(View.GONE);
        }

        // The driver and warehouse sign buttons appear only when their state is exactly "0"; null
        // or any other value hides them.
        if ("0".equals(bean.getDriverZiState())) {
            mDriverSignBtn.setVisibility(View.VISIBLE);

        } else {
            mDriverSignBtn.setVisibility(View.GONE);
        }

        if ("0".equals(bean.getWarehouseZiState())) {
            mStorageMSignBtn.setVisibility(View.VISIBLE);

        } else {
            mStorageMSignBtn.setVisibility(View.GONE);
        }

        // When the seal state is "0" the button is shown, labelled for code "2" or "3"; for other
        // codes its text is left unchanged.
        if ("0".equals(bean.getZhangState())) {
            if ("2".equals(bean.getZhangCopywritingState())) {
                mXxxSignBtn.setText("经销商签章");
            }
            if ("3".equals(bean.getZhangCopywritingState())) {
                mXxxSignBtn.setText("承运商签章");
            }
            mXxxSignBtn.setVisibility(View.VISIBLE);

        } else {
            mXxxSignBtn.setVisibility(View.GONE);
        }

        // Hidden first, then shown in two cases only: status "4" shows "签收" in blue, and
        // needToSign "1" with yunState "2" shows the upload-error label; for example status "5",
        // needToSign "1" and yunState "1" leave it hidden.
        btnStatus.setVisibility(View.GONE);
        if ("4".equals(bean.getStatus())) {
            btnStatus.setVisibility(View.VISIBLE);
            btnStatus.setBackground(getContext().getResources().getDrawable(R.drawable.go_to_the_sign_btn_bg));
            btnStatus.setTextColor(getContext().getResources().getColor(R.color.color_3F9FFC));
            btnStatus.setText("签收");
        } else if ("1".equals(bean.getNeedToSign())) {
            if ("2".equals(bean.getYunState())) {
                btnStatus.setBackground(getContext().getResources().getDrawable(R.drawable.go_to_the_sign_btn_bg));
                btnStatus.setTextColor(getContext().getResources().getColor(R.color.color_3F9FFC));
                btnStatus.setVisibility(View.VISIBLE);
                btnStatus.setText("上传e签宝异常");
            }
        } else {
            btnStatus.setVisibility(View.GONE);
        }

        // Status "4" shows the not-received and not-sealed tags; status "5" shows received plus
        // one tag from QianStatus, where "4" (rejected) also shows the modify button; any other
        // status hides all these tags and the modify button.
        if ("4".equals(bean.getStatus())) {
            //未收货
            mNotYetGetTv.setVisibility(View.VISIBLE);
            mAlreadyGetSigned.setVisibility(View.GONE);

            mNotYetSignTv.setVisibility(View.VISIBLE);
            mNotYetSignTv.setText("未签章");
            mAlreadySignedSealTv.setVisibility(View.GONE);

        } else if ("5".equals(bean.getStatus())) {
            //已收货
            mAlreadyGetSigned.setVisibility(View.VISIBLE);
            mNotYetGetTv.setVisibility(View.GONE);

            if ("1".equals(bean.getQianStatus())) {
                mAlreadySignedSealTv.setVisibility(View.VISIBLE);
                mNotYetSignTv.setVisibility(View.GONE);
                mNotNeedSignTv.setVisibility(View.GONE);
            } else if ("2".equals(bean.getQianStatus())) {
                mAlreadySignedSealTv.setVisibility(View.GONE);
                mNotYetSignTv.setVisibility(View.VISIBLE);
                mNotYetSignTv.setText("上传失败");
                mNotNeedSignTv.setVisibility(View.GONE);
            } else if ("4".equals(bean.getQianStatus())) {
                mAlreadySignedSealTv.setVisibility(View.GONE);
                mNotYetSignTv.setVisibility(View.VISIBLE);
                mNotYetSignTv.setText("拒签");
                mNotNeedSignTv.setVisibility(View.GONE);
                mAcceptModify.setVisibility(View.VISIBLE);
            } else if ("5".equals(bean.getQianStatus())) {
                mAlreadySignedSealTv.setVisibility(View.GONE);
                mNotYetSignTv.setVisibility(View.GONE);
                mNotNeedSignTv.setVisibility(View.VISIBLE);
            } else {
                mAlreadySignedSealTv.setVisibility(View.GONE);
                mNotYetSignTv.setVisibility(View.VISIBLE);
                mNotYetSignTv.setText("未签章");
                mAcceptModify.setVisibility(View.GONE);
            }

        } else {
            mNotYetGetTv.setVisibility(View.GONE);
            mAlreadyGetSigned.setVisibility(View.GONE);

            mNotYetSignTv.setVisibility(View.GONE);
            mNotNeedSignTv.setVisibility(View.GONE);

            mAlreadySignedSealTv.setVisibility(View.GONE);
            mAcceptModify.setVisibility(View.GONE);

        }

        // The code label text is chosen from iscode 1 or not, but the tag is hidden in both cases
        // right after.
        if (bean.getIscode() == 1) {
            ct_code_type.setText("有码");
        } else {
            ct_code_type.setText("无码");
        }
        ct_code_type.setVisibility(View.GONE);

        // The bill-type tag appears only for orders marked as replace delivery.
        if (bean.isReplaceDelivery()) {
            ct_bill_type.setVisibility(View.VISIBLE);
        } else {
            ct_bill_type.setVisibility(View.GONE);
        }

        // Shipper codes "0203" and "0202" show the factory delivery-note line; the order-number
        // line is hidden in both branches.
        if ("0203".equals(bean.getFhDealer()) || "0202".equals(bean.getFhDealer())) {
            tv_nc_po_no.setVisibility(View.GONE);
            tvShipperOrder.setVisibility(View.VISIBLE);
        } else {
            tv_nc_po_no.setVisibility(View.GONE);
            tvShipperOrder.setVisibility(View.GONE);
        }
    }
}

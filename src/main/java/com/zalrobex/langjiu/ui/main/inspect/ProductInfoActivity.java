/*
 * Fetches details for one scanned or typed code and fills a fixed set of labelled text fields with
 * them. The code comes from the intent extra inputInspect and is sent as the code parameter. On
 * success, the response's InspectResultsBeanNew supplies the batch, line, shift, date and bottle
 * or box code, and its nested ProductInfoB supplies name, number and specification. On failure, a
 * dialog shows the returned message and closes the activity. The top image is also sized to a
 * fixed ratio of the screen width.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.bean.InspectResultsBeanNew;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

public class ProductInfoActivity extends BaseActivity {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_scx)
    TextView tvScx;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_pch)
    TextView tvPch;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.tv_bc)
    TextView tvBc;
    @BindView(R.id.tv_strScrq)
    TextView tvStrScrq;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_test_user)
    TextView tvTestUser;
    @BindView(R.id.tv_line)
    TextView tvLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initViews() {
        initTitleBar("产品信息");
        // The cast requires ivTop's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivTop.getLayoutParams();
        double temp= ScreenUtils.getScreenWidth();
        // Height is the screen width divided by 2.7, rounded by adding 0.5 before truncating. For
        // example, a 1080-pixel-wide screen gives 400.0 + 0.5 = 400.5, so the height is 400.
        layoutParams.height= (int) (temp/2.7+0.5);
    }

    @Override
    protected void initData() {
        loadProductInfo();
    }

    /**
     * The code parameter is whatever the launching screen put under the inputInspect extra.
     */
    @SuppressLint("StringFormatInvalid")
    private void loadProductInfo() {
        ((g.a) k.b("https://m.trace-service.example/precision/app/secret/inspector/pro")
                .a("code", getIntent().getStringExtra("inputInspect"))
                .a(this))
                .a(new ResponseCallback<InspectResultsBeanNew>(this, false) {
                    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
                    @Override
                    public void onResponse(i<InspectResultsBeanNew, String> response) {
                        if (response.d()) {
                            // A successful response with no body leaves every field unchanged.
                            if (response.e() != null) {
                                InspectResultsBeanNew irbn = response.e();
                                InspectResultsBeanNew.ProductInfoB productInfoB = irbn.getProductInfoB();
                                // Without productInfoB, only the name, number and specification
                                // lines are skipped; the rest are still filled from irbn.
                                if (productInfoB != null) {
                                    // Each line shows its label followed by the value, or the
                                    // label alone when the value is null or whitespace. The
                                    // specification gets a " (ML)" suffix only when present, and
                                    // the product number is appended without that check.
                                    tvScx.setText("产品名称：" + (StringUtils.isSpace(productInfoB.getProductname()) ? "" : (productInfoB.getProductname())));
                                    tvNumber.setText("产品编号：" + productInfoB.getProductId());
                                    tvSpecification.setText("产品规格：" + (StringUtils.isSpace(productInfoB.getSpec()) ? "" : (productInfoB.getSpec()+ " (ML)")));
                                }
                                tvPch.setText("生产批次：" + (StringUtils.isSpace(irbn.getPch()) ? "" : (irbn.getPch())));
                                tvLine.setText("生产线：" + (StringUtils.isSpace(irbn.getScx()) ? "" : (irbn.getScx())));
                                // The bottle code takes priority over the box code; when both are
                                // blank, the line shows only the generic label.
                                if (!StringUtils.isSpace(irbn.getBarCode())) {
                                    tvBarcode.setText("瓶码：" + (StringUtils.isSpace(irbn.getBarCode()) ? "" : (irbn.getBarCode())));
                                } else if (!StringUtils.isSpace(irbn.getBoxCode())) {
                                    tvBarcode.setText("箱码：" + (StringUtils.isSpace(irbn.getBoxCode()) ? "" : (irbn.getBoxCode())));
                                } else {
                                    tvBarcode.setText("数码：");
                                }
                                tvBc.setText("班次：" + (StringUtils.isSpace(irbn.getBc()) ? "" : (irbn.getBc())));
                                tvStrScrq.setText("生产日期：" + (StringUtils.isSpace(irbn.getStrScrq()) ? "" : (irbn.getStrScrq())));
                            }
                        } else {
                            // The message from response.f() is shown in a dialog whose callback,
                            // onDialogConfirm, finishes the activity instead of leaving the fields
                            // unfilled.
                            new MaterialDialog.a(ProductInfoActivity.this)
                                    .a(false)
                                    .a("提示！")
                                    .b(R.color.ljj)
                                    .a(GravityEnum.CENTER)
                                    .b(response.f())
                                    .d(R.color.black)
                                    .c("确定")
                                    .a(this::onDialogConfirm)
                                    .b().show();
                        }
                    }

                    // Ignores both arguments; any action routed here closes the activity.
                    private void onDialogConfirm(MaterialDialog dialog, DialogAction which) {
                        ProductInfoActivity.this.finish();
                    }
                });
    }
}

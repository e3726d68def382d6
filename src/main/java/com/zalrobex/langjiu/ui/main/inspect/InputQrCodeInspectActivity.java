/*
 * Lets the user type a code by hand or switch to scanning. The scanType intent extra, read once in
 * initViews, picks the title texts, is passed on to the scanner and decides which screen receives
 * a valid code under the inputInspect extra. Typed codes are trimmed and checked with
 * CodeValidator before any screen is opened.
 */
package com.zalrobex.langjiu.ui.main.inspect;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.util.CodeValidator;
import com.zalrobex.langjiu.util.EditTextUtils;
import com.zalrobex.langjiu.util.ScanLauncher;

public class InputQrCodeInspectActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_bottom_divide_line)
    TextView tvBottomDivideLine;

    @BindView(R.id.et_input_inspect)
    EditText etInputInspect;
    @BindView(R.id.btn_query)
    Button btnQuery;
    /**
     * Defaults to -1 when the extra is absent; only 2 and 3 are told apart anywhere in this class.
     */
    int scanType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qr_code_inspect;
    }

    @Override
    protected void initViews() {
        scanType = getIntent().getIntExtra("scanType", -1);
        // Any value other than 3, including -1, gets the same titles as 2.
        switch (scanType) {
            case 2:
                initTitleBar("手动稽查", "扫码稽查");
                break;
            case 3:
                initTitleBar("数码输入", "扫码");
                break;
            default:
                initTitleBar("手动稽查", "扫码稽查");
                break;

        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.tv_right_text, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Because this screen finishes, backing out of the scan screen does not land here
                // again.
                ScanLauncher.startScan(InputQrCodeInspectActivity.this, scanType);
                finish();
                break;
            case R.id.btn_query:
                String inputData = EditTextUtils.getTrimmedText(etInputInspect);
                // The trimmed result is tested, so input that getTrimmedText reduces to empty
                // counts as no input.
                if (TextUtils.isEmpty(inputData)) {
                    ToastUtils.showShort("请输入要查询的数码");
                } else {
                    if (CodeValidator.isValidCodeWithoutUrl(inputData)) {
                        Intent inspectCorrectResultsIntent;
                        // 手动稽查并查询结果
                        if (scanType == 2) {
                            inspectCorrectResultsIntent = new Intent(InputQrCodeInspectActivity.this,
                                    InspectCorrectResultsNewNewActivity.class);
                        } else {
                            inspectCorrectResultsIntent = new Intent(InputQrCodeInspectActivity.this,
                                    ProductInfoActivity.class);
                        }
                        // The key inputInspect is the same one InspectCorrectResultsActivity reads
                        // its code from.
                        inspectCorrectResultsIntent.putExtra("inputInspect", inputData);
                        startActivity(inspectCorrectResultsIntent);
                    } else {
                        // An invalid code shows a toast and keeps the user here with the typed
                        // text intact.
                        Toast.makeText(InputQrCodeInspectActivity.this, "异常数码，找不到对应产品，请确认数码正确性", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}

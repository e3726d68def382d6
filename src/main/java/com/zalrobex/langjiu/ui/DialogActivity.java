/*
 * Shows a fixed notice in one text view. The layout comes from getLayoutId, and initViews builds
 * the message from three parts with the middle phrase coloured red. initData loads nothing.
 */
package com.zalrobex.langjiu.ui;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.langjiu.R;

public class DialogActivity extends BaseActivity {

    @BindView(R.id.dialog_text_tv)
    TextView mText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notification;
    }

    @Override
    protected void initViews() {

        SpannableStringBuilder spantableString = new SpannableStringBuilder();

        SpannableString textBefore = new SpannableString("本功能已关闭，如确需其他入库，请联系城市经理在OA上提交YJ015表单，并且表单上选择");
        SpannableString spaingText = new SpannableString("其他入库（有码）");
        // The span runs from 0 to the part's full length with flags 0, so after appending it
        // colours exactly the middle phrase, which is eight characters here.
        spaingText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 0, spaingText.length(), 0);
        SpannableString textAfter = new SpannableString("。城市经理提交并审批通过后，会在此页面生成一个空单据，您可以在这个空单据上扫码入库。");

        // Append order sets reading order, and the builder keeps the middle part's span, moved to
        // its new offset.
        spantableString.append(textBefore);
        spantableString.append(spaingText);
        spantableString.append(textAfter);

        mText.setText(spantableString);

    }

    @Override
    protected void initData() {

    }
}

/*
 * Drives a code-request button through a countdown. Each tick disables the TextView, shows the
 * remaining whole seconds with the first two characters in red and sets the pressed background; on
 * finish it restores the retry label, clickability and the normal background.
 */
package com.zalrobex.langjiu.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalrobex.langjiu.R;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView btnGetCode) {
        super(millisInFuture, countDownInterval);
        textView = btnGetCode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        // l is in milliseconds and integer division truncates, so 59999 ms shows "59秒".
        textView.setText(l / 1000 + "秒");
        textView.setBackgroundResource(R.drawable.bg_identify_code_press);
        // The span is built on the string just set, so its indices refer to that exact text.
        SpannableString spannableString = new SpannableString(textView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The range is always characters 0 and 1: for "59秒" that is both digits, and for "5秒" it
        // is the digit and 秒.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        /**
         * 参数二和参数三：主要是用于来指定[start，end)区间文字的样式
         */
        textView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }
}

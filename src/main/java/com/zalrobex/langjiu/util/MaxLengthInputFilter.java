/*
 * Caps an EditText's length at maxLength, trimming inserted text to the room left and showing a
 * toast whenever input gets cut.
 */
package com.zalrobex.langjiu.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * <p>描述：EditText 过滤器，设置可输入的最大长度</p>
 */

public class MaxLengthInputFilter implements InputFilter {
    private int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // left is the room after removing the replaced span, e.g. with max 10, 8 characters held
        // and 5 typed with nothing selected: left = 2, the toast shows, and the first 2 are kept.
        int left = maxLength - (dest.length() - (dend - dstart));
        if (left < end - start) {
            ToastUtils.showShort("最多只能输入" + maxLength + "个字");
        }

        if (left <= 0) {
            return "";
        }
        if (left >= end - start) {
            // null keeps the input unchanged, while "" rejects all of it.
            return null;
        }
        return source.subSequence(start, start + left);
    }
}

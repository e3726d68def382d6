/*
 * Hides the soft keyboard when a touch is released outside the focused EditText, unless it lands
 * in one of the given exception views. Hit testing compares the event's raw coordinates with the
 * view's position in its window.
 */
package com.zalrobex.langjiu.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class TouchUtils {

    /**
     * Acts only on ACTION_UP, so it runs once per gesture, when the finger lifts.
     */
    public static final void hideKeyboardOnTouch(Activity activity, MotionEvent ev,
                                                 List<View> exceptionViews) {
        // 点击非输入框区域，关闭键盘
        if (ev.getAction() == MotionEvent.ACTION_UP) {

            //是否点击非常规View
            if (exceptionViews != null && !exceptionViews.isEmpty()) {
                for (int i = 0; i < exceptionViews.size(); i++) {
                    // A release inside any exception view returns at once and leaves the keyboard
                    // open.
                    if (isTouchInsideView(exceptionViews.get(i), ev)) {
                        return;
                    }
                }
            }
            //是否点击输入框外部
            View view = activity.getCurrentFocus();
            // When nothing has focus, or the focused view is not an EditText,
            // isTouchOutsideEditText returns false, so view is never used while null.
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager mInputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    // Flags 0 hides the keyboard with no extra conditions.
                    mInputMethodManager.hideSoftInputFromWindow(view
                            .getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 是否点击控件内部
     */
    public static final boolean isTouchInsideView(View v, MotionEvent ev) {
        if (v != null && ev != null) {
            int[] leftTop = {0, 0};
            //获取view当前位置添加到leftTop数组内
            v.getLocationInWindow(leftTop);
            // getLocationInWindow gives window coordinates while getRawX and getRawY are screen
            // coordinates, so the two agree only when the window starts at the screen origin. The
            // comparisons are strict, so a touch exactly on an edge counts as outside.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            //判断点击坐标是否在view范围内
            return ev.getRawX() > left && ev.getRawX() < right && ev.getRawY() > top && ev.getRawY() < bottom;
        }
        return false;
    }

    /**
     * 是否点击输入框外部
     */
    public static final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            return !isTouchInsideView(v, ev);
        }
        return false;
    }
}

/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it holds
 * text, and empties itself when a tap ends inside that icon. The icon is added or removed on every
 * text change and focus change. Touch handling tests the slot's current drawable, so while the
 * icon is hidden, taps there do nothing.
 */
package com.zalrobex.langjiu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalrobex.langjiu.R;

/**
 * @describe：自定义文本输入框
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private final Context context;
    private final Object placeholder;
    private final int defStyle;
    private Drawable clearDrawable;                 //一键删除(删除当前所有文字)按钮

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        placeholder = null;
        defStyle = android.R.attr.editTextStyle;

        //获取CompoundDrawables图片(四个方向的都有)
        //getCompoundDrawables()[2]：right
        clearDrawable = getCompoundDrawables()[2];
        // Uses the right drawable from XML when one is set, else the bundled clear icon.
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.ic_et_clear);    //删除按钮图片
        }
        // setCompoundDrawables draws each drawable within its own bounds, so they are set once
        // here to the icon's intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        // Starts hidden even if the layout supplies text; the icon appears on the first focus or
        // text change.
        setClearIconVisible(false);        //默认隐藏删除按钮图片
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            Rect rect = getCompoundDrawables()[2].getBounds();
            int height = rect.height();
            // The icon is taken to be vertically centred: a 100 px field with a 48 px icon gives
            // top 26, so taps between y 26 and 74 count.
            int top = (getHeight() - height) / 2;

            // Horizontally the hit area lies between the total right padding, which includes the
            // drawable, and the plain padding: width 600, total 80 and padding 16 give x from 520
            // to 584.
            boolean isOuterClearDrawableArea = (x > (getWidth() - getTotalPaddingRight()))
                    && (x < (getWidth() - getPaddingRight()));
            boolean isInnerClearDrawableArea = (y > top) && (y < (top + height));

            if (isOuterClearDrawableArea && isInnerClearDrawableArea) {
                this.setText("");
            }
        }
        // The event still reaches EditText, so cursor and focus handling go on after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        } else {
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        }
    }

    private boolean hasFocus = false;

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(s));
        } else {
            setClearIconVisible(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}

/*
 * Gives a TextView a GradientDrawable background and a text colour that switch between a normal
 * and a selected look. Fill, stroke, dash, shape and corner settings are read by position from the
 * same styleable as CustumBgLayout, and the normal text colour is taken from the view after its
 * XML has been applied. Setters change a normal-state value and redraw the normal look; touch-down
 * shows the selected look and any other action restores the normal one.
 */
package com.zalrobex.langjiu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalrobex.langjiu.StyleAttrs;

@SuppressLint("AppCompatCustomView")
public class CustumBgTextView extends TextView {

    private int normalColor = 0;
    private int normalStrokeColor = 0;
    private int selectedColor = 0;
    private int selectedStrokeColor = 0;
    private int strokeWidth = 0;
    private int selectedTextColor = 0;
    private int normalTextColor = 0;
    float dashWidth = 0;
    float dashGap = 0;

    private GradientDrawable backgroundDrawable;

    public CustumBgTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // Index 13 is the selected text colour; the other indexes mean the same as in
        // CustumBgLayout.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.Styleables.CustumBgTextView, 0, 0);
        normalColor = array.getInteger(8, 0);
        normalStrokeColor = array.getInteger(10, 0);
        selectedColor = array.getInteger(9,0);
        selectedStrokeColor = array.getInteger(11, 0);
        selectedTextColor = array.getInteger(13, 0);
        // Read after the TextView constructor has applied the XML text colour, so the normal look
        // restores that colour.
        normalTextColor = getCurrentTextColor();
        strokeWidth = array.getInteger(12,0);
        float radius = array.getDimension(4,0);
        float leftRadius = array.getDimension(0,0);
        float rightRadius = array.getDimension(1,0);
        float leftRadiusTop = array.getDimension(14,0);
        float rightRadiusTop = array.getDimension(15, 0);
        dashWidth = array.getDimension(2,0);
        dashGap = array.getDimension(3,0);
        int shape = array.getInt(5, 0);

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(shape);

        if (shape == 0) {
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
            if (radius!=0){
                backgroundDrawable.setCornerRadius(radius);
            }else{
                // Corner order is top-left, top-right, bottom-right, bottom-left, each as an x and
                // y pair.
                float[] cornerRadii = {leftRadiusTop, leftRadiusTop, rightRadiusTop, rightRadiusTop,
                        rightRadius, rightRadius, leftRadius, leftRadius};
                backgroundDrawable.setCornerRadii(cornerRadii);
            }
        }
        refreshBackground(false);
        array.recycle();
    }

    public void setCTextColor(int normal) {
        normalTextColor = normal;
        refreshBackground(false);
    }

    /**
     * Sets both the normal stroke colour and the normal text colour to one value.
     */
    public void setColorSktTou(int stroke) {
        normalStrokeColor = stroke;
        normalTextColor = stroke;
        refreshBackground(false);
    }

    public void setColorBg(int color) {
        normalColor = color;
        refreshBackground(false);
    }

    public void setStrokeColor(int stroke) {
        normalStrokeColor = stroke;
        refreshBackground(false);
    }

    /**
     * A selected look set here lasts only until the view is touched or a setter runs, since each
     * of those redraws the state again.
     */
    public void setSelection(boolean checked) {
        refreshBackground(checked);
    }

    /**
     * A zero colour counts as unset, so selected values of zero keep the current ones and a zero
     * normal text colour leaves the text colour unchanged; a zero normal fill becomes transparent
     * and a zero normal stroke colour or width removes the stroke.
     */
    private void refreshBackground(boolean checked) {
        if (checked) {
            if (selectedColor != 0) {
                backgroundDrawable.setColor(selectedColor);
            }
            if (strokeWidth != 0 && selectedStrokeColor != 0) {
                if ((dashWidth != 0) && (dashGap != 0)) {
                    backgroundDrawable.setStroke(strokeWidth, selectedStrokeColor, dashWidth, dashGap);
                } else {
                    backgroundDrawable.setStroke(strokeWidth, selectedStrokeColor);
                }
            }
            if (selectedTextColor != 0){
                setTextColor(selectedTextColor);
            }
        } else {
            if (normalColor != 0) {
                backgroundDrawable.setColor(normalColor);
            } else {
                backgroundDrawable.setColor(0x00000000);
            }
            if (strokeWidth != 0 && normalStrokeColor != 0) {
                if ((dashWidth != 0) && (dashGap != 0)) {
                    backgroundDrawable.setStroke(strokeWidth, normalStrokeColor, dashWidth, dashGap);
                } else {
                    backgroundDrawable.setStroke(strokeWidth, normalStrokeColor);
                }
            } else {
                backgroundDrawable.setStroke(0, 0);
            }
            if (normalTextColor != 0){
                setTextColor(normalTextColor);
            }
        }
        // Below API 16 the drawable is never set as the background; only the text colour changes
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(backgroundDrawable);
        }
        postInvalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so clicks and long presses are still handled; returning true keeps the
        // rest of the gesture coming here even when the view is not clickable.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            refreshBackground(true);
        } else {
            refreshBackground(false);
        }
        return true;
    }
}

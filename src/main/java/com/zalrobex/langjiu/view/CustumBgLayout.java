/*
 * Gives a RelativeLayout a GradientDrawable background whose fill, stroke, dashes and corners come
 * from styled attributes read by position, and swaps it between a normal and a selected look.
 * Touch-down shows the selected look and any later touch action restores the normal one, until
 * setSelection is called; from then on the look changes only through setSelection and setColorBg.
 */
package com.zalrobex.langjiu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zalrobex.langjiu.StyleAttrs;

public class CustumBgLayout extends RelativeLayout {

    private int normalColor = 0;
    private int normalStrokeColor = 0;
    private int selectedColor = 0;
    private int selectedStrokeColor = 0;
    private int strokeWidth = 0;
    private int spareValue = 0;
    float dashWidth = 0;
    float dashGap = 0;
    /**
     * Cleared for good by setSelection, which turns off the touch-driven look changes.
     */
    boolean touchFeedbackEnabled = true;

    private GradientDrawable backgroundDrawable;

    public CustumBgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public CustumBgLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context,attrs);
    }


    public void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index into the CustumBgTextView styleable: 8 and 9 are the normal
        // and selected fills, 10 and 11 the matching stroke colours, 12 the stroke width, 2 and 3
        // the dash width and gap, 5 the shape, 4 a single corner radius, and 0, 1, 14 and 15
        // per-corner radii.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.Styleables.CustumBgTextView, 0, 0);
        normalColor = array.getInteger(8, 0);
        normalStrokeColor = array.getInteger(10, 0);
        selectedColor = array.getInteger(9,0);
        selectedStrokeColor = array.getInteger(11, 0);
        array.getInteger(13, 0);
        strokeWidth = array.getInteger(12,0);
        float radius = array.getDimension(4,0);
        float leftRadius = array.getDimension(0,0);
        float rightRadius = array.getDimension(1,0);
        float leftRadiusTop = array.getDimension(14,0);
        float rightRadiusTop = array.getDimension(15, 0);
        dashWidth = array.getDimension(2,0);
        dashGap = array.getDimension(3,0);
        int shape = array.getInt(5, 0);
        int mMinWidth = (int) array.getDimension(7,0);
        int mMinHeight = (int) array.getDimension(7,0);

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setSize(mMinWidth,mMinHeight);
        backgroundDrawable.setShape(shape);

        // Shape 0 is GradientDrawable.RECTANGLE, the only shape given corners; a nonzero single
        // radius wins over the per-corner values.
        if (shape == 0) {
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
            if (radius!=0){
                backgroundDrawable.setCornerRadius(radius);
            }else{
                // GradientDrawable takes x and y radii per corner in the order top-left,
                // top-right, bottom-right, bottom-left, so index 0 rounds the bottom-left and
                // index 1 the bottom-right corner.
                float[] cornerRadii = {leftRadiusTop, leftRadiusTop, rightRadiusTop, rightRadiusTop,
                        rightRadius, rightRadius, leftRadius, leftRadius};
                backgroundDrawable.setCornerRadii(cornerRadii);
            }
        }
        // Applies the normal look before the array is recycled; every value it needs has already
        // been copied into fields.
        refreshBackground(false);
        array.recycle();
    }

    public void setSelection(boolean checked) {
        touchFeedbackEnabled = false;
        refreshBackground(checked);
    }

    public void setColorBg(int color) {
        normalColor = color;
        refreshBackground(false);
    }

    /**
     * Zero means unset: in the selected look a zero fill or stroke colour leaves whatever the
     * drawable already had, while the normal look falls back to a transparent fill and no stroke.
     * Dashes are used only when both dash width and gap are nonzero.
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
        }
        // Below API 16 the background is never attached, so the drawable has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(backgroundDrawable);
        }
        postInvalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch-down shows the selected look and every other action, including move, up and
        // cancel, restores the normal look; the event is then passed on so the layout's usual
        // touch handling still runs.
        if (touchFeedbackEnabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                refreshBackground(true);
            } else {
                refreshBackground(false);
            }
        }
        return super.onTouchEvent(event);
    }
}

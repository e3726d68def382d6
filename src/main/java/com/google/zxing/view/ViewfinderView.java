/*
 * Draws the scan overlay. Each onDraw recomputes a centred square from the view's current size,
 * dims the four bands around it with translucent black, and paints an L-shaped mark at each of its
 * corners.
 */
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay drawn above the camera preview: the area outside a centred square frame is dimmed, and
 * the frame's corners are marked, so the user knows where to hold the code.
 */
public final class ViewfinderView extends View {

    /**
     * Black with an alpha of 0x60 out of 0xFF, so the preview still shows through the dimmed area.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = Color.parseColor("#1296DB");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Rect is reused by every getFramingRect call, so the returned instance changes whenever
     * it is called again.
     */
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The scanning frame: a square of 60% of the shorter side, centred in the view.
     */
    public Rect getFramingRect() {
        // Integer math. For a 1080×1920 view: side = 1080 × 3 / 5 = 648, left = 216 and top = 636.
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = getFramingRect();
        int width = getWidth();
        int height = getHeight();

        // The four bands cover everything outside rect without overlapping: full-width strips
        // above and below, and side strips only between top and bottom.
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, rect.top, paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, paint);
        canvas.drawRect(0, rect.bottom, width, height, paint);

        // Converts dp to pixels. At density 3, each arm is 60 px long and 12 px thick.
        float density = getResources().getDisplayMetrics().density;
        int length = (int) (20 * density);
        int thick = (int) (4 * density);
        paint.setColor(CORNER_COLOR);
        // Each corner is two bars meeting at the corner point, one along each edge and reaching
        // inward.
        canvas.drawRect(rect.left, rect.top, rect.left + length, rect.top + thick, paint);
        canvas.drawRect(rect.left, rect.top, rect.left + thick, rect.top + length, paint);
        canvas.drawRect(rect.right - length, rect.top, rect.right, rect.top + thick, paint);
        canvas.drawRect(rect.right - thick, rect.top, rect.right, rect.top + length, paint);
        canvas.drawRect(rect.left, rect.bottom - thick, rect.left + length, rect.bottom, paint);
        canvas.drawRect(rect.left, rect.bottom - length, rect.left + thick, rect.bottom, paint);
        canvas.drawRect(rect.right - length, rect.bottom - thick, rect.right, rect.bottom, paint);
        canvas.drawRect(rect.right - thick, rect.bottom - length, rect.right, rect.bottom, paint);
    }
}

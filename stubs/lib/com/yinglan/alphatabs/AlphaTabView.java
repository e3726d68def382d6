// Stand-in for AlphaTabs' AlphaTabView (not served by Maven Central): only the members this app uses.
package com.yinglan.alphatabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One bottom tab: an icon above a text. The selected icon fades in over the normal one as the
 * tab's alpha goes from 0 to 1, and the text colour blends the same way.
 *
 * XML attributes (app namespace, declared in the app's attrs.xml): tabText (string),
 * tabIconNormal, tabIconSelected (reference), textColorNormal, textColorSelected (color),
 * tabTextSize, paddingTexwithIcon (dimension).
 *
 * The app renames a tab through reflection: it sets the private field {@code mText} and then
 * calls the private {@code initText()} or {@code invalidate()}; both names must stay.
 */
public class AlphaTabView extends View {

    private static final String[] ATTR_NAMES = {"tabText", "tabIconNormal", "tabIconSelected",
            "textColorNormal", "textColorSelected", "tabTextSize", "paddingTexwithIcon"};

    private String mText;
    private Drawable mIconNormal;
    private Drawable mIconSelected;
    private int mTextColorNormal = 0xFF999999;
    private int mTextColorSelected = 0xFF46C01B;
    private int mTextSize;
    private int mPadding;
    private float mAlpha;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBound = new Rect();

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        initText();
    }

    /** Resolves the attribute ids by name (the library ships no R) and reads them. */
    private void readAttributes(Context context, AttributeSet attrs) {
        int count = 0;
        int[] ids = new int[ATTR_NAMES.length];
        String[] names = new String[ATTR_NAMES.length];
        for (String name : ATTR_NAMES) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            // An attribute name that the app's attrs.xml does not declare resolves to 0 and is
            // skipped, so its field keeps its default value; the AlphaTabs library declares these
            // attributes in its own resources instead.
            if (id != 0) {
                // obtainStyledAttributes wants the ids in ascending order
                int pos = count;
                while (pos > 0 && ids[pos - 1] > id) {
                    ids[pos] = ids[pos - 1];
                    names[pos] = names[pos - 1];
                    pos--;
                }
                ids[pos] = id;
                names[pos] = name;
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        int[] sorted = new int[count];
        System.arraycopy(ids, 0, sorted, 0, count);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < count; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                switch (names[i]) {
                    case "tabText":
                        mText = a.getString(i);
                        break;
                    case "tabIconNormal":
                        mIconNormal = a.getDrawable(i);
                        break;
                    case "tabIconSelected":
                        mIconSelected = a.getDrawable(i);
                        break;
                    case "textColorNormal":
                        mTextColorNormal = a.getColor(i, mTextColorNormal);
                        break;
                    case "textColorSelected":
                        mTextColorSelected = a.getColor(i, mTextColorSelected);
                        break;
                    case "tabTextSize":
                        mTextSize = a.getDimensionPixelSize(i, mTextSize);
                        break;
                    case "paddingTexwithIcon":
                        mPadding = a.getDimensionPixelSize(i, mPadding);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    /** Measures the text again after {@code mText} changed. */
    private void initText() {
        mTextPaint.setTextSize(mTextSize);
        if (mText != null) {
            mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
        } else {
            mTextBound.setEmpty();
        }
        requestLayout();
        invalidate();
    }

    /** 0 shows the normal look, 1 the selected look; values between blend the two. */
    public void setIconAlpha(float alpha) {
        mAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iconSize = iconSize();
        int textHeight = mText == null ? 0 : (int) (mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top);
        int wantedWidth = Math.max(iconSize, mText == null ? 0 : (int) mTextPaint.measureText(mText))
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = iconSize + (mText == null ? 0 : mPadding + textHeight)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private int iconSize() {
        Drawable icon = mIconNormal != null ? mIconNormal : mIconSelected;
        if (icon == null) {
            return 0;
        }
        int size = Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        if (size <= 0) {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTextPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int textHeight = mText == null ? 0 : (int) (fm.bottom - fm.top);
        int available = getHeight() - getPaddingTop() - getPaddingBottom() - textHeight - (mText == null ? 0 : mPadding);
        int iconSize = Math.max(0, Math.min(iconSize(), available));
        int contentHeight = iconSize + (mText == null ? 0 : mPadding + textHeight);
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - contentHeight) / 2;
        int left = (getWidth() - iconSize) / 2;
        drawIcon(canvas, mIconNormal, left, top, iconSize, 1f - mAlpha);
        drawIcon(canvas, mIconSelected, left, top, iconSize, mAlpha);
        if (mText != null) {
            mTextPaint.setColor(blend(mTextColorNormal, mTextColorSelected, mAlpha));
            float x = (getWidth() - mTextPaint.measureText(mText)) / 2f;
            float y = top + iconSize + (iconSize > 0 ? mPadding : 0) - fm.top;
            canvas.drawText(mText, x, y, mTextPaint);
        }
    }

    private static void drawIcon(Canvas canvas, Drawable icon, int left, int top, int size, float alpha) {
        if (icon == null || size <= 0 || alpha <= 0f) {
            return;
        }
        icon.setBounds(left, top, left + size, top + size);
        icon.setAlpha((int) (alpha * 255));
        icon.draw(canvas);
    }

    private static int blend(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}

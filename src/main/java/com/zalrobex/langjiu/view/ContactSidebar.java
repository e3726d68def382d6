/*
 * Draws a vertical index of letters and reports which one the finger is over. onDraw splits the
 * view height evenly among LETTERS and highlights selectedIndex with a filled circle;
 * dispatchTouchEvent maps the touch's y position back to an index, updates selectedIndex and calls
 * the listener when the letter changes. setCurrentChoose moves the highlight from code without
 * calling the listener.
 */
package com.zalrobex.langjiu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalrobex.langjiu.R;

/**
 * 联系人右侧字母栏
 */
public class ContactSidebar extends View {
    //字母数组
    public static String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    //选中的索引
    int selectedIndex = -1;
    //画笔
    Paint paint = new Paint();
    /**
     * Receives a letter only when the touched index changes; while it is null, touches select
     * nothing.
     */
    OnTouchingLetterChangedListener listener;
    //是否需要画出背景
    private boolean drawBackground = false;

    public String textSize ;

    public ContactSidebar(Context context) {
        super(context);
    }

    public ContactSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactSidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBackground){
            canvas.drawColor(Color.parseColor("#bfbfbf"));
        }
        //得到控件高度
        int height = getHeight();
        //宽度
        int width = getWidth();
        //获得每个字母高度
        int singleHeight = height / LETTERS.length;
        // With fewer than ten entries each slot gets a fixed height instead of a share of the
        // view, so a short LETTERS array is drawn compactly from the top.
        if (LETTERS.length <10){
            singleHeight = (int) getResources().getDimension(R.dimen.dp25);
        }
        //遍历绘制
        for (int i = 0; i < LETTERS.length; i++) {
            //关于画笔默认在左下角，画笔的位置在字母底部

            paint.setColor(Color.parseColor("#525252"));
            // Paint settings are applied again for every letter because the paint is reset after
            // each one, which also clears the white bold style used for the selected letter.
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            int dimension = (int) getResources().getDimension(R.dimen.dp10);
            paint.setTextSize(dimension);
            //得到x坐标
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of the slot: with a 560 px view and 28 letters each
            // slot is 20 px, so index 1 ("A") is drawn at y 40.
            float yPos = singleHeight * i + singleHeight;
            if (i == selectedIndex) {//如果选中
                RectF ovalRectF = new RectF();
                Paint paint2=new Paint();
                paint2.setColor(Color.parseColor("#1B8AD1"));
                paint2.setStyle(Paint.Style.FILL);
                paint2.setAntiAlias(true);
                int dimension1 = (int) getResources().getDimension(R.dimen.dp22);
                int dimens = (int) getResources().getDimension(R.dimen.dp_4);
                ovalRectF.set(getPaddingLeft(), getPaddingTop(), dimension1 - getPaddingRight(), dimension1 - getPaddingBottom());
                //画圆
                canvas.drawCircle(xPos+dimens, yPos - dimens,  (dimension1/2), paint2);
                paint.setColor(Color.parseColor("#ffffff"));
                paint.setFakeBoldText (true);
            }
            //画文字
            canvas.drawText(LETTERS[i], xPos, yPos, paint);

            //画完一个字母之后画笔复位
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();//相对于该view的y;
        int oldSelectedIndex = selectedIndex;
        OnTouchingLetterChangedListener listener = this.listener;
        // Example: in a 560 px view a touch at y 50 gives 50 / 560 * 28 = 2.5, truncated to 2,
        // which is "B". The cast truncates toward zero, so a point up to one slot above the top
        // still maps to index 0, while indexes outside the array are ignored below.
        int newSelectedIndex = (int) (y / getHeight() * LETTERS.length);//获得新的索引值
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // A press or drag acts only when the index differs from the current selection, so
                // sliding within one slot calls the listener once.
                if (oldSelectedIndex != newSelectedIndex && listener != null) {
                    if (newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
                        listener.onLetterSelected(LETTERS[newSelectedIndex]);
                        selectedIndex = newSelectedIndex;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex !=newSelectedIndex && listener != null) {
                    if (newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
                        listener.onLetterSelected(LETTERS[newSelectedIndex]);
                        selectedIndex = newSelectedIndex;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger only redraws; the last letter stays highlighted.
                invalidate();
                break;
        }
        // Returning true without calling super consumes every event here, so onTouchEvent and
        // click handling are not reached through normal dispatch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
        this.listener = listener;
    }

    /**
     * Highlights an index from code without notifying the listener; an index outside the LETTERS
     * range, such as -1, leaves no letter highlighted.
     */
    public void setCurrentChoose(int index) {
        if(selectedIndex!=index) {
            selectedIndex = index;
            invalidate();
        }
    }

    /**
     * 自定义接口
     */
    public interface OnTouchingLetterChangedListener{
        public void onLetterSelected(String letter);
    }
}

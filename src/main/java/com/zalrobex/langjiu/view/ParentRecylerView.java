/*
 * A RecyclerView that never intercepts touches, so child views always get the whole gesture first;
 * the list scrolls only from events its children leave unhandled.
 */
package com.zalrobex.langjiu.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ParentRecylerView extends RecyclerView {
    public ParentRecylerView(Context context) {
        super(context);
    }

    public ParentRecylerView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParentRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * A RecyclerView that never handles touch itself, so its own touch handling never scrolls it,
 * while children still receive touches through normal dispatch.
 */
package com.zalrobex.langjiu.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自身不处理触摸事件的RecyclerView
 */
public   class  NoTouchRecyclerView extends RecyclerView{

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(final Context context, final AttributeSet attrs,
                                 final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Claims hover events for the list itself, so hover does not reach child views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes touches the children did not take on to the parent views.
        return false;
    }

}

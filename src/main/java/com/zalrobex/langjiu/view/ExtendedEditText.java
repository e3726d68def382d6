/*
 * Tracks the text watchers added to an edit text so that clearWatchers can remove all of them at
 * once. The list is created on the first add and dropped again after clearing.
 */
package com.zalrobex.langjiu.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class ExtendedEditText extends android.support.v7.widget.AppCompatEditText {

    public ExtendedEditText(Context context) {
        super(context);
    }
    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 记录已添加的文本监听器，便于统一移除
    private java.util.ArrayList<TextWatcher> watchers = null;

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if(watchers == null) {
            watchers = new java.util.ArrayList<TextWatcher>();
        }
        // A watcher added twice is stored twice, and each remove call takes out one copy.
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if(watchers != null) {
            int i = watchers.indexOf(watcher);
            if(i >= 0) {
                watchers.remove(i);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    public void clearWatchers() {
        if(watchers != null) {
            for(TextWatcher _watcher: watchers) {
                // Calls the superclass method so the overridden remove does not change the list
                // while it is being iterated, which would throw ConcurrentModificationException.
                super.removeTextChangedListener(_watcher);
            }
            watchers.clear();
            watchers = null;
        }
    }
}

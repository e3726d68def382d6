// Stand-in for Android-PickerView's TimePickerView under its obfuscated name b: only the members this app calls.
package com.a.a.f;

import android.content.Context;

import com.picker.view.listener.OnTimeSelectListener;
import com.picker.view.widget.TimePickerView;

/** Obfuscated name of {@link TimePickerView}; all members are inherited. */
public class b extends TimePickerView {

    public b(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context, listener, type);
    }
}

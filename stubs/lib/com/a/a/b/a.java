// Stand-in for Android-PickerView's TimePickerBuilder under its obfuscated name a: only the members this app calls.
package com.a.a.b;

import android.content.Context;

import com.picker.view.builder.TimePickerBuilder;
import com.picker.view.listener.OnTimeSelectListener;

/** Obfuscated name of {@link TimePickerBuilder}; {@code a(boolean[])} and {@code a()} are inherited. */
public class a extends TimePickerBuilder {

    public a(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}

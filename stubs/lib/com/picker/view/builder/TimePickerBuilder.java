// Stand-in for Android-PickerView's TimePickerBuilder (not served by Maven Central): only the members this app calls.
package com.picker.view.builder;

import android.content.Context;

import com.a.a.f.b;
import com.picker.view.listener.OnTimeSelectListener;
import com.picker.view.widget.TimePickerView;

/**
 * Builds a time picker. The obfuscated name {@code com.a.a.b.a} is a thin subclass; its
 * {@code a(boolean[])} / {@code a()} are {@code setType} / {@code build} here.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which fields show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView build() {
        return a();
    }

    /** Obfuscated {@code setType(boolean[])}. */
    public TimePickerBuilder a(boolean[] type) {
        return setType(type);
    }

    /** Obfuscated {@code build()}. */
    public b a() {
        return new b(context, listener, type);
    }
}

// Stand-in for Android-PickerView's OnTimeSelectListener (not served by Maven Central): only the members this app uses.
package com.picker.view.listener;

import android.view.View;

import java.util.Date;

/** Told the confirmed date and the view the picker was shown for (null when shown without one). */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}

// Stand-in for material-dialogs (the app calls it under ProGuard names no served jar has): only the members this app calls.
package com.afollestad.materialdialogs;

import android.view.Gravity;

/**
 * Horizontal alignment of dialog texts.
 */
public enum GravityEnum {
    START, CENTER, END;

    int getGravityInt() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case END:
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }
}

/*
 * Reads an EditText's text, returning null when it is empty and the trimmed text otherwise, so
 * whitespace-only input yields "".
 */
package com.zalrobex.langjiu.util;

import android.widget.EditText;

public class EditTextUtils {

    public static String getTrimmedText(EditText editText) {
        String string = editText.getText().toString();
        if (string.length() == 0)
            return null;
        else
            return string.trim();
    }

}

// Stand-in for android-pdf-viewer's DefaultScrollHandle under its obfuscated name c.a (not served by Maven Central): only the members this app calls.
package com.github.barteksc.pdfviewer.c;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Obfuscated {@code DefaultScrollHandle}: a small label at the right edge showing the page number. */
public class a extends TextView {

    public a(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFDDDDDD);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows "page / count", page counted from 1. */
    public void setPage(int pageIndex, int pageCount) {
        setText((pageIndex + 1) + " / " + pageCount);
    }
}

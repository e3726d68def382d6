// Stand-in for CZXing's ScanView (not served by Maven Central): the camera is a device, so there is no preview and no frames.
package me.devilsen.czxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera scan area; here an empty FrameLayout (no camera preview, nothing is decoded). */
public class ScanView extends FrameLayout {

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

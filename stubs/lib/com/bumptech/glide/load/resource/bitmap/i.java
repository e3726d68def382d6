// Stand-in for a Glide 4 bitmap transformation under its obfuscated name i: only the members this app calls.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * A centre-crop transformation: scales the bitmap to cover the target size and cuts off what
 * sticks out. With an unknown target size (view not laid out yet) the bitmap is left as it is.
 */
public class i {

    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        if (outWidth <= 0 || outHeight <= 0) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        if (w == outWidth && h == outHeight) {
            return source;
        }
        float scale = Math.max(outWidth / (float) w, outHeight / (float) h);
        int cropW = Math.min(w, Math.round(outWidth / scale));
        int cropH = Math.min(h, Math.round(outHeight / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
    }
}

/*
 * Keeps one process-wide set of image compression settings: 720×960 bounds, JPEG at quality 80,
 * ARGB_8888, and a cache subfolder as the target. compressToFile forwards each request to
 * ImageCompressor with these settings. The first getInstance call fixes the Context and directory
 * for every later caller.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class CompressHelper {
    private Context context;
    private String destinationDir;
    private float maxWidth = 720.0f;
    private float maxHeight = 960.0f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 80;
    private String fileNamePrefix;
    private String fileNameSuffix;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CompressHelper instance;

    private CompressHelper(Context context) {
        this.context = context;
        // Output goes under the app cache directory, in a "CompressHelper" subfolder.
        this.destinationDir = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    public static CompressHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances; the context passed on later calls is ignored.
                if (instance == null) {
                    instance = new CompressHelper(context);
                }
            }
        }
        return instance;
    }

    public File compressToFile(File file) {
        return ImageCompressor.compressToFile(
                context,
                Uri.fromFile(file),
                maxWidth,
                maxHeight,
                compressFormat,
                bitmapConfig,
                quality,
                destinationDir,
                fileNamePrefix,
                fileNameSuffix
        );
    }


}

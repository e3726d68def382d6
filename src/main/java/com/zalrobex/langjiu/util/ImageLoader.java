/*
 * Passes an image source of any type and the target ImageView to the Glide request chain, with an
 * options object built from currentPlaceholder. currentPlaceholder is then reset to
 * defaultPlaceholder. A null view returns before any request is built.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.zalrobex.langjiu.R;

public class ImageLoader {

    // 当前占位图
    private static int currentPlaceholder = R.mipmap.logo;
    // 默认占位图
    private static int defaultPlaceholder = R.mipmap.logo;
    // 错误图
    private static int errorPlaceholder = R.mipmap.logo;

    /**
     * 加载图片
     *
     */
    public static <T> void loadImage(Context context, ImageView imageView, T resource) {
        // Returns silently on a null view, so neither the options nor the request are created.
        if (imageView == null) {
            return;
        }

        com.bumptech.glide.request.f options = new com.bumptech.glide.request.f()
                .b(currentPlaceholder)
                .a(new com.bumptech.glide.load.resource.bitmap.i())
                .a(currentPlaceholder)
                .i()
                .g();
        c_2.b(context)
                .a(resource)
                .a(options)
                .a(imageView);

        // Runs after the request is issued, so currentPlaceholder holds the default again before
        // the next load.
        resetPlaceholder();
    }

    /**
     * 重置占位图
     */
    private static void resetPlaceholder() {
        currentPlaceholder = defaultPlaceholder;
    }

}

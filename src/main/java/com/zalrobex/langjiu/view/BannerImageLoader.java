package com.zalrobex.langjiu.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner item (an image URL) into the banner's ImageView with Glide. scaleMode 1 crops
 * the picture to fill the banner; any other value fits the whole picture inside it.
 */
public class BannerImageLoader extends ImageLoader {

    private final int scaleMode;

    public BannerImageLoader(Context context, int scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleMode == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(path).into(imageView);
    }
}

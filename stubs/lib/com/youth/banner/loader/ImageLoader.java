// Stand-in for Banner 1.4.x's ImageLoader (not served by Maven Central): only the members this app uses.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Shows one banner item (whatever object was given to setImages) in an ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

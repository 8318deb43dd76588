// Stand-in for the Banner library class ImageLoader, written for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the Banner library class ImageLoader: only the members this app calls. Pages are plain
 * ImageViews; subclasses load the image in displayImage.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

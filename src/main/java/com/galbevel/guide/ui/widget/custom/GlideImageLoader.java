/*
 * Lets the banner library draw each page through Glide. The path object is cast to String, so a
 * path of any other type throws ClassCastException.
 */
package com.galbevel.guide.ui.widget.custom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loading. The paths are image URL strings.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).into(imageView);
    }
}

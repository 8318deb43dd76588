// Stand-in for the Banner library interface ImageLoaderInterface, written for this app.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Banner library interface ImageLoaderInterface: only the members this app calls.
 * Makes the view for one banner page and loads the image at path into it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}

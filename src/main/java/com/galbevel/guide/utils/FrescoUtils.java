/*
 * Fresco helper for thumbnails: the request decodes the image at the given size, and the result is
 * set as a new controller on the existing SimpleDraweeView.
 */
package com.galbevel.guide.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {

    /**
     * Loads a thumbnail: decodes the image resized to width x height.
     */
    public static void showThumb(SimpleDraweeView draweeView, String url, int width, int height) {
        // ResizeOptions lets the pipeline decode a bitmap smaller than the source; width and
        // height are in pixels.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build());
    }
}

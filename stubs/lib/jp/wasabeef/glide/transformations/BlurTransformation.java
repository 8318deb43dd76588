// Stand-in for the glide-transformations class BlurTransformation (Glide 3 API), written for this app.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Stand-in for the glide-transformations class BlurTransformation (Glide 3 API): only the members
 * this app calls. Blurs the bitmap with a box blur of the given radius (one horizontal and one
 * vertical pass, each a running sum), into a bitmap taken from Glide's BitmapPool.
 */
public class BlurTransformation implements Transformation<Bitmap> {
    private final BitmapPool pool;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * Blurs at full size with a two-pass box blur, where the library blurs with RenderScript or a
     * stack blur, so the output pixels differ from the library's.
     */
    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blur(pixels, tmp, w, h, 1, w);
        blur(tmp, pixels, h, w, w, 1);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (out == null) {
            out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return BitmapResource.obtain(out, pool);
    }

    /**
     * Box-blurs each line of src into dst. A line has len pixels step apart; lines start
     * lineStep apart and there are lines of them. Edge pixels repeat past the ends.
     */
    private void blur(int[] src, int[] dst, int len, int lines, int step, int lineStep) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + Math.max(0, Math.min(len - 1, i)) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
                int in = src[base + Math.min(len - 1, i + radius + 1) * step];
                int outP = src[base + Math.max(0, i - radius) * step];
                a += (in >>> 24) - (outP >>> 24);
                r += ((in >> 16) & 0xff) - ((outP >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((outP >> 8) & 0xff);
                b += (in & 0xff) - (outP & 0xff);
            }
        }
    }

    /**
     * The library id also carries its sampling value; this stub has no sampling, so its id holds
     * the radius only.
     */
    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}

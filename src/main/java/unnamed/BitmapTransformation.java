/*
 * Base for Glide bitmap transformations. It checks the requested size and replaces the
 * original-size marker with the bitmap's own dimensions. The subclass then builds the output from
 * Glide's bitmap pool, and a new bitmap comes back wrapped in a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {
    public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final LoadedResource<Bitmap> transform(Context context, LoadedResource<Bitmap> resource, int outWidth, int outHeight) {
        if (!MainThread.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE marks original size, so a 100x50 bitmap requested at MIN_VALUE by 30
        // is transformed to 100x30.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);

        final LoadedResource<Bitmap> result;
        // An unchanged bitmap returns the input resource itself, so the same bitmap never gets a
        // second wrapper.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = PooledBitmapResource.obtain(bitmapPool, transformed);
        }

        return result;
    }
}

/*
 * Bitmap transformation that scales a source until it fully covers the requested size and centers
 * it, cropping whatever overflows. The result is taken from the pool at the exact output size. Its
 * disk cache key and its equality are both fixed, so every instance counts as the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    public static final byte[] CENTER_CROP_ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key2.text);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CENTER_CROP_ID);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        float width;
        float height;
        float scale;
        Paint paint = TransformHelper.paint;
        // When the size already matches exactly, the input itself is returned and no pooled bitmap
        // is used.
        if (bitmap.getWidth() == outWidth && bitmap.getHeight() == outHeight) {
            return bitmap;
        }
        // Scale to cover the target size, then center the overflowing side.
        Matrix matrix = new Matrix();
        // The aspect check cross-multiplies to avoid division. A 200x100 source into 100x100 gives
        // 20000 > 10000, so height sets the scale (1.0) and the horizontal offset is (100 - 200) *
        // 0.5 = -50.
        if (bitmap.getWidth() * outHeight > bitmap.getHeight() * outWidth) {
            scale = (float) outHeight / bitmap.getHeight();
            width = (outWidth - (bitmap.getWidth() * scale)) * 0.5f;
            height = 0.0f;
        } else {
            scale = (float) outWidth / bitmap.getWidth();
            height = (outHeight - (bitmap.getHeight() * scale)) * 0.5f;
            width = 0.0f;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        matrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and then truncating toward zero, so -50 becomes -49.
        matrix.postTranslate((int) (width + 0.5f), (int) (height + 0.5f));
        // The source config is kept when it has one; ARGB_8888 is used only when it is null.
        if (bitmap.getConfig() != null) {
            config = bitmap.getConfig();
        }
        Bitmap bitmap2 = bitmapPool.get(outWidth, outHeight, config);
        bitmap2.setHasAlpha(bitmap.hasAlpha());
        TransformHelper.drawTransformed(bitmap, bitmap2, matrix);
        return bitmap2;
    }

    /**
     * Equality depends on the type alone, which matches the constant hashCode below.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}

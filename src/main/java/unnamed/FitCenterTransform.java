/*
 * Bitmap transformation that hands the work to BitmapTransforms.fitCenter. Instances hold no
 * state, so equality goes by type, the hash is a constant, and the disk-cache key is a fixed
 * identifier.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/** An {@link BitmapTransformation} which resizes and centers the input bitmap.  */
public final class FitCenterTransform extends BitmapTransformation {
  /**
   * Encoded once with Key2.CHARSET, so every cache-key digest receives the same bytes.
   */
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key2.CHARSET);

  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransform;
  }

  @Override
  public int hashCode() {
    return 1572326941;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transform(
      BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
    return BitmapTransforms.fitCenter(pool, bitmap, outWidth, outHeight);
  }
}

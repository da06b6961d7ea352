package unnamed;

import android.graphics.Bitmap;

public final class GainmapSupport {

  public static final class GainmapCheck {
    /** Checks the bitmap for the presence of a gainmap. */
    public static boolean hasGainmap(Bitmap b) {
      // Bitmap.hasGainmap exists only on API 34 and above, so callers must check the SDK level
      // first.
      return b.hasGainmap();
    }

  }

  public abstract static class GainmapInfo {
    public abstract int getVersion();

    public abstract AsyncResult<Bitmap> bitmapResult();

  }
}

/*
 * Static wrapper that sets the DRM type on a PlaybackMetrics.Builder, which is an API level 31
 * class.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper5 {
   public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
      builder.setDrmType(drmType);
   }
}

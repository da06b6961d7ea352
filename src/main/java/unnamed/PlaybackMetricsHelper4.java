/*
 * Static helper that sets the stream source value on a platform PlaybackMetrics builder.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper4 {
    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}

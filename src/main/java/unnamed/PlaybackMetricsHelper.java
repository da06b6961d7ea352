/*
 * Sets the media duration on a PlaybackMetrics builder, passing j through as milliseconds.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    public static void setMediaDuration(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }
}

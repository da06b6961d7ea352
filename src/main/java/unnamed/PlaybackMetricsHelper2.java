/*
 * Single static helper that passes a playback type integer to a PlaybackMetrics.Builder.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper2 {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }
}

package unnamed;

import android.media.metrics.PlaybackMetrics;

/**
 * Sets the audio underrun count on a PlaybackMetrics builder in one static call.
 */
public final class PlaybackMetricsHelper3 {
    public static void setUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }
}

/*
 * Stamps a fixed player name onto a playback metrics builder and returns it.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlayerNameApplier {
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }
}

/*
 * Marks a TrackChangeEvent builder with track state 1, changing the builder in place.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateHelper {
    public static void applyTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}

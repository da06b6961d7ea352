/*
 * Static helper that sets the given reason on an Android media metrics TrackChangeEvent.Builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonSetter {
    public static void setReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }
}

/*
 * Static helper that sets the height on a media metrics TrackChangeEvent builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventHelper2 {
    public static void setHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}

/*
 * Static helper that sets the container MIME type on a TrackChangeEvent builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class MediaMetricsHelper {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}

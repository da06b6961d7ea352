/*
 * Static wrapper that passes a codec name string straight to
 * TrackChangeEvent.Builder.setCodecName.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class CodecNameSetter {
    public static void setCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }
}

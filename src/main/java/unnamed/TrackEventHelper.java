/*
 * Sets the audio sample rate, in hertz, on a track-change event builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackEventHelper {
    public static void setSampleRate(TrackChangeEvent.Builder builder, int new_sample_rate_hz) {
        builder.setAudioSampleRate(new_sample_rate_hz);
    }
}

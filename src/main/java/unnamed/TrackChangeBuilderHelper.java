/*
 * Sets the video frame rate on an Android media metrics track change event builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeBuilderHelper {

  public static void applyVideoFrameRate(TrackChangeEvent.Builder trackChangeEvent, float frameRate) {
    trackChangeEvent.setVideoFrameRate(frameRate);
  }
}

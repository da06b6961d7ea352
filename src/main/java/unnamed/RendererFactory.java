/*
 * Creates renderers that post events on the given Handler, with one listener each for video,
 * audio, text and metadata.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {
    androidx.media3.exoplayer.m[] createRenderers(Handler handler, androidx.media3.exoplayer.e.b videoListener, androidx.media3.exoplayer.e.b audioListener, androidx.media3.exoplayer.e.b textListener, androidx.media3.exoplayer.e.b metadataListener);
}

/*
 * Captures a Surface and its SurfaceTexture and, when run, releases the Surface first and then the
 * texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases a surface and its surface texture. */
public final class SurfaceReleaser implements Runnable {

    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
      this.surface = surface;
      this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
      surface.release();
      surfaceTexture.release();
    }
  }

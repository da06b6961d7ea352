/*
 * Answers a surface request with a Surface backed by a new SurfaceTexture sized to the requested
 * resolution.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class PreviewSurfaceProvider implements PreviewSession.SurfaceCallback {
   @Override
   public final void onSurfaceAvailable(PendingSurfaceRequest request) {
      SurfaceTexture texture = new SurfaceTexture(0);
      texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
      // Detaching right after creation leaves the texture unattached to the GL context it was
      // created with.
      texture.detachFromGLContext();
      Surface surface = new Surface(texture);
      // The direct executor runs the release callback on whichever thread finishes with the
      // surface; the callback gets both the surface and the texture.
      request.provideSurface(surface, Executors2.directExecutor(), new SurfaceReleaseCallback(surface, texture));
   }
}

/*
 * Output configuration whose surface future is always the shared SurfaceFutures.DEFAULT future.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceProvider extends OutputConfig {
    @Override
    public final CameraSession<Surface> getSurfaceFuture() {
        return SurfaceFutures.DEFAULT.future;
    }
}

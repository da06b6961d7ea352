/*
 * Output config for a given size that returns the wrapped surface request's surface future, read
 * from the wrapper on every call.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceRequestConfig extends OutputConfig {
    public final SurfaceRequestWrapper wrappedSurfaceRequest;

    public SurfaceRequestConfig(SurfaceRequestWrapper surfaceRequestWrapper, Size size) {
        this.wrappedSurfaceRequest = surfaceRequestWrapper;
        super(size, 34);
    }

    @Override
    public final CameraSession<Surface> getSurfaceFuture() {
        return this.wrappedSurfaceRequest.surfaceFuture;
    }
}

/*
 * Closeable contract for producing Surfaces and receiving transform updates; the nested
 * SurfaceRequest and SurfaceOutput describe an incoming request and an output's owning processor
 * and index.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import java.io.Closeable;

public interface SurfaceProcessor extends Closeable {

    void setTransform(float[] matrix, float[] originalTransformation);

    abstract class SurfaceRequest {

        public abstract Size getResolution();

        public abstract InputSource getSource();

        public abstract boolean isMirrored();

        public abstract int getRotationDegrees();

        public abstract Rect getCropRect();
    }

    abstract class SurfaceOutput {

        public abstract SurfaceProcessor getProcessor();

        public abstract int getIndex();
    }

    /**
     * Defaults to ImageFormat.PRIVATE; override for other buffer formats.
     */
    default int getImageFormat() {
        return ImageFormat.PRIVATE;
    }

    Surface createSurface(RenderScope scope, EventConsumer consumer);

    Size getSize();

    /**
     * Empty by default, so only implementations that react to transform changes need to override
     * it.
     */
    default void onTransformChanged(float[] transformMatrix, float[] surfaceMatrix) {
    }
}

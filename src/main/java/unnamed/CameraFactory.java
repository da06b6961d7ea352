/*
 * Declares a factory that builds a use-case config from a use-case kind and an int argument, plus
 * a provider hook that turns a Context into a config source.
 */
package unnamed;

import android.content.Context;

public interface CameraFactory {
    /**
     * Returns null for every kind and argument.
     */
    public static final CameraFactory EMPTY = new CameraFactory() {
        @Override // unnamed.CameraFactory
        public final UseCaseConfig create(UseCaseType useCaseType, int i) {
            return null;
        }
    };

    interface Provider {
        CameraConfigSource provide(Context context) throws ExceptionWrapper;
    }

    public enum UseCaseType {
        IMAGE_CAPTURE,
        PREVIEW,
        IMAGE_ANALYSIS,
        VIDEO_CAPTURE,
        STREAM_SHARING,
        METERING_REPEATING
    }

    UseCaseConfig create(UseCaseType useCaseType, int i);
}

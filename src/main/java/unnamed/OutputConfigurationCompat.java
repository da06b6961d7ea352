/*
 * Wraps a camera2 OutputConfiguration in a version-specific implementation object. The (int,
 * Surface) constructor picks the API 33, API 28 or base wrapper by SDK level. The
 * OutputConfiguration constructor always uses the API 33 wrapper, and the third constructor takes
 * a ready implementation. Equality delegates to the implementations, while the hash comes from the
 * wrapped config.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationCompat {
    public final OutputConfigurationImpl impl;

    public OutputConfigurationCompat(final int n, final Surface surface) {
        // Checks go from newest to oldest, so a device on API 34 gets the API 33 wrapper and one
        // on API 30 gets the builder-based API 28 wrapper.
        if (Build.VERSION.SDK_INT >= 33) {
            this.impl = new OutputConfigurationApi33(new OutputConfiguration(n, surface));
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new OutputConfigurationApi28(new OutputConfigurationApi28.Builder(new OutputConfiguration(n, surface)));
            return;
        }
        this.impl = new OutputConfigurationImpl(new OutputConfigurationImpl.Builder(new OutputConfiguration(n, surface)));
    }

    public OutputConfigurationCompat(final OutputConfiguration outputConfiguration) {
        this.impl = new OutputConfigurationApi33(outputConfiguration);
    }

    public OutputConfigurationCompat(final OutputConfigurationImpl impl) {
        this.impl = impl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof OutputConfigurationCompat)) {
            return false;
        }
        final OutputConfigurationCompat outputConfigurationCompat = (OutputConfigurationCompat)o;
        final OutputConfigurationImpl impl = this.impl;
        final OutputConfigurationImpl impl2 = outputConfigurationCompat.impl;
        return impl.equals(impl2);
    }

    @Override
    public final int hashCode() {
        return this.impl.config.hashCode();
    }

    public interface OutputConfigImpl {
        String getId();

        Object getSurface();

        void setMirrorMode(final int p0);

        void setPhysicalCameraId(final String p0);

        void setStreamId(final long p0);

        void setTimestamp(final long p0);
    }
}

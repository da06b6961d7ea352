/*
 * Reads three camera surface quirks once at construction: one from the app-level holder and two
 * from the device-level holder. runWorkarounds then uses the stored flags to decide whether to
 * release a list of output configs.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import java.util.ArrayList;

/**
 * Records which surface-related quirks are present.
 */
public final class QuirkSettings {
    public final boolean textureViewClosed;
    public final boolean previewOrientationIncorrect;
    public final boolean configureSurfaceSecondaryFail;

    public QuirkSettings(QuirkHolder deviceQuirks, QuirkHolder appGlQuirks) {
        // TextureViewIsClosedQuirk is looked up in the second holder and the other two in the
        // first, so swapping the constructor arguments changes which flags can become true.
        textureViewClosed = appGlQuirks.hasQuirk(TextureViewIsClosedQuirk.class);
        previewOrientationIncorrect = deviceQuirks.hasQuirk(PreviewOrientationIncorrectQuirk.class);
        configureSurfaceSecondaryFail = deviceQuirks.hasQuirk(
                ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    /**
     * Releases every output config when any of the quirks is present.
     */
    public final void runWorkarounds(ArrayList<OutputConfig> outputConfigs) {
        boolean hasAnyQuirks =
                textureViewClosed || previewOrientationIncorrect
                        || configureSurfaceSecondaryFail;
        // Returns without touching any config when no flag is set or the list is null. An empty
        // list simply runs the loop zero times.
        if (!hasAnyQuirks || outputConfigs == null) {
            return;
        }
        for (OutputConfig outputConfig : outputConfigs) {
            outputConfig.release();
        }
    }
}

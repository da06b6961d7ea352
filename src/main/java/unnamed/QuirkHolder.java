/*
 * Looks up the ExtraCroppingQuirk entry in QuirkRegistry.quirks once, at construction, and keeps
 * it in quirk.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class QuirkHolder {
    public final ExtraCroppingQuirk quirk;

    public QuirkHolder() {
        this.quirk = QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
    }
}

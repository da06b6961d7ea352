/*
 * Holds one camera2 CameraCharacteristics object in a final field set at construction, adding no
 * behavior.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}

/*
 * Subclass that passes the camera device and state callback to BaseCameraDevice and adds no
 * behavior.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceSession extends BaseCameraDevice {
   public CameraDeviceSession(CameraDevice device, BaseCameraDevice.StateCallback callback) {
      super(device, callback);
   }
}

/*
 * Carries a camera device and an error code so a device error can be delivered later, on whatever
 * thread runs this Runnable, to the callback's wrapped onError.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraErrorRunnable implements Runnable {
   public final CameraStateCallbacks.ExecutorStateCallback callback;
   public final CameraDevice cameraDevice;
   public final int errorCode;

   public CameraErrorRunnable(CameraStateCallbacks.ExecutorStateCallback callback, CameraDevice cameraDevice, int errorCode) {
      this.callback = callback;
      this.cameraDevice = cameraDevice;
      this.errorCode = errorCode;
   }

   @Override
   public final void run() {
      this.callback.wrapped.onError(this.cameraDevice, this.errorCode);
   }
}

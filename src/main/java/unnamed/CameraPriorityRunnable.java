/*
 * Runnable that, when run, tells the availability callback stored in the given holder that camera
 * access priorities changed; the callback is read from the holder at run time.
 */
package unnamed;

public final class CameraPriorityRunnable implements Runnable {
   public final CameraPriorityManager.CameraCallbackHolder callbackHolder;

   public CameraPriorityRunnable(CameraPriorityManager.CameraCallbackHolder callbackHolder) {
      this.callbackHolder = callbackHolder;
   }

   @Override
   public final void run() {
      this.callbackHolder.availabilityCallback.onCameraAccessPrioritiesChanged();
   }
}

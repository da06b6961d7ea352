/*
 * Stores the arguments of a capture buffer-lost event so it can run later as a Runnable, passing
 * them unchanged to the holder's capture callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CaptureBufferLostRunnable implements Runnable {
   public final Camera2Session.CaptureCallbackHolder callback;
   public final CameraCaptureSession session;
   public final CaptureRequest request;
   public final Surface surface;
   public final long timestamp;

   public CaptureBufferLostRunnable(Camera2Session.CaptureCallbackHolder callback,
                                    CameraCaptureSession session,
                                    CaptureRequest request,
                                    Surface surface,
                                    long timestamp) {
      this.callback = callback;
      this.session = session;
      this.request = request;
      this.surface = surface;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      // The callback is read from the holder when run executes, not when this object is built, and
      // the stored session, request, surface and long are passed in the same order they were
      // given.
      this.callback.captureCallback.onCaptureBufferLost(this.session, this.request, this.surface, this.timestamp);
   }
}

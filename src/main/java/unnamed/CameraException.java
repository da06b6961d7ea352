/*
 * Wraps camera access failures in one checked exception carrying an int reason code. A platform
 * CameraAccessException keeps its own reason. A RuntimeException is mapped to 10001, and an
 * AssertionError raised while creating characteristics is mapped to 10002.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraException extends Exception {
   /**
    * The five platform reason codes, 1 through 5.
    */
   public static final Set<Integer> PLATFORM_REASONS;
   /**
    * Extra codes, kept outside 1 to 5 so they cannot collide with platform codes.
    */
   public static final Set<Integer> COMPAT_REASONS;
   public final int reason;

   public CameraException(CameraAccessException cause) {
      // Keeps the platform message but takes the wrapped exception's own cause, not the wrapped
      // exception itself.
      super(cause.getMessage(), cause.getCause());
      this.reason = cause.getReason();
   }

   public CameraException(RuntimeException cause) {
      super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", cause);
      this.reason = 10001;
      if (PLATFORM_REASONS.contains(10001)) {
         new CameraAccessException(10001, (String)null, cause);
      }

   }

   public CameraException(String message, AssertionError cause) {
      super(String.format("", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, message), cause);
      this.reason = 10002;
      if (PLATFORM_REASONS.contains(10002)) {
         new CameraAccessException(10002, message, cause);
      }

   }

   static {
      // Both sets are wrapped as unmodifiable, so their contents stay fixed after class load.
      PLATFORM_REASONS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new Integer[]{4, 5, 1, 2, 3})));
      COMPAT_REASONS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new Integer[]{10001, 10002})));
   }
}

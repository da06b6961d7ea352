/*
 * Captures every argument of one logEvent call so the call can run later as a Runnable, for
 * example on another thread or executor. When run is called, it forwards them unchanged to the
 * service.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredServiceCall implements Runnable {
   public final String origin;
   public final String name;
   public final long timestamp;
   /**
    * Held by reference, so changes made to the bundle before run executes are seen by the call.
    */
   public final Bundle params;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final MeasurementService2 service;

   public DeferredServiceCall(MeasurementService2 service, String origin, String name, long timestamp, Bundle params, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
      this.origin = origin;
      this.name = name;
      this.timestamp = timestamp;
      this.params = params;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.service = service;
   }

   /**
    * Argument order must match logEvent's parameters, since the three booleans are passed by
    * position.
    */
   public final void run() {
      this.service.logEvent(this.origin, this.name, this.timestamp, this.params, this.firstFlag, this.secondFlag, this.thirdFlag);
   }
}

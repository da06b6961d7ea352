/*
 * Runnable whose run reads the count field of a locally declared result-count reference.
 */
package unnamed;

public final class CrashingRunnable implements Runnable {
   @Override
   public final void run() {
      CaptureTracker.ResultCount crashCount = null;
      int count = crashCount.count;
   }
}

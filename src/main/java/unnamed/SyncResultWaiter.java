/*
 * Runnable that reads the config value for the app id under SYNC_FLAG and stores it in a shared
 * AtomicReference. It then wakes a thread waiting on that reference's monitor, so it works only
 * when the waiter synchronizes on the same reference object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultWaiter implements Runnable {
   public final AtomicReference result;
   public final MeasurementService2 service;

   public SyncResultWaiter(MeasurementService2 service, AtomicReference result) {
      this.result = result;
      this.service = service;
   }

   public final void run() {
      // Fills the shared reference and wakes the thread waiting on it.
      synchronized (this.result) {
         // Notify sits in finally, so a waiter is woken even if the lookup throws and the
         // reference is left unset.
         try {
            AtomicReference result = this.result;
            AppSettings settings = this.service.text;
            result.set(settings.config.getValue(settings.getIdentity().getAppId(), ConfigFlags.SYNC_FLAG));
         } finally {
            this.result.notify();
         }
      }
   }
}

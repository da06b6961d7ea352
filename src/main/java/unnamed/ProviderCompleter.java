/*
 * Runnable that supplies value to a DeferredProvider once: it rejects a second call, swaps in the
 * delegate and takes the pending handler under the holder's lock, then notifies that handler.
 */
package unnamed;

public final class ProviderCompleter implements Runnable {
   public final DeferredProvider holder;
   public final Provider2 value;

   public ProviderCompleter(DeferredProvider holder, Provider2 value) {
      this.holder = holder;
      this.value = value;
   }

   @Override
   public final void run() {
      DeferredProvider deferred = this.holder;
      Provider2 provider = this.value;
      if (deferred.delegate != DeferredProvider.NOT_PROVIDED) {
         throw new IllegalStateException("provide() can be called only once.");
      }

      Deferred.Handler handler;
      synchronized(deferred) {
         handler = deferred.handler;
         deferred.handler = null;
         deferred.delegate = provider;
      }

      // Notified after the lock is released, so handler code runs without holding the deferred's
      // monitor.
      handler.onProvided(provider);
   }
}

/*
 * Executor adapter that hands each submitted command straight to the wrapped ExecutorService, so
 * rejection and shutdown behaviour come from the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {
   public final ExecutorService delegate;

   @Override
   public final void execute(Runnable command) {
      this.delegate.execute(command);
   }

   public DelegatingExecutor(ExecutorService delegate, ExecutorConfig config) {
      this.delegate = delegate;
   }
}

/*
 * Runs a continuation callback on a task and chains its result: failures go to the listener's
 * completion, a null result fails the listener, and a returned task gets the listener attached for
 * success, failure and cancellation.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
   public final ContinuationListener source;
   public final Task continuation;

   public TaskRunnable(ContinuationListener source, Task continuation) {
      this.source = source;
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      ContinuationListener listener = this.source;

      Task next;
      try {
         next = (Task)listener.callback.then(this.continuation);
      } catch (RuntimeExecutionException e) {
         // A RuntimeExecutionException wrapping an Exception is unwrapped so completion gets the
         // original cause; any other cause leaves the wrapper as the failure.
         Throwable cause = e.getCause();
         if (cause instanceof Exception) {
            listener.completion.setException((Exception)e.getCause());
            return;
         }

         listener.completion.setException(e);
         return;
      } catch (Exception e) {
         // Only Exception subclasses are caught; an Error thrown by the callback propagates out of
         // run.
         listener.completion.setException(e);
         return;
      }

      if (next == null) {
         NullPointerException failure = new NullPointerException("Continuation returned null");
         listener.onFailure(failure);
      } else {
         DirectExecutor executor = TaskExecutors.DIRECT;
         next.addSuccessListener(executor, listener);
         next.addFailureListener(executor, listener);
         next.addCanceledListener(executor, listener);
      }
   }
}

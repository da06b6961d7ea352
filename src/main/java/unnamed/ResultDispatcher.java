/*
 * Routes a font load result to its callback through the given executor.
 */
package unnamed;

public final class ResultDispatcher {
   public final xr3.a callback;
   public final CallbackExecutor executor;

   public ResultDispatcher(xr3.a callback, CallbackExecutor executor) {
      this.callback = callback;
      this.executor = executor;
   }

   public final void dispatch(FontLoader.FontCache result) {
      int status = result.status;
      // Status 0 forwards the loaded value as success. Any other status is passed on as the
      // failure code, so status 3 builds FailureNotifier(callback, 3).
      if (status == 0) {
         this.executor.execute(new SuccessNotifier(this.callback, result.value));
      } else {
         this.executor.execute(new FailureNotifier(this.callback, status));
      }
   }
}

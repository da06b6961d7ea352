/*
 * Captures a dispatcher together with the arguments of one dispatch call, so the call can run
 * later as a Runnable.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {
   public final DispatchState current;
   public final DispatchState previous;
   public final long time;
   public final boolean flag;
   public final StateDispatcher dispatcher;

   public DeferredDispatch(StateDispatcher dispatcher, DispatchState current, DispatchState previous, long time, boolean flag) {
      this.current = current;
      this.previous = previous;
      this.time = time;
      this.flag = flag;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      // Passes the captured values, which are final, with null as the last argument.
      this.dispatcher.dispatch(this.current, this.previous, this.time, this.flag, null);
   }
}

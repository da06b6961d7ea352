/*
 * On each invoke, passes the current Boolean held by state to callback, rather than the incoming
 * argument, then returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateListener implements Function1 {
   public final Function1 callback;
   public final MutableState3 state;

   public BooleanStateListener(MutableState3 state, Function1 callback) {
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object argument) {
      ((Boolean)argument).booleanValue();
      Function1 target = this.callback;
      Boolean value = (Boolean)this.state.getValue();
      // Unboxing throws NullPointerException if state holds null, before callback runs.
      boolean unboxed = value.booleanValue();
      target.invoke(value);
      return Unit.INSTANCE;
   }
}

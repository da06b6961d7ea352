/*
 * When invoked, sets the scroll state's flagState to false and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction2 implements Function0 {
   public final ScrollState2 state;

   public ResetFlagAction2(ScrollState2 state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.flagState.setValue(false);
      return Unit.INSTANCE;
   }
}

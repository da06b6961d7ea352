/*
 * Adapts the holder's onAction to a Kotlin Function0: each invoke calls holder.onAction and
 * returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
   public final SkillRepository holder;

   public ActionInvoker(SkillRepository holder) {
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      this.holder.onAction.invoke();
      return Unit.INSTANCE;
   }
}

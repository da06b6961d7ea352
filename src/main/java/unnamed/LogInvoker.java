/*
 * Function2 that re-runs CriticalSkillsUi.renderDetailRow with the captured tag and message, using
 * the first argument as the MutableSession and returning Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LogInvoker implements Function2 {
   public final String tag;
   public final String message;

   public LogInvoker(int kind, String tag, String message) {
      this.tag = tag;
      this.message = message;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      MutableSession session = (MutableSession)composer;
      ((Integer)changed).intValue();
      // Flags for the render call come from updateChangedFlags(1) on each invoke.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      CriticalSkillsUi.renderDetailRow(this.tag, this.message, session, flags);
      return Unit.INSTANCE;
   }
}

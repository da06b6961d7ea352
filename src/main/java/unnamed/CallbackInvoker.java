/*
 * Function2 that re-runs CheckInsUi.render with the captured host and callback, using the first
 * argument as the MutableSession and returning Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CallbackInvoker implements Function2 {
   public final CheckInsViewModel host;
   public final ConversationOrActionFilter callback;

   public CallbackInvoker(CheckInsViewModel host, ConversationOrActionFilter callback, int kind) {
      this.host = host;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      MutableSession session = (MutableSession)composer;
      ((Integer)changed).intValue();
      // The render call gets updateChangedFlags(1) as its flags, computed afresh on every invoke.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      CheckInsViewModel model = this.host;
      ConversationOrActionFilter filter = this.callback;
      CheckInsUi.render(model, filter, session, flags);
      return Unit.INSTANCE;
   }
}
